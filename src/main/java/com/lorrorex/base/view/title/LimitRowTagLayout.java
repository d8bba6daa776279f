/*
 * Lays out child views left to right in rows, moving to a new row when a child would pass the
 * right edge or when its index is a multiple of maxColumnCount. onMeasure runs the same row walk
 * to find the height, and onLayout repeats it to place each child, so the two loops must stay in
 * step. Children that would fall past maxRowCount rows are skipped. With ALIGN_END, each row is
 * packed against the right edge by shifting the children already placed on it.
 */
package com.lorrorex.base.view.title;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.lorrorex.base.AppResources;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 布局限制的标签
 */
public class LimitRowTagLayout extends ViewGroup {

    /**
     * 横向间距
     */
    private int xSpace = 10;

    /**
     * 行间距
     */
    private int ySpace = 10;

    /**
     * A value of 0 or less means even the first child is past the limit, so nothing is placed and
     * the measured height is 0.
     */
    private int maxRowCount = 2;

    private int maxColumnCount = 2;

    /**
     * 对齐
     */
    @Gravity
    private int gravity = ALIGN_START;

    /**
     * Source-only marker for the ALIGN_START and ALIGN_END values. It carries no checks.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Gravity {

    }

    public static final int ALIGN_START = 3;

    public static final int ALIGN_END = 5;

    public LimitRowTagLayout(Context context) {
        this(context, null);
    }

    public LimitRowTagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LimitRowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AppResources.Styleable.LimitRowTagLayout);
        if (typedArray != null) {
            xSpace = (int) typedArray.getDimension(AppResources.Styleable.LimitRowTagLayout_xSpace, 10);
            ySpace = (int) typedArray.getDimension(AppResources.Styleable.LimitRowTagLayout_ySpace, 10);
            maxRowCount = typedArray.getInt(AppResources.Styleable.LimitRowTagLayout_maxRowCount, 2);
            maxColumnCount = typedArray.getInt(AppResources.Styleable.LimitRowTagLayout_maxColumnCount, 2);
            // The column count must stay above zero, because onLayout and onMeasure use it as a
            // modulo divisor. Zero and negative values are reset here.
            if (maxColumnCount <= 0) {
                maxColumnCount = 2;
            }
            gravity = typedArray.getInt(AppResources.Styleable.LimitRowTagLayout_gravity, ALIGN_START);
            typedArray.recycle();
        }

    }


    @Override
    public LayoutParams generateLayoutParams(AttributeSet attr) {

        // Children declared in XML get margin-aware params, though the layout passes do not read
        // the margins.
        return new MarginLayoutParams(getContext(), attr);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int width = getWidth();

        int row = 0;
        int start = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // The column test uses the child's index in the whole layout, not its place in the
            // row. With maxColumnCount 2, children 0 to 4 form rows {0,1}, {2,3}, {4}. If child 1
            // wraps for width, child 2 still starts a new row, so child 1 ends up alone on its
            // row.
            if (start + childWidth > width || (i > 0 && i % maxColumnCount == 0)) {
                row++;
                start = 0;
            }

            // Once the row limit is passed, the loop stops, so this child and all later ones are
            // not laid out in this pass.
            if (row > maxRowCount - 1) {
                break;
            }

            if (gravity == ALIGN_START) {
                // Row tops use the current child's height, so rows line up only when all children
                // have the same height.
                child.layout(start, row * (childHeight + ySpace), start + childWidth, row * (childHeight + ySpace) + childHeight);
            } else if (gravity == ALIGN_END) {
                // The new child is pinned to the right edge, and earlier children on the same row
                // move left by its width plus xSpace. Example: width 300, xSpace 10, child A 80
                // wide sits at 220..300; adding B 60 wide puts B at 240..300 and moves A to
                // 150..230.
                child.layout(width - childWidth, row * (childHeight + ySpace), width, row * (childHeight + ySpace) + childHeight);

                for (int j = 0; j < i; j++) {
                    // Children on the same row are found by matching top edges. This depends on
                    // the equal-height row tops computed above.
                    if (getChildAt(j).getTop() == row * (childHeight + ySpace)) {
                        View frontChild = getChildAt(j);
                        int left = frontChild.getLeft() - childWidth - xSpace;
                        int right = frontChild.getRight() - childWidth - xSpace;
                        frontChild.layout(left, frontChild.getTop(), right, frontChild.getBottom());
                    }
                }
            }
            // start grows even for ALIGN_END, because it drives the wrap test, not the final
            // position.
            start += childWidth + xSpace;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure sets the width from the spec; measureChildren then gives each child a
        // measured size for the walk below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //1.测量孩子
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        //2.测量自己
        int parentWidth = getMeasuredWidth();
        int start = 0;
        int row = 0;
        int totalHeight = 0;
        //模拟布局
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            if (start + childWidth > parentWidth || (i > 0 && i % maxColumnCount == 0)) {
                row++;
                start = 0;
            }


            if (row > maxRowCount - 1) {
                break;
            }

            start += childWidth + xSpace;
            // The height is overwritten for each placed child, so the last placed child's row
            // decides it. With children 40 tall, ySpace 10 and two rows, it is 1 * 50 + 40 = 90.
            // With no children it stays 0.
            totalHeight = row * (childHeight + ySpace) + childHeight;

        }
        setMeasuredDimension(parentWidth, totalHeight);
    }

    public void setGravity(@Gravity int gravity) {
        this.gravity = gravity;
        requestLayout();
    }

    /**
     * A value of 0 or less is reset to 2, because it is used as a modulo divisor in both layout
     * passes.
     */
    public void setMaxColumnCount(int maxColumnCount) {
        if (maxColumnCount <= 0) {
            maxColumnCount = 2;
        }
        this.maxColumnCount = maxColumnCount;
        requestLayout();
    }

    public void setMaxRowCount(int maxRowCount) {
        this.maxRowCount = maxRowCount;
        requestLayout();
    }

    public void setXSpace(int xSpace) {
        this.xSpace = xSpace;
        requestLayout();
    }

    public void setYSpace(int ySpace) {
        this.ySpace = ySpace;
        requestLayout();
    }
}

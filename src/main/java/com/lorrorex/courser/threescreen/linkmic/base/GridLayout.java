/*
 * Lays out student views as a grid of 4:3 cells. A single view spans the full width, two or more
 * share two columns, and the layout's height grows with the number of rows. onMeasure gives every
 * child the same exact size, and onLayout places child i at column i % 2, row i / 2 in child
 * order. Views are created by reflection from the generic type argument and added directly as
 * children.
 */
package com.lorrorex.courser.threescreen.linkmic.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * @功能:网格布局，默认显示2列
 */
public class GridLayout<T extends StudentView> extends BaseMicLayout<T> {
    //列数
    private static final int COLUMN_COUNT = 2;
    //高宽比-3:4
    private static final float ASPECT_RATIO = 1.3333334F;

    public GridLayout(Context context) {
        this(context, null);
    }

    /**
     * Needs a runtime subclass that binds T to a concrete view class with a public (Context)
     * constructor; otherwise it returns null after printing the stack trace.
     */
    private T createView(Context context) {
        Type genericSuperclass = getClass().getGenericSuperclass();
        if (genericSuperclass instanceof ParameterizedType) {
            Type[] parameterizedType = ((ParameterizedType) genericSuperclass).getActualTypeArguments();
            if (parameterizedType.length > 0) {
                Class<T> clz = (Class<T>) parameterizedType[0];
                try {
                    return clz.getConstructor(Context.class).newInstance(context);
                } catch (NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public GridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getTouchView() {
        return null;
    }

    @Override
    public void removeStudentView(String uid) {
        final StudentView view = views.get(uid);
        if (view != null && indexOfChild(view) >= 0) {
            removeView(view);
            views.remove(uid);
            studentInfos.remove(uid);
        }
    }

    @Override
    public void addStudentView(String uid) {
        T view = views.get(uid);
        if (view == null) {
            view = createView(getContext());
            view.setRadius(0);
            views.put(uid, view);
            addView(view);
            highlightStudent(uid);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        if (childCount == 1) {
            // One child fills the whole bounds given to this layout.
            getChildAt(0).layout(0, 0, r - l, b - t);
        }
        if (childCount > 1) {
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                // All children share one measured size, so each cell offset comes from the child
                // itself; e.g. with 400 x 300 cells, child 3 goes to (400, 300).
                int left = i % 2 * child.getMeasuredWidth();
                int top = i / 2 * child.getMeasuredHeight();
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int childCount = getChildCount();
        // With no children the layout takes no space.
        if (childCount == 0) {
            setMeasuredDimension(0, 0);
        }
        if (childCount == 1) {
            int childWidth = parentWidth;
            // Dividing the width by the ratio gives three quarters of it: 800 wide gives a
            // 600-tall child.
            int childHeight = (int) (childWidth / ASPECT_RATIO);
            int widthSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);
            int heightSpec = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY);
            getChildAt(0).measure(widthSpec, heightSpec);
            setMeasuredDimension(parentWidth, childHeight);
        }
        if (childCount > 1) {
            int childWidth = parentWidth / COLUMN_COUNT;
            int childHeight = (int) (childWidth / ASPECT_RATIO);
            int widthSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);
            int heightSpec = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY);
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                child.measure(widthSpec, heightSpec);
            }
            // The row count is the child count over two, rounded up: three children in an 800-wide
            // layout give 400 x 300 cells and a height of 2 * 300 = 600.
            setMeasuredDimension(parentWidth, (int) (childHeight * Math.ceil((childCount * 1.0) / COLUMN_COUNT)));
        }
    }

    @Override
    public void release() {
        super.release();
        removeAllViews();
    }

}

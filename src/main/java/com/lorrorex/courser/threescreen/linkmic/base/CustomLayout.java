/*
 * Base ViewGroup that turns each child's LayoutParams size into a measure spec bounded by this
 * layout's own measured size minus padding. It measures children with those specs, places them at
 * their measured size and reads their margins from MarginParams. Subclasses must call
 * super.onMeasure before measureChild, because the child specs read this layout's getMeasuredWidth
 * and getMeasuredHeight.
 */
package com.lorrorex.courser.threescreen.linkmic.base;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * @功能:自定义类基类
 */

public abstract class CustomLayout extends ViewGroup {

    public CustomLayout(Context context) {
        this(context, null);
    }

    public CustomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int heightSpec(View child) {
        int result = child.getLayoutParams().height;
        // -1 is MATCH_PARENT and gets EXACTLY the inner height, -2 is WRAP_CONTENT and gets it as
        // an AT_MOST bound, and any other value is a fixed pixel size; e.g. a measured height of
        // 300 with 10px top and bottom padding gives 280.
        switch (result) {
            case -1:
                result = MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
                break;
            case -2:
                result = MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.AT_MOST);
                break;
            default:
                result = MeasureSpec.makeMeasureSpec(result, MeasureSpec.EXACTLY);
                break;
        }
        return result;
    }

    private int widthSpec(View child) {
        int result = child.getLayoutParams().width;
        switch (result) {
            case -1:
                result = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
                break;
            case -2:
                result = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.AT_MOST);
                break;
            default:
                result = MeasureSpec.makeMeasureSpec(result, MeasureSpec.EXACTLY);
                break;
        }
        return result;
    }

    protected void layoutChild(View child, int left, int top) {
        // GONE children are skipped here and in measureChild, so they keep their old bounds.
        if (child.getVisibility() != GONE) {
            child.layout(left, top,
                    left + child.getMeasuredWidth(),
                    top + child.getMeasuredHeight());
        }
    }

    protected void measureChild(View child) {
        if (child.getVisibility() != GONE) {
            child.measure(widthSpec(child), heightSpec(child));
        }
    }

    protected int dpToPx(float dp) {
        // Uses the system display metrics and truncates, so 6dp at density 2.75 gives 16px, not
        // 17.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static class MarginParams extends MarginLayoutParams {

        public MarginParams(int width, int height) {
            super(width, height);
        }
    }

    protected MarginParams getMarginParams(View view) {
        return (MarginParams) view.getLayoutParams();
    }

    protected int getChildHeightWithMargins(View child) {
        // Every child passed here must carry MarginParams, or the cast throws ClassCastException.
        final MarginLayoutParams lp = (MarginParams) child.getLayoutParams();
        return child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
    }

    protected int getChildWidthWithMargins(View child) {
        final MarginLayoutParams lp = (MarginParams) child.getLayoutParams();
        return child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
    }
}

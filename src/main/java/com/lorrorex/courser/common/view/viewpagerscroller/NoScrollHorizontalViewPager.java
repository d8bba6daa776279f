/*
 * Keeps a ViewPager from reacting to the finger. Both touch hooks return false, so the pager never
 * intercepts a gesture from its pages and never consumes one itself; touches go to the children
 * and page changes are left to code.
 */
package com.lorrorex.courser.common.view.viewpagerscroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that ignores swipes: pages change only through {@link #setCurrentItem(int)}.
 */
public class NoScrollHorizontalViewPager extends ViewPager {

    public NoScrollHorizontalViewPager(Context context) {
        super(context);
    }

    public NoScrollHorizontalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}

/*
 * Records the pager's selected page as the activity's current tab index, so a swipe updates it
 * just as a tapped tab title does.
 */
package com.lorrorex.courser.activity.course;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps the current tab index in step with the tab pager.
 */
class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    private final CourseMainActivity activity;

    TabPageChangeListener(CourseMainActivity activity) {
        this.activity = activity;
    }

    /**
     * Scroll progress and scroll state changes leave the index alone.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentTabIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

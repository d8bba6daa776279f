package com.lorrorex.courser.common.view.viewpagerscroller;

import com.lorrorex.courser.errorbook.adapter.SubjectPagerAdapter;

public class NoScrollHorizontalViewPager {
    private int currentItem;
    private SubjectPagerAdapter adapter;
    private int offscreenPageLimit;

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setAdapter(SubjectPagerAdapter adapter) {
        this.adapter = adapter;
    }

    public void setOffscreenPageLimit(int offscreenPageLimit) {
        this.offscreenPageLimit = offscreenPageLimit;
    }

    // TODO-GEN method addOnPageChangeListener static=False args=['androidx.viewpager.widget.ViewPager.OnPageChangeListener'] ret=None
}

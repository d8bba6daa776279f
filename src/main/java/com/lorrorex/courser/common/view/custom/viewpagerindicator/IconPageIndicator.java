package com.lorrorex.courser.common.view.custom.viewpagerindicator;

import android.view.ViewGroup;
import androidx.viewpager.widget.ViewPager;
import com.lorrorex.courser.common.view.custom.CustomViewPager;

public class IconPageIndicator {
    private ViewPager.OnPageChangeListener onPageChangeListener;
    private int visibility;
    private CustomViewPager viewPager;
    private ViewGroup iconsLayout;

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public void setViewPager(CustomViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public ViewGroup getIconsLayout() {
        return iconsLayout;
    }
}

package com.lorrorex.courser.common.view.custom.viewpagerindicator;

import androidx.viewpager.widget.ViewPager;

public class LorroRexMallTitleSlidingView {
    private ViewPager viewPager;
    private boolean shouldExpand;
    private int dividerPaddingTopBottom;
    private int indicatorHeight;
    private int textSize;
    private boolean fadeEnabled;
    private float zoomMax;
    private int tabPaddingLeftRight;
    private boolean selected;

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
    }

    public void setDividerPaddingTopBottom(int dividerPaddingTopBottom) {
        this.dividerPaddingTopBottom = dividerPaddingTopBottom;
    }

    public void setIndicatorHeight(int indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setFadeEnabled(boolean fadeEnabled) {
        this.fadeEnabled = fadeEnabled;
    }

    public void setZoomMax(float zoomMax) {
        this.zoomMax = zoomMax;
    }

    public void setTabPaddingLeftRight(int tabPaddingLeftRight) {
        this.tabPaddingLeftRight = tabPaddingLeftRight;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

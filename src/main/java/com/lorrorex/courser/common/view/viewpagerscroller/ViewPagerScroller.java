package com.lorrorex.courser.common.view.viewpagerscroller;

import com.lorrorex.courser.user.view.UserLoginActivity;

public class ViewPagerScroller {
    private int scrollDuration;

    public ViewPagerScroller(UserLoginActivity arg0) {
    }

    public ViewPagerScroller() {
    }

    public void setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
    }

    // TODO-GEN method attachTo static=False args=['com.lorrorex.courser.common.view.viewpagerscroller.NoScrollHorizontalViewPager'] ret=None
}

package com.lorrorex.courser.my.view.feedback;

import com.lorrorex.courser.my.view.userinfo.CustomeWheelView;

public class WheelVerticalView {
    private int currentItem;
    private CustomeWheelView.StringWheelAdapter viewAdapter;

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setViewAdapter(CustomeWheelView.StringWheelAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
    }

    // TODO-GEN method addChangingListener static=False args=['com.lorrorex.courser.my.view.feedback.WheelChangeListener'] ret=None
}

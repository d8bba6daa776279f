package com.lorrorex.courser.common.view.custom;

import com.lorrorex.courser.coffee.view.widget.voiceview.ExpressionView;

public class CustomViewPager {
    private ExpressionView.ExpressionPagerAdapter adapter;

    public void setAdapter(ExpressionView.ExpressionPagerAdapter adapter) {
        this.adapter = adapter;
    }
}

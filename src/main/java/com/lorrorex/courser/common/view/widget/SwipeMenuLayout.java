package com.lorrorex.courser.common.view.widget;

public class SwipeMenuLayout {
    private boolean swipeEnable;
    private String swipeMenuLayoutListener;

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    public void setSwipeMenuLayoutListener(String swipeMenuLayoutListener) {
        this.swipeMenuLayoutListener = swipeMenuLayoutListener;
    }

    // TODO-GEN method closeMenu static=False args=[] ret=None

    public interface SwipeMenuListener {
    }
}

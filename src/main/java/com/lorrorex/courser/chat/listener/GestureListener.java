/*
 * Declares the gesture and touch callbacks an implementer receives from MotionEvent input;
 * GestureAdapter gives all of them empty defaults.
 */
package com.lorrorex.courser.chat.listener;

import android.view.MotionEvent;

/**
 * 手势监听
 */
public interface GestureListener {

    /**
     * 点按触摸屏，快速滑动，后松开触摸屏（按下、慢滑再松开不触发）
     */
    void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);

    /**
     * 短按触摸屏 超过一定时长 未松开 或移动
     */
    void onLongPress(MotionEvent e);

    /**
     * MotionEvent 停止滑动触发
     */
    void onScrollEnd(MotionEvent event);

    /**
     * 触摸 事件作为 独立的事件特例 。
     */
    boolean onSingleTapUp(MotionEvent e);

    void onDown(MotionEvent e);

    void onShowPress(MotionEvent e);

    void onDoubleTap(MotionEvent e);

    void onDoubleTapEvent(MotionEvent e);

    /**
     * GestureAdapter answers false here.
     */
    boolean onTouchConsumed(MotionEvent event);

    int[] getTouchPoints();
}

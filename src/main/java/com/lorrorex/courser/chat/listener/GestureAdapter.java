/*
 * Gives every GestureListener callback an empty default so a subclass overrides only the gestures
 * it needs: the void callbacks do nothing, and the boolean and array callbacks report nothing
 * handled and no touch points.
 */
package com.lorrorex.courser.chat.listener;

import android.view.MotionEvent;

/**
 * 手势处理事件适配器
 */
public abstract class GestureAdapter implements GestureListener {
    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

    }

    @Override
    public void onDown(MotionEvent e) {

    }

    @Override
    public void onScrollEnd(MotionEvent e) {

    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public void onDoubleTap(MotionEvent e) {

    }

    @Override
    public void onDoubleTapEvent(MotionEvent e) {

    }

    @Override
    public boolean onTouchConsumed(MotionEvent event) {
        return false;
    }

    @Override
    public int[] getTouchPoints() {
        // Returns a new zero-length array on each call, never null, so callers can read its length
        // directly.
        return new int[0];
    }
}

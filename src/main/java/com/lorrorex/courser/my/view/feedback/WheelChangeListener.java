package com.lorrorex.courser.my.view.feedback;

/**
 * Told when the current item of a wheel changes.
 */
public interface WheelChangeListener {
    void onWheelChanged(AbstractWheel wheel, int oldValue, int newValue);
}

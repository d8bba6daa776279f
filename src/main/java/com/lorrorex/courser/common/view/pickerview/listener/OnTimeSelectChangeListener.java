package com.lorrorex.courser.common.view.pickerview.listener;

import java.util.Date;

/**
 * Told each time the wheels settle on another time.
 */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}

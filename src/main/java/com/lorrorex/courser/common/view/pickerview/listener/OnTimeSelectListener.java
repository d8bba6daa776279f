package com.lorrorex.courser.common.view.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Told when the user confirms a time, or resets the picker.
 */
public interface OnTimeSelectListener {
    /** v is the view the picker was shown for. */
    void onTimeSelect(Date date, View v);

    void onReset();
}

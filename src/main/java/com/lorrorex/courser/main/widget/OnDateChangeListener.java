/*
 * Declares a callback that receives a year and a month.
 */
package com.lorrorex.courser.main.widget;

public interface OnDateChangeListener {
    void onDateChanged(int year, int month);
}

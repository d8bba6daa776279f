/*
 * Declares a callback that receives a single page position.
 */
package com.lorrorex.courser.main.widget;

public interface OnPageChangeListener {
    void onPageChanged(int position);
}

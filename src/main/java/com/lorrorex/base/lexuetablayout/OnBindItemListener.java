package com.lorrorex.base.lexuetablayout;

import android.view.View;

/**
 * Fills a tab view (a TextView) of LeXuTablayout from its data.
 */
public interface OnBindItemListener<T> {
    void onBindItem(View view, T data, int position);
}

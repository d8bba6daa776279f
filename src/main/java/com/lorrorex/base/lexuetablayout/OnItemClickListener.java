package com.lorrorex.base.lexuetablayout;

import android.view.View;

/**
 * A tab of LeXuTablayout was clicked.
 */
public interface OnItemClickListener<T> {
    void onItemClick(View view, T data, int position);
}

package com.lorrorex.courser.common.view;

/**
 * Told which item was clicked.
 */
public interface OnItemClickListener<T> {
    void onItemClick(T item);
}

package com.lorrorex.courser.common.view;

/**
 * Told which item was clicked.
 */
public interface ItemClickListener<T> {
    void onItemClick(T item);
}

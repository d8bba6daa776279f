/*
 * Callback for a click on a list item, passing its data and position.
 */
package com.lorrorex.courser.errorbook.view;

public interface ItemClickCallback<T> {
    void onItemClick(T data, int pos);
}

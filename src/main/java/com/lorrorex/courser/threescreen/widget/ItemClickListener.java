package com.lorrorex.courser.threescreen.widget;

import android.view.View;

/**
 * A tap on a list item: the same as a {@link ViewBinder}, under the name of what it does.
 */
public interface ItemClickListener<T> extends ViewBinder<T> {

    void onItemClick(View view, T data);

    @Override
    default void bindView(View itemView, T data) {
        onItemClick(itemView, data);
    }
}

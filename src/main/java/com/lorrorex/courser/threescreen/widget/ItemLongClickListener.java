package com.lorrorex.courser.threescreen.widget;

import android.view.View;

/**
 * A long press on a list item: the same as a {@link ViewUpdater}, under the name of what it does.
 */
public interface ItemLongClickListener<T> extends ViewUpdater<T> {

    void onItemLongClick(View view, T data);

    @Override
    default void updateView(View itemView, T data) {
        onItemLongClick(itemView, data);
    }
}

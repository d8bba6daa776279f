/*
 * Callback for a click on a child view inside a row, with that row's entity and position.
 */
package com.lorrorex.base.adapter.multitype;

import android.view.View;

public interface OnItemChildClickListener<Entity> {
    void onItemChildClick(View view, Entity entity, int position);
}

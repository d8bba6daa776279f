/*
 * Row click callback from MultiTypeAdapter. It gets the entity and its data position, which
 * excludes headers.
 */
package com.lorrorex.base.adapter.multitype;

public interface OnItemClickListener<Entity> {
    void onItemClick(Entity entity, int position);
}

/*
 * Contract for one kind of row in MultiTypeAdapter. A delegate claims entities through
 * isForViewType, names its layout and unique view type key, and fills an inflated holder in
 * convert. isItemClickEnabled decides whether the adapter attaches a debounced row click listener.
 */
package com.lorrorex.base.adapter.multitype;

import androidx.annotation.LayoutRes;

public interface ItemDelegate<Entity> {

    void convert(MultiTypeViewHolder holder, Entity entity, int position);

    boolean isForViewType(Entity entity, int position);

    /**
     * 布局文件
     * e.g. return R.layout.item_layout;
     *
     * @return 布局ID
     */
    public
    @LayoutRes
    int getLayoutId();

    /**
     * 相应 viewType，必须不同
     */
    int getItemViewType();

    void setOnItemChildClickListener(OnItemChildClickListener<Entity> entityOnItemChildClickListener);

    boolean isItemClickEnabled();
}

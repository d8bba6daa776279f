package com.lorrorex.courser.common.adapter.custom;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;

/**
 * A {@link HeaderFooterAdapter} whose subclasses bind items in
 * {@link #bindItemViewHolder(RecyclerView.ViewHolder, int, Object)}; item clicks go to the
 * inherited {@link HeaderFooterAdapter.OnItemClickListener}.
 */
public abstract class AdapterListeners<T> extends HeaderFooterAdapter<T> {

    public abstract void bindItemViewHolder(RecyclerView.ViewHolder holder, int pos, T item);

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, T item) {
        bindItemViewHolder(holder, position, item);
    }
}

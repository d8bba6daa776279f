package com.lorrorex.base.adapter.custom;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items, with a listener for clicks on an item's views.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives a click on view, inside the row at position that shows itemData.
     */
    public interface OnItemViewClickListener<T> {
        void onItemViewClick(View view, int position, T itemData);
    }

    protected final List<T> data = new ArrayList<>();
    protected OnItemViewClickListener<T> onItemViewClickListener;

    public List<T> getData() {
        return data;
    }

    /**
     * Replaces the items and redraws the list.
     */
    public void setData(List<T> items) {
        List<T> newItems = items != null ? new ArrayList<>(items) : null;
        data.clear();
        if (newItems != null) {
            data.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    /**
     * Removes all items and redraws the list.
     */
    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void setOnItemViewClickListener(OnItemViewClickListener<T> listener) {
        this.onItemViewClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}

/*
 * Shows a list of strings, each in a SimpleItemView built in code. setItems copies the strings
 * into the adapter's own list and redraws. A tap reports the tapped view and the position it was
 * bound at to an optional OnItemClickListener.
 */
package com.lorrorex.courser.my.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.courser.my.view.userinfo.SimpleItemView;

import java.util.ArrayList;
import java.util.List;

public class SimpleItemAdapter extends RecyclerView.Adapter<SimpleItemAdapter.ItemViewHolder> {

    public static interface OnItemClickListener {
        public abstract void onItemClick(View view, int position);
    }

    private Context context;

    /**
     * Owned by the adapter: setItems copies into this list, and getItems hands out this same list.
     */
    private List<String> items = new ArrayList<String>();
    private int selectedIndex = 0;
    private OnItemClickListener itemClickListener = null;

    public SimpleItemAdapter(Context context) {
        this.context = context;
    }

    public List<String> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        // The listener is rebuilt on each bind with that bind's position. A tap does nothing while
        // no OnItemClickListener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
        holder.itemView.setData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleItemView view = new SimpleItemView(context);
        return new ItemViewHolder(view);
    }

    /**
     * intPart is stored even when items is null. The list is replaced and redrawn only for a
     * non-null argument.
     */
    public void setItems(List<String> items, int intPart) {
        selectedIndex = intPart;
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            this.notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Narrows the holder's view to SimpleItemView. Passing any other View to the constructor
     * throws ClassCastException.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        SimpleItemView itemView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = (SimpleItemView) itemView;
        }
    }
}

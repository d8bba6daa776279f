/*
 * Reserves adapter position 0 for an optional header view given through setHeaderView and marks
 * every other position as TYPE_ITEM. The data count comes from a newly created empty list, so
 * getItemCount is 1 when a header is set and 0 when it is not. onCreateViewHolder builds a holder
 * only for the header type. onBindViewHolder returns early for the header and, for other rows,
 * maps the layout position to a data index.
 */
package com.lorrorex.courser.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class HeaderAdapter extends RecyclerView.Adapter<HeaderAdapter.HeaderViewHolder> {

    private Context context;
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    private View headerView;

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View view) {
            super(view);
            // Forces every holder's view, header included, to match the parent's width and wrap
            // its height.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (view == headerView) {
                return;
            }
        }
    }

    public HeaderAdapter(Context context) {
        this.context = context;
    }

    /**
     * Subtracts the header slot when a header exists; for example, layout position 3 becomes data
     * index 2. Without a header the position is returned unchanged.
     */
    private int toDataPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        if (headerView != null) {
            return position -1;
        }
        return position;
    }

    @Override
    public void onBindViewHolder(HeaderViewHolder holder,final int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        } else {
            final int itemPosition = toDataPosition(holder);
        }

    }

    @Override
    public int getItemCount() {
        int itemCount = new ArrayList<>().size();
        if (headerView != null) {
            return itemCount + 1 ;
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView == null) {
            return TYPE_ITEM;
        } else if (position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (headerView != null && viewType == TYPE_HEADER) {
            return new HeaderViewHolder(headerView);
        }
        return null;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Announces the header as a newly inserted first row rather than rebinding the whole list.
        notifyItemInserted(0);
    }
}

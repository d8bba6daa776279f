/*
 * Shows each string of a list as a plain TextView built in code and reports a tapped row's string
 * through a ContactClickListener.
 */
package com.lorrorex.courser.product.view;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;
import com.lorrorex.courser.product.widget.ContactClickListener;

import java.util.List;

public class StringListAdapter extends RecyclerView.Adapter<StringListAdapter.ItemViewHolder> {

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Public and may be null, which counts as an empty list; setItems replaces it and redraws
     * every row.
     */
    public List<String> items;
    private ContactClickListener<String> itemClickListener;

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        TextView holderView = (TextView) holder.itemView;
        // Captured as final so the click reports the string bound at this position; a new listener
        // is attached on each bind.
        final String item = items.get(position);
        holderView.setText(item);
        holderView.setDuplicateParentStateEnabled(true);
        holderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until a listener has been set.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }
            }
        });
    }

    @Override
    @NonNull
    public StringListAdapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        // the dimension is already resolved to px
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppRes.getDimension(R.dimen.x26));
        textView.setTextColor(AppRes.getColor(R.color.cl_0082fe));
        textView.setIncludeFontPadding(false);
        return new ItemViewHolder(textView);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        return items != null ? items.size() : 0;
    }

    public void setItems(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setItemClickListener(ContactClickListener<String> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}

/*
 * Lists plain strings, one per row, each shown in the content view of a report item layout through
 * the two HeaderFooterAdapter hooks.
 */
package com.lorrorex.courser.videozone.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.courser.binding.VideoZoneDetailReportItemBinding;

public class TextAdapter extends HeaderFooterAdapter<String> {


    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new TextViewHolder(VideoZoneDetailReportItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, String item) {
        // Holders of any other type are left untouched; only TextViewHolder rows receive text.
        if (holder instanceof TextViewHolder) {
            ((TextViewHolder) holder).binding.content.setText(item);
        }
    }

    /**
     * Public holder with a final public binding, so code outside this adapter can reach the row's
     * views.
     */
    public static class TextViewHolder extends PlaceholderViewHolder {
        public final VideoZoneDetailReportItemBinding binding;

        public TextViewHolder(VideoZoneDetailReportItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}

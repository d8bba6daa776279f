/*
 * Lists ChooseVideoZoneBean entries as numbered cells in a portrait item layout. Each cell shows
 * its 1-based position rather than the entry's name, and is marked selected when the entry's play
 * flag is set.
 */
package com.lorrorex.courser.videozone.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.courser.bean.videozone.ChooseVideoZoneBean;
import com.lorrorex.courser.binding.VideoZonePortraitItemBinding;

public class VideoZoneIndexAdapter extends HeaderFooterAdapter<ChooseVideoZoneBean> {


    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new IndexViewHolder(VideoZonePortraitItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, ChooseVideoZoneBean item) {
        if (holder instanceof IndexViewHolder) {
            IndexViewHolder indexViewHolder = (IndexViewHolder) holder;
            // Evaluated left to right as int addition and then string concatenation, so position 0
            // shows "1" and position 9 shows "10".
            indexViewHolder.binding.tvPortraitTitle.setText(position + 1 + "");
            // Selection is read from getItems() at this position, not from the item argument.
            indexViewHolder.binding.llPortraitTitle.setSelected(getItems().get(position).play);
        }
    }

    static class IndexViewHolder extends PlaceholderViewHolder {
        private VideoZonePortraitItemBinding binding;

        public IndexViewHolder(VideoZonePortraitItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}

/*
 * Renders ChooseVideoZoneBean entries as a list of titled rows and highlights the row whose play
 * flag is set. createItemViewHolder and bindItem override HeaderFooterAdapter hooks. bindItem
 * reads the entry for each row from the base class's getItems() list by position.
 */
package com.lorrorex.courser.videozone.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.courser.bean.videozone.ChooseVideoZoneBean;
import com.lorrorex.courser.binding.VideoZoneItemBinding;

public class ChooseVideoZoneAdapter extends HeaderFooterAdapter<ChooseVideoZoneBean> {
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ChooseVideoZoneAdapter.ChooseVideoZoneViewHolder(VideoZoneItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, ChooseVideoZoneBean item) {
        if (holder instanceof ChooseVideoZoneViewHolder) {
            ChooseVideoZoneViewHolder chooseVideoZoneViewHolder=(ChooseVideoZoneViewHolder)holder;
            // The title comes from getItems().get(position), not the item argument, so position
            // must index that list directly.
            chooseVideoZoneViewHolder.binding.title.setText(getItems().get(position).name);
            // The layout's selected state follows the play flag, so the highlight only moves when
            // rows are bound again after play changes.
            chooseVideoZoneViewHolder.binding.titleLayout.setSelected(getItems().get(position).play);
        }
    }

    /**
     * Keeps the generated binding so bindItem reaches title and titleLayout without view lookups.
     */
    static class ChooseVideoZoneViewHolder extends PlaceholderViewHolder {
        private VideoZoneItemBinding binding;

        public ChooseVideoZoneViewHolder(VideoZoneItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}

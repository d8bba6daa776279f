/*
 * Shows one icon packet as a grid: each cell is inflated from item_common_emotion, and bindItem
 * loads the entry's assetPath through Glide into that cell's image view.
 */
package com.lorrorex.courser.threescreen.widget.emoji;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.live.EmotionalIconEntry;

public class EmojiAdapter extends HeaderFooterAdapter<EmotionalIconEntry> {
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the returned holder's view
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_emotion, parent, false);
        return new EmojiViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, EmotionalIconEntry item) {
        // The cast relies on item holders coming from createItemViewHolder above.
        EmojiViewHolder iconHolder = (EmojiViewHolder) holder;
        String assetPath = item.assetPath;
        Glide.with(holder.itemView.getContext()).load(assetPath).into(iconHolder.iconView);
    }


    private static class EmojiViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iconView;

        private EmojiViewHolder(View view) {
            super(view);

            // The image view is looked up once here, so a recycled holder can be rebound without
            // searching the layout again.
            iconView = view.findViewById(R.id.imageView);
        }
    }
}

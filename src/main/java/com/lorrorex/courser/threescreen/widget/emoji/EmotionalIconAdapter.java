/*
 * Renders emotion icons in a HeaderFooterAdapter list. Each row inflates item_pay_emotion. Binding
 * loads the entry's assetPath with Glide into the image view and writes iconName into the text
 * view.
 */
package com.lorrorex.courser.threescreen.widget.emoji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.base.util.ViewUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.live.EmotionalIconEntry;

public class EmotionalIconAdapter extends HeaderFooterAdapter<EmotionalIconEntry> {

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_emotion, parent, false);
        return new EmotionalIconViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position, EmotionalIconEntry itemData) {
        // The instanceof check makes bindItem ignore holders of any other type, so it fills only
        // rows made by createItemViewHolder.
        if (viewHolder instanceof EmotionalIconViewHolder) {
            Context context = viewHolder.itemView.getContext();
            String assetPath = itemData.assetPath;
            // Glide is started from the item view's context, so the image request is tied to that
            // context's lifecycle.
            Glide.with(context).load(assetPath).into(((EmotionalIconViewHolder) viewHolder).iconView);
            ViewUtils.setText(((EmotionalIconViewHolder) viewHolder).nameView, itemData.iconName);
        }
    }

    private static class EmotionalIconViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iconView;
        private final TextView nameView;

        /**
         * Looks up both child views once per holder, so binding a recycled row needs no
         * findViewById.
         */
        private EmotionalIconViewHolder(View itemView) {
            super(itemView);

            iconView = (ImageView) itemView.findViewById(R.id.imageView);
            nameView = (TextView) itemView.findViewById(R.id.textView);
        }

    }
}

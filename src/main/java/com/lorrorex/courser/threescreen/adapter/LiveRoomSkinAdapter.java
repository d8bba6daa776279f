/*
 * Lists live-room skins as rows with a thumbnail and a button, filling the item hooks of
 * HeaderFooterAdapter. The button shows whether a skin is the default one. Clicks on it are
 * forwarded, with the row position and data, to an optional OnSkinClickListener.
 */
package com.lorrorex.courser.threescreen.adapter;

import image.loader.core.ImageLoader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.threescreen.LiveRoomSkin;

public class LiveRoomSkinAdapter extends HeaderFooterAdapter<LiveRoomSkin.DataBean> {

    public interface OnSkinClickListener {
        void onSkinClick(View view, int position, LiveRoomSkin.DataBean data);
    }

    /**
     * Optional, and clicks are ignored while it is null. It is read at click time, so a listener
     * set after binding still receives clicks.
     */
    private OnSkinClickListener listener;

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_room_skin, parent, false);
        return new ItemHolder(view);
    }

    class ItemHolder extends PlaceholderViewHolder {

        @BindView(R.id.skin_image)
        ImageView mSkinImage;
        @BindView(R.id.user_skin)
        Button mUserSkin;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder rawHolder, final int position, final LiveRoomSkin.DataBean data) {
        // Holders of any other type are left untouched.
        if (rawHolder instanceof ItemHolder) {
            final ItemHolder holder = (ItemHolder) rawHolder;
            // The same shape drawable serves as the placeholder while loading and as the image on
            // error.
            ImageLoader.with(BaseApplication.getContext())
                    .placeholder(R.drawable.shape_bg_solid_x12, true)
                    .error(R.drawable.shape_bg_solid_x12)
                    .url(data.getThumbImage())
                    .into(holder.mSkinImage);
            // isDefaultSkin sets both the button style and its label: grey with 使用中 ("in use") for
            // the default skin, blue with 使用 ("use") otherwise.
            holder.mUserSkin.setBackgroundResource(data.isDefaultSkin() ? R.drawable.shape_grey_solid_x24
                    : R.drawable.shape_blue_solid_x24);
            holder.mUserSkin.setText(data.isDefaultSkin() ? "使用中" : "使用");
            // A new listener replaces the one from the holder's earlier row on each bind, so the
            // position and data sent are those of the current bind.
            holder.mUserSkin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onSkinClick(view, position, data);
                    }
                }
            });
        }
    }

    public void setOnSkinClickListener(OnSkinClickListener listener) {
        this.listener = listener;
    }
}

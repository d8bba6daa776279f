/*
 * Feeds a list of photo path or URL strings into a list view, one inflated cell per entry showing
 * the image and a delete control. Each bind reuses the cell's cached holder, rewires both click
 * handlers to report the cell's position to the registered listener, and passes the address, with
 * a file scheme added to bare paths, to the image loader with a default placeholder.
 */
package com.lorrorex.courser.photoalbum;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.dragedit.BaseListAdapter;

import image.loader.core.ImageLoader;

import java.util.List;

public class PhotoAlbumAdapter extends BaseListAdapter<List<String>> {

    /**
     * Null until setListener is called. Clicks are dropped while it is null, and it can be swapped
     * at any time because the handlers read the field only when clicked.
     */
    private OnPhotoActionListener listener = null;

    public PhotoAlbumAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public String getItem(int position) {
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when entries are removed or reordered.
        return position;
    }

    public void setListener(OnPhotoActionListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.view_shared_deletable_photoalbum_itemview, null);

            holder.photoView = (SimpleDraweeView) view.findViewById(R.id.photo_imageview);
            holder.deleteContainer = view.findViewById(R.id.delete_btn_container);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Handlers are replaced on every bind, so a recycled cell reports the position it was last
        // bound to rather than an earlier one.
        holder.photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onPhotoClicked(position);
                }
            }
        });

        holder.deleteContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDeleteClicked(position);
                }
            }
        });

        String photo = getItem(position);
        if (!photo.startsWith("file://") && !photo.startsWith("http://") && !photo.startsWith("https://")) {
            photo = "file://" + photo;
        }

        // 显示图片
        ImageLoader.with(context).placeholder(R.drawable.pic_default_item, true)
                .load(photo).into(holder.photoView);

        return view;
    }

    private final class ViewHolder {

        public SimpleDraweeView photoView;
        public View deleteContainer;

    }

    public interface OnPhotoActionListener {

        void onPhotoClicked(int position);
        void onDeleteClicked(int position);

    }

}

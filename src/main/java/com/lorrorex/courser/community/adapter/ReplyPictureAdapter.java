/*
 * Shows the pictures attached to a reply as thumbnails, each with a close icon. setPictures
 * replaces the list and redraws it, and clearPictures empties it. onBindViewHolder loads each path
 * through ImageLoader and passes close-icon taps, by position, to the OnPictureActionListener
 * given to setActionListener.
 */
package com.lorrorex.courser.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

import java.util.ArrayList;
import java.util.List;

import image.loader.core.ImageLoader;

public class ReplyPictureAdapter extends RecyclerView.Adapter<ReplyPictureAdapter.ViewHolder> {

    public interface OnPictureActionListener {
        void onPictureClick(int index);
        void onRemovePicture(int index);
    }

    /**
     * setPictures stores the caller's list itself, so clearPictures then empties that same list.
     */
    private List<String> pictures = new ArrayList<>();
    private Context context;
    private OnPictureActionListener actionListener;

    public ReplyPictureAdapter(Context context) {
        this.context = context;
    }

    public void clearPictures() {
        // Redraws only when there was something to clear.
        if (pictures != null && pictures.size() > 0) {
            pictures.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        String picture = pictures.get(position);
        if (!picture.startsWith("file://") && !picture.startsWith("http://") && !picture.startsWith("https://")) {
            picture = "file://" + picture;
        }

        ImageLoader.with(context)
                .placeholder(R.drawable.pic_default_item, true)
                .url(picture)
                .into(holder.imageView);

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                }
            }
        });

        // Reports the position captured at bind time; the listener decides how the picture is
        // removed.
        holder.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onRemovePicture(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return pictures.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reply_picture, parent, false);
        return new ViewHolder(view);
    }

    /**
     * pictures must be non-null, since getItemCount calls size on it.
     */
    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
        notifyDataSetChanged();
    }

    public void setActionListener(OnPictureActionListener actionListener) {
        this.actionListener = actionListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_view)
        SimpleDraweeView imageView;
        @BindView(R.id.close_icon)
        ImageView closeIcon;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

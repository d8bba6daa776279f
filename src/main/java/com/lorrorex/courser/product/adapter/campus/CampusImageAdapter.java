/*
 * Shows a list of images stacked at full width in a RecyclerView, each scaled to keep its aspect
 * ratio. onCreateViewHolder builds a bare SimpleDraweeView and records the RecyclerView as parent.
 * onBindViewHolder sizes that view from the parent's inner width and the image's stored
 * dimensions, then bindImage resets it to a flat colour and loads the URL through ImageLoader.
 * setImages replaces the contents and redraws every row.
 */
package com.lorrorex.courser.product.adapter.campus;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.product.Image;

import image.loader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CampusImageAdapter extends RecyclerView.Adapter<CampusImageAdapter.ImageViewHolder> {

    static class ImageViewHolder extends RecyclerView.ViewHolder {

        ImageViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The adapter's own list: setImages copies entries into it, so later changes to the caller's
     * list do not show here.
     */
    private List<Image> images = new ArrayList<>();

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        parent = viewGroup;
        SimpleDraweeView imageView = new SimpleDraweeView(viewGroup.getContext());
        return new ImageViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder imageViewHolder, int i) {
        Image image = images.get(i);
        if (image == null) {
            return;
        }

        ViewGroup.LayoutParams params;
        // Without both dimensions no ratio can be computed, and a zero width would divide by zero,
        // so the view fills the width and wraps its content.
        if (image.getWidth() == 0 || image.getHeight() == 0) {
            params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT
                    ,ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            // parent is set in onCreateViewHolder, which always runs before the first bind of a
            // holder.
            int realWidth = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            // Height keeps the image's ratio at the available width: with a parent 1080 wide and
            // padding 30 on each side, realWidth is 1020, and an 800x600 image gets 600*1020/800 =
            // 765.
            int realHeight = image.getHeight() * realWidth / image.getWidth();
            params = new RecyclerView.LayoutParams(realWidth, realHeight);
        }
        imageViewHolder.itemView.setLayoutParams(params);
        bindImage(imageViewHolder, image);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public void setImages(List<Image> images) {
        if (this.images.size() > 0) {
            this.images.clear();
        }
        this.images.addAll(images);
        notifyDataSetChanged();
    }

    private void bindImage(ImageViewHolder imageViewHolder, Image image) {
        View imageView =  imageViewHolder.itemView;
        if (imageView instanceof SimpleDraweeView) {
            ((SimpleDraweeView) imageView).setImageURI(Uri.parse("res:///" + R.color.cl_f8f8f8));
            if (!TextUtils.isEmpty(image.getUrl())) {
                ImageLoader.with(parent.getContext())
                        .placeholder(R.color.cl_f8f8f8, false)
                        .error(R.color.cl_f8f8f8)
                        .imageType(2)
                        .load(image.getUrl())
                        .into(imageViewHolder.itemView);
            }
        }
    }

    /**
     * The RecyclerView from the latest onCreateViewHolder; binding reads its width and padding,
     * and ImageLoader uses its context.
     */
    private ViewGroup parent;


}

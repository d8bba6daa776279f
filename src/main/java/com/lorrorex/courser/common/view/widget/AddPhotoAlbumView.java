package com.lorrorex.courser.common.view.widget;

import com.lorrorex.courser.photoalbum.PhotoAlbumAdapter;

public class AddPhotoAlbumView {
    private PhotoAlbumAdapter adapter;
    private OnItemActionListener onItemActionListener;

    public void setAdapter(PhotoAlbumAdapter adapter) {
        this.adapter = adapter;
    }

    public void setOnItemActionListener(OnItemActionListener onItemActionListener) {
        this.onItemActionListener = onItemActionListener;
    }

    // TODO-GEN method refresh static=False args=[] ret=None

    // TODO-GEN method notifyDataChanged static=False args=[] ret=None

    public interface OnItemActionListener {
    }
}

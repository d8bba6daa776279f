/*
 * Binds the deletable photo album item layout, whose RelativeLayout root holds a delete button
 * image and a photo view. The inflate methods create the tree and pass it to bind. bind looks up
 * the two children by id and throws with the resource name of the first absent id; otherwise it
 * builds the binding.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the view 'view_shared_deletable_photoalbum_itemview.xml'.
 */
public final class DeletablePhotoAlbumItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView deleteBtnContainer;

    @NonNull
    public final SimpleDraweeView photoImageView;

    /**
     * Only bind calls this, and only after both lookups succeeded.
     */
    private DeletablePhotoAlbumItemBinding(@NonNull RelativeLayout rootView,
                                           @NonNull ImageView deleteBtnContainer,
                                           @NonNull SimpleDraweeView photoImageView) {
        this.rootView = rootView;
        this.deleteBtnContainer = deleteBtnContainer;
        this.photoImageView = photoImageView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeletablePhotoAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeletablePhotoAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // The inflater never attaches, so the layout root itself comes back, which is what bind
        // expects.
        View root = inflater.inflate(R.layout.view_shared_deletable_photoalbum_itemview, parent,
                false);
        // A null parent with attachToParent true fails here with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeletablePhotoAlbumItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and break leaves the block at once, so if both children are
        // missing the error names delete_btn_container, the first one checked.
        missingId: {
            id = R.id.delete_btn_container;
            ImageView deleteBtnContainer = rootView.findViewById(id);
            if (deleteBtnContainer == null) {
                break missingId;
            }

            id = R.id.photo_imageview;
            SimpleDraweeView photoImageView = rootView.findViewById(id);
            if (photoImageView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a RelativeLayout.
            return new DeletablePhotoAlbumItemBinding((RelativeLayout) rootView,
                    deleteBtnContainer, photoImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the view_album_photo_wall_item layout: a RelativeLayout root with a
 * SimpleDraweeView and a TextView. The inflate methods build the tree and delegate to bind. bind
 * looks up both children by id, throws a NullPointerException naming the first missing one, and
 * otherwise returns a binding whose final fields refer to that tree.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public final class ViewAlbumPhotoWallItemBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Returned by getRoot as a RelativeLayout, which bind enforces with a cast.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    /**
     * The lookup result is cast to SimpleDraweeView on assignment, so the XML view with this id
     * must be that class or a subclass.
     */
    @androidx.annotation.NonNull
    public final SimpleDraweeView image;

    @androidx.annotation.NonNull
    public final TextView selectedImage;

    private ViewAlbumPhotoWallItemBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull SimpleDraweeView image, @androidx.annotation.NonNull TextView selectedImage) {
        this.rootView = rootView;
        this.image = image;
        this.selectedImage = selectedImage;
    }

    @androidx.annotation.NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ViewAlbumPhotoWallItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ViewAlbumPhotoWallItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root itself. The parent, when given, is
        // used only to create the root's layout params.
        View root = inflater.inflate(R.layout.view_album_photo_wall_item, parent, false);
        // parent must be non-null if attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ViewAlbumPhotoWallItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // Look up every required child; the first missing one is reported by its resource name.
        int id;
        // Two lookups in order: image first, then selectedImage. If both are missing, only image
        // is reported, because the first break ends the block.
        missingId: {
            id = R.id.image;
            SimpleDraweeView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }
            id = R.id.selectedImage;
            TextView selectedImage = rootView.findViewById(id);
            if (selectedImage == null) {
                break missingId;
            }

            // Requires the root given to bind to be a RelativeLayout; any other type throws
            // ClassCastException here.
            return new ViewAlbumPhotoWallItemBinding((RelativeLayout) rootView, image, selectedImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

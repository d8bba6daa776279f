/*
 * Binds the item_live_room_skin layout, exposing its SimpleDraweeView skin image and its button as
 * final fields beside the LinearLayout root. inflate builds the layout and delegates to bind. bind
 * finds both children by id and fails with a NullPointerException naming the first one that is
 * missing.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public final class ItemLiveRoomSkinBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final SimpleDraweeView skinImage;

    @androidx.annotation.NonNull
    public final Button userSkinButton;

    /**
     * Reached only from bind once both lookups have succeeded, so neither field is ever null.
     */
    private ItemLiveRoomSkinBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull SimpleDraweeView skinImage,
            @androidx.annotation.NonNull Button userSkinButton) {
        this.rootView = rootView;
        this.skinImage = skinImage;
        this.userSkinButton = userSkinButton;
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemLiveRoomSkinBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemLiveRoomSkinBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the parent supplies layout parameters without the inflater
        // attaching the view; addView below does that only when attachToParent is true, and then
        // parent must not be null.
        View root = inflater.inflate(R.layout.item_live_room_skin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemLiveRoomSkinBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // With only two lookups, a tree lacking both views reports skin_image, because it is
        // checked first and the break skips user_skin.
        missingId: {
            id = R.id.skin_image;
            SimpleDraweeView skinImage = rootView.findViewById(id);
            if (skinImage == null) {
                break missingId;
            }

            id = R.id.user_skin;
            Button userSkinButton = rootView.findViewById(id);
            if (userSkinButton == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other class throws ClassCastException here.
            return new ItemLiveRoomSkinBinding((LinearLayout) rootView, skinImage, userSkinButton);
        }
        // The resource name of the failed id goes into the message, so the error reads as a layout
        // name rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

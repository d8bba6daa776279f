/*
 * Binds the crop_image_view layout so that the crop overlay and the image view can be reached as
 * typed fields. The content is inflated straight into a required parent, and that parent becomes
 * the binding's root.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.errorbook.cropper.CropOverlayView;

public final class CropImageViewBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final CropOverlayView cropOverlayView;

    @NonNull
    public final ImageView imageView;

    private CropImageViewBinding(@NonNull View rootView,
            @NonNull CropOverlayView cropOverlayView, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.cropOverlayView = cropOverlayView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CropImageViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects a null parent before any inflation, with a NullPointerException whose message is
        // "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null root attaches the content to parent. bind is
        // therefore given parent, and getRoot returns that container.
        inflater.inflate(R.layout.crop_image_view, parent);
        return bind(parent);
    }

    @NonNull
    public static CropImageViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // A null lookup leaves id at the value just set, so the message names CropOverlayView
            // if the overlay is absent and ImageView_image otherwise.
            id = R.id.CropOverlayView;
            CropOverlayView cropOverlayView = rootView.findViewById(id);
            if (cropOverlayView != null) {
                id = R.id.ImageView_image;
                ImageView imageView = rootView.findViewById(id);
                if (imageView != null) {
                    return new CropImageViewBinding(rootView, cropOverlayView, imageView);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

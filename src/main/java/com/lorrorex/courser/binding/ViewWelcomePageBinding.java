/*
 * Binds one welcome page layout to its two images. inflate builds R.layout.view_welcome_page and
 * hands it to bind, which requires both images and throws if either is absent.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class ViewWelcomePageBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView pageDesImage;

    @androidx.annotation.NonNull
    public final ImageView pageTitleImage;

    private ViewWelcomePageBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull ImageView pageDesImage, @androidx.annotation.NonNull ImageView pageTitleImage) {
        this.rootView = rootView;
        // The two fields are assigned from separate lookups by separate ids. Swapping them would
        // compile and show each image in the other's place.
        this.pageDesImage = pageDesImage;
        this.pageTitleImage = pageTitleImage;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ViewWelcomePageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ViewWelcomePageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_welcome_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ViewWelcomePageBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the last looked-up view id, reported when that view is missing
        int id;
        // pageDesImage is looked up first, so if both images are absent, the error names
        // page_des_image.
        id = R.id.page_des_image;
        ImageView pageDesImage = rootView.findViewById(id);
        if (pageDesImage != null) {
            id = R.id.page_title_image;
            ImageView pageTitleImage = rootView.findViewById(id);
            if (pageTitleImage != null) {
                // The cast throws ClassCastException unless the page root is a RelativeLayout.
                return new ViewWelcomePageBinding((RelativeLayout) rootView, pageDesImage, pageTitleImage);
            }
        }
        // id still holds the id of the lookup that returned null. For example, if page_des_image
        // is found but page_title_image is not, the message carries page_title_image's resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

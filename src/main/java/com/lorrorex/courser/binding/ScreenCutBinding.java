/*
 * Gives typed access to the screen_cut layout: a RelativeLayout root holding an ImageView and a
 * SignView. The inflate methods create the tree and call bind. bind finds both children by id, or
 * throws a NullPointerException naming the first one absent, and then builds the binding.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorrorex.courser.R;
import com.lorrorex.courser.errorbook.view.SignView;

public final class ScreenCutBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Declared as RelativeLayout, and getRoot returns that type, so bind requires the layout's top
     * element to be a RelativeLayout.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView imgScreenCut;

    @androidx.annotation.NonNull
    public final SignView signView;

    private ScreenCutBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull ImageView imgScreenCut, @androidx.annotation.NonNull SignView signView) {
        this.rootView = rootView;
        this.imgScreenCut = imgScreenCut;
        this.signView = signView;
    }

    @androidx.annotation.NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ScreenCutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent set to true requires a non-null parent.
     */
    @androidx.annotation.NonNull
    public static ScreenCutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the RelativeLayout root rather than the
        // parent. Attaching, when asked, happens on the next lines.
        View root = inflater.inflate(R.layout.screen_cut, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ScreenCutBinding bind(@androidx.annotation.NonNull View rootView) {
        // Look up every required child; the first missing one is reported by its resource name.
        int id;
        // If img_screen_cut is missing, the break happens with id set to it, so the message names
        // img_screen_cut and signview is never searched for.
        missingId: {
            id = R.id.img_screen_cut;
            ImageView imgScreenCut = rootView.findViewById(id);
            if (imgScreenCut == null) {
                break missingId;
            }
            // The XML id is all lower case (signview), unlike the field signView, so renaming
            // either side must keep the two in step.
            id = R.id.signview;
            SignView signView = rootView.findViewById(id);
            if (signView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed to bind is not a
            // RelativeLayout.
            return new ScreenCutBinding((RelativeLayout) rootView, imgScreenCut, signView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

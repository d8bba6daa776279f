/*
 * Inflates or wraps the view_custom_sharedview layout and holds its RelativeLayout root, an
 * ImageView, a TextView and a GridView. bind looks up three children by id. The container field is
 * not looked up; it is the root cast to RelativeLayout, so one object appears as both container
 * and getRoot.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class ViewCustomSharedviewBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView viewCustomSharedCancleBtn;

    @androidx.annotation.NonNull
    public final TextView viewCustomSharedCancleText;

    /**
     * This is the same object as rootView, taken from the root itself rather than by id, so
     * changes made through container also affect getRoot.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout container;

    @androidx.annotation.NonNull
    public final GridView viewCustomSharedGridview;

    private ViewCustomSharedviewBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull ImageView viewCustomSharedCancleBtn,
            @androidx.annotation.NonNull TextView viewCustomSharedCancleText,
            @androidx.annotation.NonNull RelativeLayout container,
            @androidx.annotation.NonNull GridView viewCustomSharedGridview) {
        this.rootView = rootView;
        this.viewCustomSharedCancleBtn = viewCustomSharedCancleBtn;
        this.viewCustomSharedCancleText = viewCustomSharedCancleText;
        this.container = container;
        this.viewCustomSharedGridview = viewCustomSharedGridview;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ViewCustomSharedviewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ViewCustomSharedviewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the root its LayoutParams, while attachToRoot false makes the call
        // return the layout root for bind. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.view_custom_sharedview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ViewCustomSharedviewBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            // If the cancel-button lookup fails first, id holds R.id.view_custom_shared_cancle_btn
            // and the message ends with package:id/view_custom_shared_cancle_btn.
            id = R.id.view_custom_shared_cancle_btn;
            ImageView viewCustomSharedCancleBtn = rootView.findViewById(id);
            if (viewCustomSharedCancleBtn == null) {
                break missingId;
            }

            id = R.id.view_custom_shared_cancle_text;
            TextView viewCustomSharedCancleText = rootView.findViewById(id);
            if (viewCustomSharedCancleText == null) {
                break missingId;
            }

            // This cast runs after the first two lookups, so a root that has both of those ids but
            // is not a RelativeLayout throws ClassCastException here before the gridview is
            // checked.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.view_custom_shared_gridview;
            GridView viewCustomSharedGridview = rootView.findViewById(id);
            if (viewCustomSharedGridview == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once through container, so both
            // fields refer to one view.
            return new ViewCustomSharedviewBinding((RelativeLayout) rootView,
                    viewCustomSharedCancleBtn, viewCustomSharedCancleText, container,
                    viewCustomSharedGridview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

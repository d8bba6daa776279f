/*
 * Inflates or wraps the small_screen_loading_layout tree and holds its RelativeLayout root, a
 * LinearLayout and a Fresco SimpleDraweeView. Both inflate overloads end in bind, which builds the
 * holder only when both ids are found under the given root.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

import androidx.viewbinding.ViewBinding;

public final class SmallScreenLoadingLayoutBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final LinearLayout llSmall;

    @androidx.annotation.NonNull
    public final SimpleDraweeView slvSmallScreenLoading;

    private SmallScreenLoadingLayoutBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull LinearLayout llSmall,
            @androidx.annotation.NonNull SimpleDraweeView slvSmallScreenLoading) {
        this.rootView = rootView;
        this.llSmall = llSmall;
        this.slvSmallScreenLoading = slvSmallScreenLoading;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static SmallScreenLoadingLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static SmallScreenLoadingLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root get LayoutParams from the parent
        // while the call still returns the layout root. If attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.small_screen_loading_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static SmallScreenLoadingLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            // If ll_small is missing, id keeps its value at the break and the throw reports
            // ll_small, even when slv_small_screen_loading is missing too.
            id = R.id.ll_small;
            LinearLayout llSmall = rootView.findViewById(id);
            if (llSmall == null) {
                break missingId;
            }

            id = R.id.slv_small_screen_loading;
            SimpleDraweeView slvSmallScreenLoading = rootView.findViewById(id);
            if (slvSmallScreenLoading == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; any other root type throws
            // ClassCastException here after both lookups succeed.
            return new SmallScreenLoadingLayoutBinding((RelativeLayout) rootView, llSmall,
                    slvSmallScreenLoading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

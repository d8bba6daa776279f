/*
 * Wraps the item_tree_title_layout layout, a RelativeLayout root holding a single title TextView
 * found by the id tv_mtitle. inflate inflates the layout and passes the root to bind. bind returns
 * a holder once that one lookup succeeds and throws otherwise.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class ItemTreeTitleLayoutBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final TextView tvMtitle;

    private ItemTreeTitleLayoutBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull TextView tvMtitle) {
        this.rootView = rootView;
        this.tvMtitle = tvMtitle;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemTreeTitleLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemTreeTitleLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the layout's root is returned. Attachment, when requested,
        // is done manually and requires a non-null parent.
        View root = inflater.inflate(R.layout.item_tree_title_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemTreeTitleLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.tv_mtitle;
            TextView tvMtitle = rootView.findViewById(id);
            if (tvMtitle == null) {
                break missingId;
            }

            // Reached only when tv_mtitle exists. The cast further requires the layout's root to
            // be a RelativeLayout.
            return new ItemTreeTitleLayoutBinding((RelativeLayout) rootView, tvMtitle);
        }
        // With a single lookup, any failure here always reports tv_mtitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

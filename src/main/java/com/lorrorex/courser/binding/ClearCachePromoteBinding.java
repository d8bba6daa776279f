/*
 * Gives typed, direct access to the five child views of the clear-cache promote layout. Callers
 * either call inflate, which builds the layout and hands its root to bind, or call bind on a root
 * they already have. bind finds each child by id and builds the holder only when every one is
 * present; otherwise it throws. All fields are final and are set once by the private constructor.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

/**
 * A view Binding class for the layout : com.lorrorex.courser.R.layout.view_clear_cache_promote.
 */
public final class ClearCachePromoteBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind casts whatever root it is given to RelativeLayout, so a root of
     * another class fails there with ClassCastException.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final RelativeLayout bg;

    @androidx.annotation.NonNull
    public final TextView close;

    @androidx.annotation.NonNull
    public final TextView promoteSubtitle;

    @androidx.annotation.NonNull
    public final TextView promoteText;

    @androidx.annotation.NonNull
    public final TextView promoteTitle;

    private ClearCachePromoteBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull RelativeLayout bg, @androidx.annotation.NonNull TextView close,
            @androidx.annotation.NonNull TextView promoteSubtitle, @androidx.annotation.NonNull TextView promoteText,
            @androidx.annotation.NonNull TextView promoteTitle) {
        this.rootView = rootView;
        this.bg = bg;
        this.close = close;
        this.promoteSubtitle = promoteSubtitle;
        this.promoteText = promoteText;
        this.promoteTitle = promoteTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ClearCachePromoteBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ClearCachePromoteBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root instead of the parent,
        // which is what bind needs. Passing parent still lets the root's layout params be built
        // for it, and parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_clear_cache_promote, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ClearCachePromoteBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // id always holds the id being checked, so breaking out reports the first missing view in
        // the order below.
        missingId: {
            id = R.id.bg;
            RelativeLayout bg = rootView.findViewById(id);
            if (bg == null) {
                break missingId;
            }
            id = R.id.close;
            TextView close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }
            id = R.id.promote_subtitle;
            TextView promoteSubtitle = rootView.findViewById(id);
            if (promoteSubtitle == null) {
                break missingId;
            }
            id = R.id.promote_text;
            TextView promoteText = rootView.findViewById(id);
            if (promoteText == null) {
                break missingId;
            }
            id = R.id.promote_title;
            TextView promoteTitle = rootView.findViewById(id);
            if (promoteTitle == null) {
                break missingId;
            }

            return new ClearCachePromoteBinding((RelativeLayout) rootView, bg, close, promoteSubtitle,
                    promoteText, promoteTitle);
        }
        // Example: if bg is found but close is not, id is R.id.close and the message names it in
        // package:id/close form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

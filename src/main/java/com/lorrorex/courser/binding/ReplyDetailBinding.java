/*
 * Wraps item_reply_detail so callers reach its seven required child views as typed fields, among
 * them the post header, reply content and post action views. inflate creates the layout and passes
 * it to bind, and bind can also wrap a view inflated elsewhere. bind finds the ids in a fixed
 * order and throws NullPointerException naming the first one missing. It casts the root to
 * LinearLayout only after all seven are found.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.view.widget.ReplyContentView;
import com.lorrorex.courser.coffee.view.widget.postcard.PostActionView;
import com.lorrorex.courser.coffee.view.widget.postcard.PostHeaderView;

public final class ReplyDetailBinding implements ViewBinding {
    /**
     * Private root returned by getRoot. newView is also a LinearLayout but comes from a separate
     * lookup by id.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final FrameLayout emptyView;

    @androidx.annotation.NonNull
    public final LinearLayout newView;

    /**
     * Typed only as View, so callers get nothing beyond View's own methods without a cast. The
     * same holds for splitLine.
     */
    @androidx.annotation.NonNull
    public final View normalView;

    @androidx.annotation.NonNull
    public final PostActionView postActionView;

    /**
     * Found by post_content_view but typed ReplyContentView, so the view under that id must be of
     * that class.
     */
    @androidx.annotation.NonNull
    public final ReplyContentView postContentView;

    @androidx.annotation.NonNull
    public final PostHeaderView postHeaderView;

    @androidx.annotation.NonNull
    public final View splitLine;

    private ReplyDetailBinding(@androidx.annotation.NonNull LinearLayout rootView,
                               @androidx.annotation.NonNull FrameLayout emptyView, @androidx.annotation.NonNull LinearLayout newView,
                               @androidx.annotation.NonNull View normalView, @androidx.annotation.NonNull PostActionView postActionView,
                               @androidx.annotation.NonNull ReplyContentView postContentView, @androidx.annotation.NonNull PostHeaderView postHeaderView,
                               @androidx.annotation.NonNull View splitLine) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.newView = newView;
        this.normalView = normalView;
        this.postActionView = postActionView;
        this.postContentView = postContentView;
        this.postHeaderView = postHeaderView;
        this.splitLine = splitLine;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ReplyDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout params are not applied and the view stays
        // detached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ReplyDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false, so parent only supplies layout params. The addView below
        // needs a non-null parent when attachToParent is true.
        android.view.View root = inflater.inflate(R.layout.item_reply_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // bind sees the root after any addView, so a missing id throws while the view is already
        // attached.
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ReplyDetailBinding bind(@androidx.annotation.NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        // The ids are checked in name order, from empty_view to splitLine. A layout missing both
        // newView and post_header_view therefore reports newView.
        missingId:
        {
            id = R.id.empty_view;
            FrameLayout emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.newView;
            LinearLayout newView = rootView.findViewById(id);
            if (newView == null) {
                break missingId;
            }

            id = R.id.normalView;
            View normalView = rootView.findViewById(id);
            if (normalView == null) {
                break missingId;
            }

            id = R.id.post_action_view;
            // findViewById is generic, so the type is only checked at this assignment. A view of
            // another class under post_action_view throws ClassCastException here, not the
            // NullPointerException below.
            PostActionView postActionView = rootView.findViewById(id);
            if (postActionView == null) {
                break missingId;
            }

            id = R.id.post_content_view;
            ReplyContentView postContentView = rootView.findViewById(id);
            if (postContentView == null) {
                break missingId;
            }

            id = R.id.post_header_view;
            PostHeaderView postHeaderView = rootView.findViewById(id);
            if (postHeaderView == null) {
                break missingId;
            }

            id = R.id.splitLine;
            View splitLine = rootView.findViewById(id);
            if (splitLine == null) {
                break missingId;
            }

            // All seven lookups succeeded. A root that is not a LinearLayout fails at this cast
            // with ClassCastException.
            return new ReplyDetailBinding((LinearLayout) rootView, emptyView, newView, normalView, postActionView,
                    postContentView, postHeaderView, splitLine);
        }
        // id still holds the lookup that broke out of the block. A missing post_header_view is
        // therefore reported by its full package:id/post_header_view resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

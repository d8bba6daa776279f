/*
 * Gives typed access to the ten views of the view_knowledge_pagelist_item layout, whose root is a
 * LinearLayout. Both inflate overloads inflate the item and pass its root to bind. bind checks
 * nine child ids in order and constructs the binding only if all are present; the first absent id
 * ends the call with a NullPointerException naming it. The tenth field, contentLayout, is never
 * looked up: it is the root itself.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;
import com.lorrorex.courser.knowledge.widget.KnowledgeMapContent;

/**
 * @see ViewBinding
 */
public final class KnowledgePagelistItemBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView emptyImage;
    @androidx.annotation.NonNull
    public final KnowledgeMapContent mapContent;
    @androidx.annotation.NonNull
    public final LorrorexTitle title;
    @androidx.annotation.NonNull
    public final LinearLayout filterLayout;
    @androidx.annotation.NonNull
    public final LinearLayout filterRootLayout;
    @androidx.annotation.NonNull
    public final RelativeLayout knowledgeLayout;
    /**
     * Shares its object with rootView and getRoot, so visibility, padding or children changed
     * through either reference affect the one root view.
     */
    @androidx.annotation.NonNull
    public final LinearLayout contentLayout;
    @androidx.annotation.NonNull
    public final TextView filterText;
    @androidx.annotation.NonNull
    public final View coverView;
    @androidx.annotation.NonNull
    public final View leftView;

    private KnowledgePagelistItemBinding(@androidx.annotation.NonNull LinearLayout rootView,
                                         @androidx.annotation.NonNull ImageView emptyImage, @androidx.annotation.NonNull KnowledgeMapContent mapContent,
                                         @androidx.annotation.NonNull LorrorexTitle title, @androidx.annotation.NonNull LinearLayout filterLayout,
                                         @androidx.annotation.NonNull LinearLayout filterRootLayout, @androidx.annotation.NonNull RelativeLayout knowledgeLayout,
                                         @androidx.annotation.NonNull LinearLayout contentLayout, @androidx.annotation.NonNull TextView filterText,
                                         @androidx.annotation.NonNull View coverView, @androidx.annotation.NonNull View leftView) {
        this.rootView = rootView;
        this.emptyImage = emptyImage;
        this.mapContent = mapContent;
        this.title = title;
        this.filterLayout = filterLayout;
        this.filterRootLayout = filterRootLayout;
        this.knowledgeLayout = knowledgeLayout;
        this.contentLayout = contentLayout;
        this.filterText = filterText;
        this.coverView = coverView;
        this.leftView = leftView;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a detached item; the caller adds getRoot to a hierarchy when needed.
     */
    @androidx.annotation.NonNull
    public static KnowledgePagelistItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, since addView is called on it without a
     * check.
     */
    @androidx.annotation.NonNull
    public static KnowledgePagelistItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                       @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can make matching layout parameters; attaching is
        // done by hand below so that root stays the item rather than parent.
        View root = inflater.inflate(R.layout.view_knowledge_pagelist_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout holding all nine ids somewhere in its subtree; lookups run
     * from imgKnowledgeEmpty to vLeft and stop at the first miss.
     */
    @androidx.annotation.NonNull
    public static KnowledgePagelistItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // Keeps the id last looked up, so that after a break the throw can name the view that was
        // not found.
        int id;
        missingId:
        {
            // Example: if this first lookup fails, id is R.id.imgKnowledgeEmpty, the block is left
            // immediately, and the other eight ids are never checked.
            id = R.id.imgKnowledgeEmpty;
            ImageView emptyImage = rootView.findViewById(id);
            if (emptyImage == null) {
                break missingId;
            }

            id = R.id.knowledgeMapContent;
            KnowledgeMapContent mapContent = rootView.findViewById(id);
            if (mapContent == null) {
                break missingId;
            }

            id = R.id.knowledgeTitle;
            LorrorexTitle title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.llFilter;
            LinearLayout filterLayout = rootView.findViewById(id);
            if (filterLayout == null) {
                break missingId;
            }

            id = R.id.llFilterRoot;
            LinearLayout filterRootLayout = rootView.findViewById(id);
            if (filterRootLayout == null) {
                break missingId;
            }

            id = R.id.rlKnowledge;
            RelativeLayout knowledgeLayout = rootView.findViewById(id);
            if (knowledgeLayout == null) {
                break missingId;
            }

            // No lookup and no change to id here, so this step cannot cause the missing-id
            // exception; a root of another class throws ClassCastException before tvFilter, vCover
            // and vLeft are checked.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.tvFilter;
            TextView filterText = rootView.findViewById(id);
            if (filterText == null) {
                break missingId;
            }

            id = R.id.vCover;
            View coverView = rootView.findViewById(id);
            if (coverView == null) {
                break missingId;
            }

            id = R.id.vLeft;
            View leftView = rootView.findViewById(id);
            if (leftView == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; rootView is cast again and passed
            // twice, as the root and as contentLayout.
            return new KnowledgePagelistItemBinding((LinearLayout) rootView, emptyImage, mapContent,
                    title, filterLayout, filterRootLayout, knowledgeLayout, contentLayout, filterText,
                    coverView, leftView);
        }
        // Converts the failing id to its full resource name, so the exception message identifies
        // which child the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the product_course_tree_item_first layout: a RelativeLayout root with two plain views, an
 * inner RelativeLayout, an expand-sign image and two text views. inflate produces the tree without
 * attaching it unless asked, then calls bind. bind looks up all six children by id and constructs
 * the final holder, or throws for the first id it cannot find. Callers read the public fields
 * directly.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class ProductCourseTreeItemFirstBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final View firstItemViewBottom;

    @androidx.annotation.NonNull
    public final View firstItemViewTop;

    /**
     * findViewById also tests the root itself, so this field would be the root object if the root
     * carried the id item.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout item;

    @androidx.annotation.NonNull
    public final ImageView ivCourseExpandSign;

    @androidx.annotation.NonNull
    public final TextView tvCourseCount;

    @androidx.annotation.NonNull
    public final TextView tvCourseTitle;

    /**
     * Stores references already checked by bind. Nothing here validates them again.
     */
    private ProductCourseTreeItemFirstBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull View firstItemViewBottom,
            @androidx.annotation.NonNull View firstItemViewTop,
            @androidx.annotation.NonNull RelativeLayout item,
            @androidx.annotation.NonNull ImageView ivCourseExpandSign,
            @androidx.annotation.NonNull TextView tvCourseCount,
            @androidx.annotation.NonNull TextView tvCourseTitle) {
        this.rootView = rootView;
        this.firstItemViewBottom = firstItemViewBottom;
        this.firstItemViewTop = firstItemViewTop;
        this.item = item;
        this.ivCourseExpandSign = ivCourseExpandSign;
        this.tvCourseCount = tvCourseCount;
        this.tvCourseTitle = tvCourseTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Detached inflation with no parent, so the root's layout params are not generated for any
     * container.
     */
    @androidx.annotation.NonNull
    public static ProductCourseTreeItemFirstBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching requires a non-null parent, since addView is called on it directly.
     */
    @androidx.annotation.NonNull
    public static ProductCourseTreeItemFirstBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind receives the layout's root and not the parent.
        View root = inflater.inflate(R.layout.product_course_tree_item_first, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order first_item_view_bottom, first_item_view_top, item,
     * iv_course_expand_sign, tv_course_count, tv_course_title. A null breaks out with id still
     * pointing at the failed lookup; with all six found, the constructor runs.
     */
    @androidx.annotation.NonNull
    public static ProductCourseTreeItemFirstBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.first_item_view_bottom;
            View firstItemViewBottom = rootView.findViewById(id);
            if (firstItemViewBottom == null) {
                break missingId;
            }

            id = R.id.first_item_view_top;
            View firstItemViewTop = rootView.findViewById(id);
            if (firstItemViewTop == null) {
                break missingId;
            }

            id = R.id.item;
            RelativeLayout item = rootView.findViewById(id);
            if (item == null) {
                break missingId;
            }

            id = R.id.iv_course_expand_sign;
            ImageView ivCourseExpandSign = rootView.findViewById(id);
            if (ivCourseExpandSign == null) {
                break missingId;
            }

            id = R.id.tv_course_count;
            TextView tvCourseCount = rootView.findViewById(id);
            if (tvCourseCount == null) {
                break missingId;
            }

            id = R.id.tv_course_title;
            TextView tvCourseTitle = rootView.findViewById(id);
            if (tvCourseTitle == null) {
                break missingId;
            }

            // The cast succeeds only for a RelativeLayout root and is attempted only after every
            // child lookup has passed.
            return new ProductCourseTreeItemFirstBinding((RelativeLayout) rootView,
                    firstItemViewBottom, firstItemViewTop, item, ivCourseExpandSign, tvCourseCount,
                    tvCourseTitle);
        }
        // Converts the failed id to its resource name so the exception shows a readable id rather
        // than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed, direct access to the six child views of the course item layout: a row container, an
 * expand icon, two text views and two plain views. inflate builds the layout and passes its root
 * to bind, which can also be called on an existing root. bind looks each child up by id and
 * returns a holder only when all six are found; otherwise it throws.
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

/**
 * A view Binding class for the layout : com.lorrorex.courser.R.layout.view_course_item.
 */
public final class CourseItemBinding implements ViewBinding {

    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final RelativeLayout item;

    @androidx.annotation.NonNull
    public final ImageView ivCourseExpandSign;

    @androidx.annotation.NonNull
    public final TextView tvCourseCount;

    @androidx.annotation.NonNull
    public final TextView tvCourseTitle;

    /**
     * Declared as plain View, so any widget class carrying this id passes the lookup, unlike the
     * typed fields above.
     */
    @androidx.annotation.NonNull
    public final View viewBottom;

    @androidx.annotation.NonNull
    public final View viewTop;

    private CourseItemBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull RelativeLayout item, @androidx.annotation.NonNull ImageView ivCourseExpandSign,
            @androidx.annotation.NonNull TextView tvCourseCount, @androidx.annotation.NonNull TextView tvCourseTitle,
            @androidx.annotation.NonNull View viewBottom, @androidx.annotation.NonNull View viewTop) {
        this.rootView = rootView;
        this.item = item;
        this.ivCourseExpandSign = ivCourseExpandSign;
        this.tvCourseCount = tvCourseCount;
        this.tvCourseTitle = tvCourseTitle;
        this.viewBottom = viewBottom;
        this.viewTop = viewTop;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static CourseItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not applied, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static CourseItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout's root, not the parent, so bind
        // receives the view it expects. The optional attach is done afterwards by addView.
        View root = inflater.inflate(R.layout.view_course_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static CourseItemBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.item;
            RelativeLayout item = rootView.findViewById(id);
            if (item == null) {
                break missingId;
            }
            // The id iv_course_expand_sign maps to the field ivCourseExpandSign, and the same
            // underscore-to-camelCase rename applies to the lookups below.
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
            id = R.id.view_bottom;
            View viewBottom = rootView.findViewById(id);
            if (viewBottom == null) {
                break missingId;
            }
            id = R.id.view_top;
            View viewTop = rootView.findViewById(id);
            if (viewTop == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed. The cast requires the root itself to be
            // a RelativeLayout.
            return new CourseItemBinding((RelativeLayout) rootView, item, ivCourseExpandSign,
                    tvCourseCount, tvCourseTitle, viewBottom, viewTop);
        }
        // Example: with view_top absent, the block is left at the last check, id is R.id.view_top,
        // and that name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Maps the filter element layout onto typed fields. inflate builds the layout resource and passes
 * its root to bind, which finds eight child views by ID: four typed only as View, two image views,
 * a FrameLayout and a TextView. bind wraps them with the root cast to FilterElementView. A binding
 * is created only when every lookup succeeds; otherwise bind throws with the name of the first
 * absent ID, so callers never receive a partly filled binding.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.filter.FilterElementView;

public final class FilterElementViewBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot with the narrower FilterElementView type so
     * callers need no cast.
     */
    @NonNull
    private final FilterElementView rootView;

    /**
     * This field and the three other View fields take no narrower class, so any view type found at
     * their IDs is accepted.
     */
    @NonNull
    public final View mBottomLineView;

    @NonNull
    public final View mBottomSpLineView;

    @NonNull
    public final View mBottomSpLineWithImageView;

    @NonNull
    public final ImageView mCheckedImageView;

    @NonNull
    public final ImageView mIconImageView;

    @NonNull
    public final FrameLayout mIconImageViewContainer;

    @NonNull
    public final TextView mTitleView;

    @NonNull
    public final View mTopLineView;

    private FilterElementViewBinding(@NonNull FilterElementView rootView,
            @NonNull View mBottomLineView, @NonNull View mBottomSpLineView,
            @NonNull View mBottomSpLineWithImageView, @NonNull ImageView mCheckedImageView,
            @NonNull ImageView mIconImageView, @NonNull FrameLayout mIconImageViewContainer,
            @NonNull TextView mTitleView, @NonNull View mTopLineView) {
        this.rootView = rootView;
        this.mBottomLineView = mBottomLineView;
        this.mBottomSpLineView = mBottomSpLineView;
        this.mBottomSpLineWithImageView = mBottomSpLineWithImageView;
        this.mCheckedImageView = mCheckedImageView;
        this.mIconImageView = mIconImageView;
        this.mIconImageViewContainer = mIconImageViewContainer;
        this.mTitleView = mTitleView;
        this.mTopLineView = mTopLineView;
    }

    @Override
    @NonNull
    public FilterElementView getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterElementViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent: no parent layout params and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterElementViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the inflater returns the layout's root, not parent;
        // a non-null parent still supplies the layout params.
        View root = inflater.inflate(R.layout.view_filter_filterelementview, parent, false);
        // When true, the root is added as the parent's last child, and the returned binding still
        // wraps the inflated root, not the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterElementViewBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump straight to the error path, with id
        // already holding the failing ID. Order matters for the message: if both the checked and
        // icon image views are absent, only view_filter_element_checked is reported.
        missingId: {
            id = R.id.view_filter_bottom_line;
            View mBottomLineView = rootView.findViewById(id);
            if (mBottomLineView == null) {
                break missingId;
            }

            id = R.id.view_filter_bottom_space_line;
            View mBottomSpLineView = rootView.findViewById(id);
            if (mBottomSpLineView == null) {
                break missingId;
            }

            id = R.id.view_filter_bottom_space_line_with_image;
            View mBottomSpLineWithImageView = rootView.findViewById(id);
            if (mBottomSpLineWithImageView == null) {
                break missingId;
            }

            id = R.id.view_filter_element_checked;
            ImageView mCheckedImageView = rootView.findViewById(id);
            if (mCheckedImageView == null) {
                break missingId;
            }

            id = R.id.view_filter_element_icon;
            ImageView mIconImageView = rootView.findViewById(id);
            if (mIconImageView == null) {
                break missingId;
            }

            id = R.id.view_filter_element_icon_container;
            FrameLayout mIconImageViewContainer = rootView.findViewById(id);
            if (mIconImageViewContainer == null) {
                break missingId;
            }

            id = R.id.view_filter_element_title;
            TextView mTitleView = rootView.findViewById(id);
            if (mTitleView == null) {
                break missingId;
            }

            id = R.id.view_filter_top_line;
            View mTopLineView = rootView.findViewById(id);
            if (mTopLineView == null) {
                break missingId;
            }

            // The root is cast only after all eight lookups pass, so a root of another class fails
            // with ClassCastException rather than the missing-view exception.
            return new FilterElementViewBinding((FilterElementView) rootView, mBottomLineView,
                    mBottomSpLineView, mBottomSpLineWithImageView, mCheckedImageView, mIconImageView,
                    mIconImageViewContainer, mTitleView, mTopLineView);
        }
        // getResourceName maps the failing int ID to its full resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the title bar row layout: a row that holds a selected indicator image, a title icon, a
 * title text and two containers. inflate builds R.layout.view_shared_pagetitlebarrow and passes it
 * to bind. bind can also be called on a row that is already inflated, for example one taken from a
 * parent layout. bind checks five children in a fixed order and returns a binding only if all of
 * them are present. A binding stays tied to the tree it was built from, because its fields are
 * final.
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

import com.lorrorex.courser.R;

public final class ViewSharedPageTitleBarRowBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final ImageView indicatorSelectedImageview;

    @androidx.annotation.NonNull
    public final ImageView indicatorTitleIcon;

    @androidx.annotation.NonNull
    public final LinearLayout titleLayout;

    @androidx.annotation.NonNull
    public final RelativeLayout titleLayoutContentContainer;

    @androidx.annotation.NonNull
    public final TextView titleTextview;

    private ViewSharedPageTitleBarRowBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull ImageView indicatorSelectedImageview,
            @androidx.annotation.NonNull ImageView indicatorTitleIcon,
            @androidx.annotation.NonNull LinearLayout titleLayout,
            @androidx.annotation.NonNull RelativeLayout titleLayoutContentContainer,
            @androidx.annotation.NonNull TextView titleTextview) {
        this.rootView = rootView;
        this.indicatorSelectedImageview = indicatorSelectedImageview;
        this.indicatorTitleIcon = indicatorTitleIcon;
        this.titleLayout = titleLayout;
        this.titleLayoutContentContainer = titleLayoutContentContainer;
        this.titleTextview = titleTextview;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ViewSharedPageTitleBarRowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ViewSharedPageTitleBarRowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent while passing false gives the row layout params that fit that parent,
        // and the row is not yet added to it.
        View root = inflater.inflate(R.layout.view_shared_pagetitlebarrow, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, because it is dereferenced
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ViewSharedPageTitleBarRowBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the last looked-up view id, reported when that view is missing
        int id;
        // The first absent view in this order stops the chain, so later ids are not looked up at
        // all.
        id = R.id.indicator_selected_imageview;
        ImageView indicatorSelectedImageview = rootView.findViewById(id);
        if (indicatorSelectedImageview != null) {
            id = R.id.indicator_title_icon;
            ImageView indicatorTitleIcon = rootView.findViewById(id);
            if (indicatorTitleIcon != null) {
                id = R.id.title_layout;
                LinearLayout titleLayout = rootView.findViewById(id);
                if (titleLayout != null) {
                    id = R.id.title_layout_content_container;
                    RelativeLayout titleLayoutContentContainer = rootView.findViewById(id);
                    if (titleLayoutContentContainer != null) {
                        id = R.id.title_textview;
                        TextView titleTextview = rootView.findViewById(id);
                        if (titleTextview != null) {
                            // The cast of the root happens only after every child lookup has
                            // succeeded, and it throws ClassCastException if the root is not a
                            // RelativeLayout.
                            return new ViewSharedPageTitleBarRowBinding((RelativeLayout) rootView,
                                    indicatorSelectedImageview, indicatorTitleIcon, titleLayout,
                                    titleLayoutContentContainer, titleTextview);
                        }
                    }
                }
            }
        }
        // For example, if both indicator images are found but title_layout is absent, id equals
        // R.id.title_layout when this line runs, and its resource name follows the message prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Binds the views of the tabeditview_item layout, whose root is a RelativeLayout. Both inflate
 * methods end in bind, which looks up the two TextViews by id, uses the root itself as itemLayout,
 * and throws with the first missing id's resource name, so a returned binding has every field set.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class TabEditViewItemBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout root;

    @androidx.annotation.NonNull
    public final TextView dragDashBg;

    /**
     * Same object as the root: bind assigns the cast rootView here without a lookup.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout itemLayout;

    @androidx.annotation.NonNull
    public final TextView textItem;

    private TabEditViewItemBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull TextView dragDashBg,
            @androidx.annotation.NonNull RelativeLayout itemLayout, @androidx.annotation.NonNull TextView textItem) {
        this.root = rootView;
        this.dragDashBg = dragDashBg;
        this.itemLayout = itemLayout;
        this.textItem = textItem;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static TabEditViewItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller adds the root to a hierarchy.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static TabEditViewItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // parent gives layout parameters only; the addView below attaches the root and requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.tabeditview_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static TabEditViewItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // Holds the id being looked up, so after a failed lookup the message names that view, e.g.
        // a missing text_item leaves id set to R.id.text_item.
        int id;
        missingId: {
            id = R.id.drag_dash_bg;
            TextView dragDashBg = rootView.findViewById(R.id.drag_dash_bg);
            if (dragDashBg != null) {
                // The root is the item layout, so no lookup or id update is needed; the cast
                // throws ClassCastException if the root is not a RelativeLayout.
                RelativeLayout itemLayout = (RelativeLayout) rootView;

                id = R.id.text_item;
                TextView textItem = rootView.findViewById(R.id.text_item);
                if (textItem != null) {
                    return new TabEditViewItemBinding((RelativeLayout) rootView, dragDashBg, itemLayout, textItem);
                }
            }
        }
        // Resolves the last id tried into its package:id/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

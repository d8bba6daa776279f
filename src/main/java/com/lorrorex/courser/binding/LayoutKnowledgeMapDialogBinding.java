/*
 * Binds the layout_knowledge_map_dialog layout, exposing a ConstraintLayout container and a
 * RecyclerView inside a RelativeLayout root. inflate inflates the layout and passes its root to
 * bind. bind finds both children by id and only then builds the binding. A missing child ends in a
 * NullPointerException naming its id.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class LayoutKnowledgeMapDialogBinding implements ViewBinding {
    /**
     * getRoot returns this as a RelativeLayout, so callers can use RelativeLayout members on the
     * root without a cast.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final ConstraintLayout containerLayout;

    /**
     * A RecyclerView shows nothing until a caller sets an adapter and a layout manager on it, and
     * this binding sets neither.
     */
    @androidx.annotation.NonNull
    public final RecyclerView listView;

    /**
     * Only bind calls this, after both lookups have succeeded, so the stored fields are never
     * null.
     */
    private LayoutKnowledgeMapDialogBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull ConstraintLayout containerLayout,
            @androidx.annotation.NonNull RecyclerView listView) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.listView = listView;
    }

    @androidx.annotation.NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LayoutKnowledgeMapDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutKnowledgeMapDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters but does not receive the view here. addView below
        // attaches it only on request.
        View root = inflater.inflate(R.layout.layout_knowledge_map_dialog, parent, false);
        // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutKnowledgeMapDialogBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            // The fields containerLayout and listView differ from their ids, container and
            // listview. Lookups and error messages use the ids.
            id = R.id.container;
            ConstraintLayout containerLayout = rootView.findViewById(id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.listview;
            RecyclerView listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new LayoutKnowledgeMapDialogBinding((RelativeLayout) rootView, containerLayout,
                    listView);
        }
        // Reports the first id whose lookup returned null. listview is named only when container
        // was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to a home section layout. inflate produces the root from its resource, and
 * bind resolves two text labels, a RecyclerView and a title by ID. The root, a ConstraintLayout,
 * fills both getRoot and contentLayout, so one view is reachable through two fields. bind returns
 * a binding only after every lookup finds a view and otherwise throws, naming the first ID that
 * was missing.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class HomeTopTeacherBinding2 implements ViewBinding {
    /**
     * Root view returned by getRoot; it is the same object stored in contentLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not a child lookup: bind casts the root itself into this field.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView topTeacherMoreText;

    @NonNull
    public final RecyclerView topTeacherRecyclerView;

    @NonNull
    public final TextView topTeacherSubtitle;

    @NonNull
    public final TextView topTeacherTitle;

    private HomeTopTeacherBinding2(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull TextView topTeacherMoreText,
            @NonNull RecyclerView topTeacherRecyclerView, @NonNull TextView topTeacherSubtitle,
            @NonNull TextView topTeacherTitle) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.topTeacherMoreText = topTeacherMoreText;
        this.topTeacherRecyclerView = topTeacherRecyclerView;
        this.topTeacherSubtitle = topTeacherSubtitle;
        this.topTeacherTitle = topTeacherTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeTopTeacherBinding2 inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeTopTeacherBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated root, not parent, comes back; parent only
        // shapes layout params, and attaching happens below if asked.
        View root = inflater.inflate(R.layout.view_hometopteacher_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeTopTeacherBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException before any ID is checked; id need not be set yet because no
            // break can happen here.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            // From here each id assignment precedes its lookup, so a break carries the failing ID
            // to the error path; the first absent view in this order is the one reported.
            id = R.id.top_teacher_more_text;
            TextView topTeacherMoreText = rootView.findViewById(id);
            if (topTeacherMoreText == null) {
                break missingId;
            }

            id = R.id.top_teacher_recyclerView;
            RecyclerView topTeacherRecyclerView = rootView.findViewById(id);
            if (topTeacherRecyclerView == null) {
                break missingId;
            }

            id = R.id.top_teacher_subtitle;
            TextView topTeacherSubtitle = rootView.findViewById(id);
            if (topTeacherSubtitle == null) {
                break missingId;
            }

            id = R.id.top_teacher_title;
            TextView topTeacherTitle = rootView.findViewById(id);
            if (topTeacherTitle == null) {
                break missingId;
            }

            return new HomeTopTeacherBinding2((ConstraintLayout) rootView, contentLayout,
                    topTeacherMoreText, topTeacherRecyclerView, topTeacherSubtitle, topTeacherTitle);
        }
        // Only reached through a break; the int ID becomes its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

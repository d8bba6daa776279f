/*
 * Inflates or wraps the view_home_free_course layout and holds its ConstraintLayout root, a
 * RecyclerView and three TextViews. bind first casts the root into container, which is therefore
 * the same object getRoot returns, then finds four children by id. It builds the holder only when
 * all four are present, and otherwise throws with the resource name of the first missing id.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class ViewHomeFreeCourseBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the same object as rootView, taken by casting the root rather than by an id lookup.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout container;

    @androidx.annotation.NonNull
    public final TextView freeMainTitle;

    @androidx.annotation.NonNull
    public final RecyclerView freeRv;

    @androidx.annotation.NonNull
    public final TextView freeTitleTv;

    @androidx.annotation.NonNull
    public final TextView moreTv;

    private ViewHomeFreeCourseBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull ConstraintLayout container,
            @androidx.annotation.NonNull TextView freeMainTitle,
            @androidx.annotation.NonNull RecyclerView freeRv,
            @androidx.annotation.NonNull TextView freeTitleTv, @androidx.annotation.NonNull TextView moreTv) {
        this.rootView = rootView;
        this.container = container;
        this.freeMainTitle = freeMainTitle;
        this.freeRv = freeRv;
        this.freeTitleTv = freeTitleTv;
        this.moreTv = moreTv;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ViewHomeFreeCourseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ViewHomeFreeCourseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies the root's LayoutParams; attachToRoot false keeps the returned view
        // as the layout root. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.view_home_free_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ViewHomeFreeCourseBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            // The cast comes before every lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before any missing id is reported.
            ConstraintLayout container = (ConstraintLayout) rootView;
            // Lookups run freeMainTitle, freeRV, freeTitleTV, then moreTV. If only moreTV is
            // absent, id holds R.id.moreTV at the break and the message ends with
            // package:id/moreTV.
            id = R.id.freeMainTitle;
            TextView freeMainTitle = rootView.findViewById(id);
            if (freeMainTitle == null) {
                break missingId;
            }

            id = R.id.freeRV;
            RecyclerView freeRv = rootView.findViewById(id);
            if (freeRv == null) {
                break missingId;
            }

            id = R.id.freeTitleTV;
            TextView freeTitleTv = rootView.findViewById(id);
            if (freeTitleTv == null) {
                break missingId;
            }

            id = R.id.moreTV;
            TextView moreTv = rootView.findViewById(id);
            if (moreTv == null) {
                break missingId;
            }

            // The root is cast a second time here and stored as rootView alongside container, so
            // both fields refer to one ConstraintLayout.
            return new ViewHomeFreeCourseBinding((ConstraintLayout) rootView, container,
                    freeMainTitle, freeRv, freeTitleTv, moreTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

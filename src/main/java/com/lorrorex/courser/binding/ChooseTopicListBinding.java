/*
 * Gives typed access to the views of the activity_choose_topic_list layout so callers do not
 * repeat lookups. Both inflate overloads create the layout and pass the new view to bind. bind
 * finds the five required children by id in a fixed order and builds the object only when all of
 * them exist. If any child is absent, binding fails with a NullPointerException that names the
 * first id it did not find.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Every reference is final and set once in the constructor, so a binding always points at the
 * views of the one root it was built from.
 */
public final class ChooseTopicListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RelativeLayout errorLayout;

    @NonNull
    public final CommonHeadBar headBar;

    @NonNull
    public final LinearLayout normalLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshView;

    /**
     * Private, so instances come only from bind, after each child has been checked for null.
     */
    private ChooseTopicListBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout errorLayout, @NonNull CommonHeadBar headBar, @NonNull LinearLayout normalLayout, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshView) {
        this.rootView = rootView;
        this.errorLayout = errorLayout;
        this.headBar = headBar;
        this.normalLayout = normalLayout;
        this.recyclerView = recyclerView;
        this.refreshView = refreshView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChooseTopicListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view is built without layout params from a container and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChooseTopicListBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params suited to
        // parent, while the insertion happens on the next line. attachToParent true therefore
        // needs a non-null parent, because addView is called on it directly.
        View view = inflater.inflate(R.layout.activity_choose_topic_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ChooseTopicListBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so that, after a break, it holds the id whose view was not
        // found.
        int id;
        // Breaks out with the id of the first missing view.
        missingId: {
            id = R.id.errorLayout;
            RelativeLayout errorLayout = rootView.findViewById(R.id.errorLayout);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.id.headBar;
            CommonHeadBar headBar = rootView.findViewById(R.id.headBar);
            if (headBar == null) {
                break missingId;
            }

            id = R.id.normalLayout;
            LinearLayout normalLayout = rootView.findViewById(R.id.normalLayout);
            if (normalLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshView;
            SmartRefreshLayout refreshView = rootView.findViewById(R.id.refreshView);
            if (refreshView == null) {
                break missingId;
            }

            // The cast throws ClassCastException when rootView is not a FrameLayout, even when all
            // five children were found.
            return new ChooseTopicListBinding((FrameLayout) rootView, errorLayout, headBar, normalLayout,
                    recyclerView, refreshView);
        }
        // getResourceName turns the int into a full resource name. For example, when only headBar
        // is missing the message ends in <package>:id/headBar, which points straight at the absent
        // layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

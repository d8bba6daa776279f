/*
 * Wraps the view tree of R.layout.fragment_my_post so callers get typed references to its error
 * FrameLayout, RecyclerView, SmartRefreshLayout and return_top TextView without repeating lookups.
 * Both inflate overloads end in bind, which looks up each child once, in a fixed order, and either
 * builds the holder or throws, naming the first id it could not find. The private constructor,
 * called only from bind, is the only place the final fields are set, so every holder carries all
 * four children plus the FrameLayout root.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMyPostBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final FrameLayout rootView;

    @androidx.annotation.NonNull
    public final FrameLayout errorView;

    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final SmartRefreshLayout refreshLayout;

    @androidx.annotation.NonNull
    public final TextView returnTop;

    private FragmentMyPostBinding(@androidx.annotation.NonNull FrameLayout rootView,
                                  @androidx.annotation.NonNull FrameLayout errorView, @androidx.annotation.NonNull RecyclerView recyclerView,
                                  @androidx.annotation.NonNull SmartRefreshLayout refreshLayout, @androidx.annotation.NonNull TextView returnTop) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.returnTop = returnTop;
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentMyPostBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the inflated root gets no layout params from any
        // parent.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentMyPostBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; the parent only supplies layout params, and attaching is
        // left to the addView below, so passing attachToParent as true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_my_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentMyPostBinding bind(@androidx.annotation.NonNull View rootView) {
        // Holds the id being looked up so a missing view can be reported by name.
        int id;
        missingId:
        {
            id = R.id.error_view;
            FrameLayout errorView = rootView.findViewById(id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.return_top;
            TextView returnTop = rootView.findViewById(id);
            if (returnTop == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a FrameLayout; any other root type throws
            // ClassCastException here, after all four lookups have succeeded.
            return new FragmentMyPostBinding((FrameLayout) rootView, errorView, recyclerView,
                    refreshLayout, returnTop);
        }
        // Reached only through a break, with id still holding the failed lookup; if recycler_view
        // is absent, error_view has already passed, and the message ends with that entry's
        // resource name in the form package:id/recycler_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

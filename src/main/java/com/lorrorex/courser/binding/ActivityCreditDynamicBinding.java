/*
 * Binds the credit dynamic layout to typed fields: an error container, a divider, a head bar, a
 * list, a refresh wrapper and a filter label. Callers either inflate
 * R.layout.activity_credit_dynamic through inflate, which then calls bind, or call bind directly
 * on an existing tree. bind checks the six children in a fixed order, and the returned object only
 * exists when all of them were found. Every field is final, so a binding keeps pointing at one
 * view tree for its whole life.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityCreditDynamicBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final FrameLayout containerErrorView;

    @androidx.annotation.NonNull
    public final TextView divider;

    @androidx.annotation.NonNull
    public final CommonHeadBar headBar;

    @androidx.annotation.NonNull
    public final RecyclerView rv;

    @androidx.annotation.NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @androidx.annotation.NonNull
    public final TextView tvFilter;

    private ActivityCreditDynamicBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull FrameLayout containerErrorView, @androidx.annotation.NonNull TextView divider,
            @androidx.annotation.NonNull CommonHeadBar headBar, @androidx.annotation.NonNull RecyclerView rv,
            @androidx.annotation.NonNull SmartRefreshLayout smartRefreshLayout, @androidx.annotation.NonNull TextView tvFilter) {
        this.rootView = rootView;
        this.containerErrorView = containerErrorView;
        this.divider = divider;
        this.headBar = headBar;
        this.rv = rv;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvFilter = tvFilter;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ActivityCreditDynamicBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ActivityCreditDynamicBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The root borrows layout params from parent without being attached, so attaching stays
        // under the control of the flag below.
        View root = inflater.inflate(R.layout.activity_credit_dynamic, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent set to true fails here, because addView
            // is invoked on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityCreditDynamicBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the last looked-up view id, reported when that view is missing
        int id;
        // id always names the lookup in progress, so the throw at the end can report exactly which
        // view is missing.
        id = R.id.container_errorView;
        FrameLayout containerErrorView = rootView.findViewById(id);
        if (containerErrorView != null) {
            id = R.id.divider;
            TextView divider = rootView.findViewById(id);
            if (divider != null) {
                id = R.id.headBar;
                CommonHeadBar headBar = rootView.findViewById(id);
                if (headBar != null) {
                    id = R.id.rv;
                    RecyclerView rv = rootView.findViewById(id);
                    if (rv != null) {
                        id = R.id.smartRefreshLayout;
                        SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
                        if (smartRefreshLayout != null) {
                            id = R.id.tv_filter;
                            TextView tvFilter = rootView.findViewById(id);
                            if (tvFilter != null) {
                                // The root is cast only after all six lookups succeed, so a
                                // missing child is reported before a root of the wrong type is.
                                return new ActivityCreditDynamicBinding((RelativeLayout) rootView, containerErrorView,
                                        divider, headBar, rv, smartRefreshLayout, tvFilter);
                            }
                        }
                    }
                }
            }
        }
        // For example, if container_errorView, divider and headBar are found but rv is absent, id
        // equals R.id.rv, smartRefreshLayout and tv_filter are never looked up, and the message
        // carries rv's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

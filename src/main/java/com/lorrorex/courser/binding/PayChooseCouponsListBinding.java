/*
 * Gives typed access to the views of the activity_pay_choosecouponslist layout: a coupon
 * RecyclerView, a SmartRefreshLayout, an error view, a CommonHeadBar and a divider line. The
 * inflate overloads produce the tree and delegate to bind, which needs all five views and
 * otherwise throws a NullPointerException naming the first absent id. All fields are final and are
 * set once in the private constructor.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class PayChooseCouponsListBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView chooseCouponsListView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout errorView;

    @NonNull
    public final CommonHeadBar headBar;

    /**
     * Typed as plain View, so any kind of view that carries the line id satisfies the lookup.
     */
    @NonNull
    public final View line;

    private PayChooseCouponsListBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView chooseCouponsListView,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RelativeLayout errorView, @NonNull CommonHeadBar headBar,
            @NonNull View line) {
        this.rootView = rootView;
        this.chooseCouponsListView = chooseCouponsListView;
        this.refreshLayout = refreshLayout;
        this.errorView = errorView;
        this.headBar = headBar;
        this.line = line;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayChooseCouponsListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, leaving the caller to place the returned
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayChooseCouponsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.activity_pay_choosecouponslist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayChooseCouponsListBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in this order: list, refresh layout, error view, head bar, line. id holds
        // the id of the view just searched, so if both headBar and line were absent, the message
        // names headBar.
        missingId: {
            id = R.id.chooseCouponsListview;
            RecyclerView chooseCouponsListView = rootView.findViewById(id);
            if (chooseCouponsListView != null) {
                id = R.id.chooseCouponslistRefreshLayout;
                SmartRefreshLayout refreshLayout = rootView.findViewById(id);
                if (refreshLayout != null) {
                    id = R.id.defaultErrorView;
                    RelativeLayout errorView = rootView.findViewById(id);
                    if (errorView != null) {
                        id = R.id.headBar;
                        CommonHeadBar headBar = rootView.findViewById(id);
                        if (headBar != null) {
                            id = R.id.line;
                            View line = rootView.findViewById(id);
                            if (line != null) {
                                // The root is cast to RelativeLayout only after all five views are
                                // found.
                                return new PayChooseCouponsListBinding((RelativeLayout) rootView,
                                        chooseCouponsListView, refreshLayout, errorView, headBar, line);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

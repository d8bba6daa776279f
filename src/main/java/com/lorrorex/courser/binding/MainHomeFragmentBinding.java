/*
 * Binds a home-fragment layout with a LinearLayout root to two required views: a
 * SmartRefreshLayout and a RecyclerView. Both inflate overloads lead to bind, which finds the
 * refresh layout first and the list second, then wraps them with the root.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * View binding for {@code fragment_main_homefragment}.
 */
public final class MainHomeFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the SmartRefreshLayout from the third-party refresh library, found under
     * home_fragment_refreshLayout.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView homeList;

    private MainHomeFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView homeList) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.homeList = homeList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, using parent only for layout params. Attaching is done explicitly
        // below.
        View root = inflater.inflate(R.layout.fragment_main_homefragment, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainHomeFragmentBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // If the refresh layout is missing, the list is never searched and the message names
        // home_fragment_refreshLayout. The list's id appears only when the refresh layout exists
        // and the list does not.
        missingId: {
            id = R.id.home_fragment_refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.home_fragment_refreshLayout);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_home_fragment_list;
            RecyclerView homeList = rootView.findViewById(R.id.rv_home_fragment_list);
            if (homeList == null) {
                break missingId;
            }

            // A non-LinearLayout root fails this cast with a ClassCastException.
            return new MainHomeFragmentBinding((LinearLayout) rootView, refreshLayout, homeList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

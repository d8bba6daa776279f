/*
 * Holds typed references to the views of the fragment_main_discoverfragment layout: an error view,
 * a RecyclerView list, a SmartRefreshLayout, a head bar and a divider line. The inflate overloads
 * produce the tree and delegate to bind, which looks up each view by id and fails with the
 * resource name of the first one it cannot find. The root appears twice: as rootView behind
 * getRoot and as the public contentRoot field.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class DiscoverFragmentBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout errorView;

    @NonNull
    public final RecyclerView listView;

    /**
     * Same object as rootView, obtained by casting the root rather than by an id lookup.
     */
    @NonNull
    public final RelativeLayout contentRoot;

    @NonNull
    public final RelativeLayout headBar;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final View line;

    private DiscoverFragmentBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout errorView, @NonNull RecyclerView listView,
            @NonNull RelativeLayout contentRoot, @NonNull RelativeLayout headBar,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull View line) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.listView = listView;
        this.contentRoot = contentRoot;
        this.headBar = headBar;
        this.refreshLayout = refreshLayout;
        this.line = line;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiscoverFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiscoverFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters only. Attachment happens below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_main_discoverfragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiscoverFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.defaultErrorView;
            RelativeLayout errorView = rootView.findViewById(id);
            if (errorView != null) {
                id = R.id.discover_fragment_listview;
                RecyclerView listView = rootView.findViewById(id);
                if (listView != null) {
                    // The cast leaves id unchanged, so a root that is not a RelativeLayout throws
                    // a ClassCastException here instead of the missing-view exception. It runs
                    // only after errorView and listView were found.
                    RelativeLayout contentRoot = (RelativeLayout) rootView;
                    id = R.id.discoverfragment_headbar;
                    RelativeLayout headBar = rootView.findViewById(id);
                    if (headBar != null) {
                        id = R.id.discoverfragment_refreshLayout;
                        SmartRefreshLayout refreshLayout = rootView.findViewById(id);
                        if (refreshLayout != null) {
                            id = R.id.line;
                            View line = rootView.findViewById(id);
                            if (line != null) {
                                // contentRoot fills both the rootView and contentRoot constructor
                                // parameters.
                                return new DiscoverFragmentBinding(contentRoot, errorView, listView, contentRoot,
                                        headBar, refreshLayout, line);
                            }
                        }
                    }
                }
            }
            // Reached only after a null lookup, when id holds the id of the missing view.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

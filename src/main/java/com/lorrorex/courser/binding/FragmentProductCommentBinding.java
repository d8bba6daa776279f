/*
 * Binds the fragment_product_comment layout. bind finds its three required views under a
 * RelativeLayout root and stores them in final fields, or it throws a NullPointerException naming
 * the first id it cannot find. The inflate overloads expand the layout without letting the
 * inflater attach it, add it to a parent only on request, and then pass the root to bind.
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

public final class FragmentProductCommentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final RelativeLayout proCommentErrorView;

    @NonNull
    public final RecyclerView proCommentRecyclerView;

    @NonNull
    public final SmartRefreshLayout proCommentRefreshLayout;

    private FragmentProductCommentBinding(@NonNull RelativeLayout root,
            @NonNull RelativeLayout proCommentErrorView, @NonNull RecyclerView proCommentRecyclerView,
            @NonNull SmartRefreshLayout proCommentRefreshLayout) {
        this.root = root;
        this.proCommentErrorView = proCommentErrorView;
        this.proCommentRecyclerView = proCommentRecyclerView;
        this.proCommentRefreshLayout = proCommentRefreshLayout;
    }

    @NonNull
    public static FragmentProductCommentBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // Lookups run in the order error view, recycler view, refresh layout. If only the recycler
        // view is missing, the first lookup passes, id becomes R.id.proComment_recyclerView, and
        // the break reports that name.
        missingId: {
            id = R.id.proCommentErrorView;
            RelativeLayout proCommentErrorView = rootView.findViewById(R.id.proCommentErrorView);
            if (proCommentErrorView == null) {
                break missingId;
            }

            id = R.id.proComment_recyclerView;
            RecyclerView proCommentRecyclerView = rootView.findViewById(R.id.proComment_recyclerView);
            if (proCommentRecyclerView == null) {
                break missingId;
            }

            id = R.id.proComment_refreshLayout;
            SmartRefreshLayout proCommentRefreshLayout = rootView.findViewById(R.id.proComment_refreshLayout);
            if (proCommentRefreshLayout == null) {
                break missingId;
            }

            // rootView itself must be a RelativeLayout; a root of another class fails this cast
            // even when all three children were found.
            return new FragmentProductCommentBinding((RelativeLayout) rootView,
                    proCommentErrorView, proCommentRecyclerView, proCommentRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentProductCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProductCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root, which the cast in bind needs.
        // parent only contributes LayoutParams until the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_product_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}

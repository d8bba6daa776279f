/*
 * Binds the RelativeLayout root of R.layout.activity_praise_main to five typed child views: a
 * plain View, a RelativeLayout, a CommonHeadBar, a RecyclerView and a SmartRefreshLayout. Callers
 * get an instance only from inflate or bind. bind resolves the five ids one after another and
 * throws on the first that is absent, so every public field holds a real view. Fields are final
 * and set once, so the binding keeps pointing at the same view objects for its lifetime.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class PraiseMainBinding implements ViewBinding {

    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    /**
     * Typed only as View, so a view of any class with id praiseMain_divider satisfies the lookup.
     */
    @androidx.annotation.NonNull
    public final View praiseMainDivider;

    @androidx.annotation.NonNull
    public final RelativeLayout praiseMainErrorViewContainer;

    @androidx.annotation.NonNull
    public final CommonHeadBar praiseMainHeadBar;

    @androidx.annotation.NonNull
    public final RecyclerView praiseMainRecyclerView;

    @androidx.annotation.NonNull
    public final SmartRefreshLayout praiseMainRefreshLayout;

    private PraiseMainBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull View praiseMainDivider, @androidx.annotation.NonNull RelativeLayout praiseMainErrorViewContainer, @androidx.annotation.NonNull CommonHeadBar praiseMainHeadBar, @androidx.annotation.NonNull RecyclerView praiseMainRecyclerView, @androidx.annotation.NonNull SmartRefreshLayout praiseMainRefreshLayout) {
        this.rootView = rootView;
        this.praiseMainDivider = praiseMainDivider;
        this.praiseMainErrorViewContainer = praiseMainErrorViewContainer;
        this.praiseMainHeadBar = praiseMainHeadBar;
        this.praiseMainRecyclerView = praiseMainRecyclerView;
        this.praiseMainRefreshLayout = praiseMainRefreshLayout;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static PraiseMainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Returns a detached root; the caller must add getRoot() to a parent or set it as content
        // itself.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PraiseMainBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false but a real parent keeps the root's layout params from
        // the XML, while leaving the attach step to this method.
        View root = inflater.inflate(R.layout.activity_praise_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PraiseMainBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the view being looked up, so the exception below can name a missing one.
        int id;
        // Lookup order is divider, error container, head bar, recycler view, refresh layout; a
        // missing error container, for example, ends the search before the head bar is ever
        // queried.
        missingId: {
            id = R.id.praiseMain_divider;
            View praiseMainDivider = rootView.findViewById(id);
            if (praiseMainDivider == null) {
                break missingId;
            }

            id = R.id.praiseMainErrorViewContainer;
            RelativeLayout praiseMainErrorViewContainer = rootView.findViewById(id);
            if (praiseMainErrorViewContainer == null) {
                break missingId;
            }

            id = R.id.praiseMainHeadBar;
            CommonHeadBar praiseMainHeadBar = rootView.findViewById(id);
            if (praiseMainHeadBar == null) {
                break missingId;
            }

            id = R.id.praiseMainRecyclerView;
            RecyclerView praiseMainRecyclerView = rootView.findViewById(id);
            if (praiseMainRecyclerView == null) {
                break missingId;
            }

            id = R.id.praiseMainRefreshLayout;
            SmartRefreshLayout praiseMainRefreshLayout = rootView.findViewById(id);
            if (praiseMainRefreshLayout == null) {
                break missingId;
            }

            return new PraiseMainBinding((RelativeLayout) rootView, praiseMainDivider,
                    praiseMainErrorViewContainer, praiseMainHeadBar, praiseMainRecyclerView,
                    praiseMainRefreshLayout);
        }
        // getResourceName turns the int id back into a readable name; it runs only after a break
        // and never on the success path, which returns from inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

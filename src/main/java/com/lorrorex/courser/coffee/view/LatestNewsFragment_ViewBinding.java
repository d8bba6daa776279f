/*
 * Binds LatestNewsFragment's recycler view, refresh layout, post button, error view, content
 * container and back-to-top view from an inflated layout. Clicks on the refresh layout, the post
 * button and the back-to-top view go to the fragment's onViewClicked. Each clickable view is also
 * kept in a field of its own, so unbind can remove its listener after the fragment's fields are
 * nulled. Any missing id makes construction fail.
 */
package com.lorrorex.courser.coffee.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LatestNewsFragment_ViewBinding implements Unbinder {
    private LatestNewsFragment target;

    /**
     * Kept apart from target.refreshLayout so its click listener can be cleared after that field
     * is nulled.
     */
    private View refreshLayoutView;

    private View postMessageView;

    private View returnTopView;

    @UiThread
    public LatestNewsFragment_ViewBinding(final LatestNewsFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.latestNewsFragmentRecyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.latestNewsFragmentRefreshLayout, "field 'refreshLayout' and method 'onViewClicked'");
        // findRequiredView returns a plain View; castView checks that it is a SmartRefreshLayout
        // and names the field in its error if it is not.
        target.refreshLayout = Utils.castView(view, R.id.latestNewsFragmentRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        refreshLayoutView = view;
        // Clicks here reach onViewClicked, which has no case for this id and so returns without
        // doing anything.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.postMessage, "field 'postMessage' and method 'onViewClicked'");
        target.postMessage = Utils.castView(view, R.id.postMessage, "field 'postMessage'", TextView.class);
        postMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.defaultErrorView = Utils.findRequiredViewAsType(source, R.id.defaultErrorView, "field 'defaultErrorView'", RelativeLayout.class);
        target.discoverFragmentContentContainer = Utils.findRequiredViewAsType(source, R.id.discoverfragment_content_container, "field 'discoverFragmentContentContainer'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.returnTop, "field 'returnTop' and method 'onViewClicked'");
        // No cast is needed, because the fragment declares returnTop as a plain View.
        target.returnTop = view;
        returnTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LatestNewsFragment target = this.target;
        // The first call nulls target, so any second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.postMessage = null;
        target.defaultErrorView = null;
        target.discoverFragmentContentContainer = null;
        target.returnTop = null;

        // Clearing the listeners drops the references to the fragment captured by the anonymous
        // classes.
        refreshLayoutView.setOnClickListener(null);
        refreshLayoutView = null;
        postMessageView.setOnClickListener(null);
        postMessageView = null;
        returnTopView.setOnClickListener(null);
        returnTopView = null;
    }
}

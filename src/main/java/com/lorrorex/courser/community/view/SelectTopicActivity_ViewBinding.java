/*
 * Looks up the four view fields of SelectTopicActivity by id and clears them again on unbind.
 * findRequiredViewAsType throws, naming the field, if a view is missing or has the wrong type. The
 * one-argument constructor uses the window's decor view as the root.
 */
package com.lorrorex.courser.community.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.HeadBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectTopicActivity_ViewBinding implements Unbinder {
    private SelectTopicActivity target;

    @UiThread
    public SelectTopicActivity_ViewBinding(SelectTopicActivity target) {
        // Looks views up from the whole window, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectTopicActivity_ViewBinding(SelectTopicActivity target, View source) {
        this.target = target;

        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
        target.mHeadBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'mHeadBar'", HeadBar.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mTopicsRecycler = Utils.findRequiredViewAsType(source, R.id.topicsRecycler, "field 'mTopicsRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectTopicActivity target = this.target;
        // target is nulled before the fields are cleared, so a second unbind call is detected and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
        target.mHeadBar = null;
        target.mSmartRefreshLayout = null;
        target.mTopicsRecycler = null;
    }
}

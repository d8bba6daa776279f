/*
 * Links SearchTopicFragment's @BindView fields to the views of its inflated layout, and clears
 * them again. The constructor looks up each id under source and writes it into the fragment.
 * unbind, reached from onDestroyView through the kept Unbinder, nulls the fields.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchTopicFragment_ViewBinding implements Unbinder {

    private SearchTopicFragment target;

    @UiThread
    public SearchTopicFragment_ViewBinding(SearchTopicFragment target, View source) {
        this.target = target;

        // Fails with an exception naming the field if the id is not in the layout or the view has
        // a different type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.defaultErrorView = Utils.findRequiredViewAsType(source, R.id.defaultErrorView, "field 'defaultErrorView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchTopicFragment target = this.target;
        // Only one unbind is allowed: target is nulled on the first call, so a repeat throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.defaultErrorView = null;
    }
}

/*
 * Fills the fragment's four bound view fields by id from the inflated root view, and sets them
 * back to null on unbind. ButterKnife.bind in the fragment's onCreateView creates this object, and
 * the Unbinder it returns is the one onDestroyView calls.
 */
package com.lorrorex.courser.threescreen.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecordedClassRoomMarkFragment_ViewBinding implements Unbinder {
    private RecordedClassRoomMarkFragment target;

    @UiThread
    public RecordedClassRoomMarkFragment_ViewBinding(RecordedClassRoomMarkFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view found has a
        // different type.
        target.listRV = Utils.findRequiredViewAsType(source, R.id.listRV, "field 'listRV'", RecyclerView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", TextView.class);
        target.defaultErrorView = Utils.findRequiredViewAsType(source, R.id.defaultErrorView, "field 'defaultErrorView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecordedClassRoomMarkFragment target = this.target;
        // A second unbind on the same binding throws. After the first unbind, the fragment's view
        // fields are null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listRV = null;
        target.refreshView = null;
        target.emptyView = null;
        target.defaultErrorView = null;
    }
}

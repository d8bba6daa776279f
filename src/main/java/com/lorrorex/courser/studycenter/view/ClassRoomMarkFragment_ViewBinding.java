/*
 * Binds the six views of ClassRoomMarkFragment from the inflated layout into its package-visible
 * fields on construction, and nulls those fields on unbind; the fragment's onDestroyView calls
 * unbind once per binding.
 */
package com.lorrorex.courser.studycenter.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassRoomMarkFragment_ViewBinding implements Unbinder {
    private ClassRoomMarkFragment target;

    @UiThread
    public ClassRoomMarkFragment_ViewBinding(ClassRoomMarkFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing from the layout or the view
        // has another type, so the fragment's fields are all set once construction returns.
        target.listRV = Utils.findRequiredViewAsType(source, R.id.listRV, "field 'listRV'", RecyclerView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
        target.delTV = Utils.findRequiredViewAsType(source, R.id.delTV, "field 'delTV'", TextView.class);
        target.doneCL = Utils.findRequiredViewAsType(source, R.id.doneCL, "field 'doneCL'", LinearLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
        target.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassRoomMarkFragment target = this.target;
        // A second unbind throws, so each binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the fragment's references to the destroyed view hierarchy.
        target.listRV = null;
        target.refreshView = null;
        target.delTV = null;
        target.doneCL = null;
        target.emptyView = null;
        target.tvSelectAll = null;
    }
}

/*
 * Links SearchTeacherFragment's @BindView fields to the views of its inflated layout, and unlinks
 * them. Construction fills the fields from source by id. unbind, called through the fragment's
 * Unbinder in onDestroyView, sets them back to null.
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

public class SearchTeacherFragment_ViewBinding implements Unbinder {

    private SearchTeacherFragment target;

    @UiThread
    public SearchTeacherFragment_ViewBinding(SearchTeacherFragment target, View source) {
        this.target = target;

        // Throws when the id is absent or the view is not of the requested class, naming the field
        // in the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchTeacherFragment target = this.target;
        // Guards against unbinding twice: target is cleared on the first call, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.errorLayout = null;
    }
}

/*
 * Fills and clears the three view fields of CourseContinueActivity, looking each one up by id and
 * requiring it to exist with the expected type. The one-argument constructor searches the window's
 * decor view. unbind sets the fields to null and refuses to run a second time.
 */
package com.lorrorex.courser.my.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 课程续费
 */
public class CourseContinueActivity_ViewBinding implements Unbinder {
    private CourseContinueActivity target;

    /**
     * Searches the decor view, so setContentView must already have run on the target.
     */
    @UiThread
    public CourseContinueActivity_ViewBinding(CourseContinueActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredViewAsType fails with a message naming the field when an id is missing or has
     * the wrong view type.
     */
    @UiThread
    public CourseContinueActivity_ViewBinding(CourseContinueActivity target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.searchfragment_listview, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.searchfragment_layout, "field 'mRefreshView'", SmartRefreshLayout.class);
        target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.errorview_content_container, "field 'mErrorLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared before the fields, so a second unbind sees null and throws
        // IllegalStateException.
        CourseContinueActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshView = null;
        target.mErrorLayout = null;
    }
}

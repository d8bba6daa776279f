/*
 * Fills and clears the @BindView fields of PlayHistoryRecordActivity. The constructors look up
 * each view by id under a root view and cast it to the field's type. unbind then nulls those
 * fields and this object's target, so the activity's views are no longer held here.
 */
package com.lorrorex.courser.studycenter.activity;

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

public class PlayHistoryRecordActivity_ViewBinding implements Unbinder {
    private PlayHistoryRecordActivity target;

    @UiThread
    public PlayHistoryRecordActivity_ViewBinding(PlayHistoryRecordActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlayHistoryRecordActivity_ViewBinding(PlayHistoryRecordActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view has another type.
        target.myFavoriteRecyclerView = Utils.findRequiredViewAsType(source, R.id.myFavoriteRecyclerView, "field 'myFavoriteRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.myFavoriteRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.defaultErrorView = Utils.findRequiredViewAsType(source, R.id.defaultErrorView, "field 'defaultErrorView'", RelativeLayout.class);
        target.headBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'headBar'", HeadBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayHistoryRecordActivity target = this.target;
        // A second unbind call throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myFavoriteRecyclerView = null;
        target.refreshLayout = null;
        target.defaultErrorView = null;
        target.headBar = null;
    }
}

/*
 * Assigns the fragment's list, refresh layout and empty view fields from the given root view and
 * sets them back to null on unbind. The fragment binds on each onCreateView and unbinds in
 * onDestroyView.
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

public class LogisticsListFragment_ViewBinding implements Unbinder {
  private LogisticsListFragment target;

  @UiThread
  public LogisticsListFragment_ViewBinding(LogisticsListFragment target, View source) {
    this.target = target;

    target.rlvLogistics = Utils.findRequiredViewAsType(source, R.id.rlv_logistics, "field 'rlvLogistics'", RecyclerView.class);
    target.refreshLogistics = Utils.findRequiredViewAsType(source, R.id.refresh_logistics, "field 'refreshLogistics'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsListFragment target = this.target;
    // An instance can be unbound only once; a second call throws IllegalStateException instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvLogistics = null;
    target.refreshLogistics = null;
    target.emptyView = null;
  }
}

/*
 * Binds HomeSubFragment's six view fields to views found by id under the inflated root.
 * ButterKnife.bind in that fragment creates this binder and returns it as the Unbinder. Every
 * lookup is required, so a missing id or a wrong view type fails at bind time instead of later.
 */
package com.lorrorex.courser.main.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.base.lexuetablayout.LeXuTablayout;
import com.lorrorex.courser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeSubFragment_ViewBinding implements Unbinder {
  private HomeSubFragment target;

  @UiThread
  public HomeSubFragment_ViewBinding(HomeSubFragment target, View source) {
    this.target = target;

    target.subFragmentRecyclerView = Utils.findRequiredViewAsType(source, R.id.subFragmentRecyclerView, "field 'subFragmentRecyclerView'", RecyclerView.class);
    target.subFragmentRefreshLayout = Utils.findRequiredViewAsType(source, R.id.subFragmentRefreshLayout, "field 'subFragmentRefreshLayout'", SmartRefreshLayout.class);
    target.defaultErrorView = Utils.findRequiredViewAsType(source, R.id.defaultErrorView, "field 'defaultErrorView'", RelativeLayout.class);
    target.gradualBgView = Utils.findRequiredView(source, R.id.gradual_bg_view, "field 'gradualBgView'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", LeXuTablayout.class);
    target.view_interval = Utils.findRequiredView(source, R.id.view_interval, "field 'view_interval'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSubFragment target = this.target;
    // Nulling the target first means a second unbind throws. The first call then clears every
    // bound field, which HomeSubFragment triggers in onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subFragmentRecyclerView = null;
    target.subFragmentRefreshLayout = null;
    target.defaultErrorView = null;
    target.gradualBgView = null;
    target.tabLayout = null;
    target.view_interval = null;
  }
}

/*
 * Connects MyFavoriteActivity's four view fields to views found by id, and clears them on unbind.
 * With one argument the window's decor view is searched. Each id must resolve to a view of the
 * stated type. After the first unbind the target is gone, so a second call throws
 * IllegalStateException.
 */
package com.lorrorex.courser.studycenter.view;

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

public class MyFavoriteActivity_ViewBinding implements Unbinder {
  private MyFavoriteActivity target;

  @UiThread
  public MyFavoriteActivity_ViewBinding(MyFavoriteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFavoriteActivity_ViewBinding(MyFavoriteActivity target, View source) {
    this.target = target;

    target.myFavoriteRecyclerView = Utils.findRequiredViewAsType(source, R.id.myFavoriteRecyclerView, "field 'myFavoriteRecyclerView'", RecyclerView.class);
    target.myFavoriteRefreshLayout = Utils.findRequiredViewAsType(source, R.id.myFavoriteRefreshLayout, "field 'myFavoriteRefreshLayout'", SmartRefreshLayout.class);
    target.defaultErrorView = Utils.findRequiredViewAsType(source, R.id.defaultErrorView, "field 'defaultErrorView'", RelativeLayout.class);
    target.headBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'headBar'", HeadBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFavoriteActivity target = this.target;
    // Stops a second unbind; the target is dropped before its fields are set to null, so the views
    // are no longer reachable through this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myFavoriteRecyclerView = null;
    target.myFavoriteRefreshLayout = null;
    target.defaultErrorView = null;
    target.headBar = null;
  }
}

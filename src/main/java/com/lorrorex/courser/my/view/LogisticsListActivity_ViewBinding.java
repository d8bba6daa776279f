/*
 * Connects the activity's tab layout, view pager and head bar fields to their views by id, and
 * sets those fields back to null on unbind.
 */
package com.lorrorex.courser.my.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.tab.tablayout.CommonTabLayout;

public class LogisticsListActivity_ViewBinding implements Unbinder {
  private LogisticsListActivity target;

  @UiThread
  public LogisticsListActivity_ViewBinding(LogisticsListActivity target) {
    // With no source view given, lookups run on the activity window's decor view, so they find the
    // views of the content layout set on that window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsListActivity_ViewBinding(LogisticsListActivity target, View source) {
    this.target = target;

    target.tbLogistics = Utils.findRequiredViewAsType(source, R.id.tb_logistics, "field 'tbLogistics'", CommonTabLayout.class);
    target.vpLogistics = Utils.findRequiredViewAsType(source, R.id.vp_logistics, "field 'vpLogistics'", ViewPager.class);
    target.titleLogistics = Utils.findRequiredViewAsType(source, R.id.title_logistics, "field 'titleLogistics'", CommonHeadBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsListActivity target = this.target;
    // An instance can be unbound only once; a second call throws. The target reference is dropped
    // before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbLogistics = null;
    target.vpLogistics = null;
    target.titleLogistics = null;
  }
}

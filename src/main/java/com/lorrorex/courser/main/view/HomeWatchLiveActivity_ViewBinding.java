/*
 * Fills HomeWatchLiveActivity's view fields by looking up each id in a source view and checking
 * its type, and clears those fields again in unbind. The one-argument constructor uses the
 * activity's decor view as the source, so it must run after the content view is set. unbind can
 * succeed only once; a second call throws IllegalStateException.
 */
package com.lorrorex.courser.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.HeadBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeWatchLiveActivity_ViewBinding implements Unbinder {
  private HomeWatchLiveActivity target;

  @UiThread
  public HomeWatchLiveActivity_ViewBinding(HomeWatchLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeWatchLiveActivity_ViewBinding(HomeWatchLiveActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field when the id is missing or its
    // view has another type, so the layout must contain all seven ids.
    target.headBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'headBar'", HeadBar.class);
    target.tvHeaderFilter = Utils.findRequiredViewAsType(source, R.id.tvHeaderFilter, "field 'tvHeaderFilter'", TextView.class);
    target.imgHeaderFilter = Utils.findRequiredViewAsType(source, R.id.imgHeaderFilter, "field 'imgHeaderFilter'", ImageView.class);
    target.llHeaderFilterBtnContainer = Utils.findRequiredViewAsType(source, R.id.llHeaderFilterBtnContainer, "field 'llHeaderFilterBtnContainer'", LinearLayout.class);
    target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recyclerViewList, "field 'recyclerViewList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.errorViewRoot = Utils.findRequiredViewAsType(source, R.id.errorViewRoot, "field 'errorViewRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeWatchLiveActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the bound views.
    target.headBar = null;
    target.tvHeaderFilter = null;
    target.imgHeaderFilter = null;
    target.llHeaderFilterBtnContainer = null;
    target.recyclerViewList = null;
    target.refreshLayout = null;
    target.errorViewRoot = null;
  }
}

/*
 * Connects CampusAllListActivity's annotated view fields and click handler to views found by id,
 * and undoes this on unbind. The constructor looks up each required view under the source root,
 * throwing if an id is missing or has the wrong type. It also attaches a debouncing listener that
 * forwards clicks to onClick. unbind may run only once: it nulls the fields and the listener view,
 * and a second call throws IllegalStateException.
 */
package com.lorrorex.courser.product.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CampusAllListActivity_ViewBinding implements Unbinder {
  private CampusAllListActivity target;

  /**
   * Kept so unbind can remove the click listener from this view.
   */
  private View provinceClickView;

  @UiThread
  public CampusAllListActivity_ViewBinding(CampusAllListActivity target) {
    // Searches the whole window, so the activity must have called setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CampusAllListActivity_ViewBinding(final CampusAllListActivity target, View source) {
    this.target = target;

    View view;
    target.mRootContainer = Utils.findRequiredViewAsType(source, R.id.rl_root_container, "field 'mRootContainer'", RelativeLayout.class);
    target.mProvinceContainer = Utils.findRequiredView(source, R.id.rl_campus_province_container, "field 'mProvinceContainer'");
    view = Utils.findRequiredView(source, R.id.tv_campus_province, "field 'mCampusProvinceTv' and method 'onClick'");
    target.mCampusProvinceTv = Utils.castView(view, R.id.tv_campus_province, "field 'mCampusProvinceTv'", TextView.class);
    provinceClickView = view;
    // Drops clicks that arrive in quick succession, so a double tap does not toggle the popup
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mCampusRv = Utils.findRequiredViewAsType(source, R.id.rv_campus_list, "field 'mCampusRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CampusAllListActivity target = this.target;
    // Clearing target marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootContainer = null;
    target.mProvinceContainer = null;
    target.mCampusProvinceTv = null;
    target.mRefreshLayout = null;
    target.mCampusRv = null;

    // Removes the listener so the view no longer holds a reference to the activity.
    provinceClickView.setOnClickListener(null);
    provinceClickView = null;
  }
}

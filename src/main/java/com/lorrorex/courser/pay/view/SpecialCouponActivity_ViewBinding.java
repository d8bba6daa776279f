/*
 * Assigns SpecialCouponActivity's six view fields from views looked up by id, and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view.
 * findRequiredViewAsType fails when a view is missing or has the wrong type. unbind nulls the
 * stored activity before clearing the fields, so it works only once.
 */
package com.lorrorex.courser.pay.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpecialCouponActivity_ViewBinding implements Unbinder {
  private SpecialCouponActivity activity;

  @UiThread
  public SpecialCouponActivity_ViewBinding(SpecialCouponActivity activity) {
    // Searching the decor view requires setContentView to have run already.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SpecialCouponActivity_ViewBinding(SpecialCouponActivity target, View source) {
    this.activity = target;

    target.mTopDiscountAmount = Utils.findRequiredViewAsType(source, R.id.topDiscountAmount, "field 'mTopDiscountAmount'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mDiscountAmount = Utils.findRequiredViewAsType(source, R.id.discountAmount, "field 'mDiscountAmount'", TextView.class);
    target.mSelectCount = Utils.findRequiredViewAsType(source, R.id.selectedCount, "field 'mSelectCount'", TextView.class);
    target.mSure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'mSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialCouponActivity target = this.activity;
    // A null activity means unbind already ran; the second call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mTopDiscountAmount = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.mDiscountAmount = null;
    target.mSelectCount = null;
    target.mSure = null;
  }
}

/*
 * Binds the six child views of a ProductDetailInfoView's layout to its fields and clears them
 * again on unbind; it sets no click listeners.
 */
package com.lorrorex.courser.product.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;

public class ProductDetailInfoView_ViewBinding implements Unbinder {
  private ProductDetailInfoView target;

  @UiThread
  public ProductDetailInfoView_ViewBinding(ProductDetailInfoView target) {
    // Uses the target as the search root, so lookups cover its own inflated children.
    this(target, target);
  }

  @UiThread
  public ProductDetailInfoView_ViewBinding(ProductDetailInfoView target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a LorrorexTitle, so the layout must declare that
    // type.
    target.productDetailTitle = Utils.findRequiredViewAsType(source, R.id.productDetailTitle, "field 'productDetailTitle'", LorrorexTitle.class);
    // Each remaining lookup likewise throws if its id is absent or its view has a type other than
    // the field's.
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
    target.tvLiveAndRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_live_and_record_time, "field 'tvLiveAndRecordTime'", TextView.class);
    target.llLiveAndRecordTime = Utils.findRequiredViewAsType(source, R.id.ll_live_and_record_time, "field 'llLiveAndRecordTime'", RelativeLayout.class);
    target.startTimeText = Utils.findRequiredViewAsType(source, R.id.start_time_text, "field 'startTimeText'", TextView.class);
    target.llStartTimeLayout = Utils.findRequiredViewAsType(source, R.id.ll_start_time_layout, "field 'llStartTimeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailInfoView target = this.target;
    // Unbinding twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding counts as released from this point on.
    this.target = null;

    // Nulling the fields releases the views; code that reads them after this gets null.
    target.productDetailTitle = null;
    target.subTitle = null;
    target.tvLiveAndRecordTime = null;
    target.llLiveAndRecordTime = null;
    target.startTimeText = null;
    target.llStartTimeLayout = null;
  }
}

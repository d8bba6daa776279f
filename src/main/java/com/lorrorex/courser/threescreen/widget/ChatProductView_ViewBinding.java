/*
 * Connects ChatProductView's bound fields to views in its inflated layout by looking up each one
 * by id and casting it to the field's type, and clears them again in unbind. ChatProductView
 * passes its inflated root, which is the view itself, as the source, so both constructors end up
 * searching the same hierarchy. The target reference held here is what lets unbind reach the
 * fields later and detect a repeated call.
 */
package com.lorrorex.courser.threescreen.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.lorrorex.courser.R;

public class ChatProductView_ViewBinding implements Unbinder {
  private ChatProductView target;

  @UiThread
  public ChatProductView_ViewBinding(ChatProductView target) {
    this(target, target);
  }

  @UiThread
  public ChatProductView_ViewBinding(ChatProductView target, View source) {
    this.target = target;

    // Each lookup uses findRequiredViewAsType, so a missing id or a view of another class fails
    // here at construction rather than later inside a setter. The quoted field name is the
    // description used in that failure.
    target.mRushIv = Utils.findRequiredViewAsType(source, R.id.iv_product_rush, "field 'mRushIv'", ImageView.class);
    target.mProductTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'mProductTitleTv'", TextView.class);
    target.mTagContainer = Utils.findRequiredViewAsType(source, R.id.view_product_tag, "field 'mTagContainer'", FlexboxLayout.class);
    target.mValidDateTv = Utils.findRequiredViewAsType(source, R.id.tv_product_valid_date, "field 'mValidDateTv'", TextView.class);
    target.mClassCountTv = Utils.findRequiredViewAsType(source, R.id.tv_product_class_count, "field 'mClassCountTv'", TextView.class);
    target.mTeacherContainer = Utils.findRequiredViewAsType(source, R.id.ll_product_teacher, "field 'mTeacherContainer'", LinearLayout.class);
    target.mRealPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_product_real_price, "field 'mRealPriceTv'", TextView.class);
    target.mOriginPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_product_origin_price, "field 'mOriginPriceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatProductView target = this.target;
    // Clearing target before the fields are nulled makes a second unbind throw instead of silently
    // running again on the same view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRushIv = null;
    target.mProductTitleTv = null;
    target.mTagContainer = null;
    target.mValidDateTv = null;
    target.mClassCountTv = null;
    target.mTeacherContainer = null;
    target.mRealPriceTv = null;
    target.mOriginPriceTv = null;
  }
}

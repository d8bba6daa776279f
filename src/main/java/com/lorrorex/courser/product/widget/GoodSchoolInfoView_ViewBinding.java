/*
 * Connects GoodSchoolInfoView's four view fields to views found by id, and routes clicks on the
 * more arrow and the address to onViewClicked. The two clickable views are kept in fields, so
 * unbind can remove their listeners as well as null the target's fields.
 */
package com.lorrorex.courser.product.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class GoodSchoolInfoView_ViewBinding implements Unbinder {
  private GoodSchoolInfoView target;

  /**
   * Kept so unbind can detach the click listener; addressView does the same for the address.
   */
  private View moreView;

  private View addressView;

  @UiThread
  public GoodSchoolInfoView_ViewBinding(GoodSchoolInfoView target) {
    this(target, target);
  }

  @UiThread
  public GoodSchoolInfoView_ViewBinding(final GoodSchoolInfoView target, View source) {
    this.target = target;

    target.schoolTV = Utils.findRequiredViewAsType(source, R.id.schoolTV, "field 'schoolTV'", TextView.class);
    target.distanceTV = Utils.findRequiredViewAsType(source, R.id.distanceTV, "field 'distanceTV'", TextView.class);
    View view;
    // findRequiredView and castView are split so that the same view serves as both the field and
    // the click source.
    view = Utils.findRequiredView(source, R.id.moreIV, "field 'moreIV' and method 'onViewClicked'");
    target.moreIV = Utils.castView(view, R.id.moreIV, "field 'moreIV'", ImageView.class);
    moreView = view;
    // DebouncingOnClickListener ignores a further click that arrives in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.adressTV, "field 'adressTV' and method 'onViewClicked'");
    target.adressTV = Utils.castView(view, R.id.adressTV, "field 'adressTV'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodSchoolInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.schoolTV = null;
    target.distanceTV = null;
    target.moreIV = null;
    target.adressTV = null;

    // Removing the listeners stops the views from reaching the target through the anonymous
    // listeners.
    moreView.setOnClickListener(null);
    moreView = null;
    addressView.setOnClickListener(null);
    addressView = null;
  }
}

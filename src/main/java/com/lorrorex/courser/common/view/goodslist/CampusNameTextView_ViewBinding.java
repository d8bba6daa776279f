/*
 * ButterKnife binding for CampusNameTextView. The constructor looks up the two required TextViews
 * by id in the source view, failing if either is missing or of the wrong type, and assigns them to
 * the target's fields. unbind sets those fields back to null.
 */
package com.lorrorex.courser.common.view.goodslist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class CampusNameTextView_ViewBinding implements Unbinder {
  private CampusNameTextView target;

  @UiThread
  public CampusNameTextView_ViewBinding(CampusNameTextView target) {
    this(target, target);
  }

  @UiThread
  public CampusNameTextView_ViewBinding(CampusNameTextView target, View source) {
    this.target = target;

    target.mCampusNameTv = Utils.findRequiredViewAsType(source, R.id.tv_campus_name, "field 'mCampusNameTv'", TextView.class);
    target.mCampusAndSoTv = Utils.findRequiredViewAsType(source, R.id.tv_campus_name_and_so, "field 'mCampusAndSoTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CampusNameTextView target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCampusNameTv = null;
    target.mCampusAndSoTv = null;
  }
}

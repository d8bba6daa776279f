/*
 * Binds the seven child views of a ProductMultSelectView's layout to its fields. It sets no
 * listeners, since that view registers its own click handling in code.
 */
package com.lorrorex.courser.product.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class ProductMultSelectView_ViewBinding implements Unbinder {
  private ProductMultSelectView target;

  @UiThread
  public ProductMultSelectView_ViewBinding(ProductMultSelectView target) {
    // Passing the target as source means lookups search the view's inflated layout.
    this(target, target);
  }

  @UiThread
  public ProductMultSelectView_ViewBinding(ProductMultSelectView target, View source) {
    this.target = target;

    // Every lookup throws if its id is missing or the view is not the field's type, so the layout
    // must hold all seven.
    target.llMultiCoursetimeTitle = Utils.findRequiredViewAsType(source, R.id.ll_multi_coursetime_title, "field 'llMultiCoursetimeTitle'", LinearLayout.class);
    target.tvMultiCourseSelect = Utils.findRequiredViewAsType(source, R.id.tv_multi_course_select, "field 'tvMultiCourseSelect'", TextView.class);
    target.rlMultiCoursetimeHead = Utils.findRequiredViewAsType(source, R.id.rl_multi_coursetime_head, "field 'rlMultiCoursetimeHead'", RelativeLayout.class);
    target.llMultiCoursetimeRoot = Utils.findRequiredViewAsType(source, R.id.ll_multi_coursetime_root, "field 'llMultiCoursetimeRoot'", LinearLayout.class);
    target.tvMultiCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_multi_course_num, "field 'tvMultiCourseNum'", TextView.class);
    target.llCourseTimeRoot = Utils.findRequiredViewAsType(source, R.id.ll_course_time_root, "field 'llCourseTimeRoot'", LinearLayout.class);
    target.tvMultiBuyState = Utils.findRequiredViewAsType(source, R.id.tv_multi_buyState, "field 'tvMultiBuyState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductMultSelectView target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as released at once.
    this.target = null;

    // After this, any of the view's methods that touch these fields would read null, so unbind is
    // meant to come last.
    target.llMultiCoursetimeTitle = null;
    target.tvMultiCourseSelect = null;
    target.rlMultiCoursetimeHead = null;
    target.llMultiCoursetimeRoot = null;
    target.tvMultiCourseNum = null;
    target.llCourseTimeRoot = null;
    target.tvMultiBuyState = null;
  }
}

/*
 * Binds each of the thirteen annotated views of ProductHasActivitiesView by looking it up by id
 * under a source view and writing it into the target's package-visible field. unbind does the
 * reverse, nulling the same fields and forgetting the target.
 */
package com.lorrorex.courser.product.widget.saleview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class ProductHasActivitiesView_ViewBinding implements Unbinder {

  private ProductHasActivitiesView target;

  @UiThread
  public ProductHasActivitiesView_ViewBinding(ProductHasActivitiesView target) {
    // With a single argument, the target view itself serves as the root in which ids are looked
    // up.
    this(target, target);
  }

  @UiThread
  public ProductHasActivitiesView_ViewBinding(ProductHasActivitiesView target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has a different type, so the layout
    // must contain all thirteen ids with these view types.
    target.tvActTag = Utils.findRequiredViewAsType(source, R.id.tv_act_tag, "field 'tvActTag'", TextView.class);
    target.tvHasedSoldOut = Utils.findRequiredViewAsType(source, R.id.tv_hased_sold_out, "field 'tvHasedSoldOut'", TextView.class);
    target.tvResidue = Utils.findRequiredViewAsType(source, R.id.tv_residue, "field 'tvResidue'", TextView.class);
    target.tvActivitiesName = Utils.findRequiredViewAsType(source, R.id.tv_activities_name, "field 'tvActivitiesName'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.llActTime = Utils.findRequiredViewAsType(source, R.id.ll_act_time, "field 'llActTime'", LinearLayout.class);
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", TextView.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", TextView.class);
    target.price_view = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'price_view'", PriceView.class);
    target.origin_price_view = Utils.findRequiredViewAsType(source, R.id.origin_price_view, "field 'origin_price_view'", PriceView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductHasActivitiesView target = this.target;
    // A second unbind throws, which is why the view's release method sets its unbinder to null
    // after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActTag = null;
    target.tvHasedSoldOut = null;
    target.tvResidue = null;
    target.tvActivitiesName = null;
    target.tvDay = null;
    target.tvHour = null;
    target.tvMin = null;
    target.tvSecond = null;
    target.llActTime = null;
    target.view1 = null;
    target.view2 = null;
    target.price_view = null;
    target.origin_price_view = null;
  }
}

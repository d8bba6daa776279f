/*
 * Binds the seven annotated views of ProductSkillActView by looking each one up by id under a
 * source view and storing it in the target's package-visible field. unbind nulls the same fields
 * and forgets the target, so the binding can only be cleared once.
 */
package com.lorrorex.courser.product.widget.saleview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class ProductSkillActView_ViewBinding implements Unbinder {

  private ProductSkillActView target;

  @UiThread
  public ProductSkillActView_ViewBinding(ProductSkillActView target) {
    // With a single argument, the target view itself serves as the root in which ids are looked
    // up.
    this(target, target);
  }

  @UiThread
  public ProductSkillActView_ViewBinding(ProductSkillActView target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, so the layout must
    // provide all seven ids with these types.
    target.seckillBuyResidue = Utils.findRequiredViewAsType(source, R.id.seckill_buy_residue, "field 'seckillBuyResidue'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.seckillPrice = Utils.findRequiredViewAsType(source, R.id.seckill_price, "field 'seckillPrice'", PriceView.class);
    target.seckillActCard = Utils.findRequiredViewAsType(source, R.id.seckill_act_card, "field 'seckillActCard'", PriceView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSkillActView target = this.target;
    // A second unbind throws because the target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seckillBuyResidue = null;
    target.tv_des = null;
    target.seckillPrice = null;
    target.seckillActCard = null;
    target.tvHour = null;
    target.tvMin = null;
    target.tvSecond = null;
  }
}

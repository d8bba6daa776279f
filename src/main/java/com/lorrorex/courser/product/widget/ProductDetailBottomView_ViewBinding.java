/*
 * Binds the views of a ProductDetailBottomView's layout to its fields and wires up click handling.
 * The constructor looks up each id under source and throws if a view is missing or has another
 * type, so the layout must contain every one. Four views (the live entry, the cart entry, askLL
 * and buyInSchoolTV) get debouncing listeners that all forward to target.onViewClicked. This class
 * also holds those four raw views, so unbind can detach their listeners after it has cleared the
 * target's fields. unbind may run only once.
 */
package com.lorrorex.courser.product.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.badgeview.BadgeLinearLayout;

public class ProductDetailBottomView_ViewBinding implements Unbinder {
  private ProductDetailBottomView target;

  /**
   * Kept apart from target.productDetailLive because unbind nulls the target fields before it
   * removes listeners. The same holds for the other three viewSource fields.
   */
  private View viewSource;

  private View viewSource2;

  private View viewSource3;

  private View viewSource4;

  @UiThread
  public ProductDetailBottomView_ViewBinding(ProductDetailBottomView target) {
    // Searches the target's own hierarchy, so its layout must already be inflated.
    this(target, target);
  }

  @UiThread
  public ProductDetailBottomView_ViewBinding(final ProductDetailBottomView target, View source) {
    this.target = target;

    target.productDetailLiveTextIcon = Utils.findRequiredViewAsType(source, R.id.productDetailLiveTextIcon, "field 'productDetailLiveTextIcon'", ImageView.class);
    target.productDetailLiveText = Utils.findRequiredViewAsType(source, R.id.productDetailLiveText, "field 'productDetailLiveText'", TextView.class);
    // Looked up as a plain View first so the same object can be stored and given a listener;
    // castView then checks that it is a LinearLayout.
    viewSource = Utils.findRequiredView(source, R.id.productDetailLive, "field 'productDetailLive' and method 'onViewClicked'");
    target.productDetailLive = Utils.castView(viewSource, R.id.productDetailLive, "field 'productDetailLive'", LinearLayout.class);
    // The debouncing base class drops rapid repeat taps, so onViewClicked sees one click. Every
    // handler passes the tapped view, and the target must tell the four apart by its id.
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.productDetailShoppingCarTotal = Utils.findRequiredViewAsType(source, R.id.productDetailShoppingCarTotal, "field 'productDetailShoppingCarTotal'", BadgeLinearLayout.class);
    target.productDetailShoppingCartTitle = Utils.findRequiredViewAsType(source, R.id.productDetailShoppingCartTitle, "field 'productDetailShoppingCartTitle'", TextView.class);
    viewSource2 = Utils.findRequiredView(source, R.id.ll_productDetailShoppingCart, "field 'llProductDetailShoppingCart' and method 'onViewClicked'");
    target.llProductDetailShoppingCart = Utils.castView(viewSource2, R.id.ll_productDetailShoppingCart, "field 'llProductDetailShoppingCart'", LinearLayout.class);
    viewSource2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.productDetailAddShoppingCart = Utils.findRequiredViewAsType(source, R.id.productDetailAddShoppingCart, "field 'productDetailAddShoppingCart'", TextView.class);
    target.productDetailBuy = Utils.findRequiredViewAsType(source, R.id.productDetailBuy, "field 'productDetailBuy'", TextView.class);
    target.left1 = Utils.findRequiredViewAsType(source, R.id.left_1, "field 'left1'", RelativeLayout.class);
    target.right1 = Utils.findRequiredViewAsType(source, R.id.right_1, "field 'right1'", LinearLayout.class);
    target.productDetailFill = Utils.findRequiredViewAsType(source, R.id.productDetailFill, "field 'productDetailFill'", TextView.class);
    target.renewalBtn = Utils.findRequiredViewAsType(source, R.id.RenewalBtn, "field 'renewalBtn'", TextView.class);
    target.orderBtn = Utils.findRequiredViewAsType(source, R.id.orderBtn, "field 'orderBtn'", TextView.class);
    target.buyInSchoolLL = Utils.findRequiredViewAsType(source, R.id.buyInSchoolLL, "field 'buyInSchoolLL'", LinearLayout.class);
    viewSource3 = Utils.findRequiredView(source, R.id.askLL, "field 'askLL' and method 'onViewClicked'");
    target.askLL = Utils.castView(viewSource3, R.id.askLL, "field 'askLL'", LinearLayout.class);
    viewSource3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // buyInSchoolTV is the clickable view here, not its buyInSchoolLL container.
    viewSource4 = Utils.findRequiredView(source, R.id.buyInSchoolTV, "field 'buyInSchoolTV' and method 'onViewClicked'");
    target.buyInSchoolTV = Utils.castView(viewSource4, R.id.buyInSchoolTV, "field 'buyInSchoolTV'", TextView.class);
    viewSource4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDetailBottomView target = this.target;
    // A second call fails loudly instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as released from this point on.
    this.target = null;

    target.productDetailLiveTextIcon = null;
    target.productDetailLiveText = null;
    target.productDetailLive = null;
    target.productDetailShoppingCarTotal = null;
    target.productDetailShoppingCartTitle = null;
    target.llProductDetailShoppingCart = null;
    target.productDetailAddShoppingCart = null;
    target.productDetailBuy = null;
    target.left1 = null;
    target.right1 = null;
    target.productDetailFill = null;
    target.renewalBtn = null;
    target.orderBtn = null;
    target.buyInSchoolLL = null;
    target.askLL = null;
    target.buyInSchoolTV = null;

    // Removing the listeners stops the views from holding callbacks that reference target; nulling
    // the fields afterwards drops the views.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
  }
}

/*
 * Connects the bottom view to its layout: the constructor looks up each child view by id, checks
 * its type and stores it in the view's fields, and gives the five clickable ones a debounced
 * listener that forwards to onViewClicked. Those five views are kept so unbind can later clear
 * their listeners along with the view's fields. unbind may run once; a second call throws.
 */
package com.lorrorex.courser.product.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.badgeview.BadgeLinearLayout;

public class SeckillDetailBottomView_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which also makes it the marker that bindings are already cleared.
   */
  private SeckillDetailBottomView target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View productDetailLiveClick;
  private View cartClick;
  private View fillClick;
  private View askClick;
  private View buyInSchoolClick;

  @UiThread
  public SeckillDetailBottomView_ViewBinding(SeckillDetailBottomView target) {
    // The view binds itself: it is both the owner of the fields and the root searched for
    // children.
    this(target, target);
  }

  @UiThread
  public SeckillDetailBottomView_ViewBinding(final SeckillDetailBottomView target, View source) {
    this.target = target;

    // Required lookups throw, naming the field, when the id is missing or the view has another
    // type, so the layout and the fields must stay in step.
    target.productDetailLiveTextIcon = Utils.findRequiredViewAsType(source, 
        R.id.productDetailLiveTextIcon,"field 'productDetailLiveTextIcon'",ImageView.class);
    target.productDetailLiveText = Utils.findRequiredViewAsType(source, 
        R.id.productDetailLiveText,"field 'productDetailLiveText'",TextView.class);
    View view2 = Utils.findRequiredView(source,R.id.productDetailLive, "field 'productDetailLive' and method 'onViewClicked'");
    target.productDetailLive = Utils.castView(view2,
        R.id.productDetailLive,"field 'productDetailLive'",LinearLayout.class);
    productDetailLiveClick = view2;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap on a button
    // reaches onViewClicked once.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.productDetailShoppingCarTotal = Utils.findRequiredViewAsType(source, 
        R.id.productDetailShoppingCarTotal,"field 'productDetailShoppingCarTotal'",BadgeLinearLayout.class);
    target.productDetailShoppingCartTitle = Utils.findRequiredViewAsType(source, 
        R.id.productDetailShoppingCartTitle,"field 'productDetailShoppingCartTitle'",TextView.class);
    View view4 = Utils.findRequiredView(source,
        R.id.ll_productDetailShoppingCart, "field 'llProductDetailShoppingCart' and method 'onViewClicked'");
    target.llProductDetailShoppingCart = Utils.castView(view4,
        R.id.ll_productDetailShoppingCart,"field 'llProductDetailShoppingCart'",LinearLayout.class);
    cartClick = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.left1 = Utils.findRequiredViewAsType(source,
        R.id.left_1,"field 'left1'",LinearLayout.class);
    target.right1 = Utils.findRequiredViewAsType(source,
        R.id.right_1,"field 'right1'",LinearLayout.class);
    View view6 = Utils.findRequiredView(source,R.id.productDetailFill, "field 'productDetailFill' and method 'onViewClicked'");
    target.productDetailFill = Utils.castView(view6,
        R.id.productDetailFill,"field 'productDetailFill'",TextView.class);
    fillClick = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.buyInSchoolLL = Utils.findRequiredViewAsType(source,
        R.id.buyInSchoolLL,"field 'buyInSchoolLL'",LinearLayout.class);
    View view8 = Utils.findRequiredView(source,R.id.askLL, "field 'askLL' and method 'onViewClicked'");
    target.askLL = Utils.castView(view8,
        R.id.askLL,"field 'askLL'",LinearLayout.class);
    askClick = view8;
    view8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    View view7 = Utils.findRequiredView(source,R.id.buyInSchoolTV, "field 'buyInSchoolTV' and method 'onViewClicked'");
    target.buyInSchoolTV = Utils.castView(view7,
        R.id.buyInSchoolTV,"field 'buyInSchoolTV'",TextView.class);
    buyInSchoolClick = view7;
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SeckillDetailBottomView target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // After this the view's bound fields are null, which is what its checks on productDetailFill
    // and productDetailShoppingCarTotal detect.
    target.productDetailLiveTextIcon = null;
    target.productDetailLiveText = null;
    target.productDetailLive = null;
    target.productDetailShoppingCarTotal = null;
    target.productDetailShoppingCartTitle = null;
    target.llProductDetailShoppingCart = null;
    target.left1 = null;
    target.right1 = null;
    target.productDetailFill = null;
    target.buyInSchoolLL = null;
    target.askLL = null;
    target.buyInSchoolTV = null;

    // Removing the listeners means these children no longer hold a reference to the released view.
    productDetailLiveClick.setOnClickListener(null);
    productDetailLiveClick = null;
    cartClick.setOnClickListener(null);
    cartClick = null;
    fillClick.setOnClickListener(null);
    fillClick = null;
    askClick.setOnClickListener(null);
    askClick = null;
    buyInSchoolClick.setOnClickListener(null);
    buyInSchoolClick = null;
  }
}

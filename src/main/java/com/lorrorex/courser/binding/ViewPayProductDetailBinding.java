/*
 * Wraps an inflated RelativeLayout tree for a product and order detail view, and exposes its child
 * views as typed final fields. A caller gets an instance either from inflate, which inflates the
 * layout and then calls bind, or by calling bind on a root it already has. bind looks up every
 * child by id in a fixed order, and the first one that cannot be found ends the lookup with a
 * NullPointerException naming its resource id. Because the constructor is reached only after all
 * lookups succeed, every field of a built binding refers to a view inside the same tree.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

/**
 * A view binding representing a {@link RelativeLayout} view tree.
 */
public final class ViewPayProductDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; every public field below is a view
   * found inside it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * Declared as a plain View, so without a cast only View methods such as visibility changes are
   * available on it; specialCouponBottomLine is the same.
   */
  @NonNull
  public final View couponBottomLine;

  @NonNull
  public final TextView couponIcon;

  @NonNull
  public final TextView discountAmount;

  /**
   * The field name differs from its id: bind finds this view under fl_mul_product_live_time, so
   * renaming the id in the layout means changing that lookup, not this field.
   */
  @NonNull
  public final FrameLayout liveTimeContainer;

  /**
   * Found under the id noCoupon, not an id matching this field name.
   */
  @NonNull
  public final TextView noCouponText;

  @NonNull
  public final ImageView orderBuyNumberAdjustAdd;

  @NonNull
  public final LinearLayout orderBuyNumberAdjustContainer;

  @NonNull
  public final ImageView orderBuyNumberAdjustMinus;

  @NonNull
  public final TextView orderBuyNumberAdjustNumText;

  @NonNull
  public final LinearLayout orderBuyNumberContainer;

  @NonNull
  public final TextView orderBuyNumberNumText;

  @NonNull
  public final LinearLayout orderExpressContainer;

  @NonNull
  public final ImageView orderExpressFeeFreeImage;

  @NonNull
  public final TextView orderExpressFeeText;

  @NonNull
  public final LinearLayout orderExpressFeeTextContainer;

  @NonNull
  public final TextView orderExpressFeeUnit;

  @NonNull
  public final RelativeLayout orderTotalMoneyContainer;

  @NonNull
  public final LinearLayout orderTotalMoneyContainerMoney;

  @NonNull
  public final TextView orderTotalMoneyContainerMoneyTitle;

  @NonNull
  public final TextView orderTotalMoneyText;

  @NonNull
  public final TextView procuctPriceTicketText;

  @NonNull
  public final TextView procuctPriceTypeSeperator;

  @NonNull
  public final ImageView procuctPurchasePriceFreeImage;

  @NonNull
  public final LinearLayout procuctPurchasePriceMoneyContainer;

  @NonNull
  public final TextView procuctPurchasePriceText;

  @NonNull
  public final LinearLayout procuctPurchasePriceTicketContainer;

  @NonNull
  public final TextView procuctPurchasePriceTicketCountText;

  @NonNull
  public final TextView productNameText;

  /**
   * Found under the id producttotleprice_container, which has no underscores between its words,
   * unlike the field name.
   */
  @NonNull
  public final LinearLayout productTotlePriceContainer;

  @NonNull
  public final RelativeLayout specialCoupon;

  @NonNull
  public final View specialCouponBottomLine;

  @NonNull
  public final LinearLayout ticketContainer;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductTotlePrice;

  @NonNull
  public final TextView tvTicketDesc;

  @NonNull
  public final TextView tvTicketTitle;

  private ViewPayProductDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull View couponBottomLine, @NonNull TextView couponIcon, @NonNull TextView discountAmount,
      @NonNull FrameLayout liveTimeContainer, @NonNull TextView noCouponText,
      @NonNull ImageView orderBuyNumberAdjustAdd, @NonNull LinearLayout orderBuyNumberAdjustContainer,
      @NonNull ImageView orderBuyNumberAdjustMinus, @NonNull TextView orderBuyNumberAdjustNumText,
      @NonNull LinearLayout orderBuyNumberContainer, @NonNull TextView orderBuyNumberNumText,
      @NonNull LinearLayout orderExpressContainer, @NonNull ImageView orderExpressFeeFreeImage,
      @NonNull TextView orderExpressFeeText, @NonNull LinearLayout orderExpressFeeTextContainer,
      @NonNull TextView orderExpressFeeUnit, @NonNull RelativeLayout orderTotalMoneyContainer,
      @NonNull LinearLayout orderTotalMoneyContainerMoney,
      @NonNull TextView orderTotalMoneyContainerMoneyTitle, @NonNull TextView orderTotalMoneyText,
      @NonNull TextView procuctPriceTicketText, @NonNull TextView procuctPriceTypeSeperator,
      @NonNull ImageView procuctPurchasePriceFreeImage,
      @NonNull LinearLayout procuctPurchasePriceMoneyContainer, @NonNull TextView procuctPurchasePriceText,
      @NonNull LinearLayout procuctPurchasePriceTicketContainer,
      @NonNull TextView procuctPurchasePriceTicketCountText, @NonNull TextView productNameText,
      @NonNull LinearLayout productTotlePriceContainer, @NonNull RelativeLayout specialCoupon,
      @NonNull View specialCouponBottomLine, @NonNull LinearLayout ticketContainer, @NonNull TextView tvPrice,
      @NonNull TextView tvProductTotlePrice, @NonNull TextView tvTicketDesc, @NonNull TextView tvTicketTitle) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.couponBottomLine = couponBottomLine;
    this.couponIcon = couponIcon;
    this.discountAmount = discountAmount;
    this.liveTimeContainer = liveTimeContainer;
    this.noCouponText = noCouponText;
    this.orderBuyNumberAdjustAdd = orderBuyNumberAdjustAdd;
    this.orderBuyNumberAdjustContainer = orderBuyNumberAdjustContainer;
    this.orderBuyNumberAdjustMinus = orderBuyNumberAdjustMinus;
    this.orderBuyNumberAdjustNumText = orderBuyNumberAdjustNumText;
    this.orderBuyNumberContainer = orderBuyNumberContainer;
    this.orderBuyNumberNumText = orderBuyNumberNumText;
    this.orderExpressContainer = orderExpressContainer;
    this.orderExpressFeeFreeImage = orderExpressFeeFreeImage;
    this.orderExpressFeeText = orderExpressFeeText;
    this.orderExpressFeeTextContainer = orderExpressFeeTextContainer;
    this.orderExpressFeeUnit = orderExpressFeeUnit;
    this.orderTotalMoneyContainer = orderTotalMoneyContainer;
    this.orderTotalMoneyContainerMoney = orderTotalMoneyContainerMoney;
    this.orderTotalMoneyContainerMoneyTitle = orderTotalMoneyContainerMoneyTitle;
    this.orderTotalMoneyText = orderTotalMoneyText;
    this.procuctPriceTicketText = procuctPriceTicketText;
    this.procuctPriceTypeSeperator = procuctPriceTypeSeperator;
    this.procuctPurchasePriceFreeImage = procuctPurchasePriceFreeImage;
    this.procuctPurchasePriceMoneyContainer = procuctPurchasePriceMoneyContainer;
    this.procuctPurchasePriceText = procuctPurchasePriceText;
    this.procuctPurchasePriceTicketContainer = procuctPurchasePriceTicketContainer;
    this.procuctPurchasePriceTicketCountText = procuctPurchasePriceTicketCountText;
    this.productNameText = productNameText;
    this.productTotlePriceContainer = productTotlePriceContainer;
    this.specialCoupon = specialCoupon;
    this.specialCouponBottomLine = specialCouponBottomLine;
    this.ticketContainer = ticketContainer;
    this.tvPrice = tvPrice;
    this.tvProductTotlePrice = tvProductTotlePrice;
    this.tvTicketDesc = tvTicketDesc;
    this.tvTicketTitle = tvTicketTitle;
  }

  /**
   * The return type is narrowed from View to RelativeLayout, so callers can use RelativeLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so layout attributes on the root that depend on a parent, such as its width
   * and height, are not turned into layout params until the view is added somewhere.
   */
  @NonNull
  public static ViewPayProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPayProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when the caller asked to attach, so the inflater
    // returns the layout root itself rather than the parent. The parent is passed only so the root
    // gets matching layout params. Attaching with addView afterwards lets bind run on the layout
    // root in both cases.
    View root = inflater.inflate(R.layout.view_pay_product_detail_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish here, so freshly inflated and pre-inflated roots go through the
    // same checks.
    return bind(root);
  }

  @NonNull
  public static ViewPayProductDetailBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup, so after a break it still holds the id that failed.
    int id;
    // Each null lookup breaks out of this labeled block and skips the return at its end; falling
    // out of the block always means a view was absent. For example, if the layout lacks
    // order_express_fee_unit, every lookup up to order_express_fee_text succeeds. id is then set
    // to order_express_fee_unit, findViewById returns null, and control jumps to the line that
    // builds the error message.
    missingId: {
      id = R.id.arrow;
      // findViewById searches the root and its descendants and is cast to the declared type on
      // assignment. A view that exists under this id but has a different class therefore throws
      // ClassCastException here, not the NullPointerException below.
      ImageView arrow = rootView.findViewById(R.id.arrow);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.couponBottomLine;
      View couponBottomLine = rootView.findViewById(R.id.couponBottomLine);
      if (couponBottomLine == null) {
        break missingId;
      }

      id = R.id.couponIcon;
      TextView couponIcon = rootView.findViewById(R.id.couponIcon);
      if (couponIcon == null) {
        break missingId;
      }

      id = R.id.discountAmount;
      TextView discountAmount = rootView.findViewById(R.id.discountAmount);
      if (discountAmount == null) {
        break missingId;
      }

      // Looked up by fl_mul_product_live_time; a missing view is reported under that id name.
      id = R.id.fl_mul_product_live_time;
      FrameLayout liveTimeContainer = rootView.findViewById(R.id.fl_mul_product_live_time);
      if (liveTimeContainer == null) {
        break missingId;
      }

      // A missing view here is reported as noCoupon in the exception message.
      id = R.id.noCoupon;
      TextView noCouponText = rootView.findViewById(R.id.noCoupon);
      if (noCouponText == null) {
        break missingId;
      }

      id = R.id.order_buy_number_adjust_add;
      ImageView orderBuyNumberAdjustAdd = rootView.findViewById(R.id.order_buy_number_adjust_add);
      if (orderBuyNumberAdjustAdd == null) {
        break missingId;
      }

      id = R.id.order_buy_number_adjust_container;
      LinearLayout orderBuyNumberAdjustContainer = rootView.findViewById(R.id.order_buy_number_adjust_container);
      if (orderBuyNumberAdjustContainer == null) {
        break missingId;
      }

      id = R.id.order_buy_number_adjust_minus;
      ImageView orderBuyNumberAdjustMinus = rootView.findViewById(R.id.order_buy_number_adjust_minus);
      if (orderBuyNumberAdjustMinus == null) {
        break missingId;
      }

      id = R.id.order_buy_number_adjust_num_text;
      TextView orderBuyNumberAdjustNumText = rootView.findViewById(R.id.order_buy_number_adjust_num_text);
      if (orderBuyNumberAdjustNumText == null) {
        break missingId;
      }

      id = R.id.order_buy_number_container;
      LinearLayout orderBuyNumberContainer = rootView.findViewById(R.id.order_buy_number_container);
      if (orderBuyNumberContainer == null) {
        break missingId;
      }

      id = R.id.order_buy_number_num_text;
      TextView orderBuyNumberNumText = rootView.findViewById(R.id.order_buy_number_num_text);
      if (orderBuyNumberNumText == null) {
        break missingId;
      }

      id = R.id.order_express_container;
      LinearLayout orderExpressContainer = rootView.findViewById(R.id.order_express_container);
      if (orderExpressContainer == null) {
        break missingId;
      }

      id = R.id.order_express_fee_free_image;
      ImageView orderExpressFeeFreeImage = rootView.findViewById(R.id.order_express_fee_free_image);
      if (orderExpressFeeFreeImage == null) {
        break missingId;
      }

      id = R.id.order_express_fee_text;
      TextView orderExpressFeeText = rootView.findViewById(R.id.order_express_fee_text);
      if (orderExpressFeeText == null) {
        break missingId;
      }

      id = R.id.order_express_fee_text_container;
      LinearLayout orderExpressFeeTextContainer = rootView.findViewById(R.id.order_express_fee_text_container);
      if (orderExpressFeeTextContainer == null) {
        break missingId;
      }

      id = R.id.order_express_fee_unit;
      TextView orderExpressFeeUnit = rootView.findViewById(R.id.order_express_fee_unit);
      if (orderExpressFeeUnit == null) {
        break missingId;
      }

      id = R.id.order_total_money_container;
      RelativeLayout orderTotalMoneyContainer = rootView.findViewById(R.id.order_total_money_container);
      if (orderTotalMoneyContainer == null) {
        break missingId;
      }

      id = R.id.order_total_money_container_money;
      LinearLayout orderTotalMoneyContainerMoney = rootView.findViewById(R.id.order_total_money_container_money);
      if (orderTotalMoneyContainerMoney == null) {
        break missingId;
      }

      id = R.id.order_total_money_container_money_title;
      TextView orderTotalMoneyContainerMoneyTitle = rootView.findViewById(R.id.order_total_money_container_money_title);
      if (orderTotalMoneyContainerMoneyTitle == null) {
        break missingId;
      }

      id = R.id.order_total_money_text;
      TextView orderTotalMoneyText = rootView.findViewById(R.id.order_total_money_text);
      if (orderTotalMoneyText == null) {
        break missingId;
      }

      id = R.id.procuct_price_ticket_text;
      TextView procuctPriceTicketText = rootView.findViewById(R.id.procuct_price_ticket_text);
      if (procuctPriceTicketText == null) {
        break missingId;
      }

      id = R.id.procuct_price_type_seperator;
      TextView procuctPriceTypeSeperator = rootView.findViewById(R.id.procuct_price_type_seperator);
      if (procuctPriceTypeSeperator == null) {
        break missingId;
      }

      id = R.id.procuct_purchase_price_free_image;
      ImageView procuctPurchasePriceFreeImage = rootView.findViewById(R.id.procuct_purchase_price_free_image);
      if (procuctPurchasePriceFreeImage == null) {
        break missingId;
      }

      id = R.id.procuct_purchase_price_money_container;
      LinearLayout procuctPurchasePriceMoneyContainer = rootView.findViewById(R.id.procuct_purchase_price_money_container);
      if (procuctPurchasePriceMoneyContainer == null) {
        break missingId;
      }

      id = R.id.procuct_purchase_price_text;
      TextView procuctPurchasePriceText = rootView.findViewById(R.id.procuct_purchase_price_text);
      if (procuctPurchasePriceText == null) {
        break missingId;
      }

      id = R.id.procuct_purchase_price_ticket_container;
      LinearLayout procuctPurchasePriceTicketContainer = rootView.findViewById(R.id.procuct_purchase_price_ticket_container);
      if (procuctPurchasePriceTicketContainer == null) {
        break missingId;
      }

      id = R.id.procuct_purchase_price_ticket_count_text;
      TextView procuctPurchasePriceTicketCountText = rootView.findViewById(R.id.procuct_purchase_price_ticket_count_text);
      if (procuctPurchasePriceTicketCountText == null) {
        break missingId;
      }

      id = R.id.product_name_text;
      TextView productNameText = rootView.findViewById(R.id.product_name_text);
      if (productNameText == null) {
        break missingId;
      }

      // Reported as producttotleprice_container when absent.
      id = R.id.producttotleprice_container;
      LinearLayout productTotlePriceContainer = rootView.findViewById(R.id.producttotleprice_container);
      if (productTotlePriceContainer == null) {
        break missingId;
      }

      id = R.id.specialCoupon;
      RelativeLayout specialCoupon = rootView.findViewById(R.id.specialCoupon);
      if (specialCoupon == null) {
        break missingId;
      }

      id = R.id.specialCouponBottomLine;
      View specialCouponBottomLine = rootView.findViewById(R.id.specialCouponBottomLine);
      if (specialCouponBottomLine == null) {
        break missingId;
      }

      id = R.id.ticket_container;
      LinearLayout ticketContainer = rootView.findViewById(R.id.ticket_container);
      if (ticketContainer == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(R.id.tvPrice);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProductTotlePrice;
      TextView tvProductTotlePrice = rootView.findViewById(R.id.tvProductTotlePrice);
      if (tvProductTotlePrice == null) {
        break missingId;
      }

      id = R.id.tvTicketDesc;
      TextView tvTicketDesc = rootView.findViewById(R.id.tvTicketDesc);
      if (tvTicketDesc == null) {
        break missingId;
      }

      id = R.id.tvTicketTitle;
      TextView tvTicketTitle = rootView.findViewById(R.id.tvTicketTitle);
      if (tvTicketTitle == null) {
        break missingId;
      }

      // The root's type is checked only at this cast, after all children are found. A root that is
      // not a RelativeLayout therefore throws ClassCastException, but only when no child is
      // missing.
      return new ViewPayProductDetailBinding((RelativeLayout) rootView, arrow, couponBottomLine,
          couponIcon, discountAmount, liveTimeContainer, noCouponText, orderBuyNumberAdjustAdd,
          orderBuyNumberAdjustContainer, orderBuyNumberAdjustMinus, orderBuyNumberAdjustNumText,
          orderBuyNumberContainer, orderBuyNumberNumText, orderExpressContainer,
          orderExpressFeeFreeImage, orderExpressFeeText, orderExpressFeeTextContainer,
          orderExpressFeeUnit, orderTotalMoneyContainer, orderTotalMoneyContainerMoney,
          orderTotalMoneyContainerMoneyTitle, orderTotalMoneyText, procuctPriceTicketText,
          procuctPriceTypeSeperator, procuctPurchasePriceFreeImage, procuctPurchasePriceMoneyContainer,
          procuctPurchasePriceText, procuctPurchasePriceTicketContainer,
          procuctPurchasePriceTicketCountText, productNameText, productTotlePriceContainer,
          specialCoupon, specialCouponBottomLine, ticketContainer, tvPrice, tvProductTotlePrice,
          tvTicketDesc, tvTicketTitle);
    }
    // Converts the numeric id into its full resource name, in package:id/name form, so the message
    // shows which id was missing; an id unknown to these resources makes getResourceName throw
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // With order_express_fee_unit absent, the message reads "Missing required view with ID: "
    // followed by the resource name from the line above, ending in id/order_express_fee_unit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the activity_cartpay_pay layout into one object that holds a typed, non-null reference to
 * each view the code needs. Callers reach it through inflate, which inflates the layout and can
 * attach it to a parent, or through bind, which takes a root that is already inflated. bind looks
 * the views up one by one in a fixed order. At the first id that finds nothing it throws a
 * NullPointerException naming that id, so an instance exists only when every lookup succeeded. The
 * root must be a RelativeLayout, because it is cast before the instance is built, and every field
 * is final and set once in the private constructor.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.main.MainListView;
import com.lorrorex.courser.pay.view.MyOrderAddressItemView;

public final class ActivityCartpayPayBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object that was passed to bind,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under R.id.add_buyer_address_layout_container. This field and
   * addressInfoLayoutContainer are the only ones here whose id name differs from the field name,
   * and the exception text from bind shows the id name.
   */
  @NonNull
  public final LinearLayout addBuyerAddressLayoutContainer;

  /**
   * Typed as MyOrderAddressItemView, so the view under R.id.address_info_layout_container must be
   * that class or a subclass. Otherwise the assignment from findViewById in bind throws
   * ClassCastException instead of returning.
   */
  @NonNull
  public final MyOrderAddressItemView addressInfoLayoutContainer;

  @NonNull
  public final Button btPay;

  @NonNull
  public final CheckBox cbRead;

  @NonNull
  public final CheckBox cbRechargePay;

  @NonNull
  public final TextView couponIcon;

  @NonNull
  public final RelativeLayout defaultErrorView;

  @NonNull
  public final TextView discountAmount;

  @NonNull
  public final TextView expressFeeText;

  @NonNull
  public final CommonHeadBar headBar;

  @NonNull
  public final ImageView imageView2;

  /**
   * Declared as a plain View, so any view type under R.id.line satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llAlipayNote;

  @NonNull
  public final LinearLayout llAlipayTip;

  @NonNull
  public final LinearLayout llAntCreditPayTip;

  @NonNull
  public final LinearLayout llGoods;

  @NonNull
  public final LinearLayout llNeedToPay;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final LinearLayout llPayChannel;

  @NonNull
  public final LinearLayout llRecharge;

  @NonNull
  public final TextView noCoupon;

  /**
   * Typed as MainListView, so, as with the other custom types here, the layout must declare that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final MainListView payChannelList;

  @NonNull
  public final RelativeLayout specialCoupon;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAlipayButton;

  @NonNull
  public final TextView tvAlipayTip;

  @NonNull
  public final TextView tvAlipayTipTitle;

  @NonNull
  public final TextView tvBarBenefit;

  @NonNull
  public final TextView tvBarBenefitTitle;

  @NonNull
  public final TextView tvBarTotle;

  @NonNull
  public final TextView tvBenefit;

  @NonNull
  public final TextView tvBenefitTitle;

  @NonNull
  public final TextView tvNeedPayPrice;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvRechargeDesp;

  @NonNull
  public final TextView tvRechargeTitle;

  @NonNull
  public final TextView tvTotle;

  /**
   * Private, so the only way to get an instance is through bind, directly or via inflate, and bind
   * passes a non-null value for every argument. The parameters arrive in the order bind looks the
   * views up, and each is stored without further checks.
   */
  private ActivityCartpayPayBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addBuyerAddressLayoutContainer,
      @NonNull MyOrderAddressItemView addressInfoLayoutContainer, @NonNull Button btPay,
      @NonNull CheckBox cbRead, @NonNull CheckBox cbRechargePay, @NonNull TextView couponIcon,
      @NonNull RelativeLayout defaultErrorView, @NonNull TextView discountAmount,
      @NonNull TextView expressFeeText, @NonNull CommonHeadBar headBar,
      @NonNull ImageView imageView2, @NonNull View line, @NonNull LinearLayout llAlipayNote,
      @NonNull LinearLayout llAlipayTip, @NonNull LinearLayout llAntCreditPayTip,
      @NonNull LinearLayout llGoods, @NonNull LinearLayout llNeedToPay,
      @NonNull LinearLayout llPay, @NonNull LinearLayout llPayChannel,
      @NonNull LinearLayout llRecharge, @NonNull TextView noCoupon,
      @NonNull MainListView payChannelList, @NonNull RelativeLayout specialCoupon,
      @NonNull TextView textView7, @NonNull TextView textView9, @NonNull TextView tvAgreement,
      @NonNull TextView tvAlipayButton, @NonNull TextView tvAlipayTip,
      @NonNull TextView tvAlipayTipTitle, @NonNull TextView tvBarBenefit,
      @NonNull TextView tvBarBenefitTitle, @NonNull TextView tvBarTotle,
      @NonNull TextView tvBenefit, @NonNull TextView tvBenefitTitle,
      @NonNull TextView tvNeedPayPrice, @NonNull TextView tvNote, @NonNull TextView tvRechargeDesp,
      @NonNull TextView tvRechargeTitle, @NonNull TextView tvTotle) {
    this.rootView = rootView;
    this.addBuyerAddressLayoutContainer = addBuyerAddressLayoutContainer;
    this.addressInfoLayoutContainer = addressInfoLayoutContainer;
    this.btPay = btPay;
    this.cbRead = cbRead;
    this.cbRechargePay = cbRechargePay;
    this.couponIcon = couponIcon;
    this.defaultErrorView = defaultErrorView;
    this.discountAmount = discountAmount;
    this.expressFeeText = expressFeeText;
    this.headBar = headBar;
    this.imageView2 = imageView2;
    this.line = line;
    this.llAlipayNote = llAlipayNote;
    this.llAlipayTip = llAlipayTip;
    this.llAntCreditPayTip = llAntCreditPayTip;
    this.llGoods = llGoods;
    this.llNeedToPay = llNeedToPay;
    this.llPay = llPay;
    this.llPayChannel = llPayChannel;
    this.llRecharge = llRecharge;
    this.noCoupon = noCoupon;
    this.payChannelList = payChannelList;
    this.specialCoupon = specialCoupon;
    this.textView7 = textView7;
    this.textView9 = textView9;
    this.tvAgreement = tvAgreement;
    this.tvAlipayButton = tvAlipayButton;
    this.tvAlipayTip = tvAlipayTip;
    this.tvAlipayTipTitle = tvAlipayTipTitle;
    this.tvBarBenefit = tvBarBenefit;
    this.tvBarBenefitTitle = tvBarBenefitTitle;
    this.tvBarTotle = tvBarTotle;
    this.tvBenefit = tvBenefit;
    this.tvBenefitTitle = tvBenefitTitle;
    this.tvNeedPayPrice = tvNeedPayPrice;
    this.tvNote = tvNote;
    this.tvRechargeDesp = tvRechargeDesp;
    this.tvRechargeTitle = tvRechargeTitle;
    this.tvTotle = tvTotle;
  }

  /**
   * Returns the root given to bind. The narrowed RelativeLayout return type lets callers use it
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). The layout is inflated with no parent, so
   * nothing is attached and the caller decides where the root goes.
   */
  @NonNull
  public static ActivityCartpayPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since parent.addView is then called and
   * a null parent throws NullPointerException there.
   */
  @NonNull
  public static ActivityCartpayPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater.inflate, even when attaching, so the call returns the
    // layout's own root rather than the parent. Passing parent still lets the inflater build
    // layout params that match the parent's type.
    View root = inflater.inflate(R.layout.activity_cartpay_pay, parent, false);
    // Attachment is done by hand after inflation, so the view handed to bind is always the layout
    // root, whichever way attachToParent is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view surfaces here as bind's NullPointerException. If attachToParent was true, the
    // root has already been added to parent by then.
    return bind(root);
  }

  /**
   * Accepts a root from any source, including one inflated elsewhere, as long as it is a
   * RelativeLayout that holds every required id. findViewById searches the root itself and all of
   * its descendants.
   */
  @NonNull
  public static ActivityCartpayPayBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Any failed lookup jumps straight to the error code below with break missingId. Reaching the
    // return inside the block means every lookup found a view; falling out of it means id still
    // holds the one that failed.
    missingId: {
      // The lookup order decides which id is reported when several are missing. For example, if
      // both btPay and tvTotle are absent, the block breaks at btPay, so the message names only
      // btPay and the later ids are never checked.
      id = R.id.add_buyer_address_layout_container;
      LinearLayout addBuyerAddressLayoutContainer = rootView.findViewById(id);
      if (addBuyerAddressLayoutContainer == null) {
        break missingId;
      }

      id = R.id.address_info_layout_container;
      MyOrderAddressItemView addressInfoLayoutContainer = rootView.findViewById(id);
      if (addressInfoLayoutContainer == null) {
        break missingId;
      }

      id = R.id.btPay;
      Button btPay = rootView.findViewById(id);
      if (btPay == null) {
        break missingId;
      }

      id = R.id.cbRead;
      CheckBox cbRead = rootView.findViewById(id);
      if (cbRead == null) {
        break missingId;
      }

      id = R.id.cbRechargePay;
      CheckBox cbRechargePay = rootView.findViewById(id);
      if (cbRechargePay == null) {
        break missingId;
      }

      id = R.id.couponIcon;
      TextView couponIcon = rootView.findViewById(id);
      if (couponIcon == null) {
        break missingId;
      }

      id = R.id.defaultErrorView;
      RelativeLayout defaultErrorView = rootView.findViewById(id);
      if (defaultErrorView == null) {
        break missingId;
      }

      id = R.id.discountAmount;
      TextView discountAmount = rootView.findViewById(id);
      if (discountAmount == null) {
        break missingId;
      }

      id = R.id.expressFeeText;
      TextView expressFeeText = rootView.findViewById(id);
      if (expressFeeText == null) {
        break missingId;
      }

      id = R.id.headBar;
      CommonHeadBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llAlipayNote;
      LinearLayout llAlipayNote = rootView.findViewById(id);
      if (llAlipayNote == null) {
        break missingId;
      }

      id = R.id.llAlipayTip;
      LinearLayout llAlipayTip = rootView.findViewById(id);
      if (llAlipayTip == null) {
        break missingId;
      }

      id = R.id.llAntCreditPayTip;
      LinearLayout llAntCreditPayTip = rootView.findViewById(id);
      if (llAntCreditPayTip == null) {
        break missingId;
      }

      id = R.id.llGoods;
      LinearLayout llGoods = rootView.findViewById(id);
      if (llGoods == null) {
        break missingId;
      }

      id = R.id.llNeedToPay;
      LinearLayout llNeedToPay = rootView.findViewById(id);
      if (llNeedToPay == null) {
        break missingId;
      }

      id = R.id.llPay;
      LinearLayout llPay = rootView.findViewById(id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.llPayChannel;
      LinearLayout llPayChannel = rootView.findViewById(id);
      if (llPayChannel == null) {
        break missingId;
      }

      id = R.id.llRecharge;
      LinearLayout llRecharge = rootView.findViewById(id);
      if (llRecharge == null) {
        break missingId;
      }

      id = R.id.noCoupon;
      TextView noCoupon = rootView.findViewById(id);
      if (noCoupon == null) {
        break missingId;
      }

      id = R.id.payChannelList;
      MainListView payChannelList = rootView.findViewById(id);
      if (payChannelList == null) {
        break missingId;
      }

      id = R.id.specialCoupon;
      RelativeLayout specialCoupon = rootView.findViewById(id);
      if (specialCoupon == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvAlipayButton;
      TextView tvAlipayButton = rootView.findViewById(id);
      if (tvAlipayButton == null) {
        break missingId;
      }

      id = R.id.tvAlipayTip;
      TextView tvAlipayTip = rootView.findViewById(id);
      if (tvAlipayTip == null) {
        break missingId;
      }

      id = R.id.tvAlipayTipTitle;
      TextView tvAlipayTipTitle = rootView.findViewById(id);
      if (tvAlipayTipTitle == null) {
        break missingId;
      }

      id = R.id.tvBarBenefit;
      TextView tvBarBenefit = rootView.findViewById(id);
      if (tvBarBenefit == null) {
        break missingId;
      }

      id = R.id.tvBarBenefitTitle;
      TextView tvBarBenefitTitle = rootView.findViewById(id);
      if (tvBarBenefitTitle == null) {
        break missingId;
      }

      id = R.id.tvBarTotle;
      TextView tvBarTotle = rootView.findViewById(id);
      if (tvBarTotle == null) {
        break missingId;
      }

      id = R.id.tvBenefit;
      TextView tvBenefit = rootView.findViewById(id);
      if (tvBenefit == null) {
        break missingId;
      }

      id = R.id.tvBenefitTitle;
      TextView tvBenefitTitle = rootView.findViewById(id);
      if (tvBenefitTitle == null) {
        break missingId;
      }

      id = R.id.tvNeedPayPrice;
      TextView tvNeedPayPrice = rootView.findViewById(id);
      if (tvNeedPayPrice == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvRechargeDesp;
      TextView tvRechargeDesp = rootView.findViewById(id);
      if (tvRechargeDesp == null) {
        break missingId;
      }

      id = R.id.tvRechargeTitle;
      TextView tvRechargeTitle = rootView.findViewById(id);
      if (tvRechargeTitle == null) {
        break missingId;
      }

      id = R.id.tvTotle;
      TextView tvTotle = rootView.findViewById(id);
      if (tvTotle == null) {
        break missingId;
      }

      // The cast on rootView comes after all the lookups. A root that is not a RelativeLayout
      // therefore passes every lookup and only then fails, with ClassCastException rather than the
      // NullPointerException used for missing views.
      return new ActivityCartpayPayBinding((RelativeLayout) rootView,
          addBuyerAddressLayoutContainer, addressInfoLayoutContainer, btPay, cbRead, cbRechargePay,
          couponIcon, defaultErrorView, discountAmount, expressFeeText, headBar, imageView2, line,
          llAlipayNote, llAlipayTip, llAntCreditPayTip, llGoods, llNeedToPay, llPay, llPayChannel,
          llRecharge, noCoupon, payChannelList, specialCoupon, textView7, textView9, tvAgreement,
          tvAlipayButton, tvAlipayTip, tvAlipayTipTitle, tvBarBenefit, tvBarBenefitTitle,
          tvBarTotle, tvBenefit, tvBenefitTitle, tvNeedPayPrice, tvNote, tvRechargeDesp,
          tvRechargeTitle, tvTotle);
    }
    // getResourceName turns the numeric id back into its full name of the form package:type/entry;
    // for a missing btPay the name ends in :id/btPay. The local variable reuses the block label's
    // name, which Java allows because labels and locals live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps the @NonNull return of bind and of both
    // inflate methods true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

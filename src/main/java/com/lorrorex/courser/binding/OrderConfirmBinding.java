/*
 * Binds the activity_pay_orderconfirm layout to seventeen typed view fields, including the
 * project's own address, product and head bar views next to standard buttons, checkboxes and text
 * views. inflate builds the tree and passes its root to bind, which resolves each id in
 * declaration order and hands the results to the private constructor. The first id that cannot be
 * found ends the process with a NullPointerException carrying that id's resource name, so a
 * returned instance never has a null field. The layout root must be a RelativeLayout, because bind
 * casts it to that type.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.pay.view.MyOrderAddressItemView;
import com.lorrorex.courser.pay.view.MyOrderProductView;

import androidx.viewbinding.ViewBinding;

public final class OrderConfirmBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addBuyerAddressLayoutContainer;

  @NonNull
  public final MyOrderAddressItemView addressInfoLayoutContainer;

  @NonNull
  public final Button btPay;

  @NonNull
  public final CheckBox cbRead;

  @NonNull
  public final CheckBox cbRechargePay;

  @NonNull
  public final RelativeLayout defaultErrorView;

  @NonNull
  public final CommonHeadBar headBar;

  @NonNull
  public final ImageView imageView2;

  /**
   * Typed as a plain View, so only View members are available on it without a further cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final MyOrderProductView procuctInfoLayoutContainer;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvNeedPayPrice;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvRechargeDesp;

  @NonNull
  public final TextView tvRechargeTitle;

  /**
   * Arguments must stay in the same order as the call in bind. Six TextView parameters run back to
   * back, and there are two CheckBoxes and two RelativeLayouts, so a swapped pair would still
   * compile but store the wrong view in a field.
   */
  private OrderConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addBuyerAddressLayoutContainer,
      @NonNull MyOrderAddressItemView addressInfoLayoutContainer, @NonNull Button btPay,
      @NonNull CheckBox cbRead, @NonNull CheckBox cbRechargePay, @NonNull RelativeLayout defaultErrorView,
      @NonNull CommonHeadBar headBar, @NonNull ImageView imageView2, @NonNull View line,
      @NonNull MyOrderProductView procuctInfoLayoutContainer, @NonNull ScrollView scroll,
      @NonNull TextView textView9, @NonNull TextView tvAgreement, @NonNull TextView tvNeedPayPrice,
      @NonNull TextView tvNote, @NonNull TextView tvRechargeDesp, @NonNull TextView tvRechargeTitle) {
    this.rootView = rootView;
    this.addBuyerAddressLayoutContainer = addBuyerAddressLayoutContainer;
    this.addressInfoLayoutContainer = addressInfoLayoutContainer;
    this.btPay = btPay;
    this.cbRead = cbRead;
    this.cbRechargePay = cbRechargePay;
    this.defaultErrorView = defaultErrorView;
    this.headBar = headBar;
    this.imageView2 = imageView2;
    this.line = line;
    this.procuctInfoLayoutContainer = procuctInfoLayoutContainer;
    this.scroll = scroll;
    this.textView9 = textView9;
    this.tvAgreement = tvAgreement;
    this.tvNeedPayPrice = tvNeedPayPrice;
    this.tvNote = tvNote;
    this.tvRechargeDesp = tvRechargeDesp;
    this.tvRechargeTitle = tvRechargeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller is responsible for placing
    // getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout's root, which bind needs.
    // The parent still supplies layout params when it is non-null.
    View root = inflater.inflate(R.layout.activity_pay_orderconfirm, parent, false);
    if (attachToParent) {
      // Passing true with a null parent fails here, since addView is invoked on parent directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderConfirmBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so the error path after the block can name the view
    // that was missing.
    int id;
    // Every failed lookup breaks out of this block, skipping the constructor call and reaching the
    // exception at the end.
    missingId: {
      id = R.id.add_buyer_address_layout_container;
      // Layout ids in snake_case, such as add_buyer_address_layout_container, are matched to
      // camelCase local names and fields.
      LinearLayout addBuyerAddressLayoutContainer = rootView.findViewById(R.id.add_buyer_address_layout_container);
      if (addBuyerAddressLayoutContainer == null) {
        break missingId;
      }

      id = R.id.address_info_layout_container;
      // findViewById is generic, so the result is cast to MyOrderAddressItemView at this
      // assignment. A view of another class under this id raises ClassCastException here, not the
      // NullPointerException used for missing views.
      MyOrderAddressItemView addressInfoLayoutContainer = rootView.findViewById(R.id.address_info_layout_container);
      if (addressInfoLayoutContainer == null) {
        break missingId;
      }

      id = R.id.btPay;
      Button btPay = rootView.findViewById(R.id.btPay);
      if (btPay == null) {
        break missingId;
      }

      id = R.id.cbRead;
      CheckBox cbRead = rootView.findViewById(R.id.cbRead);
      if (cbRead == null) {
        break missingId;
      }

      id = R.id.cbRechargePay;
      CheckBox cbRechargePay = rootView.findViewById(R.id.cbRechargePay);
      if (cbRechargePay == null) {
        break missingId;
      }

      id = R.id.defaultErrorView;
      RelativeLayout defaultErrorView = rootView.findViewById(R.id.defaultErrorView);
      if (defaultErrorView == null) {
        break missingId;
      }

      id = R.id.headBar;
      CommonHeadBar headBar = rootView.findViewById(R.id.headBar);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(R.id.imageView2);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.procuct_info_layout_container;
      MyOrderProductView procuctInfoLayoutContainer = rootView.findViewById(R.id.procuct_info_layout_container);
      if (procuctInfoLayoutContainer == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = rootView.findViewById(R.id.scroll);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(R.id.textView9);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = rootView.findViewById(R.id.tvAgreement);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvNeedPayPrice;
      TextView tvNeedPayPrice = rootView.findViewById(R.id.tvNeedPayPrice);
      if (tvNeedPayPrice == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = rootView.findViewById(R.id.tvNote);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvRechargeDesp;
      TextView tvRechargeDesp = rootView.findViewById(R.id.tvRechargeDesp);
      if (tvRechargeDesp == null) {
        break missingId;
      }

      id = R.id.tvRechargeTitle;
      TextView tvRechargeTitle = rootView.findViewById(R.id.tvRechargeTitle);
      if (tvRechargeTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null values; the root cast happens
      // here, after the checks.
      return new OrderConfirmBinding((RelativeLayout) rootView, addBuyerAddressLayoutContainer,
          addressInfoLayoutContainer, btPay, cbRead, cbRechargePay, defaultErrorView, headBar,
          imageView2, line, procuctInfoLayoutContainer, scroll, textView9, tvAgreement,
          tvNeedPayPrice, tvNote, tvRechargeDesp, tvRechargeTitle);
    }
    // Example: if tvNote is the first id not found, id equals R.id.tvNote, and the message ends
    // with that id's "package:type/entry" resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

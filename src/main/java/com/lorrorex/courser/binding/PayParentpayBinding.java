/*
 * Gives typed access to the buttons, header views, QR image, title bar and amount texts of the
 * activity_pay_parentpay layout. Either inflate overload builds the tree and passes the root to
 * bind, which finds each child by id in a fixed order and throws at the first one missing. Only a
 * complete set reaches the private constructor, so each field is assigned once and non-null. The
 * root is exposed twice, through getRoot and through rootLinear, both of which refer to the same
 * LinearLayout.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.share.PageTitleBar;

public final class PayParentpayBinding implements ViewBinding {

  /**
   * Returned by getRoot; holds the same LinearLayout as rootLinear because bind passes its
   * argument into both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPaySuccess;

  @NonNull
  public final Button btnSharePayPlat;

  @NonNull
  public final ImageView headbarLeftBtn;

  @NonNull
  public final TextView headbarTitle;

  @NonNull
  public final RelativeLayout headerBar;

  @NonNull
  public final LinearLayout headerBarLeft;

  @NonNull
  public final SimpleDraweeView ivQrCode;

  /**
   * Filled by casting the root rather than by an id lookup, so it always equals rootView.
   */
  @NonNull
  public final LinearLayout rootLinear;

  @NonNull
  public final PageTitleBar pageTitleBar;

  @NonNull
  public final TextView tvPayMoneyCount;

  @NonNull
  public final TextView tvPayPlatDesc;

  private PayParentpayBinding(@NonNull LinearLayout rootView, @NonNull Button btnPaySuccess,
      @NonNull Button btnSharePayPlat, @NonNull ImageView headbarLeftBtn,
      @NonNull TextView headbarTitle, @NonNull RelativeLayout headerBar,
      @NonNull LinearLayout headerBarLeft, @NonNull SimpleDraweeView ivQrCode,
      @NonNull LinearLayout rootLinear, @NonNull PageTitleBar pageTitleBar,
      @NonNull TextView tvPayMoneyCount, @NonNull TextView tvPayPlatDesc) {
    this.rootView = rootView;
    this.btnPaySuccess = btnPaySuccess;
    this.btnSharePayPlat = btnSharePayPlat;
    this.headbarLeftBtn = headbarLeftBtn;
    this.headbarTitle = headbarTitle;
    this.headerBar = headerBar;
    this.headerBarLeft = headerBarLeft;
    this.ivQrCode = ivQrCode;
    this.rootLinear = rootLinear;
    this.pageTitleBar = pageTitleBar;
    this.tvPayMoneyCount = tvPayMoneyCount;
    this.tvPayPlatDesc = tvPayPlatDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayParentpayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; the root is added to the parent afterward, so bind
   * receives the layout root. The parent is still passed so the root gets layout params generated
   * by it. A true attachToParent with a null parent throws at addView.
   */
  @NonNull
  public static PayParentpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_parentpay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayParentpayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it holds the failed id: if the two buttons
    // and headbar_left_btn are found but headbar_title is not, the message names
    // R.id.headbar_title and the later views are not checked.
    missingId: {
      id = R.id.btn_pay_success;
      Button btnPaySuccess = rootView.findViewById(id);
      if (btnPaySuccess == null) {
        break missingId;
      }

      id = R.id.btn_share_pay_plat;
      Button btnSharePayPlat = rootView.findViewById(id);
      if (btnSharePayPlat == null) {
        break missingId;
      }

      id = R.id.headbar_left_btn;
      ImageView headbarLeftBtn = rootView.findViewById(id);
      if (headbarLeftBtn == null) {
        break missingId;
      }

      id = R.id.headbar_title;
      TextView headbarTitle = rootView.findViewById(id);
      if (headbarTitle == null) {
        break missingId;
      }

      id = R.id.header_bar;
      RelativeLayout headerBar = rootView.findViewById(id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.header_bar_left;
      LinearLayout headerBarLeft = rootView.findViewById(id);
      if (headerBarLeft == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      SimpleDraweeView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      // A cast, not a lookup, so id keeps R.id.iv_qr_code here; a root that is not a LinearLayout
      // throws ClassCastException on this line rather than reaching the missing-view message.
      LinearLayout rootLinear = (LinearLayout) rootView;

      id = R.id.page_title_bar;
      PageTitleBar pageTitleBar = rootView.findViewById(id);
      if (pageTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_pay_money_count;
      TextView tvPayMoneyCount = rootView.findViewById(id);
      if (tvPayMoneyCount == null) {
        break missingId;
      }

      id = R.id.tv_pay_plat_desc;
      TextView tvPayPlatDesc = rootView.findViewById(id);
      if (tvPayPlatDesc == null) {
        break missingId;
      }

      // Only reached when all ten lookups succeeded; the root goes in twice, as rootView and as
      // rootLinear.
      return new PayParentpayBinding((LinearLayout) rootView, btnPaySuccess, btnSharePayPlat,
          headbarLeftBtn, headbarTitle, headerBar, headerBarLeft, ivQrCode, rootLinear,
          pageTitleBar, tvPayMoneyCount, tvPayPlatDesc);
    }
    // Reached only through a break; getResourceName turns the failed id into package:type/name so
    // the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_pay_pay layout, rooted in a RelativeLayout, to twenty-six typed public
 * fields. inflate builds the tree and calls bind, which looks up every id in the same order as the
 * fields are declared and stops at the first absent one. The private constructor runs only when
 * all lookups succeed, so each returned binding has no null view. The instance holds view
 * references and no other state.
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
import com.lorrorex.courser.pay.view.MyOrderProductView;

public final class ActivityPayPayBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a RelativeLayout, the same type bind casts the root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, this is final, set only by the constructor, and non-null in any
   * instance bind returns.
   */
  @NonNull
  public final LinearLayout addBuyerAddressLayoutContainer;

  @NonNull
  public final MyOrderAddressItemView addressInfoLayoutContainer;

  /**
   * Each field is paired in bind with the id made of the same words, such as btPay with
   * R.id.btPay, or procuctInfoLayoutContainer with procuct_info_layout_container.
   */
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
   * Typed as plain View, so any view with this id is accepted. Typed fields instead fail with a
   * ClassCastException when their id names a view of another class.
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
  public final LinearLayout llNeedToPay;

  @NonNull
  public final LinearLayout llPayChannel;

  @NonNull
  public final LinearLayout llRecharge;

  @NonNull
  public final MainListView payChannelList;

  @NonNull
  public final MyOrderProductView procuctInfoLayoutContainer;

  /**
   * textView9 and imageView2 are required like any other view, so dropping either id from the
   * layout makes bind throw.
   */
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
  public final TextView tvNeedPayPrice;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvRechargeDesp;

  @NonNull
  public final TextView tvRechargeTitle;

  /**
   * Takes twenty-seven positional parameters, nine of them TextView, seven LinearLayout and two
   * CheckBox. Swapping two of the same type still compiles but wires the wrong view, so the order
   * must match the call in bind.
   */
  private ActivityPayPayBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addBuyerAddressLayoutContainer,
      @NonNull MyOrderAddressItemView addressInfoLayoutContainer, @NonNull Button btPay,
      @NonNull CheckBox cbRead, @NonNull CheckBox cbRechargePay,
      @NonNull RelativeLayout defaultErrorView, @NonNull CommonHeadBar headBar,
      @NonNull ImageView imageView2, @NonNull View line, @NonNull LinearLayout llAlipayNote,
      @NonNull LinearLayout llAlipayTip, @NonNull LinearLayout llAntCreditPayTip,
      @NonNull LinearLayout llNeedToPay, @NonNull LinearLayout llPayChannel,
      @NonNull LinearLayout llRecharge, @NonNull MainListView payChannelList,
      @NonNull MyOrderProductView procuctInfoLayoutContainer, @NonNull TextView textView9,
      @NonNull TextView tvAgreement, @NonNull TextView tvAlipayButton, @NonNull TextView tvAlipayTip,
      @NonNull TextView tvAlipayTipTitle, @NonNull TextView tvNeedPayPrice, @NonNull TextView tvNote,
      @NonNull TextView tvRechargeDesp, @NonNull TextView tvRechargeTitle) {
    // These are plain assignments with no checks; the non-null guarantee comes entirely from bind
    // having tested each argument first.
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
    this.llAlipayNote = llAlipayNote;
    this.llAlipayTip = llAlipayTip;
    this.llAntCreditPayTip = llAntCreditPayTip;
    this.llNeedToPay = llNeedToPay;
    this.llPayChannel = llPayChannel;
    this.llRecharge = llRecharge;
    this.payChannelList = payChannelList;
    this.procuctInfoLayoutContainer = procuctInfoLayoutContainer;
    this.textView9 = textView9;
    this.tvAgreement = tvAgreement;
    this.tvAlipayButton = tvAlipayButton;
    this.tvAlipayTip = tvAlipayTip;
    this.tvAlipayTipTitle = tvAlipayTipTitle;
    this.tvNeedPayPrice = tvNeedPayPrice;
    this.tvNote = tvNote;
    this.tvRechargeDesp = tvRechargeDesp;
    this.tvRechargeTitle = tvRechargeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root reference, the same object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityPayPayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root has no container layout params until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step, so the View returned here is always this layout's root,
    // which bind requires.
    View root = inflater.inflate(R.layout.activity_pay_pay, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, before any lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayPayBinding bind(@NonNull View rootView) {
    // Finds each required view in turn; the first one missing is reported by its resource name.
    int id;
    // Each check assigns id first; a break leaves id on the failed lookup, and the remaining
    // checks are skipped.
    missingId: {
      id = R.id.add_buyer_address_layout_container;
      // findViewById searches the root and its descendants, so each id may sit at any depth; if an
      // id occurs more than once, the first match found is bound.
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

      id = R.id.defaultErrorView;
      RelativeLayout defaultErrorView = rootView.findViewById(id);
      if (defaultErrorView == null) {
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

      id = R.id.llNeedToPay;
      LinearLayout llNeedToPay = rootView.findViewById(id);
      if (llNeedToPay == null) {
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

      id = R.id.payChannelList;
      MainListView payChannelList = rootView.findViewById(id);
      if (payChannelList == null) {
        break missingId;
      }

      id = R.id.procuct_info_layout_container;
      MyOrderProductView procuctInfoLayoutContainer = rootView.findViewById(id);
      if (procuctInfoLayoutContainer == null) {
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

      // Runs only after all twenty-six lookups succeed; the cast then requires the root itself to
      // be a RelativeLayout, or it throws ClassCastException.
      return new ActivityPayPayBinding((RelativeLayout) rootView, addBuyerAddressLayoutContainer,
          addressInfoLayoutContainer, btPay, cbRead, cbRechargePay, defaultErrorView, headBar,
          imageView2, line, llAlipayNote, llAlipayTip, llAntCreditPayTip, llNeedToPay, llPayChannel,
          llRecharge, payChannelList, procuctInfoLayoutContainer, textView9, tvAgreement,
          tvAlipayButton, tvAlipayTip, tvAlipayTipTitle, tvNeedPayPrice, tvNote, tvRechargeDesp,
          tvRechargeTitle);
    }
    // For example, if cbRead and tvNote were both absent, the cbRead check breaks first, so id
    // holds R.id.cbRead and the message ends with id/cbRead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers catching other exception types will not
    // intercept a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

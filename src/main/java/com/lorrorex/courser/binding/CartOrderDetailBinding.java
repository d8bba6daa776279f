/*
 * Turns the order-detail layout into an object holding 32 typed view references plus its root, so
 * callers reach each widget through a field instead of repeated lookups. Callers either call
 * inflate, which builds the tree from R.layout.activity_cart_orderdetail and then hands it to
 * bind, or call bind directly on a view tree they already have. bind looks up every required id in
 * a fixed order. It constructs the object only once all of them are present, and otherwise throws
 * naming the first missing id. Every field is final, so nothing is reassigned after construction.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;

public final class CartOrderDetailBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, kept under its RelativeLayout type; getRoot returns
   * it, and each public field below was found by searching this view's tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is non-null by construction, because bind refuses to build the object while
   * any lookup returns null, so callers may use them without null checks.
   */
  @NonNull
  public final Button btCancelOrder;

  @NonNull
  public final Button btExpress;

  @NonNull
  public final Button btPay;

  @NonNull
  public final Button btRefund;

  @NonNull
  public final CheckBox cbRead;

  @NonNull
  public final RelativeLayout defaultErrorView;

  @NonNull
  public final CommonHeadBar headBar;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llAddr;

  @NonNull
  public final LinearLayout llExp;

  @NonNull
  public final LinearLayout llGoods;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final LinearLayout llbar;

  @NonNull
  public final TextView specialDiscountAmount;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvBenefit;

  @NonNull
  public final TextView tvCrt;

  @NonNull
  public final TextView tvCut;

  @NonNull
  public final TextView tvExTime;

  @NonNull
  public final TextView tvExpressPrice;

  @NonNull
  public final TextView tvFeb;

  @NonNull
  public final TextView tvFep;

  @NonNull
  public final TextView tvNam;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvOid;

  @NonNull
  public final TextView tvPap;

  @NonNull
  public final TextView tvPat;

  @NonNull
  public final TextView tvPho;

  @NonNull
  public final TextView tvPri;

  @NonNull
  public final TextView tvTotle;

  /**
   * Bound from the id tvstatus, whose case differs from the field name; renaming either the field
   * or the layout id means the lookup in bind must be kept in step by hand.
   */
  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so in the shown code only bind creates instances, and it passes views only after
   * every lookup succeeded. Arguments are matched to fields by position, and many parameters share
   * the TextView type, so a swapped pair would still compile.
   */
  private CartOrderDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button btCancelOrder,
      @NonNull Button btExpress, @NonNull Button btPay, @NonNull Button btRefund,
      @NonNull CheckBox cbRead, @NonNull RelativeLayout defaultErrorView,
      @NonNull CommonHeadBar headBar, @NonNull View line, @NonNull LinearLayout llAddr,
      @NonNull LinearLayout llExp, @NonNull LinearLayout llGoods, @NonNull LinearLayout llNote,
      @NonNull LinearLayout llbar, @NonNull TextView specialDiscountAmount, @NonNull TextView tvAdd,
      @NonNull TextView tvAgreement, @NonNull TextView tvBenefit, @NonNull TextView tvCrt,
      @NonNull TextView tvCut, @NonNull TextView tvExTime, @NonNull TextView tvExpressPrice,
      @NonNull TextView tvFeb, @NonNull TextView tvFep, @NonNull TextView tvNam,
      @NonNull TextView tvNote, @NonNull TextView tvOid, @NonNull TextView tvPap,
      @NonNull TextView tvPat, @NonNull TextView tvPho, @NonNull TextView tvPri,
      @NonNull TextView tvTotle, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btCancelOrder = btCancelOrder;
    this.btExpress = btExpress;
    this.btPay = btPay;
    this.btRefund = btRefund;
    this.cbRead = cbRead;
    this.defaultErrorView = defaultErrorView;
    this.headBar = headBar;
    this.line = line;
    this.llAddr = llAddr;
    this.llExp = llExp;
    this.llGoods = llGoods;
    this.llNote = llNote;
    this.llbar = llbar;
    this.specialDiscountAmount = specialDiscountAmount;
    this.tvAdd = tvAdd;
    this.tvAgreement = tvAgreement;
    this.tvBenefit = tvBenefit;
    this.tvCrt = tvCrt;
    this.tvCut = tvCut;
    this.tvExTime = tvExTime;
    this.tvExpressPrice = tvExpressPrice;
    this.tvFeb = tvFeb;
    this.tvFep = tvFep;
    this.tvNam = tvNam;
    this.tvNote = tvNote;
    this.tvOid = tvOid;
    this.tvPap = tvPap;
    this.tvPat = tvPat;
    this.tvPho = tvPho;
    this.tvPri = tvPri;
    this.tvTotle = tvTotle;
    this.tvStatus = tvStatus;
  }

  /**
   * Narrows the interface's View return type to RelativeLayout, so callers get the layout type
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no parent-built layout params; the
   * caller attaches the result itself, for example via getRoot.
   */
  @NonNull
  public static CartOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws NullPointerException.
   */
  @NonNull
  public static CartOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent, while leaving the attach decision to the check below, so the returned root
    // is the inflated layout itself and not the parent.
    View root = inflater.inflate(R.layout.activity_cart_orderdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing view throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Looks up each required view by id beneath rootView and returns a new binding, or throws
   * NullPointerException naming the first id that findViewById cannot resolve; rootView must also
   * be a RelativeLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static CartOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // id is declared outside the block so that the code after it can still read the last id tried
    // when a break jumps out.
    missingId: {
      // Lookups run in field order, and that order decides which id gets reported: if
      // btCancelOrder and btExpress exist but btPay and btRefund are both absent, id holds
      // R.id.btPay at the break and only btPay is named.
      id = R.id.btCancelOrder;
      Button btCancelOrder = rootView.findViewById(id);
      if (btCancelOrder == null) {
        break missingId;
      }

      id = R.id.btExpress;
      Button btExpress = rootView.findViewById(id);
      if (btExpress == null) {
        break missingId;
      }

      id = R.id.btPay;
      Button btPay = rootView.findViewById(id);
      if (btPay == null) {
        break missingId;
      }

      id = R.id.btRefund;
      Button btRefund = rootView.findViewById(id);
      if (btRefund == null) {
        break missingId;
      }

      id = R.id.cbRead;
      CheckBox cbRead = rootView.findViewById(id);
      if (cbRead == null) {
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

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llAddr;
      LinearLayout llAddr = rootView.findViewById(id);
      if (llAddr == null) {
        break missingId;
      }

      id = R.id.llExp;
      LinearLayout llExp = rootView.findViewById(id);
      if (llExp == null) {
        break missingId;
      }

      id = R.id.llGoods;
      LinearLayout llGoods = rootView.findViewById(id);
      if (llGoods == null) {
        break missingId;
      }

      id = R.id.llNote;
      LinearLayout llNote = rootView.findViewById(id);
      if (llNote == null) {
        break missingId;
      }

      id = R.id.llbar;
      LinearLayout llbar = rootView.findViewById(id);
      if (llbar == null) {
        break missingId;
      }

      id = R.id.specialDiscountAmount;
      TextView specialDiscountAmount = rootView.findViewById(id);
      if (specialDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvBenefit;
      TextView tvBenefit = rootView.findViewById(id);
      if (tvBenefit == null) {
        break missingId;
      }

      id = R.id.tvCrt;
      TextView tvCrt = rootView.findViewById(id);
      if (tvCrt == null) {
        break missingId;
      }

      id = R.id.tvCut;
      TextView tvCut = rootView.findViewById(id);
      if (tvCut == null) {
        break missingId;
      }

      id = R.id.tvExTime;
      TextView tvExTime = rootView.findViewById(id);
      if (tvExTime == null) {
        break missingId;
      }

      id = R.id.tvExpressPrice;
      TextView tvExpressPrice = rootView.findViewById(id);
      if (tvExpressPrice == null) {
        break missingId;
      }

      id = R.id.tvFeb;
      TextView tvFeb = rootView.findViewById(id);
      if (tvFeb == null) {
        break missingId;
      }

      id = R.id.tvFep;
      TextView tvFep = rootView.findViewById(id);
      if (tvFep == null) {
        break missingId;
      }

      id = R.id.tvNam;
      TextView tvNam = rootView.findViewById(id);
      if (tvNam == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvOid;
      TextView tvOid = rootView.findViewById(id);
      if (tvOid == null) {
        break missingId;
      }

      id = R.id.tvPap;
      TextView tvPap = rootView.findViewById(id);
      if (tvPap == null) {
        break missingId;
      }

      id = R.id.tvPat;
      TextView tvPat = rootView.findViewById(id);
      if (tvPat == null) {
        break missingId;
      }

      id = R.id.tvPho;
      TextView tvPho = rootView.findViewById(id);
      if (tvPho == null) {
        break missingId;
      }

      id = R.id.tvPri;
      TextView tvPri = rootView.findViewById(id);
      if (tvPri == null) {
        break missingId;
      }

      id = R.id.tvTotle;
      TextView tvTotle = rootView.findViewById(id);
      if (tvTotle == null) {
        break missingId;
      }

      id = R.id.tvstatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all 32 lookups returned non-null views; the cast assumes the inflated
      // root element is a RelativeLayout.
      return new CartOrderDetailBinding((RelativeLayout) rootView, btCancelOrder, btExpress, btPay,
          btRefund, cbRead, defaultErrorView, headBar, line, llAddr, llExp, llGoods, llNote, llbar,
          specialDiscountAmount, tvAdd, tvAgreement, tvBenefit, tvCrt, tvCut, tvExTime,
          tvExpressPrice, tvFeb, tvFep, tvNam, tvNote, tvOid, tvPap, tvPat, tvPho, tvPri, tvTotle,
          tvStatus);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name, so the
    // message reads like …:id/btPay rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The block has no normal exit other than the return, so this line runs only after a break;
    // the exception type is NullPointerException even though nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to a coupon item layout: a ConstraintLayout root and eleven child views,
 * including text views, a CheckBox, an ImageView and nested ConstraintLayouts. Both inflate
 * methods create the layout and then call bind. bind resolves each child by ID in a fixed order
 * and calls the private constructor only after every lookup succeeds. Fields are final, so an
 * instance keeps pointing at the same views for its whole life.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class CouponItemBinding implements ViewBinding {

  /**
   * Private and exposed only through getRoot; it is the very view handed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView couponDescription;

  @NonNull
  public final TextView couponName;

  @NonNull
  public final TextView discountAmount;

  @NonNull
  public final ConstraintLayout discountContainer;

  @NonNull
  public final CheckBox selectedCheckBox;

  @NonNull
  public final ConstraintLayout leftContainer;

  @NonNull
  public final TextView moneyTag;

  @NonNull
  public final TextView remark;

  @NonNull
  public final ImageView remarkTag;

  @NonNull
  public final TextView validPeriod;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private CouponItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout cardLayout,
      @NonNull TextView couponDescription, @NonNull TextView couponName, @NonNull TextView discountAmount,
      @NonNull ConstraintLayout discountContainer, @NonNull CheckBox selectedCheckBox,
      @NonNull ConstraintLayout leftContainer, @NonNull TextView moneyTag, @NonNull TextView remark,
      @NonNull ImageView remarkTag, @NonNull TextView validPeriod) {
    this.rootLayout = rootLayout;
    this.cardLayout = cardLayout;
    this.couponDescription = couponDescription;
    this.couponName = couponName;
    this.discountAmount = discountAmount;
    this.discountContainer = discountContainer;
    this.selectedCheckBox = selectedCheckBox;
    this.leftContainer = leftContainer;
    this.moneyTag = moneyTag;
    this.remark = remark;
    this.remarkTag = remarkTag;
    this.validPeriod = validPeriod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * With a null parent the inflater does not turn the root element's layout attributes into layout
   * params, so whoever attaches the view must supply them.
   */
  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to
    // parent while leaving attachment to the addView step, which runs only when attachToParent is
    // true; that case therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponItemBinding bind(@NonNull View rootView) {
    // Looks up every required child view and throws if one of them is missing.
    int id;
    // id is set before each lookup so that after a break it still holds the ID that failed.
    // Because lookups stop at the first failure, only one view is reported: if both remark and
    // validPeriod are absent, the message names remark.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cardLayout = rootView.findViewById(R.id.cl);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.couponDescription;
      TextView couponDescription = rootView.findViewById(R.id.couponDescription);
      if (couponDescription == null) {
        break missingId;
      }

      id = R.id.couponName;
      TextView couponName = rootView.findViewById(R.id.couponName);
      if (couponName == null) {
        break missingId;
      }

      id = R.id.discountAmount;
      TextView discountAmount = rootView.findViewById(R.id.discountAmount);
      if (discountAmount == null) {
        break missingId;
      }

      id = R.id.discountContain;
      ConstraintLayout discountContainer = rootView.findViewById(R.id.discountContain);
      if (discountContainer == null) {
        break missingId;
      }

      id = R.id.isSelected;
      CheckBox selectedCheckBox = rootView.findViewById(R.id.isSelected);
      if (selectedCheckBox == null) {
        break missingId;
      }

      id = R.id.left;
      ConstraintLayout leftContainer = rootView.findViewById(R.id.left);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.moneyTag;
      TextView moneyTag = rootView.findViewById(R.id.moneyTag);
      if (moneyTag == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = rootView.findViewById(R.id.remark);
      if (remark == null) {
        break missingId;
      }

      id = R.id.remark_tag;
      ImageView remarkTag = rootView.findViewById(R.id.remark_tag);
      if (remarkTag == null) {
        break missingId;
      }

      id = R.id.validPeriod;
      TextView validPeriod = rootView.findViewById(R.id.validPeriod);
      if (validPeriod == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new CouponItemBinding((ConstraintLayout) rootView, cardLayout, couponDescription,
          couponName, discountAmount, discountContainer, selectedCheckBox, leftContainer, moneyTag,
          remark, remarkTag, validPeriod);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable; only a break above leads here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

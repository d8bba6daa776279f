/*
 * Keeps typed references to the views of one coupon list item so callers can reach them without
 * their own findViewById calls. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each required child by id, then either builds the holder or throws an error
 * naming the first id it could not find. The root must be a LinearLayout, and the container field
 * points to that same root object.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class MyCouponsListItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView imgCircle;

  @androidx.annotation.NonNull
  public final ImageView ivCircleTwo;

  @androidx.annotation.NonNull
  public final ImageView ivCouponStatus;

  @androidx.annotation.NonNull
  public final RelativeLayout llbg;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of looking up
   * a child.
   */
  @androidx.annotation.NonNull
  public final LinearLayout container;

  @androidx.annotation.NonNull
  public final CheckBox switchShow;

  @androidx.annotation.NonNull
  public final TextView tvAct;

  @androidx.annotation.NonNull
  public final TextView tvDesc;

  @androidx.annotation.NonNull
  public final TextView tvName;

  @androidx.annotation.NonNull
  public final TextView tvTime;

  @androidx.annotation.NonNull
  public final TextView tvTitleDesc;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every view was found.
   */
  private MyCouponsListItemBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ImageView imgCircle, @androidx.annotation.NonNull ImageView ivCircleTwo,
      @androidx.annotation.NonNull ImageView ivCouponStatus,
      @androidx.annotation.NonNull RelativeLayout llbg, @androidx.annotation.NonNull LinearLayout container,
      @androidx.annotation.NonNull CheckBox switchShow, @androidx.annotation.NonNull TextView tvAct,
      @androidx.annotation.NonNull TextView tvDesc, @androidx.annotation.NonNull TextView tvName,
      @androidx.annotation.NonNull TextView tvTime, @androidx.annotation.NonNull TextView tvTitleDesc) {
    this.rootView = rootView;
    this.imgCircle = imgCircle;
    this.ivCircleTwo = ivCircleTwo;
    this.ivCouponStatus = ivCouponStatus;
    this.llbg = llbg;
    this.container = container;
    this.switchShow = switchShow;
    this.tvAct = tvAct;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTitleDesc = tvTitleDesc;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static MyCouponsListItemBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static MyCouponsListItemBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next step, so bind gets the same root whether or not it is attached.
    View root = inflater.inflate(R.layout.view_my_couponslist_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static MyCouponsListItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing view breaks out with its id, which is named in the error.
    int id;
    // Each lookup sets id before searching. On a break, id holds the id that was not found, and
    // the remaining views are not searched.
    missingId: {
      id = R.id.imgCircle;
      ImageView imgCircle = rootView.findViewById(id);
      if (imgCircle == null) {
        break missingId;
      }

      id = R.id.iv_circle_two;
      ImageView ivCircleTwo = rootView.findViewById(id);
      if (ivCircleTwo == null) {
        break missingId;
      }

      id = R.id.iv_coupon_status;
      ImageView ivCouponStatus = rootView.findViewById(id);
      if (ivCouponStatus == null) {
        break missingId;
      }

      id = R.id.llbg;
      RelativeLayout llbg = rootView.findViewById(id);
      if (llbg == null) {
        break missingId;
      }

      // There is no lookup here because the container is the root itself, cast to LinearLayout. A
      // root of any other type throws ClassCastException instead of the missing-view error.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.switchShow;
      CheckBox switchShow = rootView.findViewById(id);
      if (switchShow == null) {
        break missingId;
      }

      id = R.id.tvAct;
      TextView tvAct = rootView.findViewById(id);
      if (tvAct == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title_desc;
      TextView tvTitleDesc = rootView.findViewById(id);
      if (tvTitleDesc == null) {
        break missingId;
      }

      return new MyCouponsListItemBinding((LinearLayout) rootView, imgCircle, ivCircleTwo,
          ivCouponStatus, llbg, container, switchShow, tvAct, tvDesc, tvName, tvTime, tvTitleDesc);
    }
    // getResourceName returns the full package:type/entry name. For example, a missing tvAct gives
    // a name ending in id/tvAct. An id the resources do not know would make this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

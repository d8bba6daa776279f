/*
 * Gives typed access to the six child views of the view_main_title_layout layout under a
 * RelativeLayout root. These are a SimpleDraweeView image, a plain ImageView, a ConstraintLayout,
 * a BadgeLinearLayout and two TextViews. inflate builds the tree and bind resolves each child by
 * id in a fixed order. bind constructs the holder only if all six are present, and otherwise
 * throws NullPointerException naming the first absent id. The order of the lookups differs from
 * the order of the constructor parameters, so lookup order decides which id an error reports.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.badgeview.BadgeLinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ViewMainTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivSign;

  @NonNull
  public final ImageView ivSignRed;

  @NonNull
  public final BadgeLinearLayout singIn;

  @NonNull
  public final ConstraintLayout signInLayout;

  @NonNull
  public final TextView tvMaintitleGrade;

  @NonNull
  public final TextView tvMaintitleSearch;

  private ViewMainTitleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivSign, @NonNull ImageView ivSignRed,
      @NonNull BadgeLinearLayout singIn, @NonNull ConstraintLayout signInLayout,
      @NonNull TextView tvMaintitleGrade, @NonNull TextView tvMaintitleSearch) {
    this.rootView = rootView;
    this.ivSign = ivSign;
    this.ivSignRed = ivSignRed;
    this.singIn = singIn;
    this.signInLayout = signInLayout;
    this.tvMaintitleGrade = tvMaintitleGrade;
    this.tvMaintitleSearch = tvMaintitleSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false a parent only supplies layout params. The view is added to it below
    // when attachToParent is true, and a null parent at that point throws NullPointerException.
    View root = inflater.inflate(R.layout.view_main_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainTitleLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_sign;
      SimpleDraweeView ivSign = rootView.findViewById(id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.iv_sign_red;
      ImageView ivSignRed = rootView.findViewById(id);
      if (ivSignRed == null) {
        break missingId;
      }

      // signInCL is looked up before singIn even though the constructor takes singIn first. If
      // both are missing, the error therefore reports signInCL.
      id = R.id.signInCL;
      ConstraintLayout singInLayout = rootView.findViewById(id);
      if (singInLayout == null) {
        break missingId;
      }

      id = R.id.singIn;
      BadgeLinearLayout singIn = rootView.findViewById(id);
      if (singIn == null) {
        break missingId;
      }

      id = R.id.tv_maintitle_grade;
      TextView tvMaintitleGrade = rootView.findViewById(id);
      if (tvMaintitleGrade == null) {
        break missingId;
      }

      id = R.id.tv_maintitle_search;
      TextView tvMaintitleSearch = rootView.findViewById(id);
      if (tvMaintitleSearch == null) {
        break missingId;
      }

      // The arguments follow the constructor order, with singIn before singInLayout. The local
      // singInLayout fills the signInLayout field. The root is cast, so a non-RelativeLayout root
      // throws ClassCastException here.
      return new ViewMainTitleLayoutBinding((RelativeLayout) rootView, ivSign, ivSignRed, singIn,
          singInLayout, tvMaintitleGrade, tvMaintitleSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

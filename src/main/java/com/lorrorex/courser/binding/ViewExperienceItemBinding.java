/*
 * Binds the view_experience_item layout, whose RelativeLayout root also fills the containerLayout
 * field. inflate creates the tree and delegates to bind. bind casts the root first, then finds the
 * title, llView, two LinearLayouts and a GoodsDescribeLabelView by ID in order, throwing a
 * NullPointerException that names the first ID not found. Every field is therefore non-null on any
 * instance.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.goodslist.GoodsDescribeLabelView;

import androidx.viewbinding.ViewBinding;

public final class ViewExperienceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final LorrorexTitle title;

  @NonNull
  public final View llView;

  @NonNull
  public final LinearLayout videoShopLayout;

  @NonNull
  public final LinearLayout teacherLayout;

  @NonNull
  public final GoodsDescribeLabelView describeLabel;

  private ViewExperienceItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerLayout, @NonNull LorrorexTitle title, @NonNull View llView,
      @NonNull LinearLayout videoShopLayout, @NonNull LinearLayout teacherLayout,
      @NonNull GoodsDescribeLabelView describeLabel) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.title = title;
    this.llView = llView;
    this.videoShopLayout = videoShopLayout;
    this.teacherLayout = teacherLayout;
    this.describeLabel = describeLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExperienceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExperienceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item's own root. When attachment is
    // asked for, addView is called on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.view_experience_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExperienceItemBinding bind(@NonNull View rootView) {
    // The cast below runs before any ID is set, so a root of the wrong type throws
    // ClassCastException rather than a missing-ID error.
    int id;
    missingId: {
      // The root view itself serves as the container layout.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.lorroRexTitle;
      LorrorexTitle title = rootView.findViewById(R.id.lorroRexTitle);
      if (title == null) {
        break missingId;
      }

      id = R.id.llView;
      View llView = rootView.findViewById(R.id.llView);
      if (llView == null) {
        break missingId;
      }

      id = R.id.llViewVideoShop;
      LinearLayout videoShopLayout = rootView.findViewById(R.id.llViewVideoShop);
      if (videoShopLayout == null) {
        break missingId;
      }

      id = R.id.teacherLayout;
      LinearLayout teacherLayout = rootView.findViewById(R.id.teacherLayout);
      if (teacherLayout == null) {
        break missingId;
      }

      id = R.id.tvDescribeLabel;
      GoodsDescribeLabelView describeLabel = rootView.findViewById(R.id.tvDescribeLabel);
      if (describeLabel == null) {
        break missingId;
      }

      return new ViewExperienceItemBinding((RelativeLayout) rootView, containerLayout, title, llView,
          videoShopLayout, teacherLayout, describeLabel);
    }
    // Example: if teacherLayout is absent, the title, llView and videoShopLayout lookups have
    // passed, id holds R.id.teacherLayout, and describeLabel is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to four children of the view_goods_list_title_des layout and to its
 * RelativeLayout root. The inflate overloads inflate the layout into a new tree and pass its root
 * to bind; bind may also be given a root inflated elsewhere. bind searches the four ids in turn
 * and constructs the binding only when every one is found. As a result, none of the public fields
 * is ever null.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.goodslist.GoodsDescribeLabelView;

/**
 * Binds view_goods_list_title_des: a LorrorexTitle, a plain View, a LinearLayout and a
 * GoodsDescribeLabelView under a RelativeLayout root.
 */
public final class ViewGoodsListTitleDesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LorrorexTitle titleView;

  /**
   * llView is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View llView;

  @NonNull
  public final LinearLayout videoShopContainer;

  @NonNull
  public final GoodsDescribeLabelView describeLabel;

  private ViewGoodsListTitleDesBinding(@NonNull RelativeLayout rootView, @NonNull LorrorexTitle titleView,
      @NonNull View llView, @NonNull LinearLayout videoShopContainer,
      @NonNull GoodsDescribeLabelView describeLabel) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.llView = llView;
    this.videoShopContainer = videoShopContainer;
    this.describeLabel = describeLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoodsListTitleDesBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block leaves id holding the first id not found. If llView is absent, for
    // example, llViewVideoShop and tvDescribeLabel are never looked up.
    missingId: {
      // Field names differ from the ids: titleView is lorroRexTitle, videoShopContainer is
      // llViewVideoShop, and describeLabel is tvDescribeLabel. The error message shows the id
      // name.
      id = R.id.lorroRexTitle;
      LorrorexTitle titleView = rootView.findViewById(R.id.lorroRexTitle);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.llView;
      View llView = rootView.findViewById(R.id.llView);
      if (llView == null) {
        break missingId;
      }

      id = R.id.llViewVideoShop;
      LinearLayout videoShopContainer = rootView.findViewById(R.id.llViewVideoShop);
      if (videoShopContainer == null) {
        break missingId;
      }

      id = R.id.tvDescribeLabel;
      GoodsDescribeLabelView describeLabel = rootView.findViewById(R.id.tvDescribeLabel);
      if (describeLabel == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a RelativeLayout throws
      // ClassCastException after all four lookups have succeeded.
      return new ViewGoodsListTitleDesBinding((RelativeLayout) rootView, titleView, llView,
          videoShopContainer, describeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewGoodsListTitleDesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoodsListTitleDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses parent for layout params. Attaching is left
    // to addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_goods_list_title_des, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

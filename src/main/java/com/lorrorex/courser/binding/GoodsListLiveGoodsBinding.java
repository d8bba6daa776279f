/*
 * Binds the live goods list item layout to typed references for twenty-three child views. inflate
 * builds view_goods_list_live_goods and hands its root to bind. bind checks each id in field
 * order, stops at the first that returns null, and names it in a NullPointerException. Several
 * children use project view classes: LorrorexTitle, TeacherView, CommonItemListCountView and
 * GoodsDescribeLabelView. The layout must declare those types, or subclasses, at the matching ids.
 * An instance is built only from a tree where every lookup succeeded.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.goodslist.CommonItemListCountView;
import com.lorrorex.courser.common.view.goodslist.GoodsDescribeLabelView;
import com.lorrorex.courser.common.view.goodslist.TeacherView;

public final class GoodsListLiveGoodsBinding implements ViewBinding {
  /**
   * The item's outer RelativeLayout, returned by getRoot. bind casts to this type only after all
   * lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivActivityPriceIcon;

  @NonNull
  public final ImageView ivCourseCardJoinedCart;

  @NonNull
  public final ImageView ivShopPriceIcon;

  @NonNull
  public final LorrorexTitle lorrorexTitle;

  @NonNull
  public final LinearLayout llBuyNumAnfStock;

  @NonNull
  public final LinearLayout llPrice;

  /**
   * Typed as a plain View despite the ll prefix, so any view class at this id satisfies the
   * lookup. Callers get no LinearLayout methods through this field.
   */
  @NonNull
  public final View llView;

  @NonNull
  public final LinearLayout llViewVideoShop;

  /**
   * A nested RelativeLayout found by id among the root's descendants. It is separate from
   * rootView.
   */
  @NonNull
  public final RelativeLayout relPriceDes;

  @NonNull
  public final TeacherView teacherView;

  @NonNull
  public final TextView tvActivityDes;

  @NonNull
  public final TextView tvActivityPrice;

  @NonNull
  public final TextView tvActivityPriceY;

  @NonNull
  public final TextView tvActivityStartTime;

  @NonNull
  public final TextView tvApplyNum;

  @NonNull
  public final TextView tvApplyState;

  /**
   * Typed as CommonItemListCountView despite the tv prefix. Code that treats it as a TextView must
   * go through that class.
   */
  @NonNull
  public final CommonItemListCountView tvCountdownView;

  /**
   * Typed as GoodsDescribeLabelView despite the tv prefix. The layout must declare that class at
   * tvDescribeLabel.
   */
  @NonNull
  public final GoodsDescribeLabelView tvDescribeLabel;

  @NonNull
  public final TextView tvGoodsType;

  @NonNull
  public final TextView tvLiveState;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvShopPrice;

  @NonNull
  public final TextView tvShopPriceY;

  /**
   * Parameters follow bind's lookup order. Eleven of them are TextViews, so swapping two of them
   * still compiles and silently mixes up fields. Keep this list and the call in bind aligned.
   */
  private GoodsListLiveGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivActivityPriceIcon, @NonNull ImageView ivCourseCardJoinedCart,
      @NonNull ImageView ivShopPriceIcon, @NonNull LorrorexTitle lorrorexTitle,
      @NonNull LinearLayout llBuyNumAnfStock, @NonNull LinearLayout llPrice, @NonNull View llView,
      @NonNull LinearLayout llViewVideoShop, @NonNull RelativeLayout relPriceDes,
      @NonNull TeacherView teacherView, @NonNull TextView tvActivityDes, @NonNull TextView tvActivityPrice,
      @NonNull TextView tvActivityPriceY, @NonNull TextView tvActivityStartTime,
      @NonNull TextView tvApplyNum, @NonNull TextView tvApplyState,
      @NonNull CommonItemListCountView tvCountdownView,
      @NonNull GoodsDescribeLabelView tvDescribeLabel, @NonNull TextView tvGoodsType,
      @NonNull TextView tvLiveState, @NonNull TextView tvLiveTime, @NonNull TextView tvShopPrice,
      @NonNull TextView tvShopPriceY) {
    this.rootView = rootView;
    this.ivActivityPriceIcon = ivActivityPriceIcon;
    this.ivCourseCardJoinedCart = ivCourseCardJoinedCart;
    this.ivShopPriceIcon = ivShopPriceIcon;
    this.lorrorexTitle = lorrorexTitle;
    this.llBuyNumAnfStock = llBuyNumAnfStock;
    this.llPrice = llPrice;
    this.llView = llView;
    this.llViewVideoShop = llViewVideoShop;
    this.relPriceDes = relPriceDes;
    this.teacherView = teacherView;
    this.tvActivityDes = tvActivityDes;
    this.tvActivityPrice = tvActivityPrice;
    this.tvActivityPriceY = tvActivityPriceY;
    this.tvActivityStartTime = tvActivityStartTime;
    this.tvApplyNum = tvApplyNum;
    this.tvApplyState = tvApplyState;
    this.tvCountdownView = tvCountdownView;
    this.tvDescribeLabel = tvDescribeLabel;
    this.tvGoodsType = tvGoodsType;
    this.tvLiveState = tvLiveState;
    this.tvLiveTime = tvLiveTime;
    this.tvShopPrice = tvShopPrice;
    this.tvShopPriceY = tvShopPriceY;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsListLiveGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached item without parent layout params. The caller must add getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsListLiveGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off so that inflate returns the item root rather than the parent. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_goods_list_live_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsListLiveGoodsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the exception below.
    int id;
    missingId: {
      // Ids in this layout mix camelCase and snake_case. iv_course_card_joined_cart is the only
      // snake_case one, so copy each id from R.id rather than from the field name.
      id = R.id.ivActivityPriceIcon;
      ImageView ivActivityPriceIcon = rootView.findViewById(id);
      if (ivActivityPriceIcon == null) {
        break missingId;
      }

      id = R.id.iv_course_card_joined_cart;
      ImageView ivCourseCardJoinedCart = rootView.findViewById(id);
      if (ivCourseCardJoinedCart == null) {
        break missingId;
      }

      id = R.id.ivShopPriceIcon;
      ImageView ivShopPriceIcon = rootView.findViewById(id);
      if (ivShopPriceIcon == null) {
        break missingId;
      }

      // The field lorrorexTitle reads the id lorroRexTitle. The case differs, so search by the id when
      // tracing this view.
      id = R.id.lorroRexTitle;
      LorrorexTitle lorrorexTitle = rootView.findViewById(id);
      if (lorrorexTitle == null) {
        break missingId;
      }

      id = R.id.llBuyNumAnfStock;
      LinearLayout llBuyNumAnfStock = rootView.findViewById(id);
      if (llBuyNumAnfStock == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.llView;
      View llView = rootView.findViewById(id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.llViewVideoShop;
      LinearLayout llViewVideoShop = rootView.findViewById(id);
      if (llViewVideoShop == null) {
        break missingId;
      }

      id = R.id.relPriceDes;
      // Found by id like the other children. Even if the root shares this type, this reference
      // points at the nested layout.
      RelativeLayout relPriceDes = rootView.findViewById(id);
      if (relPriceDes == null) {
        break missingId;
      }

      id = R.id.teacherView;
      // A view at this id that is not a TeacherView fails the implicit cast with
      // ClassCastException rather than breaking to the missing-id path.
      TeacherView teacherView = rootView.findViewById(id);
      if (teacherView == null) {
        break missingId;
      }

      id = R.id.tvActivityDes;
      TextView tvActivityDes = rootView.findViewById(id);
      if (tvActivityDes == null) {
        break missingId;
      }

      id = R.id.tvActivityPrice;
      TextView tvActivityPrice = rootView.findViewById(id);
      if (tvActivityPrice == null) {
        break missingId;
      }

      id = R.id.tvActivityPriceY;
      TextView tvActivityPriceY = rootView.findViewById(id);
      if (tvActivityPriceY == null) {
        break missingId;
      }

      id = R.id.tvActivityStartTime;
      TextView tvActivityStartTime = rootView.findViewById(id);
      if (tvActivityStartTime == null) {
        break missingId;
      }

      id = R.id.tvApplyNum;
      TextView tvApplyNum = rootView.findViewById(id);
      if (tvApplyNum == null) {
        break missingId;
      }

      id = R.id.tvApplyState;
      TextView tvApplyState = rootView.findViewById(id);
      if (tvApplyState == null) {
        break missingId;
      }

      id = R.id.tvCountdownView;
      // The lookup result is cast to CommonItemListCountView, so a plain TextView at this id
      // throws ClassCastException here.
      CommonItemListCountView tvCountdownView = rootView.findViewById(id);
      if (tvCountdownView == null) {
        break missingId;
      }

      id = R.id.tvDescribeLabel;
      // Same rule as the other custom views: the layout must declare GoodsDescribeLabelView or a
      // subclass at tvDescribeLabel.
      GoodsDescribeLabelView tvDescribeLabel = rootView.findViewById(id);
      if (tvDescribeLabel == null) {
        break missingId;
      }

      id = R.id.tvGoodsType;
      TextView tvGoodsType = rootView.findViewById(id);
      if (tvGoodsType == null) {
        break missingId;
      }

      id = R.id.tvLiveState;
      TextView tvLiveState = rootView.findViewById(id);
      if (tvLiveState == null) {
        break missingId;
      }

      id = R.id.tvLiveTime;
      TextView tvLiveTime = rootView.findViewById(id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tvShopPrice;
      TextView tvShopPrice = rootView.findViewById(id);
      if (tvShopPrice == null) {
        break missingId;
      }

      id = R.id.tvShopPriceY;
      TextView tvShopPriceY = rootView.findViewById(id);
      if (tvShopPriceY == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all twenty-three lookups pass. A root of
      // another class therefore throws ClassCastException even when every child exists.
      return new GoodsListLiveGoodsBinding((RelativeLayout) rootView, ivActivityPriceIcon,
          ivCourseCardJoinedCart, ivShopPriceIcon, lorrorexTitle, llBuyNumAnfStock, llPrice, llView,
          llViewVideoShop, relPriceDes, teacherView, tvActivityDes, tvActivityPrice,
          tvActivityPriceY, tvActivityStartTime, tvApplyNum, tvApplyState, tvCountdownView,
          tvDescribeLabel, tvGoodsType, tvLiveState, tvLiveTime, tvShopPrice, tvShopPriceY);
    }
    // Example: if tvLiveState, the twentieth lookup, is missing, nineteen lookups pass and the
    // message names tvLiveState. If tvLiveTime is also missing, it is never reached, so only the
    // earlier id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

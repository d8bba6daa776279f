/*
 * Collects typed references to twenty views of the view_goods_list_offline_goods layout, which has
 * a RelativeLayout root. Either inflate overload builds the layout detached and hands its root to
 * bind. bind resolves each id in a fixed sequence and builds the holder only if none is missing;
 * otherwise it throws naming the first absent id. Field names and ids differ in several places, so
 * the lookups in bind are the reference for which id feeds which field.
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

public final class OfflineGoodsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView activityPriceIcon;

  /**
   * Found through the id iv_course_card_joined_cart, which does not follow the field name.
   */
  @NonNull
  public final ImageView joinedCartIcon;

  @NonNull
  public final ImageView shopPriceIcon;

  @NonNull
  public final LorrorexTitle title;

  /**
   * Bound from the id llBuyNumAnfStock.
   */
  @NonNull
  public final LinearLayout buyNumStockLayout;

  @NonNull
  public final LinearLayout priceLayout;

  /**
   * Typed as a plain View, so any view carrying the id llView satisfies bind; callers that need a
   * specific layout class must cast it themselves.
   */
  @NonNull
  public final View contentView;

  @NonNull
  public final LinearLayout videoShopLayout;

  /**
   * Bound from the id relPriceDes.
   */
  @NonNull
  public final RelativeLayout priceDescLayout;

  @NonNull
  public final TeacherView teacherView;

  /**
   * Bound from the id tvActivityDes.
   */
  @NonNull
  public final TextView activityDescText;

  @NonNull
  public final TextView activityPriceText;

  /**
   * Bound from tvActivityPriceY, a separate view from tvActivityPrice; both are required.
   */
  @NonNull
  public final TextView activityPriceYText;

  @NonNull
  public final TextView activityStartTimeText;

  @NonNull
  public final TextView buyPeopleText;

  @NonNull
  public final CommonItemListCountView countdownView;

  @NonNull
  public final GoodsDescribeLabelView describeLabelView;

  @NonNull
  public final TextView goodsStockText;

  @NonNull
  public final TextView shopPriceText;

  /**
   * Bound from tvShopPriceY, a second required TextView alongside tvShopPrice.
   */
  @NonNull
  public final TextView shopPriceYText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling.
   */
  private OfflineGoodsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView activityPriceIcon, @NonNull ImageView joinedCartIcon,
      @NonNull ImageView shopPriceIcon, @NonNull LorrorexTitle title,
      @NonNull LinearLayout buyNumStockLayout, @NonNull LinearLayout priceLayout,
      @NonNull View contentView, @NonNull LinearLayout videoShopLayout,
      @NonNull RelativeLayout priceDescLayout, @NonNull TeacherView teacherView,
      @NonNull TextView activityDescText, @NonNull TextView activityPriceText,
      @NonNull TextView activityPriceYText, @NonNull TextView activityStartTimeText,
      @NonNull TextView buyPeopleText, @NonNull CommonItemListCountView countdownView,
      @NonNull GoodsDescribeLabelView describeLabelView, @NonNull TextView goodsStockText,
      @NonNull TextView shopPriceText, @NonNull TextView shopPriceYText) {
    // Stores references only, so any state later set through these fields changes the views in the
    // inflated layout itself.
    this.rootView = rootView;
    this.activityPriceIcon = activityPriceIcon;
    this.joinedCartIcon = joinedCartIcon;
    this.shopPriceIcon = shopPriceIcon;
    this.title = title;
    this.buyNumStockLayout = buyNumStockLayout;
    this.priceLayout = priceLayout;
    this.contentView = contentView;
    this.videoShopLayout = videoShopLayout;
    this.priceDescLayout = priceDescLayout;
    this.teacherView = teacherView;
    this.activityDescText = activityDescText;
    this.activityPriceText = activityPriceText;
    this.activityPriceYText = activityPriceYText;
    this.activityStartTimeText = activityStartTimeText;
    this.buyPeopleText = buyPeopleText;
    this.countdownView = countdownView;
    this.describeLabelView = describeLabelView;
    this.goodsStockText = goodsStockText;
    this.shopPriceText = shopPriceText;
    this.shopPriceYText = shopPriceYText;
  }

  /**
   * Returns the RelativeLayout that bind received, unchanged.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static OfflineGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater returns the layout's root rather than parent, which
    // is what bind needs. parent still supplies layout params, and addView below attaches the root
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_goods_list_offline_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineGoodsItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The twenty lookups run in declaration order. For example, if both tvBuyPeople and
    // tvShopPrice are absent, bind stops at tvBuyPeople and only that id is reported.
    missingId: {
      id = R.id.ivActivityPriceIcon;
      ImageView activityPriceIcon = rootView.findViewById(id);
      if (activityPriceIcon == null) {
        break missingId;
      }

      id = R.id.iv_course_card_joined_cart;
      ImageView joinedCartIcon = rootView.findViewById(id);
      if (joinedCartIcon == null) {
        break missingId;
      }

      id = R.id.ivShopPriceIcon;
      ImageView shopPriceIcon = rootView.findViewById(id);
      if (shopPriceIcon == null) {
        break missingId;
      }

      // Stored in the field title, although the id is lorroRexTitle.
      id = R.id.lorroRexTitle;
      LorrorexTitle title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.llBuyNumAnfStock;
      LinearLayout buyNumStockLayout = rootView.findViewById(id);
      if (buyNumStockLayout == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout priceLayout = rootView.findViewById(id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.llView;
      View contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.llViewVideoShop;
      LinearLayout videoShopLayout = rootView.findViewById(id);
      if (videoShopLayout == null) {
        break missingId;
      }

      id = R.id.relPriceDes;
      RelativeLayout priceDescLayout = rootView.findViewById(id);
      if (priceDescLayout == null) {
        break missingId;
      }

      id = R.id.teacherView;
      TeacherView teacherView = rootView.findViewById(id);
      if (teacherView == null) {
        break missingId;
      }

      id = R.id.tvActivityDes;
      TextView activityDescText = rootView.findViewById(id);
      if (activityDescText == null) {
        break missingId;
      }

      id = R.id.tvActivityPrice;
      TextView activityPriceText = rootView.findViewById(id);
      if (activityPriceText == null) {
        break missingId;
      }

      id = R.id.tvActivityPriceY;
      TextView activityPriceYText = rootView.findViewById(id);
      if (activityPriceYText == null) {
        break missingId;
      }

      id = R.id.tvActivityStartTime;
      TextView activityStartTimeText = rootView.findViewById(id);
      if (activityStartTimeText == null) {
        break missingId;
      }

      id = R.id.tvBuyPeople;
      TextView buyPeopleText = rootView.findViewById(id);
      if (buyPeopleText == null) {
        break missingId;
      }

      id = R.id.tvCountdownView;
      // The countdown and label views use custom classes. A view with the right id but a different
      // class fails at this assignment with ClassCastException, not at the null check.
      CommonItemListCountView countdownView = rootView.findViewById(id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.tvDescribeLabel;
      GoodsDescribeLabelView describeLabelView = rootView.findViewById(id);
      if (describeLabelView == null) {
        break missingId;
      }

      id = R.id.tvGoodsStock;
      TextView goodsStockText = rootView.findViewById(id);
      if (goodsStockText == null) {
        break missingId;
      }

      id = R.id.tvShopPrice;
      TextView shopPriceText = rootView.findViewById(id);
      if (shopPriceText == null) {
        break missingId;
      }

      id = R.id.tvShopPriceY;
      TextView shopPriceYText = rootView.findViewById(id);
      if (shopPriceYText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout, and
      // this happens only after all twenty lookups have passed.
      return new OfflineGoodsItemBinding((RelativeLayout) rootView, activityPriceIcon,
          joinedCartIcon, shopPriceIcon, title, buyNumStockLayout, priceLayout, contentView,
          videoShopLayout, priceDescLayout, teacherView, activityDescText, activityPriceText,
          activityPriceYText, activityStartTimeText, buyPeopleText, countdownView, describeLabelView,
          goodsStockText, shopPriceText, shopPriceYText);
    }
    // Resolves the numeric id to its resource name, so a missing tvGoodsStock gives a message
    // ending in id/tvGoodsStock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

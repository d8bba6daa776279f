/*
 * Binds the view_campus_detail_goods_item layout, whose root must be a RelativeLayout, to
 * twenty-two typed child references. bind looks up every id in a fixed order under the root, stops
 * at the first that is absent and throws with that id's resource name. Only when all are present
 * does it cast the root and build the instance. The inflate overloads inflate unattached, add the
 * result to parent when asked, then call bind.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.goodslist.CampusNameTextView;
import com.lorrorex.courser.common.view.goodslist.CommonItemListCountView;
import com.lorrorex.courser.common.view.goodslist.GoodsDescribeLabelView;

public final class ViewCampusDetailGoodsItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  /**
   * Found by the id ivActivityPriceIcon, the first lookup in bind, so it is the view reported when
   * the layout contains none of these ids.
   */
  @androidx.annotation.NonNull
  public final ImageView activityPriceIcon;

  @androidx.annotation.NonNull
  public final ImageView shopPriceIcon;

  /**
   * Found by the id lorroRexTitle.
   */
  @androidx.annotation.NonNull
  public final LorrorexTitle titleBar;

  /**
   * Found by the id llBuyNumAnfStock.
   */
  @androidx.annotation.NonNull
  public final LinearLayout buyNumStockLayout;

  @androidx.annotation.NonNull
  public final LinearLayout priceLayout;

  /**
   * Found by the id llView and typed as plain View, so bind accepts any view type under that id,
   * and widget-specific methods need a cast.
   */
  @androidx.annotation.NonNull
  public final View containerView;

  /**
   * Found by the id llViewVideoShop; it must be a RelativeLayout, otherwise the assignment in bind
   * throws ClassCastException.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout videoShopLayout;

  /**
   * Found by the id rl_product_price.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout productPriceLayout;

  @androidx.annotation.NonNull
  public final TextView activityDescText;

  @androidx.annotation.NonNull
  public final TextView activityPriceText;

  @androidx.annotation.NonNull
  public final TextView activityPriceYText;

  @androidx.annotation.NonNull
  public final TextView activityStartTimeText;

  @androidx.annotation.NonNull
  public final TextView buyPeopleText;

  /**
   * Found by the id tv_campus_goods_sub_title.
   */
  @androidx.annotation.NonNull
  public final TextView campusGoodsSubTitleText;

  /**
   * Found by the id tvCountdownView and held as CommonItemListCountView, the type the lookup in
   * bind casts to.
   */
  @androidx.annotation.NonNull
  public final CommonItemListCountView countdownView;

  @androidx.annotation.NonNull
  public final TextView courseNumText;

  @androidx.annotation.NonNull
  public final TextView courseTimeText;

  /**
   * Found by the id tvDescribeLabel and held as GoodsDescribeLabelView.
   */
  @androidx.annotation.NonNull
  public final GoodsDescribeLabelView describeLabelView;

  @androidx.annotation.NonNull
  public final TextView goodsStockText;

  @androidx.annotation.NonNull
  public final TextView shopPriceText;

  @androidx.annotation.NonNull
  public final TextView shopPriceYText;

  /**
   * Found by the id view_campus_name, the last lookup in bind, so it is reported missing only when
   * every other view is present.
   */
  @androidx.annotation.NonNull
  public final CampusNameTextView campusNameView;

  /**
   * Private, so instances come only from bind after every lookup has succeeded, which keeps every
   * field non-null. Parameters follow the lookup order in bind and are stored under the field
   * names, for example lorroRexTitle goes to titleBar and llView to containerView.
   */
  private ViewCampusDetailGoodsItemBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ImageView ivActivityPriceIcon,
      @androidx.annotation.NonNull ImageView ivShopPriceIcon, @androidx.annotation.NonNull LorrorexTitle lorroRexTitle,
      @androidx.annotation.NonNull LinearLayout llBuyNumAnfStock, @androidx.annotation.NonNull LinearLayout llPrice,
      @androidx.annotation.NonNull View llView, @androidx.annotation.NonNull RelativeLayout llViewVideoShop,
      @androidx.annotation.NonNull RelativeLayout rlProductPrice,
      @androidx.annotation.NonNull TextView tvActivityDes, @androidx.annotation.NonNull TextView tvActivityPrice,
      @androidx.annotation.NonNull TextView tvActivityPriceY,
      @androidx.annotation.NonNull TextView tvActivityStartTime, @androidx.annotation.NonNull TextView tvBuyPeople,
      @androidx.annotation.NonNull TextView tvCampusGoodsSubTitle,
      @androidx.annotation.NonNull CommonItemListCountView tvCountdownView,
      @androidx.annotation.NonNull TextView tvCourseNum, @androidx.annotation.NonNull TextView tvCourseTime,
      @androidx.annotation.NonNull GoodsDescribeLabelView tvDescribeLabel,
      @androidx.annotation.NonNull TextView tvGoodsStock, @androidx.annotation.NonNull TextView tvShopPrice,
      @androidx.annotation.NonNull TextView tvShopPriceY,
      @androidx.annotation.NonNull CampusNameTextView viewCampusName) {
    this.rootView = rootView;
    this.activityPriceIcon = ivActivityPriceIcon;
    this.shopPriceIcon = ivShopPriceIcon;
    this.titleBar = lorroRexTitle;
    this.buyNumStockLayout = llBuyNumAnfStock;
    this.priceLayout = llPrice;
    this.containerView = llView;
    this.videoShopLayout = llViewVideoShop;
    this.productPriceLayout = rlProductPrice;
    this.activityDescText = tvActivityDes;
    this.activityPriceText = tvActivityPrice;
    this.activityPriceYText = tvActivityPriceY;
    this.activityStartTimeText = tvActivityStartTime;
    this.buyPeopleText = tvBuyPeople;
    this.campusGoodsSubTitleText = tvCampusGoodsSubTitle;
    this.countdownView = tvCountdownView;
    this.courseNumText = tvCourseNum;
    this.courseTimeText = tvCourseTime;
    this.describeLabelView = tvDescribeLabel;
    this.goodsStockText = tvGoodsStock;
    this.shopPriceText = tvShopPrice;
    this.shopPriceYText = tvShopPriceY;
    this.campusNameView = viewCampusName;
  }

  @androidx.annotation.NonNull
  public static ViewCampusDetailGoodsItemBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // id is reassigned right before each lookup so that, on a break, it still names the view that
    // was not found. For example, if llPrice is absent, the lookups stop after llBuyNumAnfStock
    // succeeds and the message reports the llPrice resource name.
    missingId: {
      id = R.id.ivActivityPriceIcon;
      ImageView ivActivityPriceIcon = rootView.findViewById(id);
      if (ivActivityPriceIcon == null) {
        break missingId;
      }

      id = R.id.ivShopPriceIcon;
      ImageView ivShopPriceIcon = rootView.findViewById(id);
      if (ivShopPriceIcon == null) {
        break missingId;
      }

      id = R.id.lorroRexTitle;
      // findViewById casts to the declared type at assignment. If a view carries this id but is
      // not a LorrorexTitle, this throws ClassCastException instead of reaching the missing-id
      // message.
      LorrorexTitle lorroRexTitle = rootView.findViewById(id);
      if (lorroRexTitle == null) {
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

      // Fetched as a plain View, so only the presence of this id is checked, not its type.
      id = R.id.llView;
      View llView = rootView.findViewById(id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.llViewVideoShop;
      RelativeLayout llViewVideoShop = rootView.findViewById(id);
      if (llViewVideoShop == null) {
        break missingId;
      }

      id = R.id.rl_product_price;
      RelativeLayout rlProductPrice = rootView.findViewById(id);
      if (rlProductPrice == null) {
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

      id = R.id.tvBuyPeople;
      TextView tvBuyPeople = rootView.findViewById(id);
      if (tvBuyPeople == null) {
        break missingId;
      }

      id = R.id.tv_campus_goods_sub_title;
      TextView tvCampusGoodsSubTitle = rootView.findViewById(id);
      if (tvCampusGoodsSubTitle == null) {
        break missingId;
      }

      id = R.id.tvCountdownView;
      CommonItemListCountView tvCountdownView = rootView.findViewById(id);
      if (tvCountdownView == null) {
        break missingId;
      }

      id = R.id.tvCourseNum;
      TextView tvCourseNum = rootView.findViewById(id);
      if (tvCourseNum == null) {
        break missingId;
      }

      id = R.id.tvCourseTime;
      TextView tvCourseTime = rootView.findViewById(id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.tvDescribeLabel;
      GoodsDescribeLabelView tvDescribeLabel = rootView.findViewById(id);
      if (tvDescribeLabel == null) {
        break missingId;
      }

      id = R.id.tvGoodsStock;
      TextView tvGoodsStock = rootView.findViewById(id);
      if (tvGoodsStock == null) {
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

      id = R.id.view_campus_name;
      CampusNameTextView viewCampusName = rootView.findViewById(id);
      if (viewCampusName == null) {
        break missingId;
      }

      // The root is cast only here, after all twenty-two lookups succeed, so a root that is not a
      // RelativeLayout throws ClassCastException rather than the missing-view exception.
      return new ViewCampusDetailGoodsItemBinding((RelativeLayout) rootView, ivActivityPriceIcon,
          ivShopPriceIcon, lorroRexTitle, llBuyNumAnfStock, llPrice, llView, llViewVideoShop,
          rlProductPrice, tvActivityDes, tvActivityPrice, tvActivityPriceY, tvActivityStartTime,
          tvBuyPeople, tvCampusGoodsSubTitle, tvCountdownView, tvCourseNum, tvCourseTime,
          tvDescribeLabel, tvGoodsStock, tvShopPrice, tvShopPriceY, viewCampusName);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // it into its package-qualified resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  @androidx.annotation.NonNull
  public static ViewCampusDetailGoodsItemBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ViewCampusDetailGoodsItemBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated with false, so the returned view is the layout's RelativeLayout root, not
    // parent, and bind receives that root. Attaching, when asked, happens by addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_campus_detail_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}

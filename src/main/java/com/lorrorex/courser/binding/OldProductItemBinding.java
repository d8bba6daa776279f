/*
 * Binds an inflated product-card layout and hands out sixteen typed child views plus its
 * RelativeLayout root. The inflate overloads build the view tree and pass it to bind. bind looks
 * up each required id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException with that id's resource name. The private constructor runs only after every
 * lookup succeeds, so every public field is non-null once an instance exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.goodslist.NewCommonItemListCountView;
import com.lorrorex.courser.common.view.goodslist.NewCommonTeacherView;
import com.lorrorex.courser.product.widget.saleview.PriceView;

public final class OldProductItemBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView joinedCartIcon;

  @NonNull
  public final LorrorexTitle title;

  /**
   * Held as a plain View, so callers can change only generic View properties without casting.
   */
  @NonNull
  public final View emptyCourseTimeLine;

  @NonNull
  public final LinearLayout gradeLabelLayout;

  @NonNull
  public final ConstraintLayout priceContent;

  @NonNull
  public final TextView productTypeText;

  /**
   * Looked up by id under the root, so it is a view separate from rootView unless the root itself
   * carries rel_content_root.
   */
  @NonNull
  public final RelativeLayout contentRoot;

  @NonNull
  public final ConstraintLayout validContent;

  @NonNull
  public final NewCommonTeacherView teacherView;

  @NonNull
  public final TextView activityDesc;

  /**
   * Declared as NewCommonItemListCountView, so the layout must put a view of that class under
   * tvActivityStartTime or the lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final NewCommonItemListCountView activityStartTime;

  /**
   * Both this and shopPrice are PriceView instances but come from different ids, tvPrice and
   * tvShopPrice, so each holds its own view.
   */
  @NonNull
  public final PriceView price;

  @NonNull
  public final TextView courseTime;

  @NonNull
  public final TextView validDate;

  @NonNull
  public final PriceView shopPrice;

  /**
   * Like emptyCourseTimeLine, this is exposed only as a plain View.
   */
  @NonNull
  public final View emptyView;

  /**
   * Private: bind is the only caller, and it passes each view in this order only after confirming
   * that none is null.
   */
  private OldProductItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView joinedCartIcon, @NonNull LorrorexTitle title,
      @NonNull View emptyCourseTimeLine, @NonNull LinearLayout gradeLabelLayout,
      @NonNull ConstraintLayout priceContent, @NonNull TextView productTypeText,
      @NonNull RelativeLayout contentRoot, @NonNull ConstraintLayout validContent,
      @NonNull NewCommonTeacherView teacherView, @NonNull TextView activityDesc,
      @NonNull NewCommonItemListCountView activityStartTime, @NonNull PriceView price,
      @NonNull TextView courseTime, @NonNull TextView validDate, @NonNull PriceView shopPrice,
      @NonNull View emptyView) {
    this.rootView = rootView;
    this.joinedCartIcon = joinedCartIcon;
    this.title = title;
    this.emptyCourseTimeLine = emptyCourseTimeLine;
    this.gradeLabelLayout = gradeLabelLayout;
    this.priceContent = priceContent;
    this.productTypeText = productTypeText;
    this.contentRoot = contentRoot;
    this.validContent = validContent;
    this.teacherView = teacherView;
    this.activityDesc = activityDesc;
    this.activityStartTime = activityStartTime;
    this.price = price;
    this.courseTime = courseTime;
    this.validDate = validDate;
    this.shopPrice = shopPrice;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here, because attaching is left to the addView
    // step below.
    View root = inflater.inflate(R.layout.item_new_common_product_item_old_data_view, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldProductItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named.
    int id;
    missingId: {
      // Lookups run in source order, so when several views are missing the exception names the
      // earliest one, starting with iv_course_card_joined_cart.
      id = R.id.iv_course_card_joined_cart;
      // findViewById searches rootView and its descendants. If the found view's class does not
      // match the declared local type, this assignment throws ClassCastException before the null
      // check is reached.
      ImageView joinedCartIcon = rootView.findViewById(R.id.iv_course_card_joined_cart);
      if (joinedCartIcon == null) {
        break missingId;
      }

      id = R.id.lorroRexTitle;
      LorrorexTitle title = rootView.findViewById(R.id.lorroRexTitle);
      if (title == null) {
        break missingId;
      }

      id = R.id.line_empty_course_time;
      View emptyCourseTimeLine = rootView.findViewById(R.id.line_empty_course_time);
      if (emptyCourseTimeLine == null) {
        break missingId;
      }

      id = R.id.ll_product_grade_label;
      LinearLayout gradeLabelLayout = rootView.findViewById(R.id.ll_product_grade_label);
      if (gradeLabelLayout == null) {
        break missingId;
      }

      id = R.id.price_content;
      ConstraintLayout priceContent = rootView.findViewById(R.id.price_content);
      if (priceContent == null) {
        break missingId;
      }

      id = R.id.product_type_str;
      TextView productTypeText = rootView.findViewById(R.id.product_type_str);
      if (productTypeText == null) {
        break missingId;
      }

      id = R.id.rel_content_root;
      RelativeLayout contentRoot = rootView.findViewById(R.id.rel_content_root);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.rel_product_valid_content;
      ConstraintLayout validContent = rootView.findViewById(R.id.rel_product_valid_content);
      if (validContent == null) {
        break missingId;
      }

      id = R.id.teacherView;
      NewCommonTeacherView teacherView = rootView.findViewById(R.id.teacherView);
      if (teacherView == null) {
        break missingId;
      }

      id = R.id.tvActivityDes;
      TextView activityDesc = rootView.findViewById(R.id.tvActivityDes);
      if (activityDesc == null) {
        break missingId;
      }

      id = R.id.tvActivityStartTime;
      NewCommonItemListCountView activityStartTime = rootView.findViewById(R.id.tvActivityStartTime);
      if (activityStartTime == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      PriceView price = rootView.findViewById(R.id.tvPrice);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_product_course_time;
      TextView courseTime = rootView.findViewById(R.id.tv_product_course_time);
      if (courseTime == null) {
        break missingId;
      }

      id = R.id.tv_product_valid_date;
      TextView validDate = rootView.findViewById(R.id.tv_product_valid_date);
      if (validDate == null) {
        break missingId;
      }

      id = R.id.tvShopPrice;
      PriceView shopPrice = rootView.findViewById(R.id.tvShopPrice);
      if (shopPrice == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View emptyView = rootView.findViewById(R.id.view_empty);
      if (emptyView == null) {
        break missingId;
      }

      // The cast requires the layout's outermost view to be a RelativeLayout, and that same object
      // is what getRoot later returns.
      return new OldProductItemBinding((RelativeLayout) rootView, joinedCartIcon, title,
          emptyCourseTimeLine, gradeLabelLayout, priceContent, productTypeText, contentRoot,
          validContent, teacherView, activityDesc, activityStartTime, price, courseTime, validDate,
          shopPrice, emptyView);
    }
    // Reached only through a break, with id holding the failing lookup. For example, if tvPrice
    // alone is missing, the eleven lookups before it succeed and the message names tvPrice's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

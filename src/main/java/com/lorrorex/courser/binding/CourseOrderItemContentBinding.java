/*
 * Wraps one inflated view_buy_course_order_item_content hierarchy and exposes its children as
 * final, typed fields, so callers need not call findViewById each time. Both inflate overloads end
 * in bind. bind looks up all 25 required child IDs in a fixed order and calls the private
 * constructor only when every one is found. A tree missing any of those IDs never yields a
 * binding, because bind throws instead. The fields are set once and never reassigned, so one
 * binding stays tied to one view tree.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.goodslist.NewCommonTeacherView;
import com.lorrorex.courser.common.view.widget.SwipeMenuLayout;

public final class CourseOrderItemContentBinding implements ViewBinding {
  /**
   * The top view of the bound tree: bind stores the very object it was given, cast to
   * RelativeLayout, and getRoot hands it back.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button btnCheck;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final RelativeLayout llLeft;

  @NonNull
  public final LinearLayout llTargetActivityProList;

  @NonNull
  public final RelativeLayout relContent;

  @NonNull
  public final RelativeLayout relGift;

  @NonNull
  public final RelativeLayout relRight;

  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final View courseTimeDividerLine;

  @NonNull
  public final FrameLayout tvDividerLine;

  @NonNull
  public final TextView tvPlayTimes;

  @NonNull
  public final TextView tvPriceTag;

  @NonNull
  public final TextView tvProductDiscountPrice;

  @NonNull
  public final TextView tvProductDiscountsType;

  @NonNull
  public final TextView tvProductDiscountsUpdate;

  @NonNull
  public final TextView tvProductGift;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductSalesString;

  @NonNull
  public final NewCommonTeacherView tvTeacher;

  @NonNull
  public final LorrorexTitle tvTitle;

  @NonNull
  public final TextView tvUpdateSendProduct;

  @NonNull
  public final View viewBlockLine;

  @NonNull
  public final View viewBottomEmpty;

  @NonNull
  public final View viewLeft;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it copies each
   * argument into its field with no further checks.
   */
  private CourseOrderItemContentBinding(@NonNull RelativeLayout root, @NonNull Button btnCheck,
      @NonNull Button btnDelete, @NonNull RelativeLayout llLeft, @NonNull LinearLayout llTargetActivityProList,
      @NonNull RelativeLayout relContent, @NonNull RelativeLayout relGift, @NonNull RelativeLayout relRight,
      @NonNull SwipeMenuLayout swipeMenuLayout, @NonNull TextView tvCourseTime,
      @NonNull View courseTimeDividerLine, @NonNull FrameLayout tvDividerLine, @NonNull TextView tvPlayTimes,
      @NonNull TextView tvPriceTag, @NonNull TextView tvProductDiscountPrice,
      @NonNull TextView tvProductDiscountsType, @NonNull TextView tvProductDiscountsUpdate,
      @NonNull TextView tvProductGift, @NonNull TextView tvProductPrice, @NonNull TextView tvProductSalesString,
      @NonNull NewCommonTeacherView tvTeacher, @NonNull LorrorexTitle tvTitle,
      @NonNull TextView tvUpdateSendProduct, @NonNull View viewBlockLine, @NonNull View viewBottomEmpty,
      @NonNull View viewLeft) {
    this.root = root;
    this.btnCheck = btnCheck;
    this.btnDelete = btnDelete;
    this.llLeft = llLeft;
    this.llTargetActivityProList = llTargetActivityProList;
    this.relContent = relContent;
    this.relGift = relGift;
    this.relRight = relRight;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvCourseTime = tvCourseTime;
    this.courseTimeDividerLine = courseTimeDividerLine;
    this.tvDividerLine = tvDividerLine;
    this.tvPlayTimes = tvPlayTimes;
    this.tvPriceTag = tvPriceTag;
    this.tvProductDiscountPrice = tvProductDiscountPrice;
    this.tvProductDiscountsType = tvProductDiscountsType;
    this.tvProductDiscountsUpdate = tvProductDiscountsUpdate;
    this.tvProductGift = tvProductGift;
    this.tvProductPrice = tvProductPrice;
    this.tvProductSalesString = tvProductSalesString;
    this.tvTeacher = tvTeacher;
    this.tvTitle = tvTitle;
    this.tvUpdateSendProduct = tvUpdateSendProduct;
    this.viewBlockLine = viewBlockLine;
    this.viewBottomEmpty = viewBottomEmpty;
    this.viewLeft = viewLeft;
  }

  /**
   * Passes no parent, so the root's own layout_width and layout_height attributes are not turned
   * into layout parameters; a container that later adds the root applies its default ones.
   */
  @NonNull
  public static CourseOrderItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseOrderItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters for the
    // root, and the return value is the inflated root itself rather than parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.view_buy_course_order_item_content, parent, false);
    // parent must be non-null whenever attachToParent is true, or this call throws
    // NullPointerException; inflate(inflater, list, true) adds the new root as the last child of
    // list before binding it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does not inflate anything, so it can wrap a tree inflated elsewhere as long as that tree holds
   * every ID below; each ID is matched anywhere under rootView, not just among its direct
   * children.
   */
  @NonNull
  public static CourseOrderItemContentBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // Any failed lookup breaks out of this block with id still holding the ID just tried, skipping
    // the return; checks run top to bottom, so if btnDelete and viewLeft are both absent only
    // btnDelete is reported.
    missingId: {
      id = R.id.btnCheck;
      Button btnCheck = rootView.findViewById(id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.llLeft;
      RelativeLayout llLeft = rootView.findViewById(id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.llTargetActivityProList;
      LinearLayout llTargetActivityProList = rootView.findViewById(id);
      if (llTargetActivityProList == null) {
        break missingId;
      }

      id = R.id.relContent;
      RelativeLayout relContent = rootView.findViewById(id);
      if (relContent == null) {
        break missingId;
      }

      id = R.id.relGift;
      RelativeLayout relGift = rootView.findViewById(id);
      if (relGift == null) {
        break missingId;
      }

      id = R.id.relRight;
      RelativeLayout relRight = rootView.findViewById(id);
      if (relRight == null) {
        break missingId;
      }

      id = R.id.swipeMenuLayout;
      SwipeMenuLayout swipeMenuLayout = rootView.findViewById(id);
      if (swipeMenuLayout == null) {
        break missingId;
      }

      id = R.id.tvCourseTime;
      TextView tvCourseTime = rootView.findViewById(id);
      if (tvCourseTime == null) {
        break missingId;
      }

      // The field courseTimeDividerLine is filled from the ID tv_course_time_divider_line, so the
      // view's name in the layout differs from the field name.
      id = R.id.tv_course_time_divider_line;
      View courseTimeDividerLine = rootView.findViewById(id);
      if (courseTimeDividerLine == null) {
        break missingId;
      }

      id = R.id.tvDividerLine;
      FrameLayout tvDividerLine = rootView.findViewById(id);
      if (tvDividerLine == null) {
        break missingId;
      }

      id = R.id.tvPlayTimes;
      TextView tvPlayTimes = rootView.findViewById(id);
      if (tvPlayTimes == null) {
        break missingId;
      }

      id = R.id.tvPriceTag;
      TextView tvPriceTag = rootView.findViewById(id);
      if (tvPriceTag == null) {
        break missingId;
      }

      id = R.id.tvProductDiscountPrice;
      TextView tvProductDiscountPrice = rootView.findViewById(id);
      if (tvProductDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tvProductDiscountsType;
      TextView tvProductDiscountsType = rootView.findViewById(id);
      if (tvProductDiscountsType == null) {
        break missingId;
      }

      id = R.id.tvProductDiscountsUpdate;
      TextView tvProductDiscountsUpdate = rootView.findViewById(id);
      if (tvProductDiscountsUpdate == null) {
        break missingId;
      }

      id = R.id.tvProductGift;
      TextView tvProductGift = rootView.findViewById(id);
      if (tvProductGift == null) {
        break missingId;
      }

      id = R.id.tvProductPrice;
      TextView tvProductPrice = rootView.findViewById(id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tvProductSalesString;
      TextView tvProductSalesString = rootView.findViewById(id);
      if (tvProductSalesString == null) {
        break missingId;
      }

      id = R.id.tvTeacher;
      NewCommonTeacherView tvTeacher = rootView.findViewById(id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      LorrorexTitle tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdateSendProduct;
      TextView tvUpdateSendProduct = rootView.findViewById(id);
      if (tvUpdateSendProduct == null) {
        break missingId;
      }

      id = R.id.viewBlockLine;
      View viewBlockLine = rootView.findViewById(id);
      if (viewBlockLine == null) {
        break missingId;
      }

      id = R.id.viewBottomEmpty;
      View viewBottomEmpty = rootView.findViewById(id);
      if (viewBottomEmpty == null) {
        break missingId;
      }

      id = R.id.viewLeft;
      View viewLeft = rootView.findViewById(id);
      if (viewLeft == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; this cast only runs after all 25 lookups succeed, so a
      // wrong root type with every ID present fails here with ClassCastException.
      return new CourseOrderItemContentBinding((RelativeLayout) rootView, btnCheck, btnDelete,
          llLeft, llTargetActivityProList, relContent, relGift, relRight, swipeMenuLayout,
          tvCourseTime, courseTimeDividerLine, tvDividerLine, tvPlayTimes, tvPriceTag,
          tvProductDiscountPrice, tvProductDiscountsType, tvProductDiscountsUpdate, tvProductGift,
          tvProductPrice, tvProductSalesString, tvTeacher, tvTitle, tvUpdateSendProduct,
          viewBlockLine, viewBottomEmpty, viewLeft);
    }
    // Turns the int ID into its package:type/entry resource name, so a missing tvPriceTag gives a
    // message ending in id/tvPriceTag rather than a bare number; the failure is a thrown
    // NullPointerException, never a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the object passed to bind, already typed as RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}

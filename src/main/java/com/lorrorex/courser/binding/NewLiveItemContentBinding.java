/*
 * Binds the view_new_live_item_content layout, rooted at a ConstraintLayout, to twenty-two typed
 * public fields. Either inflate overload inflates the layout, may attach it, and then hands it to
 * bind. bind looks up each view by ID in a fixed order and passes the results to the private
 * constructor. If any lookup returns null, bind throws instead of building an instance, so a
 * caller never holds a partly filled binding. The views are the live hierarchy's own objects, so
 * whatever a caller sets through a field shows on screen.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.goodslist.CommonItemListCountView;
import com.lorrorex.courser.common.view.goodslist.GoodsDescribeLabelView;
import com.lorrorex.courser.common.view.goodslist.TeacherView;

/**
 * Every field is final and set once in the constructor, so the set of bound views cannot change
 * after bind returns; callers read the fields directly and nothing here reassigns them.
 */
public final class NewLiveItemContentBinding implements ViewBinding {
  /**
   * Reached through getRoot typed as ConstraintLayout. The cast that fills it runs only after all
   * twenty-two lookups succeed, so a root of another class fails with ClassCastException rather
   * than the missing-view exception.
   */
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView ivActivityPriceIcon;

  @androidx.annotation.NonNull
  public final ImageView ivShopPriceIcon;

  @androidx.annotation.NonNull
  public final LorrorexTitle lorroRexTitle;

  @androidx.annotation.NonNull
  public final LinearLayout llBuyNumAnfStock;

  @androidx.annotation.NonNull
  public final LinearLayout llPrice;

  @androidx.annotation.NonNull
  public final RelativeLayout relPriceDes;

  @androidx.annotation.NonNull
  public final TeacherView teacherView;

  @androidx.annotation.NonNull
  public final TextView tvActivityDes;

  @androidx.annotation.NonNull
  public final TextView tvActivityPrice;

  @androidx.annotation.NonNull
  public final TextView tvActivityPriceY;

  @androidx.annotation.NonNull
  public final TextView tvActivityStartTime;

  @androidx.annotation.NonNull
  public final TextView tvApplyNum;

  @androidx.annotation.NonNull
  public final TextView tvApplyState;

  @androidx.annotation.NonNull
  public final CommonItemListCountView tvCountdownView;

  @androidx.annotation.NonNull
  public final GoodsDescribeLabelView tvDescribeLabel;

  @androidx.annotation.NonNull
  public final TextView tvLiveDate;

  @androidx.annotation.NonNull
  public final TextView tvLiveDateStatus;

  @androidx.annotation.NonNull
  public final TextView tvLiveState;

  @androidx.annotation.NonNull
  public final TextView tvLiveStateBg;

  @androidx.annotation.NonNull
  public final TextView tvLiveTime;

  @androidx.annotation.NonNull
  public final TextView tvShopPrice;

  @androidx.annotation.NonNull
  public final TextView tvShopPriceY;

  /**
   * Only bind calls this, after null-checking each argument. Most parameters share the type
   * TextView, so if the argument order here and in bind's final call drifted apart, the code would
   * still compile while binding fields to the wrong views.
   */
  private NewLiveItemContentBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull ImageView ivActivityPriceIcon,
      @androidx.annotation.NonNull ImageView ivShopPriceIcon, @androidx.annotation.NonNull LorrorexTitle lorroRexTitle,
      @androidx.annotation.NonNull LinearLayout llBuyNumAnfStock,
      @androidx.annotation.NonNull LinearLayout llPrice, @androidx.annotation.NonNull RelativeLayout relPriceDes,
      @androidx.annotation.NonNull TeacherView teacherView, @androidx.annotation.NonNull TextView tvActivityDes,
      @androidx.annotation.NonNull TextView tvActivityPrice, @androidx.annotation.NonNull TextView tvActivityPriceY,
      @androidx.annotation.NonNull TextView tvActivityStartTime,
      @androidx.annotation.NonNull TextView tvApplyNum,
      @androidx.annotation.NonNull TextView tvApplyState,
      @androidx.annotation.NonNull CommonItemListCountView tvCountdownView,
      @androidx.annotation.NonNull GoodsDescribeLabelView tvDescribeLabel,
      @androidx.annotation.NonNull TextView tvLiveDate,
      @androidx.annotation.NonNull TextView tvLiveDateStatus,
      @androidx.annotation.NonNull TextView tvLiveState,
      @androidx.annotation.NonNull TextView tvLiveStateBg,
      @androidx.annotation.NonNull TextView tvLiveTime,
      @androidx.annotation.NonNull TextView tvShopPrice,
      @androidx.annotation.NonNull TextView tvShopPriceY) {
    this.rootView = rootView;
    this.ivActivityPriceIcon = ivActivityPriceIcon;
    this.ivShopPriceIcon = ivShopPriceIcon;
    this.lorroRexTitle = lorroRexTitle;
    this.llBuyNumAnfStock = llBuyNumAnfStock;
    this.llPrice = llPrice;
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
    this.tvLiveDate = tvLiveDate;
    this.tvLiveDateStatus = tvLiveDateStatus;
    this.tvLiveState = tvLiveState;
    this.tvLiveStateBg = tvLiveStateBg;
    this.tvLiveTime = tvLiveTime;
    this.tvShopPrice = tvShopPrice;
    this.tvShopPriceY = tvShopPriceY;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static NewLiveItemContentBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // With a null parent the root gets default layout params and is not attached; callers that
    // need container-specific params use the three-argument form.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static NewLiveItemContentBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given with attach false so it can supply the root's layout params while
    // attaching stays with the explicit addView; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_new_live_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static NewLiveItemContentBinding bind(@androidx.annotation.NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labelled block lets any failed lookup break straight to the throw below, skipping the
    // constructor call. Because id is overwritten before each lookup, it holds the ID that failed.
    missingId: {
      id = R.id.ivActivityPriceIcon;
      // findViewById's result is cast to the declared local type at this assignment. A view that
      // carries the right ID but has the wrong class throws ClassCastException here rather than
      // reaching the null check.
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
      // The layout must hold a LorrorexTitle or a subclass under this ID; a view of any other
      // class fails the cast at this line.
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

      id = R.id.relPriceDes;
      RelativeLayout relPriceDes = rootView.findViewById(id);
      if (relPriceDes == null) {
        break missingId;
      }

      id = R.id.teacherView;
      // As with the other custom classes in this list, the null check only catches a missing ID; a
      // wrong class is rejected by the cast first.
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

      // For example, if the layout lacks tvApplyNum, the first eleven lookups succeed, this
      // twelfth one returns null, the remaining ten never run, and the message names tvApplyNum.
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
      // The field's tv prefix notwithstanding, this lookup requires a CommonItemListCountView, so
      // replacing it in the layout with a plain TextView breaks bind.
      CommonItemListCountView tvCountdownView = rootView.findViewById(id);
      if (tvCountdownView == null) {
        break missingId;
      }

      id = R.id.tvDescribeLabel;
      GoodsDescribeLabelView tvDescribeLabel = rootView.findViewById(id);
      if (tvDescribeLabel == null) {
        break missingId;
      }

      id = R.id.tvLiveDate;
      TextView tvLiveDate = rootView.findViewById(id);
      if (tvLiveDate == null) {
        break missingId;
      }

      id = R.id.tvLiveDateStatus;
      TextView tvLiveDateStatus = rootView.findViewById(id);
      if (tvLiveDateStatus == null) {
        break missingId;
      }

      id = R.id.tvLiveState;
      TextView tvLiveState = rootView.findViewById(id);
      if (tvLiveState == null) {
        break missingId;
      }

      id = R.id.tvLiveStateBg;
      TextView tvLiveStateBg = rootView.findViewById(id);
      if (tvLiveStateBg == null) {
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

      // The constructor is reached only when all twenty-two locals are non-null. Its arguments
      // follow the order of the constructor's parameters, not the order of the lookups.
      return new NewLiveItemContentBinding((ConstraintLayout) rootView, ivActivityPriceIcon,
          ivShopPriceIcon, lorroRexTitle, llBuyNumAnfStock, llPrice, relPriceDes, teacherView,
          tvActivityDes, tvActivityPrice, tvActivityPriceY, tvActivityStartTime, tvApplyNum,
          tvApplyState, tvCountdownView, tvDescribeLabel, tvLiveDate, tvLiveDateStatus,
          tvLiveState, tvLiveStateBg, tvLiveTime, tvShopPrice, tvShopPriceY);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the layout entry instead of an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_multiproduct layout to typed fields. inflate builds the tree from it and hands
 * the root to bind. bind finds ten children, including the buy button, close image, course time
 * list and several text and layout views, then wraps them with the RelativeLayout root. bind
 * reports the first absent view by its resource name and never returns a partly filled binding, so
 * dialog code can use every field without null checks.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class MultiproductDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buyButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout classTimeRoot;

  @NonNull
  public final RelativeLayout priceLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Nothing here sets an adapter or layout manager on this RecyclerView; those are left to the
   * code using the binding.
   */
  @NonNull
  public final RecyclerView courseTimeList;

  @NonNull
  public final RelativeLayout saleView;

  @NonNull
  public final TextView courseNameText;

  @NonNull
  public final TextView courseOutlineText;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, which is what
   * makes the NonNull marks on the fields hold.
   */
  private MultiproductDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button buyButton,
      @NonNull ImageView closeImage, @NonNull LinearLayout classTimeRoot, @NonNull RelativeLayout priceLayout,
      @NonNull RelativeLayout titleLayout, @NonNull RecyclerView courseTimeList,
      @NonNull RelativeLayout saleView, @NonNull TextView courseNameText, @NonNull TextView courseOutlineText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.closeImage = closeImage;
    this.classTimeRoot = classTimeRoot;
    this.priceLayout = priceLayout;
    this.titleLayout = titleLayout;
    this.courseTimeList = courseTimeList;
    this.saleView = saleView;
    this.courseNameText = courseNameText;
    this.courseOutlineText = courseOutlineText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiproductDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiproductDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false at the inflater, so the view is added at most once, by the
    // addView below. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_multiproduct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiproductDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id. On a null result the break leaves this block with id
    // naming the failed view, and the throw after it reports that name.
    missingId: {
      id = R.id.btn_multi_dialog_buy;
      Button buyButton = rootView.findViewById(R.id.btn_multi_dialog_buy);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.iv_multi_dialog_close;
      ImageView closeImage = rootView.findViewById(R.id.iv_multi_dialog_close);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.ll_class_time_root;
      LinearLayout classTimeRoot = rootView.findViewById(R.id.ll_class_time_root);
      if (classTimeRoot == null) {
        break missingId;
      }

      id = R.id.rl_multi_dialog_price;
      RelativeLayout priceLayout = rootView.findViewById(R.id.rl_multi_dialog_price);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.rl_multi_dialog_title;
      RelativeLayout titleLayout = rootView.findViewById(R.id.rl_multi_dialog_title);
      if (titleLayout == null) {
        break missingId;
      }

      // The typed lookup means a view of another class under this ID fails with ClassCastException
      // before the null check runs.
      id = R.id.rlv_multi_dialog_coursetime;
      RecyclerView courseTimeList = rootView.findViewById(R.id.rlv_multi_dialog_coursetime);
      if (courseTimeList == null) {
        break missingId;
      }

      id = R.id.saleview_multi_dialog;
      RelativeLayout saleView = rootView.findViewById(R.id.saleview_multi_dialog);
      if (saleView == null) {
        break missingId;
      }

      id = R.id.tv_multi_dialog_course_name;
      TextView courseNameText = rootView.findViewById(R.id.tv_multi_dialog_course_name);
      if (courseNameText == null) {
        break missingId;
      }

      id = R.id.tv_multi_dialog_courseoutline;
      TextView courseOutlineText = rootView.findViewById(R.id.tv_multi_dialog_courseoutline);
      if (courseOutlineText == null) {
        break missingId;
      }

      id = R.id.tv_multi_dialog_title;
      TextView titleText = rootView.findViewById(R.id.tv_multi_dialog_title);
      if (titleText == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeeded; the root must be a RelativeLayout or this cast
      // throws.
      return new MultiproductDialogBinding((RelativeLayout) rootView, buyButton, closeImage,
          classTimeRoot, priceLayout, titleLayout, courseTimeList, saleView, courseNameText,
          courseOutlineText, titleText);
    }
    // getResourceName yields package:type/entry, so a missing close image gives a message ending
    // in id/iv_multi_dialog_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

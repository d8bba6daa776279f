/*
 * Keeps typed references to the views of the live-session section of a product detail screen. The
 * inflate overloads build that layout and pass its root to bind. bind checks each required child
 * in a fixed order and returns a holder only when all of them exist. Otherwise it stops at the
 * first missing one and throws an error naming its id. The root has to be a LinearLayout, and
 * container refers to that root rather than to a separate child.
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

import com.lorrorex.courser.R;

public final class ProductDetailLiveBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root into this field as well as
   * into rootView.
   */
  @androidx.annotation.NonNull
  public final LinearLayout container;

  @androidx.annotation.NonNull
  public final TextView productDetailLiveDate;

  @androidx.annotation.NonNull
  public final TextView productDetailLiveDateTitle;

  @androidx.annotation.NonNull
  public final RelativeLayout productDetailLiveDownload;

  @androidx.annotation.NonNull
  public final ImageView productDetailLiveDownloadPdfIcon;

  @androidx.annotation.NonNull
  public final ImageView productDetailLiveDownloadPdfIconMore;

  @androidx.annotation.NonNull
  public final TextView productDetailLiveDownloadPdfTitle;

  @androidx.annotation.NonNull
  public final TextView productDetailLiveEnrollCount;

  @androidx.annotation.NonNull
  public final RelativeLayout productDetailLiveFree;

  @androidx.annotation.NonNull
  public final ImageView productDetailLiveIcon;

  @androidx.annotation.NonNull
  public final ImageView productDetailLiveIconMore;

  @androidx.annotation.NonNull
  public final RelativeLayout productDetailLiveIng;

  @androidx.annotation.NonNull
  public final TextView productDetailLiveState;

  @androidx.annotation.NonNull
  public final TextView productDetailLiveTitle;

  /**
   * The constructor is private, so every instance comes from bind after all thirteen child lookups
   * have succeeded.
   */
  private ProductDetailLiveBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull LinearLayout container,
      @androidx.annotation.NonNull TextView productDetailLiveDate,
      @androidx.annotation.NonNull TextView productDetailLiveDateTitle,
      @androidx.annotation.NonNull RelativeLayout productDetailLiveDownload,
      @androidx.annotation.NonNull ImageView productDetailLiveDownloadPdfIcon,
      @androidx.annotation.NonNull ImageView productDetailLiveDownloadPdfIconMore,
      @androidx.annotation.NonNull TextView productDetailLiveDownloadPdfTitle,
      @androidx.annotation.NonNull TextView productDetailLiveEnrollCount,
      @androidx.annotation.NonNull RelativeLayout productDetailLiveFree,
      @androidx.annotation.NonNull ImageView productDetailLiveIcon,
      @androidx.annotation.NonNull ImageView productDetailLiveIconMore,
      @androidx.annotation.NonNull RelativeLayout productDetailLiveIng,
      @androidx.annotation.NonNull TextView productDetailLiveState,
      @androidx.annotation.NonNull TextView productDetailLiveTitle) {
    this.rootView = rootView;
    this.container = container;
    this.productDetailLiveDate = productDetailLiveDate;
    this.productDetailLiveDateTitle = productDetailLiveDateTitle;
    this.productDetailLiveDownload = productDetailLiveDownload;
    this.productDetailLiveDownloadPdfIcon = productDetailLiveDownloadPdfIcon;
    this.productDetailLiveDownloadPdfIconMore = productDetailLiveDownloadPdfIconMore;
    this.productDetailLiveDownloadPdfTitle = productDetailLiveDownloadPdfTitle;
    this.productDetailLiveEnrollCount = productDetailLiveEnrollCount;
    this.productDetailLiveFree = productDetailLiveFree;
    this.productDetailLiveIcon = productDetailLiveIcon;
    this.productDetailLiveIconMore = productDetailLiveIconMore;
    this.productDetailLiveIng = productDetailLiveIng;
    this.productDetailLiveState = productDetailLiveState;
    this.productDetailLiveTitle = productDetailLiveTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ProductDetailLiveBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // This overload passes a null parent, so the inflated root has no parent layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ProductDetailLiveBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The attach flag is false even when a parent is given. The parent only supplies layout params
    // here, and attaching happens in the step below.
    View root = inflater.inflate(R.layout.view_productdetail_main_live, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ProductDetailLiveBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing view breaks out with its id, which is named in the error.
    int id;
    // The search runs in declaration order and stops at the first null. For example, if both
    // productDetailLiveDate and productDetailLiveTitle are absent, only productDetailLiveDate is
    // named in the error.
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any id is checked.
      LinearLayout container = (LinearLayout) rootView;
      // findViewById also tests the root itself, so a matching id on the root would satisfy the
      // lookup.
      id = R.id.productDetailLiveDate;
      TextView productDetailLiveDate = rootView.findViewById(id);
      if (productDetailLiveDate == null) {
        break missingId;
      }

      id = R.id.productDetailLiveDateTitle;
      TextView productDetailLiveDateTitle = rootView.findViewById(id);
      if (productDetailLiveDateTitle == null) {
        break missingId;
      }

      id = R.id.productDetailLiveDownload;
      RelativeLayout productDetailLiveDownload = rootView.findViewById(id);
      if (productDetailLiveDownload == null) {
        break missingId;
      }

      id = R.id.productDetailLiveDownloadPdfIcon;
      ImageView productDetailLiveDownloadPdfIcon = rootView.findViewById(id);
      if (productDetailLiveDownloadPdfIcon == null) {
        break missingId;
      }

      id = R.id.productDetailLiveDownloadPdfIconMore;
      ImageView productDetailLiveDownloadPdfIconMore = rootView.findViewById(id);
      if (productDetailLiveDownloadPdfIconMore == null) {
        break missingId;
      }

      id = R.id.productDetailLiveDownloadPdfTitle;
      TextView productDetailLiveDownloadPdfTitle = rootView.findViewById(id);
      if (productDetailLiveDownloadPdfTitle == null) {
        break missingId;
      }

      id = R.id.productDetailLiveEnrollCount;
      TextView productDetailLiveEnrollCount = rootView.findViewById(id);
      if (productDetailLiveEnrollCount == null) {
        break missingId;
      }

      id = R.id.productDetailLiveFree;
      RelativeLayout productDetailLiveFree = rootView.findViewById(id);
      if (productDetailLiveFree == null) {
        break missingId;
      }

      id = R.id.productDetailLiveIcon;
      ImageView productDetailLiveIcon = rootView.findViewById(id);
      if (productDetailLiveIcon == null) {
        break missingId;
      }

      id = R.id.productDetailLiveIconMore;
      ImageView productDetailLiveIconMore = rootView.findViewById(id);
      if (productDetailLiveIconMore == null) {
        break missingId;
      }

      id = R.id.productDetailLiveIng;
      RelativeLayout productDetailLiveIng = rootView.findViewById(id);
      if (productDetailLiveIng == null) {
        break missingId;
      }

      id = R.id.productDetailLiveState;
      TextView productDetailLiveState = rootView.findViewById(id);
      if (productDetailLiveState == null) {
        break missingId;
      }

      id = R.id.productDetailLiveTitle;
      TextView productDetailLiveTitle = rootView.findViewById(id);
      if (productDetailLiveTitle == null) {
        break missingId;
      }

      // rootView is cast again here, so the first two constructor arguments are the same
      // LinearLayout.
      return new ProductDetailLiveBinding((LinearLayout) rootView, container, productDetailLiveDate,
          productDetailLiveDateTitle, productDetailLiveDownload, productDetailLiveDownloadPdfIcon,
          productDetailLiveDownloadPdfIconMore, productDetailLiveDownloadPdfTitle,
          productDetailLiveEnrollCount, productDetailLiveFree, productDetailLiveIcon,
          productDetailLiveIconMore, productDetailLiveIng, productDetailLiveState,
          productDetailLiveTitle);
    }
    // id still holds the value set just before the failed lookup, so the resource name identifies
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message is the fixed prefix followed
    // by the full resource name, such as a name ending in id/productDetailLiveIng.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_seckill_detail layout, combining plain views with two nested bindings. Each
 * nested binding is built by passing the container view found for it to that class's own bind.
 * bind checks ids in order and throws a NullPointerException naming the first one it cannot find.
 * One field is not looked up at all: the root is cast to RelativeLayout and stored both as
 * rootView and as productDetailRelate.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrorex.courser.R;
import com.lorrorex.courser.product.widget.ObservableScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * 秒杀商品详情
 */
public final class SeckillDetailBinding implements ViewBinding {
  /**
   * Refers to the same object as productDetailRelate, because bind passes the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout productDetailBottom;

  @NonNull
  public final RelativeLayout productDetailError;

  @NonNull
  public final RelativeLayout productDetailRelate;

  /**
   * Holds a binding rather than a view; the views under productDetailPlayLay are reached through
   * its fields.
   */
  @NonNull
  public final ProductVideoViewControlBinding productDetailPlayLay;

  @NonNull
  public final ObservableScrollView productDetailScrollview;

  @NonNull
  public final ProductDetailTitleBinding productDetailTitle;

  private SeckillDetailBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout productDetailBottom, @NonNull RelativeLayout productDetailError,
      @NonNull RelativeLayout productDetailRelate, @NonNull ProductVideoViewControlBinding productDetailPlayLay,
      @NonNull ObservableScrollView productDetailScrollview,
      @NonNull ProductDetailTitleBinding productDetailTitle) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.productDetailBottom = productDetailBottom;
    this.productDetailError = productDetailError;
    this.productDetailRelate = productDetailRelate;
    this.productDetailPlayLay = productDetailPlayLay;
    this.productDetailScrollview = productDetailScrollview;
    this.productDetailTitle = productDetailTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeckillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeckillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout's own root comes back. It is added to parent
    // in the next step only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_seckill_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeckillDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the error path can report which id was not found.
    int id;
    missingId: {
      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(R.id.llContent);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.product_detail_bottom;
      RelativeLayout productDetailBottom = rootView.findViewById(R.id.product_detail_bottom);
      if (productDetailBottom == null) {
        break missingId;
      }

      id = R.id.productDetailError;
      RelativeLayout productDetailError = rootView.findViewById(R.id.productDetailError);
      if (productDetailError == null) {
        break missingId;
      }

      // No lookup is done here: the root itself fills this field. A root that is not a
      // RelativeLayout therefore fails at this cast with ClassCastException, before the remaining
      // ids are checked.
      RelativeLayout productDetailRelate = (RelativeLayout) rootView;

      id = R.id.productDetailPlayLay;
      // Found as a plain View because it serves only as the container for the nested binding.
      View productDetailPlayLay = rootView.findViewById(R.id.productDetailPlayLay);
      if (productDetailPlayLay == null) {
        break missingId;
      }
      // The nested binding is created only after its container has been confirmed non-null.
      ProductVideoViewControlBinding binding_productDetailPlayLay = ProductVideoViewControlBinding.bind(productDetailPlayLay);

      id = R.id.productDetail_scrollview;
      ObservableScrollView productDetailScrollview = rootView.findViewById(R.id.productDetail_scrollview);
      if (productDetailScrollview == null) {
        break missingId;
      }

      id = R.id.product_detail_title;
      View productDetailTitle = rootView.findViewById(R.id.product_detail_title);
      if (productDetailTitle == null) {
        break missingId;
      }
      ProductDetailTitleBinding binding_productDetailTitle = ProductDetailTitleBinding.bind(productDetailTitle);

      // productDetailRelate is passed twice, once as the root and once for the field of the same
      // name.
      return new SeckillDetailBinding(productDetailRelate, llContent, productDetailBottom,
          productDetailError, productDetailRelate, binding_productDetailPlayLay,
          productDetailScrollview, binding_productDetailTitle);
    }
    // Example: if productDetail_scrollview is missing, id still holds its value, and the message
    // ends with the resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_product_detail_new layout. inflate builds the tree, and bind collects the
 * views by id into final fields. Two included sub-layouts are wrapped in their own binding classes
 * rather than stored as plain views. The root RelativeLayout fills both rootView and
 * productDetailContainer. Any absent id ends binding with a NullPointerException that names it.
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

import com.lorrorex.courser.R;
import com.lorrorex.courser.product.widget.ObservableScrollView;

public final class ProductDetailNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout productDetailBottom;

  @NonNull
  public final RelativeLayout productDetailError;

  @NonNull
  public final RelativeLayout productDetailContainer;

  /**
   * This holds a binding object, not a view. It is built from the view whose id is
   * productDetailPlayLay, so the field name and the id differ.
   */
  @NonNull
  public final ProductVideoViewControlBinding productDetailPlay;

  @NonNull
  public final ObservableScrollView productDetailScrollview;

  /**
   * Also a binding object, built from the view with id product_detail_title.
   */
  @NonNull
  public final ProductDetailTitleBinding productDetailTitle;

  private ProductDetailNewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout productDetailBottom,
      @NonNull RelativeLayout productDetailError, @NonNull RelativeLayout productDetailContainer,
      @NonNull ProductVideoViewControlBinding productDetailPlay,
      @NonNull ObservableScrollView productDetailScrollview,
      @NonNull ProductDetailTitleBinding productDetailTitle) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.productDetailBottom = productDetailBottom;
    this.productDetailError = productDetailError;
    this.productDetailContainer = productDetailContainer;
    this.productDetailPlay = productDetailPlay;
    this.productDetailScrollview = productDetailScrollview;
    this.productDetailTitle = productDetailTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This never attaches during inflation, so bind gets the layout root. When attachToParent is
    // true, parent must be non-null, because addView is called on it afterwards.
    View root = inflater.inflate(R.layout.activity_product_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailNewBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Lookups run in the order below. id always holds the id being searched, so the first absent
    // one is reported and the later ones are never checked.
    missingId: {
      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.product_detail_bottom;
      RelativeLayout productDetailBottom = rootView.findViewById(id);
      if (productDetailBottom == null) {
        break missingId;
      }

      id = R.id.productDetailError;
      RelativeLayout productDetailError = rootView.findViewById(id);
      if (productDetailError == null) {
        break missingId;
      }

      // This cast gives the same object as rootView. A root of another class throws a
      // ClassCastException here instead of reaching the missing-id message.
      RelativeLayout productDetailContainer = (RelativeLayout) rootView;

      id = R.id.productDetailPlayLay;
      // Only the presence of this view is checked here. Its own children are taken from it by
      // ProductVideoViewControlBinding.bind on the next step.
      View productDetailPlay = rootView.findViewById(id);
      if (productDetailPlay == null) {
        break missingId;
      }
      // The nested binding is created before the scroll view and title are looked up. It therefore
      // already exists even if one of those later ids turns out to be missing.
      ProductVideoViewControlBinding binding__productDetailPlay = ProductVideoViewControlBinding.bind(productDetailPlay);

      id = R.id.productDetail_scrollview;
      ObservableScrollView productDetailScrollview = rootView.findViewById(id);
      if (productDetailScrollview == null) {
        break missingId;
      }

      id = R.id.product_detail_title;
      View productDetailTitle = rootView.findViewById(id);
      if (productDetailTitle == null) {
        break missingId;
      }
      // The same wrapping as for the play view, here over the title sub-layout.
      ProductDetailTitleBinding binding__productDetailTitle = ProductDetailTitleBinding.bind(productDetailTitle);

      return new ProductDetailNewBinding((RelativeLayout) rootView, llContent, productDetailBottom,
          productDetailError, productDetailContainer, binding__productDetailPlay,
          productDetailScrollview, binding__productDetailTitle);
    }
    // Reached only after a break. id is still the absent id, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds product_banner, whose root is itself a ProdectBannerView. No children are looked up, so
 * the binding only holds and returns that root.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.ProdectBannerView;

public final class ProductBannerBinding implements ViewBinding {
  @NonNull
  private final ProdectBannerView rootView;

  private ProductBannerBinding(@NonNull ProdectBannerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProdectBannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductBannerBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at run time, so a null root is rejected here with the
    // message rootView before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new ProductBannerBinding((ProdectBannerView) rootView);
  }
}

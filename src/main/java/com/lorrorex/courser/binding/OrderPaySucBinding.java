/*
 * Binds the order payment success layout, a LinearLayout root containing a BannerView, the
 * FrameLayout around it, a single SimpleDraweeView image and a CommonHeadBar title bar. The
 * inflate overloads create the tree and pass the root to bind. bind resolves the four children in
 * order and either returns a fully populated binding or throws a NullPointerException naming the
 * first id that was not found.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.BannerView;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;

/**
 * getRoot returns the same LinearLayout that bind received, so a caller sets it as content view or
 * adds it to a container.
 */
public final class OrderPaySucBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both banner and onlyOneBannerImage are required by bind, so both must exist in the layout even
   * if only one of them is shown at a time.
   */
  @NonNull
  public final BannerView banner;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final SimpleDraweeView onlyOneBannerImage;

  @NonNull
  public final CommonHeadBar titleBar;

  private OrderPaySucBinding(@NonNull LinearLayout rootView, @NonNull BannerView banner,
      @NonNull FrameLayout bannerContainer, @NonNull SimpleDraweeView onlyOneBannerImage,
      @NonNull CommonHeadBar titleBar) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerContainer = bannerContainer;
    this.onlyOneBannerImage = onlyOneBannerImage;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPaySucBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are derived for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPaySucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params during inflation, while attachment is a separate addView.
    // This keeps the value passed to bind equal to the inflated root.
    View root = inflater.inflate(R.layout.activity_order_pay_suc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPaySucBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups go in the order banner, container, image, title bar. The first null lookup stops
      // the block and is the one reported.
      id = R.id.banner;
      BannerView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.fl_banner;
      FrameLayout bannerContainer = rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.sdv_onlyone_banner;
      SimpleDraweeView onlyOneBannerImage = rootView.findViewById(id);
      if (onlyOneBannerImage == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommonHeadBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only here, after all four lookups have succeeded.
      return new OrderPaySucBinding((LinearLayout) rootView, banner, bannerContainer,
          onlyOneBannerImage, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

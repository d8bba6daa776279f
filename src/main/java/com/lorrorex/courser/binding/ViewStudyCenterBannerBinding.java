/*
 * Wraps the view_study_center_banner layout, exposing a BannerView, a SimpleDraweeView and the
 * ConstraintLayout root as typed fields. inflate builds the tree and calls bind. bind finds banner
 * and sdv_onlyone_banner by id and throws a NullPointerException naming the first one absent.
 * bannerContainer is the root itself, so it and getRoot return the same object.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.BannerView;

public final class ViewStudyCenterBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerView banner;

  @NonNull
  public final ConstraintLayout bannerContainer;

  @NonNull
  public final SimpleDraweeView onlyOneBanner;

  private ViewStudyCenterBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerView banner, @NonNull ConstraintLayout bannerContainer,
      @NonNull SimpleDraweeView onlyOneBanner) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerContainer = bannerContainer;
    this.onlyOneBanner = onlyOneBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStudyCenterBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      BannerView banner = rootView.findViewById(R.id.banner);
      if (banner == null) {
        break missingId;
      }

      // There is no lookup here; the root is cast directly. A root that is not a ConstraintLayout
      // throws ClassCastException once banner has been found.
      ConstraintLayout bannerContainer = (ConstraintLayout) rootView;

      // If banner exists but sdv_onlyone_banner does not, id now holds sdv_onlyone_banner and the
      // message names it.
      id = R.id.sdv_onlyone_banner;
      SimpleDraweeView onlyOneBanner = rootView.findViewById(R.id.sdv_onlyone_banner);
      if (onlyOneBanner == null) {
        break missingId;
      }

      return new ViewStudyCenterBannerBinding((ConstraintLayout) rootView, banner, bannerContainer,
          onlyOneBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewStudyCenterBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStudyCenterBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params. addView attaches on request
    // and throws if parent is null.
    View root = inflater.inflate(R.layout.view_study_center_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

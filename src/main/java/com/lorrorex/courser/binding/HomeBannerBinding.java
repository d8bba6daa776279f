/*
 * Gives typed access to the home banner layout: a RelativeLayout root, a BannerViewPager, a
 * default ImageView, a title, two text indicators and three LinearLayout containers. Both inflate
 * methods create the layout and pass it to bind. bind casts the root first and then looks up the
 * eight children by ID, one after another. It builds the instance only when every child is found,
 * and otherwise throws an exception that names the first ID it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.youth.banner.view.BannerViewPager;

public final class HomeBannerBinding implements ViewBinding {

  /**
   * Returned by getRoot; in every instance it is the same object as rootContainer, because bind
   * passes the one root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public alias of the root, so callers can reach the root RelativeLayout through a field as well
   * as through getRoot.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final ImageView defaultImage;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final BannerViewPager viewPager;

  @NonNull
  public final LinearLayout circleIndicator;

  @NonNull
  public final LinearLayout indicatorInside;

  @NonNull
  public final TextView numIndicator;

  @NonNull
  public final TextView numIndicatorInside;

  @NonNull
  public final LinearLayout titleView;

  private HomeBannerBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rootContainer,
      @NonNull ImageView defaultImage, @NonNull TextView bannerTitle, @NonNull BannerViewPager viewPager,
      @NonNull LinearLayout circleIndicator, @NonNull LinearLayout indicatorInside,
      @NonNull TextView numIndicator, @NonNull TextView numIndicatorInside, @NonNull LinearLayout titleView) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.defaultImage = defaultImage;
    this.bannerTitle = bannerTitle;
    this.viewPager = viewPager;
    this.circleIndicator = circleIndicator;
    this.indicatorInside = indicatorInside;
    this.numIndicator = numIndicator;
    this.numIndicatorInside = numIndicatorInside;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view itself; attaching happens only through addView below,
    // and only when the flag is set.
    View root = inflater.inflate(R.layout.home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBannerBinding bind(@NonNull View rootView) {
    // Looks up every required child view and throws if one of them is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException ahead of any missing-ID exception, even when every child exists.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.bannerDefaultImage;
      ImageView defaultImage = rootView.findViewById(R.id.bannerDefaultImage);
      if (defaultImage == null) {
        break missingId;
      }

      id = R.id.bannerTitle;
      TextView bannerTitle = rootView.findViewById(R.id.bannerTitle);
      if (bannerTitle == null) {
        break missingId;
      }

      id = R.id.bannerViewPager;
      BannerViewPager viewPager = rootView.findViewById(R.id.bannerViewPager);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.circleIndicator;
      LinearLayout circleIndicator = rootView.findViewById(R.id.circleIndicator);
      if (circleIndicator == null) {
        break missingId;
      }

      id = R.id.indicatorInside;
      LinearLayout indicatorInside = rootView.findViewById(R.id.indicatorInside);
      if (indicatorInside == null) {
        break missingId;
      }

      id = R.id.numIndicator;
      TextView numIndicator = rootView.findViewById(R.id.numIndicator);
      if (numIndicator == null) {
        break missingId;
      }

      id = R.id.numIndicatorInside;
      TextView numIndicatorInside = rootView.findViewById(R.id.numIndicatorInside);
      if (numIndicatorInside == null) {
        break missingId;
      }

      id = R.id.titleView;
      LinearLayout titleView = rootView.findViewById(R.id.titleView);
      if (titleView == null) {
        break missingId;
      }

      // The cast repeats the one made for rootContainer on the same object, so it cannot fail at
      // this point.
      return new HomeBannerBinding((RelativeLayout) rootView, rootContainer, defaultImage,
          bannerTitle, viewPager, circleIndicator, indicatorInside, numIndicator, numIndicatorInside,
          titleView);
    }
    // For example, if bannerDefaultImage and bannerTitle were found but bannerViewPager was not,
    // id holds R.id.bannerViewPager and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_welcome layout: a RelativeLayout root holding an IconPageIndicator and a
 * CustomViewPager. inflate inflates the layout and hands its root to bind. bind either returns
 * both views wrapped with the root or throws a NullPointerException naming whichever of the two
 * ids it could not find first.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CustomViewPager;
import com.lorrorex.courser.common.view.custom.viewpagerindicator.IconPageIndicator;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class WelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconPageIndicator welcomeIndicator;

  @NonNull
  public final CustomViewPager welcomeViewPager;

  private WelcomeBinding(@NonNull RelativeLayout rootView,
      @NonNull IconPageIndicator welcomeIndicator,
      @NonNull CustomViewPager welcomeViewPager) {
    this.rootView = rootView;
    this.welcomeIndicator = welcomeIndicator;
    this.welcomeViewPager = welcomeViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off so bind gets the layout root; when attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    missingId: {
      // The indicator is checked first, so if both views are missing the message names
      // welcome_indicator.
      id = R.id.welcome_indicator;
      IconPageIndicator welcomeIndicator = rootView.findViewById(R.id.welcome_indicator);
      if (welcomeIndicator == null) {
        break missingId;
      }

      id = R.id.welcome_viewpager;
      CustomViewPager welcomeViewPager = rootView.findViewById(R.id.welcome_viewpager);
      if (welcomeViewPager == null) {
        break missingId;
      }

      // Both children are present here; the cast requires a RelativeLayout root and throws
      // ClassCastException for any other type.
      return new WelcomeBinding((RelativeLayout) rootView, welcomeIndicator, welcomeViewPager);
    }
    // Reached only after a break; resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Provides typed access to the head bar, tab layout, view pager and the empty and error containers
 * of the activity_my_coffee layout. Inflation hands the root to bind. bind looks up the five
 * children by id in order and throws at the first missing one. Only a full match reaches the
 * private constructor, so each field is set once and is non-null.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.tab.tablayout.CommonTabLayout;

public final class MyCoffeeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout emptyView;

  @NonNull
  public final FrameLayout errorView;

  @NonNull
  public final CommonHeadBar headBar;

  @NonNull
  public final CommonTabLayout titleIndicate;

  @NonNull
  public final ViewPager viewPager;

  private MyCoffeeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout emptyView,
      @NonNull FrameLayout errorView, @NonNull CommonHeadBar headBar,
      @NonNull CommonTabLayout titleIndicate, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.headBar = headBar;
    this.titleIndicate = titleIndicate;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCoffeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params; attaching is done after inflation, so the
   * binding always wraps the layout root. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static MyCoffeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_coffee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCoffeeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id moves ahead of each lookup, so it names the failed view after a break: with empty_view
    // and error_view present but headBar absent, the message names R.id.headBar.
    missingId: {
      id = R.id.empty_view;
      FrameLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.error_view;
      FrameLayout errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.headBar;
      CommonHeadBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.titleIndicate;
      CommonTabLayout titleIndicate = rootView.findViewById(id);
      if (titleIndicate == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to FrameLayout unchecked, so a layout with another root type fails here
      // with ClassCastException.
      return new MyCoffeeBinding((FrameLayout) rootView, emptyView, errorView, headBar,
          titleIndicate, viewPager);
    }
    // getResourceName renders the failed id as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

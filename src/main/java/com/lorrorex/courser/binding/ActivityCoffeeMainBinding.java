/*
 * Inflates R.layout.activity_coffee_main and holds typed references to its LinearLayout root and
 * six child views found by id. Callers either use inflate, which builds the view tree and hands it
 * to bind, or call bind on a tree they already have; both paths reach the private constructor only
 * after every lookup has returned a view. If a child id is absent, no instance is created and a
 * NullPointerException names that id instead.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.tab.tablayout.CommonTabLayout;

public final class ActivityCoffeeMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers receive the root typed as LinearLayout
   * rather than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backView;

  @NonNull
  public final ImageView headbarLeftBtn;

  @NonNull
  public final ImageView messageView;

  @NonNull
  public final ImageView mineView;

  @NonNull
  public final CommonTabLayout titleIndicate;

  @NonNull
  public final ViewPager viewPager;

  private ActivityCoffeeMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout backView,
      @NonNull ImageView headbarLeftBtn, @NonNull ImageView messageView,
      @NonNull ImageView mineView, @NonNull CommonTabLayout titleIndicate,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backView = backView;
    this.headbarLeftBtn = headbarLeftBtn;
    this.messageView = messageView;
    this.mineView = mineView;
    this.titleIndicate = titleIndicate;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoffeeMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent and stays detached,
    // so the caller must add getRoot() to a hierarchy or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoffeeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params for the
    // root; attaching is done by addView below, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_coffee_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoffeeMainBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first child id that could not be found.
    int id;
    // Lookups run in field order and stop at the first null, so if both back_view and view_pager
    // are missing, only back_view appears in the exception.
    missingId: {
      id = R.id.back_view;
      LinearLayout backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.headbar_left_btn;
      ImageView headbarLeftBtn = rootView.findViewById(id);
      if (headbarLeftBtn == null) {
        break missingId;
      }

      id = R.id.messageView;
      ImageView messageView = rootView.findViewById(id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.mineView;
      ImageView mineView = rootView.findViewById(id);
      if (mineView == null) {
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

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after all six children were found.
      return new ActivityCoffeeMainBinding((LinearLayout) rootView, backView, headbarLeftBtn,
          messageView, mineView, titleIndicate, viewPager);
    }
    // getResourceName turns the int id into its package:type/name form, so the message shows a
    // readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

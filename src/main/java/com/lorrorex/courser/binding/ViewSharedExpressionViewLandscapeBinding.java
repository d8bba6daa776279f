/*
 * Wraps an inflated LinearLayout tree that holds an IconPageIndicator and a CustomViewPager, and
 * exposes them as typed fields. The inflate overloads inflate the layout and then hand the root to
 * bind, which looks up the indicator and the pager by id. The first id not found produces a
 * NullPointerException naming that id. The expressionViewContenner field is the root itself rather
 * than a looked-up child.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CustomViewPager;
import com.lorrorex.courser.common.view.custom.viewpagerindicator.IconPageIndicator;

/**
 * A view binding representing a {@link LinearLayout} view tree.
 */
public final class ViewSharedExpressionViewLandscapeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconPageIndicator expressionIndicator;

  /**
   * Refers to the same object as rootView, so changes made through either field affect the same
   * layout.
   */
  @NonNull
  public final LinearLayout expressionViewContenner;

  @NonNull
  public final CustomViewPager expressionViewPager;

  private ViewSharedExpressionViewLandscapeBinding(@NonNull LinearLayout rootView,
      @NonNull IconPageIndicator expressionIndicator, @NonNull LinearLayout expressionViewContenner,
      @NonNull CustomViewPager expressionViewPager) {
    this.rootView = rootView;
    this.expressionIndicator = expressionIndicator;
    this.expressionViewContenner = expressionViewContenner;
    this.expressionViewPager = expressionViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSharedExpressionViewLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSharedExpressionViewLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater returns the layout root; the parent only
    // supplies layout params, and attaching is done below with addView.
    View root = inflater.inflate(R.layout.view_shared_expressionview_landscape, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSharedExpressionViewLandscapeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error message names the view that was absent.
    int id;
    missingId: {
      id = R.id.expression_indicator;
      IconPageIndicator expressionIndicator = rootView.findViewById(R.id.expression_indicator);
      if (expressionIndicator == null) {
        break missingId;
      }

      // No lookup is done here: the root is cast and used as this field. The cast fails with
      // ClassCastException if the root is not a LinearLayout, even though the indicator was
      // already found.
      LinearLayout expressionViewContenner = (LinearLayout) rootView;

      id = R.id.expression_viewpager;
      // The assignment casts the found view to CustomViewPager, so a view with this id but of
      // another class throws ClassCastException instead of reaching the missing-id path.
      CustomViewPager expressionViewPager = rootView.findViewById(R.id.expression_viewpager);
      if (expressionViewPager == null) {
        break missingId;
      }

      return new ViewSharedExpressionViewLandscapeBinding((LinearLayout) rootView,
          expressionIndicator, expressionViewContenner, expressionViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

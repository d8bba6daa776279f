/*
 * Binds view_shared_expressionview, a LinearLayout root holding an IconPageIndicator and a
 * CustomViewPager. bind finds the two children by ID and uses the root itself as
 * expressionContainer, so expressionContainer and getRoot() are the same view. The binding only
 * holds these references; it does not link the indicator to the pager.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CustomViewPager;
import com.lorrorex.courser.common.view.custom.viewpagerindicator.IconPageIndicator;

public final class SharedExpressionViewBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootLayout;

  @androidx.annotation.NonNull
  public final IconPageIndicator expressionIndicator;

  /**
   * The same object as rootLayout; it is taken from the root, not found by ID.
   */
  @androidx.annotation.NonNull
  public final LinearLayout expressionContainer;

  @androidx.annotation.NonNull
  public final CustomViewPager expressionViewpager;

  private SharedExpressionViewBinding(@androidx.annotation.NonNull LinearLayout rootLayout,
      @androidx.annotation.NonNull IconPageIndicator expressionIndicator,
      @androidx.annotation.NonNull LinearLayout expressionContainer,
      @androidx.annotation.NonNull CustomViewPager expressionViewpager) {
    this.rootLayout = rootLayout;
    this.expressionIndicator = expressionIndicator;
    this.expressionContainer = expressionContainer;
    this.expressionViewpager = expressionViewpager;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static SharedExpressionViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SharedExpressionViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_shared_expressionview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SharedExpressionViewBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.expression_indicator;
      IconPageIndicator expressionIndicator = rootView.findViewById(id);
      if (expressionIndicator == null) {
        break missingId;
      }

      // The root is cast without a lookup, so id still holds expression_indicator here. A wrong
      // root type shows up as ClassCastException, not as the missing-view error.
      LinearLayout expressionContainer = (LinearLayout) rootView;

      // id is reassigned before this lookup, so a missing pager reports expression_viewpager, not
      // the indicator.
      id = R.id.expression_viewpager;
      CustomViewPager expressionViewpager = rootView.findViewById(id);
      if (expressionViewpager == null) {
        break missingId;
      }

      return new SharedExpressionViewBinding((LinearLayout) rootView, expressionIndicator,
          expressionContainer, expressionViewpager);
    }
    // The message carries the full resource name of whichever ID was last assigned before the
    // failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_gridview_expression layout, keeping its root RelativeLayout and the expression
 * TextView in final fields. inflate creates the tree and delegates to bind, which resolves the
 * text view once so later updates go through the field.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class ExpressionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout expressionLayout;

  @NonNull
  public final TextView txtExpression;

  private ExpressionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout expressionLayout, @NonNull TextView txtExpression) {
    this.rootView = rootView;
    this.expressionLayout = expressionLayout;
    this.txtExpression = txtExpression;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpressionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpressionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_gridview_expression, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpressionItemBinding bind(@NonNull View rootView) {
    // expressionLayout is the root view itself. This cast runs before the lookup, so a root that
    // is not a RelativeLayout fails with ClassCastException before any missing-view check.
    RelativeLayout expressionLayout = (RelativeLayout) rootView;

    // Fails fast with the ID's resource name when the layout lacks this TextView, rather than
    // handing out a null field.
    TextView txtExpression = rootView.findViewById(R.id.txt_expression);
    if (txtExpression == null) {
        throw new NullPointerException("Missing required view with ID: " 
            + rootView.getResources().getResourceName(R.id.txt_expression));
    }

    return new ExpressionItemBinding((RelativeLayout) rootView, expressionLayout, txtExpression);
  }
}

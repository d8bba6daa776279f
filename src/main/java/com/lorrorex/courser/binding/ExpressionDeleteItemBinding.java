/*
 * Binds item_gridview_delete_expression, whose root RelativeLayout is exposed both through getRoot
 * and as deleteLayout. bind therefore does only a null check and a cast, with no id lookups.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class ExpressionDeleteItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout deleteLayout;

  private ExpressionDeleteItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout deleteLayout) {
    this.rootView = rootView;
    this.deleteLayout = deleteLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpressionDeleteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpressionDeleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attachment is left to addView.
    View view = inflater.inflate(R.layout.item_gridview_delete_expression, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ExpressionDeleteItemBinding bind(@NonNull View rootView) {
    // Without this guard a null root would pass both casts unchanged and be stored as null in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // deleteLayout is the root itself rather than a found child, and a root that is not a
    // RelativeLayout throws ClassCastException.
    RelativeLayout deleteLayout = (RelativeLayout) rootView;

    return new ExpressionDeleteItemBinding((RelativeLayout) rootView, deleteLayout);
  }
}

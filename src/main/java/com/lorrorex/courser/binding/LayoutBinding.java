/*
 * Wraps the layout resource named layout, whose RelativeLayout root is the only view referenced,
 * and both inflate methods end in bind.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class LayoutBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout root;

  private LayoutBinding(@androidx.annotation.NonNull RelativeLayout root) {
    this.root = root;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static LayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LayoutBinding bind(@androidx.annotation.NonNull View rootView) {
    // rootView is annotated non-null but is still checked here. Without this check a null would
    // pass the cast below and be stored as root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout fails with ClassCastException.
    return new LayoutBinding((RelativeLayout) rootView);
  }
}

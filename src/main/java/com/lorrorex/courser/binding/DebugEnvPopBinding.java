/*
 * Wraps the debug_layout_env_pop layout, whose LinearLayout root has no child fields, so binding
 * only checks and casts the root. inflate creates the tree detached, optionally adds it to the
 * parent, then binds it.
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

public final class DebugEnvPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DebugEnvPopBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static DebugEnvPopBinding bind(@NonNull View rootView) {
    // With no child views to look up, this check is the only validation. A non-null root of
    // another type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DebugEnvPopBinding((LinearLayout) rootView);
  }

  @NonNull
  public static DebugEnvPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugEnvPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // False keeps the inflater from attaching the view. parent only supplies layout params here,
    // and the optional attach is done by the addView below.
    View root = inflater.inflate(R.layout.debug_layout_env_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}

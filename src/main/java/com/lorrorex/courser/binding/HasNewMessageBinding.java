/*
 * Binds view_has_new_message, whose only exposed part is its LinearLayout root; no children are
 * looked up. inflate creates the root detached, adds it to the parent on request, and hands it to
 * bind, which rejects null and then casts it.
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

public final class HasNewMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HasNewMessageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HasNewMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HasNewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_has_new_message, parent, false);
    // A non-null parent is required whenever attachToParent is true, or this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HasNewMessageBinding bind(@NonNull View rootView) {
    // Without a child lookup, nothing else would fail on a null root before the cast, so null is
    // rejected explicitly. The message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout throws ClassCastException here.
    return new HasNewMessageBinding((LinearLayout) rootView);
  }
}

/*
 * Binds the layout_basepickerview layout to typed fields. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up the one required child,
 * content_container, and casts the root itself to FrameLayout. The root is exposed through getRoot
 * and again as the public container field, so both refer to the same view. A missing child ends in
 * a NullPointerException that names the resource ID, so no binding is ever built with null fields.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class BasePickerViewBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final FrameLayout root;

  @androidx.annotation.NonNull
  public final FrameLayout contentContainer;

  @androidx.annotation.NonNull
  public final FrameLayout container;

  private BasePickerViewBinding(@androidx.annotation.NonNull FrameLayout root,
      @androidx.annotation.NonNull FrameLayout contentContainer,
      @androidx.annotation.NonNull FrameLayout container) {
    this.root = root;
    this.contentContainer = contentContainer;
    this.container = container;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static BasePickerViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static BasePickerViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the root's layout attributes become layout
    // parameters for that parent without adding it. Attaching is done on the next line when asked,
    // and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_basepickerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static BasePickerViewBinding bind(@androidx.annotation.NonNull View rootView) {
    // On a missing child view, break out and report its ID.
    int id;
    missingId: {
      FrameLayout contentContainer = rootView.findViewById(id = R.id.content_container);
      if (contentContainer == null) {
        break missingId;
      }

      // This is the same object as rootView. A root that is not a FrameLayout throws
      // ClassCastException here, but only after the child lookup has succeeded.
      FrameLayout container = (FrameLayout) rootView;

      return new BasePickerViewBinding((FrameLayout) rootView, contentContainer, container);
    }
    // id still holds the ID tried last, so the message names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

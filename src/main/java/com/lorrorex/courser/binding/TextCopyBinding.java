/*
 * Inflates view_text_copy, or binds an existing RelativeLayout root, and keeps its two children
 * found by id, a TextView and an ImageView, as final fields. bind throws with the name of the
 * first id it cannot find.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class TextCopyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView viewCopyButton;

  @NonNull
  public final ImageView viewCustomSelectorSpace;

  private TextCopyBinding(@NonNull RelativeLayout root, @NonNull TextView viewCopyButton,
      @NonNull ImageView viewCustomSelectorSpace) {
    this.root = root;
    this.viewCopyButton = viewCopyButton;
    this.viewCustomSelectorSpace = viewCustomSelectorSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TextCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextCopyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached, then calls addView only if asked; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_text_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextCopyBinding bind(@NonNull View rootView) {
    int id;
    // The copy button is looked up before the selector space, so if both are missing only
    // view_copy_button is reported.
    missingId: {
      id = R.id.view_copy_button;
      TextView viewCopyButton = rootView.findViewById(id);
      if (viewCopyButton == null) {
        break missingId;
      }

      id = R.id.view_custom_selector_space;
      ImageView viewCustomSelectorSpace = rootView.findViewById(id);
      if (viewCustomSelectorSpace == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new TextCopyBinding((RelativeLayout) rootView, viewCopyButton, viewCustomSelectorSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

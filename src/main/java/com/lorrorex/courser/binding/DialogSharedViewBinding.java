/*
 * Wraps the shared dialog layout, whose LinearLayout root contains one CustomSharedView, so
 * callers reach that view through a typed field. inflate creates the tree, and bind checks that
 * the view is present before building the holder.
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
import com.lorrorex.courser.common.view.share.CustomSharedView;

public final class DialogSharedViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the ID dialog_custom_shared_view, not under an ID matching the field name.
   */
  @NonNull
  public final CustomSharedView sharedView;

  private DialogSharedViewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomSharedView sharedView) {
    this.rootView = rootView;
    this.sharedView = sharedView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSharedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never adds the root itself, because attaching is handled separately below.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_shared_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharedViewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.dialog_custom_shared_view;
      CustomSharedView sharedView = rootView.findViewById(id);
      if (sharedView == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or the cast fails.
      return new DialogSharedViewBinding((LinearLayout) rootView, sharedView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

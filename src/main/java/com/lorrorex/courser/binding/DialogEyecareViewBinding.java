/*
 * Binds the dialog_eyecare_view layout, a LinearLayout root that holds one EyeCareView found by
 * id. inflate builds the tree and delegates to bind. bind either returns a binding with that view
 * or throws a NullPointerException naming the missing id.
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
import com.lorrorex.courser.live.widget.EyeCareView;

public final class DialogEyecareViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EyeCareView eyeCareView;

  private DialogEyecareViewBinding(@NonNull LinearLayout rootView,
      @NonNull EyeCareView eyeCareView) {
    this.rootView = rootView;
    this.eyeCareView = eyeCareView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEyecareViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEyecareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached through addView, and only when
    // attachToParent is true.
    View view = inflater.inflate(R.layout.dialog_eyecare_view, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static DialogEyecareViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // findViewById searches the whole subtree, including the root itself, so this id is found
      // wherever it sits under the root.
      id = R.id.dialog_eyecare_view;
      EyeCareView eyeCareView = rootView.findViewById(id);
      if (eyeCareView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException after the child was
      // already found.
      return new DialogEyecareViewBinding((LinearLayout) rootView, eyeCareView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

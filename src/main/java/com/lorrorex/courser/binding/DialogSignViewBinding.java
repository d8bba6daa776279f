/*
 * Wraps the dialog_sign_view layout, whose LinearLayout root must contain a DialogSignView with id
 * dialog_sign_view. inflate builds the tree and passes its root to bind. bind either returns an
 * instance holding both views or throws with the id's resource name, so signView is never null on
 * a returned binding.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.errorbook.view.DialogSignView;

/**
 * View binding for dialog_sign_view
 */
public final class DialogSignViewBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final DialogSignView signView;

  private DialogSignViewBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull DialogSignView signView) {
    this.rootView = rootView;
    this.signView = signView;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static DialogSignViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DialogSignViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root. The optional add
    // to parent happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sign_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DialogSignViewBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      DialogSignView signView = rootView.findViewById(R.id.dialog_sign_view);
      if (signView == null) {
        id = R.id.dialog_sign_view;
        break missingId;
      }
      // rootView must itself be the LinearLayout at the top of dialog_sign_view; another type
      // fails this cast with a ClassCastException.
      return new DialogSignViewBinding((LinearLayout) rootView, signView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

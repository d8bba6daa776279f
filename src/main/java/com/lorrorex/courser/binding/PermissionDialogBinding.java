/*
 * Binds the dialog_permisson layout, giving typed access to three text views under a LinearLayout
 * root. inflate builds the tree and delegates to bind. bind looks the children up in order and
 * throws a NullPointerException naming the first absent id instead of returning an incomplete
 * binding.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class PermissionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreedText;

  @NonNull
  public final TextView disagreedText;

  @NonNull
  public final TextView contentText;

  private PermissionDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView agreedText,
      @NonNull TextView disagreedText, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.agreedText = agreedText;
    this.disagreedText = disagreedText;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here. Attaching happens in the next step
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_permisson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.agreed;
      TextView agreedText = rootView.findViewById(id);
      if (agreedText == null) {
        break missingId;
      }

      // Checked only after agreed was found. If both are absent the error names agreed, since the
      // break happens before this id is assigned.
      id = R.id.disagreed;
      TextView disagreedText = rootView.findViewById(id);
      if (disagreedText == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      return new PermissionDialogBinding((LinearLayout) rootView, agreedText, disagreedText,
          contentText);
    }
    // getResourceName turns the integer id into its package:type/entry resource name, so the
    // message names the view rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an eye-care prompt layout rooted in a RelativeLayout to a Button, a LinearLayout and a
 * TextView, plus the root itself as rootLayout. bind checks the three ids in order, breaking to a
 * NullPointerException naming the first missing one, and only then casts the root.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class EyecareViewBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as rootLayout; both fields reference the same
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout eyeCareLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final RelativeLayout rootLayout;

  private EyecareViewBinding(@NonNull RelativeLayout root, @NonNull Button cancelButton,
      @NonNull LinearLayout eyeCareLayout, @NonNull TextView messageText,
      @NonNull RelativeLayout rootLayout) {
    this.root = root;
    this.cancelButton = cancelButton;
    this.eyeCareLayout = eyeCareLayout;
    this.messageText = messageText;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static EyecareViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EyecareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; when attachToParent is true it must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.view_eyecareview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EyecareViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.btCancel;
      // The typed assignment throws ClassCastException if the view under btCancel is not a Button.
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.llOpenEyeCare;
      LinearLayout eyeCareLayout = rootView.findViewById(id);
      if (eyeCareLayout == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      // rootLayout is rootView itself, so no lookup can fail here; only a non-RelativeLayout root
      // throws, as ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new EyecareViewBinding((RelativeLayout) rootView, cancelButton, eyeCareLayout,
          messageText, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

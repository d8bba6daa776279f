/*
 * Binds the debug_login_dialog layout. The inflate overloads build the tree and delegate to bind,
 * which resolves a list and four text views by id in a fixed order and packs them into one
 * immutable object. The first missing id stops the lookups and is reported in a
 * NullPointerException, so no partly filled binding is returned. getRoot exposes the LinearLayout
 * that bind casts the root to.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class DebugLoginDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView userList;

  @NonNull
  public final TextView addText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView emptyText;

  /**
   * Private, so bind is the sole place instances come from, and every argument reaching here has
   * passed its null check.
   */
  private DebugLoginDialogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView userList,
      @NonNull TextView addText, @NonNull TextView cancelText, @NonNull TextView titleText,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.userList = userList;
    this.addText = addText;
    this.cancelText = cancelText;
    this.titleText = titleText;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters during inflation. When attachToParent is true the
    // root is added to parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.debug_login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugLoginDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rv_user;
      RecyclerView userList = rootView.findViewById(id);
      if (userList == null) {
        break missingId;
      }

      // Example: if rv_user is found but tv_dialog_add is not, id holds R.id.tv_dialog_add at the
      // break and that name appears in the message. The three later ids are never looked up.
      id = R.id.tv_dialog_add;
      TextView addText = rootView.findViewById(id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.tv_dialog_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      return new DebugLoginDialogBinding((LinearLayout) rootView, userList, addText, cancelText,
          titleText, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

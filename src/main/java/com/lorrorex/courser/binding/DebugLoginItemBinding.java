/*
 * Wraps the debug_login_item layout and gives callers typed references to its two ImageViews and
 * one TextView, plus the LinearLayout root. Callers either inflate, which builds the tree and
 * passes it to bind, or call bind on a tree they already hold. Because bind checks every required
 * child before the constructor runs, a built instance never holds a null view.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class DebugLoginItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accountDelete;

  @NonNull
  public final ImageView selectStatus;

  @NonNull
  public final TextView username;

  /**
   * Only bind calls this, and it passes views it has already checked for null.
   */
  private DebugLoginItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView accountDelete,
      @NonNull ImageView selectStatus, @NonNull TextView username) {
    this.rootView = rootView;
    this.accountDelete = accountDelete;
    this.selectStatus = selectStatus;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugLoginItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugLoginItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, while a non-null parent still
    // supplies its layout params; the addView below does the attaching.
    View root = inflater.inflate(R.layout.debug_login_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugLoginItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_account_delete;
      ImageView accountDelete = rootView.findViewById(id);
      if (accountDelete == null) {
        break missingId;
      }

      id = R.id.iv_select_status;
      ImageView selectStatus = rootView.findViewById(id);
      if (selectStatus == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a LinearLayout; any other root type fails with
      // ClassCastException, not with the missing-view error.
      return new DebugLoginItemBinding((LinearLayout) rootView, accountDelete, selectStatus,
          username);
    }
    // Only a break reaches this line, so id still holds the id whose lookup returned null. For
    // example, a missing iv_select_status stops the block right after its own assignment, so its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the fast_reply_view_item layout's TextView and line view under its
 * RelativeLayout root. inflate builds the layout and passes its root to bind, which finds both
 * views by ID and throws a NullPointerException naming the first one that is absent.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class FastReplyViewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final View viewLine;

  private FastReplyViewItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvItem,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvItem = tvItem;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FastReplyViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastReplyViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned value the item's own root, which bind needs, while parent
    // still shapes its LayoutParams; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fast_reply_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastReplyViewItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leads to the exception below.
    int id;
    missingId: {
      id = R.id.tv_item;
      TextView tvItem = rootView.findViewById(id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Typed as plain View, so any view carrying the view_line ID satisfies this lookup; only its
      // absence makes bind fail.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new FastReplyViewItemBinding((RelativeLayout) rootView, tvItem, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

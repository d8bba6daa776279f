/*
 * Gives typed access to the head bar and detail text view of the debug_net_detail_activity layout,
 * whose root must be a LinearLayout. inflate builds the tree and delegates to bind. bind looks up
 * both children by id and builds the binding through the private constructor, or throws naming the
 * first id not found.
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
import com.lorrorex.courser.common.view.custom.CommonHeadBar;

public final class DebugNetDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonHeadBar headBar;

  @NonNull
  public final TextView tvNetDetail;

  private DebugNetDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CommonHeadBar headBar, @NonNull TextView tvNetDetail) {
    this.rootView = rootView;
    this.headBar = headBar;
    this.tvNetDetail = tvNetDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugNetDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugNetDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.debug_net_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugNetDetailActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.head_bar;
      CommonHeadBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      // Reached only once head_bar was found, so a tree lacking both views reports head_bar.
      id = R.id.tv_net_detail;
      TextView tvNetDetail = rootView.findViewById(id);
      if (tvNetDetail == null) {
        break missingId;
      }

      return new DebugNetDetailActivityBinding((LinearLayout) rootView, headBar, tvNetDetail);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the network log debug layout to typed fields: a LinearLayout root holding a CommonHeadBar
 * and a RecyclerView. inflate builds the tree from its layout and passes it to bind, which looks
 * up both children and throws if either is absent.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;

public final class DebugNetLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonHeadBar headBar;

  @NonNull
  public final RecyclerView rvNetLog;

  private DebugNetLogBinding(@NonNull LinearLayout rootView, @NonNull CommonHeadBar headBar,
      @NonNull RecyclerView rvNetLog) {
    this.rootView = rootView;
    this.headBar = headBar;
    this.rvNetLog = rvNetLog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugNetLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugNetLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. When attachToParent is true, a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.debug_net_log_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugNetLogBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Lookups run in the order head_bar, then rv_net_log. If both are missing, only head_bar is
    // reported, because the block exits on the first failure.
    missingId: {
      id = R.id.head_bar;
      CommonHeadBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.rv_net_log;
      RecyclerView rvNetLog = rootView.findViewById(id);
      if (rvNetLog == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new DebugNetLogBinding((LinearLayout) rootView, headBar, rvNetLog);
    }
    // For a missing rv_net_log the message ends with a name of the form package:id/rv_net_log
    // rather than the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds view_evaluate_reply, a LinearLayout root that holds one required child container found by
 * id. The inflate overloads inflate the layout without attaching it, add the root to the parent
 * only if asked, and then call bind. bind throws NullPointerException with the resource name when
 * the container is absent, and otherwise returns the holder.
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

public final class EvaluateReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout evaluateRepliesContainer;

  private EvaluateReplyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout evaluateRepliesContainer) {
    this.rootView = rootView;
    this.evaluateRepliesContainer = evaluateRepliesContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluateReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluateReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the new root, so bind below searches from it. The
    // parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.view_evaluate_reply, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluateReplyBinding bind(@NonNull View rootView) {
    // With a single child, the null check is written inline instead of using a labeled block.
    LinearLayout evaluateRepliesContainer = rootView.findViewById(R.id.evaluateReplaysContainer);
    if (evaluateRepliesContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.evaluateReplaysContainer);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // This cast throws ClassCastException if the root of the bound view is not a LinearLayout.
    return new EvaluateReplyBinding((LinearLayout) rootView, evaluateRepliesContainer);
  }
}

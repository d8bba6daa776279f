/*
 * Wraps the dialog_my_feedback_view layout. inflate builds the tree without attaching it and hands
 * it to bind, which finds the RecyclerView rlv_feedback and the LinearLayout
 * view_custom_selector_cancel and keeps them with the LinearLayout root. The constructor is
 * private and only bind calls it, so an instance always holds both views or is never created.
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

public final class FeedbackDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView feedbackList;

  @NonNull
  public final LinearLayout cancelContainer;

  private FeedbackDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView feedbackList, @NonNull LinearLayout cancelContainer) {
    this.rootView = rootView;
    this.feedbackList = feedbackList;
    this.cancelContainer = cancelContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root keeps whatever layout params inflation gives it without a parent and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, which keeps the
    // returned view the layout's own root. With a null parent it must be false.
    View root = inflater.inflate(R.layout.dialog_my_feedback_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.rlv_feedback;
      RecyclerView feedbackList = rootView.findViewById(id);
      if (feedbackList == null) {
        break missingId;
      }

      id = R.id.view_custom_selector_cancel;
      LinearLayout cancelContainer = rootView.findViewById(id);
      if (cancelContainer == null) {
        break missingId;
      }

      return new FeedbackDialogBinding((LinearLayout) rootView, feedbackList, cancelContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

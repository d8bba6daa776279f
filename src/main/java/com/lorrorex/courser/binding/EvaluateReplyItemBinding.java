/*
 * Holds typed references to the reply item layout's root and its two text views, so callers read
 * them as fields instead of looking them up again. Both inflate overloads inflate the layout and
 * hand the result to bind. bind resolves each child by id, requires every one to be present and
 * casts the root to EvaluateReplyItemView. All fields are final, so a binding keeps the same views
 * for its whole life.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.product.widget.assessment.EvaluateReplyItemView;

public final class EvaluateReplyItemBinding implements ViewBinding {
  @NonNull
  private final EvaluateReplyItemView rootView;

  @NonNull
  public final TextView evaluateReplyItemContent;

  @NonNull
  public final TextView evaluateReplyItemDate;

  private EvaluateReplyItemBinding(@NonNull EvaluateReplyItemView rootView,
      @NonNull TextView evaluateReplyItemContent,
      @NonNull TextView evaluateReplyItemDate) {
    this.rootView = rootView;
    this.evaluateReplyItemContent = evaluateReplyItemContent;
    this.evaluateReplyItemDate = evaluateReplyItemDate;
  }

  @Override
  @NonNull
  public EvaluateReplyItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluateReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluateReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed without attaching so the root gets layout params suited to that parent.
    // Attaching happens in the next step, and only when asked.
    View root = inflater.inflate(R.layout.view_evaluate_reply_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluateReplyItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.evaluateReplyItemContent;
      TextView evaluateReplyItemContent = rootView.findViewById(id);
      if (evaluateReplyItemContent == null) {
        break missingId;
      }

      id = R.id.evaluateReplyItemDate;
      TextView evaluateReplyItemDate = rootView.findViewById(id);
      if (evaluateReplyItemDate == null) {
        break missingId;
      }

      // The layout's root must be an EvaluateReplyItemView. Any other root type throws
      // ClassCastException here, and only after both children were found.
      return new EvaluateReplyItemBinding((EvaluateReplyItemView) rootView,
          evaluateReplyItemContent, evaluateReplyItemDate);
    }
    // Only the first absent view is reported. If both text views are absent, id still holds
    // R.id.evaluateReplyItemContent when the block is left, so the message names only that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

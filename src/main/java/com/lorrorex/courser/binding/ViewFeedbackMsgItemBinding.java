/*
 * Holds the Button and ImageView of the view_feedback_msg_itemview layout under a LinearLayout
 * root. The inflate methods inflate the layout and pass it to bind. bind looks up both ids in
 * order and throws a NullPointerException naming the first one missing.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class ViewFeedbackMsgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as Button, so the view with id view_feedbackmsg must be a Button or a subclass of it,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final Button feedbackMsg;

  @NonNull
  public final ImageView line;

  private ViewFeedbackMsgItemBinding(@NonNull LinearLayout rootView, @NonNull Button feedbackMsg,
      @NonNull ImageView line) {
    this.rootView = rootView;
    this.feedbackMsg = feedbackMsg;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedbackMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedbackMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's root because attachToRoot is false; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_feedback_msg_itemview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedbackMsgItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // view_feedbackmsg is checked before view_line, so if both are missing, view_feedbackmsg is
      // the one named.
      id = R.id.view_feedbackmsg;
      Button feedbackMsg = rootView.findViewById(id);
      if (feedbackMsg == null) {
        break missingId;
      }

      id = R.id.view_line;
      ImageView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // Casting the root comes last, after both views are confirmed present.
      return new ViewFeedbackMsgItemBinding((LinearLayout) rootView, feedbackMsg, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

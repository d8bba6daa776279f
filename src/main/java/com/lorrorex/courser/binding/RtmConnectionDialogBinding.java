/*
 * Holds typed references to a dialog layout's root, eight required child views, and the root again
 * as contentLayout. Both inflate overloads end in bind, the only caller of the private
 * constructor. bind resolves each child in a fixed order and throws naming the first missing ID,
 * so an instance never carries a null view.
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

public final class RtmConnectionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout; a view of another type under the imageClose ID makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout imageClose;

  /**
   * The root itself, not a searched child.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout relLeftButton;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final TextView updateButton;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView leftButtonText;

  @NonNull
  public final TextView rightButtonText;

  @NonNull
  public final TextView timeoutText;

  private RtmConnectionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout imageClose, @NonNull RelativeLayout contentLayout,
      @NonNull RelativeLayout relLeftButton, @NonNull TextView countDownText,
      @NonNull TextView updateButton, @NonNull TextView dialogContent,
      @NonNull TextView dialogTitle, @NonNull TextView leftButtonText,
      @NonNull TextView rightButtonText, @NonNull TextView timeoutText) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.contentLayout = contentLayout;
    this.relLeftButton = relLeftButton;
    this.countDownText = countDownText;
    this.updateButton = updateButton;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
    this.leftButtonText = leftButtonText;
    this.rightButtonText = rightButtonText;
    this.timeoutText = timeoutText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RtmConnectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither attaches the view nor applies parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RtmConnectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflated root. Passing attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_rtm_connection_or_answer_question_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RtmConnectionDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that a break leaves it on the ID that failed. The order
    // here decides which name is reported when several views are missing.
    missingId: {
      id = R.id.imageClose;
      RelativeLayout imageClose = rootView.findViewById(id);
      if (imageClose == null) {
        break missingId;
      }

      // This unchecked cast comes after the imageClose check. A wrong root type therefore surfaces
      // as ClassCastException only when imageClose exists; otherwise the missing-ID error is
      // thrown.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.rel_left_btn;
      RelativeLayout relLeftButton = rootView.findViewById(id);
      if (relLeftButton == null) {
        break missingId;
      }

      id = R.id.tv_btn_count_down;
      TextView countDownText = rootView.findViewById(id);
      if (countDownText == null) {
        break missingId;
      }

      id = R.id.tvBtnUpdate;
      TextView updateButton = rootView.findViewById(id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.tvDialogContent;
      TextView dialogContent = rootView.findViewById(id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_left_btn;
      TextView leftButtonText = rootView.findViewById(id);
      if (leftButtonText == null) {
        break missingId;
      }

      id = R.id.tv_right_btn;
      TextView rightButtonText = rootView.findViewById(id);
      if (rightButtonText == null) {
        break missingId;
      }

      id = R.id.tv_timeout;
      TextView timeoutText = rootView.findViewById(id);
      if (timeoutText == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; rootView is cast again here for the root
      // field.
      return new RtmConnectionDialogBinding((RelativeLayout) rootView, imageClose, contentLayout,
          relLeftButton, countDownText, updateButton, dialogContent, dialogTitle, leftButtonText,
          rightButtonText, timeoutText);
    }
    // getResourceName turns the stored integer into its resource name for the message. bind throws
    // here and never returns a null binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

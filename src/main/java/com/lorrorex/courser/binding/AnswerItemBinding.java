/*
 * Holds direct references to the views of the item_my_answer layout, so callers can reach them
 * without doing their own lookups. Both inflate overloads end in bind. bind resolves each of the
 * nine fields by id and either builds the binding or throws. No view is looked up again later, so
 * the fields stay tied to the one tree that was bound.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.textview.ContainTopicTextView;

public final class AnswerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout answerContent;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView deleteAnswer;

  @NonNull
  public final TextView editAnswer;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView questionDate;

  @NonNull
  public final ContainTopicTextView questionText;

  private AnswerItemBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout answerContent,
      @NonNull ImageView avatar, @NonNull TextView deleteAnswer, @NonNull TextView editAnswer,
      @NonNull View line, @NonNull View line2, @NonNull TextView name,
      @NonNull TextView questionDate, @NonNull ContainTopicTextView questionText) {
    this.rootView = rootView;
    this.answerContent = answerContent;
    this.avatar = avatar;
    this.deleteAnswer = deleteAnswer;
    this.editAnswer = editAnswer;
    this.line = line;
    this.line2 = line2;
    this.name = name;
    this.questionDate = questionDate;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached; the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and false
    // stops the inflater from attaching it, so attaching happens once, in the step below, and only
    // when asked.
    View root = inflater.inflate(R.layout.item_my_answer, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null for this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Control leaves this labeled block at the first lookup that returns null, so id then holds
    // that view's id and only the first missing view is reported.
    missingId: {
      id = R.id.answerContent;
      // findViewById searches rootView and all of its descendants, so each view may sit at any
      // depth inside the item.
      RelativeLayout answerContent = rootView.findViewById(id);
      if (answerContent == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.delete_answer;
      TextView deleteAnswer = rootView.findViewById(id);
      if (deleteAnswer == null) {
        break missingId;
      }

      id = R.id.edit_answer;
      TextView editAnswer = rootView.findViewById(id);
      if (editAnswer == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.question_date;
      TextView questionDate = rootView.findViewById(id);
      if (questionDate == null) {
        break missingId;
      }

      id = R.id.question_text;
      ContainTopicTextView questionText = rootView.findViewById(id);
      if (questionText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // bound root is not a LinearLayout.
      return new AnswerItemBinding((LinearLayout) rootView, answerContent, avatar, deleteAnswer,
          editAnswer, line, line2, name, questionDate, questionText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

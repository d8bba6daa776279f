/*
 * Holds the views of the stored-question list item: avatar, name, question text and date, answer
 * count, an answer container and two divider lines, all under a LinearLayout root. The inflate
 * methods inflate that layout and delegate to bind. bind runs eight id lookups in a fixed order
 * and constructs the holder only when every one succeeds. Otherwise it throws with the name of the
 * first id that was not found, so callers never receive a holder with a null field.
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

public final class ItemMyStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout answerContent;

  @NonNull
  public final TextView answerCount;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View line;

  /**
   * This is a separate divider from line; both are found by their own ids and are typed only as
   * View.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView questionDate;

  @NonNull
  public final TextView questionText;

  private ItemMyStoreBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout answerContent, @NonNull TextView answerCount,
      @NonNull ImageView avatar, @NonNull View line, @NonNull View line2, @NonNull TextView name,
      @NonNull TextView questionDate, @NonNull TextView questionText) {
    this.rootView = rootView;
    this.answerContent = answerContent;
    this.answerCount = answerCount;
    this.avatar = avatar;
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
  public static ItemMyStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root's layout attributes are not applied against any
    // container until the caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params suit it, but attaching is left to the
    // branch below. That branch needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyStoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id names mix camel case (answerContent) with underscores (answer_count). These lookups
      // must match the layout's ids exactly, because findViewById searches only the root and its
      // descendants for that integer id.
      id = R.id.answerContent;
      RelativeLayout answerContent = rootView.findViewById(R.id.answerContent);
      if (answerContent == null) {
        break missingId;
      }

      id = R.id.answer_count;
      TextView answerCount = rootView.findViewById(R.id.answer_count);
      if (answerCount == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(R.id.avatar);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(R.id.line2);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.question_date;
      TextView questionDate = rootView.findViewById(R.id.question_date);
      if (questionDate == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = rootView.findViewById(R.id.question_text);
      if (questionText == null) {
        break missingId;
      }

      // This line is reached only after all eight views were found, in the order answerContent,
      // answer_count, avatar, line, line2, name, question_date, question_text.
      return new ItemMyStoreBinding((LinearLayout) rootView, answerContent, answerCount, avatar,
          line, line2, name, questionDate, questionText);
    }
    // id still holds the lookup that failed. For example, if only avatar is absent, the message
    // names avatar, because the later lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_my_quesition layout so callers reach its child views through typed final fields
 * instead of repeated lookups. A binding comes from inflate, which builds the layout and hands its
 * root to bind, or from bind on a view that already exists, such as a recycled list item. bind
 * resolves every child once, so the fields and getRoot never change afterwards. A layout that
 * lacks any listed child, or whose root is not a LinearLayout, never yields a binding.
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
import com.lorrorex.courser.coffee.view.widget.ninegrid.NineGridLayout;

public final class MyQuestionItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a LinearLayout rather
   * than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answerCount;

  @NonNull
  public final TextView deleteOrDisWantAsk;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final NineGridLayout nineGridLayout;

  @NonNull
  public final TextView questionDate;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout requestContent;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView topicTitle;

  @NonNull
  public final View view;

  @NonNull
  public final ImageView wantAskImage;

  /**
   * Private, so every instance passes through bind, which has already checked that none of these
   * arguments is null.
   */
  private MyQuestionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView answerCount,
      @NonNull TextView deleteOrDisWantAsk, @NonNull View line, @NonNull View line2,
      @NonNull NineGridLayout nineGridLayout, @NonNull TextView questionDate,
      @NonNull TextView questionText, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout requestContent, @NonNull RelativeLayout rl,
      @NonNull TextView topicTitle, @NonNull View view, @NonNull ImageView wantAskImage) {
    this.rootView = rootView;
    this.answerCount = answerCount;
    this.deleteOrDisWantAsk = deleteOrDisWantAsk;
    this.line = line;
    this.line2 = line2;
    this.nineGridLayout = nineGridLayout;
    this.questionDate = questionDate;
    this.questionText = questionText;
    this.relativeLayout = relativeLayout;
    this.requestContent = requestContent;
    this.rl = rl;
    this.topicTitle = topicTitle;
    this.view = view;
    this.wantAskImage = wantAskImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * layout_ attributes are not applied until the view is added somewhere.
   */
  @NonNull
  public static MyQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, but it still gets parent so it can build layout params
    // for the root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_my_quesition, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyQuestionItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the failing ID, so the
    // code after the block knows which child to name. For example, if both line and rl are absent,
    // only line is reported because its check runs first.
    missingId: {
      id = R.id.answer_count;
      TextView answerCount = rootView.findViewById(id);
      if (answerCount == null) {
        break missingId;
      }

      id = R.id.delete_or_dis_want_ask;
      TextView deleteOrDisWantAsk = rootView.findViewById(id);
      if (deleteOrDisWantAsk == null) {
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

      id = R.id.nineGridLayout;
      NineGridLayout nineGridLayout = rootView.findViewById(id);
      if (nineGridLayout == null) {
        break missingId;
      }

      id = R.id.question_date;
      TextView questionDate = rootView.findViewById(id);
      if (questionDate == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = rootView.findViewById(id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.requestContent;
      RelativeLayout requestContent = rootView.findViewById(id);
      if (requestContent == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.topic_title;
      TextView topicTitle = rootView.findViewById(id);
      if (topicTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.want_ask_image;
      ImageView wantAskImage = rootView.findViewById(id);
      if (wantAskImage == null) {
        break missingId;
      }

      // Reached only when all thirteen children exist. The cast needs the layout root to be a
      // LinearLayout; any other root type throws ClassCastException here instead of the
      // missing-view error.
      return new MyQuestionItemBinding((LinearLayout) rootView, answerCount, deleteOrDisWantAsk,
          line, line2, nineGridLayout, questionDate, questionText, relativeLayout, requestContent,
          rl, topicTitle, view, wantAskImage);
    }
    // getResourceName turns the int ID into its readable resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

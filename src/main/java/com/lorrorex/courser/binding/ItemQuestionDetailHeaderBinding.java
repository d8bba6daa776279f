/*
 * Holds typed references to the views of item_question_detail_header. These are a user icon, user
 * name, time, content text and picture grid, plus label, answer and want-question groups that each
 * pair a layout with its text or image. Callers reach an instance either by inflating through one
 * of the two inflate methods or by binding an existing root. Both routes go through bind, which
 * checks every view by ID before any instance is built, so a returned binding always has all
 * fourteen child references.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.view.widget.ninegrid.NineGridLayout;

/**
 * {@link ViewBinding} for {@layout/item_question_detail_header}
 */
public final class ItemQuestionDetailHeaderBinding implements ViewBinding {

  /**
   * The item root returned by getRoot; it is the object passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView answerImageView;

  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final TextView answerTextView;

  @NonNull
  public final ImageView collectionImage;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final LinearLayout labelLayout;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final NineGridLayout ninePictureLayout;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final SimpleDraweeView userIcon;

  @NonNull
  public final TextView userNameTextView;

  @NonNull
  public final ImageView wantQuestionImageView;

  @NonNull
  public final LinearLayout wantQuestionLayout;

  @NonNull
  public final TextView wantQuestionTextView;

  /**
   * Private so that only bind, after its null checks, can create instances; the constructor only
   * stores its arguments.
   */
  private ItemQuestionDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView answerImageView, @NonNull LinearLayout answerLayout, @NonNull TextView answerTextView,
      @NonNull ImageView collectionImage, @NonNull TextView contentTextView, @NonNull LinearLayout labelLayout,
      @NonNull TextView labelTextView, @NonNull NineGridLayout ninePictureLayout,
      @NonNull TextView timeTextView, @NonNull SimpleDraweeView userIcon, @NonNull TextView userNameTextView,
      @NonNull ImageView wantQuestionImageView, @NonNull LinearLayout wantQuestionLayout,
      @NonNull TextView wantQuestionTextView) {
    this.rootView = rootView;
    this.answerImageView = answerImageView;
    this.answerLayout = answerLayout;
    this.answerTextView = answerTextView;
    this.collectionImage = collectionImage;
    this.contentTextView = contentTextView;
    this.labelLayout = labelLayout;
    this.labelTextView = labelTextView;
    this.ninePictureLayout = ninePictureLayout;
    this.timeTextView = timeTextView;
    this.userIcon = userIcon;
    this.userNameTextView = userNameTextView;
    this.wantQuestionImageView = wantQuestionImageView;
    this.wantQuestionLayout = wantQuestionLayout;
    this.wantQuestionTextView = wantQuestionTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Exposes the root typed as LinearLayout, so callers can add it to a parent or list without
    // casting.
    return rootView;
  }

  @NonNull
  public static ItemQuestionDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent; the root's layout attributes then have no
    // parent to turn them into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the header root itself. With a parent
    // given, its layout parameters are still built, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_question_detail_header, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById result is assigned to a typed local, so a view of the wrong class under an
   * ID throws ClassCastException at that line rather than being reported as missing. A null result
   * breaks out of the block at once. For example, if user_icon is absent, answer_image_view
   * through time_text_view are found, the search stops at user_icon, and the remaining four are
   * never looked up.
   */
  @NonNull
  public static ItemQuestionDetailHeaderBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its ID in "id".
    int id;
    missingId: {
      id = R.id.answer_image_view;
      ImageView answerImageView = rootView.findViewById(id);
      if (answerImageView == null) {
        break missingId;
      }

      id = R.id.answer_layout;
      LinearLayout answerLayout = rootView.findViewById(id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.answer_text_view;
      TextView answerTextView = rootView.findViewById(id);
      if (answerTextView == null) {
        break missingId;
      }

      id = R.id.collection_image;
      ImageView collectionImage = rootView.findViewById(id);
      if (collectionImage == null) {
        break missingId;
      }

      id = R.id.content_text_view;
      TextView contentTextView = rootView.findViewById(id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.label_layout;
      LinearLayout labelLayout = rootView.findViewById(id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.label_text_view;
      TextView labelTextView = rootView.findViewById(id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.nine_picture_layout;
      NineGridLayout ninePictureLayout = rootView.findViewById(id);
      if (ninePictureLayout == null) {
        break missingId;
      }

      id = R.id.time_text_view;
      TextView timeTextView = rootView.findViewById(id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.user_icon;
      SimpleDraweeView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name_text_view;
      TextView userNameTextView = rootView.findViewById(id);
      if (userNameTextView == null) {
        break missingId;
      }

      id = R.id.want_question_image_view;
      ImageView wantQuestionImageView = rootView.findViewById(id);
      if (wantQuestionImageView == null) {
        break missingId;
      }

      id = R.id.want_question_layout;
      LinearLayout wantQuestionLayout = rootView.findViewById(id);
      if (wantQuestionLayout == null) {
        break missingId;
      }

      id = R.id.want_question_text_view;
      TextView wantQuestionTextView = rootView.findViewById(id);
      if (wantQuestionTextView == null) {
        break missingId;
      }

      // Reached only if none of the fourteen lookups broke out; the LinearLayout cast of rootView
      // happens only at this point.
      return new ItemQuestionDetailHeaderBinding((LinearLayout) rootView, answerImageView,
          answerLayout, answerTextView, collectionImage, contentTextView, labelLayout,
          labelTextView, ninePictureLayout, timeTextView, userIcon, userNameTextView,
          wantQuestionImageView, wantQuestionLayout, wantQuestionTextView);
    }
    // The break leaves id set to the missing view's ID, which is turned into its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the knowledge lesson buy dialog layout, a ConstraintLayout root with three images, a
 * nested ConstraintLayout and four texts. inflate creates the view tree and passes it to bind.
 * bind resolves the eight children in a fixed order, so the first absent id is the one reported in
 * the thrown exception. On success the views are kept in public final fields and the root is
 * returned by getRoot; the binding holds references only, and the views stay owned by the root's
 * tree.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class KnowledgeLessonBuyDialogBinding implements ViewBinding {

  @androidx.annotation.NonNull
  public final ImageView closeImage;

  @androidx.annotation.NonNull
  public final ImageView weChatImage;

  @androidx.annotation.NonNull
  public final ImageView contactTeacherDiscountImage;

  @androidx.annotation.NonNull
  public final TextView leftButtonText;

  @androidx.annotation.NonNull
  public final TextView rightButtonText;

  @androidx.annotation.NonNull
  public final TextView contentHintText;

  @androidx.annotation.NonNull
  public final ConstraintLayout contentLayout;

  @androidx.annotation.NonNull
  public final TextView titleHintText;

  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  private KnowledgeLessonBuyDialogBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull ImageView closeImage, @androidx.annotation.NonNull ImageView weChatImage,
      @androidx.annotation.NonNull ImageView contactTeacherDiscountImage,
      @androidx.annotation.NonNull ConstraintLayout contentLayout,
      @androidx.annotation.NonNull TextView leftButtonText,
      @androidx.annotation.NonNull TextView rightButtonText,
      @androidx.annotation.NonNull TextView contentHintText,
      @androidx.annotation.NonNull TextView titleHintText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.weChatImage = weChatImage;
    this.contactTeacherDiscountImage = contactTeacherDiscountImage;
    this.contentLayout = contentLayout;
    this.leftButtonText = leftButtonText;
    this.rightButtonText = rightButtonText;
    this.contentHintText = contentHintText;
    this.titleHintText = titleHintText;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static KnowledgeLessonBuyDialogBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and keeps only its own layout attributes.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static KnowledgeLessonBuyDialogBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by addView below, which fails
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_knowledge_lesson_buy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static KnowledgeLessonBuyDialogBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Eight lookups run in sequence. If only tvTitleHint is missing, seven succeed before the
    // break and the error names tvTitleHint.
    missingId: {
      id = R.id.imgClose;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.imgWeChat;
      ImageView weChatImage = rootView.findViewById(id);
      if (weChatImage == null) {
        break missingId;
      }

      id = R.id.kmContactTeacherDiscount;
      ImageView contactTeacherDiscountImage = rootView.findViewById(id);
      if (contactTeacherDiscountImage == null) {
        break missingId;
      }

      id = R.id.textContentRoot;
      // A view with this id that is not a ConstraintLayout makes this generic assignment throw a
      // ClassCastException instead of reaching the null check.
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tvBtnLeft;
      TextView leftButtonText = rootView.findViewById(id);
      if (leftButtonText == null) {
        break missingId;
      }

      id = R.id.tvBtnRight;
      TextView rightButtonText = rootView.findViewById(id);
      if (rightButtonText == null) {
        break missingId;
      }

      id = R.id.tvContentHint;
      TextView contentHintText = rootView.findViewById(id);
      if (contentHintText == null) {
        break missingId;
      }

      id = R.id.tvTitleHint;
      TextView titleHintText = rootView.findViewById(id);
      if (titleHintText == null) {
        break missingId;
      }

      // The argument order must match the private constructor. It has three ImageView and four
      // TextView parameters of the same type, so a swap would compile but wire a field to the
      // wrong view.
      return new KnowledgeLessonBuyDialogBinding((ConstraintLayout) rootView, closeImage,
          weChatImage, contactTeacherDiscountImage, contentLayout, leftButtonText, rightButtonText,
          contentHintText, titleHintText);
    }
    // The id left from the failed lookup is turned into its package:type/entry name, for example
    // one ending in ":id/tvBtnRight".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

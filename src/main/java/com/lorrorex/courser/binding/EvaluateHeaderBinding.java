/*
 * Binds an evaluation header layout rooted at a RelativeLayout. It holds a reply container, its
 * image and text, the user's date, decoration, icon and name, and a RatingLabelView. Control runs
 * from inflate to bind and then to the private constructor. bind looks up the eight children in a
 * fixed order, throws a NullPointerException naming the first missing id, and otherwise builds the
 * holder. Once constructed, every field is final and non-null, so callers need no null checks.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.product.widget.assessment.RatingLabelView;

public final class EvaluateHeaderBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot and not otherwise exposed as a field.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout evaluateHeaderReply;

  @NonNull
  public final ImageView evaluateHeaderReplyImg;

  @NonNull
  public final TextView evaluateHeaderReplyText;

  @NonNull
  public final TextView evaluateHeaderUserDate;

  @NonNull
  public final SimpleDraweeView evaluateHeaderUserDecoration;

  @NonNull
  public final SimpleDraweeView evaluateHeaderUserIcon;

  @NonNull
  public final TextView evaluateHeaderUserName;

  @NonNull
  public final RatingLabelView ratingLabelView;

  /**
   * Private, so the only way to get an instance is through bind's checked lookups.
   */
  private EvaluateHeaderBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout evaluateHeaderReply, @NonNull ImageView evaluateHeaderReplyImg,
      @NonNull TextView evaluateHeaderReplyText, @NonNull TextView evaluateHeaderUserDate,
      @NonNull SimpleDraweeView evaluateHeaderUserDecoration,
      @NonNull SimpleDraweeView evaluateHeaderUserIcon, @NonNull TextView evaluateHeaderUserName,
      @NonNull RatingLabelView ratingLabelView) {
    this.root = root;
    this.evaluateHeaderReply = evaluateHeaderReply;
    this.evaluateHeaderReplyImg = evaluateHeaderReplyImg;
    this.evaluateHeaderReplyText = evaluateHeaderReplyText;
    this.evaluateHeaderUserDate = evaluateHeaderUserDate;
    this.evaluateHeaderUserDecoration = evaluateHeaderUserDecoration;
    this.evaluateHeaderUserIcon = evaluateHeaderUserIcon;
    this.evaluateHeaderUserName = evaluateHeaderUserName;
    this.ratingLabelView = ratingLabelView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static EvaluateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.view_evaluate_header, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluateHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // id is reassigned before every lookup, so a break carries the failing id out of the block.
      // If evaluateHeaderUserDate is absent, for example, id equals R.id.evaluateHeaderUserDate
      // and the four later lookups are skipped.
      id = R.id.evaluateHeaderReply;
      LinearLayout evaluateHeaderReply = rootView.findViewById(id);
      if (evaluateHeaderReply == null) {
        break missingId;
      }

      id = R.id.evaluateHeaderReplyImg;
      ImageView evaluateHeaderReplyImg = rootView.findViewById(id);
      if (evaluateHeaderReplyImg == null) {
        break missingId;
      }

      id = R.id.evaluateHeaderReplyText;
      TextView evaluateHeaderReplyText = rootView.findViewById(id);
      if (evaluateHeaderReplyText == null) {
        break missingId;
      }

      id = R.id.evaluateHeaderUserDate;
      TextView evaluateHeaderUserDate = rootView.findViewById(id);
      if (evaluateHeaderUserDate == null) {
        break missingId;
      }

      // Decoration and icon are both SimpleDraweeView. Swapping their ids would still pass both
      // the null check and the assignment, so only the ids keep the two views apart.
      id = R.id.evaluateHeaderUserDecoration;
      SimpleDraweeView evaluateHeaderUserDecoration = rootView.findViewById(id);
      if (evaluateHeaderUserDecoration == null) {
        break missingId;
      }

      id = R.id.evaluateHeaderUserIcon;
      SimpleDraweeView evaluateHeaderUserIcon = rootView.findViewById(id);
      if (evaluateHeaderUserIcon == null) {
        break missingId;
      }

      id = R.id.evaluateHeaderUserName;
      TextView evaluateHeaderUserName = rootView.findViewById(id);
      if (evaluateHeaderUserName == null) {
        break missingId;
      }

      // The rating view is found under the snake-case id rating_label_view, unlike the camel-case
      // ids above.
      id = R.id.rating_label_view;
      RatingLabelView ratingLabelView = rootView.findViewById(id);
      if (ratingLabelView == null) {
        break missingId;
      }

      // Needs the layout's root element to be a RelativeLayout, or ClassCastException is thrown
      // after all lookups succeed.
      return new EvaluateHeaderBinding((RelativeLayout) rootView, evaluateHeaderReply,
          evaluateHeaderReplyImg, evaluateHeaderReplyText, evaluateHeaderUserDate,
          evaluateHeaderUserDecoration, evaluateHeaderUserIcon, evaluateHeaderUserName,
          ratingLabelView);
    }
    // getResourceName gives the package:type/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

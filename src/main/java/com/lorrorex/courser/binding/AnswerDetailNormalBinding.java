/*
 * Wraps an inflated answer-detail item layout and holds typed references to its ten required child
 * views, so callers avoid repeated findViewById lookups. Both inflate overloads inflate the layout
 * without attaching it, add it to the parent only when asked, and then pass the root to bind. bind
 * looks up each required ID in a fixed order. The first missing view ends the lookup with a
 * NullPointerException that names that ID. Otherwise the root, cast to LinearLayout, and the found
 * views go to the private constructor, which is the only way to create an instance.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.view.widget.ninegrid.NineGridLayout;

public final class AnswerDetailNormalBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. It is private, so callers reach it only through the
   * ViewBinding method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final View divideLine;

  @NonNull
  public final FrameLayout emptyView;

  @NonNull
  public final NineGridLayout picturesLayout;

  @NonNull
  public final LinearLayout normalView;

  @NonNull
  public final ImageView reportImage;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final SimpleDraweeView userImageView;

  @NonNull
  public final TextView userNameTextView;

  @NonNull
  public final ImageView userTypeImageView;

  private AnswerDetailNormalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTextView, @NonNull View divideLine,
      @NonNull FrameLayout emptyView, @NonNull NineGridLayout picturesLayout,
      @NonNull LinearLayout normalView, @NonNull ImageView reportImage,
      @NonNull TextView timeTextView, @NonNull SimpleDraweeView userImageView,
      @NonNull TextView userNameTextView, @NonNull ImageView userTypeImageView) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
    this.divideLine = divideLine;
    this.emptyView = emptyView;
    this.picturesLayout = picturesLayout;
    this.normalView = normalView;
    this.reportImage = reportImage;
    this.timeTextView = timeTextView;
    this.userImageView = userImageView;
    this.userNameTextView = userNameTextView;
    this.userTypeImageView = userTypeImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerDetailNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerDetailNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout's own root rather
    // than the parent, and the explicit addView does the attaching. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_answer_detail_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerDetailNormalBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. A break therefore leaves id naming the view that was
    // not found, and the code after the block reports it.
    missingId: {
      id = R.id.content_text_view;
      TextView contentTextView = rootView.findViewById(id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.divide_line;
      View divideLine = rootView.findViewById(id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.empty_view;
      FrameLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.nine_picture_layout;
      NineGridLayout picturesLayout = rootView.findViewById(id);
      if (picturesLayout == null) {
        break missingId;
      }

      id = R.id.normal_view;
      LinearLayout normalView = rootView.findViewById(id);
      if (normalView == null) {
        break missingId;
      }

      id = R.id.reportImage;
      ImageView reportImage = rootView.findViewById(id);
      if (reportImage == null) {
        break missingId;
      }

      id = R.id.time_text_view;
      TextView timeTextView = rootView.findViewById(id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.user_image_view;
      SimpleDraweeView userImageView = rootView.findViewById(id);
      if (userImageView == null) {
        break missingId;
      }

      id = R.id.user_name_text_view;
      TextView userNameTextView = rootView.findViewById(id);
      if (userNameTextView == null) {
        break missingId;
      }

      id = R.id.user_type_image_view;
      ImageView userTypeImageView = rootView.findViewById(id);
      if (userTypeImageView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new AnswerDetailNormalBinding((LinearLayout) rootView, contentTextView, divideLine,
          emptyView, picturesLayout, normalView, reportImage, timeTextView, userImageView,
          userNameTextView, userTypeImageView);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_high_quality_read_topic_list layout: a LinearLayout root holding two TextViews, a
 * plain View and a Fresco SimpleDraweeView. inflate builds the tree and passes its root to bind.
 * bind resolves the four children in order and fails with a NullPointerException that names the
 * first ID not found. The root has no separate container field and is reached only through
 * getRoot.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public final class HighQualityReadTopicBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final TextView readNumber;

  /**
   * This field is typed as plain View, so any view class found under split_bottom_view satisfies
   * the lookup.
   */
  @androidx.annotation.NonNull
  public final View splitBottomView;

  @androidx.annotation.NonNull
  public final SimpleDraweeView topicImage;

  @androidx.annotation.NonNull
  public final TextView topicName;

  private HighQualityReadTopicBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull TextView readNumber, @androidx.annotation.NonNull View splitBottomView,
      @androidx.annotation.NonNull SimpleDraweeView topicImage,
      @androidx.annotation.NonNull TextView topicName) {
    this.root = root;
    this.readNumber = readNumber;
    this.splitBottomView = splitBottomView;
    this.topicImage = topicImage;
    this.topicName = topicName;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static HighQualityReadTopicBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static HighQualityReadTopicBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_high_quality_read_topic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static HighQualityReadTopicBinding bind(@androidx.annotation.NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.read_number;
      TextView readNumber = rootView.findViewById(id);
      if (readNumber == null) {
        break missingId;
      }

      id = R.id.split_bottom_view;
      View splitBottomView = rootView.findViewById(id);
      if (splitBottomView == null) {
        break missingId;
      }

      id = R.id.topic_image;
      // findViewById is generic, and its result is cast to SimpleDraweeView by assignment. A view
      // of another class under topic_image therefore throws ClassCastException rather than taking
      // the missing-ID path.
      SimpleDraweeView topicImage = rootView.findViewById(id);
      if (topicImage == null) {
        break missingId;
      }

      id = R.id.topic_name;
      TextView topicName = rootView.findViewById(id);
      if (topicName == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups. So a missing child is reported before
      // a root that is not a LinearLayout fails.
      return new HighQualityReadTopicBinding((LinearLayout) rootView, readNumber, splitBottomView,
          topicImage, topicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one view_wonderful_topic_item view: a Fresco SimpleDraweeView for the topic image inside a
 * RelativeLayout root. The inflate overloads inflate the item and pass it to bind. bind finds the
 * image by ID and returns an instance, or throws an exception naming the missing ID.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public final class WonderfulTopicItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView wonderfulTopicImg;

  /**
   * Not looked up by ID: it is the root itself, so container and getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout container;

  private WonderfulTopicItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView wonderfulTopicImg, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.wonderfulTopicImg = wonderfulTopicImg;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WonderfulTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WonderfulTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; attachToRoot stays false so the returned
    // view is the item root that bind casts.
    View root = inflater.inflate(R.layout.view_wonderful_topic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WonderfulTopicItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      SimpleDraweeView wonderfulTopicImg = rootView.findViewById(R.id.wonderfulTopicImg);
      if (wonderfulTopicImg == null) {
        id = R.id.wonderfulTopicImg;
        break missingId;
      }
      // Throws ClassCastException if the root is not a RelativeLayout. This happens after the
      // image lookup, so a missing image is reported first.
      RelativeLayout container = (RelativeLayout) rootView;
      return new WonderfulTopicItemBinding((RelativeLayout) rootView, wonderfulTopicImg, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

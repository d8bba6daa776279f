/*
 * Binds the topic item layout, a RelativeLayout root with an ImageView and a TextView, to two
 * typed fields through bind, which both inflate methods call after building the view tree.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class TopicItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconTopic;

  @NonNull
  public final TextView topicTitle;

  /**
   * Private: instances come only from bind, once both children are found.
   */
  private TopicItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconTopic,
      @NonNull TextView topicTitle) {
    this.rootView = rootView;
    this.iconTopic = iconTopic;
    this.topicTitle = topicTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is a separate addView, so bind still gets the
    // item root.
    View root = inflater.inflate(R.layout.item_select_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicItemBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id naming that view.
    int id;
    // icon_topic is checked before topic_title, so if both are absent only icon_topic is named in
    // the exception.
    missingId: {
      id = R.id.icon_topic;
      ImageView iconTopic = rootView.findViewById(id);
      if (iconTopic == null) {
        break missingId;
      }

      id = R.id.topic_title;
      TextView topicTitle = rootView.findViewById(id);
      if (topicTitle == null) {
        break missingId;
      }

      return new TopicItemBinding((RelativeLayout) rootView, iconTopic, topicTitle);
    }
    // getResourceName gives the id's full resource name, so the message identifies the layout
    // entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

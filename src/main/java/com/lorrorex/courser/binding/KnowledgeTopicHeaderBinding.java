/*
 * Gives typed access to the five named children of item_knowledge_topic_list_header under its
 * LinearLayout root. Instances come only from the static inflate overloads or from bind, and the
 * private constructor just stores what bind found. bind checks each view in turn and throws
 * NullPointerException naming the first missing ID, so a returned binding has every field
 * non-null.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public final class KnowledgeTopicHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete type. bind casts rootView directly to LinearLayout, so
   * passing a view tree whose top is another class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final View splitLine;

  @NonNull
  public final SimpleDraweeView topicIcon;

  @NonNull
  public final TextView topicIntro;

  /**
   * Typed FrameLayout here, unlike the LinearLayout of the same name in ChooseTopicItemBinding. A
   * view of another class under topic_layout makes bind fail with ClassCastException rather than
   * the missing-ID exception.
   */
  @NonNull
  public final FrameLayout topicLayout;

  @NonNull
  public final TextView topicTitle;

  private KnowledgeTopicHeaderBinding(@NonNull LinearLayout root, @NonNull View splitLine,
      @NonNull SimpleDraweeView topicIcon, @NonNull TextView topicIntro, @NonNull FrameLayout topicLayout,
      @NonNull TextView topicTitle) {
    this.root = root;
    this.splitLine = splitLine;
    this.topicIcon = topicIcon;
    this.topicIntro = topicIntro;
    this.topicLayout = topicLayout;
    this.topicTitle = topicTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static KnowledgeTopicHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root's own layout_ sizes are not applied and the root is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeTopicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_knowledge_topic_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeTopicHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in this order: split_line, topic_icon, topic_intro, topic_layout, topic_title. The
      // first null stops the chain and leaves its ID in id for the error message.
      id = R.id.split_line;
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }
      id = R.id.topic_icon;
      SimpleDraweeView topicIcon = rootView.findViewById(id);
      if (topicIcon == null) {
        break missingId;
      }
      id = R.id.topic_intro;
      TextView topicIntro = rootView.findViewById(id);
      if (topicIntro == null) {
        break missingId;
      }
      id = R.id.topic_layout;
      FrameLayout topicLayout = rootView.findViewById(id);
      if (topicLayout == null) {
        break missingId;
      }
      id = R.id.topic_title;
      TextView topicTitle = rootView.findViewById(id);
      if (topicTitle == null) {
        break missingId;
      }
      return new KnowledgeTopicHeaderBinding((LinearLayout) rootView, splitLine, topicIcon,
          topicIntro, topicLayout, topicTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

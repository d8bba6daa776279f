/*
 * Typed access to the views of the item_topic_list layout, rooted at a LinearLayout. inflate
 * creates the tree and bind locates five required children, returning a holder whose final fields
 * never change afterwards. A missing child makes bind throw rather than return a partial binding.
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

public final class ItemTopicListBinding implements ViewBinding {

  /**
   * Typed as LinearLayout because bind casts the root to that class; getRoot returns it with the
   * same type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View splitLine;

  @NonNull
  public final SimpleDraweeView topicIcon;

  @NonNull
  public final TextView topicIntro;

  @NonNull
  public final FrameLayout topicLayout;

  @NonNull
  public final TextView topicTitle;

  private ItemTopicListBinding(@NonNull LinearLayout rootView, @NonNull View splitLine,
      @NonNull SimpleDraweeView topicIcon, @NonNull TextView topicIntro,
      @NonNull FrameLayout topicLayout, @NonNull TextView topicTitle) {
    this.rootView = rootView;
    this.splitLine = splitLine;
    this.topicIcon = topicIcon;
    this.topicIntro = topicIntro;
    this.topicLayout = topicLayout;
    this.topicTitle = topicTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving placement of the returned root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_topic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicListBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in a fixed order: split_line, topic_icon, topic_intro, topic_layout, topic_title.
    // With several absent, the message names the earliest in that order.
    missingId: {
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

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ItemTopicListBinding((LinearLayout) rootView, splitLine, topicIcon, topicIntro,
          topicLayout, topicTitle);
    }
    // The ID left in id comes from the last assignment before the break; for example, a missing
    // topic_intro with topic_icon present reports topic_intro.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

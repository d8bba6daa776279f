/*
 * Wraps the item_choose_topic_list layout so callers reach its six named child views through typed
 * fields instead of repeated lookups. Both inflate overloads pass their result to bind. bind
 * resolves every ID once, in a fixed order, and either builds the holder or throws naming the
 * first absent ID. Every field is final, so a binding stays tied to the one view tree it was built
 * from.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public final class ChooseTopicItemBinding implements ViewBinding {
  /**
   * Held privately and exposed only by getRoot. bind casts the root view to LinearLayout, so the
   * layout's top element must be a LinearLayout, or bind fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final View splitLine;

  @NonNull
  public final View splitLineHead;

  @NonNull
  public final SimpleDraweeView topicIcon;

  @NonNull
  public final TextView topicIntroduce;

  @NonNull
  public final LinearLayout topicLayout;

  @NonNull
  public final TextView topicName;

  private ChooseTopicItemBinding(@NonNull LinearLayout root, @NonNull View splitLine,
      @NonNull View splitLineHead, @NonNull SimpleDraweeView topicIcon, @NonNull TextView topicIntroduce,
      @NonNull LinearLayout topicLayout, @NonNull TextView topicName) {
    this.root = root;
    this.splitLine = splitLine;
    this.splitLineHead = splitLineHead;
    this.topicIcon = topicIcon;
    this.topicIntroduce = topicIntroduce;
    this.topicLayout = topicLayout;
    this.topicName = topicName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChooseTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ size attributes get no container to apply
    // to; use the three-argument form when the row goes into a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and parent only supplies layout params. The addView below
    // does the attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_choose_topic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseTopicItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. When one comes back null, the break leaves
    // that ID in id for the message below, and the lookups after it are skipped.
    missingId: {
      id = R.id.splitLine;
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }
      id = R.id.splitLineHead;
      View splitLineHead = rootView.findViewById(id);
      if (splitLineHead == null) {
        break missingId;
      }
      id = R.id.topicIcon;
      SimpleDraweeView topicIcon = rootView.findViewById(id);
      if (topicIcon == null) {
        break missingId;
      }
      id = R.id.topicIntroduce;
      TextView topicIntroduce = rootView.findViewById(id);
      if (topicIntroduce == null) {
        break missingId;
      }
      id = R.id.topicLayout;
      LinearLayout topicLayout = rootView.findViewById(id);
      if (topicLayout == null) {
        break missingId;
      }
      id = R.id.topicName;
      TextView topicName = rootView.findViewById(id);
      if (topicName == null) {
        break missingId;
      }
      return new ChooseTopicItemBinding((LinearLayout) rootView, splitLine, splitLineHead,
          topicIcon, topicIntroduce, topicLayout, topicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the four children of the item_knowledge_topic layout plus its
 * LinearLayout root. The inflate methods create the layout, optionally add it to a parent, and
 * pass the root to bind. bind finds the divider, the two texts and the drawee image view by id,
 * then builds the instance. If any of them is absent it throws, naming the missing id.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class KnowledgeTopicItemBinding implements ViewBinding {
  /**
   * Set from the root passed to bind after a cast to LinearLayout; a root of another type fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView topicCount;

  @NonNull
  public final TextView topicDescribe;

  @NonNull
  public final SimpleDraweeView topicIcon;

  private KnowledgeTopicItemBinding(@NonNull LinearLayout rootView, @NonNull View splitLine,
      @NonNull TextView topicCount, @NonNull TextView topicDescribe,
      @NonNull SimpleDraweeView topicIcon) {
    this.rootView = rootView;
    this.splitLine = splitLine;
    this.topicCount = topicCount;
    this.topicDescribe = topicDescribe;
    this.topicIcon = topicIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgeTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is built without parent layout params and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's layout params while leaving attachment
    // to addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_knowledge_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeTopicItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.splitLine;
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.topic_count;
      TextView topicCount = rootView.findViewById(id);
      if (topicCount == null) {
        break missingId;
      }

      id = R.id.topicDescribe;
      TextView topicDescribe = rootView.findViewById(id);
      if (topicDescribe == null) {
        break missingId;
      }

      id = R.id.topicIcon;
      // findViewById returns its result cast to the declared type, so a view of another class
      // under topicIcon fails here with ClassCastException rather than being reported missing.
      SimpleDraweeView topicIcon = rootView.findViewById(id);
      if (topicIcon == null) {
        break missingId;
      }

      return new KnowledgeTopicItemBinding((LinearLayout) rootView, splitLine, topicCount,
          topicDescribe, topicIcon);
    }
    // Only reached by a break; id still names the failed lookup and is turned into its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

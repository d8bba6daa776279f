/*
 * Binds the item_new_knowledge_topic layout: a RelativeLayout root with two TextViews and a Fresco
 * SimpleDraweeView. inflate builds the view tree, and bind looks up topic_count, topicDescribe and
 * topicIcon in that order, stopping at the first missing one. The fields are final and set once by
 * the private constructor, so a binding exists only after every lookup has succeeded.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public final class NewKnowledgeTopicBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout root;

  @androidx.annotation.NonNull
  public final TextView topicCount;

  @androidx.annotation.NonNull
  public final TextView topicDescribe;

  @androidx.annotation.NonNull
  public final SimpleDraweeView topicIcon;

  private NewKnowledgeTopicBinding(@androidx.annotation.NonNull RelativeLayout root,
      @androidx.annotation.NonNull TextView topicCount, @androidx.annotation.NonNull TextView topicDescribe,
      @androidx.annotation.NonNull SimpleDraweeView topicIcon) {
    this.root = root;
    this.topicCount = topicCount;
    this.topicDescribe = topicDescribe;
    this.topicIcon = topicIcon;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static NewKnowledgeTopicBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // This inflates with no parent, so the root's layout_ attributes produce no layout parameters
    // and the view is not attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static NewKnowledgeTopicBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_knowledge_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static NewKnowledgeTopicBinding bind(@androidx.annotation.NonNull View rootView) {
    // On the first missing child view, break out and report its ID.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the missing child. For example,
      // with topicIcon absent, the first two lookups pass and the message names topicIcon.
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
      SimpleDraweeView topicIcon = rootView.findViewById(id);
      if (topicIcon == null) {
        break missingId;
      }

      // The root is cast here, after the lookups. So a missing child is reported before a root
      // that is not a RelativeLayout throws ClassCastException.
      return new NewKnowledgeTopicBinding((RelativeLayout) rootView, topicCount, topicDescribe,
          topicIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

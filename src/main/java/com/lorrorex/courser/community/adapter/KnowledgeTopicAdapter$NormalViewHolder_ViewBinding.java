/*
 * Finds the divider, icon, description and count views of one knowledge-topic row and stores them
 * in the holder; unbind nulls them once. A second unbind throws IllegalStateException because the
 * target is already cleared.
 */
package com.lorrorex.courser.community.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public class KnowledgeTopicAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private KnowledgeTopicAdapter.NormalViewHolder target;

  @UiThread
  public KnowledgeTopicAdapter$NormalViewHolder_ViewBinding(
      KnowledgeTopicAdapter.NormalViewHolder target, View source) {
    this.target = target;

    // The divider is kept untyped because only its visibility is switched.
    target.splitLine = Utils.findRequiredView(source, R.id.splitLine, "field 'splitLine'");
    target.topicIcon = Utils.findRequiredViewAsType(source, R.id.topicIcon, "field 'topicIcon'", SimpleDraweeView.class);
    target.topicDescribe = Utils.findRequiredViewAsType(source, R.id.topicDescribe, "field 'topicDescribe'", TextView.class);
    // The count view is looked up by its snake_case id, unlike the three camelCase ids above.
    target.topicCount = Utils.findRequiredViewAsType(source, R.id.topic_count, "field 'topicCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeTopicAdapter.NormalViewHolder target = this.target;
    // Clearing the field before the views means a repeated call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splitLine = null;
    target.topicIcon = null;
    target.topicDescribe = null;
    target.topicCount = null;
  }
}

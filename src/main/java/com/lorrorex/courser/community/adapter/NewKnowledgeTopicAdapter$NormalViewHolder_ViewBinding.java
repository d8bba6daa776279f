/*
 * Fills the icon, description and count fields of a NewKnowledgeTopicAdapter.NormalViewHolder from
 * its row view. unbind clears those fields and leaves target null, so a second unbind throws.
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

public class NewKnowledgeTopicAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private NewKnowledgeTopicAdapter.NormalViewHolder target;

  @UiThread
  public NewKnowledgeTopicAdapter$NormalViewHolder_ViewBinding(
      NewKnowledgeTopicAdapter.NormalViewHolder target, View source) {
    this.target = target;

    // topicIcon must be a SimpleDraweeView; a different view type or a missing id makes the lookup
    // throw, naming the quoted field.
    target.topicIcon = Utils.findRequiredViewAsType(source, R.id.topicIcon, "field 'topicIcon'", SimpleDraweeView.class);
    target.topicDescribe = Utils.findRequiredViewAsType(source, R.id.topicDescribe, "field 'topicDescribe'", TextView.class);
    target.topicCount = Utils.findRequiredViewAsType(source, R.id.topic_count, "field 'topicCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewKnowledgeTopicAdapter.NormalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topicIcon = null;
    target.topicDescribe = null;
    target.topicCount = null;
  }
}

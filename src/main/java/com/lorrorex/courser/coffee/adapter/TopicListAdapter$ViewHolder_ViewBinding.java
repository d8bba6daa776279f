/*
 * Fills the five view fields of TopicListAdapter.ViewHolder by id from the source view, and nulls
 * them in unbind. The four typed fields use Utils.findRequiredViewAsType; splitLine is a plain
 * View, so it uses Utils.findRequiredView with no type check. Missing ids fail with the quoted
 * field name. ButterKnife.bind in the holder's constructor creates this binding.
 */
package com.lorrorex.courser.coffee.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public class TopicListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TopicListAdapter.ViewHolder target;

  @UiThread
  public TopicListAdapter$ViewHolder_ViewBinding(TopicListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.topicLayout = Utils.findRequiredViewAsType(source, R.id.topic_layout, "field 'topicLayout'", FrameLayout.class);
    target.topicIcon = Utils.findRequiredViewAsType(source, R.id.topic_icon, "field 'topicIcon'", SimpleDraweeView.class);
    target.topicTitle = Utils.findRequiredViewAsType(source, R.id.topic_title, "field 'topicTitle'", TextView.class);
    target.topicIntro = Utils.findRequiredViewAsType(source, R.id.topic_intro, "field 'topicIntro'", TextView.class);
    target.splitLine = Utils.findRequiredView(source, R.id.split_line, "field 'splitLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicListAdapter.ViewHolder target = this.target;
    // target is cleared on the next line, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topicLayout = null;
    target.topicIcon = null;
    target.topicTitle = null;
    target.topicIntro = null;
    target.splitLine = null;
  }
}

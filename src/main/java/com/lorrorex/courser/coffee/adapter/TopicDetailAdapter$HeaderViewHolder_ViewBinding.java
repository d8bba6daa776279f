/*
 * Fills the six view fields of TopicDetailAdapter.HeaderViewHolder by id from the source view, and
 * nulls them again in unbind. Each lookup uses Utils.findRequiredViewAsType, which fails with the
 * quoted field name when the id is missing or the view has another type. The constructor runs when
 * ButterKnife.bind is called in the holder's constructor.
 */
package com.lorrorex.courser.coffee.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public class TopicDetailAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private TopicDetailAdapter.HeaderViewHolder target;

  @UiThread
  public TopicDetailAdapter$HeaderViewHolder_ViewBinding(TopicDetailAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.topicIcon = Utils.findRequiredViewAsType(source, R.id.topic_icon, "field 'topicIcon'", SimpleDraweeView.class);
    target.topicTitle = Utils.findRequiredViewAsType(source, R.id.topic_title, "field 'topicTitle'", TextView.class);
    target.topicIntro = Utils.findRequiredViewAsType(source, R.id.topic_intro, "field 'topicIntro'", TextView.class);
    target.topicLayout = Utils.findRequiredViewAsType(source, R.id.topic_layout, "field 'topicLayout'", FrameLayout.class);
    target.postListLayout = Utils.findRequiredViewAsType(source, R.id.post_list_layout, "field 'postListLayout'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailAdapter.HeaderViewHolder target = this.target;
    // unbind may run only once: target is nulled on the next line, so a second call hits this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the views, so they are not kept alive
    // through it after unbinding.
    target.topicIcon = null;
    target.topicTitle = null;
    target.topicIntro = null;
    target.topicLayout = null;
    target.postListLayout = null;
    target.emptyView = null;
  }
}

/*
 * Connects the three fields of a topic row holder to the views of its inflated layout, and
 * releases them again. unbind nulls those fields and the stored target, so it works only once per
 * binding.
 */
package com.lorrorex.courser.coffee.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public class TopicAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private TopicAdapter.NormalViewHolder target;

  @UiThread
  public TopicAdapter$NormalViewHolder_ViewBinding(TopicAdapter.NormalViewHolder target,
      View source) {
    // The holder is kept so that unbind can reach it later.
    this.target = target;

    // Required lookups throw if an id is missing or, for the typed form, if the view has another
    // class.
    target.splitLine = Utils.findRequiredView(source, R.id.splitLine, "field 'splitLine'");
    target.topicIcon = Utils.findRequiredViewAsType(source, R.id.topicIcon, "field 'topicIcon'", SimpleDraweeView.class);
    target.topicDescribe = Utils.findRequiredViewAsType(source, R.id.topicDescribe, "field 'topicDescribe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicAdapter.NormalViewHolder target = this.target;
    // A second unbind call fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splitLine = null;
    target.topicIcon = null;
    target.topicDescribe = null;
  }
}

/*
 * Wires a SelectTopicAdapter item holder to its icon and title views by id in the constructor;
 * unbind sets both fields back to null.
 */
package com.lorrorex.courser.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class SelectTopicAdapter$ItemHolder_ViewBinding implements Unbinder {
  private SelectTopicAdapter.ItemHolder target;

  @UiThread
  public SelectTopicAdapter$ItemHolder_ViewBinding(SelectTopicAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // A missing view, or one of the wrong type, makes the lookup throw with the quoted field name
    // in the message.
    target.mIconTopic = Utils.findRequiredViewAsType(source, R.id.icon_topic, "field 'mIconTopic'", ImageView.class);
    target.mTopicTitle = Utils.findRequiredViewAsType(source, R.id.topic_title, "field 'mTopicTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTopicAdapter.ItemHolder target = this.target;
    // A second unbind throws, because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconTopic = null;
    target.mTopicTitle = null;
  }
}

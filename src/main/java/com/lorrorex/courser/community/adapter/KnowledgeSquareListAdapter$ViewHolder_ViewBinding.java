/*
 * Finds the icon and three text views of one knowledge-square topic row inside a root view and
 * stores them in the holder's fields; unbind later nulls them. The constructor must run before the
 * holder is read. unbind may be called only once: the second call sees a null target and throws
 * IllegalStateException.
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

public class KnowledgeSquareListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; null afterwards.
   */
  private KnowledgeSquareListAdapter.ViewHolder target;

  @UiThread
  public KnowledgeSquareListAdapter$ViewHolder_ViewBinding(
      KnowledgeSquareListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each view is required. A missing id or a wrong view type stops here with an error that names
    // the field.
    target.topicIcon = Utils.findRequiredViewAsType(source, R.id.topic_icon, "field 'topicIcon'", SimpleDraweeView.class);
    target.topicNameTextView = Utils.findRequiredViewAsType(source, R.id.topic_name_text_view, "field 'topicNameTextView'", TextView.class);
    target.topicContentTextView = Utils.findRequiredViewAsType(source, R.id.topic_content_text_view, "field 'topicContentTextView'", TextView.class);
    target.topicPeopleNumTextView = Utils.findRequiredViewAsType(source, R.id.topic_people_num_text_view, "field 'topicPeopleNumTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeSquareListAdapter.ViewHolder target = this.target;
    // This guard turns a repeated unbind into an exception instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topicIcon = null;
    target.topicNameTextView = null;
    target.topicContentTextView = null;
    target.topicPeopleNumTextView = null;
  }
}

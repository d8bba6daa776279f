/*
 * Finds the four child views of one reading-topic row inside a root view, stores them in the
 * holder's fields, and clears those fields again on unbind. The constructor fills every field
 * before the holder is used. unbind works only once: a second call finds the target already null
 * and throws IllegalStateException.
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

public class HighQualityReadTopicListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private HighQualityReadTopicListAdapter.ViewHolder target;

  @UiThread
  public HighQualityReadTopicListAdapter$ViewHolder_ViewBinding(
      HighQualityReadTopicListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is by id in the row's own view tree. A missing id or a view of another type
    // fails here with a message naming the field, so layout changes surface when the row is
    // created.
    target.topicImage = Utils.findRequiredViewAsType(source, R.id.topic_image, "field 'topicImage'", SimpleDraweeView.class);
    target.topicName = Utils.findRequiredViewAsType(source, R.id.topic_name, "field 'topicName'", TextView.class);
    target.readNumber = Utils.findRequiredViewAsType(source, R.id.read_number, "field 'readNumber'", TextView.class);
    // The divider is kept as a plain View because only its visibility is changed.
    target.splitBottomView = Utils.findRequiredView(source, R.id.split_bottom_view, "field 'splitBottomView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HighQualityReadTopicListAdapter.ViewHolder target = this.target;
    // Reads the field into a local and clears it first, so the holder fields are reset exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topicImage = null;
    target.topicName = null;
    target.readNumber = null;
    target.splitBottomView = null;
  }
}

/*
 * Fills the header, content and action post widgets of TopicDetailAdapter.NormalViewHolder by id
 * from the source view, and nulls them in unbind. Each lookup uses Utils.findRequiredViewAsType,
 * which fails with the quoted field name when the id is missing or the type differs. The
 * constructor runs from ButterKnife.bind inside the holder's constructor.
 */
package com.lorrorex.courser.coffee.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.view.widget.postcard.PostActionView;
import com.lorrorex.courser.coffee.view.widget.postcard.PostContentView;
import com.lorrorex.courser.coffee.view.widget.postcard.PostHeaderView;

public class TopicDetailAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private TopicDetailAdapter.NormalViewHolder target;

  @UiThread
  public TopicDetailAdapter$NormalViewHolder_ViewBinding(TopicDetailAdapter.NormalViewHolder target,
      View source) {
    this.target = target;

    target.postHeaderView = Utils.findRequiredViewAsType(source, R.id.post_header_view, "field 'postHeaderView'", PostHeaderView.class);
    target.postContentView = Utils.findRequiredViewAsType(source, R.id.post_content_view, "field 'postContentView'", PostContentView.class);
    target.postActionView = Utils.findRequiredViewAsType(source, R.id.post_action_view, "field 'postActionView'", PostActionView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailAdapter.NormalViewHolder target = this.target;
    // target is set to null just below, so a second unbind call on this binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postHeaderView = null;
    target.postContentView = null;
    target.postActionView = null;
  }
}

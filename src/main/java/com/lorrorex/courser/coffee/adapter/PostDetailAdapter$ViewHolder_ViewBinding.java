/*
 * Wires the nine views of a PostDetailAdapter.ViewHolder to views in its row layout and clears
 * them on unbind. The three card widgets, the reply list, the two section layouts and the order
 * text are looked up by id and cast to their declared types. emptyView and spline are taken as
 * plain views. Every lookup is required, so a row layout lacking any of these ids makes the
 * constructor throw.
 */
package com.lorrorex.courser.coffee.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.view.widget.postcard.PostActionView;
import com.lorrorex.courser.coffee.view.widget.postcard.PostContentView;
import com.lorrorex.courser.coffee.view.widget.postcard.PostHeaderView;
import com.lorrorex.courser.coffee.view.widget.postcard.PostReplyListView;

public class PostDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PostDetailAdapter.ViewHolder target;

  @UiThread
  public PostDetailAdapter$ViewHolder_ViewBinding(PostDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    target.postHeaderView = Utils.findRequiredViewAsType(source, R.id.post_header_view, "field 'postHeaderView'", PostHeaderView.class);
    target.postContentView = Utils.findRequiredViewAsType(source, R.id.post_content_view, "field 'postContentView'", PostContentView.class);
    target.postActionView = Utils.findRequiredViewAsType(source, R.id.post_action_view, "field 'postActionView'", PostActionView.class);
    target.postReplyListView = Utils.findRequiredViewAsType(source, R.id.post_reply_list_view, "field 'postReplyListView'", PostReplyListView.class);
    target.hotLayout = Utils.findRequiredViewAsType(source, R.id.hot_layout, "field 'hotLayout'", LinearLayout.class);
    target.changeOrderRuleText = Utils.findRequiredViewAsType(source, R.id.changeOrderRuleText, "field 'changeOrderRuleText'", TextView.class);
    target.allLayout = Utils.findRequiredViewAsType(source, R.id.all_layout, "field 'allLayout'", LinearLayout.class);
    // Plain View lookups need no cast, so these two ids may point to any widget type in the
    // layout.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.spline = Utils.findRequiredView(source, R.id.spline_line, "field 'spline'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PostDetailAdapter.ViewHolder target = this.target;
    // unbind works only once: the cleared target turns a second call into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postHeaderView = null;
    target.postContentView = null;
    target.postActionView = null;
    target.postReplyListView = null;
    target.hotLayout = null;
    target.changeOrderRuleText = null;
    target.allLayout = null;
    target.emptyView = null;
    target.spline = null;
  }
}

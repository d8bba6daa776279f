/*
 * Wires the three post-card widgets of a NormalPostListAdapter.ViewHolder to views found in its
 * row layout, and clears them again on unbind. The constructor looks up each view by id and casts
 * it to the widget type, so the layout must contain all three ids. unbind may run only once, and a
 * second call throws.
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

public class NormalPostListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NormalPostListAdapter.ViewHolder target;

  @UiThread
  public NormalPostListAdapter$ViewHolder_ViewBinding(NormalPostListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.postHeaderView = Utils.findRequiredViewAsType(source, R.id.post_header_view, "field 'postHeaderView'", PostHeaderView.class);
    target.postContentView = Utils.findRequiredViewAsType(source, R.id.post_content_view, "field 'postContentView'", PostContentView.class);
    target.postActionView = Utils.findRequiredViewAsType(source, R.id.post_action_view, "field 'postActionView'", PostActionView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalPostListAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run, so a second call fails with
    // IllegalStateException instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postHeaderView = null;
    target.postContentView = null;
    target.postActionView = null;
  }
}

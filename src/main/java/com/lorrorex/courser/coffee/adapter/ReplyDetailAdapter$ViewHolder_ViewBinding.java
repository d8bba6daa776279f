/*
 * Connects the fields of a reply detail row holder to the views of its inflated layout, and
 * releases them again. The constructor looks up each view by id inside source and stores it on the
 * target. unbind nulls the same fields and the stored target. The holder's rootView is not part of
 * this binding.
 */
package com.lorrorex.courser.coffee.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.view.widget.ReplyContentView;
import com.lorrorex.courser.coffee.view.widget.postcard.PostActionView;
import com.lorrorex.courser.coffee.view.widget.postcard.PostHeaderView;

public class ReplyDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReplyDetailAdapter.ViewHolder target;

  @UiThread
  public ReplyDetailAdapter$ViewHolder_ViewBinding(ReplyDetailAdapter.ViewHolder target,
      View source) {
    // The holder is kept so that unbind can clear the same fields later.
    this.target = target;

    // Required lookups throw if an id is missing from the layout. Typed lookups also throw when
    // the view has another class.
    target.normalView = Utils.findRequiredView(source, R.id.normalView, "field 'normalView'");
    target.newView = Utils.findRequiredViewAsType(source, R.id.newView, "field 'newView'", LinearLayout.class);
    target.postHeaderView = Utils.findRequiredViewAsType(source, R.id.post_header_view, "field 'postHeaderView'", PostHeaderView.class);
    target.postContentView = Utils.findRequiredViewAsType(source, R.id.post_content_view, "field 'postContentView'", ReplyContentView.class);
    target.postActionView = Utils.findRequiredViewAsType(source, R.id.post_action_view, "field 'postActionView'", PostActionView.class);
    // splitLine and emptyView are fetched as plain Views, so no class check is made.
    target.splitLine = Utils.findRequiredView(source, R.id.splitLine, "field 'splitLine'");
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyDetailAdapter.ViewHolder target = this.target;
    // Calling unbind twice fails here, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.normalView = null;
    target.newView = null;
    target.postHeaderView = null;
    target.postContentView = null;
    target.postActionView = null;
    target.splitLine = null;
    target.emptyView = null;
  }
}

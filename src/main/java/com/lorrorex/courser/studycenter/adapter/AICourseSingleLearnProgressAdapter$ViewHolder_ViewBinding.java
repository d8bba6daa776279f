/*
 * Binds the views of one learning-progress row to the fields of its holder by looking up each view
 * by resource id in the row's view. Unbind clears those fields again. The constructor fills the
 * fields once, and unbind may run only once: it drops the stored holder and throws on a second
 * call.
 */
package com.lorrorex.courser.studycenter.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.studycenter.widget.aicourse.CircularProgressView;

public class AICourseSingleLearnProgressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AICourseSingleLearnProgressAdapter.ViewHolder target;

  @UiThread
  public AICourseSingleLearnProgressAdapter$ViewHolder_ViewBinding(
      AICourseSingleLearnProgressAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is not found in source or the view is not of the given
    // class; the quoted field name goes into that error message.
    target.circularProgressView = Utils.findRequiredViewAsType(source, R.id.circular_progress_view, "field 'circularProgressView'", CircularProgressView.class);
    target.relLearnProgress = Utils.findRequiredViewAsType(source, R.id.rel_learn_progress, "field 'relLearnProgress'", RelativeLayout.class);
    target.tvLearnLink = Utils.findRequiredViewAsType(source, R.id.tv_learn_link, "field 'tvLearnLink'", TextView.class);
    target.tvLearnLinkProgress = Utils.findRequiredViewAsType(source, R.id.tv_learn_link_progress, "field 'tvLearnLinkProgress'", TextView.class);
    // The divider is kept as a plain View, so it is not cast to any class.
    target.viewGreyLine = Utils.findRequiredView(source, R.id.view_grey_line, "field 'viewGreyLine'");
  }

  @CallSuper
  @Override
  public void unbind() {
    AICourseSingleLearnProgressAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder stop referencing the row's views once bindings are
    // cleared.
    target.circularProgressView = null;
    target.relLearnProgress = null;
    target.tvLearnLink = null;
    target.tvLearnLinkProgress = null;
    target.viewGreyLine = null;
  }
}

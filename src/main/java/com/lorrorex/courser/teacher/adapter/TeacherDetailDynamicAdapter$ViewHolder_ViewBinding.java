/*
 * Binds the four views of a TeacherDetailDynamicAdapter.ViewHolder. The constructor looks each id
 * up in the row view and writes it into the holder's matching field, and unbind sets them all back
 * to null. Utils.findRequiredView and findRequiredViewAsType throw an error naming the field when
 * an id is missing or has the wrong type.
 */
package com.lorrorex.courser.teacher.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.view.widget.postcard.PostActionView;
import com.lorrorex.courser.coffee.view.widget.postcard.PostContentView;
import com.lorrorex.courser.coffee.view.widget.postcard.PostHeaderView;

public class TeacherDetailDynamicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeacherDetailDynamicAdapter.ViewHolder target;

  @UiThread
  public TeacherDetailDynamicAdapter$ViewHolder_ViewBinding(TeacherDetailDynamicAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.postHeaderView = Utils.findRequiredViewAsType(source, R.id.post_header_view, "field 'postHeaderView'", PostHeaderView.class);
    target.postContentView = Utils.findRequiredViewAsType(source, R.id.post_content_view, "field 'postContentView'", PostContentView.class);
    target.postActionView = Utils.findRequiredViewAsType(source, R.id.post_action_view, "field 'postActionView'", PostActionView.class);
    target.headSplit = Utils.findRequiredView(source, R.id.head_split, "field 'headSplit'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherDetailDynamicAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postHeaderView = null;
    target.postContentView = null;
    target.postActionView = null;
    target.headSplit = null;
  }
}

/*
 * Binds SyllabusView's seven annotated fields to views found by id under a source view, in the
 * form ButterKnife.bind looks up, and clears them again on unbind. SyllabusView binds in its
 * constructor and again on each attach that follows a detach, so a new binding instance is made
 * each time, while unbind runs once per instance. The one-argument constructor uses the target as
 * its own source, and each lookup fails with an exception if the id is missing or the view has
 * another type.
 */
package com.lorrorex.courser.product.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class SyllabusView_ViewBinding implements Unbinder {
  private SyllabusView target;

  @UiThread public SyllabusView_ViewBinding(SyllabusView target) {
    this(target, target);
  }

  @UiThread public SyllabusView_ViewBinding(SyllabusView target, View source) {
    this.target = target;

    target.ivSyllabusIcon = Utils.findRequiredViewAsType(source, R.id.iv_syllabus_icon, "field 'ivSyllabusIcon'", ImageView.class);
    target.tvByclassTitle = Utils.findRequiredViewAsType(source, R.id.tv_byclass_title, "field 'tvByclassTitle'", TextView.class);
    target.llSyllabus = Utils.findRequiredViewAsType(source, R.id.ll_syllabus, "field 'llSyllabus'", RelativeLayout.class);
    target.rvSyllabus = Utils.findRequiredViewAsType(source, R.id.rv_syllabus, "field 'rvSyllabus'", RecyclerView.class);
    target.rlviewMore = Utils.findRequiredViewAsType(source, R.id.rl_view_more, "field 'rlviewMore'", RelativeLayout.class);
    target.weHaveMoreHintTV = Utils.findRequiredViewAsType(source, R.id.weHaveMoreHintTV, "field 'weHaveMoreHintTV'", TextView.class);
    target.freeHintTV = Utils.findRequiredViewAsType(source, R.id.freeHintTV, "field 'freeHintTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyllabusView target = this.target;
    // A second unbind on the same binding throws; SyllabusView nulls its Unbinder after unbinding,
    // so it never calls one twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSyllabusIcon = null;
    target.tvByclassTitle = null;
    target.llSyllabus = null;
    target.rvSyllabus = null;
    target.rlviewMore = null;
    target.weHaveMoreHintTV = null;
    target.freeHintTV = null;
  }
}

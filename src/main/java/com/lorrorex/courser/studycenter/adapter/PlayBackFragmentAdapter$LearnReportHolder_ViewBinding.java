/*
 * Connects the views of a LearnReportHolder to its layout. The constructor looks up five views by
 * id in the item view and stores them in the holder's fields. unbind clears those fields and drops
 * the holder, so the binding cannot be used again.
 */
package com.lorrorex.courser.studycenter.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.goodslist.NewCommonTeacherView;

public class PlayBackFragmentAdapter$LearnReportHolder_ViewBinding implements Unbinder {
  private PlayBackFragmentAdapter.LearnReportHolder target;

  @UiThread
  public PlayBackFragmentAdapter$LearnReportHolder_ViewBinding(PlayBackFragmentAdapter.LearnReportHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type, so the layout must contain all five ids.
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.ltCourseDes = Utils.findRequiredViewAsType(source, R.id.tv_course_des, "field 'ltCourseDes'", LorrorexTitle.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.commonTeacherView = Utils.findRequiredViewAsType(source, R.id.teacherView, "field 'commonTeacherView'", NewCommonTeacherView.class);
    target.tvLookPlayback = Utils.findRequiredViewAsType(source, R.id.tv_look_playback, "field 'tvLookPlayback'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayBackFragmentAdapter.LearnReportHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourseTitle = null;
    target.ltCourseDes = null;
    target.tvTime = null;
    target.commonTeacherView = null;
    target.tvLookPlayback = null;
  }
}

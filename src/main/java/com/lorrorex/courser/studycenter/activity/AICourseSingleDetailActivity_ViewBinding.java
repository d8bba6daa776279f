/*
 * Connects the activity's annotated view fields to the views in its layout. The constructor looks
 * up each id in the source view and assigns the result to the matching activity field. unbind sets
 * those same fields back to null and drops its own activity reference. The activity keeps the
 * returned Unbinder and calls unbind in onDestroy, so the constructor must run after
 * setContentView and unbind must run only once.
 */
package com.lorrorex.courser.studycenter.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.main.view.TeacherInfoView;

public class AICourseSingleDetailActivity_ViewBinding implements Unbinder {
  private AICourseSingleDetailActivity activity;

  @UiThread
  public AICourseSingleDetailActivity_ViewBinding(AICourseSingleDetailActivity activity) {
    // Uses the window's decor view as the source, so any id in the activity's content layout can
    // be found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public AICourseSingleDetailActivity_ViewBinding(AICourseSingleDetailActivity activity,
      View source) {
    this.activity = activity;

    // Each lookup requires a view with that id and type; the quoted field name appears in the
    // error when the view is missing or has a different type.
    activity.hbTitleBar = Utils.findRequiredViewAsType(source, R.id.hb_title_bar, "field 'hbTitleBar'", CommonHeadBar.class);
    activity.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    activity.teacherInfoView = Utils.findRequiredViewAsType(source, R.id.teacherInfoView, "field 'teacherInfoView'", TeacherInfoView.class);
    activity.aiCourseRecyclerview = Utils.findRequiredViewAsType(source, R.id.ai_course_recyclerview, "field 'aiCourseRecyclerview'", RecyclerView.class);
    activity.tvAiLearningReport = Utils.findRequiredViewAsType(source, R.id.tv_ai_learning_report, "field 'tvAiLearningReport'", TextView.class);
    activity.tvAiLearningReportState = Utils.findRequiredViewAsType(source, R.id.tv_ai_learning_report_state, "field 'tvAiLearningReportState'", TextView.class);
    activity.llAiLearningReport = Utils.findRequiredViewAsType(source, R.id.ll_ai_learning_report, "field 'llAiLearningReport'", LinearLayout.class);
    activity.flErrorContainer = Utils.findRequiredViewAsType(source, R.id.fl_error_container, "field 'flErrorContainer'", FrameLayout.class);
    activity.mTeacherWechat = Utils.findRequiredViewAsType(source, R.id.ll_course_teacher_wechat, "field 'mTeacherWechat'", LinearLayout.class);
    activity.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tvTeacherName, "field 'tvTeacherName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AICourseSingleDetailActivity activity = this.activity;
    // A second unbind finds the reference already cleared and throws instead of silently
    // succeeding.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding holds no link to the activity
    // afterwards.
    this.activity = null;

    // Sets to null every field the constructor assigned, in the same order.
    activity.hbTitleBar = null;
    activity.tvCourseTitle = null;
    activity.teacherInfoView = null;
    activity.aiCourseRecyclerview = null;
    activity.tvAiLearningReport = null;
    activity.tvAiLearningReportState = null;
    activity.llAiLearningReport = null;
    activity.flErrorContainer = null;
    activity.mTeacherWechat = null;
    activity.tvTeacherName = null;
  }
}

/*
 * Connects a report row holder to its inflated layout. The constructor looks up five views by id
 * in the source view and stores them in the holder's fields, and unbind releases them.
 * Construction must come first, and unbind may run only once.
 */
package com.lorrorex.courser.studycenter.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class StudyReportFragmentAdapter$LearnReportHolder_ViewBinding implements Unbinder {
    private StudyReportFragmentAdapter.LearnReportHolder target;

    @UiThread
    public StudyReportFragmentAdapter$LearnReportHolder_ViewBinding(StudyReportFragmentAdapter.LearnReportHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field name is used in that error message.
        target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
        target.tvCourseDes = Utils.findRequiredViewAsType(source, R.id.tv_course_des, "field 'tvCourseDes'", TextView.class);
        target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudyReportFragmentAdapter.LearnReportHolder target = this.target;
        // Clearing target before the fields makes a second unbind fail fast rather than null the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCourseTitle = null;
        target.tvCourseDes = null;
        target.tvTeacherName = null;
        target.tvTime = null;
        target.item = null;
    }
}

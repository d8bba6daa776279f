/*
 * Gives a course-list row holder direct references to the views in its row layout. The constructor
 * finds each view by id under the row's root view, checks its type, and stores it in the matching
 * holder field. Row binding then uses those fields to fill in and show or hide parts of the row.
 * unbind() reverses this by clearing every field and the stored holder, and it may succeed only
 * once per binding.
 */
package com.lorrorex.courser.studycenter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class StudyCenterCourseListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private StudyCenterCourseListAdapter.MyViewHolder holder;

    @UiThread
    public StudyCenterCourseListAdapter$MyViewHolder_ViewBinding(StudyCenterCourseListAdapter.MyViewHolder myViewHolder, View view) {
        // The holder is kept so that unbind() can later clear the same fields this constructor
        // fills.
        this.holder = myViewHolder;
        // findRequiredViewAsType throws when the id is not found under this view or the view has
        // another type, so a layout without one of these ids fails here, when the holder is built,
        // not later during binding.
        myViewHolder.courseTitle = Utils.findRequiredViewAsType(view, R.id.course_title, "field 'courseTitle'", TextView.class);
        myViewHolder.teacherNameList = Utils.findRequiredViewAsType(view, R.id.teacher_name_list, "field 'teacherNameList'", TextView.class);
        myViewHolder.courseButton = Utils.findRequiredViewAsType(view, R.id.course_button, "field 'courseButton'", TextView.class);
        // These separator views are only shown or hidden, never read as a subclass, so they are
        // found without a type check.
        myViewHolder.divider = Utils.findRequiredView(view, R.id.divider, "field 'divider'");
        myViewHolder.newCourseImage = Utils.findRequiredViewAsType(view, R.id.new_course_image, "field 'newCourseImage'", ImageView.class);
        myViewHolder.newCourseTv = Utils.findRequiredViewAsType(view, R.id.new_course_tv, "field 'newCourseTv'", TextView.class);
        myViewHolder.splitNewCourseAndUpdateTime = Utils.findRequiredView(view, R.id.split_new_course_and_update_time, "field 'splitNewCourseAndUpdateTime'");
        myViewHolder.updateTv = Utils.findRequiredViewAsType(view, R.id.update_tv, "field 'updateTv'", TextView.class);
        myViewHolder.splitUpdateAndTime = Utils.findRequiredView(view, R.id.split_update_and_time, "field 'splitUpdateAndTime'");
        myViewHolder.timeText = Utils.findRequiredViewAsType(view, R.id.time_text, "field 'timeText'", TextView.class);
        myViewHolder.videoTimeTv = Utils.findRequiredViewAsType(view, R.id.video_time_tv, "field 'videoTimeTv'", TextView.class);
        myViewHolder.splitVideoTimeAndTime = Utils.findRequiredView(view, R.id.split_video_time_and_time, "field 'splitVideoTimeAndTime'");
        myViewHolder.latestStudyCourse = Utils.findRequiredViewAsType(view, R.id.latest_study_course, "field 'latestStudyCourse'", TextView.class);
        myViewHolder.latestBuyCourse = Utils.findRequiredViewAsType(view, R.id.latest_buy_course, "field 'latestBuyCourse'", TextView.class);
        // The sort bar and the top line exist in every row, but row binding shows only one of them
        // depending on the row's position.
        myViewHolder.sortOptionLayout = Utils.findRequiredViewAsType(view, R.id.sort_option_layout, "field 'sortOptionLayout'", LinearLayout.class);
        myViewHolder.topSplineLine = Utils.findRequiredView(view, R.id.top_spline_line, "field 'topSplineLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // The holder is copied into a local before the check so the fields can still be cleared
        // after the stored reference is set to null.
        StudyCenterCourseListAdapter.MyViewHolder myViewHolder = this.holder;
        if (myViewHolder != null) {
            // Clearing the stored holder first means any later call to unbind() reaches the throw
            // below.
            this.holder = null;
            myViewHolder.courseTitle = null;
            myViewHolder.teacherNameList = null;
            myViewHolder.courseButton = null;
            myViewHolder.divider = null;
            myViewHolder.newCourseImage = null;
            myViewHolder.newCourseTv = null;
            myViewHolder.splitNewCourseAndUpdateTime = null;
            myViewHolder.updateTv = null;
            myViewHolder.splitUpdateAndTime = null;
            myViewHolder.timeText = null;
            myViewHolder.videoTimeTv = null;
            myViewHolder.splitVideoTimeAndTime = null;
            myViewHolder.latestStudyCourse = null;
            myViewHolder.latestBuyCourse = null;
            myViewHolder.sortOptionLayout = null;
            myViewHolder.topSplineLine = null;
            return;
        }
        // Calling unbind() twice is treated as a caller error rather than ignored.
        throw new IllegalStateException("Bindings already cleared.");
    }
}

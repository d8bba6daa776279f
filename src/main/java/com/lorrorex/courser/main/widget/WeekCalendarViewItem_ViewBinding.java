/*
 * Binds the child views of a WeekCalendarViewItem to its fields, looking each one up by id and
 * throwing if any required view is missing or has another type. After unbind runs, every bound
 * field is null and the binder cannot be used again.
 */
package com.lorrorex.courser.main.widget;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.title.LorrorexTitle;

/**
 * 学习中心 -- 周历布局ButterKnife注解
 */
public class WeekCalendarViewItem_ViewBinding implements Unbinder {
    /**
     * The item being bound; unbind sets it to null and treats a null value as already cleared.
     */
    private WeekCalendarViewItem target;

    /**
     * The one-argument form searches the item's own children, because the item is itself the root
     * view.
     */
    @UiThread
    public WeekCalendarViewItem_ViewBinding(WeekCalendarViewItem target) {
        this(target, target);
    }

    /**
     * Must be called on the main thread; view is the root that the ids are searched under.
     */
    @UiThread
    public WeekCalendarViewItem_ViewBinding(WeekCalendarViewItem target, View view) {
        this.target = target;

        // Each lookup uses findRequiredViewAsType, so a missing id or a wrong type fails here with
        // an error naming the field in quotes.
        target.todayCourseNumText = Utils.findRequiredViewAsType(view, R.id.today_course_num_text, "field 'todayCourseNumText'", TextView.class);
        target.teacherNameText = Utils.findRequiredViewAsType(view, R.id.teacher_name_text, "field 'teacherNameText'", TextView.class);
        target.timeTextView = Utils.findRequiredViewAsType(view, R.id.time_text_view, "field 'timeTextView'", TextView.class);
        target.showReplayTextButton = Utils.findRequiredViewAsType(view, R.id.show_replay_text_button, "field 'showReplayTextButton'", TextView.class);
        target.errorView = Utils.findRequiredViewAsType(view, R.id.errorView, "field 'errorView'", LinearLayout.class);
        // The view with this id must be a LorrorexTitle, or the cast fails.
        target.courseTitle = Utils.findRequiredViewAsType(view, R.id.course_title, "field 'courseTitle'", LorrorexTitle.class);
        target.defaultErrorScrollView = Utils.findRequiredViewAsType(view, R.id.defaultErrorScrollView, "field 'defaultErrorScrollView'",
                NestedScrollView.class);
        target.normalView = Utils.findRequiredViewAsType(view, R.id.normal_view, "field 'normalView'", LinearLayout.class);
        target.allCourseText = Utils.findRequiredViewAsType(view, R.id.all_course_text, "field 'allCourseText'", TextView.class);
        target.allCourseImage = Utils.findRequiredViewAsType(view, R.id.all_course_image, "field 'allCourseImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the fields can still be cleared after this.target is nulled.
        WeekCalendarViewItem target = this.target;
        // A second unbind call ends up here and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // No listeners were attached by this binder, so clearing the fields is the whole teardown.
        target.todayCourseNumText = null;
        target.teacherNameText = null;
        target.timeTextView = null;
        target.showReplayTextButton = null;
        target.errorView = null;
        target.courseTitle = null;
        target.defaultErrorScrollView = null;
        target.normalView = null;
        target.allCourseText = null;
        target.allCourseImage = null;
    }
}

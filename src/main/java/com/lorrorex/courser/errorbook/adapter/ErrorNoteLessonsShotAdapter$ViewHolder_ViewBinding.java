/*
 * Finds the lesson row's clickable title area, title text, shot count text and delete button
 * inside the row's root view and stores them in the holder's four fields; unbind sets them back to
 * null.
 */
package com.lorrorex.courser.errorbook.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class ErrorNoteLessonsShotAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ErrorNoteLessonsShotAdapter.ViewHolder target;

    @UiThread
    public ErrorNoteLessonsShotAdapter$ViewHolder_ViewBinding(ErrorNoteLessonsShotAdapter.ViewHolder target, View source) {
        this.target = target;

        // Every lookup is required: an absent id or a view of another type throws, naming the
        // field in the quoted text, so the layout and the holder must stay in step.
        target.contentContainer = Utils.findRequiredView(source, R.id.rl_course_screenshot_title_container, "field 'contentContainer'");
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'titleTv'", TextView.class);
        target.countTv = Utils.findRequiredViewAsType(source, R.id.tv_course_shot_count, "field 'countTv'", TextView.class);
        target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.btn_shot_delete, "field 'deleteBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ErrorNoteLessonsShotAdapter.ViewHolder target = this.target;
        // The target is dropped before the fields are cleared, so a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentContainer = null;
        target.titleTv = null;
        target.countTv = null;
        target.deleteBtn = null;
    }
}

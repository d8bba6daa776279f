/*
 * Fills the container, avatar, name and subject fields of a TopTeacherAdapter.ItemHolder from an
 * item view and clears them on unbind. ButterKnife finds this class for ItemHolder by its name.
 */
package com.lorrorex.courser.main.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class TopTeacherAdapter$ItemHolder_ViewBinding implements Unbinder {

    private TopTeacherAdapter.ItemHolder target;

    @UiThread
    public TopTeacherAdapter$ItemHolder_ViewBinding(TopTeacherAdapter.ItemHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so
        // item_top_teacher must provide all four views with these types.
        target.mTeacherContain = Utils.findRequiredViewAsType(source, R.id.teacher_contain, "field 'mTeacherContain'",
                ConstraintLayout.class);
        target.mTeacherAvatar = Utils.findRequiredViewAsType(source, R.id.teacher_avatar, "field 'mTeacherAvatar'",
                ImageView.class);
        target.mTeacherName = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'mTeacherName'",
                TextView.class);
        target.mTeacherSubject = Utils.findRequiredViewAsType(source, R.id.teacher_subject, "field 'mTeacherSubject'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopTeacherAdapter.ItemHolder target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTeacherContain = null;
        target.mTeacherAvatar = null;
        target.mTeacherName = null;
        target.mTeacherSubject = null;

        this.target = null;
    }
}

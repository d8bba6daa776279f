/*
 * Looks up the five views of a lecture row inside a source view and stores them in the fields of a
 * LectureAdapter.ItemHolder, then clears those fields again in unbind. The constructor keeps the
 * holder in target. unbind reads and nulls target before touching the fields, so the holder is
 * released once and any later call fails.
 */
package com.lorrorex.courser.product.adapter.lecture;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;

public class LectureAdapter$ItemHolder_ViewBinding implements Unbinder {
    private LectureAdapter.ItemHolder target;

    @UiThread
    public LectureAdapter$ItemHolder_ViewBinding(LectureAdapter.ItemHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if source has no view with the id or if the view is not of
        // the given class. The quoted field name is used in that error message.
        target.ivTeacherHeader = Utils.findRequiredViewAsType(source, R.id.iv_teacher_header, "field 'ivTeacherHeader'", SimpleDraweeView.class);
        target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", LorrorexTitle.class);
        target.teacherTip = Utils.findRequiredViewAsType(source, R.id.teacher_tip, "field 'teacherTip'", TextView.class);
        target.tvTeacherIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_teacher_introduction, "field 'tvTeacherIntroduction'", TextView.class);
        target.ivLeactureIcon = Utils.findRequiredViewAsType(source, R.id.iv_leacture_icon, "field 'ivLeactureIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LectureAdapter.ItemHolder target = this.target;
        // A null target means unbind already ran, so a second call throws IllegalStateException
        // instead of quietly doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each field leaves the holder with no references to the row's views.
        target.ivTeacherHeader = null;
        target.tvTeacherName = null;
        target.teacherTip = null;
        target.tvTeacherIntroduction = null;
        target.ivLeactureIcon = null;
    }
}

/*
 * Fills the grade text, grade mark image and line fields of a GradeShowAdapter.GradeHolder from an
 * item view, and clears them again on unbind.
 */
package com.lorrorex.courser.main.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class GradeAdapter$ItemHolder_ViewBinding implements Unbinder {

    private GradeShowAdapter.GradeHolder target;

    @UiThread
    public GradeAdapter$ItemHolder_ViewBinding(GradeShowAdapter.GradeHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is not in source, so the item layout must contain all three
        // views.
        target.mGrade = Utils.findRequiredViewAsType(source, R.id.grade, "field 'mGrade'", TextView.class);
        target.mGradeMark = Utils.findRequiredViewAsType(source, R.id.grade_mark, "field 'mGradeMark'", ImageView.class);
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        GradeShowAdapter.GradeHolder target = this.target;
        // unbind may run only once; a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mGrade = null;
        target.mGradeMark = null;
        target.mLine = null;

        this.target = null;
    }
}

/*
 * Binds the header, content, reply and bottom evaluation widgets of a
 * StudentAssessmentAdapter.ItemHolder, plus a separate bottom divider, and releases them in
 * unbind. The constructor keeps the holder in target and fills each field from source. Every
 * lookup throws if its id is absent, and the widget lookups also throw if the view's class
 * differs. So the row layout and the holder's declared field types must match. unbind nulls target
 * before the fields, so a repeated call fails with IllegalStateException.
 */
package com.lorrorex.courser.product.adapter.studentAssessment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.product.widget.assessment.EvaluateBottomView;
import com.lorrorex.courser.product.widget.assessment.EvaluateContentView;
import com.lorrorex.courser.product.widget.assessment.EvaluateHeaderView;
import com.lorrorex.courser.product.widget.assessment.EvaluateReplyView;

public class StudentAssessmentAdapter$ItemHolder_ViewBinding implements Unbinder {
    private StudentAssessmentAdapter.ItemHolder target;

    @UiThread
    public StudentAssessmentAdapter$ItemHolder_ViewBinding(StudentAssessmentAdapter.ItemHolder target, View source) {
        this.target = target;

        target.evaluateHeaderView = Utils.findRequiredViewAsType(source, R.id.evaluateHeaderView, "field 'evaluateHeaderView'", EvaluateHeaderView.class);
        target.evaluateContentView = Utils.findRequiredViewAsType(source, R.id.evaluateContentView, "field 'evaluateContentView'", EvaluateContentView.class);
        target.evaluateReplyView = Utils.findRequiredViewAsType(source, R.id.evaluateReplyView, "field 'evaluateReplyView'", EvaluateReplyView.class);
        target.evaluateBottomView = Utils.findRequiredViewAsType(source, R.id.evaluateBottomView, "field 'evaluateBottomView'", EvaluateBottomView.class);
        // bottomViewLine is a plain View, so it is looked up without a class check.
        target.bottomViewLine = Utils.findRequiredView(source, R.id.bottomViewLine, "field 'bottomViewLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        StudentAssessmentAdapter.ItemHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the holder keeps no references to the row's widgets.
        target.evaluateHeaderView = null;
        target.evaluateContentView = null;
        target.evaluateReplyView = null;
        target.evaluateBottomView = null;
        target.bottomViewLine = null;
    }
}

/*
 * Binds StudentAssessmentView's five annotated fields to views found by id under a source view, in
 * the form ButterKnife.bind looks up, and clears them again on unbind. The one-argument
 * constructor uses the target as its own source. Each lookup fails with an exception if the layout
 * lacks that id or the view found has another type.
 */
package com.lorrorex.courser.product.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.main.feedback.NewTagView;

public class StudentAssessmentView_ViewBinding implements Unbinder {
  private StudentAssessmentView target;

  @UiThread public StudentAssessmentView_ViewBinding(StudentAssessmentView target) {
    this(target, target);
  }

  @UiThread
  public StudentAssessmentView_ViewBinding(StudentAssessmentView target, View source) {
    this.target = target;

    target.tvAssessmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_assessment_title, "field 'tvAssessmentTitle'", TextView.class);
    target.rvStuAssessment = Utils.findRequiredViewAsType(source, R.id.rv_stu_assessment, "field 'rvStuAssessment'", RecyclerView.class);
    target.tvAssessmentViewMore = Utils.findRequiredViewAsType(source, R.id.tv_assessment_view_more, "field 'tvAssessmentViewMore'", TextView.class);
    target.rlViewMore = Utils.findRequiredViewAsType(source, R.id.rl_view_more, "field 'rlViewMore'", RelativeLayout.class);
    target.tagView = Utils.findRequiredViewAsType(source, R.id.tagView, "field 'tagView'", NewTagView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentAssessmentView target = this.target;
    // A binding can be cleared only once; the target is dropped first, so a second unbind call
    // throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAssessmentTitle = null;
    target.rvStuAssessment = null;
    target.tvAssessmentViewMore = null;
    target.rlViewMore = null;
    target.tagView = null;
  }
}

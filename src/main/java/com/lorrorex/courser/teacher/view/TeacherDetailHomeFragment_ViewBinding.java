/*
 * Connects TeacherDetailHomeFragment's annotated fields to the views found by id under source, and
 * sends clicks on the two count labels and the two icons to target.onClick. The ButterKnife Utils
 * lookups throw when a required view is missing or has the wrong type, naming the field or method
 * in the message. unbind reverses the setup: it nulls the target's view fields and detaches the
 * four click listeners. A second call throws.
 */
package com.lorrorex.courser.teacher.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.textview.ExpandableTextView;

public class TeacherDetailHomeFragment_ViewBinding implements Unbinder {
    private TeacherDetailHomeFragment target;

    /**
     * These four views are kept only so unbind can remove their click listeners.
     */
    private View courseGoodsIconView;
    private View singleGoodsIconView;
    private View courseGoodsCountView;
    private View singleGoodsCountView;

    @UiThread
    public TeacherDetailHomeFragment_ViewBinding(final TeacherDetailHomeFragment target, View source) {
        this.target = target;

        View view;
        target.mTeacherIntroContainer = Utils.findRequiredView(source, R.id.view_teacher_intro, "field 'mTeacherIntroContainer'");
        target.teacherIntroductionTextView = Utils.findRequiredViewAsType(source, R.id.teacher_info_introduction, "field 'teacherIntroductionTextView'", ExpandableTextView.class);
        // The count label is both a bound field and a click source, so it is looked up once, cast
        // to TextView, and then given the listener.
        view = Utils.findRequiredView(source, R.id.fragmentTeacherItemcclstCount, "field 'mCourseGoodsCountTv' and method 'onClick'");
        target.mCourseGoodsCountTv = Utils.castView(view, R.id.fragmentTeacherItemcclstCount, "field 'mCourseGoodsCountTv'", TextView.class);
        courseGoodsCountView = view;
        // The debouncing listener drops a click that arrives before clicks are enabled again after
        // the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mCourseGoodsContainer = Utils.findRequiredView(source, R.id.fragmentTeacherItemcclstView, "field 'mCourseGoodsContainer'");
        target.mCourseGoodsRv = Utils.findRequiredViewAsType(source, R.id.rv_teacher_course_goods, "field 'mCourseGoodsRv'", RecyclerView.class);
        target.mSingleGoodsContainer = Utils.findRequiredView(source, R.id.fragmentTeacherItemsclstView, "field 'mSingleGoodsContainer'");
        view = Utils.findRequiredView(source, R.id.fragmentTeacherItemsclstCount, "field 'mSingleGoodesCountTv' and method 'onClick'");
        target.mSingleGoodesCountTv = Utils.castView(view, R.id.fragmentTeacherItemsclstCount, "field 'mSingleGoodesCountTv'", TextView.class);
        singleGoodsCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mSingleGoodsRv = Utils.findRequiredViewAsType(source, R.id.rv_teacher_single_goods, "field 'mSingleGoodsRv'", RecyclerView.class);
        // The icons have no field in the fragment; they are looked up only to attach the click
        // handler.
        view = Utils.findRequiredView(source, R.id.fragmentTeacherItemCountcclstIcom, "method 'onClick'");
        courseGoodsIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragmentTeacherItemCountsclstIcom, "method 'onClick'");
        singleGoodsIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        TeacherDetailHomeFragment target = this.target;
        // A cleared target means unbind has already run, so a repeated call fails here instead of
        // acting on nulls.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTeacherIntroContainer = null;
        target.teacherIntroductionTextView = null;
        target.mCourseGoodsCountTv = null;
        target.mCourseGoodsContainer = null;
        target.mCourseGoodsRv = null;
        target.mSingleGoodsContainer = null;
        target.mSingleGoodesCountTv = null;
        target.mSingleGoodsRv = null;

        // Each listener holds target, so removing them stops the views from keeping the fragment
        // reachable after unbind.
        courseGoodsCountView.setOnClickListener(null);
        courseGoodsCountView = null;
        singleGoodsCountView.setOnClickListener(null);
        singleGoodsCountView = null;
        courseGoodsIconView.setOnClickListener(null);
        courseGoodsIconView = null;
        singleGoodsIconView.setOnClickListener(null);
        singleGoodsIconView = null;
    }
}

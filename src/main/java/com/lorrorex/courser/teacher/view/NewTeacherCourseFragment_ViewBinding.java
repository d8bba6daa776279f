/*
 * Connects NewTeacherCourseFragment's annotated fields to views inside a given root and sends
 * clicks on the two count labels to the fragment's onClick. The constructor looks up every id with
 * the required-view helpers, which fail when a view is missing or has the wrong type; the
 * description strings name the field or method in that failure. The two clickable views are kept
 * in fields so unbind can remove their listeners. unbind clears the target's bound fields,
 * detaches the listeners, and throws if it is called a second time.
 */
package com.lorrorex.courser.teacher.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class NewTeacherCourseFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the binding as already cleared.
     */
    private NewTeacherCourseFragment target;

    /**
     * Kept only so unbind can remove the click listener again.
     */
    private View recommendCountView;
    private View auditionCountView;

    @UiThread
    public NewTeacherCourseFragment_ViewBinding(final NewTeacherCourseFragment target, View source) {
        this.target = target;

        View view;
        // The same view both fills the field and receives the click listener, which is why the
        // plain lookup is followed by a separate cast.
        view = Utils.findRequiredView(source, R.id.fragmentTeacherItemcclstCount, "field 'tv_recommend_count' and method 'onClick'");
        target.tv_recommend_count = Utils.castView(view, R.id.fragmentTeacherItemcclstCount, "field 'tv_recommend_count'", TextView.class);
        recommendCountView = view;
        // Passes the clicked view to onClick so its switch on the view id can tell the two labels
        // apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Looks up and casts in one step, for views that have no click handler.
        target.ll_recommend_container = Utils.findRequiredViewAsType(source, R.id.fragmentTeacherItemcclstView, "field 'll_recommend_container'",
                LinearLayout.class);
        target.rv_recommend = Utils.findRequiredViewAsType(source, R.id.rv_teacher_course_goods, "field 'rv_recommend'",
                RecyclerView.class);
        target.ll_audition_Container = Utils.findRequiredViewAsType(source, R.id.fragmentTeacherItemsclstView, "field 'll_audition_Container'",
                LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.fragmentTeacherItemsclstCount, "field 'tv_audition_count' and method 'onClick'");
        target.tv_audition_count = Utils.castView(view, R.id.fragmentTeacherItemsclstCount, "field 'tv_audition_count'", TextView.class);
        auditionCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rv_audition = Utils.findRequiredViewAsType(source, R.id.rv_teacher_single_goods, "field 'rv_audition'",
                RecyclerView.class);
        target.defaultErrorScrollView = Utils.findRequiredViewAsType(source, R.id.defaultErrorScrollView, "field 'defaultErrorScrollView'",
                NestedScrollView.class);
        target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'",
                RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewTeacherCourseFragment target = this.target;
        // A second unbind, or one after a failed clear, throws here instead of clearing fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later call is caught by the check above.
        this.target = null;

        target.tv_recommend_count = null;
        target.ll_recommend_container = null;
        target.rv_recommend = null;
        target.ll_audition_Container = null;
        target.tv_audition_count = null;
        target.rv_audition = null;
        target.defaultErrorScrollView = null;
        target.errorView = null;

        // Removing the listeners stops the views from keeping a reference to the fragment through
        // the anonymous listener.
        recommendCountView.setOnClickListener(null);
        recommendCountView = null;
        auditionCountView.setOnClickListener(null);
        auditionCountView = null;
    }
}

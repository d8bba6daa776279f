/*
 * Assigns StudyReportActivity's head bar, tab strip, pager and error container fields from views
 * found by id, and clears them again on unbind. The activity holds the resulting Unbinder and
 * calls unbind in onDestroy before detaching its presenter.
 */
package com.lorrorex.courser.studycenter.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.custom.viewpagerindicator.HomeTitleSlidingView;

public class StudyReportActivity_ViewBinding implements Unbinder {
    private StudyReportActivity target;

    @UiThread
    public StudyReportActivity_ViewBinding(StudyReportActivity target) {
        // The root is the decor view, so the layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StudyReportActivity_ViewBinding(StudyReportActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type makes the lookup throw, naming the field.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonHeadBar.class);
        target.tabView = Utils.findRequiredViewAsType(source, R.id.tabView, "field 'tabView'", HomeTitleSlidingView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.error_container = Utils.findRequiredViewAsType(source, R.id.error_container, "field 'error_container'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudyReportActivity target = this.target;
        // A repeated unbind throws, since target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.tabView = null;
        target.viewPager = null;
        target.error_container = null;
    }
}

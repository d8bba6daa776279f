/*
 * Binds PlayBackListActivity's six annotated view fields by id and clears them on unbind. The
 * views are looked up from the window's decor view unless another root is given. Each lookup is a
 * required one and carries the field name for its error message. unbind works only once: it drops
 * the target first, and a second call throws IllegalStateException.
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

public class PlayBackListActivity_ViewBinding implements Unbinder {
    private PlayBackListActivity target;

    @UiThread
    public PlayBackListActivity_ViewBinding(PlayBackListActivity target) {
        // The one-argument form searches the whole window, so it has to run after setContentView,
        // as onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlayBackListActivity_ViewBinding(PlayBackListActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CommonHeadBar.class);
        target.topLine = Utils.findRequiredView(source, R.id.top_line, "field 'topLine'");
        target.tabView = Utils.findRequiredViewAsType(source, R.id.tabView, "field 'tabView'", HomeTitleSlidingView.class);
        target.viewRight = Utils.findRequiredView(source, R.id.view_right, "field 'viewRight'");
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.errorContainer = Utils.findRequiredViewAsType(source, R.id.error_container, "field 'errorContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayBackListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.topLine = null;
        target.tabView = null;
        target.viewRight = null;
        target.viewPager = null;
        target.errorContainer = null;
    }
}

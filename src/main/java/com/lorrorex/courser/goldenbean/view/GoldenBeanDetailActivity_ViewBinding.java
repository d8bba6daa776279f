/*
 * Looks up the five views of GoldenBeanDetailActivity by id under a root view and assigns them to
 * its fields; unbind nulls them again and throws if it is called twice. No click listeners are
 * bound here.
 */
package com.lorrorex.courser.goldenbean.view;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.tab.tablayout.CommonTabLayout;

/**
 * desc   : 金豆明细 Binding
 */
public class GoldenBeanDetailActivity_ViewBinding implements Unbinder {
    private GoldenBeanDetailActivity target;

    @UiThread
    public GoldenBeanDetailActivity_ViewBinding(GoldenBeanDetailActivity target) {
        // Uses the decor view as the root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoldenBeanDetailActivity_ViewBinding(GoldenBeanDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view is not of the given class.
        target.headBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'headBar'", CommonHeadBar.class);
        target.titleIndicate = Utils.findRequiredViewAsType(source, R.id.titleIndicate, "field 'titleIndicate'", CommonTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", FrameLayout.class);
        target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoldenBeanDetailActivity target = this.target;
        if (target == null) {
            // A second unbind reaches here because the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.headBar = null;
        target.titleIndicate = null;
        target.viewPager = null;
        target.emptyView = null;
        target.errorView = null;
    }
}

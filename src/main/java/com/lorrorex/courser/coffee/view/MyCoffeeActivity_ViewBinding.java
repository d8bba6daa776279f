/*
 * Looks up the activity's head bar, tab layout, pager, empty view and error view by id and stores
 * them in its fields, then nulls those fields again on unbind. No click handlers are bound, so
 * unbind only clears references.
 */
package com.lorrorex.courser.coffee.view;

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

public class MyCoffeeActivity_ViewBinding implements Unbinder {
    private MyCoffeeActivity target;

    @UiThread
    public MyCoffeeActivity_ViewBinding(MyCoffeeActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCoffeeActivity_ViewBinding(MyCoffeeActivity target, View source) {
        this.target = target;

        target.headBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'headBar'", CommonHeadBar.class);
        target.titleIndicate = Utils.findRequiredViewAsType(source, R.id.titleIndicate, "field 'titleIndicate'", CommonTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", FrameLayout.class);
        target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCoffeeActivity target = this.target;
        // The first unbind nulls target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.headBar = null;
        target.titleIndicate = null;
        target.viewPager = null;
        target.emptyView = null;
        target.errorView = null;
    }
}

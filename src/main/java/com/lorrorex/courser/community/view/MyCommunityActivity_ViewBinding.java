/*
 * Binds MyCommunityActivity's tab layout, view pager and back-button click, and undoes that
 * binding. Required-view lookups fail when a view is missing from the given root. unbind clears
 * the fields and the listener and works only once.
 */
package com.lorrorex.courser.community.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.tab.tablayout.CommonTabLayout;

public class MyCommunityActivity_ViewBinding implements Unbinder {
    private MyCommunityActivity target;

    /**
     * Kept so unbind can detach the click listener it set.
     */
    private View backView;

    @UiThread
    public MyCommunityActivity_ViewBinding(MyCommunityActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCommunityActivity_ViewBinding(final MyCommunityActivity target, View source) {
        this.target = target;

        View view;
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", CommonTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
              target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCommunityActivity target = this.target;
        // A null target means unbind already ran, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the rest is cleared, so any later call reaches the check above.
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}

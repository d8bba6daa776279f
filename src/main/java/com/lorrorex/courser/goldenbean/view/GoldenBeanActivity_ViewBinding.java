/*
 * Binds GoldenBeanActivity's ten view fields by id under a root view. Taps on the title-right,
 * strategy and gift buttons go to onViewClicked, which tells them apart by id. Those three buttons
 * have no activity fields, so they are kept here for unbind. unbind nulls the fields, removes the
 * listeners and throws if it is called twice.
 */
package com.lorrorex.courser.goldenbean.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.goldenbean.view.widget.EnergyBottleView;

public class GoldenBeanActivity_ViewBinding implements Unbinder {
    private GoldenBeanActivity target;
    /**
     * The only references to the three clickable views, so that unbind can clear their listeners.
     */
    private View viewTitleRight, viewStrategy, viewGift;

    @UiThread
    public GoldenBeanActivity_ViewBinding(GoldenBeanActivity target) {
        // Searches the window's decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoldenBeanActivity_ViewBinding(final GoldenBeanActivity target, View source) {
        // target is final so the anonymous listeners below can call onViewClicked on it.
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class, and names
        // the field in the message.
        target.energyBottleView = Utils.findRequiredViewAsType(source, R.id.energyBottleView, "field 'energyBottleView'", EnergyBottleView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.wayDescribe = Utils.findRequiredViewAsType(source, R.id.wayDescribe, "field 'wayDescribe'", TextView.class);
        target.wayDescribeLayout = Utils.findRequiredViewAsType(source, R.id.wayDescribeLayout, "field 'wayDescribeLayout'", FrameLayout.class);
        target.noticeView = Utils.findRequiredViewAsType(source, R.id.noticeView, "field 'noticeView'", TextView.class);
        target.noticeLayout = Utils.findRequiredViewAsType(source, R.id.noticeLayout, "field 'noticeLayout'", FrameLayout.class);
        target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", SimpleDraweeView.class);
        target.goldenBeanNum = Utils.findRequiredViewAsType(source, R.id.goldenBeanNum, "field 'goldenBeanNum'", TextView.class);
        target.defaultErrorView = Utils.findRequiredViewAsType(source, R.id.defaultErrorView, "field 'defaultErrorView'", RelativeLayout.class);
        target.bottleView = Utils.findRequiredViewAsType(source, R.id.bottleView, "field 'bottleView'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.titleRightBtn, "method 'onViewClicked'");
        viewTitleRight = view;
        // Debounced, so a second tap that arrives before the first has been handled is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.strategyButton, "method 'onViewClicked'");
        viewStrategy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.giftButton, "method 'onViewClicked'");
        viewGift = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoldenBeanActivity target = this.target;
        if (target == null) {
            // Reached on a second unbind, since the first one nulled target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.energyBottleView = null;
        target.viewPager = null;
        target.wayDescribe = null;
        target.wayDescribeLayout = null;
        target.noticeView = null;
        target.noticeLayout = null;
        target.userIcon = null;
        target.goldenBeanNum = null;
        target.defaultErrorView = null;
        target.bottleView = null;
        // Removing the listeners drops the anonymous listeners that captured the activity.
        viewTitleRight.setOnClickListener(null);
        viewTitleRight = null;
        viewStrategy.setOnClickListener(null);
        viewStrategy = null;
        viewGift.setOnClickListener(null);
        viewGift = null;
    }
}

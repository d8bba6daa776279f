/*
 * Connects PromotionView's bound fields to views in its inflated layout and routes clicks on the
 * four row containers to onViewClicked, then undoes both in unbind. The constructor looks up each
 * view by id under source and casts it, failing when a view is missing or of the wrong type. The
 * clickable rows are also kept in fields of their own, so unbind can clear their listeners after
 * the target's fields are nulled.
 */
package com.lorrorex.courser.product.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

/**
 * Returned by ButterKnife.bind as the Unbinder that PromotionView.release calls.
 */
public class PromotionView_ViewBinding implements Unbinder {
    private PromotionView target;

    /**
     * Kept separately from the target's fields because unbind nulls those fields before it
     * detaches the listeners.
     */
    private View viewRlCoupon;
    private View viewRlFavoure;
    private View viewRlContribute;
    private View viewRlService;

    @UiThread
    public PromotionView_ViewBinding(PromotionView target) {
        // Binding a view to itself uses the view as both the target and the lookup root.
        this(target, target);
    }

    @UiThread
    public PromotionView_ViewBinding(final PromotionView target, View source) {
        this.target = target;

        View view;
        target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
        target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        // The description string names both the field and the method, so a failed lookup reports
        // which binding needed the view.
        view = Utils.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon' and method 'onViewClicked'");
        target.rlCoupon = Utils.castView(view, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
        viewRlCoupon = view;
        // DebouncingOnClickListener drops clicks that arrive in rapid succession before they reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvFavoure = Utils.findRequiredViewAsType(source, R.id.tv_favoure, "field 'tvFavoure'", TextView.class);
        target.tvFavoureIcon = Utils.findRequiredViewAsType(source, R.id.tv_favoure_icon, "field 'tvFavoureIcon'", TextView.class);
        target.tvFavourDetail = Utils.findRequiredViewAsType(source, R.id.tv_favour_detail, "field 'tvFavourDetail'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_favoure, "field 'rlFavoure' and method 'onViewClicked'");
        target.rlFavoure = Utils.castView(view, R.id.rl_favoure, "field 'rlFavoure'", RelativeLayout.class);
        viewRlFavoure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvContribute = Utils.findRequiredViewAsType(source, R.id.tv_contribute, "field 'tvContribute'", TextView.class);
        target.tvContributeDetail = Utils.findRequiredViewAsType(source, R.id.tv_contribute_detail, "field 'tvContributeDetail'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_contribute, "field 'rlContribute' and method 'onViewClicked'");
        target.rlContribute = Utils.castView(view, R.id.rl_contribute, "field 'rlContribute'", RelativeLayout.class);
        viewRlContribute = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
        target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
        target.ivServiceIcon = Utils.findRequiredViewAsType(source, R.id.iv_service_icon, "field 'ivServiceIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_service, "field 'rlService' and method 'onViewClicked'");
        target.rlService = Utils.castView(view, R.id.rl_service, "field 'rlService'", RelativeLayout.class);
        viewRlService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * target is cleared first, so a second call finds null and throws instead of nulling the
     * fields twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        PromotionView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvCoupon = null;
        target.llCoupon = null;
        target.ivIcon = null;
        target.rlCoupon = null;
        target.tvFavoure = null;
        target.tvFavoureIcon = null;
        target.tvFavourDetail = null;
        target.rlFavoure = null;
        target.tvContribute = null;
        target.tvContributeDetail = null;
        target.rlContribute = null;
        target.tvService = null;
        target.llService = null;
        target.ivServiceIcon = null;
        target.rlService = null;

        // Removing the listeners drops the anonymous classes that hold target, so the detached
        // view is no longer referenced through its rows.
        viewRlCoupon.setOnClickListener(null);
        viewRlCoupon = null;
        viewRlFavoure.setOnClickListener(null);
        viewRlFavoure = null;
        viewRlContribute.setOnClickListener(null);
        viewRlContribute = null;
        viewRlService.setOnClickListener(null);
        viewRlService = null;
    }
}

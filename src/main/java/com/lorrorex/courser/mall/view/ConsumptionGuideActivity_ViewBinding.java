/*
 * Binds ConsumptionGuideActivity's head bar, refresh layout, list, two text views and cart button
 * to its fields by view id, and sends cart button clicks to the activity's onClick through a
 * debouncing listener. The constructor that takes only the activity searches the window's decor
 * view. unbind clears every field and the click listener, and works only once: a second call
 * throws IllegalStateException.
 */
package com.lorrorex.courser.mall.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 消费指引页的视图绑定
 */

public class ConsumptionGuideActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards marks the binding as already cleared.
     */
    private ConsumptionGuideActivity target;

    /**
     * Kept so unbind can detach the click listener from the same button it was attached to.
     */
    private View viewBtnToCart;

    @UiThread
    public ConsumptionGuideActivity_ViewBinding(ConsumptionGuideActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConsumptionGuideActivity_ViewBinding(final ConsumptionGuideActivity target, View source) {
        this.target = target;

        View view;
        target.mHeadBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'mHeadBar'", CommonHeadBar.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mActivityRv = Utils.findRequiredViewAsType(source, R.id.rv_consumption, "field 'mActivityRv'", RecyclerView.class);
        target.mTotalCostTv = Utils.findRequiredViewAsType(source, R.id.tv_total_cost, "field 'mTotalCostTv'", TextView.class);
        target.mNextOfferTv = Utils.findRequiredViewAsType(source, R.id.tv_next_present_offer, "field 'mNextOfferTv'", TextView.class);
        // Found without a cast because only the click handler uses this view, not a field; if the
        // id is missing, the description names the method that needed it.
        view = Utils.findRequiredView(source, R.id.btn_to_cart, "method 'onClick'");
        viewBtnToCart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConsumptionGuideActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the fields are cleared, so a repeated unbind fails the check above instead
        // of running twice.
        this.target = null;

        target.mHeadBar = null;
        target.mRefreshLayout = null;
        target.mActivityRv = null;
        target.mTotalCostTv = null;
        target.mNextOfferTv = null;

        viewBtnToCart.setOnClickListener(null);
        viewBtnToCart = null;
    }
}

/*
 * Attaches the seven child views of a coupon row to the fields of RvCouponAdapter.ItemHolder and
 * detaches them again. The constructor looks each view up by id and expected type through
 * findRequiredViewAsType, which fails at bind time if the layout lacks the view or the view has
 * another type. unbind nulls the stored holder before clearing the fields, so each binding can be
 * released only once.
 */
package com.lorrorex.courser.product.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.product.widget.saleview.PriceView;

public class RvCouponAdapter$ItemHolder_ViewBinding implements Unbinder {

    /**
     * Holder being bound; it is null after unbind, which is how a second unbind call is detected.
     */
    private RvCouponAdapter.ItemHolder holder;

    @UiThread
    public RvCouponAdapter$ItemHolder_ViewBinding(RvCouponAdapter.ItemHolder target, View source) {
        this.holder = target;
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", PriceView.class);
        target.tv_title_desc = Utils.findRequiredViewAsType(source, R.id.tv_title_desc, "field 'tv_title_desc'", TextView.class);
        target.btGetCoupon = Utils.findRequiredViewAsType(source, R.id.btGetCoupon, "field 'btGetCoupon'", TextView.class);
        target.llbg = Utils.findRequiredViewAsType(source, R.id.llbg, "field 'llbg'", RelativeLayout.class);

        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        target.switchShow = Utils.findRequiredViewAsType(source, R.id.switchShow, "field 'switchShow'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RvCouponAdapter.ItemHolder target = holder;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        holder = null;

        target.tvPrice = null;
        target.tv_title_desc = null;
        target.btGetCoupon = null;
        target.llbg = null;
        target.tvTime = null;
        target.tvDesc = null;
        target.switchShow = null;
    }
}

/*
 * Connects a CouponAdapter.ItemHolder to the views in its row: the constructor looks up each view
 * by id in source and stores it in the matching holder field, and unbind clears those fields
 * again. The two calls must come in that order, and unbind only once per binding.
 */
package com.lorrorex.courser.pay.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class CouponAdapter$ItemHolder_ViewBinding implements Unbinder {
    private CouponAdapter.ItemHolder target;

    @UiThread
    public CouponAdapter$ItemHolder_ViewBinding(CouponAdapter.ItemHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field from the given string when the id is
        // missing or the view has a different type.
        target.mMoneyTag = Utils.findRequiredViewAsType(source, R.id.moneyTag, "field 'mMoneyTag'", TextView.class);
        target.mDiscountAmount = Utils.findRequiredViewAsType(source, R.id.discountAmount, "field 'mDiscountAmount'", TextView.class);
        target.mCouponDescription = Utils.findRequiredViewAsType(source, R.id.couponDescription, "field 'mCouponDescription'", TextView.class);
        target.mCouponName = Utils.findRequiredViewAsType(source, R.id.couponName, "field 'mCouponName'", TextView.class);
        target.mValidPeriod = Utils.findRequiredViewAsType(source, R.id.validPeriod, "field 'mValidPeriod'", TextView.class);
        target.mRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'mRemark'", TextView.class);
        target.mRemarkTag = Utils.findRequiredViewAsType(source, R.id.remark_tag, "field 'mRemarkTag'", ImageView.class);
        target.mIsSelected = Utils.findRequiredViewAsType(source, R.id.isSelected, "field 'mIsSelected'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Target is read and nulled first, so a second unbind call hits the null check and throws
        // instead of clearing twice.
        CouponAdapter.ItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the holder's references to the row's views.
        target.mMoneyTag = null;
        target.mDiscountAmount = null;
        target.mCouponDescription = null;
        target.mCouponName = null;
        target.mValidPeriod = null;
        target.mRemark = null;
        target.mRemarkTag = null;
        target.mIsSelected = null;
    }
}

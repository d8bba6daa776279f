package com.lorrorex.courser.my.adapter;

import android.content.Context;

import com.lorrorex.courser.bean.my.coupons.CotData;

import java.util.List;

/**
 * The coupon list of "my coupons": a {@link CouponListAdapter} filled page by page, with expiry
 * shown against the time the first page arrived.
 */
public class MyCouponsAdapter extends CouponListAdapter {

    public MyCouponsAdapter(Context context) {
        super(context);
    }

    /** Replaces the rows, taking now as the reference time. */
    public void setData(List<CotData> coupons) {
        setCoupons(coupons, System.currentTimeMillis());
    }

    /** Appends a page. */
    public void addData(List<CotData> coupons) {
        addCoupons(coupons);
    }
}

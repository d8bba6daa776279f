/*
 * Both methods request the same coupon list with the same arguments and a fixed 20. They differ
 * only in which view methods get the result. selectCoupon sends a succeeded reply to showAvailable
 * and anything else to showUnusable. unselectCoupon uses showCoupons and showSelected in the same
 * way.
 */
package com.lorrorex.courser.pay.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.pay.ChooseCouponsListData;
import com.lorrorex.courser.contract7.CouponChooseContract;
import com.lorrorex.courser.model.CouponChooseModelImpl;

/**
 * description: 优惠券使用选择
 */

public class CouponChoosePresenter implements CouponChooseContract.CouponChoosePresenter {
    CouponChooseContract.CouponChooseView view;
    CouponChooseContract.CouponChooseModel model;

    public CouponChoosePresenter(CouponChooseContract.CouponChooseView view) {
        this.view = view;
        this.model = new CouponChooseModelImpl();
    }

    @Override
    public void selectCoupon(long orid, long dpid, long cpid, int idx) {
        // The literal 20 is passed identically by unselectCoupon, so changing one call alone makes
        // the two requests differ.
        model.loadCouponList(orid, dpid, cpid, idx, 20, new ResultCallback2<ChooseCouponsListData>() {
            @Override
            public void onFailure(ChooseCouponsListData response) {
                // The response handed over on failure comes from the model, so showUnusable must
                // cope with it being null.
                view.showUnusable(response);
            }

            @Override
            public void onSuccess(ChooseCouponsListData response) {
                if (response != null && response.isSucceed()) {
                    view.showAvailable(response);
                } else {
                    // A null reply also lands here, so the view receives null as well as failed
                    // replies.
                    view.showUnusable(response);
                }
            }
        });
    }

    @Override
    public void unselectCoupon(long orid, long dpid, long cpid, int idx) {
        model.loadCouponList(orid, dpid, cpid, idx, 20, new ResultCallback2<ChooseCouponsListData>() {
            @Override
            public void onFailure(ChooseCouponsListData response) {
                // As in selectCoupon, showSelected gets both failure payloads and null replies.
                view.showSelected(response);
            }

            @Override
            public void onSuccess(ChooseCouponsListData response) {
                if (response != null && response.isSucceed()) {
                    view.showCoupons(response);
                } else {
                    view.showSelected(response);
                }
            }
        });
    }

    @Override
    public void onDestroy() {

    }

}

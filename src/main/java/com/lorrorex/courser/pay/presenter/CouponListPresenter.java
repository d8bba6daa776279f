/*
 * Pages through coupons, keeping the current page index between calls. start resets the index to 0
 * and shows that page through showCoupon. stop advances the index and shows the next page through
 * showCouponDetail. onDestroy asks the model to cancel its requests.
 */
package com.lorrorex.courser.pay.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.pay.Coupon;
import com.lorrorex.courser.contract7.CouponListContract;
import com.lorrorex.courser.model.CouponListModelImpl;

public class CouponListPresenter implements CouponListContract.CouponListPresenter {
    private CouponListContract.CouponListView view;  // 持有接口的引用
    private CouponListModelImpl model;
    private static final int pageSize = 20;
    /**
     * Zero-based, and only start resets it.
     */
    private int pageIndex;

    public CouponListPresenter(CouponListContract.CouponListView view) {
        this.view = view;
        this.model = new CouponListModelImpl();
    }

    @Override
    public void onDestroy() {
        if (model != null) {
            model.cancelRequest();
        }
    }

    @Override
    public void start() {
        pageIndex = 0;
        model.loadCoupons(pageIndex, pageSize, new ResultCallback2<Coupon>() {
            @Override
            public void onFailure(Coupon response) {
                view.showLoading();
            }

            @Override
            public void onSuccess(Coupon response) {
                // Every link up to the coupon list is checked, so the view only gets replies whose
                // list can be read. Anything else calls showLoading.
                if (response != null && response.isSucceed() && response.getData() != null && response.getData().getCoupons() != null) {
                    view.showCoupon(response);
                } else {
                    view.showLoading();
                }
            }
        });
    }

    @Override
    public void stop() {
        // The pre-increment happens before the request, so a failed page still advances the index.
        // For example, start loads 0, stop loads 1 and fails, and the next stop loads 2.
        model.loadCoupons(++pageIndex, pageSize, new ResultCallback2<Coupon>() {
            @Override
            public void onFailure(Coupon response) {
                view.showEmpty();
            }

            @Override
            public void onSuccess(Coupon response) {
                if (response != null && response.isSucceed() &&  response.getData() != null && response.getData().getCoupons() != null) {
                    view.showCouponDetail(response);
                } else {
                    view.showEmpty();
                }
            }
        });
    }

}

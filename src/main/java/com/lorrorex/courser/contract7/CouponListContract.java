/*
 * Declares a coupon list screen: the presenter's start and stop bracket loading, the model fetches
 * coupons and can cancel its pending request, and the view shows a coupon, an empty state or a
 * coupon's details.
 */
package com.lorrorex.courser.contract7;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.pay.Coupon;

public interface CouponListContract {

    interface CouponListModel extends BaseModel {

        void loadCoupons(int page, int size, ResultCallback2<Coupon> callback);

        void cancelRequest();
    }

    interface CouponListPresenter extends BasePresenter {

        void start();

        void stop();
    }

    interface CouponListView extends BaseView2 {

        void showLoading();

        void showCoupon(Coupon coupon);

        void showEmpty();

        void showCouponDetail(Coupon coupon);
    }
}

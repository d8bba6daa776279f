/*
 * Groups the coupon-list Model, View2 and Presenter interfaces. The Model loads one
 * MyCouponsListData response by tag and two int arguments through ResultCallback2, and every View2
 * method, including the empty and error ones, receives that same response type.
 */
package com.lorrorex.courser.contract6;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.my.coupons.MyCouponsListData;

public interface CouponsContract {
    interface Model extends BaseModel {
        void loadCoupons(String tag, int success, int read, ResultCallback2<MyCouponsListData> listener);
        void release();
    }

    /**
     * Extends raw BaseView2, with no Presenter type argument.
     */
    interface View2 extends BaseView2 {

        void showCoupons(MyCouponsListData response);

        void showMoreCoupons(MyCouponsListData response);

        void showEmpty(MyCouponsListData response);

        void showError(MyCouponsListData response);
    }

    interface Presenter extends BasePresenter {
        void useCoupon(String tag, int numbding);

        void exchangeCoupon(String tag, int coupon);
    }

}

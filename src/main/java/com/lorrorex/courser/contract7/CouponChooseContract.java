/*
 * Declares the coupon-choosing screen's roles: the model fetches one page of coupons for a user,
 * optionally narrowed to an activity record and item, and the view receives the resulting
 * ChooseCouponsListData in several display forms.
 */
package com.lorrorex.courser.contract7;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.pay.ChooseCouponsListData;

public interface CouponChooseContract {
    interface CouponChooseModel extends BaseModel {
        /**
         * CouponChooseModelImpl treats a zero activityRecordId as no filter and then ignores
         * activityItemId.
         */
        void loadCouponList(long userId, long activityRecordId, long activityItemId, int page, int pageSize, ResultCallback2<ChooseCouponsListData> callback);
    }

    interface CouponChoosePresenter extends BasePresenter {
        void selectCoupon(long userId, long activityRecordId, long activityItemId, int selectId);

        void unselectCoupon(long userId, long activityRecordId, long activityItemId, int selectId);
    }

    interface CouponChooseView extends BaseView2<CouponChoosePresenter> {
        void showAvailable(ChooseCouponsListData data);

        void showUnusable(ChooseCouponsListData data);

        void showCoupons(ChooseCouponsListData data);

        void showSelected(ChooseCouponsListData data);
    }
}

package com.lorrorex.courser.my.contract;

import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.courser.bean.my.coupons.MyCouponsListData;

public interface MyCouponsContract {

    /** The coupon list of one filter. */
    interface MyCouponsView extends BaseView2 {

        void onCouponsLoaded(MyCouponsListData data);

        void onMoreCouponsLoaded(MyCouponsListData data);

        void onCouponsError(MyCouponsListData data);

        void onMoreCouponsError(MyCouponsListData data);
    }

    /** Loads the coupons of a filter page by page. */
    interface MyCouponsPresenter extends BasePresenter {

        /** Loads the first page (a reload). */
        void requestCoupons(String type, int pageIndex);

        /** Loads the next page. */
        void requestMoreCoupons(String type, int pageIndex);
    }
}

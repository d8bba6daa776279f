package com.lorrorex.courser.contract9;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.product.ProductCouponData;

import java.util.List;

/**
 * 管理优惠券数据
 */
public interface CouponContract {
    /**
     * 优惠券数据存储或者是获取相关View
     */
    interface CouponSelectView extends BasePresenter {

        /**
         * 更新当前优惠券相关
         */
        void showCouponsSelected(String name,List<Integer> data);

    }

    /**
     * 主要负责请求数据的传递
     */
    interface CouponPresenter extends BaseModel {

        /**
         * 请求现金优惠券
         *
         * @param productId
         * @param price
         * @param callback
         */
        void requestCouponList(String productId, List<Integer> price, ResultCallback2 callback);
        /**
         * 领取优惠券
         * */
        void claimCoupon(String couponId,String orderId,ResultCallback2 callback);

        /**
         * 退出的时候解除绑定
         */
        void destory();
    }

    /**
     * 主要负责展示现金券具体相关
     */
    interface CouponView extends BaseView2 {

        /**
         * 显示是否可用的优惠券数量
         */
        void showCoupon(ProductCouponData dataList);
    }
}

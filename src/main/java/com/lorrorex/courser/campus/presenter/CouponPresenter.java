/*
 * Requests the coupon list for a course and a list of selected coupon ids, and shows the reply on
 * the view. Success and failure both call showCoupon with the reply, so the view has to tell them
 * apart from the data itself. destroy tears down the model and drops both references.
 */
package com.lorrorex.courser.campus.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.product.ProductCouponData;
import com.lorrorex.courser.contract9.CouponContract;
import com.lorrorex.courser.mvp.impl.CouponModel;

import java.util.List;

public class CouponPresenter implements CouponContract.CouponSelectView {
    /**
     * 数据请求层
     */
    private CouponContract.CouponPresenter model;

    /**
     * 展示数据层
     */
    private CouponContract.CouponView view;


    public CouponPresenter(CouponContract.CouponView view) {
        this.view = view;
        model = new CouponModel();
    }


    @Override
    public void destroy() {
        // The null checks let destroy run more than once without effect. After the first call,
        // model and view are both null.
        if (null != model) {
            model.destory();
            model = null;
        }
        if (null != view) {
            view = null;
        }

    }

    @Override
    public void showCouponsSelected(String courseId, List<Integer> couponIds) {
        // Both callbacks check view, so a reply that arrives after destroy has cleared it is
        // dropped.
        model.requestCouponList(courseId, couponIds, new ResultCallback2<ProductCouponData>() {
            @Override
            public void onFailure(ProductCouponData productCouponData) {
                if(view != null ){
                    view.showCoupon(productCouponData);
                }
            }

            @Override
            public void onSuccess(ProductCouponData productCouponData) {
                if(view != null){
                    view.showCoupon(productCouponData);
                }
            }
        });
    }

}

/*
 * Sends one request keyed by a course-user id through CommonModel and then discards the reply:
 * both callbacks are empty, and the stored view is never called.
 */
package com.lorrorex.courser.campus.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.CommonBean;
import com.lorrorex.courser.contract9.CommonRequestContract;
import com.lorrorex.courser.mvp.impl.CommonModel;

public class ProductActionPresenter implements CommonRequestContract.CommonDataPresenter {
    CommonRequestContract.CommonView view;
    CommonRequestContract.CommonRequestPresenter model;

    public ProductActionPresenter(CommonRequestContract.CommonView view) {
        this.view = view;
        model = new CommonModel();
    }

    @Override
    public void destroy() {

    }

    @Override
    public void cancelCommonRequest(long courseUserId) {
        model.requestCommonData(courseUserId, new ResultCallback2<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {

            }

            @Override
            public void onFailure(CommonBean commonBean) {

            }
        });
    }
}

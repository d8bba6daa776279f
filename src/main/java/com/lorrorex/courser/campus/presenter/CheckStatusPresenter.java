/*
 * Sends a status request for a course through ProductStatusRepository and shows each reply on the
 * view through showBooleanInteger. Success and failure replies end in the same view call.
 * updateBooleanInteger starts the request, and destroy disposes it and drops the view, after which
 * replies are ignored.
 */
package com.lorrorex.courser.campus.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.CommonBooleanIntegerBean;
import com.lorrorex.courser.contract9.BooleanIntegerContract;
import com.lorrorex.courser.mvp.impl.ProductStatusRepository;

public class CheckStatusPresenter implements BooleanIntegerContract.BooleanIntegerAction {
    private BooleanIntegerContract.BooleanIntegerPresenter model;

    private BooleanIntegerContract.BooleanIntegerView view;

    public CheckStatusPresenter(BooleanIntegerContract.BooleanIntegerView view) {
        this.view = view;
        this.model = new ProductStatusRepository();
    }

    @Override
    public void updateBooleanInteger(long courseId) {
        model.requestBooleanInteger(courseId, new ResultCallback2<CommonBooleanIntegerBean>() {
            @Override
            public void onSuccess(CommonBooleanIntegerBean booleanBean) {
                // The view check comes first, so rpco is read only while a view is set. A success
                // reply whose rpco is anything but 200, for example 500, is sent through
                // onFailure, which passes the same bean to the view.
                if (view != null && booleanBean.rpco == 200) {
                    view.showBooleanInteger(booleanBean);
                }else{
                    onFailure(booleanBean);
                }
            }

            @Override
            public void onFailure(CommonBooleanIntegerBean booleanBean) {
                if (view != null) {
                    view.showBooleanInteger(booleanBean);
                }
            }
        });
    }

    @Override
    public void destroy() {
        // After view is cleared, a callback that still arrives finds view null and shows nothing.
        model.disposeBooleanRequest();
        if (view != null) {
            view = null;
        }
    }
}

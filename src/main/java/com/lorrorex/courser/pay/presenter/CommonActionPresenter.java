/*
 * Sends an action string to the common model and turns the reply into a change of the view's
 * loading indicator. A reply with rpco 200 calls showLoading. A null reply, any other code, or a
 * failed request calls hideLoading.
 */
package com.lorrorex.courser.pay.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.CommonBean;
import com.lorrorex.courser.contract7.CommonContract;
import com.lorrorex.courser.model.CommonModelImpl;

public class CommonActionPresenter implements CommonContract.CommonPresenter {
    CommonContract.CommonView view;
    CommonContract.CommonModel model;

    public CommonActionPresenter(CommonContract.CommonView view) {
        this.view = view;
        this.model = new CommonModelImpl();
    }

    @Override
    public void submitCommon(String action) {
        model.loadCommon(action, new ResultCallback2<CommonBean>() {
            @Override
            public void onFailure(CommonBean response) {
                view.hideLoading();
            }

            @Override
            public void onSuccess(CommonBean response) {
                // The null check must come first, because rpco is read from the reply.
                if (response != null && response.rpco == 200) {
                    view.showLoading();
                } else {
                    view.hideLoading();
                }
            }
        });
    }


    @Override
    public void onDestroy() {

    }


}

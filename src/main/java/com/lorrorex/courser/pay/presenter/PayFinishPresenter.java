package com.lorrorex.courser.pay.presenter;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.pay.PayFinishData;
import com.lorrorex.courser.contract7.PayFinishContract;
import com.lorrorex.courser.model.PayFinishModelImpl;

/**
 * Acts as its own model callback, so loadPayFinish reports back through onFinish or onFail.
 */
public class PayFinishPresenter implements PayFinishContract.PayFinishPresenter,
        PayFinishContract.PayFinishCallback {

    private PayFinishContract.PayFinishView view;
    private PayFinishContract.PayFinishModel model;

    public PayFinishPresenter(PayFinishContract.PayFinishView view) {
        this.view = view;
        this.model = new PayFinishModelImpl();
    }

    @Override
    public void requestPayFinish(long oid) {
        // showLoading is called before the request and hideLoading once any result arrives.
        // Swapping them changes what the view sees while waiting.
        if (view != null) {
            view.showLoading();
        }
        if (model != null) {
            model.loadPayFinish(oid, this);
        }
    }

    @Override
    public void onFinish(PayFinishData data) {
        if (view != null) {
            view.hideLoading();
        }
        if (data == null) {
            view.showError(BaseErrorView.ErrorState.NoData, data);
            return;
        }
        // Codes other than 200 make no view call beyond hideLoading.
        if (data.rpco == 200) {
            view.showPayFinish(data);
        }
    }

    @Override
    public void onFail(Object obj) {
        if (view != null) {
            view.hideLoading();
        }
        view.showError(BaseErrorView.ErrorState.NetworkNotAvailable, obj);
    }

}

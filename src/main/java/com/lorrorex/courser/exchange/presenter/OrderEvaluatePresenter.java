/*
 * Publishes an order evaluation made of text, a score and an order id through EvaluateApi.
 * BaseDataCallback delivers untyped results, which are cast to OrderEvaluatePublishData. A 200
 * reply only hides loading; any other reply, and any failure, goes to showError.
 */
package com.lorrorex.courser.exchange.presenter;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.courser.bean.my.OrderEvaluatePublishData;
import com.lorrorex.courser.api.EvaluateApi;
import com.lorrorex.courser.contract6.PayContract;

public class OrderEvaluatePresenter implements PayContract.Presenter{

    PayContract.View2 view;
    PayContract.Model model;

    public OrderEvaluatePresenter(PayContract.View2 view) {
        this.view = view;
        this.model = new EvaluateApi();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void submitOrder(String content, int score, long orderId) {
        model.createOrder(content, score, orderId, new BaseDataCallback() {
            @Override
            public void onSuccess(Object result) {
                // The cast throws ClassCastException if the result has another type; a null result
                // casts without error and leads to showError(null).
                BaseData baseData = (OrderEvaluatePublishData) result;
                if (baseData != null && baseData.rpco == 200) {
                    if (view != null) {
                        view.hideLoading();
                    }
                } else {
                    if (view != null) {
                        view.showError(baseData);
                    }
                }

            }

            @Override
            public void onFailure(Object result) {
                if (view != null) {
                    // The failure object is handed to the view unchanged.
                    view.showError(result);//异常处理
                }
            }
        });
    }
}

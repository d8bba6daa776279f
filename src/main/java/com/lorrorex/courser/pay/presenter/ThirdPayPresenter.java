/*
 * Submits a third-party payment through ThirdPaySubmitModel and maps the reply onto the view. It
 * also passes a created order straight to showOrder. A 200 reply with a body calls showThirdPay. A
 * listed error code shows the server message. A failed request shows a network error with empty
 * text.
 */
package com.lorrorex.courser.pay.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.pay.order.ThirdPaySubmitData;
import com.lorrorex.courser.bean.pay.order.create.OrderCreateData;
import com.lorrorex.courser.contract7.OrderPayContract;
import com.lorrorex.courser.model.ThirdPaySubmitModel;

public class ThirdPayPresenter implements OrderPayContract.OrderPayPresenter {
    OrderPayContract.OrderPayView view;
    OrderPayContract.OrderPayModel model;

    public ThirdPayPresenter(OrderPayContract.OrderPayView view) {
        this.view = view;
        this.model = new ThirdPaySubmitModel();
    }

    @Override
    public void requestThirdPay(long userId, long oid, final String paychannel) {
        // userId is sent as the model's crt argument, which ends up as "crt" inside the request
        // body.
        model.submitThirdPay(userId, oid, paychannel, new ResultCallback2<ThirdPaySubmitData>() {
            @Override
            public void onFailure(ThirdPaySubmitData data) {
                // ThirdPaySubmitModel always passes null here, so data is never read, and an empty
                // string is used as the text.
                view.showError(BaseErrorView.ErrorState.NetworkNotAvailable, "");
            }

            @Override
            public void onSuccess(ThirdPaySubmitData data) {
                if (data != null) {
                    if (data.rpco == 200 && data.rpbd != null) {
                        view.showThirdPay(data);
                    } else {
                        // Codes 201, 401, 403, 404 and 700 to 706 each show the message the same
                        // way. Any other code, and a 200 reply with a null body, makes no view
                        // call, so the view gets no feedback.
                        if (data.rpco == 201) {
                            view.showError(BaseErrorView.ErrorState.Error, data.msg);
                        } else if (data.rpco == 401) {
                            view.showError(BaseErrorView.ErrorState.Error, data.msg);
                        } else if (data.rpco == 403) {
                            view.showError(BaseErrorView.ErrorState.Error, data.msg);
                        } else if (data.rpco == 404) {
                            view.showError(BaseErrorView.ErrorState.Error, data.msg);
                        } else if (data.rpco == 700) {
                            view.showError(BaseErrorView.ErrorState.Error, data.msg);
                        } else if (data.rpco == 701) {
                            view.showError(BaseErrorView.ErrorState.Error, data.msg);
                        } else if (data.rpco == 702) {
                            view.showError(BaseErrorView.ErrorState.Error, data.msg);
                        } else if (data.rpco == 703) {
                            view.showError(BaseErrorView.ErrorState.Error, data.msg);
                        } else if (data.rpco == 704) {
                            view.showError(BaseErrorView.ErrorState.Error, data.msg);
                        } else if (data.rpco == 705) {
                            view.showError(BaseErrorView.ErrorState.Error, data.msg);
                        } else if (data.rpco == 706) {
                            view.showError(BaseErrorView.ErrorState.Error, data.msg);
                        }
                    }
                } else {
                    // A null reply shows a generic error with no message.
                    view.showError(BaseErrorView.ErrorState.Error, null);
                }
            }
        });

    }
    @Override
    public void onOrderCreated(OrderCreateData createData) {
        // No request is made; the order is forwarded to the view as received.
        view.showOrder(createData);
    }

    @Override
    public void onDestroy() {

    }


}

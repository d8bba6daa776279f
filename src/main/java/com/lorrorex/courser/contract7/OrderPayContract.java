/*
 * Declares the third-party payment step: the presenter receives a created order through
 * onOrderCreated, requestThirdPay asks the model to submit the order id, amount and pay type, and
 * the view shows the order, the returned submit data or an error.
 */
package com.lorrorex.courser.contract7;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.pay.order.ThirdPaySubmitData;
import com.lorrorex.courser.bean.pay.order.create.OrderCreateData;

public interface OrderPayContract {

    interface OrderPayModel extends BaseModel {
        void submitThirdPay(long orderId, long payAmount, String payType, ResultCallback2<ThirdPaySubmitData> callback);
    }

    interface OrderPayPresenter extends BasePresenter {
        void requestThirdPay(long orderId, long payAmount, String payType);

        void onOrderCreated(OrderCreateData orderCreateData);
    }

    interface OrderPayView extends BaseView2<OrderPayPresenter> {
        void showOrder(OrderCreateData orderCreateData);

        void showThirdPay(ThirdPaySubmitData data);

        void showError(BaseErrorView.ErrorState errorState, String msg);
    }
}

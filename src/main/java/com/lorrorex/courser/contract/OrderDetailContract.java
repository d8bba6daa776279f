/*
 * Declares the view, presenter and model for one cart order's detail screen: load the detail,
 * cancel the order and confirm it, each keyed by a numeric id. The model answers through
 * ResultCallback2 callbacks, and the view has one hook per outcome plus toast and dialog forms for
 * errors.
 */
package com.lorrorex.courser.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.CommonBean;
import com.lorrorex.courser.bean.cartpay.CartPayOrderDetailBean;

public interface OrderDetailContract {
    interface OrderDetailView extends BaseView2<OrderDetailPresenter> {
        void showErrorToast(String message, BaseErrorView.ErrorState state);

        void showErrorDialog(String message, BaseErrorView.ErrorState state);

        void showOrderDetail(CartPayOrderDetailBean data);

        void showOrderStatus(CommonBean data);

        void onCancelSuccess(CommonBean data);

        /**
         * Takes an Object, while OrderDetailModel.confirmOrder delivers a CommonBean, so that
         * result can be passed straight through.
         */
        void onConfirmSuccess(Object data);
    }

    interface OrderDetailPresenter extends BasePresenter {
        void loadOrderDetail(long orderId);

        void cancelOrder(long id);

        void confirmOrder(long id);
    }

    interface OrderDetailModel extends BaseModel {
        void loadOrderDetail(long id, ResultCallback2<CartPayOrderDetailBean> baseSubscriber);

        void cancelOrder(long id, ResultCallback2<CommonBean> baseSubscriber);

        void confirmOrder(long id, ResultCallback2<CommonBean> baseSubscriber);
    }
}

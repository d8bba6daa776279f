/*
 * Groups interfaces for orders and refunds. A Model loads OrderListData pages by tag, two ints and
 * a type string. A view shows first and later pages plus cancel and confirm results. A presenter
 * cancels or confirms an order by id and list position. Separate refund interfaces load refund
 * data and toggle the refund state.
 */
package com.lorrorex.courser.contract6;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.my.OrderListData;
import com.lorrorex.courser.bean.my.OrderRefundEnterData;

public interface OrderContract {
    interface Model extends BaseModel {

        void loadOrders(String tag, int success, int read, String type, ResultCallback2<OrderListData> listener);

    }

    interface View2 extends BaseView2 {

        void showOrders(OrderListData response);

        void showMoreOrders(OrderListData response);

        void showCancelResult(Object data);

        void showConfirmResult(Object data);
    }

    interface Presenter extends BasePresenter {
        void cancelOrder(String tag, int orderId, int position);

        void confirmOrder(String tag, int orderId, int position);
    }

    /**
     * Unlike the order Model, the refund Model declares its own release call.
     */
    interface RefundModel extends BaseModel {
        void loadRefundData(ResultCallback2<OrderRefundEnterData> listener);
        void release();
    }

    interface RefundStateView extends BaseView2 {
        void setRefundEnabled(boolean isEnable);


    }

    interface RefundResultView extends BasePresenter {
        void onRefundComplete();
    }

}

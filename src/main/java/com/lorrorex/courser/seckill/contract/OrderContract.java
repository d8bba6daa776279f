/*
 * Declares the three roles for loading one order by a numeric batch id: a presenter entry point, a
 * model that answers through a ResultCallback2, and a view that shows the order or an error text.
 */
package com.lorrorex.courser.seckill.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.pay.order.create.OrderCreateData;

public interface OrderContract {

    public interface OrderView extends BaseView2 {
        void showOrderError(String msg);

        void showOrder(OrderCreateData order);
    }

    public interface OrderPresenter extends BasePresenter {

        void onFetchOrder(long batchId);

    }

    public interface OrderModel extends BaseModel {

        void fetchOrder(long batchId, final ResultCallback2<OrderCreateData> callback);

    }
}

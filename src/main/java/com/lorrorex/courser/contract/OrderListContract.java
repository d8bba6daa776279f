/*
 * Declares the order list screen: the presenter takes a status filter, page and page size either
 * to reload or to fetch one more page, and the view either replaces the list or appends to it.
 */
package com.lorrorex.courser.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.my.OrderListData;

public interface OrderListContract {
    /**
     * Unlike the other views here, this extends BaseView2 with no type argument, so its presenter
     * type is left open.
     */
    interface OrderListView extends BaseView2 {
        void showOrderList(OrderListData data);

        void showMoreOrders(OrderListData data);

        void showDeleteResult(Object data);

        void showConfirmResult(Object data);
    }

    interface OrderListPresenter extends BasePresenter {
        void refreshOrderList(String status, int page, int pageSize);

        void loadMoreOrders(String status, int page, int pageSize);
    }

    interface OrderListModel extends BaseModel {
        void loadOrderList(String status, int page, int pageSize, String keyword, ResultCallback2<OrderListData> baseSubscriber);
    }
}

/*
 * Loads pages of the order list through an OrderListRepository, always with version "v1". Each
 * page goes to the view either as a fresh list or as an appended page. Both methods edit the
 * response in place before showing it, so the view receives state-1 orders with extTime already
 * filled in.
 */
package com.lorrorex.courser.order.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.my.OrderListData;
import com.lorrorex.courser.contract.OrderListContract;
import com.lorrorex.courser.repository.OrderListRepository;

public class OrderListPresenter implements OrderListContract.OrderListPresenter {

    OrderListContract.OrderListView view;
    OrderListContract.OrderListModel model;
    public OrderListPresenter(OrderListContract.OrderListView view) {
        this.view = view;
        model = new OrderListRepository();
    }

    @Override
    public void refreshOrderList(String type, int page, int pageSize) {
        // Every failure is reported through showConfirmResult(null): a network error, a null
        // response or a code other than 200.
        model.loadOrderList(type, page, pageSize, "v1", new ResultCallback2<OrderListData>() {
            @Override
            public void onError(OrderListData data) {
                view.showConfirmResult(null);
            }

            @Override
            public void onSuccess(OrderListData data) {
                // 成功
                if (data != null && data.rpco == 200) {
                    // 刷新页面
                    // 获取数据
                    if (data != null){
                        // Only entries with ors equal to 1 get extTime, which is pet minus cti
                        // divided by 1000; pet 95000 and cti 5000 give 90. Other entries keep
                        // their existing extTime.
                        for (int i = 0; i<data.rpbd.cot.size();i++){
                            if (data.rpbd.cot.get(i).ors == 1){
                                data.rpbd.cot.get(i).extTime = (data.rpbd.cot.get(i).pet - data.rpbd.cot.get(i).cti)/1000L;
                            }
                        }
                    }
                    view.showOrderList(data);
                } else {
                    view.showConfirmResult(null);
                }
            }
        });

    }

    @Override
    public void loadMoreOrders(String type, int page, int pageSize) {
        // Makes the same request and fills extTime the same way as the refresh. Results go to
        // showMoreOrders, and every failure goes to showDeleteResult(null).
        model.loadOrderList(type, page, pageSize, "v1", new ResultCallback2<OrderListData>() {
            @Override
            public void onError(OrderListData data) {
                view.showDeleteResult(null);
            }

            @Override
            public void onSuccess(OrderListData data) {
                // 成功
                if (data != null && data.rpco == 200) {
                    // 获取数据
                    if (data != null){
                        for (int i = 0; i<data.rpbd.cot.size();i++){
                            if (data.rpbd.cot.get(i).ors == 1){
                                data.rpbd.cot.get(i).extTime = (data.rpbd.cot.get(i).pet - data.rpbd.cot.get(i).cti)/1000L;
                            }
                        }
                    }
                    view.showMoreOrders(data);
                } else {
                    view.showDeleteResult(null);
                }
            }
        });

    }

    @Override
    public void onDestroy() {
    }
}

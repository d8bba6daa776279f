/*
 * Loads pages of orders from an OrderListApi model for a view, always requesting version "v1".
 * Both public methods issue the same load and post-process the reply the same way, filling extTime
 * on orders whose ors is 1. They differ only in which view methods they call. One shows results
 * with showOrders and reports failures through showConfirmResult. The other uses showMoreOrders
 * and showCancelResult.
 */
package com.lorrorex.courser.exchange.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.my.OrderListData;
import com.lorrorex.courser.contract6.OrderContract;
import com.lorrorex.courser.api.OrderListApi;

public class OrderListPresenter implements OrderContract.Presenter {
    OrderContract.Model model;
    OrderContract.View2 view;

    public OrderListPresenter(OrderContract.View2 view) {
        this.view = view;
        model = new OrderListApi();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void cancelOrder(String type, int pageIndex, int pageSize) {
        // Paging arguments are forwarded unchanged, with the literal "v1" as the fourth argument
        // of loadOrders.
        model.loadOrders(type, pageIndex, pageSize, "v1", new ResultCallback2<OrderListData>() {
            @Override
            public void onCacheSuccess(OrderListData result) {
                // Cached replies are discarded and reported as a null result.
                view.showConfirmResult(null);
            }

            @Override
            public void onSuccess(OrderListData result) {
                if (result != null && result.rpco == 200) {
                    // extTime is written in place on the beans before the view receives them. rpbd
                    // and cot are not null-checked, so a 200 reply must carry them.
                    for (int i = 0; i < result.rpbd.cot.size(); i++) {
                        if (result.rpbd.cot.get(i).ors == 1) {
                            // extTime is the difference between pet and cti divided by 1000. For
                            // example, pet 1,725,000 and cti 1,500,000 give 225.
                            result.rpbd.cot.get(i).extTime = (result.rpbd.cot.get(i).pet - result.rpbd.cot.get(i).cti) / 1000L;
                        }
                    }
                    view.showOrders(result);
                } else {
                    view.showConfirmResult(null);
                }
            }
        });
    }

    @Override
    public void confirmOrder(String type, int pageIndex, int pageSize) {
        model.loadOrders(type, pageIndex, pageSize, "v1", new ResultCallback2<OrderListData>() {
            @Override
            public void onCacheSuccess(OrderListData result) {
                // Cached replies are discarded and reported as a null cancel result.
                view.showCancelResult(null);
            }

            @Override
            public void onSuccess(OrderListData result) {
                if (result != null && result.rpco == 200) {
                    for (int i = 0; i < result.rpbd.cot.size(); i++) {
                        // This is the same extTime computation as in cancelOrder, applied before
                        // showMoreOrders.
                        if (result.rpbd.cot.get(i).ors == 1) {
                            result.rpbd.cot.get(i).extTime = (result.rpbd.cot.get(i).pet - result.rpbd.cot.get(i).cti) / 1000L;
                        }
                    }
                    view.showMoreOrders(result);
                } else {
                    view.showCancelResult(null);
                }
            }
        });

    }
}

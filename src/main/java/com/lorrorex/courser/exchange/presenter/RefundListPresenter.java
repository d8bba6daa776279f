/*
 * Loads pages of refund records through a RefundListApi model, always requesting version "v1".
 * Both methods issue the same load with the caller's page index and size and differ only in which
 * view methods get the outcome. loadMore shows successes with showRefreshedList and failures with
 * showEmptyList. refresh uses showList and showMoreList. Cached replies always take the failure
 * route.
 */
package com.lorrorex.courser.exchange.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.my.refund.RefundListData;
import com.lorrorex.courser.contract6.RefundListContract;
import com.lorrorex.courser.api.RefundListApi;

public class RefundListPresenter implements RefundListContract.RefundListPresenter {

    RefundListContract.RefundListView view;
    RefundListContract.RefundListModel model;

    public RefundListPresenter(RefundListContract.RefundListView view) {
        this.view = view;
        model = new RefundListApi();
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void loadMore(int pageIndex, int pageSize) {
        model.loadRefundList(pageIndex, pageSize, "v1", new ResultCallback2<RefundListData>() {
            @Override
            public void onCacheSuccess(RefundListData result) {
                // Cached data is handed to showEmptyList with its payload intact.
                view.showEmptyList(result);
            }

            @Override
            public void onSuccess(RefundListData result) {
                // Only rpco 200 counts as success; a null result goes to showEmptyList as null.
                if (result == null || result.rpco != 200) {
                    view.showEmptyList(result);
                } else {
                    view.showRefreshedList(result);
                }
            }
        });
    }

    @Override
    public void refresh(int pageIndex, int pageSize) {
        model.loadRefundList(pageIndex, pageSize, "v1", new ResultCallback2<RefundListData>() {
            @Override
            public void onCacheSuccess(RefundListData result) {
                // As in loadMore, cached replies take the failure route, here showMoreList.
                view.showMoreList(result);
            }

            @Override
            public void onSuccess(RefundListData result) {
                // The condition is the inverse of loadMore's, so the same success rule applies:
                // non-null with rpco 200.
                if (result != null && result.rpco == 200) {
                    view.showList(result);
                } else {
                    view.showMoreList(result);
                }
            }
        });
    }
}

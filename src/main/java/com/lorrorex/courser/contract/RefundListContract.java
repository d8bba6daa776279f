/*
 * Declares the paged refund list. The presenter either refreshes or loads more, given a page and
 * page size, and the model also takes a status string. The view has separate hooks for a first
 * list, a refresh, an appended page and an empty result.
 */
package com.lorrorex.courser.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.my.refund.RefundListData;

public interface RefundListContract {
    interface RefundListView extends BaseView2<RefundListPresenter> {
        void showRefundList(RefundListData data);
        void showRefreshed(RefundListData data);
        void showLoadMoreResult(RefundListData data);
        void showEmptyState(RefundListData data);
    }

    interface RefundListPresenter extends BasePresenter {
        void refreshRefundList(int page, int pageSize);
        void loadMoreRefunds(int page, int pageSize);
    }

    interface RefundListModel extends BaseModel {
        void loadRefundList(int page, int pageSize, String status, ResultCallback2<RefundListData> subscriber);
    }
}

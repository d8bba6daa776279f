/*
 * Declares the refund-record list MVP interfaces. The presenter's refresh and loadMore both take a
 * page and a pageSize. The view has four outlets, for a first list, a refreshed list, appended
 * items and an empty list, and each one receives RefundListData.
 */
package com.lorrorex.courser.contract6;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.my.refund.RefundListData;

/**
 * 退款记录契约类
 */
public interface RefundListContract {

    /**
     * 退款记录界面功能接口
     */
    interface RefundListView extends BaseView2<RefundListPresenter> {
        void showList(RefundListData data);

        void showRefreshedList(RefundListData data);

        void showMoreList(RefundListData data);

        void showEmptyList(RefundListData data);
    }

    /**
     * 退款记录界面逻辑处理接口
     */
    interface RefundListPresenter extends BasePresenter {
        void refresh(int page, int pageSize);

        void loadMore(int page, int pageSize);
    }

    /**
     * 退款记录界面请求数据接口
     */
    interface RefundListModel extends BaseModel {
        /**
         * Adds a tradeStatus filter that neither presenter method exposes.
         */
        void loadRefundList(int page, int pageSize, String tradeStatus, ResultCallback2<RefundListData> callback);
    }

}

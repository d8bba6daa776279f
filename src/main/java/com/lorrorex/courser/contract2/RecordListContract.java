/*
 * Shows a record list. The model's loadFavorites takes a type and page size and answers with a
 * MyFavoriteBean through ResultCallback2. The view receives HistoryRecordBean items, an error
 * string or a hide-loading call. The presenter's entry points are refresh and loadPage, which
 * carries only a page size. The presenter therefore supplies the type that loadFavorites needs.
 */
package com.lorrorex.courser.contract2;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.studycenter.HistoryRecordBean;
import com.lorrorex.courser.bean.studycenter.MyFavoriteBean;

import java.util.List;

/**
 * 会员收藏
 */

public interface RecordListContract {
    interface RecordListView extends BaseView2 {
        /**
         * 显示收藏列表
         *
         * @param data
         */
        void showHistory(List<HistoryRecordBean> data);

        /**
         * 显示错误消息
         *
         * @param errorMessage
         */
        void showError(String errorMessage);

        /**
         * 隐藏加载框
         */
        void hideLoading();
    }

    interface RecordListModel extends BaseModel {
        /**
         * 加载更多收藏列表
         *
         * @param type
         * @param pageSize
         * @param callback
         */
        void loadFavorites(int type, int pageSize, ResultCallback2<MyFavoriteBean> callback);
    }

    interface RecordListPresenter extends BasePresenter {
        /**
         * 刷新
         */
        void refresh();

        void loadPage(int pageSize);
    }
}

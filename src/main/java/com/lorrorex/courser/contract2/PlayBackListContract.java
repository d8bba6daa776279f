/*
 * Loads a playback list filtered by year and session. refreshList on the presenter takes year,
 * session and a sourceEntry string. loadPlayBackList on the model takes the same three in order
 * plus a BaseDataV2Callback typed to PlayBackListBean. The view shows the bean or an error page
 * for a BaseErrorView.ErrorState. cancel is declared for stopping the request.
 */
package com.lorrorex.courser.contract2;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.studycenter.PlayBackListBean;

public interface PlayBackListContract {
    interface PlayBackListView extends BaseView2 {
        /**
         * 显示回放列表
         *
         * @param list
         */
        void showPlayBackList(PlayBackListBean playBackListBean);

        /**
         * 显示错误页面
         *
         * @param noNetwork
         */
        void showErrorView(BaseErrorView.ErrorState noNetwork);
    }

    interface PlayBackListModel extends BaseModel {
        /**
         * 加载回放列表
         *
         * @param year
         * @param session
         * @param sourceEntry
         * @param callback
         */
        void loadPlayBackList(long year, long session, String sourceEntry, BaseDataV2Callback<PlayBackListBean> callback);

        /**
         * 取消请求
         */
        void cancel();
    }

    interface PlayBackListPresenter extends BasePresenter {
        void refreshList(long year, long session, String sourceEntry);
    }
}

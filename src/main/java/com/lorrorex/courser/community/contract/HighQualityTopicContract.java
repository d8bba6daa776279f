/*
 * Declares the roles for a list of high-quality topics with refresh and load-more. The view
 * extends BaseListView and has separate show and append methods for the ContentBean topic list.
 */
package com.lorrorex.courser.community.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.community.HighQualityReadTopicListBean;
import com.lorrorex.courser.coffee.contract.BaseListView;

import java.util.List;

public interface HighQualityTopicContract {
    public interface HighQualityTopicModel extends BaseModel {
        /**
         * Neither load takes any argument besides the callback, so the implementation fixes which
         * page is fetched.
         */
        void loadMoreTopics(ResultCallback2<HighQualityReadTopicListBean> resultCallback2);

        void loadTopics(ResultCallback2<HighQualityReadTopicListBean> resultCallback2);
    }

    public interface HighQualityTopicPresenter extends BasePresenter {
        void onClickTopic();

        void onLoadMore();

        void onRefresh();
    }

    public interface HighQualityTopicView extends BaseListView {
        void appendTopics(List<HighQualityReadTopicListBean.RpbdBean.ContentBean> topics);

        void hideLoading();

        void hideRefresh();

        void setLoading(boolean loading);

        void showTopics(List<HighQualityReadTopicListBean.RpbdBean.ContentBean> topics);
    }
}

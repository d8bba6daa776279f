/*
 * Declares the roles for a topic detail screen. TopicDetailModel loads by topic id and reports
 * through TopicDetailCallback, whose success carries a TopicViewModel together with a PostListBean
 * page. The presenter handles like, unlike and collect on a topic, and the view shows a
 * TopicDetailViewModel and PostItem lists.
 */
package com.lorrorex.courser.coffee.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.courser.bean.coffee.PostListBean;
import com.lorrorex.courser.coffee.view.viewmodel.PostItem;
import com.lorrorex.courser.coffee.view.viewmodel.TopicDetailViewModel;
import com.lorrorex.courser.coffee.view.viewmodel.TopicViewModel;

import java.util.List;

/**
 * 话题详情模块Contract定义
 * 包含View接口、Presenter接口和Model回调定义
 */
public interface TopicDetailContract {

    /**
     * 话题回调接口
     */
    interface TopicDetailCallback {
        /**
         * Both loadTopicDetail and loadTopicPosts report through this one callback shape.
         */
        void onSuccess(TopicViewModel topic, PostListBean posts);
        void onError(String msg);
    }

    /**
     * Model接口 - 数据层
     */
    interface TopicDetailModel extends BaseModel {
        void loadTopicDetail(String topicId, TopicDetailCallback callback);
        void loadTopicPosts(String topicId, TopicDetailCallback callback);
    }

    /**
     * Presenter接口 - 业务层
     */
    interface TopicDetailPresenter extends BasePresenter {
        void likeTopic(String topicId);
        void unlikeTopic(String topicId);
        void collectTopic(String topicId);
    }

    /**
     * View接口 - UI层
     */
    interface TopicDetailView extends BaseListView {
        void setRefreshing(boolean refreshing);

        void showTopicDetail(TopicDetailViewModel topicDetailViewModel);

        void showPosts(List<PostItem> postItems);

        void showLoadMore();
    }
}

/*
 * Declares the roles for a screen that shows a post page together with a topic list.
 * LatestNewsModel reports through its own two-argument LatestNewsCallback rather than
 * ResultCallback2, so one success call can carry both a post page and the topics, and failures
 * arrive as plain message text. The view receives a LatestNewsViewModel and PostItem lists.
 */
package com.lorrorex.courser.coffee.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.courser.bean.coffee.PostListBean;
import com.lorrorex.courser.bean.coffee.TopicListBean;
import com.lorrorex.courser.coffee.view.viewmodel.LatestNewsViewModel;
import com.lorrorex.courser.coffee.view.viewmodel.PostItem;

import java.util.List;

/**
 * 最新消息模块Contract定义
 * 包含View接口、Presenter接口和Model回调定义
 */
public interface LatestNewsContract {

    /**
     * 模块数据回调接口
     */
    interface LatestNewsCallback {
        /**
         * ModuleRepository passes topicList as null for a next-page post load, and the fetched
         * topics after its topic-then-posts load.
         */
        void onSuccess(PostListBean moduleList, TopicListBean topicList);
        void onError(String msg);
    }

    /**
     * Model接口 - 数据层
     */
    interface LatestNewsModel extends BaseModel {
        /**
         * 加载模块帖子列表
         */
        void loadModulePosts(LatestNewsCallback callback);

        /**
         * 加载模块话题列表
         */
        void loadModuleTopics(LatestNewsCallback callback);
    }

    /**
     * View接口 - UI层
     */
    interface LatestNewsView extends BaseListView<PostListBean>{

        void dismissLoading();

        void setRefreshing(boolean refreshing);

        void showPosts(List<PostItem> allPostList);

        void showLatestNews(LatestNewsViewModel viewModel);

        void showLoadMore();

    }

    /**
     * Presenter接口 - 业务层
     */
    interface LatestNewsPresenter extends BasePresenter {
        void refresh();
        void destroy();
        void loadMore();
    }
}

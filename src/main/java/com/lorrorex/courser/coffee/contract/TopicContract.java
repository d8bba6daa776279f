/*
 * Declares the roles for a topic list. TopicRepository implements TopicModel over
 * ResultCallback2<TopicListBean>, and the view receives TopicViewModel lists, separately for first
 * and further loads.
 */
package com.lorrorex.courser.coffee.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.coffee.TopicListBean;
import com.lorrorex.courser.coffee.view.viewmodel.TopicViewModel;

import java.util.List;

public interface TopicContract {
    public interface TopicModel extends BaseModel {
        //加载话题列表
        void loadTopics(ResultCallback2<TopicListBean> callback);

        void loadMoreTopics(ResultCallback2<TopicListBean> callback);
    }

    public interface TopicView extends BaseListView {
        void setRefreshing(boolean refreshing);

        void dismissLoading();

        // 显示话题列表
        void showTopics(List<TopicViewModel> topics);

        void showMoreTopics(List<TopicViewModel> topics);
    }

    /**
     * Declares load, loadMore and destroy but no refresh, unlike TopicListPresenter.
     */
    public interface TopicPresenter extends BasePresenter {
        //加载话题
        void load();

        void loadMore();

        void destroy();
    }
}

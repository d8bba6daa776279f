/*
 * Declares the roles for a topic list with refresh. The model fetches TopicListBean results
 * through ResultCallback2. The presenter offers load, refresh and destroy, and the view shows
 * TopicViewModel lists, separately for first and further loads.
 */
package com.lorrorex.courser.coffee.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.coffee.TopicListBean;
import com.lorrorex.courser.coffee.view.viewmodel.TopicViewModel;

import java.util.List;

/**
 * 话题列表模块Contract定义
 * 包含View接口、Presenter接口和Model回调定义
 */
public interface TopicListContract {

    /**
     * Model接口 - 数据层
     */
    interface TopicListModel extends BaseModel {
        void loadTopics(ResultCallback2<TopicListBean> callback);

        void loadMoreTopics(ResultCallback2<TopicListBean> callback);
    }

    /**
     * Presenter接口 - 业务层
     */
    interface TopicListPresenter extends BasePresenter {
        void load();

        void refresh();

        void destroy();
    }

    /**
     * View接口 - UI层
     */
    interface TopicListView extends BaseListView {
        void setRefreshing(boolean refreshing);

        void dismissLoading();

        void showTopics(List<TopicViewModel> topicViewModels);

        void showMoreTopics(List<TopicViewModel> topicViewModels);
    }
}

/*
 * Loads the topic list. loadMore reruns destroy, which requests all topics and shows the content,
 * the empty state, or nothing when rpbd is null. load and detach do nothing.
 */
package com.lorrorex.courser.coffee.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.coffee.TopicListBean;
import com.lorrorex.courser.coffee.contract.TopicContract.TopicModel;
import com.lorrorex.courser.coffee.contract.TopicContract.TopicPresenter;
import com.lorrorex.courser.coffee.contract.TopicContract.TopicView;
import com.lorrorex.courser.coffee.model.TopicRepository;

import java.util.List;

/**
 * 话题列表
 */
public class TopicListPresenter implements TopicPresenter {

    private TopicView view;
    private TopicModel model;

    public TopicListPresenter(TopicView view) {
        this.view = view;
        this.model = new TopicRepository();
    }

    @Override
    public void loadMore() {
        destroy();
    }

    @Override
    public void load() {

    }

    @Override
    public void destroy() {
        model.loadTopics(new ResultCallback2<TopicListBean>() {
            @Override
            public void onError(TopicListBean data) {
                // Errors only hide loading; no message reaches the view.
                view.hideLoading();
            }

            @Override
            public void onSuccess(TopicListBean data) {
                view.dismissLoading();
                List<TopicListBean.TopicBean> topics = data.rpbd;
                // A null rpbd leaves the view as it is after dismissLoading, with neither content
                // nor the empty state shown.
                if (topics != null) {
                    if (topics.size() > 0) {
                        view.showContent();
                        view.showTopics(data.getViewModel());
                    } else {
                        // Zero topics show the four-argument empty state.
                        view.showEmpty(0, 0, 1, 1);
                    }
                }
            }
        });
    }

    @Override
    public void detach() {

    }
}

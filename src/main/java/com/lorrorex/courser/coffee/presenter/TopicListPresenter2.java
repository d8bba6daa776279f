/*
 * Presents the topic list. refresh() and destroy() both request topics from a TopicListDataSource
 * built in the constructor and pass the result to the view. A successful, non-empty response shows
 * the content and the view model, and an empty list shows the empty state. A failure only hides
 * the loading indicators. onDetach() and load() do nothing, so each refresh starts a new request.
 */
package com.lorrorex.courser.coffee.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.coffee.TopicListBean;
import com.lorrorex.courser.coffee.contract.TopicListContract;
import com.lorrorex.courser.coffee.model.TopicListDataSource;

import java.util.List;

public class TopicListPresenter2 implements TopicListContract.TopicListPresenter {

    private TopicListContract.TopicListView view;
    private TopicListContract.TopicListModel repository;

    public TopicListPresenter2(TopicListContract.TopicListView view) {
        this.view = view;
        repository = new TopicListDataSource();
    }

    @Override
    public void onDetach() {

    }

    @Override
    public void refresh() {
        // Delegates to destroy(), which is where the topic request is issued.
        destroy();
    }

    @Override
    public void load() {
    }

    @Override
    public void destroy() {
        repository.loadTopics(new ResultCallback2<TopicListBean>() {
            @Override
            public void onSuccess(TopicListBean data) {
                // Loading is dismissed before any check. A null or unsuccessful response, or a
                // null list, therefore ends with no content, empty or error state shown.
                view.dismissLoading();
                if (data != null && data.isSuccess()) {
                    List<TopicListBean.TopicBean> items = data.rpbd;
                    if (items != null) {
                        if (items.size() > 0) {
                            view.showContent();
                            view.showTopics(data.getViewModel());
                        } else {
                            view.showEmpty(0, 0, 0, 0);//返给回空数据
                        }
                    }
                }
            }

            @Override
            public void onError(TopicListBean data) {
                // Both loading calls are made on error; no message reaches the view.
                view.dismissLoading();
                view.hideLoading();
            }
        });
    }

}

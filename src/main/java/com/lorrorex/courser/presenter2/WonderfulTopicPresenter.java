/*
 * Pages through a list of topics, with the presenter serving as its own repository callback.
 * loadPage shows loading and sends 1 as the first request argument. onSuccess stores the body in
 * topicData. selectPage uses that stored body to request page cur + 1 or to report that no more
 * topics exist. Before anything has loaded, topicData is null and selectPage reports no more
 * topics.
 */
package com.lorrorex.courser.presenter2;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.main.WonderfulTopicData;
import com.lorrorex.courser.contract4.WonderfulTopicContract;
import com.lorrorex.courser.data.remote.WonderfulTopicRepository;

public class WonderfulTopicPresenter implements WonderfulTopicContract.WonderfulPresenter, WonderfulTopicContract.WonderfulCallback {
    private WonderfulTopicContract.WonderfulTopicView view;
    private WonderfulTopicContract.WonderfulRequester model;
    private WonderfulTopicData.Rpbd topicData;

    public WonderfulTopicPresenter(WonderfulTopicContract.WonderfulTopicView view) {
        this.view = view;
        this.model = new WonderfulTopicRepository();
    }

    @Override
    public void onFailure(Object result) {
        if (view != null) {
            this.view.hideLoading();
            if (result != null) {
                this.view.showError(BaseErrorView.ErrorState.NetworkNotAvailable, result.toString());
            } else {
                this.view.showError(BaseErrorView.ErrorState.NetworkNotAvailable, "");
            }
        }
    }

    @Override
    public void loadPage(int page) {
        if (this.view != null) {
            this.view.showLoading();
        }
        model.requestTopics(1, page, this);
    }

    @Override
    public void selectPage(int page) {
        if (topicData == null) {
            if (view != null) {
                view.showNoMoreTopics();
            }
            return;
        }
        int oldPage = topicData.cur;
        // With cur 1, siz 20 and tot 15, 20 is not below 15, so no more topics are shown. With tot
        // 45, the request goes out with first argument 2.
        int newPage = oldPage * topicData.siz;
        if (newPage < topicData.tot) {
            oldPage++;
            model.requestTopics(oldPage, page, this);
        } else if (view != null) {
            view.showNoMoreTopics();
        }
    }

    @Override
    public void onSuccess(Object result) {

        if (view != null) {
            this.view.hideLoading();
        }
        if (result == null) {
            this.view.showError(BaseErrorView.ErrorState.NoData, "");
            return;
        }
        WonderfulTopicData data = (WonderfulTopicData) result;
        if (data.rpco == 200) {
            // Stored even when a 200 reply has no body. A bodyless reply therefore shows nothing,
            // and later selectPage calls report no more topics.
            this.topicData = data.rpbd;
            if (topicData != null) {
                this.view.showTopic(data.rpbd);
                if (topicData.tot == 0) {
                    view.showEmptyTopics();
                }
            }
        } else {
            this.view.showError(BaseErrorView.ErrorState.Error, data.msg);
        }
    }
}

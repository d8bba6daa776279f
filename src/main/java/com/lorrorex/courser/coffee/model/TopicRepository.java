/*
 * Fetches the topic list with a single GET to stnAllUrl and relays it through ResultCallback2,
 * keeping no paging state of its own.
 */
package com.lorrorex.courser.coffee.model;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.coffee.TopicListBean;
import com.lorrorex.courser.coffee.contract.TopicContract;

/**
 * 话题列表数据仓库
 */
public class TopicRepository implements TopicContract.TopicModel {

    @Override
    public void loadTopics(final ResultCallback2<TopicListBean> callback) {
        GetRequest<TopicListBean> getRequest = new GetRequest<>(ApiEndpoints.stnAllUrl, TopicListBean.class);
        getRequest.setTag(this).execute(new BaseDataCallback<TopicListBean>() {
            @Override
            public void onError(TopicListBean topicListBean) {
                // Transport errors pass the bean through unchanged, with no message translation of
                // the kind ModuleRepository does.
                callback.onError(topicListBean);
            }

            @Override
            public void onSuccess(TopicListBean topicListBean) {
                // Null or unsuccessful replies are rerouted to onError with the same bean, so
                // onSuccess receives only beans whose isSuccess() is true.
                if (topicListBean != null && topicListBean.isSuccess()) {
                    callback.onSuccess(topicListBean);
                } else {
                    callback.onError(topicListBean);
                }
            }
        });
    }

    @Override
    public void loadMoreTopics(ResultCallback2<TopicListBean> callback) {

    }

}

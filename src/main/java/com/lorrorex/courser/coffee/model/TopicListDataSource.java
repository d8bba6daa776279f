/*
 * Fetches the full topic list with one GET request and passes it on only when the response is
 * non-null and reports success. A failure or a cached response goes to onError with that response,
 * which may be null.
 */
package com.lorrorex.courser.coffee.model;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.coffee.TopicListBean;
import com.lorrorex.courser.coffee.contract.TopicListContract;

public class TopicListDataSource implements TopicListContract.TopicListModel {

    @Override
    public void loadTopics(ResultCallback2<TopicListBean> callback) {
        new GetRequest<>(ApiEndpoints.stnAllUrl,TopicListBean.class).setTag(this)
                .execute(new BaseDataCallback<TopicListBean>() {
                    @Override
                    public void onSuccess(TopicListBean o) {
                        if (o != null && o.isSuccess()){
                            callback.onSuccess(o);
                        }else{
                            callback.onError(o);
                        }
                    }

                    @Override
                    public void onCacheSuccess(TopicListBean o) {
                        // Cached data is never shown; it is handled like a failure.
                        callback.onError(o);
                    }
                });
    }

    @Override
    public void loadMoreTopics(ResultCallback2<TopicListBean> callback) {

    }
}

/*
 * Requests one page of the topic list for a subject id. The caller chooses the page number and
 * size, so no paging state is kept here. The response reaches the caller exactly as received, with
 * no null or isSuccess check, and a null callback is ignored.
 */
package com.lorrorex.courser.community;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.community.Topic;
import com.lorrorex.courser.community.contract.TopicContract;

public class TopicRepository implements TopicContract.TopicListPresenter{

    /**
     * 加载话题列表
     *
     * @param subjectIds 学科ID
     * @param pageNum    页号
     * @param pageSize   每页大小
     */
    @Override
    public void loadTopicList(int subjectIds, int pageNum, int pageSize, final ResultCallback2<Topic> callback) {
        String url = String.format(ApiEndpoints.topicSelectListUrl, subjectIds, pageNum, pageSize);
        new GetRequest<Topic>(url, Topic.class).setTag(this).execute(new BaseDataCallback<Topic>() {
            @Override
            public void onError(Topic topic) {
                if (null != callback)
                    callback.onError(topic);
            }

            @Override
            public void onSuccess(Topic topic) {
                if (null != callback)
                    callback.onSuccess(topic);
            }
        });
    }
}

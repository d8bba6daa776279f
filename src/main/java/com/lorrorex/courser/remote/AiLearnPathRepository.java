/*
 * Requests the linked-learning path for one courseware lesson and passes the result to the
 * caller's callback. fetchLearnPath puts both ids in a request body and uses its Gson JSON as the
 * cache key. It tags the request with this repository so that onRequestFinished can cancel it
 * through OkGo. Responses without any link entries go back on the cache path instead of as
 * success.
 */
package com.lorrorex.courser.remote;

import com.google.gson.Gson;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.player.AIVideoLearnPathInfoRequestBody;
import com.lorrorex.courser.bean.studycenter.aicourse.AIUserLearnPathInfoResponse;
import com.lorrorex.courser.contract8.LearnPathContract;

/**
 * AI课件模块的关联学习（微课链接）仓库
 */
public class AiLearnPathRepository implements LearnPathContract.LearnPathPresenter {

    /**
     * 获取学习路径信息
     */
    @Override
    public void fetchLearnPath(String courserWareId, long lessonId, final BaseDataV2Callback<AIUserLearnPathInfoResponse> callback) {
        AIVideoLearnPathInfoRequestBody requestBody = new AIVideoLearnPathInfoRequestBody();
        requestBody.courserWareId = courserWareId;
        requestBody.lessonId = lessonId;
        Gson gson = new Gson();
        String json = gson.toJson(requestBody);
        PostJsonRequest<AIUserLearnPathInfoResponse> request = new PostJsonRequest<>(ApiEndpoints.userLearnPathUrl, AIUserLearnPathInfoResponse.class);
        request.setTag(this).setCacheKey(json).execute(new BaseDataV2Callback<AIUserLearnPathInfoResponse>() {
            @Override
            public void onCacheSuccess(AIUserLearnPathInfoResponse data) {
                callback.onCacheSuccess(data);
            }

            @Override
            public void onSuccess(AIUserLearnPathInfoResponse data) {
                // Success needs a non-null response, isSucceed, non-null data and at least one
                // linkLearnBaseInfos entry. Any other case, a null response included, goes to this
                // callback's own onCacheSuccess, which passes it to the caller.
                if (data != null && data.isSucceed() && data.getData() != null && data.getData().linkLearnBaseInfos != null && data.getData().linkLearnBaseInfos.size() > 0) {
                    callback.onSuccess(data);
                } else {
                    onCacheSuccess(data);
                }
            }
        });
    }

    @Override
    public void onRequestFinished() {
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
    }
}

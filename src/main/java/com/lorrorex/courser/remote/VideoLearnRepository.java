/*
 * Sends the AI-course video learning calls: component submission, learn-info saving, progress
 * reports and report-token fetches. Each method serializes its request body with Gson and uses
 * that JSON as the cache key. It then sends a POST or GET tagged with this repository and forwards
 * the result to the caller's callback. Both learn-info calls check the response and, when it
 * fails, return it on the cache path. onRequestFinished cancels every pending request through the
 * shared tag.
 */
package com.lorrorex.courser.remote;

import com.google.gson.Gson;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.player.AILearnComponentRequestBody;
import com.lorrorex.courser.bean.player.AIUserLearnInfoRequestBody;
import com.lorrorex.courser.bean.player.AIVideoProgressBody;
import com.lorrorex.courser.bean.player.VideoProgressBlock;
import com.lorrorex.courser.bean.player.VideoProgressData;
import com.lorrorex.courser.bean.player.VideoTokensData;
import com.lorrorex.courser.bean.studycenter.aicourse.AIUserLearnInfoResponse;
import com.lorrorex.courser.contract8.AiLearnContract;

import java.util.ArrayList;

import app.net.request.BaseRequest;

/**
 * 视频学习的仓库类，负责数据调用
 */

public class VideoLearnRepository implements AiLearnContract.AiLearnPresenter {

    /**
     * Holds the most recent submitComponent request and is replaced on each call.
     */
    private BaseRequest<AIUserLearnInfoResponse> learnInfoCall;
    //学习信息
    private BaseRequest<AIUserLearnInfoResponse> infoCall;

    @Override
    public void submitComponent(AILearnComponentRequestBody body, String courserWareId, final BaseDataV2Callback<AIUserLearnInfoResponse> callback) {
        Gson gson = new Gson();
        String json = gson.toJson(body);
        // Tagged before the cache key is set, so onRequestFinished can cancel this call too.
        learnInfoCall = new PostJsonRequest<>(ApiEndpoints.learnComponentUrl, AIUserLearnInfoResponse.class).setTag(this);
        learnInfoCall.setCacheKey(json).execute(new BaseDataV2Callback<AIUserLearnInfoResponse>() {
            @Override
            public void onCacheSuccess(AIUserLearnInfoResponse data) {
                callback.onCacheSuccess(data);
            }

            @Override
            public void onSuccess(AIUserLearnInfoResponse data) {
                // The response must be non-null, succeed and carry non-null data. Otherwise the
                // anonymous callback's own onCacheSuccess sends it, null included, to the caller's
                // onCacheSuccess.
                if (data != null && data.isSucceed() && data.getData() != null) {
                    callback.onSuccess(data);
                } else {
                    onCacheSuccess(data);
                }
            }
        });
    }

    @Override
    public void fetchVideoTokens(BaseDataV2Callback<VideoTokensData> callback) {
        // Same GET as in ErrorBookRepository, with no cache key and plain forwarding.
        GetRequest<VideoTokensData> request = new GetRequest<>(ApiEndpoints.reportTokenUrl, VideoTokensData.class);
        request.setTag(this).execute(new BaseDataV2Callback<VideoTokensData>() {
            @Override
            public void onCacheSuccess(VideoTokensData data) {
                callback.onCacheSuccess(data);
            }

            @Override
            public void onSuccess(VideoTokensData data) {
                callback.onSuccess(data);
            }
        });
    }

    @Override
    public void reportProgress(String linkId, String linkComponentId, long lessonId, ArrayList<VideoProgressBlock> blocks, long goodsId, long playSerialNum, String reportToken, long classId, BaseDataV2Callback<VideoProgressData> callback) {
        AIVideoProgressBody body = new AIVideoProgressBody();
        // Unlike ErrorBookRepository's report, this body also carries linkId and linkComponentId.
        // Two reports that differ only in link ids therefore get different cache keys.
        body.linkId = linkId;
        body.linkComponentId = linkComponentId;
        body.classId = classId;
        body.goodsId = goodsId;
        body.lessonId = lessonId;
        body.playSerialNum = playSerialNum;
        body.reportToken = reportToken;
        body.learnRangeSet = new ArrayList<>();
        // Copies each block's range bounds in order. An empty list sends no ranges, and a null
        // list throws NullPointerException.
        for (VideoProgressBlock block : blocks) {
            AIVideoProgressBody.LearnRangeSet learnRangeSet = new AIVideoProgressBody.LearnRangeSet();
            learnRangeSet.playRangeStart = block.playRangeStart;
            learnRangeSet.playRangeEnd = block.playRangeEnd;
            body.learnRangeSet.add(learnRangeSet);
        }

        Gson gson = new Gson();
        String json = gson.toJson(body);
        PostJsonRequest<VideoProgressData> request = new PostJsonRequest<>(ApiEndpoints.vodProgressReportUrl, VideoProgressData.class);
        request.setTag(this).setCacheKey(json).execute(new BaseDataV2Callback<VideoProgressData>() {
            @Override
            public void onCacheSuccess(VideoProgressData data) {
                callback.onCacheSuccess(data);
            }

            @Override
            public void onSuccess(VideoProgressData data) {
                callback.onSuccess(data);
            }
        });
    }

    @Override
    public void saveLearnInfo(String courserWareId, String componentId, long lessonId, long goodsId, String linkId, boolean learnVideoPathChoice, final BaseDataV2Callback<AIUserLearnInfoResponse> callback) {
        AIUserLearnInfoRequestBody body = new AIUserLearnInfoRequestBody();
        body.courserWareId = courserWareId;
        body.componentId = componentId;
        body.lessonId = lessonId;
        body.goodsId = goodsId;
        body.linkId = linkId;
        body.learnVideoPathChoice = learnVideoPathChoice;
        Gson gson = new Gson();
        String json = gson.toJson(body);
        // Replaces the previous saveLearnInfo request held in infoCall, and tags it so it can be
        // cancelled.
        infoCall = new PostJsonRequest<>(ApiEndpoints.userLearnInfoUrl, AIUserLearnInfoResponse.class).setTag(this);
        infoCall.setCacheKey(json).execute(new BaseDataV2Callback<AIUserLearnInfoResponse>() {
            @Override
            public void onCacheSuccess(AIUserLearnInfoResponse data) {
                callback.onCacheSuccess(data);
            }

            @Override
            public void onSuccess(AIUserLearnInfoResponse data) {
                // Success is checked the same way as in submitComponent, and any failed or null
                // response is sent back on the cache path.
                if (data != null && data.isSucceed() && data.getData() != null) {
                    callback.onSuccess(data);
                } else {
                    onCacheSuccess(data);
                }
            }
        });
    }

    @Override
    public void onRequestFinished() {
        // Cancels all requests tagged with this repository, both stored calls included.
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
    }
}

/*
 * Issues the video player's network calls: fetching report tokens, reporting a playback action and
 * reporting live progress. All three requests are tagged with this instance. Every result is
 * forwarded unchanged to a caller-supplied BaseDataV2Callback, which must not be null because it
 * is called directly.
 */
package com.lorrorex.courser.repository3;

import com.google.gson.Gson;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.bean.BaseDataV2;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.player.ActionReportBody;
import com.lorrorex.courser.bean.player.LiveProgressBody;
import com.lorrorex.courser.bean.player.VideoProgressData;
import com.lorrorex.courser.bean.player.VideoTokensData;
import com.lorrorex.courser.live.contract2.VideoPlayerContract;

/**
 * 视频相关 接口请求
 */
public class VideoRepository implements VideoPlayerContract.VideoPlayerPresenter {

    @Override
    public void fetchVideoTokens(final BaseDataV2Callback<VideoTokensData> callback) {
        // The token request takes no parameters, and both cached and network results pass straight
        // through.
        new GetRequest<>(ApiEndpoints.reportTokenUrl, VideoTokensData.class).setTag(this).execute(new BaseDataV2Callback<VideoTokensData>() {
            @Override
            public void onCacheSuccess(VideoTokensData result) {
                callback.onCacheSuccess(result);
            }

            @Override
            public void onSuccess(VideoTokensData result) {
                callback.onSuccess(result);
            }
        });
    }

    @Override
    public void submitVideoRecord(long lessonId, long goodsId, long classId, String actionType, final BaseDataV2Callback<BaseDataV2> callback) {
        // The action body is serialized with Gson and passed as the cache key, so each distinct
        // combination of lesson, goods, class and action type gets its own key.
        ActionReportBody body = new ActionReportBody();
        body.classId = classId;
        body.goodsId = goodsId;
        body.lessonId = lessonId;
        body.actionType = actionType;
        String data = new Gson().toJson(body);
        new PostJsonRequest<>(ApiEndpoints.liveActionReportUrl, BaseDataV2.class).setTag(this).setCacheKey(data).execute(new BaseDataV2Callback<BaseDataV2>() {
            @Override
            public void onCacheSuccess(BaseDataV2 result) {
                callback.onCacheSuccess(result);
            }

            @Override
            public void onSuccess(BaseDataV2 result) {
                callback.onSuccess(result);
            }
        });
    }

    @Override
    public void loadVideoProgress(long lessonId, long goodsId, String liveRoomId, long playProcess, String reportToken, final long playSerialNum, long classId, final BaseDataV2Callback<VideoProgressData> callback) {
        // Builds the progress body from the ids, the room, playSerialNum and reportToken. Its Gson
        // form becomes the cache key, so two reports that differ only in serial number, such as 1
        // and 2, use different keys.
        LiveProgressBody body = new LiveProgressBody();
        body.classId = classId;
        body.goodsId = goodsId;
        body.lessonId = lessonId;
        body.liveRoomId = liveRoomId;
        body.playSerialNum = playSerialNum;
        body.reportToken = reportToken;
        String data = new Gson().toJson(body);

        new PostJsonRequest<>(ApiEndpoints.liveProgressReportUrl, VideoProgressData.class).setTag(this).setCacheKey(data).execute(new BaseDataV2Callback<VideoProgressData>() {
            @Override
            public void onCacheSuccess(VideoProgressData result) {
                callback.onCacheSuccess(result);
            }

            @Override
            public void onSuccess(VideoProgressData result) {
                callback.onSuccess(result);
            }
        });
    }
}

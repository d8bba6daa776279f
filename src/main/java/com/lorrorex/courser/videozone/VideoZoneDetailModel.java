/*
 * Wraps the video detail screen's server calls: detail loading by two URLs, an auth lookup, four
 * videoId posts, an operation GET and progress reporting. Each method creates a request, stores it
 * in its own field and forwards both cache and network results to the caller's ResultCallback2.
 * None of these methods checks isSucceed, so every network result reaches onSuccess and callers
 * must test it themselves. onDestroy cancels the stored requests of the eight fields it checks.
 */
package com.lorrorex.courser.videozone;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.bean.BaseDataV2;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.base.util.GsonUtil;
import com.lorrorex.courser.bean.videozone.VideoZoneAuthData;
import com.lorrorex.courser.bean.videozone.VideoZoneDetailData;
import com.lorrorex.courser.bean.videozone.VideoZoneProgressRequest;
import com.lorrorex.courser.videozone.comment.VideoZoneContract;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoZoneDetailModel implements VideoZoneContract.VideoZoneModel {
    /**
     * Fields by the method that fills them: detailRequest by loadDetail, extraDetailRequest by
     * loadDetailBySession, relatedRequest by loadSummary, recommendRequest by loadRating,
     * seriesRequest by loadAnswer, tagsRequest by loadStatus, optionsRequest by submitRating,
     * authRequest by loadAuth and progressRequest by reportProgress. Each field holds only the
     * latest request from its method.
     */
    GetRequest detailRequest;
    GetRequest extraDetailRequest;

    PostJsonRequest relatedRequest;
    PostJsonRequest recommendRequest;

    PostJsonRequest seriesRequest;
    PostJsonRequest tagsRequest;

    GetRequest optionsRequest;
    PostJsonRequest authRequest;
    PostJsonRequest progressRequest;

    @Override
    public void loadAuth(long videoId, final ResultCallback2<VideoZoneAuthData> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // videoId is a long here, so it is written as a JSON number, unlike the string ids the
            // other posts send.
            jsonObject.put("videoId", videoId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posts to videoAuthPathUrl and parses the reply as VideoZoneAuthData.
        authRequest = new PostJsonRequest(ApiEndpoints.videoAuthPathUrl, VideoZoneAuthData.class);
        authRequest.setTag(this)
                .setJsonParams(jsonObject)
                .execute(new BaseDataV2Callback<VideoZoneAuthData>() {
                    @Override
                    public void onCacheSuccess(VideoZoneAuthData result) {
                        callback.onCacheSuccess(result);
                    }

                    @Override
                    public void onSuccess(VideoZoneAuthData result) {
                        // The result is forwarded without an isSucceed check, as in every method
                        // of this class.
                        callback.onSuccess(result);
                    }
                });

    }

    @Override
    public void loadDetail(String id, final ResultCallback2<VideoZoneDetailData> callback) {
        // String.format places id into the collectionInfoUrl template, so that template's format
        // specifier decides where id appears in the path.
        detailRequest = new GetRequest<VideoZoneDetailData>(String.format(ApiEndpoints.collectionInfoUrl, id), VideoZoneDetailData.class);
        detailRequest.setTag(this).execute(new BaseDataV2Callback<VideoZoneDetailData>() {
            @Override
            public void onCacheSuccess(VideoZoneDetailData result) {
                callback.onCacheSuccess(result);
            }

            @Override
            public void onSuccess(VideoZoneDetailData result) {
                callback.onSuccess(result);
            }
        });
    }

    @Override
    public void loadStatus(String courseInnerId, final ResultCallback2<BaseDataV2<String>> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // courseInnerId is sent under the key "videoId" to unPraiseVideoUrl.
            jsonObject.put("videoId", courseInnerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        tagsRequest = new PostJsonRequest(ApiEndpoints.unPraiseVideoUrl, BaseDataV2.class);
        tagsRequest.setTag(this)
                .setJsonParams(jsonObject)
                .execute(new BaseDataV2Callback<BaseDataV2>() {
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
    public void loadRating(String courseInnerId, final ResultCallback2<BaseDataV2<String>> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Same body shape as loadStatus, but posted to unCollectVideoUrl.
            jsonObject.put("videoId", courseInnerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        recommendRequest = new PostJsonRequest(ApiEndpoints.unCollectVideoUrl, BaseDataV2.class);
        recommendRequest.setTag(this)
                .setJsonParams(jsonObject)
                .execute(new BaseDataV2Callback<BaseDataV2>() {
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
    public void submitRating(String id, final ResultCallback2<BaseDataV2<String>> callback) {

        // A GET whose only input is id, formatted into playOperateUrl. The diamond operator takes
        // its type from the raw BaseDataV2 class.
        optionsRequest = new GetRequest<>(String.format(ApiEndpoints.playOperateUrl, id), BaseDataV2.class);
        optionsRequest.setTag(this).execute(new BaseDataV2Callback<BaseDataV2>() {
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
    public void loadAnswer(String testQuestionId, final ResultCallback2<BaseDataV2<String>> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // testQuestionId is sent under "videoId" and posted to praiseVideoUrl.
            jsonObject.put("videoId", testQuestionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        seriesRequest = new PostJsonRequest(ApiEndpoints.praiseVideoUrl, BaseDataV2.class);
        seriesRequest.setTag(this)
                .setJsonParams(jsonObject)
                .execute(new BaseDataV2Callback<BaseDataV2>() {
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
    public void loadSummary(String id, final ResultCallback2<BaseDataV2<String>> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Same {"videoId": id} body, posted to collectVideoUrl.
            jsonObject.put("videoId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        relatedRequest = new PostJsonRequest(ApiEndpoints.collectVideoUrl, BaseDataV2.class);
        relatedRequest.setTag(this)
                .setJsonParams(jsonObject)
                .execute(new BaseDataV2Callback<BaseDataV2>() {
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
    public void reportProgress(VideoZoneProgressRequest request, final ResultCallback2<BaseDataV2> callback) {
        progressRequest = new PostJsonRequest(ApiEndpoints.videoProgressReportUrl, BaseDataV2.class);
        progressRequest.setTag(this)
                .setMediaType(GsonUtil.GsonString(request))
                .execute(new BaseDataV2Callback<BaseDataV2>() {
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
    public void loadDetailBySession(String id, final ResultCallback2<VideoZoneDetailData> callback) {
        // Differs from loadDetail only in the URL template: videoDetailUrl instead of
        // collectionInfoUrl, with the same result type.
        extraDetailRequest = new GetRequest<VideoZoneDetailData>(String.format(ApiEndpoints.videoDetailUrl, id), VideoZoneDetailData.class);
        extraDetailRequest.setTag(this).execute(new BaseDataV2Callback<VideoZoneDetailData>() {
            @Override
            public void onCacheSuccess(VideoZoneDetailData result) {
                callback.onCacheSuccess(result);
            }

            @Override
            public void onSuccess(VideoZoneDetailData result) {
                callback.onSuccess(result);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Each null check skips a request whose method was never called.
        if (detailRequest != null) {
            detailRequest.cancel();
        }

        if (extraDetailRequest != null) {
            extraDetailRequest.cancel();
        }

        if (relatedRequest != null) {
            relatedRequest.cancel();
        }

        if (recommendRequest != null) {
            recommendRequest.cancel();
        }

        if (seriesRequest != null) {
            seriesRequest.cancel();
        }

        if (tagsRequest != null) {
            tagsRequest.cancel();
        }

        if (optionsRequest != null) {
            optionsRequest.cancel();
        }

        if (authRequest != null) {
            authRequest.cancel();
        }
    }
}

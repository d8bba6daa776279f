/*
 * Loads the emoji list for a sub-class and keeps one in-flight request per sub-class ID in a map.
 * A new fetch for the same ID cancels the earlier request before replacing it, while fetches for
 * different IDs run side by side. Replies that are null or not successful reach the caller through
 * onCacheSuccess instead of onSuccess.
 */
package com.lorrorex.courser.live.repository;

import app.net.request.BaseRequest;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.threescreen.EmotionResponse;
import com.lorrorex.courser.live.api.EmotionContract;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 表情
 *
 */
public class EmotionRepository implements EmotionContract.EmotionPresenter {

    /**
     * Keyed by sub-class ID; entries are overwritten but never removed, so the map holds one entry
     * per distinct ID fetched.
     */
    private Map<String, BaseRequest<?>> emotionRequests = new HashMap<>();

    @Override
    public void fetchEmotions(String subClassId, final ResultCallback2<EmotionResponse> callback) {
        BaseRequest<?> request = emotionRequests.get(subClassId);
        if (request != null) {
            request.cancel();
        }
        String url = String.format(ApiEndpoints.emojiListUrl, subClassId);
        // Tagged with the sub-class ID rather than this repository.
        request = new GetRequest<>(url, EmotionResponse.class).setTag(subClassId)
                .execute(new BaseDataV2Callback<EmotionResponse>() {
                    @Override
                    public void onCacheSuccess(EmotionResponse data) {
                        if (callback != null) {
                            callback.onCacheSuccess(data);
                        }
                    }

                    @Override
                    public void onSuccess(EmotionResponse data) {
                        // The caller sees onSuccess only for successful data; onCacheSuccess may
                        // therefore receive null.
                        if (data == null || !data.isSucceed()) {
                            this.onCacheSuccess(data);
                        } else {
                            if (callback != null) {
                                callback.onSuccess(data);
                            }
                        }
                    }
                });
        emotionRequests.put(subClassId, request);
    }

    @Override
    public void release() {
        // Cancels every stored request but leaves the map entries in place.
        Set<String> keys = emotionRequests.keySet();
        for (String requestId : keys) {
            BaseRequest<?> request = emotionRequests.get(requestId);
            if (request != null) {
                request.cancel();
            }
        }
    }
}

/*
 * Loads the notice list page by page through one POST endpoint, with 20 rows per page.
 * loadMessages restarts at page 0, and loadNextMessages advances the shared pageIndex, lowering it
 * again when a page fails so the same page is requested next time. Each method cancels its own
 * earlier request before sending, and onRelease cancels and clears both.
 */
package com.lorrorex.courser.videozone;

import com.google.gson.Gson;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.base.viewmodel.PresenterHolder;
import com.lorrorex.courser.bean.videozone.VideoZoneMessageListData;

import app.net.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class VideoZoneMessageApi extends PresenterHolder {
    private BaseRequest<VideoZoneMessageListData> listCall, nextListCall;
    /**
     * Zero-based page last requested. For example, it goes from 0 to 1 on the first
     * loadNextMessages after a loadMessages.
     */
    private int pageIndex = 0;
    private final int pageSize = 20;

    @Override
    protected void onRelease() {
        if (listCall != null) {
            listCall.cancel();
            listCall = null;
        }
        if (nextListCall != null) {
            nextListCall.cancel();
            nextListCall = null;
        }
    }

    /**
     * The body is only pageNum "0" and pageSize "20" and is reused as the cache key. Success also
     * requires a non-null content field.
     */
    public void loadMessages(final ResultCallback2<VideoZoneMessageListData> callback) {
        if (listCall != null) {
            listCall.cancel();
        }
        pageIndex = 0;

        Map<String, String> params = new HashMap<>();
        params.put("pageNum", "" + pageIndex);
        params.put("pageSize", "" + pageSize);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        listCall = new PostJsonRequest<>(ApiEndpoints.noticePageUrl, VideoZoneMessageListData.class)
                .setTag(this)
                .setCacheKey(json)
                .execute(new BaseDataV2Callback<VideoZoneMessageListData>() {
                    @Override
                    public void onFailure(VideoZoneMessageListData data) {
                        callback.onFailure(data);
                    }

                    @Override
                    public void onSuccess(VideoZoneMessageListData data) {
                        if (data.isSucceed() && data.getData() != null && data.getData().content != null) {
                            callback.onSuccess(data);
                        } else {
                            callback.onFailure(data);
                        }
                    }
                });
    }

    public void loadNextMessages(final ResultCallback2<VideoZoneMessageListData> callback) {
        if (nextListCall != null) {
            nextListCall.cancel();
        }
        // Raised before the body is built, so the request carries the new page number.
        pageIndex++;

        Map<String, String> params = new HashMap<>();
        params.put("pageNum", "" + pageIndex);
        params.put("pageSize", "" + pageSize);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        nextListCall = new PostJsonRequest<>(ApiEndpoints.noticePageUrl, VideoZoneMessageListData.class)
                .setTag(this)
                .setCacheKey(json)
                .execute(new BaseDataV2Callback<VideoZoneMessageListData>() {
                    @Override
                    public void onFailure(VideoZoneMessageListData data) {
                        // Undoes the increment so a retry requests the same page number.
                        pageIndex--;
                        callback.onFailure(data);
                    }

                    @Override
                    public void onSuccess(VideoZoneMessageListData data) {
                        // Later pages only need non-null data; content is not checked here, unlike
                        // in loadMessages.
                        if (data.isSucceed() && data.getData() != null) {
                            callback.onSuccess(data);
                        } else {
                            pageIndex--;
                            callback.onFailure(data);
                        }
                    }
                });
    }
}

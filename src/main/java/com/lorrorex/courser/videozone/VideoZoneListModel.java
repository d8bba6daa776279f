/*
 * Keeps paging state for the video area's main list and fetches pages of 20 by posting a JSON body
 * to collectionVideoPageUrl. loadFirstPage resets the page counter to 0, and each loadNextPage
 * call advances it by one and rolls it back when the load fails, so a retry asks for the same
 * page. Failed or empty responses go to the caller's onCacheSuccess. onRelease cancels and clears
 * both stored requests.
 */
package com.lorrorex.courser.videozone;

import com.google.gson.Gson;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.base.viewmodel.PresenterHolder;
import com.lorrorex.courser.bean.videozone.VideoZoneMainListData;

import app.net.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/***
 * 视频专区主列表 模型类
 *
 */
public class VideoZoneListModel extends PresenterHolder {

    /**
     * Zero-based number of the page last requested, sent as pageNum.
     */
    private int currentPage = 0;
    private final int pageSize = 20;

    public VideoZoneListModel() {
    }

    /**
     * First-page and next-page loads use separate fields, so each can be cancelled without
     * touching the other.
     */
    private BaseRequest<VideoZoneMainListData> firstPageRequest;
    private BaseRequest<VideoZoneMainListData> nextPageRequest;

    @Override
    protected void onRelease() {
        if (firstPageRequest != null) {
            firstPageRequest.cancel();
            firstPageRequest = null;
        }
        if (nextPageRequest != null) {
            nextPageRequest.cancel();
            nextPageRequest = null;
        }
    }

    public void loadFirstPage(final ResultCallback2<VideoZoneMainListData> callback) {
        // Cancels an unfinished first-page load, so that load's callback does not compete with the
        // new one.
        if (firstPageRequest != null) {
            firstPageRequest.cancel();
        }

        currentPage = 0;
        // The raw HashMap is serialized with Gson, so both values are strings. The first page
        // sends {"pageNum":"0","pageSize":"20"}, with the keys in any order.
        Map paramMap = new HashMap();
        paramMap.put("pageNum", (currentPage) + "");
        paramMap.put("pageSize", pageSize + "");
        String json = new Gson().toJson(paramMap);
        firstPageRequest = new PostJsonRequest(ApiEndpoints.collectionVideoPageUrl, VideoZoneMainListData.class).setTag(this).setMediaType(json).execute(new BaseDataV2Callback<VideoZoneMainListData>() {
            @Override
            public void onCacheSuccess(VideoZoneMainListData result) {
                callback.onCacheSuccess(result);
            }

            @Override
            public void onSuccess(VideoZoneMainListData result) {
                // Requires data and data.content to be non-null as well as isSucceed. A successful
                // reply with null content still goes to onCacheSuccess.
                if (result.isSucceed() && result.getData() != null && result.getData().content != null) {
                    callback.onSuccess(result);
                } else {
                    callback.onCacheSuccess(result);
                }
            }
        });
    }

    public void loadNextPage(final ResultCallback2<VideoZoneMainListData> callback) {
        if (nextPageRequest != null) {
            nextPageRequest.cancel();
        }

        // Advances before sending. For example, after loadFirstPage currentPage is 0, so this call
        // sends pageNum "1". If it fails, the counter returns to 0 and the next call asks for "1"
        // again.
        currentPage++;
        Map paramMap = new HashMap();
        paramMap.put("pageNum", (currentPage) + "");
        paramMap.put("pageSize", pageSize + "");
        String json = new Gson().toJson(paramMap);
        nextPageRequest = new PostJsonRequest(ApiEndpoints.collectionVideoPageUrl, VideoZoneMainListData.class).setTag(this).setMediaType(json).execute(new BaseDataV2Callback<VideoZoneMainListData>() {
            @Override
            public void onCacheSuccess(VideoZoneMainListData result) {
                // roll the page number back so the same page is requested again
                currentPage--;
                callback.onCacheSuccess(result);
            }

            @Override
            public void onSuccess(VideoZoneMainListData result) {
                // Unlike the first-page check, content is not tested here, so a next page with
                // null content reaches onSuccess.
                if (result.isSucceed() && result.getData() != null) {
                    callback.onSuccess(result);
                } else {
                    // This goes straight to the caller, not through the override above, so
                    // currentPage is rolled back here as well.
                    currentPage--;
                    callback.onCacheSuccess(result);
                }
            }
        });
    }

}

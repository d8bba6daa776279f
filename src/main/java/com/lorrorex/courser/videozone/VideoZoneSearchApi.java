/*
 * Runs the video search screen's requests: fetching and clearing search history, and a paged
 * keyword search. searchVideos restarts at page 0, and loadNextSearchPage advances the shared
 * pageIndex, lowering it again when a page fails. Each method cancels only its own earlier
 * request, held in its own field, before sending, and onRelease cancels and clears all four.
 * Search results are parsed as the same VideoZoneMainListData type that the main list uses.
 */
package com.lorrorex.courser.videozone;

import com.google.gson.Gson;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.base.viewmodel.PresenterHolder;
import com.lorrorex.courser.bean.EmptyBean;
import com.lorrorex.courser.bean.videozone.VideoZoneMainListData;
import com.lorrorex.courser.bean.videozone.VideoZoneSearchHistoryData;

import app.net.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class VideoZoneSearchApi extends PresenterHolder {
    private BaseRequest<VideoZoneSearchHistoryData> historyCall;
    private BaseRequest<VideoZoneMainListData> searchCall;
    private BaseRequest<VideoZoneMainListData> nextSearchCall;
    private BaseRequest<EmptyBean> clearCall;
    /**
     * Rows per page, sent as the string "20".
     */
    private final int pageSize = 20;
    /**
     * Zero-based page of the last search request, shared by searchVideos and loadNextSearchPage.
     */
    private int pageIndex = 0;

    @Override
    protected void onRelease() {
        if (historyCall != null) {
            historyCall.cancel();
            historyCall = null;
        }
        if (clearCall != null) {
            clearCall.cancel();
            clearCall = null;
        }
        if (searchCall != null) {
            searchCall.cancel();
            searchCall = null;
        }
        if (nextSearchCall != null) {
            nextSearchCall.cancel();
            nextSearchCall = null;
        }
    }

    /**
     * A GET with no parameters; only isSucceed decides between onSuccess and onFailure.
     */
    public void clearHistory(final ResultCallback2<EmptyBean> callback) {
        if (clearCall != null) {
            clearCall.cancel();
        }
        clearCall = new GetRequest<>(ApiEndpoints.clearSearchRecordUrl, EmptyBean.class)
                .setTag(this)
                .execute(new BaseDataV2Callback<EmptyBean>() {
                    @Override
                    public void onFailure(EmptyBean data) {
                        callback.onFailure(data);
                    }

                    @Override
                    public void onSuccess(EmptyBean data) {
                        if (data.isSucceed()) {
                            callback.onSuccess(data);
                        } else {
                            callback.onFailure(data);
                        }
                    }
                });
    }

    /**
     * Only the success flag is checked, so a successful response whose data is null or empty still
     * reaches onSuccess.
     */
    public void loadSearchHistory(final ResultCallback2<VideoZoneSearchHistoryData> callback) {
        if (historyCall != null) {
            historyCall.cancel();
        }
        historyCall = new GetRequest<>(ApiEndpoints.searchRecordUrl, VideoZoneSearchHistoryData.class)
                .setTag(this)
                .execute(new BaseDataV2Callback<VideoZoneSearchHistoryData>() {
                    @Override
                    public void onFailure(VideoZoneSearchHistoryData data) {
                        callback.onFailure(data);
                    }

                    @Override
                    public void onSuccess(VideoZoneSearchHistoryData data) {
                        if (data.isSucceed()) {
                            callback.onSuccess(data);
                        } else {
                            callback.onFailure(data);
                        }
                    }
                });
    }

    /**
     * Starts a new search at page 0. Example: searchWord "math" with sort s gives a body with
     * pageNum "0", pageSize "20", search "math" and sortType s. That body is also the cache key,
     * so a different word, sort or page gives a different key.
     */
    public void searchVideos(String searchWord, String sort, final ResultCallback2<VideoZoneMainListData> callback) {
        if (searchCall != null) {
            searchCall.cancel();
        }
        pageIndex = 0;

        String url = ApiEndpoints.searchVideoUrl;
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", "" + pageIndex);
        params.put("pageSize", "" + pageSize);
        params.put("search", searchWord);
        params.put("sortType", sort);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        searchCall = new PostJsonRequest<>(url, VideoZoneMainListData.class)
                .setTag(this)
                .setCacheKey(json)
                .execute(new BaseDataV2Callback<VideoZoneMainListData>() {
                    @Override
                    public void onFailure(VideoZoneMainListData data) {
                        callback.onFailure(data);
                    }

                    @Override
                    public void onSuccess(VideoZoneMainListData data) {
                        // The first page needs non-null content, while later pages only need
                        // non-null data.
                        if (data.isSucceed() && data.getData() != null && data.getData().content != null) {
                            callback.onSuccess(data);
                        } else {
                            callback.onFailure(data);
                        }
                    }
                });
    }

    /**
     * Callers pass the same searchWord and sort as the search that started paging, since only pageIndex
     * carries over between calls.
     */
    public void loadNextSearchPage(String searchWord, String sort, final ResultCallback2<VideoZoneMainListData> callback) {
        if (nextSearchCall != null) {
            nextSearchCall.cancel();
        }
        // Raised before the body is built, so after searchVideos the first call sends pageNum "1".
        pageIndex++;

        String url = ApiEndpoints.searchVideoUrl;
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", "" + pageIndex);
        params.put("pageSize", "" + pageSize);
        params.put("search", searchWord);
        params.put("sortType", sort);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        nextSearchCall = new PostJsonRequest<>(url, VideoZoneMainListData.class)
                .setTag(this)
                .setCacheKey(json)
                .execute(new BaseDataV2Callback<VideoZoneMainListData>() {
                    @Override
                    public void onFailure(VideoZoneMainListData data) {
                        // The rollback keeps pageIndex at the last page requested before this one,
                        // so calling again retries the failed page number.
                        pageIndex--;
                        callback.onFailure(data);
                    }

                    @Override
                    public void onSuccess(VideoZoneMainListData data) {
                        if (data.isSucceed() && data.getData() != null) {
                            callback.onSuccess(data);
                        } else {
                            // A response that arrived but was unsuccessful or had null data is
                            // rolled back the same way as a transport failure.
                            pageIndex--;
                            callback.onFailure(data);
                        }
                    }
                });
    }

}

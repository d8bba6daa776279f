/*
 * Paged model of the followed courses. A refresh asks for page 1, and loadDataMore from
 * RefreshLoadMoreModel turns the number of courses held into the next page and appends the reply
 * through commitAddMore. hasMore compares that number with the total of the stored reply. reset
 * replaces the shared instance, so a reference taken earlier keeps pointing at the cancelled
 * model.
 */
package com.lorrorex.courser.model;

import com.android.volley.Request;
import com.android.volley.Response;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.courser.model.base.RefreshLoadMoreModel;
import com.lorrorex.courser.model.contact.VideoListData;
import com.lorrorex.courser.network.ApiRequest;

import java.util.Map;

/**
 * The courses the signed-in user follows, PAGE_SIZE at a time.
 */
public class MyFocusCoursesModel extends RefreshLoadMoreModel<VideoListData> {

    private static final int PAGE_SIZE = 20;
    /**
     * Not final, because reset swaps in a fresh model.
     */
    private static MyFocusCoursesModel instance = new MyFocusCoursesModel();

    private MyFocusCoursesModel() {
    }

    public static MyFocusCoursesModel getInstance() {
        return instance;
    }

    /** Stops the requests of the current instance and starts over with an empty one. */
    public static void reset() {
        instance.cancel();
        instance = new MyFocusCoursesModel();
    }

    @Override
    protected ApiRequest<VideoListData> getRefreshRequest(Map<String, String> param, Response.Listener<VideoListData> listener,
                                                          Response.ErrorListener errorListener) {
        return new ApiRequest<>(Request.Method.GET, String.format(ApiEndpoints.collectsUrl, 1, PAGE_SIZE),
                VideoListData.class, param, listener, errorListener);
    }

    @Override
    protected ApiRequest<VideoListData> getLoadMoreRequest(int offset, Map<String, String> param,
                                                           Response.Listener<VideoListData> listener, Response.ErrorListener errorListener) {
        // Offset is the number of courses held: 40 held gives 40 / 20 + 1 = page 3, and 45 held
        // rounds down to page 3 as well.
        return new ApiRequest<>(Request.Method.GET, String.format(ApiEndpoints.collectsUrl, offset / PAGE_SIZE + 1, PAGE_SIZE),
                VideoListData.class, param, listener, errorListener);
    }

    @Override
    protected void commitAddMore(VideoListData data) {
        // A reply without a video list changes nothing, but onLoadDataMoreCompleted still posts
        // the completed event.
        if (data == null || data.getVideos() == null) {
            return;
        }
        // With nothing held, the page becomes result whole, total included; otherwise only its
        // videos are appended and the stored total stays.
        if (result == null || result.getVideos() == null) {
            result = data;
        } else {
            result.getVideos().addAll(data.getVideos());
        }
    }

    @Override
    public int getTotalCount() {
        return result == null ? 0 : result.getTotal();
    }

    @Override
    public int getCurrentSize() {
        return result == null || result.getVideos() == null ? 0 : result.getVideos().size();
    }

    @Override
    public boolean isEmpty() {
        // Empty means no courses are held, whatever total the server reported.
        return getCurrentSize() <= 0;
    }

    /** The followed courses are not kept on the device. */
    @Override
    protected void loadDataFromDB() {
    }

    @Override
    public void clear() {
        result = null;
    }
}

/*
 * Supplies the home screen's remote data: ad banners, the home feed, recommended tests, videos,
 * articles and goods, each fetched by its own request. Every request is stored in its own field,
 * so refresh can cancel all of them together. The test, video and article loads also cancel their
 * own previous request and unwrap the reply, turning a null or unsuccessful response into onFail.
 * The banner, home and recommend loads hand the caller's callback straight to the request. Ad
 * requests send the slot ids and the VIP switch as HTTP headers.
 */
package com.lorrorex.courser.data.remote;

import com.google.gson.Gson;
import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.courser.bean.main.ArticleListData;
import com.lorrorex.courser.bean.main.BannerAdData;
import com.lorrorex.courser.bean.main.HomeData;
import com.lorrorex.courser.bean.main.RecommendData;
import com.lorrorex.courser.bean.main.TestListData;
import com.lorrorex.courser.bean.main.VideoListData;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.courser.contract4.HomeContract;

import app.net.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class HomeRepository implements HomeContract.HomeLoader {

    /**
     * Ad slot ids that are joined into the bxids header. loadAdBanner sends all eight, while
     * loadAd sends only BXID_12.
     */
    public static final int BXID_37 = 37;
    public static final int BXID_45 = 45;
    public static final int BXID_48 = 48;
    public static final int BXID_15 = 15;
    public static final int BXID_17 = 17;
    public static final int BXID_18 = 18;
    public static final int BXID_13 = 13;
    public static final int BXID_12 = 12;
    /**
     * These requests are kept only so refresh can cancel them. Each new call overwrites its field
     * without cancelling the earlier request.
     */
    private BaseRequest bannerAllRequest;
    private BaseRequest bannerRequest;
    private BaseRequest homeRequest;
    @Override
    public void loadAdBanner(BaseDataCallback callback) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        // The ids are listed in ascending order, giving the header value
        // "12,13,15,17,18,37,45,48".
        paramsMap.put("bxids", BXID_12 + "," + BXID_13 + "," + BXID_15 + "," + BXID_17 + "," + BXID_18 + "," + BXID_37 + "," + BXID_45 + "," + BXID_48);
        // The stored VIP switch defaults to true when unset and is sent as the text "true" or
        // "false" in the canRecommend header.
        boolean isOnOpenVip = (Boolean) SharedPrefsUtil.getDefault(BaseApplication.getContext(), "vip_switch", Boolean.TRUE);
        String switchStr = isOnOpenVip + "";
        paramsMap.put("canRecommend", switchStr);
        // The parameters go out as HTTP headers, not query parameters, and the caller's raw
        // callback receives the BannerAdData untouched.
        bannerAllRequest = new GetRequest<BannerAdData>(ApiEndpoints.adPullResUrl, BannerAdData.class).addHeaders(paramsMap).setTag(this).execute(callback);
    }
    @Override
    public void loadHome(final BaseDataV2Callback<HomeData> callback) {
        // The caller's callback is passed directly, so no isSucceed check is applied to the home
        // data here.
        homeRequest = new GetRequest<HomeData>(ApiEndpoints.recommendIndexUrl, HomeData.class)
                .setTag(this).execute(callback);
    }
    @Override
    public void loadAd(BaseDataCallback callback) {
        Map<String, String> paramsMap = new HashMap<>();
        // Only slot 12 is requested, so the header value is just "12".
        paramsMap.put("bxids", BXID_12 + "");
        boolean isOnOpenVip = (Boolean) SharedPrefsUtil.getDefault(BaseApplication.getContext(), "vip_switch", Boolean.TRUE);
        String switchStr = isOnOpenVip + "";
        paramsMap.put("canRecommend", switchStr);
        bannerRequest = new GetRequest<BannerAdData>(ApiEndpoints.adPullResUrl, BannerAdData.class).addHeaders(paramsMap).setTag(this).execute(callback);
    }
    /**
     * Previous test request, cancelled both by the next loadTests and by refresh.
     */
    private BaseRequest<TestListData> testListRequest;
    @Override
    public void loadTests(final BaseDataV2Callback<TestListData> callback) {
        if (testListRequest != null) {
            testListRequest.cancel();
        }
        // The current time in milliseconds fills the URL placeholder, so every request URL is
        // distinct.
        testListRequest = new GetRequest<>(String.format(ApiEndpoints.recommendTestPaperUrl, System.currentTimeMillis()), TestListData.class)
                .setTag(this).execute(new BaseDataV2Callback<TestListData>() {
            @Override
            public void onFail(TestListData testListData) {
                callback.onFail(testListData);
            }

            @Override
            public void onSuccess(TestListData testListData) {
                // A reply that is null or reports failure is rerouted through this callback's own
                // onFail, so the caller sees a single failure path.
                if (testListData != null && testListData.isSucceed()) {
                    callback.onSuccess(testListData);
                } else {
                    onFail(testListData);
                }
            }
        });
    }

    @Override
    public void refresh() {
        if (null != bannerAllRequest) {
            bannerAllRequest.cancel();
        }
        if (null != bannerRequest){
            bannerRequest.cancel();
        }
        if (null != homeRequest) {
            homeRequest.cancel();
        }
        if (videoListRequest != null) {
            videoListRequest.cancel();
        }
        if (testListRequest != null) {
            testListRequest.cancel();
        }
        if (articleListRequest != null) {
            articleListRequest.cancel();
        }
        if (recommendRequest != null) {
            recommendRequest.cancel();
        }
    }

    private BaseRequest<VideoListData> videoListRequest;

    @Override
    public void loadVideos(final BaseDataV2Callback<VideoListData> callback) {
        if (videoListRequest != null) {
            videoListRequest.cancel();
        }
        // The body is a map of strings: uuid is the current time, grade comes from AppUtils, and
        // paging asks for page 0 with 30 items.
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("uuid", System.currentTimeMillis() + "");
        paramsMap.put("grade", AppUtils.getGradeLevel());
        paramsMap.put("pageNum", 0 + "");
        paramsMap.put("pageSize", 30 + "");
        // Gson renders the map as a JSON object with string values, such as "pageSize":"30", and
        // its key order follows the HashMap rather than insertion order.
        String jsonParam = new Gson().toJson(paramsMap);

        // The serialized map is set as the POST's cache key. Because uuid is the current time, the
        // key differs on every call.
        videoListRequest = new PostJsonRequest<VideoListData>(ApiEndpoints.recommendVideoPageAltUrl, VideoListData.class).
                setCacheKey(jsonParam)
                .setTag(this).execute(new BaseDataV2Callback<VideoListData>() {
                    @Override
                    public void onFail(VideoListData videoListData) {
                        callback.onFail(videoListData);
                    }

                    @Override
                    public void onSuccess(VideoListData videoListData) {
                        // Same rule as for tests: a null or unsuccessful video reply is delivered
                        // through onFail.
                        if (videoListData != null && videoListData.isSucceed()) {
                            callback.onSuccess(videoListData);
                        } else {
                            onFail(videoListData);
                        }
                    }
                });
    }

    private BaseRequest<ArticleListData> articleListRequest;

    @Override
    public void loadArticles(final BaseDataV2Callback<ArticleListData> callback) {
        if (articleListRequest != null) {
            articleListRequest.cancel();
        }
        // Follows the same pattern as loadTests: the previous request is cancelled, the URL is
        // time-stamped, and a null or unsuccessful reply becomes a failure.
        articleListRequest = new GetRequest<>(String.format(ApiEndpoints.recommendArticleUrl, System.currentTimeMillis()), ArticleListData.class)
                .setTag(this).execute(new BaseDataV2Callback<ArticleListData>() {
                    @Override
                    public void onFail(ArticleListData articleListData) {
                        callback.onFail(articleListData);
                    }

                    @Override
                    public void onSuccess(ArticleListData articleListData) {
                        if (articleListData != null && articleListData.isSucceed()) {
                            callback.onSuccess(articleListData);
                        } else {
                            onFail(articleListData);
                        }

                    }
                });
    }
    private BaseRequest recommendRequest;
    @Override
    public void loadRecommend(BaseDataCallback<RecommendData> callback) {
        // Forwards the caller's callback directly. The request is kept only so refresh can cancel
        // it.
        recommendRequest = new GetRequest<RecommendData>(ApiEndpoints.recommendGoodsUrl, RecommendData.class).setTag(this).execute(callback);
    }
}

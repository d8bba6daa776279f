/*
 * Wraps the video zone home screen's requests: banners, navigation categories, a paged video list,
 * a grade list, two GETs to notice endpoints, and a POST of video ids. Each loader cancels its own
 * earlier request before storing the new one in its field, so at most one request of each kind is
 * held, and onRelease cancels and drops all of them. A response reaches the caller's onSuccess
 * only after a per-request check, and a response that arrives but fails the check goes to
 * onFailure. loadList and loadNextPage share pageIndex: loadList resets it to 0 and each
 * loadNextPage advances it.
 */
package com.lorrorex.courser.videozone;

import com.google.gson.Gson;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.base.viewmodel.PresenterHolder;
import com.lorrorex.courser.bean.BooleanBean;
import com.lorrorex.courser.bean.EmptyBean;
import com.lorrorex.courser.bean.user.RegisterGuideNewGrades;
import com.lorrorex.courser.bean.videozone.VideoZoneMainBannerData;
import com.lorrorex.courser.bean.videozone.VideoZoneMainListData;
import com.lorrorex.courser.bean.videozone.VideoZoneMainNavigationData;

import app.net.request.BaseRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoZoneMainApi extends PresenterHolder {
    private BaseRequest<VideoZoneMainBannerData> bannerCall;
    private BaseRequest<VideoZoneMainNavigationData> navigationCall;
    private BaseRequest<VideoZoneMainListData> listCall, nextListCall;
    private BaseRequest<RegisterGuideNewGrades> gradesCall;
    private BaseRequest<EmptyBean> submitCall, emptyCall;
    private BaseRequest<BooleanBean> booleanCall;
    /**
     * Rows requested per page, sent as the string "30" on the first page and on later pages.
     */
    private final int pageSize = 30;
    /**
     * Zero-based number of the last list page requested. loadNextPage raises it before sending and
     * lowers it again if that page fails, so a retry asks for the same page.
     */
    private int pageIndex = 0;

    @Override
    protected void onRelease() {
        if (navigationCall != null) {
            navigationCall.cancel();
            navigationCall = null;
        }
        if (bannerCall != null) {
            bannerCall.cancel();
            bannerCall = null;
        }
        if (listCall != null) {
            listCall.cancel();
            listCall = null;
        }
        if (nextListCall != null) {
            nextListCall.cancel();
            nextListCall = null;
        }
        if (gradesCall != null) {
            gradesCall.cancel();
            gradesCall = null;
        }
        if (submitCall != null) {
            submitCall.cancel();
            submitCall = null;
        }
        // booleanCall carries its own tag instead of this, so it is cancelled here through its
        // field like the others.
        if (booleanCall != null) {
            booleanCall.cancel();
            booleanCall = null;
        }
        if (emptyCall != null) {
            emptyCall.cancel();
            emptyCall = null;
        }
    }

    /**
     * Replaces any pending banner request with a new GET tagged with this holder.
     */
    public void loadBanner(final ResultCallback2<VideoZoneMainBannerData> callback) {
        if (bannerCall != null) {
            bannerCall.cancel();
        }
        bannerCall = new GetRequest<>(ApiEndpoints.videoBannersUrl, VideoZoneMainBannerData.class)
                .setTag(this)
                .execute(new BaseDataV2Callback<VideoZoneMainBannerData>() {
                    @Override
                    public void onFailure(VideoZoneMainBannerData data) {
                        callback.onFailure(data);
                    }

                    @Override
                    public void onSuccess(VideoZoneMainBannerData data) {
                        // A successful response with a null or empty banner list is reported as a
                        // failure, so onSuccess only ever sees at least one banner.
                        if (data.isSucceed() && data.getData() != null && data.getData().size() > 0) {
                            callback.onSuccess(data);
                        } else {
                            callback.onFailure(data);
                        }
                    }
                });
    }

    /**
     * Unlike the banner check, an empty grade list still counts as success; only an unsuccessful
     * flag or null data goes to onFailure.
     */
    public void loadGrades(final ResultCallback2<RegisterGuideNewGrades> callback) {
        if (gradesCall != null) {
            gradesCall.cancel();
        }
        gradesCall = new GetRequest<>(ApiEndpoints.linkPageUrl, RegisterGuideNewGrades.class)
                .setTag(this)
                .execute(new BaseDataV2Callback<RegisterGuideNewGrades>() {
                    @Override
                    public void onFailure(RegisterGuideNewGrades data) {
                        callback.onFailure(data);
                    }

                    @Override
                    public void onSuccess(RegisterGuideNewGrades data) {
                        if (data.isSucceed() && data.getData() != null) {
                            callback.onSuccess(data);
                        } else {
                            callback.onFailure(data);
                        }
                    }
                });
    }

    /**
     * Only isSucceed is checked here, and no data field is read.
     */
    public void loadStatus(final ResultCallback2<EmptyBean> callback) {
        if (emptyCall != null) {
            emptyCall.cancel();
        }
        emptyCall = new GetRequest<>(ApiEndpoints.clearNewNoticeUrl, EmptyBean.class)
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

    public void loadBoolean(final ResultCallback2<BooleanBean> callback) {
        if (booleanCall != null) {
            booleanCall.cancel();
        }
        // cancel() stops every request with the same tag, and onResume sends this check again, so
        // it gets a tag of its own: cancelling it must not stop the navigation or list requests.
        booleanCall = new GetRequest<>(ApiEndpoints.haveNewNoticeUrl, BooleanBean.class)
                .setTag(new Object())
                .execute(new BaseDataV2Callback<BooleanBean>() {
                    @Override
                    public void onFailure(BooleanBean data) {
                        callback.onFailure(data);
                    }

                    @Override
                    public void onSuccess(BooleanBean data) {
                        // A successful response with null data goes to onFailure, so onSuccess
                        // always receives a non-null payload.
                        if (data.isSucceed() && data.getData() != null) {
                            callback.onSuccess(data);
                        } else {
                            callback.onFailure(data);
                        }
                    }
                });
    }

    /**
     * Starts the list over from page 0, either for the recommended feed or for one category.
     * classifyId is sent only when isRecommend is false and is ignored otherwise. Example:
     * isRecommend true with grade "3" gives a body with uuid, grade "3", pageNum "0" and pageSize
     * "30", and no classifyId.
     */
    public void loadList(String classifyId, boolean isRecommend, String uuid, String grade, final ResultCallback2<VideoZoneMainListData> callback) {
        if (listCall != null) {
            listCall.cancel();
        }
        pageIndex = 0;

        String url = isRecommend ? ApiEndpoints.recommendVideoPageUrl : ApiEndpoints.classifyVideoPageUrl;
        Map<String, String> params = new HashMap<>();
        if (!isRecommend) {
            params.put("classifyId", classifyId);
        }
        params.put("uuid", uuid);
        params.put("grade", grade);
        params.put("pageNum", "" + pageIndex);
        params.put("pageSize", "" + pageSize);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        // The JSON body doubles as the cache key, and it includes pageNum and any classifyId, so
        // each page of each list gets its own key.
        listCall = new PostJsonRequest<>(url, VideoZoneMainListData.class)
                .setTag(this)
                .setCacheKey(json)
                .execute(new BaseDataV2Callback<VideoZoneMainListData>() {
                    @Override
                    public void onFailure(VideoZoneMainListData data) {
                        callback.onFailure(data);
                    }

                    @Override
                    public void onSuccess(VideoZoneMainListData data) {
                        // The first page also needs a non-null content field, which is stricter
                        // than loadNextPage, where any non-null data is accepted.
                        if (data.isSucceed() && data.getData() != null && data.getData().content != null) {
                            callback.onSuccess(data);
                        } else {
                            callback.onFailure(data);
                        }
                    }
                });
    }

    /**
     * A null or empty category list is turned into onFailure.
     */
    public void loadNavigation(final ResultCallback2<VideoZoneMainNavigationData> callback) {
        if (navigationCall != null) {
            navigationCall.cancel();
        }
        navigationCall = new GetRequest<>(ApiEndpoints.classifyAllShowUrl, VideoZoneMainNavigationData.class)
                .setTag(this)
                .execute(new BaseDataV2Callback<VideoZoneMainNavigationData>() {
                    @Override
                    public void onFailure(VideoZoneMainNavigationData data) {
                        callback.onFailure(data);
                    }

                    @Override
                    public void onSuccess(VideoZoneMainNavigationData data) {
                        // Same non-empty rule as the banners: zero categories is treated as a
                        // failed load.
                        if (data.isSucceed() && data.getData() != null && data.getData().size() > 0) {
                            callback.onSuccess(data);
                        } else {
                            callback.onFailure(data);
                        }
                    }
                });
    }

    /**
     * Asks for the page after the last one requested; callers pass the same filters as loadList
     * because only pageIndex carries over. The index is raised first so the body holds the new
     * number. Example: after loadList, the first call sends pageNum "1" and the second sends "2".
     */
    public void loadNextPage(String classifyId, boolean isRecommend, String uuid, String grade, final ResultCallback2<VideoZoneMainListData> callback) {
        if (nextListCall != null) {
            nextListCall.cancel();
        }
        pageIndex++;

        String url = isRecommend ? ApiEndpoints.recommendVideoPageUrl : ApiEndpoints.classifyVideoPageUrl;
        Map<String, String> params = new HashMap<>();
        if (!isRecommend) {
            params.put("classifyId", classifyId);
        }
        params.put("uuid", uuid);
        params.put("grade", grade);
        params.put("pageNum", "" + pageIndex);
        params.put("pageSize", "" + pageSize);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        nextListCall = new PostJsonRequest<>(url, VideoZoneMainListData.class)
                .setTag(this)
                .setCacheKey(json)
                .execute(new BaseDataV2Callback<VideoZoneMainListData>() {
                    @Override
                    public void onFailure(VideoZoneMainListData data) {
                        // Rolls back the increment. If pageNum "2" fails, pageIndex returns to 1
                        // and the next call sends "2" again.
                        pageIndex--;
                        callback.onFailure(data);
                    }

                    @Override
                    public void onSuccess(VideoZoneMainListData data) {
                        if (data.isSucceed() && data.getData() != null) {
                            callback.onSuccess(data);
                        } else {
                            // A response that arrived but was unsuccessful or had null data is
                            // rolled back the same way.
                            pageIndex--;
                            callback.onFailure(data);
                        }
                    }
                });
    }

    /**
     * Posts the ids as a bare JSON array, for example ["a","b"], and an empty list sends "[]". The
     * same string is used as the cache key.
     */
    public void submitIds(List<String> list, final ResultCallback2<EmptyBean> callback) {
        if (submitCall != null) {
            submitCall.cancel();
        }
        Gson gson = new Gson();
        String json = gson.toJson(list);
        submitCall = new PostJsonRequest<>(ApiEndpoints.showVideosUrl, EmptyBean.class)
                .setTag(this)
                .setCacheKey(json)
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
}

/*
 * Drives the home screen: each public method starts one repository load, and its callback passes
 * the result, when usable, to the matching view method. Most loads just forward a list. The
 * banner-ad callback in stopLoad groups ads by box id, decides per box whether to show them, a
 * fallback or nothing, and stores box 48 in the shared SessionState. toAdList turns one ad box
 * into a flat AdBean list for both ad callbacks. Failures in the recommendation, test, video and
 * article loads are ignored.
 */
package com.lorrorex.courser.presenter2;

import com.google.gson.Gson;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.courser.bean.main.AdBean;
import com.lorrorex.courser.bean.main.ArticleListData;
import com.lorrorex.courser.bean.main.BannerAdBodyBean;
import com.lorrorex.courser.bean.main.BannerAdData;
import com.lorrorex.courser.bean.main.HomeData;
import com.lorrorex.courser.bean.main.RecommendData;
import com.lorrorex.courser.bean.main.TestListData;
import com.lorrorex.courser.bean.main.VideoListData;
import com.lorrorex.courser.contract4.HomeContract;
import com.lorrorex.courser.data.remote.HomeRepository;
import com.lorrorex.courser.session.SessionState;
import com.tencent.mm.opensdk.utils.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomePresenter implements HomeContract.HomePresenter {
    private static final int TYPE_1 = 1;
    private static final int TYPE_2 = 2;
    private static final int TYPE_3 = 3;
    private static final int TYPE_4 = 4;

    HomeContract.HomeView view;
    HomeContract.HomeLoader model;
    /**
     * Checked inside both ad callbacks; once true, the callback returns before any further view
     * call for that response.
     */
    private boolean detached = false;

    public HomePresenter(HomeContract.HomeView view) {
        this.view = view;
        this.model = new HomeRepository();
    }

    @Override
    public void onDestroy() {
        model.refresh();
    }

    @Override
    public void loadMore() {

        BaseDataCallback<RecommendData> recomCallback = new BaseDataCallback<RecommendData>() {
            @Override
            public void onError(RecommendData recommendData) {
            }

            @Override
            public void onSuccess(RecommendData recommendData) {
                // Recommendations are shown only for a successful response with a body; anything
                // else, like an error, is dropped.
                if (recommendData != null && recommendData.isSuccess() && recommendData.getRpbd() != null) {
                    view.showRecommend((recommendData.getRpbd()));
                }
            }
        };
        model.loadRecommend(recomCallback);
    }

    @Override
    public void retryLoad() {
        //试卷列表
        BaseDataV2Callback<TestListData> testCallback = new BaseDataV2Callback<TestListData>() {
            @Override
            public void onError(TestListData testListData) {

            }

            @Override
            public void onSuccess(TestListData testListData) {
                Log.e("devlog", "-----loadTestList---" + testListData.getData().size());
                // The list is passed through a raw cast to the view's expected type.
                view.showTests((List) testListData.getData());

            }
        };
        model.loadTests(testCallback);

    }

    @Override
    public void stopLoad() {
        //广告
        BaseDataCallback adCallback = new BaseDataCallback() {

            @Override
            public void onError(Object o) {

            }

            @Override
            public void onSuccess(Object testData) {

                // The callback is raw, so the response arrives as Object and is cast; a response
                // of another type would throw ClassCastException.
                BannerAdData data = (BannerAdData) testData;
                // Keyed by box id, so a later item with the same id replaces an earlier one's
                // list.
                HashMap<Integer, List<AdBean>> adList = new HashMap<>();
                List<BannerAdBodyBean> rpbd = data.getRpbd();

                // A null body means no view method is called at all.
                if (rpbd != null) {
                    for (BannerAdBodyBean item : rpbd) {
                        if (item != null) {
                            if (detached) {
                                // Returning here skips every view call below, including those for
                                // ads already collected.
                                return;
                            }
                            switch (item.getBoxid()) {
                                case 12:
                                    adList.put(12, toAdList(item));
                                    break;
                                case 13:
                                    adList.put(13, toAdList(item));
                                    break;
                                case 15:
                                    adList.put(15, toAdList(item));
                                    break;
                                case 17:
                                    adList.put(17, toAdList(item));
                                    break;
                                case 18:
                                    adList.put(18, toAdList(item));
                                    break;
                                case 37:
                                    adList.put(37, toAdList(item));
                                    break;
                                case 45:
                                    adList.put(45, toAdList(item));
                                    break;
                                case 48:
                                    // Box 48 is saved for later use instead of shown, and the case
                                    // then falls into default, which only breaks. Ids not listed
                                    // are ignored.
                                    saveAds(toAdList(item));
                                default:
                                    break;

                            }
                        }
                    }

                    //处理广告位
                    if (!adList.containsKey(12)) {
                        // Without box 12, the retry state is shown in place of the top ads.
                        view.showRetry();
                    } else {
                        view.showAds(adList.get(12));
                    }
                    if (!adList.containsKey(13)) {
                        view.showEmpty();
                    } else {
                        if (adList.containsKey(45) && !adList.get(45).isEmpty()) {
                            adList.get(45).get(0).setFuri("exampleapp://vip");
                            adList.get(13).add(0, adList.get(45).get(0));
                        }
                        view.showFloatAds(adList.get(13));
                    }
                    // A missing box 37 still calls showMidAds, with null, while a missing box 18
                    // calls nothing.
                    if (!adList.containsKey(37)) {
                        view.showMidAds(null);
                    } else {
                        view.showMidAds(adList.get(37));
                    }
                    if (adList.containsKey(18)) {
                        view.showBottomAds(adList.get(18));
                    }
                }
            }
        };
        model.loadAdBanner(adCallback);
    }

    /**
     * Flattens every resource of every frame into one AdBean each, skipping null entries and
     * turning a null title, ruri or furi into an empty string. The result is never null, so an
     * empty box yields an empty list.
     */
    private List<AdBean> toAdList(BannerAdBodyBean item) {
        List<AdBean> list = new ArrayList<>();
        List<BannerAdBodyBean.FramesBean> frames = item.getFrames();
        if (null != frames && frames.size() > 0) {
            for (BannerAdBodyBean.FramesBean fb : frames) {
                List<BannerAdBodyBean.FramesBean.RessBean> ress = fb.getRess();
                if (null != ress && ress.size() > 0) {
                    for (BannerAdBodyBean.FramesBean.RessBean rb : ress) {
                        if (null != rb) {
                            AdBean ba = new AdBean();
                            ba.setTitle(rb.getTitle() == null ? "" : rb.getTitle());
                            ba.setPicUri(rb.getRuri() == null ? "" : rb.getRuri());
                            ba.setFuri((rb.getFuri() == null ? "" : rb.getFuri()));
                            list.add(ba);
                        }
                    }
                }
            }
        }
        return list;
    }

    @Override
    public void refreshPage() {

        //视频列表
        BaseDataV2Callback<VideoListData> videoCallback = new BaseDataV2Callback<VideoListData>() {

            @Override
            public void onError(VideoListData videoListData) {

            }

            @Override
            public void onSuccess(VideoListData videoListData) {
                Log.e("devlog", "------loadVideoList--" + videoListData.getData().content.size());
                // Only the content of the returned page is shown.
                view.showVideos(videoListData.getData().content);

            }
        };
        model.loadVideos(videoCallback);

    }

    @Override
    public void loadArticleList() {

        BaseDataV2Callback<ArticleListData> articleCallback = new BaseDataV2Callback<ArticleListData>() {

            @Override
            public void onError(ArticleListData articleListData) {
            }

            @Override
            public void onSuccess(ArticleListData articleListData) {
                Log.e("devlog", "--------loadArticleList---" + articleListData.getData().size());
                view.showArticles(articleListData.getData());

            }
        };
        model.loadArticles(articleCallback);

    }

    @Override
    public void showEmpty() {

        // The loading indicator is hidden before the request is sent, not when it completes.
        view.hideLoading();
        BaseDataV2Callback homeCallback = new BaseDataV2Callback<HomeData>() {
            @Override
            public void onError(HomeData homeData) {
                view.hideEmpty();
            }

            @Override
            public void onSuccess(HomeData homeData) {
                // A successful response with a body feeds five view sections in this order. A
                // failed or empty one calls hideEmpty, as an error does.
                if (homeData != null && homeData.isSucceed() && homeData.getRpbd() != null) {
                    view.showPublicClass(homeData.getRpbd().getPublicClassModule());

                    view.showFreeZone(homeData.getRpbd().getInfm());

                    view.showHome(homeData);

                    view.showIncimModule(homeData.getRpbd().getIncim());

                    view.showTeacherModule(homeData.getRpbd().getIndexNewTeacherInfoModule());

                } else {
                    view.hideEmpty();
                }
            }
        };
        model.loadHome(homeCallback);

    }

    @Override
    public void detach() {
        // Loads a single ad response separately from stopLoad and shows only box 12.
        BaseDataCallback adCallback = new BaseDataCallback() {

            @Override
            public void onError(Object o) {
                view.showRetry();
            }

            @Override
            public void onSuccess(Object testData) {
                BannerAdData data = (BannerAdData) testData;
                // Serialising to JSON and parsing back yields a separate BannerAdData object
                // graph, so the code below shares no objects with the original response.
                Gson gson = new Gson();
                String json = gson.toJson(data);
                BannerAdData result = gson.fromJson(json, BannerAdData.class);
                List<BannerAdBodyBean> rpbd = result.getRpbd();
                for (BannerAdBodyBean item : rpbd) {
                    if (item != null) {
                        if (detached) {
                            return;
                        }
                        // showAds is called once for each box 12 item; other ids are ignored.
                        switch (item.getBoxid()) {
                            case 12:
                                view.showAds(toAdList(item));
                                break;
                        }
                    } else {
                        // Each null item in the list calls showRetry, and processing continues
                        // with the next one.
                        view.showRetry();
                    }
                }

            }
        };
        model.loadAd(adCallback);
    }

    private void saveAds(List<AdBean> adBeen) {
        SessionState.getInstance().setAds(adBeen);
    }
}

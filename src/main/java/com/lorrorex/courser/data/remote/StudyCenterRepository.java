/*
 * Serves the study-center screen with seven GET requests: calendar, home-page info, banner ads,
 * goods-filter factors, study info, sign info and last learning. Each request is stored in its own
 * field so that loadDefaults can cancel whatever is still pending, and every one is tagged with
 * this repository. Some methods pass the caller's callback straight to the request, while others
 * wrap it and turn a response whose success flag is false into a failure. Note that
 * requestRecommend loads goods-filter factors and requestGoodsFilter loads study info.
 */
package com.lorrorex.courser.data.remote;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.api.AppConfig;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.courser.bean.main.BannerAdData;
import com.lorrorex.courser.bean.main.StudyCenterCalendarListBean;
import com.lorrorex.courser.bean.studycenter.GoodsFilterFactorBean;
import com.lorrorex.courser.bean.studycenter.LastLearningResultBean;
import com.lorrorex.courser.bean.studycenter.StudyInfo;
import com.lorrorex.courser.bean.studycenter.StydyCenterNewInfo;
import com.lorrorex.courser.contract4.StudyCenterContract;

import java.util.HashMap;
import java.util.Map;

import app.net.request.BaseRequest;

public class StudyCenterRepository implements StudyCenterContract.StudyCenterRequester {
    /**
     * Each request field holds only the latest request of its kind, since a second call overwrites
     * it, so loadDefaults can cancel only the newest one.
     */
    GetRequest studyInfoRequest;
    GetRequest featureRequest;
    GetRequest calendarRequest;
    GetRequest lastLearningRequest;
    GetRequest newInfoRequest;
    private GetRequest goodsFilterRequest;
    public BaseRequest bannerAdCall;
    /**
     * Set once when the class loads: 46 when AppConfig.isPushEnabled() is true, otherwise 47;
     * loadStudy sends it as the bxids header.
     */
    public static int bxIds;
    static {
        bxIds = AppConfig.isPushEnabled() ? 46 : 47;
    }
    @Override
    public void requestCalendar(final ResultCallback2 callback) {
        calendarRequest = new GetRequest<>(ApiEndpoints.todayScheduleUrl, StudyCenterCalendarListBean.class);
        calendarRequest
                .setTag(this)
                .execute(new BaseDataCallback<StudyCenterCalendarListBean>() {
            @Override
            public void onSuccess(StudyCenterCalendarListBean responseBean) {
                // isSuccess is checked only when a callback exists, so with a null callback the
                // response is dropped unread.
                if (callback != null && responseBean.isSuccess()) {
                    callback.onSuccess(responseBean);
                } else if (callback != null) {
                    callback.onFailure(responseBean);
                }
            }

            @Override
            public void onFailure(StudyCenterCalendarListBean responseBean) {
                if (callback != null) {
                    callback.onFailure(responseBean);
                }
            }
        });
    }

    @Override
    public void requestNewInfo(final BaseDataV2Callback<StydyCenterNewInfo> callback) {
        newInfoRequest = new GetRequest<>(ApiEndpoints.homePageInfoUrl, StydyCenterNewInfo.class);
        newInfoRequest.setTag(this).execute(new BaseDataV2Callback<StydyCenterNewInfo>() {
            @Override
            public void onSuccess(StydyCenterNewInfo info) {
                // A response whose isSucceed is false is routed through this wrapper's own
                // onFailure, so both failure paths end in callback.onFailure. Unlike in
                // requestCalendar, the callback is called with no null check here.
                if (info.isSucceed()) {
                    callback.onSuccess(info);
                } else {
                    onFailure(info);
                }
            }

            @Override
            public void onFailure(StydyCenterNewInfo info) {
                callback.onFailure(info);
            }
        });
    }

    @Override
    public void loadStudy(BaseDataCallback callback) {
        // Builds two headers: bxids from the static bxIds (for example "46"), and canRecommend
        // from the stored vip_switch flag, which defaults to true.
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("bxids", "" + bxIds);
        boolean vipSwitch = (boolean) SharedPrefsUtil.getDefault(BaseApplication.getContext(), "vip_switch", true);
        requestParams.put("canRecommend", vipSwitch + "");
        String  isVIPOpen = "------isVIPOpen"+vipSwitch;
        // The caller's callback receives the BannerAdData result directly, with no success check.
        bannerAdCall = new GetRequest<>(ApiEndpoints.adPullResUrl, BannerAdData.class)
                .addHeaders(requestParams)
                .setTag(this)
                .execute(callback);
    }
    @Override
    public void requestRecommend(final ResultCallback2 callback) {
        goodsFilterRequest = new GetRequest<>(ApiEndpoints.goodsFilterFactorUrl, GoodsFilterFactorBean.class);
        goodsFilterRequest.setTag(this)
                .execute(new BaseDataCallback<GoodsFilterFactorBean>() {
                    @Override
                    public void onSuccess(GoodsFilterFactorBean responseBean) {
                        // When isSucceed is false, the response is reported to the caller as a
                        // failure.
                        if (callback != null && responseBean.isSucceed()) {
                            callback.onSuccess(responseBean);
                        } else if (callback != null) {
                            callback.onFailure(responseBean);
                        }
                    }

                    @Override
                    public void onFailure(GoodsFilterFactorBean responseBean) {
                        if (callback != null) {
                            callback.onFailure(responseBean);
                        }
                    }
                });
    }
    @Override
    public void loadDefaults() {
        // Null checks cover request kinds that were never issued. The fields keep their references
        // after cancelling.
        if (studyInfoRequest != null) studyInfoRequest.cancel();
        if (featureRequest != null) featureRequest.cancel();
        if (calendarRequest != null) calendarRequest.cancel();
        if (lastLearningRequest != null) lastLearningRequest.cancel();
        if (newInfoRequest != null) newInfoRequest.cancel();
        if (goodsFilterRequest != null) goodsFilterRequest.cancel();
        if(bannerAdCall!=null)bannerAdCall.cancel();
    }

    @Override
    public void requestGoodsFilter(BaseDataCallback callback) {
        // Despite the method name, this fetches study info as StudyInfo and passes the result
        // straight to the caller.
        studyInfoRequest = new GetRequest<>(ApiEndpoints.studyInfoUrl, StudyInfo.class);
        studyInfoRequest.setTag(this)
                .execute(callback);
    }

    @Override
    public void requestHeader(BaseDataCallback callback) {
        // Uses Object.class as the result type, so no specific bean shape is imposed on the
        // sign-info response.
        featureRequest = new GetRequest<Object>(ApiEndpoints.studySignUrl, Object.class);
        featureRequest.setTag(this)
                .execute(callback);
    }

    @Override
    public void requestLastLearning(final BaseDataV2Callback<LastLearningResultBean> callback) {
        lastLearningRequest = new GetRequest<>(ApiEndpoints.lastLearningUrl, LastLearningResultBean.class);
        lastLearningRequest.setTag(this).execute(new BaseDataV2Callback<LastLearningResultBean>() {
            @Override
            public void onSuccess(LastLearningResultBean bean) {
                // Same pattern as requestNewInfo: a false isSucceed is sent to onFailure below, so
                // the callback sees a failure.
                if (bean.isSucceed()) {
                    callback.onSuccess(bean);
                } else {
                    onFailure(bean);
                }
            }

            @Override
            public void onFailure(LastLearningResultBean bean) {
                callback.onFailure(bean);
            }
        });
    }
}

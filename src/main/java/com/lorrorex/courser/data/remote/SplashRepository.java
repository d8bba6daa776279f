/*
 * Supplies the splash flow with three GET requests: a common config, a live-remind config and a
 * splash ad, each with its URL built from an ApiEndpoints template. Live-remind and ad results are
 * relayed unchanged from a BaseDataCallback to the caller's ResultCallback2, while the config
 * callback is handed straight to the request. Only the ad request is kept in a field, so it is the
 * only one onCleared can cancel.
 */
package com.lorrorex.courser.data.remote;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.main.splash.CommonConfigData;
import com.lorrorex.courser.bean.main.splash.LiveRemindConfigData;
import com.lorrorex.courser.bean.main.splash.SplashAdData;
import com.lorrorex.courser.contract4.SplashContract;

public class SplashRepository implements SplashContract.SplashRequester {
    /**
     * Holds the latest ad request; each requestSplashAd call replaces it, so onCleared cancels
     * only the most recent one.
     */
    private GetRequest<SplashAdData> splashAdRequest;

    @Override
    public void requestCommonConfig(int type, BaseDataCallback<CommonConfigData> callback) {
        GetRequest<CommonConfigData> request =  new GetRequest<>(buildCommonConfigUrl(type), CommonConfigData.class);
        request.setTag(this)
                .execute(callback);
    }

    @Override
    public void requestLiveRemind(String remindId, final ResultCallback2<LiveRemindConfigData> callback) {
        GetRequest<LiveRemindConfigData> request =  new GetRequest<>(buildLiveRemindUrl(remindId), LiveRemindConfigData.class);
        request.setTag(this)
                .execute(new BaseDataCallback<LiveRemindConfigData>() {
                    @Override
                    public void onSuccess(LiveRemindConfigData data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(LiveRemindConfigData data) {
                        callback.onFailure(data);
                    }
                });
    }

    @Override
    public void requestSplashAd(int type, final ResultCallback2<SplashAdData> callback) {
        String url = buildAdUrl(type);
        splashAdRequest = new GetRequest<>(url, SplashAdData.class);
        // Tagged with a fixed string rather than with this, unlike the other two requests.
        splashAdRequest.setTag("getAdUrl").execute(new BaseDataCallback<SplashAdData>() {
            @Override
            public void onSuccess(SplashAdData data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(SplashAdData data) {
                callback.onFailure(data);
            }
        });
    }

     public String buildAdUrl(int type) {
        // Reads the stored vip_switch flag, which is true when nothing is stored, and passes it to
        // the URL as the text "true" or "false".
        boolean vipSwitch = (boolean) SharedPrefsUtil.getDefault(BaseApplication.getContext(), "vip_switch", true);
        return String.format(ApiEndpoints.adGetResUrl, type, vipSwitch + "");
    }

    public String buildLiveRemindUrl(String remindId) {
        return String.format(ApiEndpoints.remindConfigUrl, remindId);
    }

    public String buildCommonConfigUrl(int type) {
        return String.format(ApiEndpoints.commConfigUrl, type, 128, "bbgxxj", 1);
    }

    @Override
    public void onCleared() {
        if (splashAdRequest != null) {
            splashAdRequest.cancel();
            splashAdRequest = null;
        }
    }
}

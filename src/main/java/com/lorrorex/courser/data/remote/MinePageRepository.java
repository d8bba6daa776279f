/*
 * Loads the data behind the user's personal page: achievements, two banner slots, the teacher
 * profile, counters, account-security status and decoration info. The static initializer picks the
 * banner slot ids from AppConfig.isPushEnabled once, when the class loads. loadMineData sends
 * those ids and the VIP switch as request headers. Achievement and banner requests are kept in
 * public fields so release can cancel them, while the other requests run untracked. Achievement
 * and counter replies reach onSuccess only when present and successful; otherwise they are turned
 * into onFail.
 */
package com.lorrorex.courser.data.remote;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.api.AppConfig;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.courser.bean.decoration.DecorationAndPrivilegeBean;
import com.lorrorex.courser.bean.main.BannerAdData;
import com.lorrorex.courser.bean.my.MinePageAchievementResult;
import com.lorrorex.courser.bean.my.MultiNumberBean;
import com.lorrorex.courser.bean.my.teacher.TeacherProfile;
import com.lorrorex.courser.bean.user.accountsafe.AccountSafeEnterData;
import com.lorrorex.courser.contract4.MineContract;

import app.net.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class MinePageRepository implements MineContract.MineRequester {
    /**
     * Public and reassigned on every requestAchievements call. release cancels whichever request
     * is current.
     */
    public BaseRequest achievementRequest;

    public BaseRequest bannerRequest;

    /**
     * Not final; the static block below fills it when the class is first loaded.
     */
    public static int BANNER_ID_SECOND;
    public static int BANNER_ID_FIRST;

    // 广告位 id 随配置不同而不同
    static {
        // Push enabled gives slots 38 and 39, push disabled gives 41 and 42. The choice stays
        // fixed for as long as the class is loaded.
        if (AppConfig.isPushEnabled()) {
            BANNER_ID_SECOND = 38;
            BANNER_ID_FIRST = 39;
        } else {
            BANNER_ID_SECOND = 41;
            BANNER_ID_FIRST = 42;
        }
    }

    @Override
    public void requestAchievements(final BaseDataV2Callback<MinePageAchievementResult> callback) {
        achievementRequest = new GetRequest<MinePageAchievementResult>(ApiEndpoints.achievementUrl, MinePageAchievementResult.class)
                .setTag(this).execute(new BaseDataV2Callback<MinePageAchievementResult>() {
                    @Override
                    public void onFail(MinePageAchievementResult result) {
                        callback.onFail(result);
                    }

                    @Override
                    public void onSuccess(MinePageAchievementResult result) {
                        // A null or unsuccessful result is sent through onFail, so the caller
                        // handles both cases the same way.
                        if (result != null && result.isSucceed()) {
                            callback.onSuccess(result);
                        } else {
                            onFail(result);
                        }
                    }
                });
    }

    @Override
    public void loadMineData(BaseDataCallback callback) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        // FIRST comes before SECOND, giving "39,38" when push is enabled and "42,41" otherwise.
        paramsMap.put("bxids", BANNER_ID_FIRST + "," + BANNER_ID_SECOND);
        // The VIP switch defaults to true when never saved and is sent as the text "true" or
        // "false" in the canRecommend header.
        boolean isOnOpenVip = (Boolean) SharedPrefsUtil.getDefault(BaseApplication.getContext(), "vip_switch", Boolean.TRUE);
        String switchStr = isOnOpenVip + "";
        paramsMap.put("canRecommend", switchStr);
        bannerRequest = new GetRequest<BannerAdData>(ApiEndpoints.adPullResUrl, BannerAdData.class).addHeaders(paramsMap).setTag(this).execute(callback);
    }

    @Override
    public void loadMinePrivilege(BaseDataCallback callback) {
        // The caller's callback receives the TeacherProfile directly, with no success check. The
        // request is not stored.
        new GetRequest<TeacherProfile>(ApiEndpoints.teacherProfileUrl, TeacherProfile.class).execute(callback);
    }

    @Override
    public void requestNumbers(final BaseDataV2Callback<MultiNumberBean> callback) {
        new GetRequest<MultiNumberBean>(ApiEndpoints.multiNumUrl, MultiNumberBean.class).setTag(this).execute(new BaseDataV2Callback<MultiNumberBean>() {
            @Override
            public void onFail(MultiNumberBean multiNumberBean) {
                callback.onFail(multiNumberBean);
            }

            @Override
            public void onSuccess(MultiNumberBean multiNumberBean) {
                // Success here is judged by isSuccess, while achievements use isSucceed.
                if (multiNumberBean != null && multiNumberBean.isSuccess()) {
                    callback.onSuccess(multiNumberBean);
                } else {
                    onFail(multiNumberBean);
                }
            }
        });
    }

    @Override
    public void requestAccountSafe(final BaseDataV2Callback<AccountSafeEnterData> callback) {

        new GetRequest<AccountSafeEnterData>(ApiEndpoints.checkSecurityUrl, AccountSafeEnterData.class).setTag(this).execute(new BaseDataV2Callback<AccountSafeEnterData>() {
            @Override
            public void onFail(AccountSafeEnterData data) {

            }

            @Override
            public void onSuccess(AccountSafeEnterData accountSafeEnterData) {
                callback.onSuccess(accountSafeEnterData);
            }
        });
    }

    @Override
    public void release() {
        // Only the two stored requests can be cancelled. The counter, profile, security and
        // decoration requests are not tracked.
        if (achievementRequest != null) {
            achievementRequest.cancel();
        }

        if (bannerRequest != null) {
            bannerRequest.cancel();
        }
    }


    @Override
    public void requestDecoration(BaseDataCallback<DecorationAndPrivilegeBean> callback) {
        // Forwards the caller's callback directly. The request is not stored, so release does not
        // cancel it.
        new GetRequest<DecorationAndPrivilegeBean>(ApiEndpoints.userGraphUrl, DecorationAndPrivilegeBean.class).setTag(this)
                .execute(callback);
    }
}

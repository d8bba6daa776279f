/*
 * Requests playback authorization for a lesson, picking one of two URL templates depending on
 * whether a course id is given. Only the latest request is kept; a new call or release cancels it.
 * The result reaches onSuccess only when it is non-null and isSuccess is true; anything else,
 * including a cached result, goes to onFailure.
 */
package com.lorrorex.courser.mvp.impl;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.player.AuthUserData;
import com.lorrorex.courser.contract9.PlayerAuthContract;

import app.net.request.BaseRequest;

/**
 * <p><b>Project</b> courser
 * <p><b>Classname</b> LoginModel
 */
public class LoginModel implements PlayerAuthContract.PlayerAuthPresenter {
    private BaseRequest request;

    @Deprecated
    @Override
    public void requestPlayAuthLegacy(long lessonId, String authToken, String lessonToken, String merchant_no,
                                      int watch_num, String watch_webcast_id, int watch_from, String exp_group,
                                      final ResultCallback2<AuthUserData> callback) {
        // Arguments are passed on by position: lessonId as courseId, authToken as merchantNum,
        // exp_group as authToken, and lessonToken unchanged. merchant_no, watch_num,
        // watch_webcast_id and watch_from are not used.
        requestPlayAuth(lessonId,authToken,exp_group,lessonToken, callback);
    }

    @Override
    public void requestPlayAuth(long courseId, String merchantNum, String authToken, String lessonToken, final ResultCallback2<AuthUserData> callback) {
        if (null != request) {
            request.cancel();
        }

        //添加courseId
        String url = courseId > 0
                ? String.format(ApiEndpoints.lessonAuthGoodsUrl, courseId, merchantNum, authToken,lessonToken)
                : String.format(ApiEndpoints.lessonAuthUrl, merchantNum, authToken,lessonToken);
        request = new GetRequest<AuthUserData>(url, AuthUserData.class)
                .setTag(this)
                .execute(new BaseDataCallback<AuthUserData>() {
                    @Override
                    public void onCacheSuccess(AuthUserData authUserData) {
                        if (null != callback) {
                            callback.onFailure(authUserData);
                        }
                    }

                    @Override
                    public void onSuccess(AuthUserData authUserData) {
                        if (null != callback) {
                            // With a null callback the result is dropped; otherwise a null or
                            // unsuccessful body is reported as a failure.
                            if (null != authUserData && authUserData.isSuccess()) {
                                callback.onSuccess(authUserData);
                            } else {
                                callback.onFailure(authUserData);
                            }
                        }
                    }
                });
    }

    @Override
    public void release() {
        if (null != request) {
            request.cancel();
        }
    }

}

/*
 * Posts updated user settings and relays the response to a ResultCallback2, network results to
 * onSuccess and cache-path results to onFailure. The request is kept in a field so cancelRequest
 * can stop the most recent update.
 */
package com.lorrorex.courser.api;

import app.net.request.BaseRequest;
import com.google.gson.Gson;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.my.SettingUserInfo;
import com.lorrorex.courser.bean.user.UpdateUserDataBean;
import com.lorrorex.courser.contract6.UserInfoUpdateContract;

/**
 * 更新用户信息的数据Model类
 */

public class UserInfoUpdater implements UserInfoUpdateContract.Model {

    /**
     * Replaced on each updateUserInfo call, so cancelRequest affects only the latest update.
     */
    private BaseRequest request;

    @Override
    public void updateUserInfo(SettingUserInfo body, final ResultCallback2<UpdateUserDataBean> callback) {
        // The settings are serialized with Gson and used as the cache key, so equal settings map
        // to the same key.
        request = new PostJsonRequest<UpdateUserDataBean>(ApiEndpoints.setUserDataUrl, UpdateUserDataBean.class)
                .setTag(this)
                .setCacheKey(new Gson().toJson(body))
                .execute(new BaseDataCallback<UpdateUserDataBean>() {
                    @Override
                    public void onCacheSuccess(UpdateUserDataBean x) {
                        callback.onFailure(x);
                    }

                    @Override
                    public void onSuccess(UpdateUserDataBean x) {
                        callback.onSuccess(x);
                    }
                });
    }

    @Override
    public void cancelRequest() {
        // Does nothing if no update has been started.
        if(request!=null)request.cancel();
    }
}

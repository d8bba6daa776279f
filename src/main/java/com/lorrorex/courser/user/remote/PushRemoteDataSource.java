/*
 * Implements the push-settings data source with three requests: a GET of the push settings, a JSON
 * POST that saves the push registration id and on/off switch, and a GET that logs out. The first
 * two forward cached and fresh answers to a typed ResultCallback2 under the same names. Logout
 * uses the untyped PushResultCallback, where a fresh answer counts as success and a cached answer
 * as failure.
 */
package com.lorrorex.courser.user.remote;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.my.PusInfoData;
import com.lorrorex.courser.bean.my.SetPusInfoData;
import com.lorrorex.courser.bean.user.LogOutData;
import com.lorrorex.courser.register.contract.PushContract;

import org.json.JSONException;
import org.json.JSONObject;

public class PushRemoteDataSource implements PushContract.PushDataSource {

    @Override
    public void getPushInfo(final ResultCallback2<PusInfoData> callback) {
        // The settings URL takes no parameters, and the answer is typed as PusInfoData.
        new GetRequest<PusInfoData>(ApiEndpoints.settingInfoUrl, PusInfoData.class)
                .setTag(this)
                .execute(new BaseDataCallback<PusInfoData>() {
                    @Override
                    public void onCacheSuccess(PusInfoData response) {
                        // callback must not be null, because each answer is forwarded without a
                        // check.
                        callback.onCacheSuccess(response);
                    }

                    @Override
                    public void onSuccess(PusInfoData data) {
                        callback.onSuccess(data);
                    }
                });
    }

    @Override
    public void setPushInfo(String appId, String appUniqueId, String registrationId, boolean status, final ResultCallback2<SetPusInfoData> callback) {

        JSONObject json = new JSONObject();
        try {
            // The body is flat, with no envelope, timestamp or version: it holds only
            // jPushRegistrationId and isOpenPush, sent as a boolean.
            json.put("jPushRegistrationId",registrationId);
            json.put("isOpenPush",status);
            new PostJsonRequest<SetPusInfoData>(ApiEndpoints.savePushSwitchUrl, SetPusInfoData.class)
                    .setTag(this)
                    .setJsonParams(json)
                    .execute(new BaseDataCallback<SetPusInfoData>() {
                        @Override
                        public void onCacheSuccess(SetPusInfoData response) {
                            callback.onCacheSuccess(response);
                        }

                        @Override
                        public void onSuccess(SetPusInfoData data) {
                            callback.onSuccess(data);
                        }
                    });
        } catch (JSONException e) {
            // If a put throws, the post is skipped and the callback never hears back.
            e.printStackTrace();
        }
    }

    @Override
    public void logOut(final PushContract.PushResultCallback callback) {

        // The logout call sends no parameters, and its answer is typed as LogOutData.
        new GetRequest<LogOutData>(ApiEndpoints.loginOutUrl, LogOutData.class)
                .setTag(this)
                .execute(new BaseDataCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        callback.onSuccess(o);
                    }

                    @Override
                    public void onCacheSuccess(Object o) {
                        callback.onFailure(o);
                    }
                });
    }



}

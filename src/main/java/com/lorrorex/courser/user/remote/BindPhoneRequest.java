/*
 * Checks whether a phone number is already bound by posting a caller-built JSON body to the
 * bind-check endpoint. The reply is parsed as IsBindPhoneData and handed on to a RequestCallback.
 */
package com.lorrorex.courser.user.remote;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.user.IsBindPhoneData;
import com.lorrorex.courser.user.presenter.RequestCallback;

import org.json.JSONObject;

/***
 * 绑定手机号控制器
 */
public class BindPhoneRequest {

    /**
     * The endpoint is read from ApiEndpoints once, when the instance is created, so every call on
     * the same instance posts to that URL.
     */
    String url = ApiEndpoints.checkWxBindUrl;//校验手机号是否绑定

    /***
     * 校验手机号是否绑定
     * @param jsonObject
     * @param callback
     */
    public void checkBindPhone(JSONObject jsonObject, final RequestCallback callback) {

        PostJsonRequest<IsBindPhoneData> postRequest = new PostJsonRequest<IsBindPhoneData>(
                url, IsBindPhoneData.class);

        // The caller's JSON is sent unchanged and unencrypted, with no timestamp or wrapper added.
        // A failure reaches the caller through onError rather than onFail.
        postRequest.setTag(this).setJson(jsonObject).enqueue(new BaseDataCallback() {
            @Override
            public void onSuccess(Object data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFail(Object data) {
                callback.onError(data);
            }
        });
    }
}

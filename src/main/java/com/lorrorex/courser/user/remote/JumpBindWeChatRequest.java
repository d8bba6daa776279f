/*
 * Posts JSON built by the caller to jumpWeChatBindUrl and passes the result to a JumpBindCallback
 * in the same way as BindWeChatRequest. A fresh answer goes to onSuccess, and an answer through
 * onCacheSuccess goes to onError with that answer. A transport failure goes to onError with null.
 */
package com.lorrorex.courser.user.remote;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.base.viewmodel.BasePresenterImpl;
import com.lorrorex.courser.bean.user.JumpBindWeChatData;
import com.lorrorex.courser.user.presenter.JumpBindCallback;

import org.json.JSONObject;

/**
 * 跳过绑定微信
 */

public class JumpBindWeChatRequest extends BasePresenterImpl {

    /**
     * The URL is read from ApiEndpoints once for each instance.
     */
    String url = ApiEndpoints.jumpWeChatBindUrl;

    public void requestJumpBindWeChat(JSONObject params, JumpBindCallback callback) {
        new PostJsonRequest<JumpBindWeChatData>(url, JumpBindWeChatData.class)
                .setTag(this)
                .setJsonParams(params)
                .execute(new BaseDataCallback() {
                    // A failed transport (network or HTTP error) comes here, with no data.
                    @Override
                    public void onFailure() {
                        callback.onError(null);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // callback must not be null, because each outcome calls it without a
                        // check.
                        callback.onSuccess(o);
                    }

                    @Override
                    public void onCacheSuccess(Object o) {
                        callback.onError(o);
                    }
                });
    }
}

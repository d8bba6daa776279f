/*
 * Posts JSON built by the caller to the WeChat binding URL and maps the outcomes of
 * BaseDataCallback onto the caller's WeChatBindCallback. A fresh answer goes to onSuccess. An
 * answer delivered through onCacheSuccess goes to onError with that answer, and a transport
 * failure goes to onError with null.
 */
package com.lorrorex.courser.user.remote;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.base.viewmodel.BasePresenterImpl;
import com.lorrorex.courser.bean.user.BindWeChatData;
import com.lorrorex.courser.user.presenter.WeChatBindCallback;

import org.json.JSONObject;

public class BindWeChatRequest extends BasePresenterImpl {
    /**
     * The URL is read from ApiEndpoints when the instance is created; reassigning the field
     * changes the target of later calls.
     */
    String url = ApiEndpoints.bindWxUrl;

    public void requestBindWeChat(JSONObject params, WeChatBindCallback callback) {
        new PostJsonRequest<BindWeChatData>(url, BindWeChatData.class)
                .setTag(this)
                .setJsonParams(params)
                .execute(new BaseDataCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        // callback must not be null, because every outcome calls it without a
                        // check.
                        callback.onSuccess(o);
                    }

                    @Override
                    public void onCacheSuccess(Object o) {
                        callback.onError(o);
                    }

                    // A failed transport (network or HTTP error) comes here, with no data.
                    @Override
                    public void onFailure() {
                        callback.onError(null);
                    }
                });
    }

}

/*
 * Sends a template message for a given open id with a GET, keeping only one request in flight
 * because each send cancels the previous one first. A response counts as success only when it is
 * non-null and reports success. Otherwise, and on the cache path, the callback's onFailure is
 * called.
 */
package com.lorrorex.courser.api;

import app.net.request.BaseRequest;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.my.SendTemplateResponse;
import com.lorrorex.courser.contract6.TemplateContract;

/**
 * 发送模板消息
 */

public class TemplateSender implements TemplateContract.Model {

    private BaseRequest request;

    @Override
    public void sendTemplate(int templateId, String wechatOpenId, final ResultCallback2<SendTemplateResponse> callback) {
        // With a null open id nothing is sent and the callback is never called.
        if (wechatOpenId == null) return;
        // Cancelling before request is reassigned makes a second send stop the first.
        cancel();
        // The open id comes before the template id, matching the template's conversion order.
        String url = String.format(ApiEndpoints.senTemplateMessageUrl, wechatOpenId, templateId);
        request = new GetRequest<>(url, SendTemplateResponse.class).setTag(this).execute(new BaseDataCallback<SendTemplateResponse>(){
            @Override
            public void onCacheSuccess(SendTemplateResponse x) {
                if(callback != null)
                   callback.onFailure(x);
            }

            @Override
            public void onSuccess(SendTemplateResponse x) {
                // Failed responses are routed through this callback's own onCacheSuccess, so the
                // null check on callback applies to them.
                if(x == null || !x.isSuccess()){
                    onCacheSuccess(x);
                }else{
                    callback.onSuccess(x);
                }
            }
        });
    }

    @Override
    public void cancel() {
        if (request != null) {
            request.cancel();
        }
    }

}

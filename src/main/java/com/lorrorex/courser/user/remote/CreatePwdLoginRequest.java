/*
 * Enables password login by wrapping a new password in the standard request envelope (tsrp, rqbd,
 * rqds, rqed, ver). The envelope is passed through RSAUtils.getRSAJson and posted to the encrypted
 * create-password endpoint. The caller's BaseDataCallback receives the CreatePwdLoginData result
 * directly.
 */
package com.lorrorex.courser.user.remote;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.base.util.RSAUtils;
import com.lorrorex.courser.bean.user.CreatePwdLoginData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开启密码登录网络请求
 */
public class CreatePwdLoginRequest {

    public void createPwdLogin(String password, final BaseDataCallback baseDataCallback) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject rqbdJsonObject = new JSONObject();
            rqbdJsonObject.put("npwd", password);

            // tsrp is the current time in whole seconds, because integer division drops the
            // milliseconds; for example, 1234567 ms becomes 1234.
            jsonObject.put("tsrp", System.currentTimeMillis() / 1000);
            jsonObject.put("rqbd", rqbdJsonObject);

            jsonObject.put("rqds", "");
            jsonObject.put("rqed", "");
            jsonObject.put("ver", 1);

            PostJsonRequest<CreatePwdLoginData> postRequest = new PostJsonRequest<CreatePwdLoginData>(
                    ApiEndpoints.createPwdLoginEncryptUrl, CreatePwdLoginData.class);
            // Only the RSA-wrapped form of the envelope goes on the wire, and the plain jsonObject
            // is never sent. The caller's callback is enqueued as is, with no adapter.
            postRequest.setTag(this)
                    .setJson(RSAUtils.getRSAJson(jsonObject))
                    .enqueue(baseDataCallback);
        } catch (JSONException e) {
            // If building the JSON fails, nothing is posted and the callback is never invoked, so
            // the caller gets no signal at all.
            e.printStackTrace();
        }
    }

}

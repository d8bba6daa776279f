/*
 * Sends a password change. The old and new passwords go into rqbd as opwd and npwd, inside an
 * envelope with a seconds timestamp under tsrp and version 1. The whole envelope is passed through
 * RSAUtils.getRSAJson before it is posted to modifyPwdEncryptUrl.
 */
package com.lorrorex.courser.user.remote;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.base.util.RSAUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码
 */
public class ChangePasswordRequest {

    public void requestChangePassword(String oldPassword, String newPassword, BaseDataCallback callback) {
        JSONObject json = new JSONObject();
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("opwd", oldPassword);
            jsonBody.put("npwd", newPassword);
            json.put("tsrp", System.currentTimeMillis() / 1000);
            json.put("rqbd", jsonBody);
            json.put("rqds", "");
            json.put("rqed", "");
            json.put("ver", 1);

            new PostJsonRequest<String>(ApiEndpoints.modifyPwdEncryptUrl, String.class)
                    .setTag(this)
                    .setJsonParams(RSAUtils.getRSAJson(json))
                    .execute(callback);
        } catch (JSONException e) {
            // The post sits inside the try, so if building the JSON throws, nothing is sent and
            // the callback is never called.
            e.printStackTrace();
        }
    }
}

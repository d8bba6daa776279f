/*
 * Checks the SMS code in the forgotten-password flow. The SMS token and the entered code go into
 * rqbd, inside an envelope with a seconds timestamp under tsrp and version 1. The envelope is
 * posted as it is to forgetPwdVerifyMobileCodeUrl, and the answer is typed as
 * ForgetPwdVerifyMobileCodeData.
 */
package com.lorrorex.courser.user.remote;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.user.ForgetPwdVerifyMobileCodeData;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyMobileCodeRequest {

    public void verifyMobileCode(String smsToken, String code, BaseDataCallback callback) {
        JSONObject json = new JSONObject();
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("smsToken", smsToken);
            jsonBody.put("code", code);
            json.put("tsrp", System.currentTimeMillis() / 1000);
            json.put("rqbd", jsonBody);
            json.put("rqds", "");
            json.put("rqed", "");
            json.put("ver", 1);

            new PostJsonRequest<ForgetPwdVerifyMobileCodeData>(ApiEndpoints.forgetPwdVerifyMobileCodeUrl, ForgetPwdVerifyMobileCodeData.class)
                    .setTag(this)
                    .setJsonParams(json)
                    .execute(callback);
        } catch (JSONException e) {
            // The post is inside the try, so a JSON failure means no request is sent and the
            // callback is never called.
            e.printStackTrace();
        }
    }
}

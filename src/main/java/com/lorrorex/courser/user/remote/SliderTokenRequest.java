/*
 * Checks whether a slider-verification token is still valid. The cstk goes in the standard
 * envelope and is posted to the same endpoint as SliderRequest2.loadSliderSettings. The caller's
 * typed callback receives the SliderEndData reply directly.
 */
package com.lorrorex.courser.user.remote;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.user.SliderEndData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 判断滑动验证码token是否过期
 */
public class SliderTokenRequest {
    /**
     * 滑动验证码token检测是否过期
     *
     * @param cstk
     * @param callback
     */
    public void checkSliderToken(String cstk, final BaseDataCallback<SliderEndData> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            //验证码
            JSONObject rqbdJsonObject = new JSONObject();
            // The value is put as given, with no substitution of "" for a null or empty token,
            // unlike SliderRequest2.
            rqbdJsonObject.put("cstk", cstk);
            jsonObject.put("tsrp", System.currentTimeMillis() / 1000);
            jsonObject.put("rqbd", rqbdJsonObject);
            jsonObject.put("rqds", "");
            jsonObject.put("rqed", "");
            jsonObject.put("ver", 1);

            PostJsonRequest<SliderEndData> postRequest = new PostJsonRequest<SliderEndData>(
                    ApiEndpoints.resendMobileCodeUrl, SliderEndData.class);
            // The caller's callback is enqueued directly, so no toast is shown here, unlike
            // loadSliderSettings.
            postRequest.setTag(this).setJson(jsonObject).enqueue(callback);
        } catch (JSONException e) {
            // After a JSONException nothing is posted and the callback is never called.
            e.printStackTrace();
        }
    }
}

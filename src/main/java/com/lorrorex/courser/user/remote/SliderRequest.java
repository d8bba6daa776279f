/*
 * Posts a device-id request to sendVerificationCodeUrl and keeps the request in flight so it can
 * be cancelled. buildSliderJson makes an envelope whose rqds is an MD5 over the timestamp, device
 * id and a fixed salt, and loadSlider passes that JSON text to setCacheKey.
 */
package com.lorrorex.courser.user.remote;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.base.util.MD5Utils;
import com.lorrorex.courser.bean.user.SliderEndData;

import org.json.JSONException;
import org.json.JSONObject;

public class SliderRequest {

    /**
     * Holds only the latest request: a second loadSlider replaces it, so cancel reaches only the
     * newest one.
     */
    private PostJsonRequest<SliderEndData> request;

    public void loadSlider(String deviceId, BaseDataCallback<SliderEndData> callback) {
        request = new PostJsonRequest<>(ApiEndpoints.sendVerificationCodeUrl, SliderEndData.class);
        request.setTag(this)
                .setCacheKey(buildSliderJson(deviceId))
                .execute(callback);
    }

    public void cancel() {
        if (request != null) {
            request.cancel();
            request = null;
        }
    }

    private String buildSliderJson(String deviceId) {
        JSONObject json = new JSONObject();
        try {
            json.put("rqbd", deviceId);
            long timestamp = System.currentTimeMillis() / 1000;
            // The digest input is the seconds timestamp, then the device id, then the salt; for
            // example, 1234 and dev give 1234dev followed by the salt. tsrq carries the same
            // timestamp.
            String digest = timestamp + deviceId + "YOUR_DIGEST_SALT";
            String md5 = MD5Utils.string2MD5(digest);
            json.put("rqds", md5);
            json.put("rqed", "");
            json.put("tsrq", timestamp);
            json.put("ver", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}

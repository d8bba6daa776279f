/*
 * Posts a heartbeat envelope with an empty body to checkLoginPwdUrl and ignores the answer. Both
 * callback methods are empty, so the caller learns nothing about success or failure.
 */
package com.lorrorex.courser.user.remote;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.PostJsonRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 心跳请求
 */
public class HeartbeatRequest {

    public void sendHeartbeat() {
        JSONObject json = new JSONObject();
        try {
            JSONObject jsonObject = new JSONObject();
            // tsrq holds the current time in whole seconds, while rqbd, rqds and rqed are sent as
            // empty strings.
            json.put("tsrq", System.currentTimeMillis() / 1000);
            json.put("rqbd", "");
            json.put("rqds", "");
            json.put("rqed", "");
            json.put("ver", 1);

            new PostJsonRequest<String>(ApiEndpoints.checkLoginPwdUrl, String.class)
                    .setTag(this)
                    .setJsonParams(json)
                    .execute(new BaseDataCallback() {
                        @Override
                        public void onSuccess(Object o) {
                        }

                        @Override
                        public void onCacheSuccess(Object o) {
                        }
                    });
        } catch (JSONException e) {
            // If building the JSON fails, the heartbeat is not sent.
            e.printStackTrace();
        }

    }
}

/*
 * Sends a named user event to the server as a GET request, and only when the session reports a
 * logged-in user. The event name and the user's leid travel as request headers. Both callback
 * methods are empty, so the caller learns nothing of success or failure.
 */
package com.lorrorex.courser.data.remote;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.user.Session;
import com.lorrorex.courser.bean.EmptyBean;

import java.util.HashMap;
import java.util.Map;

public class EventReporter {
    public void reportEvent(String eventName) {
        if(Session.initInstance().isLogin()) {
            Map<String, String> requestParams = new HashMap<>();
            requestParams.put("event", eventName);
            // This runs only after the isLogin check, so leid is read from the session only for a
            // logged-in user.
            requestParams.put("leId", Session.initInstance().getUserInfo().leid);
            new GetRequest<>(ApiEndpoints.saveUserEventUrl, EmptyBean.class).
                    setTag(this).
                    addHeaders(requestParams).
                    execute(new BaseDataV2Callback<EmptyBean>() {
                        @Override
                        public void onSuccess(EmptyBean bean) {
                        }

                        @Override
                        public void onFailure(EmptyBean bean) {
                        }
                    });
        }
    }
}

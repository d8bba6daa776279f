/*
 * Sends a single string to the cartpay check endpoint in a JSON body and passes both the cached
 * and the network CommonBean to the caller's ResultCallback2 unchanged.
 */
package com.lorrorex.courser.model;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.courser.bean.CommonBean;
import com.lorrorex.courser.contract7.CommonContract;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonModelImpl implements CommonContract.CommonModel {

    @Override
    public void loadCommon(String pwd,final ResultCallback2<CommonBean> callback) {
        JSONObject params = new JSONObject();
        try {
            // The argument is sent as given under rqbd; if building the body throws JSONException,
            // the stack trace is printed, no request goes out and the callback never fires.
            params.put("rqbd", pwd);
            new PostJsonRequest<CommonBean>(commonUrl(),CommonBean.class)
                    .setTag(this)
                    .setJsonParams(params)
                    .execute(new BaseDataCallback<CommonBean>() {
                        @Override
                        public void onCacheSuccess(CommonBean orderCreateData) {
                            callback.onCacheSuccess(orderCreateData);
                        }

                        @Override
                        public void onSuccess(CommonBean orderCreateData) {
                            callback.onSuccess(orderCreateData);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public String commonUrl() {
        // Formatting with no arguments returns the endpoint text itself, provided it holds no
        // format specifiers.
        return String.format(ApiEndpoints.cartpayCheckUrl);
    }
}

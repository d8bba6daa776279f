/*
 * Publishes an order review. createOrder puts the content, level and order id into the body of the
 * timestamped JSON envelope and posts it to the review endpoint. The caller's BaseDataCallback
 * goes straight to the request, so this class adds no handling of success or cache delivery.
 */
package com.lorrorex.courser.api;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.my.OrderEvaluatePublishData;
import com.lorrorex.courser.contract6.PayContract;

import org.json.JSONException;
import org.json.JSONObject;

public class EvaluateApi implements PayContract.Model {

    public String getEvaluateUrl() {
        return ApiEndpoints.reviewUrl;
    }

    @Override
    public void createOrder(String content, int level, long orderId, BaseDataCallback callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("tsrq", System.currentTimeMillis() / 1000);
            JSONObject bodyObject = new JSONObject();
            bodyObject.put("con", content);
            bodyObject.put("lev", level);
            bodyObject.put("oid", orderId);
            object.put("rqbd", bodyObject);
            object.put("rqds", "aaa");
            object.put("rqed", "aaa");
            object.put("ver", 1);
            // The response is parsed as OrderEvaluatePublishData. If building the JSON fails, the
            // exception is only printed and no request is sent.
            new PostJsonRequest<>(
                    ApiEndpoints.reviewUrl,
                    OrderEvaluatePublishData.class)
                    .setTag(this)
                    .setJsonParams(object)
                    .execute(callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

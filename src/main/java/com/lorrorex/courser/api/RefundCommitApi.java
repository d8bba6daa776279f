/*
 * Submits a refund request. commitRefund puts crt, oid and the reason into the body of the
 * timestamped envelope and posts it to the refund-apply endpoint. The callback is a raw
 * BaseDataCallback, so the response arrives as an Object and is cast before it reaches onSuccess.
 * A cached result is dropped, and the caller's onFail receives null.
 */
package com.lorrorex.courser.api;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.my.refund.RefundCommitData;
import com.lorrorex.courser.contract6.RefundContract;

import org.json.JSONException;
import org.json.JSONObject;

public class RefundCommitApi implements RefundContract.RefundModel {
    @Override
    public void commitRefund(long crtValue, long oidValue, String refundReason, final ResultCallback2<RefundCommitData> callback) {
        JSONObject object = new JSONObject();
        try {
            object.put("tsrq", System.currentTimeMillis() / 1000);
            JSONObject bodyObject = new JSONObject();
            bodyObject.put("crt", crtValue);
            bodyObject.put("oid", oidValue);
            bodyObject.put("rea", refundReason);
            object.put("rqbd", bodyObject);
            object.put("rqds", "aaa");
            object.put("rqed", "aaa");
            object.put("ver", 1);
            new PostJsonRequest<>(
                    getRefundCommitUrl(),
                    RefundCommitData.class)
                    .setTag(this)
                    .setJsonParams(object)
                    .execute(new BaseDataCallback() {
                        @Override
                        public void onSuccess(Object response) {
                            // The cast holds because the request was created with
                            // RefundCommitData.class as its response type.
                            callback.onSuccess((RefundCommitData) response);
                        }

                        @Override
                        public void onCacheSuccess(Object response) {
                            // Callers must expect a null argument here, because the cached object
                            // itself is not passed on.
                            callback.onFail(null);
                        }
                    });
        } catch (JSONException e) {
            // A JSON build failure is only printed; no request is sent and no callback method
            // runs.
            e.printStackTrace();
        }
    }

    public String getRefundCommitUrl() {
        return ApiEndpoints.cartRefundApplyUrl;
    }
}

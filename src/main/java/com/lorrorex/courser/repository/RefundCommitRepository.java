/*
 * Implements RefundCommitModel by wrapping the refund fields in a JSON envelope and posting it to
 * ApiEndpoints.refundCommitUrl, then forwarding the response to the caller's ResultCallback2.
 */
package com.lorrorex.courser.repository;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.my.refund.RefundCommitData;
import com.lorrorex.courser.contract.RefundCommitContract;

import org.json.JSONException;
import org.json.JSONObject;

public class RefundCommitRepository implements RefundCommitContract.RefundCommitModel {
    @Override
    public void commitRefund(int count, long cartId, long orderId, long productId, String reason, ResultCallback2<RefundCommitData> subscriber) {
        JSONObject data = new JSONObject();
        // data is the outer envelope and params the inner body nested under rqbd; unlike
        // loadBalanceToken in CartPayRepository, the envelope is sent as built, without RSAUtils.
        JSONObject params = new JSONObject();
        try {
            // tsrq holds whole seconds, since dividing the millisecond clock by 1000 drops the
            // remainder.
            data.put("tsrq", System.currentTimeMillis()/1000);

            params.put("cou",count);
            params.put("crt",cartId);
            params.put("oid",orderId);
            params.put("pid",productId);
            params.put("rea",reason);
            data.put("rqbd",params);
            data.put("rqds", "aaa");
            data.put("rqed", "aaa");
            data.put("ver", 1);
            new PostJsonRequest<RefundCommitData>(refundCommitUrl(), RefundCommitData.class)
                    .setTag(this)
                    .setJsonParams(data)
                    .execute(new BaseDataCallback<RefundCommitData>() {
                        @Override
                        public void onCacheSuccess(RefundCommitData result) {
                            subscriber.onCacheSuccess(null);
                        }

                        @Override
                        public void onSuccess(RefundCommitData result) {
                            subscriber.onSuccess(result);
                        }
                    });
        } catch (JSONException e) {
            // Any JSONException is only printed; the request is not sent and the subscriber is
            // never called.
            e.printStackTrace();
        }

    }

    public String refundCommitUrl(){
        return ApiEndpoints.refundCommitUrl;
    }
}

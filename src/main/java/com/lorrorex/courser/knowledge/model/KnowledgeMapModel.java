/*
 * Fetches knowledge map data with one JSON POST and reports the outcome to a ResultCallback2. The
 * in-flight request is kept in mapCall so a new load or cancel can stop it. loadMap cancels any
 * earlier call before building the next, so at most one map request is tracked at a time.
 */
package com.lorrorex.courser.knowledge.model;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.knowledge.KnowledgeMapData;
import com.lorrorex.courser.knowledge.contract.KnowledgeMapContract;

import app.net.request.BaseRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class KnowledgeMapModel implements KnowledgeMapContract.Model {
    private BaseRequest<KnowledgeMapData> mapCall;

    @Override
    public void loadMap(long classId, long goodsId, boolean enableAuthorized, final ResultCallback2<KnowledgeMapData> callback) {
        if (mapCall != null) mapCall.cancel();
        JSONObject json = new JSONObject();
        try {
            // A classId of 0 is left out of the body entirely. For example, loadMap(0, 12, true)
            // sends only goodsId 12 and enableAuthorized true.
            if (classId != 0) {
                json.put("classId", classId);
            }
            json.put("goodsId", goodsId);
            json.put("enableAuthorized", enableAuthorized);
            mapCall = new PostJsonRequest<>(ApiEndpoints.knowledgeStarUrl, KnowledgeMapData.class)
                    .setTag(this)
                    .upJsonObject(json)
                    .execute(new BaseDataV2Callback<KnowledgeMapData>() {
                        // A cached response is handed to onFail, so the caller handles it the same
                        // way as an unsuccessful reply.
                        @Override
                        public void onCacheSuccess(KnowledgeMapData data) {
                            callback.onFail(data);
                        }

                        @Override
                        public void onSuccess(KnowledgeMapData data) {
                            // Success needs a non-null body whose isSucceed is true. Otherwise
                            // onFail receives the data, which may be null.
                            if (data != null && data.isSucceed()) {
                                callback.onSuccess(data);
                            } else {
                                callback.onFail(data);
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancel() {
        if (mapCall != null) {
            mapCall.cancel();
        }
    }
}

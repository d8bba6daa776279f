/*
 * Posts analytics event JSON to ApiEndpoints.reportDataUrl and reports the result through an
 * optional TrackCallback; track is the same call with no callback. Null params fail at once with
 * -500 and send no request. Only a non-null response whose isSucceed is true reaches onSuccess.
 * Any other response goes through onCacheSuccess and is reported as an error carrying the server's
 * code and message.
 */
package com.lorrorex.courser.statistical.track;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.statistical.entity.TrackResponse;

import org.json.JSONObject;

/**
 * TrackService接口实现
 *
 */

public class TrackServiceImpl implements TrackService {

    @Override
    public void track(JSONObject params) {
        trackWithCallback(params, null);
    }

    @Override
    public void trackWithCallback(final JSONObject params,final TrackCallback<TrackResponse> callback) {
        // The callback may be null on every path, so each one checks it before calling.
        if (params == null) {
            if (callback != null) {
                callback.onError(-500, "事件不能为空");
            }
            return;
        }

        PostJsonRequest<TrackResponse> request = new PostJsonRequest<>(ApiEndpoints.reportDataUrl,TrackResponse.class);
        // The request is tagged with this service instance.
        request.setTag(this)
                .setJsonParams(params)
                .execute(new BaseDataV2Callback<TrackResponse>() {

                @Override
                public void onCacheSuccess(TrackResponse resp) {
                    if (callback != null) {
                        if (resp == null) {
                            callback.onError(-500, "接口返回数据为 null");
                        } else {
                            callback.onError(resp.getCode(), resp.getMessage());
                        }
                    }
                }

                @Override
                public void onSuccess(TrackResponse resp) {
                    if (resp == null || !resp.isSucceed()) {
                        onCacheSuccess(resp);
                    } else {
                        if (callback != null) {
                            callback.onSuccess(resp);
                        }
                    }
                }
        });
    }
}

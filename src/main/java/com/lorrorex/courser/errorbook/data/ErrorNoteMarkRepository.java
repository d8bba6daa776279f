/*
 * Sends the request that marks knowledge points on an error note detail as a JSON POST.
 * submitMarkPoints cancels any earlier request, builds the body, keeps the new request and relays
 * each outcome to the caller's callback. release cancels whatever request is still held.
 */
package com.lorrorex.courser.errorbook.data;

import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.courser.bean.errorbook.ErrorNoteMarkPointResponse;
import com.lorrorex.courser.errorbook.contract.ErrorNoteMarkContract;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.net.request.BaseRequest;

/**
 * 错题详情标记知识点的请求
 */
public class ErrorNoteMarkRepository implements ErrorNoteMarkContract.MarkModel {

    /**
     * Last request sent; replaced by each submit and cancelled by release or by the next submit.
     */
    private BaseRequest request;

    @Override
    public void submitMarkPoints(String updateTag, List<String> pointIds, final BaseDataCallback<ErrorNoteMarkPointResponse> callback) {
        if (request != null) {
            request.cancel();
        }

        // For pointIds p1 and p2 the body is {"action": updateTag, "topicIds": ["p1", "p2"]}; the
        // point ids go under the key topicIds.
        JSONObject params = new JSONObject();
        try {
            params.put("action", updateTag);
            params.put("topicIds", new JSONArray(pointIds));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        request = new PostJsonRequest<ErrorNoteMarkPointResponse>(ApiEndpoints.markPointUrl, ErrorNoteMarkPointResponse.class)
                .setJsonParams(params)
                .setTag(this).execute(new BaseDataCallback<ErrorNoteMarkPointResponse>() {
                    @Override
                    public void onCacheSuccess(ErrorNoteMarkPointResponse errorNoteMarkPointResponse) {
                        // Cached data is passed straight on, without the success check that
                        // network replies get.
                        callback.onCacheSuccess(errorNoteMarkPointResponse);
                    }

                    @Override
                    public void onSuccess(ErrorNoteMarkPointResponse errorNoteMarkPointResponse) {
                        // Only a non-null response that reports success reaches onSuccess; any
                        // other response reaches the caller's failure callback.
                        if (errorNoteMarkPointResponse != null && errorNoteMarkPointResponse.isSuccess()) {
                            callback.onSuccess(errorNoteMarkPointResponse);
                        } else {
                            callback.onFailure(errorNoteMarkPointResponse);
                        }
                    }

                    @Override
                    public void onFailure() {
                        // A transport failure has no reply body, so the caller's onFailure
                        // receives null.
                        callback.onFailure(null);
                    }
                });

    }

    @Override
    public void release() {
        if (request != null) {
            request.cancel();
        }
    }
}

/*
 * Loads a knowledge page list by JSON POST and keeps two independent request slots: pageCall for
 * the first load and morePageCall for further pages. Each load cancels only the earlier request in
 * its own slot, so a fresh first-page load does not stop a running load-more, and the reverse also
 * holds. cancel stops both slots. Both methods send the same four fields to the same endpoint and
 * route replies the same way; they differ only in which slot holds the call.
 */
package com.lorrorex.courser.knowledge.model;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.knowledge.KnowledgePageListData;
import com.lorrorex.courser.knowledge.contract.KnowledgePageContract;

import app.net.request.BaseRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class KnowledgePageModel implements KnowledgePageContract.Model {
    private BaseRequest<KnowledgePageListData> pageCall;
    private BaseRequest<KnowledgePageListData> morePageCall;

    @Override
    public void loadPages(int page, int size, String stage, String subject, final ResultCallback2<KnowledgePageListData> callback) {
        // Cancels the earlier first-page request before issuing a new one, so only the newest
        // first-page call is tracked.
        if (pageCall != null) pageCall.cancel();
        JSONObject json = new JSONObject();
        try {
            json.put("page", page);
            json.put("size", size);
            // stage and subject are put exactly as given. In org.json, putting a null value
            // removes the key, so a null subject leaves that field out of the body.
            json.put("stage", stage);
            json.put("subject", subject);
            pageCall = new PostJsonRequest<>(ApiEndpoints.starGoodsPageListUrl, KnowledgePageListData.class)
                    .setTag(this)
                    .upJsonObject(json)
                    .execute(new BaseDataV2Callback<KnowledgePageListData>() {
                        // A cached list is passed to onFail, so callers see it only on the error
                        // path.
                        @Override
                        public void onCacheSuccess(KnowledgePageListData data) {
                            callback.onFail(data);
                        }

                        @Override
                        public void onSuccess(KnowledgePageListData data) {
                            // onSuccess fires only for a non-null reply with isSucceed true. A
                            // parsed reply whose succeed flag is false still lands in onFail
                            // together with its data.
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
    public void loadMorePages(int page, int size, String stage, String subject, final ResultCallback2<KnowledgePageListData> callback) {
        // Uses its own slot, separate from pageCall, so loading more does not cancel a first-page
        // load that is still running.
        if (morePageCall != null) morePageCall.cancel();
        JSONObject json = new JSONObject();
        try {
            json.put("page", page);
            json.put("size", size);
            json.put("stage", stage);
            json.put("subject", subject);
            morePageCall = new PostJsonRequest<>(ApiEndpoints.starGoodsPageListUrl, KnowledgePageListData.class)
                    .setTag(this)
                    .upJsonObject(json)
                    .execute(new BaseDataV2Callback<KnowledgePageListData>() {
                        @Override
                        public void onCacheSuccess(KnowledgePageListData data) {
                            callback.onFail(data);
                        }

                        @Override
                        public void onSuccess(KnowledgePageListData data) {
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
        if (pageCall != null) {
            pageCall.cancel();
        }
        if (morePageCall != null) {
            morePageCall.cancel();
        }
    }
}

/*
 * Comment model backed by HTTP. loadComments fetches one comment record with a GET whose URL is
 * built from the id. submitComment posts a JSON envelope holding the review text and the id. Both
 * tag their request with this instance and pass the cache and network results unchanged to the
 * caller's ResultCallback2; no failure callback is passed on.
 */
package com.lorrorex.courser.studycenter.data;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.CommonBean;
import com.lorrorex.courser.bean.studycenter.CommentData;
import com.lorrorex.courser.contract2.CommentContract.CommentModel;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentApi implements CommentModel {
    @Override
    public void loadComments(String commentId, final ResultCallback2<CommentData> callback) {

        new GetRequest<CommentData>(buildCommentUrl(commentId), CommentData.class)
                .setTag(this)
                .execute(new BaseDataCallback<CommentData>() {
                    @Override
                    public void onCacheSuccess(CommentData data) {
                        callback.onCacheSuccess(data);
                    }

                    @Override
                    public void onSuccess(CommentData data) {
                        callback.onSuccess(data);
                    }
                });
    }

    /**
     * Puts commentId into the commentDetailUrl format pattern. If the pattern expects more
     * arguments than this one, String.format throws.
     */
    public String buildCommentUrl(String commentId) {
        return String.format(ApiEndpoints.commentDetailUrl, commentId);
    }

    public String getSubmitUrl() {
        return ApiEndpoints.teacherReviewAltUrl;
    }

    @Override
    public void submitComment(String content, String id, final ResultCallback2<CommonBean> callback) {
        JSONObject jsonObject = new JSONObject();

        try {
            // Seconds, not milliseconds: integer division drops the last three digits, so 12345 ms
            // becomes 12.
            jsonObject.put("tsrq", System.currentTimeMillis() / 1000);


            // Nested body object that carries the review text and the target id; it is stored in
            // the outer envelope under its own key.
            JSONObject requestBody = new JSONObject();
            requestBody.put("rvct", content);
            requestBody.put("cid", id);

            jsonObject.put("rqbd", requestBody);

            jsonObject.put("rqds", "aaa");

            jsonObject.put("rqed", "aaa");

            // add version
            jsonObject.put("ver", 1);

            new PostJsonRequest<CommonBean>(getSubmitUrl(), CommonBean.class)
                    .setTag(this)
                    .setJsonParams(jsonObject)
                    .execute(new BaseDataCallback<CommonBean>() {
                        @Override
                        public void onCacheSuccess(CommonBean data) {
                            callback.onCacheSuccess(data);
                        }

                        @Override
                        public void onSuccess(CommonBean data) {
                            callback.onSuccess(data);
                        }
                    });
        } catch (JSONException e) {
            // If any put fails, the request is never built, so neither callback method runs and
            // the caller gets no reply.
            e.printStackTrace();
        }
    }
}

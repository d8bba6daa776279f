/*
 * Handles comments over the network. loadComment sends a GET to the find-comment endpoint with the
 * cid filled in. submitComment posts a timestamped JSON envelope holding the text and the teacher
 * id. Both methods tag the request with this instance. Both pass a network response to the
 * caller's onSuccess and a cached response to its onFail.
 */
package com.lorrorex.courser.api;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.CommonBean;
import com.lorrorex.courser.bean.my.FindCommentData;
import com.lorrorex.courser.contract6.CommentContract;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentApi implements CommentContract.CommentModel {
    @Override
    public void loadComment(String cid, final ResultCallback2<FindCommentData> callback) {
        // The cid is the only input that changes this request; getFindCommentUrl puts it into the
        // endpoint pattern.
        GetRequest<FindCommentData> commentRequest = new GetRequest<>(
                getFindCommentUrl(cid),
                FindCommentData.class);
        commentRequest.setTag(this).execute(new BaseDataCallback<FindCommentData>() {
            @Override
            public void onSuccess(FindCommentData response) {
                callback.onSuccess(response);
            }

            // A cached response is still handed to the caller, but through onFail, so the caller
            // gets it on its failure path.
            @Override
            public void onCacheSuccess(FindCommentData response) {
                callback.onFail(response);
            }
        });
    }

    public String getFindCommentUrl(String cid) {
        return String.format(ApiEndpoints.findCommentUrl, cid);
    }

    public String getCommentSubmitUrl() {
        return ApiEndpoints.teacherReviewUrl;
    }

    @Override
    public void submitComment(String content, String teacherId, final ResultCallback2<CommonBean> callback) {
        JSONObject object = new JSONObject();
        try {
            // The envelope time is in whole seconds, so the milliseconds are divided by 1000 and
            // truncated, e.g. 12,345 ms becomes 12.
            object.put("tsrq", System.currentTimeMillis() / 1000);
            JSONObject bodyObject = new JSONObject();
            bodyObject.put("rvct", content);
            // The teacher id travels under the cid key of the body, next to the comment text under
            // rvct.
            bodyObject.put("cid", teacherId);
            object.put("rqbd", bodyObject);
            object.put("rqds", "aaa");
            object.put("rqed", "aaa");
            object.put("ver", 1);
            new PostJsonRequest<>(
                    getCommentSubmitUrl(),
                    CommonBean.class)
                    .setTag(this)
                    .setJsonParams(object)
                    .execute(new BaseDataCallback<CommonBean>() {
                        @Override
                        public void onSuccess(CommonBean response) {
                            callback.onSuccess(response);
                        }

                        @Override
                        public void onCacheSuccess(CommonBean response) {
                            callback.onFail(response);
                        }
                    });
        } catch (JSONException e) {
            // The failure is only printed; the request is built after every put, so a failing put
            // means nothing is sent and neither callback method is called.
            e.printStackTrace();
        }
    }
}

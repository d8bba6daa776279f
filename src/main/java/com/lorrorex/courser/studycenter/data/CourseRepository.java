/*
 * Serves a single-course screen: loading the lesson detail, reading and submitting short comments,
 * and posting a rated live-lesson review. Only loadCourseSingle keeps its request in the request
 * field, so it is the only call that replaces a prior in-flight request and the only one release()
 * can cancel; the other calls are tagged with this instance but not stored. Detail results go
 * through a success check that downgrades failed or empty replies to onCacheSuccess, while the
 * comment and review calls pass every result through unchanged. Callbacks are used without null
 * checks, so callers must pass non-null ones.
 */
package com.lorrorex.courser.studycenter.data;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.bean.BaseDataV2;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.studycenter.CourseSingleDetailResponse;
import com.lorrorex.courser.bean.studycenter.LiveCommentResponse;
import com.lorrorex.courser.bean.studycenter.MinCommentBean;
import com.lorrorex.courser.contract2.CourseSingleContract;

import java.util.List;

import app.net.request.BaseRequest;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseRepository implements CourseSingleContract.CourseSingleModel {
    /**
     * Tag string used for loadCourseSingle requests; the other methods tag with the instance
     * instead.
     */
    private static final String tag = "com.lorrorex.courser.g0.c.h";

    /**
     * Request from the latest loadCourseSingle, set to null again by release().
     */
    private BaseRequest request;

    /**
     * 获取评论url
     */
    private String courseUrl(long courseId) {
        return String.format(ApiEndpoints.minCommentUrl, courseId);
    }


    @Override
    public void submitComment(String text, long courseId, ResultCallback2<BaseDataV2> callback)
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            // The body carries only a type of "extra" and the course id as a decimal string; for
            // example, courseId 7 sends extra "7".
            jsonObject.put("type", "extra");
            jsonObject.put("extra", Long.toString(courseId));

            new PostJsonRequest<BaseDataV2>(ApiEndpoints.watchUserActionUrl, BaseDataV2.class)
                    .setTag(this)
                    .setJsonParams(jsonObject)
                    .execute(new BaseDataCallback<BaseDataV2>()
                    {
                        @Override
                        public void onCacheSuccess(BaseDataV2 data) {
                            callback.onCacheSuccess(data);
                        }

                        @Override
                        public void onSuccess(BaseDataV2 data) {
                            callback.onSuccess(data);
                        }
                    });
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void loadComment(long courseId, final ResultCallback2<MinCommentBean> callback) {
        // courseUrl formats minCommentUrl with the course id, and both results are forwarded as
        // received.
        new GetRequest<>(courseUrl(courseId), MinCommentBean.class).setTag(this).execute(new BaseDataCallback<MinCommentBean>() {
            @Override
            public void onCacheSuccess(MinCommentBean data) {
                callback.onCacheSuccess(data);
            }

            @Override
            public void onSuccess(MinCommentBean data) {
                callback.onSuccess(data);
            }
        });
    }

    @Override
    public void loadCourseSingle(long courseId, long commodityId, long classId, final ResultCallback2<CourseSingleDetailResponse> callback) {
        if (request != null) {
            request.cancel();
        }
        String url;
        // A positive classId selects the class endpoint with three placeholders (commodity,
        // course, class), while zero or a negative value uses the two-placeholder lesson endpoint;
        // for example, classId 0 with commodityId 5 and courseId 9 formats lessonUrl with 5 and 9.
        if(classId > 0){
            url = String.format(ApiEndpoints.lessonClassUrl, commodityId,courseId,classId);
        }else{
            url = String.format(ApiEndpoints.lessonUrl, commodityId,courseId);
        }
        request = new GetRequest<>(url, CourseSingleDetailResponse.class)
                .setTag(tag)
                .execute(new BaseDataCallback<CourseSingleDetailResponse>() {
                    @Override
                    public void onCacheSuccess(CourseSingleDetailResponse data) {
                        callback.onCacheSuccess(data);
                    }

                    @Override
                    public void onSuccess(CourseSingleDetailResponse data) {
                        // A null reply, an unsuccessful one or one without rpbd reaches the caller
                        // through onCacheSuccess instead of onSuccess.
                        if (data != null && data.isSuccess() && data.getRpbd() != null) {
                            callback.onSuccess(data);
                        } else {
                            callback.onCacheSuccess(data);
                        }
                    }
                });
    }

    @Override
    public void release() {
        if (request != null) {
            request.cancel();
            request = null;
        }
    }

    @Override
    public void loadLiveComments(boolean isAnonymous, String content, long courseId, int score, List<String> comment, ResultCallback2<LiveCommentResponse> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject jsonObjectRequest = new JSONObject();
            // The review fields nest under rqbd: ano holds the anonymity flag, con the text, csid
            // the course, lev the score and tag the chosen comment labels.
            jsonObjectRequest.put("ano", isAnonymous);
            jsonObjectRequest.put("con", content);
            jsonObjectRequest.put("csid", courseId);
            jsonObjectRequest.put("lev", score);

            JSONArray array = new JSONArray();
            // comment must be non-null; an empty list sends an empty tag array.
            for (String item : comment) {
                array.put(item);
            }
            jsonObjectRequest.put("tag", array);

            // The envelope stamps the current time in whole seconds, so 1,700,000,000,500 ms
            // becomes 1,700,000,000.
            jsonObject.put("tsrp", System.currentTimeMillis() / 1000);
            jsonObject.put("rqbd", jsonObjectRequest);
            jsonObject.put("rqds", "");
            jsonObject.put("rqed", "");
            jsonObject.put("ver", 1);

            new PostJsonRequest<>(ApiEndpoints.vcommentReviewAltUrl, LiveCommentResponse.class)
                    .setTag(this)
                    .setJsonParams(jsonObject)
                    .execute(new BaseDataCallback<LiveCommentResponse>() {
                        @Override
                        public void onCacheSuccess(LiveCommentResponse data) {
                            callback.onCacheSuccess(data);
                        }

                        @Override
                        public void onSuccess(LiveCommentResponse data) {
                            callback.onSuccess(data);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

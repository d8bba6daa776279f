/*
 * Wraps the comment, reply, like and report requests for one video's comment area, with one method
 * per server call and results handed back through a ResultCallback2. Each method builds its
 * parameters, stores a freshly created request in a field and runs it. Most methods send a JSON
 * body, and loadReports is a plain GET. Where the server's isSucceed flag is checked, failed
 * responses go to the caller's onCacheSuccess instead of onSuccess. onDestroy cancels whatever
 * request each field still holds.
 */
package com.lorrorex.courser.videozone;

import android.text.TextUtils;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.bean.BaseDataV2;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.courser.bean.videozone.VideoZoneCommentListBean;
import com.lorrorex.courser.bean.videozone.VideoZoneCommentReplayListBean;
import com.lorrorex.courser.bean.videozone.VideoZoneCommentReportListBean;
import com.lorrorex.courser.videozone.comment.VideoZoneCommentContract;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoZoneCommentModel implements VideoZoneCommentContract.VideoZoneCommentModel {
    /**
     * Each field keeps only the latest request started by one method: commentListRequest by
     * loadComments, addCommentRequest by reportComment, reportCommentRequest by deleteComment,
     * addReplyRequest by addComment, replyListRequest by loadReplies, editCommentRequest by
     * likeComment and reportListRequest by loadReports. A second call to the same method replaces
     * its field, so onDestroy can reach only that latest request.
     */
    PostJsonRequest commentListRequest;
    PostJsonRequest addCommentRequest;

    PostJsonRequest reportCommentRequest;
    PostJsonRequest addReplyRequest;

    PostJsonRequest replyListRequest;
    PostJsonRequest editCommentRequest;
    GetRequest reportListRequest;

    @Override
    public void loadReplies(String id, final ResultCallback2<VideoZoneCommentReplayListBean> callback) {
        // If id is null, org.json's put drops the key, so the body is sent without "id".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posts {"id": id} to replyInfosUrl and parses the reply as
        // VideoZoneCommentReplayListBean. Both callbacks are forwarded unchanged and isSucceed is
        // not checked, so the caller must inspect the result itself.
        replyListRequest = new PostJsonRequest(ApiEndpoints.replyInfosUrl, VideoZoneCommentReplayListBean.class);
        replyListRequest.setTag(this)
                .setJsonParams(jsonObject)
                .execute(new BaseDataV2Callback<VideoZoneCommentReplayListBean>() {
                    @Override
                    public void onCacheSuccess(VideoZoneCommentReplayListBean result) {
                        callback.onCacheSuccess(result);
                    }

                    @Override
                    public void onSuccess(VideoZoneCommentReplayListBean result) {
                        callback.onSuccess(result);
                    }
                });
    }

    @Override
    public void addComment(String parentCommentId,String parentReplyId, String content, final ResultCallback2<BaseDataV2> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("parentCommentId", parentCommentId);
            // TextUtils.isEmpty treats null and "" alike. For example, parentReplyId "" gives a
            // body with only parentCommentId and content, while "r1" adds "parentReplyId":"r1".
            if(!TextUtils.isEmpty(parentReplyId)){
                jsonObject.put("parentReplyId",parentReplyId);
            }
            jsonObject.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body built above is posted to addReplyUrl.
        addReplyRequest = new PostJsonRequest(ApiEndpoints.addReplyUrl, BaseDataV2.class);
        addReplyRequest.setTag(this)
                .setJsonParams(jsonObject)
                .execute(new BaseDataV2Callback<BaseDataV2>() {
                    @Override
                    public void onCacheSuccess(BaseDataV2 result) {
                        callback.onCacheSuccess(result);
                    }

                    @Override
                    public void onSuccess(BaseDataV2 result) {
                        // Only responses whose isSucceed is true reach onSuccess. Failed responses
                        // are passed to onCacheSuccess, so the caller's onCacheSuccess handles
                        // both cached data and server-side failures.
                        if (result.isSucceed()) {
                            callback.onSuccess(result);
                        } else {
                            callback.onCacheSuccess(result);
                        }
                    }
                });
    }

    @Override
    public void deleteComment(String id, String content, final ResultCallback2<BaseDataV2> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Sends the id under "commentId" together with content, and posts them to
            // reportCommentUrl.
            jsonObject.put("commentId", id);
            jsonObject.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        reportCommentRequest = new PostJsonRequest(ApiEndpoints.reportCommentUrl, BaseDataV2.class);
        reportCommentRequest.setTag(this)
                .setJsonParams(jsonObject)
                .execute(new BaseDataV2Callback<BaseDataV2<String>>() {
                    @Override
                    public void onCacheSuccess(BaseDataV2<String> result) {
                        callback.onCacheSuccess(result);
                    }

                    @Override
                    public void onSuccess(BaseDataV2<String> result) {
                        if (result.isSucceed()) {
                            callback.onSuccess(result);
                        } else {
                            callback.onCacheSuccess(result);
                        }
                    }
                });
    }

    @Override
    public void loadComments(String videoId, int index, final ResultCallback2<VideoZoneCommentListBean> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // pageIndex is passed through as the caller gives it and the page size is fixed at 20.
            // For example, index 2 gives {"videoManageId":videoId,"pageIndex":2,"pageSize":20}.
            jsonObject.put("videoManageId", videoId);
            jsonObject.put("pageIndex", index);
            jsonObject.put("pageSize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        commentListRequest = new PostJsonRequest(ApiEndpoints.commentPageUrl, VideoZoneCommentListBean.class);
        commentListRequest.setTag(this)
                .setJsonParams(jsonObject)
                .execute(new BaseDataV2Callback<VideoZoneCommentListBean>() {
                    @Override
                    public void onCacheSuccess(VideoZoneCommentListBean result) {
                        callback.onCacheSuccess(result);
                    }

                    @Override
                    public void onSuccess(VideoZoneCommentListBean result) {
                        // The list result is forwarded without an isSucceed check.
                        callback.onSuccess(result);
                    }
                });
    }

    @Override
    public void loadReports(final ResultCallback2<VideoZoneCommentReportListBean> callback) {
        // A GET to reportConfUrl with no parameters, parsed as VideoZoneCommentReportListBean.
        reportListRequest = new GetRequest<VideoZoneCommentReportListBean>(ApiEndpoints.reportConfUrl, VideoZoneCommentReportListBean.class);
        reportListRequest.setTag(this).execute(new BaseDataV2Callback<VideoZoneCommentReportListBean>() {
            @Override
            public void onCacheSuccess(VideoZoneCommentReportListBean result) {
                callback.onCacheSuccess(result);
            }

            @Override
            public void onSuccess(VideoZoneCommentReportListBean result) {
                // As in the other write calls, an unsuccessful result is routed to onCacheSuccess.
                if(result.isSucceed()) {
                    callback.onSuccess(result);
                } else {
                    callback.onCacheSuccess(result);
                }
            }
        });
    }

    @Override
    public void likeComment(String id, String type, final ResultCallback2<BaseDataV2> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Posts commentId and commentType to deleteCommentUrl. type is sent as the string it
            // is given.
            jsonObject.put("commentId", id);
            jsonObject.put("commentType", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        editCommentRequest = new PostJsonRequest(ApiEndpoints.deleteCommentUrl, BaseDataV2.class);
        editCommentRequest.setTag(this)
                .setJsonParams(jsonObject)
                .execute(new BaseDataV2Callback<BaseDataV2>() {
                    @Override
                    public void onCacheSuccess(BaseDataV2 result) {
                        callback.onCacheSuccess(result);
                    }

                    @Override
                    public void onSuccess(BaseDataV2 result) {
                        if (result.isSucceed()) {
                            callback.onSuccess(result);
                        } else {
                            callback.onCacheSuccess(result);
                        }
                    }
                });
    }

    @Override
    public void reportComment(String videoId, String content, final ResultCallback2<BaseDataV2> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Sends videoManageId and content, and posts them to addCommentUrl.
            jsonObject.put("videoManageId", videoId);
            jsonObject.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addCommentRequest = new PostJsonRequest(ApiEndpoints.addCommentUrl, BaseDataV2.class);
        addCommentRequest.setTag(this)
                .setJsonParams(jsonObject)
                .execute(new BaseDataV2Callback<BaseDataV2>() {
                    @Override
                    public void onCacheSuccess(BaseDataV2 result) {
                        callback.onCacheSuccess(result);
                    }

                    @Override
                    public void onSuccess(BaseDataV2 result) {
                        if (result.isSucceed()) {
                            callback.onSuccess(result);
                        } else {
                            callback.onCacheSuccess(result);
                        }
                    }
                });

    }

    /**
     * The null checks skip fields whose method was never called on this model.
     */
    @Override
    public void onDestroy() {
        if (commentListRequest != null) {
            commentListRequest.cancel();
        }

        if (addCommentRequest != null) {
            addCommentRequest.cancel();
        }

        if (reportCommentRequest != null) {
            reportCommentRequest.cancel();
        }

        if (addReplyRequest != null) {
            addReplyRequest.cancel();
        }

        if (replyListRequest != null) {
            replyListRequest.cancel();
        }

        if (editCommentRequest != null) {
            editCommentRequest.cancel();
        }

        if (reportListRequest != null) {
            reportListRequest.cancel();
        }
    }
}

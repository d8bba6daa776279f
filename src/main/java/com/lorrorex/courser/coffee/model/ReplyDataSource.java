/*
 * Loads a comment's replies page by page from the comment-detail endpoint and starts reply uploads
 * through PublishTask. loadReplyDetail restarts at page 1 and loadReplies advances one page.
 * buildRequestJson reads the shared page counter, and each loader restores the counter when the
 * response fails or comes from cache.
 */
package com.lorrorex.courser.coffee.model;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.coffee.ReplyDetailBean;
import com.lorrorex.courser.bean.coffee.ReplyDetailRequestBean;
import com.lorrorex.courser.coffee.contract.ReplyContract;
import com.lorrorex.courser.coffee.util.CoffeeHelper;
import com.lorrorex.courser.coffee.view.viewmodel.PostItem;

import java.io.File;

public class ReplyDataSource implements ReplyContract.ReplyModel {
    private int page = 1;
    private int pageSize = 20;
    ReplyContract.ReplyDetailCallback listener;

    @NonNull private String buildUrl(int sort) {
        return String.format(ApiEndpoints.upAudioUrl,sort);
    }

    @Override
    public void loadReplyDetail(String commentId, ReplyContract.ReplyDetailCallback callback) {
        // The old page is kept so a failed refresh leaves paging intact: after pages 1 to 3, a
        // failure restores 3 and the next loadReplies asks for 4.
        int curPage = page;
        page = 1;
        new PostJsonRequest<>(ApiEndpoints.cmtDetailUrl, ReplyDetailBean.class).setMediaType(
                buildRequestJson(commentId)).setTag(this).execute(new BaseDataCallback<ReplyDetailBean>() {
            @Override
            public void onSuccess(ReplyDetailBean detailBean) {
                if (detailBean != null && detailBean.isSuccess()) {
                    callback.onSuccess(detailBean);
                } else {
                    callback.onError(detailBean);
                    page = curPage;
                }
            }

            @Override
            public void onCacheSuccess(ReplyDetailBean detailBean) {
                callback.onError(detailBean);
                page = curPage;
            }
        });
    }

    /**
     * Serialises with Gson, reading page from the field, so the counter must be set before this is
     * called.
     */
    public String buildRequestJson(String commentId) {

        ReplyDetailRequestBean bean = new ReplyDetailRequestBean();
        bean.rqds = "";
        bean.rqed = "";
        bean.tsrq = CoffeeHelper.START_TIME;
        bean.ver = 1;
        bean.rqbd = new ReplyDetailRequestBean.RqbdBean();
        bean.rqbd.commentId = commentId;
        bean.rqbd.pageableBean = new ReplyDetailRequestBean.RqbdBean.PageableBean();
        bean.rqbd.pageableBean.page = page;
        bean.rqbd.pageableBean.size = pageSize;
        Gson gson = new Gson();
        return gson.toJson(bean);
    }

    @Override
    public void uploadReply(String postId, String commentId, File file, int voiceLength, String voiceToken, ResultCallback2 listener) {
        // The voiceToken argument becomes the text content, sent as "txt".
        PublishParams params = new PublishParams(PostItem.PostKind.reply,voiceToken);
        // The voice length becomes the sort order that is formatted into the audio upload URL.
        params.setSortOrder(voiceLength);
        params.setFile(file);
        // postId is stored as the reply id and sent as "rdId"; no anonymous flag is set, so it
        // stays false.
        params.setReplyId(postId);
        params.setCommentId(commentId);
        new PublishTask(params,listener).publish();
    }

    @Override
    public void loadReplies(String commentId, ReplyContract.ReplyDetailCallback callback) {
        // Raised before the body is built, so the first call after a refresh asks for page 2.
        page++;
        new PostJsonRequest<>(ApiEndpoints.cmtDetailUrl, ReplyDetailBean.class).setMediaType(
                buildRequestJson(commentId)).setTag(this).execute(new BaseDataCallback<ReplyDetailBean>() {
            @Override
            public void onSuccess(ReplyDetailBean detailBean) {
                if (detailBean != null && detailBean.isSuccess()) {
                    callback.onSuccess(detailBean);
                } else {
                    callback.onError(detailBean);
                    // Rolls back the increment so that a retry requests the same page.
                    page--;
                }
            }

            @Override
            public void onCacheSuccess(ReplyDetailBean detailBean) {
                callback.onError(detailBean);
                page--;
            }
        });
    }
}

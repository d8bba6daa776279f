/*
 * Loads and changes a single answer's detail page: its detail, its reply list in pages, saving a
 * new reply, and toggling two per-answer flags through GET endpoints. Every request is tagged with
 * this model and wraps the caller's callback. A null response, or one whose isSuccess is false, is
 * routed to onFailure, so the caller's onSuccess only ever sees a successful, non-null bean. The
 * reply list pages share the pageIndex field: loadReplyList must run first to reset it to 1, and
 * each loadMoreReplies advances it and rolls it back on failure. The callback argument is called
 * without a null check, so callers must pass one.
 */
package com.lorrorex.courser.community;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.community.AnswerDetailBean;
import com.lorrorex.courser.bean.community.AnswerReplyListBean;
import com.lorrorex.courser.bean.community.CollectionResultBean;
import com.lorrorex.courser.bean.community.ReplyRequestBean;
import com.lorrorex.courser.bean.community.SaveReplySuccessBean;
import com.lorrorex.courser.community.contract.AnswerDetailContract;

import org.json.JSONObject;

public class AnswerReplyModel implements AnswerDetailContract.AnswerDetailModel {

    /**
     * Page number of the last requested reply page. It starts at 1 and is only changed by the two
     * list methods.
     */
    private int pageIndex = 1;
    /**
     * Fixed page size sent with every reply list request.
     */
    private int pageSize = 15;

    @Override
    public void loadAnswerDetail(String answerId, final BaseDataCallback<AnswerDetailBean> callback) {
        String url = String.format(ApiEndpoints.answerDetailUrl, answerId);
        new GetRequest<>(url, AnswerDetailBean.class)
                .setTag(this)
                .execute(new BaseDataCallback<AnswerDetailBean>() {
                    @Override
                    public void onSuccess(AnswerDetailBean data) {
                        if (data != null && data.isSuccess()) {
                            callback.onSuccess(data);
                        } else {
                            // Calls this wrapper's own onFailure, so a rejected or null bean
                            // reaches the caller's onFailure, possibly as null.
                            onFailure(data);
                        }
                    }

                    @Override
                    public void onFailure(AnswerDetailBean error) {
                        callback.onFailure(error);
                    }
                });
    }

    @Override
    public void collectAnswer(String answerId, boolean actionType, final BaseDataCallback<CollectionResultBean> callback) {
        // A true actionType is sent as state 1 and false as 2; followAnswer uses the same mapping.
        String state = actionType ? "1" : "2";
        // The pattern is filled with answerId first and then state.
        String url = String.format(ApiEndpoints.acceptAnswerUrl, answerId, state);
        new GetRequest<>(url, CollectionResultBean.class)
                .setTag(this)
                .execute(new BaseDataCallback<CollectionResultBean>() {
                    @Override
                    public void onSuccess(CollectionResultBean data) {
                        if (data != null && data.isSuccess()) {
                            callback.onSuccess(data);
                        } else {
                            onFailure(data);
                        }
                    }

                    @Override
                    public void onFailure(CollectionResultBean error) {
                        callback.onFailure(error);
                    }
                });
    }

    @Override
    public void submitReply(ReplyRequestBean requestBean, final BaseDataCallback<SaveReplySuccessBean> callback) {
        String url = ApiEndpoints.saveReplyUrl;
        // requestBean supplies the whole JSON body, so it must be non-null.
        JSONObject jsonObject = requestBean.getJsonData();
        new PostJsonRequest<>(url, SaveReplySuccessBean.class)
                .setJsonParams(jsonObject)
                .setTag(this)
                .execute(new BaseDataCallback<SaveReplySuccessBean>() {
                    @Override
                    public void onSuccess(SaveReplySuccessBean data) {
                        if (data != null && data.isSuccess()) {
                            callback.onSuccess(data);
                        } else {
                            onFailure(data);
                        }
                    }

                    @Override
                    public void onFailure(SaveReplySuccessBean error) {
                        callback.onFailure(error);
                    }
                });
    }

    @Override
    public void followAnswer(String answerId, boolean action, final BaseDataCallback<CollectionResultBean> callback) {
        String state = action ? "1" : "2";
        String url = String.format(ApiEndpoints.praiseAnswerUrl, answerId, state);
        new GetRequest<>(url, CollectionResultBean.class)
                .setTag(this)
                .execute(new BaseDataCallback<CollectionResultBean>() {
                    @Override
                    public void onSuccess(CollectionResultBean data) {
                        if (data != null && data.isSuccess()) {
                            callback.onSuccess(data);
                        } else {
                            onFailure(data);
                        }
                    }

                    @Override
                    public void onFailure(CollectionResultBean error) {
                        callback.onFailure(error);
                    }
                });
    }

    @Override
    public void loadReplyList(String answerId, final BaseDataCallback<AnswerReplyListBean> callback) {
        // Resetting here lets a refresh start over from page 1, however far loadMoreReplies had
        // advanced.
        pageIndex = 1;
        String url = String.format(ApiEndpoints.replyListUrl, answerId, pageIndex, pageSize);
        new GetRequest<>(url, AnswerReplyListBean.class)
                .setTag(this)
                .execute(new BaseDataCallback<AnswerReplyListBean>() {
                    @Override
                    public void onSuccess(AnswerReplyListBean data) {
                        if (data != null && data.isSuccess()) {
                            callback.onSuccess(data);
                        } else {
                            onFailure(data);
                        }
                    }

                    @Override
                    public void onFailure(AnswerReplyListBean error) {
                        callback.onFailure(error);
                    }
                });
    }

    @Override
    public void loadMoreReplies(String answerId, final BaseDataCallback<AnswerReplyListBean> callback) {
        // The page is incremented before the request so the URL asks for the next page. Example
        // with pageSize 15: after loadReplyList the page is 1. A successful load-more asks for
        // page 2. A following failing one asks for page 3 and drops back to 2, so the next attempt
        // asks for page 3 again.
        pageIndex++;
        String url = String.format(ApiEndpoints.replyListUrl, answerId, pageIndex, pageSize);
        new GetRequest<>(url, AnswerReplyListBean.class)
                .setTag(this)
                .execute(new BaseDataCallback<AnswerReplyListBean>() {
                    @Override
                    public void onSuccess(AnswerReplyListBean data) {
                        if (data != null && data.isSuccess()) {
                            callback.onSuccess(data);
                        } else {
                            onFailure(data);
                        }
                    }

                    @Override
                    public void onFailure(AnswerReplyListBean error) {
                        callback.onFailure(error);
                        // The rollback runs after the caller's onFailure returns. This also
                        // happens when a null or unsuccessful bean arrives through onSuccess.
                        pageIndex--;
                    }
                });
    }
}

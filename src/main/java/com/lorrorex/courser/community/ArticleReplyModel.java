/*
 * Backs an article's comment screen: a paged comment list, the article's share detail, and posting
 * a new comment. Each response is checked for null and isSuccess before reaching the caller's
 * onSuccess; anything else goes to the caller's onFailure, possibly as null. Comment-list paging
 * relies on pageIndex, reset by loadArticleReplies and advanced by loadMoreArticleReplies, with a
 * fixed page size of 15. Only the comment post is tagged with this model, and the callback is
 * never null-checked.
 */
package com.lorrorex.courser.community;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.community.ArticleReplyListBean;
import com.lorrorex.courser.bean.community.ArticleShareDetailBean;
import com.lorrorex.courser.bean.community.SaveReplySuccessBean;
import com.lorrorex.courser.community.contract.ArticleReplyContract;

import org.json.JSONObject;

public class ArticleReplyModel implements ArticleReplyContract.ArticleReplyModel {

    /**
     * Page of the last requested comment list; it starts at 1.
     */
    private int pageIndex = 1;

    /**
     * subjectId is sent under the key commentContent, next to articleId. Any exception from put is
     * printed and the possibly partial object is still returned, so the post goes out anyway.
     */
    private JSONObject buildReplyJson(String articleId, String subjectId) {
        JSONObject params = new JSONObject();
        try {
            params.put("articleId", articleId);
            params.put("commentContent", subjectId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    @Override
    public void loadArticleReplies(String articleId, final BaseDataCallback<ArticleReplyListBean> callback) {
        pageIndex = 1;
        // The pattern is filled with articleId, page 1 and page size 15, in that order.
        String url = String.format(ApiEndpoints.articleCommentListUrl, articleId, pageIndex, 15);
        new GetRequest<>(url, ArticleReplyListBean.class).execute(new BaseDataCallback<ArticleReplyListBean>() {
            @Override
            public void onFailure(ArticleReplyListBean error) {
                callback.onFailure(error);
            }

            @Override
            public void onSuccess(ArticleReplyListBean response) {
                if (response != null && response.isSuccess()) {
                    callback.onSuccess(response);
                } else {
                    // Routes a null or rejected bean to the wrapper's onFailure, which forwards it
                    // unchanged.
                    onFailure(response);
                }
            }
        });
    }

    @Override
    public void loadArticleShare(String articleId, final BaseDataCallback<ArticleShareDetailBean> callback) {
        String url = String.format(ApiEndpoints.articleShareDetailUrl, articleId);
        new GetRequest<>(url, ArticleShareDetailBean.class).execute(new BaseDataCallback<ArticleShareDetailBean>() {
            @Override
            public void onFailure(ArticleShareDetailBean error) {
                callback.onFailure(error);
            }

            @Override
            public void onSuccess(ArticleShareDetailBean response) {
                if (response != null && response.isSuccess()) {
                    callback.onSuccess(response);
                } else {
                    onFailure(response);
                }
            }
        });
    }

    @Override
    public void submitArticleReply(String articleId, String subjectId, final BaseDataCallback<SaveReplySuccessBean> callback) {
        // The JSON body comes from buildReplyJson and is built before the request executes.
        new PostJsonRequest<>(ApiEndpoints.articleCommentAddUrl, SaveReplySuccessBean.class)
                .setTag(this)
                .setJsonParams(buildReplyJson(articleId, subjectId))
                .execute(new BaseDataCallback<SaveReplySuccessBean>() {
                    @Override
                    public void onFailure(SaveReplySuccessBean error) {
                        callback.onFailure(error);
                    }

                    @Override
                    public void onSuccess(SaveReplySuccessBean response) {
                        if (response != null && response.isSuccess()) {
                            callback.onSuccess(response);
                        } else {
                            onFailure(response);
                        }
                    }
                });
    }

    @Override
    public void loadMoreArticleReplies(String articleId, final BaseDataCallback<ArticleReplyListBean> callback) {
        // Example: after loadArticleReplies the page is 1, and this call asks for page 2. If it
        // fails, the page returns to 1, so a retry asks for page 2 again.
        pageIndex++;
        String url = String.format(ApiEndpoints.articleCommentListUrl, articleId, pageIndex, 15);
        new GetRequest<>(url, ArticleReplyListBean.class)
                .execute(new BaseDataCallback<ArticleReplyListBean>() {
                    @Override
                    public void onFailure(ArticleReplyListBean error) {
                        // The page is rolled back before the caller's onFailure runs. A load
                        // issued from inside that callback therefore requests the same page again.
                        pageIndex--;
                        callback.onFailure(error);
                    }

                    @Override
                    public void onSuccess(ArticleReplyListBean response) {
                        if (response != null && response.isSuccess()) {
                            callback.onSuccess(response);
                        } else {
                            // Going through onFailure also rolls back the page for a null or
                            // unsuccessful response.
                            onFailure(response);
                        }
                    }
                });
    }
}

/*
 * Declares the roles for an article's reply screen: loading replies, loading more replies, loading
 * share detail and submitting a reply, with each result returned through a BaseDataCallback. None
 * of the three interfaces extends BaseModel, BasePresenter or BaseView2, so implementers get only
 * the methods listed here.
 */
package com.lorrorex.courser.community.contract;

import android.content.Context;

import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.community.ArticleReplyListBean;
import com.lorrorex.courser.bean.community.ArticleShareDetailBean;
import com.lorrorex.courser.bean.community.SaveReplySuccessBean;

import java.util.List;

public interface ArticleReplyContract {
    public interface ArticleReplyModel {
        void loadArticleReplies(String articleId, BaseDataCallback<ArticleReplyListBean> baseDataCallback);

        void loadArticleShare(String articleId, BaseDataCallback<ArticleShareDetailBean> baseDataCallback);

        void loadMoreArticleReplies(String articleId, BaseDataCallback<ArticleReplyListBean> baseDataCallback);

        /**
         * Takes an article id and a subject id but no reply text. The presenter's replyArticle is
         * the method here that receives content.
         */
        void submitArticleReply(String articleId, String subjectId, BaseDataCallback<SaveReplySuccessBean> baseDataCallback);
    }

    public interface ArticleReplyPresenter {
        /**
         * Collect and follow take an int status rather than a boolean, so the implementation
         * decides which values are accepted.
         */
        void collectArticle(String id, int status);

        void followArticle(String id, int status);

        void praiseArticle(String id);

        void replyArticle(String id, String content);

        void reportArticle(String id);

        void shareArticle(String id);
    }

    public interface ArticleReplyView {
        /**
         * appendReplies and showReplies take the same ContentBean list type nested in
         * ArticleReplyListBean.RpbdBean.
         */
        void appendReplies(List<ArticleReplyListBean.RpbdBean.ContentBean> content);

        Context getContext();

        void hideEmpty();

        void hideLoading();

        void setFollowState(boolean isLoadMore);

        void showArticleShare(ArticleShareDetailBean.RpbdBean shareDetail);

        void showEmpty();

        void showFollowResult(String replyId, int followState);

        void showLoading();

        void showReplies(List<ArticleReplyListBean.RpbdBean.ContentBean> content);

        void showReplyCount(int followState);

        void showToast(String message, ToastManager.TOAST_TYPE type);
    }
}

package com.lorrorex.courser.community.contract;

import android.content.Context;

import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.community.ArticleReplyListBean;
import com.lorrorex.courser.bean.community.ArticleShareDetailBean;
import com.lorrorex.courser.bean.community.SaveReplySuccessBean;

import java.util.List;

/**
 * None of these interfaces extends BaseModel, BasePresenter or BaseView2, so implementers inherit
 * none of their members.
 */
public interface ArticleReplyContract {
    public interface ArticleReplyModel {
        void loadArticleReplies(String str, BaseDataCallback<ArticleReplyListBean> baseDataCallback);

        void loadArticleShare(String str, BaseDataCallback<ArticleShareDetailBean> baseDataCallback);

        void loadMoreArticleReplies(String str, BaseDataCallback<ArticleReplyListBean> baseDataCallback);

        /**
         * Takes two strings and reports a SaveReplySuccessBean, the same result type as
         * AnswerDetailModel.submitReply.
         */
        void submitArticleReply(String str, String str2, BaseDataCallback<SaveReplySuccessBean> baseDataCallback);
    }

    public interface ArticleReplyPresenter {
        /**
         * collectArticle and followArticle take an int where the answer and question models take a
         * boolean.
         */
        void collectArticle(String str, int i);

        void followArticle(String str, int i);

        void praiseArticle(String str);

        void replyArticle(String str, String str2);

        void reportArticle(String str);

        void shareArticle(String str);
    }

    public interface ArticleReplyView {
        void appendReplies(List<ArticleReplyListBean.RpbdBean.ContentBean> list);

        Context getContext();

        void hideEmpty();

        void hideLoading();

        void setFollowState(boolean followed);

        /**
         * Receives only the RpbdBean inside ArticleShareDetailBean, not the whole response.
         */
        void showArticleShare(ArticleShareDetailBean.RpbdBean rpbdBean);

        void showEmpty();

        void showFollowResult(String str, int i);

        void showLoading();

        void showReplies(List<ArticleReplyListBean.RpbdBean.ContentBean> list);

        void showReplyCount(int i);

        void showToast(String str, ToastManager.TOAST_TYPE toast_type);
    }
}

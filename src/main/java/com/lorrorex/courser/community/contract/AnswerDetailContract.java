/*
 * Declares the model, presenter and view roles for an answer detail screen, as three nested
 * interfaces that build on BaseModel, BasePresenter and BaseView2. The model loads the answer, its
 * reply list and more replies, sets the collect and follow flags and submits a reply. Every model
 * method is void, so each result comes back through a BaseDataCallback typed to its response bean.
 * The view's getReplyRequest() returns a ReplyRequestBean, the same type submitReply takes.
 */
package com.lorrorex.courser.community.contract;

import android.content.Context;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.community.AnswerDetailBean;
import com.lorrorex.courser.bean.community.AnswerReplyListBean;
import com.lorrorex.courser.bean.community.CollectionResultBean;
import com.lorrorex.courser.bean.community.ReplyRequestBean;
import com.lorrorex.courser.bean.community.SaveReplySuccessBean;

import java.util.List;

public interface AnswerDetailContract {
    public interface AnswerDetailModel extends BaseModel {
        /**
         * collectAnswer and followAnswer report through the same CollectionResultBean type, so one
         * callback type can serve both toggles.
         */
        void collectAnswer(String answerId, boolean collect, BaseDataCallback<CollectionResultBean> baseDataCallback);

        void followAnswer(String answerId, boolean follow, BaseDataCallback<CollectionResultBean> baseDataCallback);

        void loadAnswerDetail(String answerId, BaseDataCallback<AnswerDetailBean> baseDataCallback);

        /**
         * Neither reply loader takes a page number, only the answer id, so the implementation has
         * to track which replies have already been fetched.
         */
        void loadMoreReplies(String answerId, BaseDataCallback<AnswerReplyListBean> baseDataCallback);

        void loadReplyList(String answerId, BaseDataCallback<AnswerReplyListBean> baseDataCallback);

        void submitReply(ReplyRequestBean replyRequestBean, BaseDataCallback<SaveReplySuccessBean> baseDataCallback);
    }

    public interface AnswerDetailPresenter extends BasePresenter {
        void praiseAnswer(String replyId);

        void reportAnswer(String answerId);

        /**
         * setCollected and setFollowed pass the same id-plus-boolean pair that the model's
         * collectAnswer and followAnswer accept.
         */
        void setCollected(String answerId, boolean collected);

        void setFollowed(String answerId, boolean followed);

        void shareAnswer(String replyId);

        void thankAnswer(String replyId);
    }

    public interface AnswerDetailView extends BaseView2 {
        Context getContext();

        ReplyRequestBean getReplyRequest();

        void hideEmpty();

        void hideLoading();

        void hideReplyHint();

        void onCollectSuccess();

        void onPraiseSuccess();

        void setCollectedState(boolean collected);

        /**
         * Takes the RpbdBean nested in AnswerDetailBean and a list of the CotBean items nested in
         * AnswerReplyListBean, so the answer and a reply list arrive in one call. showReplies
         * takes the same item type on its own.
         */
        void showAnswerDetail(AnswerDetailBean.RpbdBean answerDetailBean, List<AnswerReplyListBean.RpbdBean.CotBean> replyList);

        void showLoadMore();

        void showLoading();

        void showPraiseState();

        void showReplies(List<AnswerReplyListBean.RpbdBean.CotBean> replyList);

        void showReplyHint(String replyId);

        void showReportSuccess(String answerId);

        void showShareSuccess(String answerId);

        void showToast(String message, ToastManager.TOAST_TYPE type);
    }
}

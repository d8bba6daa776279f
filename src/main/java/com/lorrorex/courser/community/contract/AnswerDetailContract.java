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

/**
 * The answer detail screen's model reports through BaseDataCallback, not the ResultCallback2 that
 * several other contracts here use.
 */
public interface AnswerDetailContract {
    public interface AnswerDetailModel extends BaseModel {
        /**
         * collectAnswer and followAnswer share one result type, CollectionResultBean.
         */
        void collectAnswer(String str, boolean collect, BaseDataCallback<CollectionResultBean> baseDataCallback);

        void followAnswer(String str, boolean follow, BaseDataCallback<CollectionResultBean> baseDataCallback);

        void loadAnswerDetail(String str, BaseDataCallback<AnswerDetailBean> baseDataCallback);

        /**
         * Both reply loads deliver AnswerReplyListBean. showReplies and showAnswerDetail take its
         * CotBean entries.
         */
        void loadMoreReplies(String str, BaseDataCallback<AnswerReplyListBean> baseDataCallback);

        void loadReplyList(String str, BaseDataCallback<AnswerReplyListBean> baseDataCallback);

        void submitReply(ReplyRequestBean replyRequestBean, BaseDataCallback<SaveReplySuccessBean> baseDataCallback);
    }

    public interface AnswerDetailPresenter extends BasePresenter {
        void praiseAnswer(String str);

        void reportAnswer(String str);

        void setCollected(String str, boolean collected);

        void setFollowed(String str, boolean followed);

        void shareAnswer(String str);

        void thankAnswer(String str);
    }

    public interface AnswerDetailView extends BaseView2 {
        Context getContext();

        /**
         * Exposes a ReplyRequestBean, the same type that the model's submitReply takes.
         */
        ReplyRequestBean getReplyRequest();

        void hideEmpty();

        void hideLoading();

        void hideReplyHint();

        void onCollectSuccess();

        void onPraiseSuccess();

        void setCollectedState(boolean collected);

        /**
         * Receives the answer's RpbdBean and a reply list in one call.
         */
        void showAnswerDetail(AnswerDetailBean.RpbdBean rpbdBean, List<AnswerReplyListBean.RpbdBean.CotBean> list);

        void showLoadMore();

        void showLoading();

        void showPraiseState();

        void showReplies(List<AnswerReplyListBean.RpbdBean.CotBean> list);

        void showReplyHint(String str);

        void showReportSuccess(String str);

        void showShareSuccess(String str);

        void showToast(String str, ToastManager.TOAST_TYPE toast_type);
    }
}

package com.lorrorex.courser.community.contract;

import android.content.Context;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.community.AnswerListBean;
import com.lorrorex.courser.bean.community.CollectionResultBean;
import com.lorrorex.courser.bean.community.CommunityReportResult;
import com.lorrorex.courser.bean.community.QuestionDetailBean;
import com.lorrorex.courser.bean.community.ReplyRequestBean;
import com.lorrorex.courser.bean.community.SelectQuestionListBean;

import java.util.List;

public interface QuestionDetailContract {
    public interface QuestionDetailModel extends BaseModel {
        /**
         * loadAnswers and loadMoreAnswers both deliver AnswerListBean. showAnswerList and
         * showQuestionDetail take its CotBean entries.
         */
        void loadAnswers(String str, BaseDataCallback<AnswerListBean> baseDataCallback);

        /**
         * Same collect and follow shapes as AnswerDetailModel, with CollectionResultBean results.
         */
        void collectQuestion(String str, boolean collect, BaseDataCallback<CollectionResultBean> baseDataCallback);

        void followQuestion(String str, boolean follow, BaseDataCallback<CollectionResultBean> baseDataCallback);

        void loadMoreAnswers(String str, BaseDataCallback<AnswerListBean> baseDataCallback);

        void loadQuestionDetail(String str, BaseDataCallback<QuestionDetailBean> baseDataCallback);

        /**
         * Reports through CommunityReportResult, the same type that ReportModel and
         * SelectQuestionModel use.
         */
        void reportAnswer(String str, int i, BaseDataCallback<CommunityReportResult> baseDataCallback);
    }

    public interface QuestionDetailPresenter extends BasePresenter {
        void onAnswerPraise(String str, int i);

        void onCollect(String str, boolean collect);

        void onFollow(String str, boolean follow);

        void onLike(String str, boolean like);

        void onPraise(String str);

        void onReport(String str);

        void onShare(String str);

        void onSupport(String str, boolean support);

        /**
         * Takes the ReplyRequestBean as an argument, whereas AnswerDetailView hands it out through
         * getReplyRequest.
         */
        void submitReply(ReplyRequestBean replyRequestBean);
    }

    public interface QuestionDetailView extends BaseView2 {
        Context getContext();

        void hideAnswers();

        void hideLoading();

        void setLoading(boolean loading);

        void showAnswerEmpty();

        void showAnswerList(List<AnswerListBean.RpbdBean.CotBean> list);

        void showAnswers(String str);

        void showCollected(String str);

        void showDeleted(String str);

        void showEmpty();

        void showError(String str);

        void showFollowed(String str);

        void showMessage(String str);

        void showNotice(String str);

        void showPraised(String str);

        void showQuestion(String str);

        /**
         * Takes a SelectQuestionListBean, while the model's loadQuestionDetail delivers a
         * QuestionDetailBean.
         */
        void showQuestionDetail(SelectQuestionListBean selectQuestionListBean, List<AnswerListBean.RpbdBean.CotBean> list);

        void showRefresh();

        void showReplyHint(String str);

        void showToast(String str, ToastManager.TOAST_TYPE toast_type);
    }
}

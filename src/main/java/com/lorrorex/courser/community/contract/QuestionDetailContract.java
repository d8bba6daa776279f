/*
 * Declares the roles for a question detail screen with its answer list. The model loads the
 * question detail, loads the answers and more answers, sets the collect and follow flags, and
 * files a report, each through a BaseDataCallback typed to its bean. The presenter turns user
 * actions into these calls, and submitReply takes the ReplyRequestBean type also used on the
 * answer detail screen. The view receives the results through many show methods plus a
 * ToastManager toast.
 */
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
         * loadAnswers and loadMoreAnswers take only an id and no page number, so the
         * implementation keeps the paging position.
         */
        void loadAnswers(String id, BaseDataCallback<AnswerListBean> baseDataCallback);

        /**
         * Collect and follow return CollectionResultBean, the same type the answer detail model
         * uses for its toggles.
         */
        void collectQuestion(String id, boolean collect, BaseDataCallback<CollectionResultBean> baseDataCallback);

        void followQuestion(String id, boolean follow, BaseDataCallback<CollectionResultBean> baseDataCallback);

        void loadMoreAnswers(String id, BaseDataCallback<AnswerListBean> baseDataCallback);

        void loadQuestionDetail(String id, BaseDataCallback<QuestionDetailBean> baseDataCallback);

        /**
         * The report reason is an int code, and the result is the CommunityReportResult also
         * returned by the report and answer list contracts.
         */
        void reportAnswer(String id, int reason, BaseDataCallback<CommunityReportResult> baseDataCallback);
    }

    public interface QuestionDetailPresenter extends BasePresenter {
        /**
         * Unlike the other actions, this one also carries a position, which gives the list index
         * of the praised answer.
         */
        void onAnswerPraise(String answerId, int position);

        void onCollect(String answerId, boolean collect);

        void onFollow(String questionId, boolean follow);

        void onLike(String answerId, boolean like);

        void onPraise(String questionId);

        void onReport(String questionId);

        void onShare(String questionId);

        void onSupport(String textId, boolean support);

        void submitReply(ReplyRequestBean replyRequestBean);
    }

    public interface QuestionDetailView extends BaseView2 {
        Context getContext();

        void hideAnswers();

        void hideLoading();

        void setLoading(boolean isLoadMore);

        void showAnswerEmpty();

        void showAnswerList(List<AnswerListBean.RpbdBean.CotBean> answers);

        void showAnswers(String answerId);

        void showCollected(String answerId);

        void showDeleted(String questionId);

        void showEmpty();

        void showError(String answerId);

        void showFollowed(String textId);

        void showMessage(String textId);

        void showNotice(String message);

        void showPraised(String answerId);

        void showQuestion(String questionId);

        /**
         * The question arrives as a SelectQuestionListBean even though the model returns a
         * QuestionDetailBean, so the presenter has to supply that type before calling.
         */
        void showQuestionDetail(SelectQuestionListBean question, List<AnswerListBean.RpbdBean.CotBean> answers);

        void showRefresh();

        void showReplyHint(String answerId);

        void showToast(String message, ToastManager.TOAST_TYPE type);
    }
}

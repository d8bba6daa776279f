/*
 * Drives a question detail page. It loads a question followed by its answers, pages in more
 * answers, and sends collect, follow, report and reply requests, passing each outcome to the view.
 * Question-level calls go to the CommunityDetailRepository held as questionModel, and answer-level
 * collect and follow calls go to collectionModel. Each toggle callback uses its boolean argument
 * to choose which view method gets the id, and error callbacks either use showError or hide
 * loading. Apart from its view and two models, the presenter keeps no state.
 */
package com.lorrorex.courser.community.presenter;

import android.text.TextUtils;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.community.AnswerListBean;
import com.lorrorex.courser.bean.community.CollectionResultBean;
import com.lorrorex.courser.bean.community.CommunityReportResult;
import com.lorrorex.courser.bean.community.QuestionDetailBean;
import com.lorrorex.courser.bean.community.ReplyRequestBean;
import com.lorrorex.courser.bean.community.SaveReplySuccessBean;
import com.lorrorex.courser.community.contract.QuestionDetailContract;
import com.lorrorex.courser.community.AnswerReplyModel;
import com.lorrorex.courser.community.CommunityDetailRepository;

import java.util.List;

/**
 * Presenter for the question detail page.
 * Loads a question with its answers and forwards the page's actions to
 * {@link QuestionDetailContract.QuestionDetailModel} and {@link AnswerReplyModel}.
 */
public class QuestionDetailPresenter  implements QuestionDetailContract.QuestionDetailPresenter {

    private QuestionDetailContract.QuestionDetailView view;
    private QuestionDetailContract.QuestionDetailModel questionModel;
    /**
     * An AnswerReplyModel used for collect and follow calls on answers; submitReply builds its own
     * instead of reusing this one.
     */
    private AnswerReplyModel collectionModel;

    public QuestionDetailPresenter(QuestionDetailContract.QuestionDetailView view) {
        this.view = view;
        this.questionModel = new CommunityDetailRepository();
        this.collectionModel = new AnswerReplyModel();
    }


    /**
     * Prefers the server's msg; a null result or an empty msg shows the no_internet_available
     * string instead.
     */
    private void showError(BaseData result){
        if (result != null && !TextUtils.isEmpty(result.msg)) {
            view.showToast(result.msg, ToastManager.TOAST_TYPE.ERROR);
        } else {
            view.showToast(view.getContext().getResources().getString(R.string.no_internet_available), ToastManager.TOAST_TYPE.ERROR);
        }
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onFollow(final String id, final boolean collect) {
        // collect picks the view callback: true sends the id to showQuestion and false to
        // showDeleted. The response body is ignored.
        questionModel.collectQuestion(id, collect, new BaseDataCallback<CollectionResultBean>() {
            @Override
            public void onSuccess(CollectionResultBean data) {
                if (collect) {
                    view.showQuestion(id);
                } else {
                    view.showDeleted(id);
                }
            }

            @Override
            public void onError(CollectionResultBean data) {
                showError(data);
            }
        });
    }

    @Override
    public void submitReply(ReplyRequestBean request) {
        // A new AnswerReplyModel is created for each reply. On success the view gets a done toast
        // first, then showAnswerEmpty.
        new AnswerReplyModel().submitReply(request,
                new BaseDataCallback<SaveReplySuccessBean>() {
                    @Override
                    public void onSuccess(SaveReplySuccessBean data) {
                        view.showToast("回复成功", ToastManager.TOAST_TYPE.DONE);
                        view.showAnswerEmpty();
                    }

                    @Override
                    public void onError(SaveReplySuccessBean data) {
                        showError(data);
                    }
                });
    }

    @Override
    public void onCollect(final String answerId, final boolean collect) {
        // A true collect passes answerId to showPraised and a false one to showError; the response
        // body is not read.
        collectionModel.collectAnswer(answerId, collect, new BaseDataCallback<CollectionResultBean>() {
            @Override
            public void onSuccess(CollectionResultBean data) {
                if (collect) {
                    view.showPraised(answerId);
                } else {
                    view.showError(answerId);
                }

            }

            @Override
            public void onError(CollectionResultBean data) {
                showError(data);
            }
        });
    }

    @Override
    public void onAnswerPraise(final String answerId, int position) {
        // Passes answerId and position to reportAnswer, but success hands only answerId to the
        // view, so position matters only to the model.
        questionModel.reportAnswer(answerId, position, new BaseDataCallback<CommunityReportResult>() {
            @Override
            public void onSuccess(CommunityReportResult data) {
                view.showAnswers(answerId);
            }

            @Override
            public void onError(CommunityReportResult data) {
                showError(data);
            }
        });
    }

    @Override
    public void onPraise(final String questionId) {
        // showEmpty runs before the request starts. Answers are requested only after the detail
        // succeeds, so the view receives question and answers together in one showQuestionDetail
        // call. The outer data is captured by the inner callback.
        view.showEmpty();
        questionModel.loadQuestionDetail(questionId, new BaseDataCallback<QuestionDetailBean>() {
            @Override
            public void onSuccess(QuestionDetailBean data) {
                questionModel.loadAnswers(questionId, new BaseDataCallback<AnswerListBean>() {
                    @Override
                    public void onSuccess(AnswerListBean answerListBean) {
                        view.hideAnswers();
                        view.showQuestionDetail(data.rpbd, answerListBean.rpbd.cot);
                    }

                    @Override
                    public void onError(AnswerListBean answerListBean) {
                        view.hideLoading();
                    }
                });
            }

            @Override
            public void onError(QuestionDetailBean data) {
                // An error whose rpco equals 2 shows the server msg as a notice; a null body or
                // any other code only hides loading.
                if (data == null || data.rpco != 2){
                    view.hideLoading();
                } else {
                    view.showNotice(data.msg);
                }

            }
        });
    }

    @Override
    public void onSupport(final String textId, final boolean support ) {
        questionModel.followQuestion(textId, support, new BaseDataCallback<CollectionResultBean>() {
            @Override
            public void onSuccess(CollectionResultBean data) {
                if (support) {
                    view.showMessage(textId);
                } else {
                    view.showFollowed(textId);
                }

            }

            @Override
            public void onError(CollectionResultBean data) {
                showError(data);
            }
        });
    }

    @Override
    public void onShare(final String questionId) {
        // The same two-step load as onPraise, but nothing is shown beforehand, and showRefresh
        // replaces hideAnswers just before rendering.
        questionModel.loadQuestionDetail(questionId, new BaseDataCallback<QuestionDetailBean>() {
            @Override
            public void onSuccess(QuestionDetailBean data) {
                questionModel.loadAnswers(questionId, new BaseDataCallback<AnswerListBean>() {
                    @Override
                    public void onSuccess(AnswerListBean answerListBean) {
                        view.showRefresh();
                        view.showQuestionDetail(data.rpbd, answerListBean.rpbd.cot);
                    }

                    @Override
                    public void onError(AnswerListBean answerListBean) {
                        view.hideLoading();
                    }
                });
            }

            @Override
            public void onError(QuestionDetailBean data) {
                if (data == null || data.rpco != 2){
                    view.hideLoading();
                } else {
                    view.showNotice(data.msg);
                }

            }
        });
    }

    @Override
    public void onReport(String questionId) {
        // A null or empty answer list calls setLoading(false) and returns before anything is
        // shown. Otherwise the new answers go to showAnswerList, followed by setLoading(true).
        questionModel.loadMoreAnswers(questionId, new BaseDataCallback<AnswerListBean>() {
            @Override
            public void onSuccess(AnswerListBean data) {
                List<AnswerListBean.RpbdBean.CotBean> cotBeen = data.rpbd.cot;
                if (cotBeen == null || cotBeen.size() == 0){
                    view.setLoading(false);
                    return;
                }
                view.showAnswerList(data.rpbd.cot);
                view.setLoading(true);
            }

            @Override
            public void onError(AnswerListBean data) {
                view.hideLoading();
            }
        });
    }

    @Override
    public void onLike(final String answerId, final boolean like) {
        // like picks the view callback: true passes answerId to showCollected and false to
        // showReplyHint.
        collectionModel.followAnswer(answerId, like, new BaseDataCallback<CollectionResultBean>() {
            @Override
            public void onSuccess(CollectionResultBean data) {
                if (like) {
                    view.showCollected(answerId);
                } else {
                    view.showReplyHint(answerId);
                }

            }

            @Override
            public void onError(CollectionResultBean data) {
                showError(data);
            }
        });
    }
}

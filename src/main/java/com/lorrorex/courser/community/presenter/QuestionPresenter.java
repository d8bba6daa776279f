package com.lorrorex.courser.community.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.community.QuestionAndAnswerData;
import com.lorrorex.courser.community.QuestionDetailModel;
import com.lorrorex.courser.community.contract.QuestionAnswerContract;

/**
 * Loads one question with the answer being edited and shows it, or the empty state when the
 * server has no such question.
 */
public class QuestionPresenter implements QuestionAnswerContract.QuestionAnswerPresenter {
    private QuestionAnswerContract.QuestionAnswerView view;
    private final QuestionAnswerContract.QuestionAnswerModel model;

    public QuestionPresenter(QuestionAnswerContract.QuestionAnswerView view) {
        this.view = view;
        this.model = new QuestionDetailModel();
    }

    @Override
    public void openQuestion(String id) {
        model.loadQuestion(id, new ResultCallback2<QuestionAndAnswerData>() {
            @Override
            public void onSuccess(QuestionAndAnswerData data) {
                if (view == null) {
                    return;
                }
                if (data != null && data.isSuccess() && data.rpbd != null) {
                    view.showQuestion(data);
                } else {
                    view.showEmpty();
                }
            }

            @Override
            public void onFailure(QuestionAndAnswerData data) {
                if (view != null) {
                    view.showEmpty();
                }
            }
        });
    }

    @Override
    public void detach() {
        view = null;
    }
}

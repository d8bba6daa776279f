/*
 * Loads a question by id through a model the presenter creates itself, then tells the view either
 * to show the question or to show the empty state.
 */
package com.lorrorex.courser.community.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.community.QuestionAndAnswerData;
import com.lorrorex.courser.community.contract.QuestionAnswerContract;
import com.lorrorex.courser.community.QuestionDetailModel;

public class QuestionAndAnswerPresenterImpl implements QuestionAnswerContract.QuestionAnswerPresenter {
    private QuestionAnswerContract.QuestionAnswerView view;
    private QuestionAnswerContract.QuestionAnswerModel questionAndAnswerModel;

    public QuestionAndAnswerPresenterImpl(QuestionAnswerContract.QuestionAnswerView view) {
        this.view = view;
        // The model is created here rather than passed in, so this presenter always works with a
        // QuestionDetailModel.
        questionAndAnswerModel = new QuestionDetailModel();
    }

    @Override
    public void openQuestion(String id) {
        questionAndAnswerModel.loadQuestion(id, new ResultCallback2<QuestionAndAnswerData>() {
            @Override
            public void onError(QuestionAndAnswerData data) {
                view.showEmpty();
            }

            @Override
            public void onSuccess(QuestionAndAnswerData data) {
                // The view gets the question only when the response is non-null, reports success
                // and carries an rpbd body; any other outcome shows the empty state, just as a
                // request error does.
                if (data != null && data.isSuccess() && data.rpbd != null) {
                    view.showQuestion(data);
                } else {
                    view.showEmpty();
                }
            }
        });
    }

    @Override
    public void detach() {
    }
}

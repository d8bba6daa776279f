package com.lorrorex.courser.community.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.community.QuestionAndAnswerData;
import com.lorrorex.courser.community.contract.QuestionAndAnswerContract;
import com.lorrorex.courser.community.model.QuestionAndAnswerRepository;

/**
 * Creates its own repository in the constructor. The view passed in receives every result.
 */
public class QuestionAndAnswerPresenterImpl implements QuestionAndAnswerContract.QuestionAndAnswerPresenter {
    private QuestionAndAnswerContract.QuestionAndAnswerView view;
    private QuestionAndAnswerContract.QuestionAndAnswerModel questionAndAnswerModel;

    public QuestionAndAnswerPresenterImpl(QuestionAndAnswerContract.QuestionAndAnswerView view) {
        this.view = view;
        questionAndAnswerModel = new QuestionAndAnswerRepository();
    }

    @Override
    public void loadQuestionAndAnswer(String id) {
        questionAndAnswerModel.loadQuestionAndAnswer(id, new ResultCallback2<QuestionAndAnswerData>() {
            @Override
            public void onError(QuestionAndAnswerData data) {
                view.showLoadFailed();
            }

            @Override
            public void onSuccess(QuestionAndAnswerData data) {
                // Data is shown only when the result is successful and rpbd is non-null. A null or
                // unsuccessful result shows the same failure as onError.
                if (data != null && data.isSuccess() && data.rpbd != null) {
                    view.showQuestionAndAnswer(data);
                } else {
                    view.showLoadFailed();
                }
            }
        });
    }

    @Override
    public void detach() {
    }
}

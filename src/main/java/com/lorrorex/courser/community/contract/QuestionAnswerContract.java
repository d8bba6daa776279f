/*
 * Declares the roles for opening a single question: the model loads a QuestionAndAnswerData by
 * question id through a ResultCallback2, and the view either shows it or shows an empty state.
 */
package com.lorrorex.courser.community.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.community.QuestionAndAnswerData;

public interface QuestionAnswerContract {
    public interface QuestionAnswerModel extends BaseModel {
        /**
         * The id is a String here, matching the presenter's openQuestion argument.
         */
        void loadQuestion(String questionId, ResultCallback2<QuestionAndAnswerData> resultCallback2);
    }

    public interface QuestionAnswerPresenter extends BasePresenter {
        void openQuestion(String id);
    }

    public interface QuestionAnswerView extends BaseView2 {
        void showEmpty();

        void showQuestion(QuestionAndAnswerData questionAndAnswerData);
    }
}

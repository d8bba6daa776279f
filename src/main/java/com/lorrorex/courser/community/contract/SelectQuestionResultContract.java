package com.lorrorex.courser.community.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.community.SelectQuestionResult;

public interface SelectQuestionResultContract {
    public interface SelectQuestionResultModel extends BaseModel {
        /**
         * Same name and result type as SelectQuestionListModel.loadSelectQuestions, but takes
         * three ints, and this model does not extend SelectQuestionModel.
         */
        void loadSelectQuestions(int i, int i2, int i3, ResultCallback2<SelectQuestionResult> resultCallback2);
    }

    public interface SelectQuestionResultPresenter extends BasePresenter {
        void onFilter(int i);

        void onPageChange(int i);

        void onSearch(String str);

        void onSelect(String str);
    }

    public interface SelectQuestionResultView extends BaseView2 {
        void hideLoading();

        /**
         * showDetail, showResult and showSecondResult all take the whole SelectQuestionResult.
         */
        void showDetail(SelectQuestionResult selectQuestionResult);

        void showFailure(String str);

        void showHint(String str);

        void showNotice(String str);

        void showResult(SelectQuestionResult selectQuestionResult);

        void showSecondResult(SelectQuestionResult selectQuestionResult);

        void showSuccess(String str);
    }
}

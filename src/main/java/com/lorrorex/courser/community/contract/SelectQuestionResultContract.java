/*
 * Declares the roles for a paged select-question result. The model loads one page by subject id,
 * page index and page size, and returns a SelectQuestionResult through a ResultCallback2.
 */
package com.lorrorex.courser.community.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.community.SelectQuestionResult;

public interface SelectQuestionResultContract {
    public interface SelectQuestionResultModel extends BaseModel {
        /**
         * pageIndex and pageSize define the slice; for example, pageIndex 2 with pageSize 20
         * covers items 40 to 59 if the index starts at 0.
         */
        void loadSelectQuestions(int subjectId, int pageIndex, int pageSize, ResultCallback2<SelectQuestionResult> resultCallback2);
    }

    public interface SelectQuestionResultPresenter extends BasePresenter {
        void onFilter(int type);

        void onPageChange(int type);

        void onSearch(String text);

        void onSelect(String text);
    }

    public interface SelectQuestionResultView extends BaseView2 {
        void hideLoading();

        /**
         * showDetail, showResult and showSecondResult all take the whole SelectQuestionResult, so
         * the implementation chooses which view method a given result goes to.
         */
        void showDetail(SelectQuestionResult selectQuestionResult);

        void showFailure(String failure);

        void showHint(String hint);

        void showNotice(String notice);

        void showResult(SelectQuestionResult selectQuestionResult);

        void showSecondResult(SelectQuestionResult selectQuestionResult);

        void showSuccess(String success);
    }
}

/*
 * Declares the roles for a list of answers that sits beside a list of accepted answers, with a
 * report lookup. The model pages answers for a user id and pages accepted answers, loads a report
 * result by id, and delivers each through a ResultCallback2. The view has separate show and append
 * methods for each list.
 */
package com.lorrorex.courser.community.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.community.AcceptAnswerList;
import com.lorrorex.courser.bean.community.AnswerList;
import com.lorrorex.courser.bean.community.CommunityReportResult;

public interface AnswerListContract {
    public interface AnswerListModel extends BaseModel {
        /**
         * Accepted answers are paged by page index and page size, while loadAnswers takes an item
         * position and a count. For example, page 2 of size 10 corresponds to position 20 and
         * count 10 if indexes start at 0.
         */
        void loadAcceptedAnswers(int pageIndex, int pageSize, ResultCallback2<AcceptAnswerList> resultCallback2);

        void loadAnswerReport(String id, ResultCallback2<CommunityReportResult> resultCallback2);

        void loadAnswers(int userId, int firstItemPos, int count, ResultCallback2<AnswerList> resultCallback2);
    }

    public interface AnswerListPresenter extends BasePresenter {
        void onFilterChange(int type);

        void onLoadMore();

        void onRefresh();

        void onReport(String text);

        void onSort(int type);
    }

    public interface AnswerListView extends BaseView2 {
        void appendAccepted(AcceptAnswerList acceptAnswerList);

        void appendAnswers(AnswerList answerList);

        void hideLoading();

        void showAccepted(AcceptAnswerList acceptAnswerList);

        void showAcceptedAnswers(AcceptAnswerList acceptAnswerList);

        void showAnswerPage(AnswerList answerList);

        void showAnswers(AnswerList answerList);

        void showEmpty();

        void showError(String answerId);

        void showReport(String message);
    }
}

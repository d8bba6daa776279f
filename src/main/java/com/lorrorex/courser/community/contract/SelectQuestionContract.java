/*
 * Declares the models, presenter and views for a select-question list. The shared
 * SelectQuestionModel clears a cache, loads or submits reports and loads a want-ask result. Two
 * models extend it, each adding its own paged question loader. Every load returns through a
 * ResultCallback2, and the views have separate show and append methods for questions and for
 * knowledge items.
 */
package com.lorrorex.courser.community.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.community.CommunityReportResult;
import com.lorrorex.courser.bean.community.KnowledgeSquareDetailBean;
import com.lorrorex.courser.bean.community.NewSelectQuestionResult;
import com.lorrorex.courser.bean.community.SelectQuestionListBean;
import com.lorrorex.courser.bean.community.SelectQuestionResult;
import com.lorrorex.courser.bean.community.WantAskResult;

import java.util.List;

public interface SelectQuestionContract {

    /**
     * Extends SelectQuestionModel, which is declared further down in this file; Java allows that
     * forward reference. Implementers must also provide clearCache, loadReport, loadWantAsk,
     * submitReport and BaseModel's methods.
     */
    public interface NewSelectQuestionModel extends SelectQuestionModel {
        /**
         * Takes three ints (a subject id, an index and a pre value) and returns a
         * NewSelectQuestionResult rather than the SelectQuestionResult returned by the list model.
         */
        void loadNewSelectQuestions(int subjectId, int index, int pre, ResultCallback2<NewSelectQuestionResult> resultCallback2);
    }

    public interface SelectQuestionListModel extends SelectQuestionModel {
        /**
         * Takes four ints. The select page index and the load page index are passed separately,
         * and the load page index is paired with a page size.
         */
        void loadSelectQuestions(int subjectTypeId, int selectPageIndex, int loadPageIndex, int loadPageSize, ResultCallback2<SelectQuestionResult> resultCallback2);
    }

    public interface SelectQuestionListView extends BaseView2 {
        void appendKnowledgeList(List<KnowledgeSquareDetailBean> list);

        void showKnowledgeList(List<KnowledgeSquareDetailBean> list);

        void showSelectQuestions(List<SelectQuestionListBean> list);
    }

    public interface SelectQuestionModel extends BaseModel {
        /**
         * clearCache() takes no callback, so it does not report whether the cache was cleared.
         */
        void clearCache();

        void loadReport(String questionId, ResultCallback2<CommunityReportResult> resultCallback2);

        void loadWantAsk(String questionId, int type, ResultCallback2<WantAskResult> resultCallback2);

        /**
         * submitReport and loadReport both produce a CommunityReportResult, and submitReport also
         * takes an int type.
         */
        void submitReport(String targetId, int type, ResultCallback2<CommunityReportResult> resultCallback2);
    }

    public interface SelectQuestionPresenter extends BasePresenter {
        /**
         * Deletion is keyed by a long cursor, not the String question id the other actions use.
         */
        void onDelete(long cursor);

        void onFilter(String id, int type);

        void onOpen(String questionId, int type);

        void onPageChange(int subjectId, int order);

        void onRefresh();

        void onSelect(String questionId);

        void onSortChange(int subjectId, int type);
    }

    public interface SelectQuestionView extends BaseView2 {
        /**
         * appendQuestions and showQuestions take the same list type plus a hasMore flag.
         */
        void appendQuestions(List<SelectQuestionListBean> questions, boolean hasMore);

        void hideLoading();

        void hideRefresh();

        void showWantAskSuccess(String questionId);

        void showHint(String message);

        void showLoading();

        void showNotice(String questionId);

        void showQuestions(List<SelectQuestionListBean> questions, boolean hasMore);

        void showReportMessage(String message);

        void showTip(String message);

        void showWantAsk(String message);
    }
}

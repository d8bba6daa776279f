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

/**
 * SelectQuestionModel is the shared base. Its two subinterfaces force every implementation to
 * supply clearCache, loadReport, loadWantAsk and submitReport as well.
 */
public interface SelectQuestionContract {

    public interface NewSelectQuestionModel extends SelectQuestionModel {
        /**
         * Takes three ints where loadSelectQuestions takes four. Both report through
         * ResultCallback2.
         */
        void loadNewSelectQuestions(int i, int i2, int i3, ResultCallback2<NewSelectQuestionResult> resultCallback2);
    }

    public interface SelectQuestionListModel extends SelectQuestionModel {
        void loadSelectQuestions(int i, int i2, int i3, int i4, ResultCallback2<SelectQuestionResult> resultCallback2);
    }

    /**
     * Takes KnowledgeSquareDetailBean lists, the item type that KnowledgeSquareContract and
     * FullTextSearchContract also use.
     */
    public interface SelectQuestionListView extends BaseView2 {
        void appendKnowledgeList(List<KnowledgeSquareDetailBean> list);

        void showKnowledgeList(List<KnowledgeSquareDetailBean> list);

        void showSelectQuestions(List<SelectQuestionListBean> list);
    }

    public interface SelectQuestionModel extends BaseModel {
        void clearCache();

        /**
         * loadReport and submitReport both report a CommunityReportResult.
         */
        void loadReport(String str, ResultCallback2<CommunityReportResult> resultCallback2);

        void loadWantAsk(String str, int i, ResultCallback2<WantAskResult> resultCallback2);

        void submitReport(String str, int i, ResultCallback2<CommunityReportResult> resultCallback2);
    }

    public interface SelectQuestionPresenter extends BasePresenter {
        void onDelete(long j);

        void onFilter(String str, int i);

        void onOpen(String str, int i);

        void onPageChange(int i, int i2);

        void onRefresh();

        void onSelect(String str);

        void onSortChange(int i, int i2);
    }

    public interface SelectQuestionView extends BaseView2 {
        /**
         * Every page of questions arrives together with a hasMore flag, in both appendQuestions
         * and showQuestions.
         */
        void appendQuestions(List<SelectQuestionListBean> list, boolean hasMore);

        void hideLoading();

        void hideRefresh();

        void showWantAskSuccess(String questionId);

        void showHint(String str);

        void showLoading();

        void showNotice(String str);

        void showQuestions(List<SelectQuestionListBean> list, boolean hasMore);

        void showReportMessage(String str);

        void showTip(String str);

        void showWantAsk(String str);
    }
}

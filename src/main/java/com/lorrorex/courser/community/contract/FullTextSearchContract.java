/*
 * Declares the roles for a full-text search screen. The model runs one search from a key and an
 * option string and returns a single FullTextSearchBean through a BaseDataCallback.
 */
package com.lorrorex.courser.community.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.courser.bean.community.FullTextSearchBean;
import com.lorrorex.courser.bean.community.KnowledgeSquareDetailBean;
import com.lorrorex.courser.bean.community.SelectQuestionListBean;

import java.util.List;

public interface FullTextSearchContract {
    public interface FullTextSearchModel extends BaseModel {
        void searchAll(String key, String option, BaseDataCallback<FullTextSearchBean> baseDataCallback);
    }

    public interface FullTextSearchPresenter extends BasePresenter {
        void searchKeyword(String keyword, String searchContent);
    }

    public interface FullTextSearchView extends BaseView2 {
        void hideLoading();

        void showEmpty();

        void showError(String msg);

        /**
         * The view receives three separate lists. Teacher items are the TeacherBean nested in
         * FullTextSearchBean, while questions and topics use SelectQuestionListBean and
         * KnowledgeSquareDetailBean, so the presenter has to split or map the single search result
         * into these lists.
         */
        void showSearchResults(List<SelectQuestionListBean> questionsResult, List<FullTextSearchBean.RpbdBean.TeacherSearchResponseBean.TeacherBean> teacherResult, List<KnowledgeSquareDetailBean> topicResult);
    }
}

/*
 * Declares the knowledge search screen's list view and a data interface for full-text search,
 * which takes a keyword and a time-order string. It also declares a presenter action that rates a
 * knowledge item by query and course id.
 */
package com.lorrorex.courser.community.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.courser.bean.community.FullTextSearchBean;
import com.lorrorex.courser.bean.community.KnowledgeSquareDetailBean;
import com.lorrorex.courser.coffee.contract.BaseListView;

import java.util.List;

public interface KnowledgeSearchContract {
    interface KnowledgeSearchView extends BaseListView {
        void showKnowledgeList(List<KnowledgeSquareDetailBean> knowledges);

        void setLoadingVisible(boolean loading);
    }

    interface KnowledgeSearchPresenter extends BaseModel {
        void searchFullText(String keyword, String timeOrder, BaseDataCallback<FullTextSearchBean> callback);
    }

    interface KnowledgeActionPresenter extends BasePresenter {
        void rateKnowledge(String query, String courseId);
    }
}

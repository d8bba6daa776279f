/*
 * Declares the roles for a keyword search screen. The model searches by keywords and a time order
 * string and returns a FullTextSearchBean through a BaseDataCallback, and the view extends
 * BaseListView.
 */
package com.lorrorex.courser.community.contract;

import android.content.Context;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.courser.bean.community.FullTextSearchBean;
import com.lorrorex.courser.bean.community.SelectQuestionListBean;
import com.lorrorex.courser.coffee.contract.BaseListView;

import java.util.List;

public interface SearchContract {
    public interface SearchModel extends BaseModel {
        /**
         * The time order is a plain String, so the implementation decides which values it accepts.
         */
        void searchKeywords(String keywords, String timeOrder, BaseDataCallback<FullTextSearchBean> baseDataCallback);
    }

    public interface SearchPresenter extends BasePresenter {
        void onClear(String questionId);

        void onFilter(String questionId, int position);

        void onSearch(String query, String courseId);

        void onSort(String questionId, int selectStatus);
    }

    public interface SearchView extends BaseListView {
        @Override
        Context getContext();

        void hideNoResult();

        void setLoading(boolean loading);

        void showHint(String message);

        void showNoResult(String message);

        void showNotice(String questionId);

        /**
         * Despite the method name, it takes SelectQuestionListBean items rather than the teacher
         * beans nested in FullTextSearchBean.
         */
        void showTeachers(List<SelectQuestionListBean> teachers);

        void showTip(String result);

        void showWarning(String message);
    }
}

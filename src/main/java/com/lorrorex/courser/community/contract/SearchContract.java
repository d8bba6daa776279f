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
         * Same two-string query shape and FullTextSearchBean result as
         * FullTextSearchModel.searchAll.
         */
        void searchKeywords(String str, String str2, BaseDataCallback<FullTextSearchBean> baseDataCallback);
    }

    public interface SearchPresenter extends BasePresenter {
        void onClear(String str);

        void onFilter(String str, int i);

        void onSearch(String str, String str2);

        void onSort(String str, int i);
    }

    public interface SearchView extends BaseListView {
        @Override
        Context getContext();

        void hideNoResult();

        void setLoading(boolean loading);

        void showHint(String str);

        void showNoResult(String str);

        void showNotice(String str);

        /**
         * Takes SelectQuestionListBean items, while SearchTeacherView.showTeachers takes
         * TeacherBean items.
         */
        void showTeachers(List<SelectQuestionListBean> list);

        void showTip(String str);

        void showWarning(String str);
    }
}

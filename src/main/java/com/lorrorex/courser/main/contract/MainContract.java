package com.lorrorex.courser.main.contract;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.main.CategoryListData;

/**
 * Contract of the subject tabs of the older home page (MainFragment).
 */
public interface MainContract {

    /** Receives the subject (category) list load. */
    interface DragCallback {
        void showLoading();

        void onLoadComplete();

        void onSubjectsLoaded(CategoryListData data);

        void onError(BaseErrorView.ErrorState status, String error);
    }

    interface Presenter {
        /** Loads the subjects of the given grade. */
        void loadSubjects(int grade);
    }
}

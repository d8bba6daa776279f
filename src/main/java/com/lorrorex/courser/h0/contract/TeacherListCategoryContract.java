/*
 * Declares roles for loading teacher list categories in one request with no paging. The model
 * reports through a BaseDataCallback rather than a ResultCallback2, and the view shows the
 * categories, the loading state, or an error state with a message.
 */
package com.lorrorex.courser.h0.contract;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.courser.bean.main.TeacherListCategoryData;

public interface TeacherListCategoryContract {

    interface TeacherListCategoryView {

        void showError(BaseErrorView.ErrorState errorState, String msg);

        void showCategories(TeacherListCategoryData data);

        void showLoading();

        void hideLoading();
    }

    interface TeacherListCategoryModel {

        void requestCategories(BaseDataCallback<TeacherListCategoryData> callback);
    }

    interface TeacherListCategoryPresenter {

        void loadCategories();
    }
}

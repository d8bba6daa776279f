/*
 * Declares roles for a paged teacher list per category. The presenter refreshes or loads more for
 * a category id, and the model fetches one page into a typed ResultCallback2. The view shows
 * teachers, an empty view, loading, errors or a retry. loadMoreTeachers takes no page, so the
 * presenter keeps the page number.
 */
package com.lorrorex.courser.h0.contract;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.teacher.TeacherListData;

public interface TeacherListContract {

    interface TeacherListView {

        void showTeachers(TeacherListData teachers);

        void showEmptyView();

        void showLoading();

        void showError(BaseErrorView.ErrorState errorState, String msg);

        void hideLoading();

        void showRetry();
    }

    interface TeacherListModel {

        void requestTeachers(long categoryId, int page, ResultCallback2<TeacherListData> callback);
    }

    interface TeacherListPresenter {

        void refreshTeachers(long categoryId);

        void loadMoreTeachers(long categoryId);
    }
}

/*
 * Declares the roles for a paged list of followed teachers, none of which extend a base type. The
 * presenter refreshes or loads more, the model fetches one numbered page into a typed
 * ResultCallback2, and the view shows data, an empty state, loading, errors and completion.
 */
package com.lorrorex.courser.h0.contract;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.teacher.FollowTeacherListData;

public interface FollowTeacherContract {

    interface FollowTeacherView {

        void showFollowTeachers(FollowTeacherListData data);

        void showEmptyView();

        void showLoading();

        void hideLoading();

        void showError(BaseErrorView.ErrorState errorState, String msg);

        void onLoadComplete();
    }

    interface FollowTeacherModel {

        void loadFollowTeachers(int page, ResultCallback2<FollowTeacherListData> callback);
    }

    interface FollowTeacherPresenter {

        void refreshList();

        void loadMore();
    }
}

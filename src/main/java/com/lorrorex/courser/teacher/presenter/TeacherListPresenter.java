/*
 * Loads teacher lists for a TeacherListView and is itself the ResultCallback2 for each
 * requestTeachers call. refreshTeachers always asks for page 1. loadMoreTeachers asks for the page
 * after the one stored from the last successful response, so the stored teacherPage drives paging.
 */
package com.lorrorex.courser.teacher.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.teacher.TeacherListData;
import com.lorrorex.courser.h0.contract.TeacherListContract;
import com.lorrorex.courser.h0.impl.TeacherListModelImpl;

public class TeacherListPresenter implements TeacherListContract.TeacherListPresenter, ResultCallback2<TeacherListData> {
    private TeacherListContract.TeacherListModel model = new TeacherListModelImpl();
    private TeacherListContract.TeacherListView view;
    /**
     * The rpbd of the latest 200 response that had one; while it is still null, loadMoreTeachers
     * goes straight to showRetry.
     */
    private TeacherListData.Rpbd teacherPage;

    public TeacherListPresenter(TeacherListContract.TeacherListView view) {
        this.view = view;
    }

    @Override
    public void onFailure(TeacherListData error) {
        if (view != null) {
            view.showEmptyView();
            if (error != null) {
                view.showError(BaseErrorView.ErrorState.NetworkNotAvailable, error.toString());
            } else {
                view.showError(BaseErrorView.ErrorState.NetworkNotAvailable, "");
            }
        }


    }

    @Override
    public void refreshTeachers(long id) {
        if (view != null) {
            view.showLoading();
        }
        model.requestTeachers(id, 1, this);
    }

    @Override
    public void onSuccess(TeacherListData data) {
        if (view != null) {
            view.showEmptyView();
        }
        if (data == null) {
            view.showError(BaseErrorView.ErrorState.NoData, "");
            return;
        }
        if (data.rpco == 200) {
            view.showTeachers(data);
            if (data.rpbd != null) {
                teacherPage = data.rpbd;
                // A 200 response whose tot is 0 is still passed to showTeachers and is then also
                // reported as NoData.
                if (teacherPage.tot == 0) {
                    view.showError(BaseErrorView.ErrorState.NoData, "");
                }
            }
        } else {
            view.showError(BaseErrorView.ErrorState.Error, data.msg);
        }

    }

    @Override
    public void loadMoreTeachers(long id) {
        // With cur 1, siz 10 and tot 25, 10 is below 25, so page 2 is requested; at cur 3, 30 is
        // not below 25, so showRetry is called.
        if (teacherPage != null && teacherPage.cur * teacherPage.siz < teacherPage.tot) {
            model.requestTeachers(id, teacherPage.cur + 1, this);
        } else {
            if (view != null) {
                view.showRetry();
            }
        }
    }
}

/*
 * Requests the teacher category list on each loadCategories call and reports the outcome to a
 * TeacherListCategoryView. The presenter extends BaseDataCallback and passes itself to
 * requestCategories, so the model's result comes back to onSuccess or onFailure here.
 */
package com.lorrorex.courser.teacher.presenter;

import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.main.TeacherListCategoryData;
import com.lorrorex.courser.h0.contract.TeacherListCategoryContract;
import com.lorrorex.courser.h0.impl.TeacherListCategoryModelImpl;

public class TeacherCategoryPresenter extends BaseDataCallback<TeacherListCategoryData>
        implements TeacherListCategoryContract.TeacherListCategoryPresenter {

    private TeacherListCategoryContract.TeacherListCategoryModel model;
    private TeacherListCategoryContract.TeacherListCategoryView view;

    public TeacherCategoryPresenter(TeacherListCategoryContract.TeacherListCategoryView view) {
        this.view = view;
        model = new TeacherListCategoryModelImpl();
    }

    @Override
    public void onFailure(TeacherListCategoryData error) {
        // Both callbacks call showLoading before showing any result or error, while loadCategories
        // calls hideLoading before the request starts.
        if (view != null) {
            view.showLoading();
            if (error != null) {
                view.showError(BaseErrorView.ErrorState.NetworkNotAvailable, error.msg);
            } else {
                view.showError(BaseErrorView.ErrorState.NetworkNotAvailable, "");
            }
        }
    }

    @Override
    public void onSuccess(TeacherListCategoryData data) {
        if (view != null) {
            view.showLoading();
            // A null response is reported as NoData; a non-200 rpco shows the response msg as a
            // general Error.
            if (data == null) {
                view.showError(BaseErrorView.ErrorState.NoData, "");
                return;
            }
            if (data.rpco == 200) {
                view.showCategories(data);
            } else {
                view.showError(BaseErrorView.ErrorState.Error, data.msg);
            }
        }
    }

    @Override
    public void loadCategories() {
        if (view != null) {
            view.hideLoading();
        }
        // When no model is set, no request is made and the view is left with hideLoading only.
        if (model != null) {
            model.requestCategories(this);
        }
    }
}

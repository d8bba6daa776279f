/*
 * Loads the category list for a grade and reports it to a CategoryView. loadCategory starts the
 * request with the presenter as its callback, and the onSuccess and onFailure overrides map the
 * result onto the view. destroy drops the view reference and cancels the repository, so the view
 * null checks ignore any result that still arrives.
 */
package com.lorrorex.courser.presenter2;

import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.main.CategoryListData;
import com.lorrorex.courser.contract4.CategoryContract;
import com.lorrorex.courser.data.remote.CategoryRepository;

public class CategoryListPresenter extends BaseDataCallback<CategoryListData> implements CategoryContract.CategoryPresenter {
    private CategoryContract.CategoryView view;
    private CategoryRepository repository;

    public CategoryListPresenter(CategoryContract.CategoryView view) {
        this.view = view;
        repository = new CategoryRepository();
    }

    @Override
    public void loadCategory(int gradeId) {
        if (view != null) {
            view.hideLoading22();
        }
        if (repository != null) {
            repository.requestCategories(gradeId, this);
        }
    }

    @Override
    public void destroy() {
        if (view != null) {
            view = null;
        }
        if (repository != null) {
            repository.cancel();
        }
    }

    @Override
    public void onFailure(CategoryListData responseBean) {
        if (view != null) {
            view.showLoading();
            // A null failure bean yields an empty message instead of a toString call on null.
            if (null != responseBean) {
                view.showError(BaseErrorView.ErrorState.NetworkNotAvailable, responseBean.toString());
            } else {
                view.showError(BaseErrorView.ErrorState.NetworkNotAvailable, "");
            }
        }
    }

    @Override
    public void onSuccess(CategoryListData responseBean) {
        if(view != null) {
            view.showLoading();
            if (responseBean == null) {
                view.showError(BaseErrorView.ErrorState.NoData, "");
                return;
            }
            // Categories are shown only when the bean reports success and carries data; otherwise
            // the bean's own error message is displayed with the Error state.
            if (responseBean.isSucceed() && responseBean.getData() != null) {
                view.showCategories(responseBean);
            } else {
                view.showError(BaseErrorView.ErrorState.Error, responseBean.getErrorMessage());
            }
        }
    }

}

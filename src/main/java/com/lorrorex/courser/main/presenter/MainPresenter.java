package com.lorrorex.courser.main.presenter;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.main.CategoryListData;
import com.lorrorex.courser.contract4.CategoryContract;
import com.lorrorex.courser.main.contract.MainContract;
import com.lorrorex.courser.presenter2.CategoryListPresenter;

/**
 * Loads the subjects of the older home page through the category list presenter
 * ({@link CategoryListPresenter}) and hands its replies on to the page.
 */
public class MainPresenter implements MainContract.Presenter {

    private final CategoryListPresenter categories;

    public MainPresenter(final MainContract.DragCallback callback) {
        categories = new CategoryListPresenter(new CategoryContract.CategoryView() {
            /** Called when the reply arrived. */
            @Override
            public void showLoading() {
                callback.onLoadComplete();
            }

            @Override
            public void showCategories(CategoryListData data) {
                callback.onSubjectsLoaded(data);
            }

            @Override
            public void showError(BaseErrorView.ErrorState state, String msg) {
                callback.onError(state, msg);
            }

            @Override
            public void hideLoading() {
                callback.onLoadComplete();
            }

            /** Called when the request goes out. */
            @Override
            public void hideLoading22() {
                callback.showLoading();
            }
        });
    }

    @Override
    public void loadSubjects(int grade) {
        categories.loadCategory(grade);
    }
}

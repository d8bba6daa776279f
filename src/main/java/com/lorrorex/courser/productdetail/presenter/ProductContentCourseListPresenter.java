package com.lorrorex.courser.productdetail.presenter;

import com.lorrorex.courser.productdetail.contract.ProductContentCourseListContract;

/**
 * Presenter of the contained-course list. The list arrives with the page's intent, so nothing is
 * requested; the presenter only holds the view until it is destroyed.
 */
public class ProductContentCourseListPresenter implements ProductContentCourseListContract.ContentCourseListPresenter {

    private ProductContentCourseListContract.ContentCourseListView view;

    public ProductContentCourseListPresenter(ProductContentCourseListContract.ContentCourseListView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}

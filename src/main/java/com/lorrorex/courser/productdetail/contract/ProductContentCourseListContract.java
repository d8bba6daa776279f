package com.lorrorex.courser.productdetail.contract;

import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;

/**
 * The list of courses a product contains (the list comes with the page's intent).
 */
public interface ProductContentCourseListContract {

    interface ContentCourseListView extends BaseView2 {

        /** Shows the course list held by the page. */
        void showCourseList();

        /** The list could not be had. */
        void onLoadFailed();
    }

    interface ContentCourseListPresenter extends BasePresenter {
    }
}

/*
 * Groups the course screen's interfaces: a refresh and loadData role typed with CourseView, a view
 * role adding hideLoading, and an empty BaseModel extension.
 */
package com.lorrorex.courser.course.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;

public interface CourseContract {

    interface CoursePresenter extends BaseView2<CourseView> {
        void refresh();
        void loadData();
    }

    interface CourseView extends BasePresenter {
        void hideLoading();
    }

    interface Lifecycle extends BaseModel {

    }
}

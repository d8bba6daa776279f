/*
 * Declares the view, presenter and model roles for a paged course list of one teacher. The
 * presenter methods take a category id and a single range value, while the model takes a page and
 * a start and end bound, so the presenter has to supply both bounds itself.
 */
package com.lorrorex.courser.h0.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.teacher.TeachrtMainCourseData;

public interface CourseListContract {

    interface CourseListView extends BaseView2 {
        /**
         * hasMore travels with each page so the view can decide whether to offer further loading.
         */
        void showCourseList(TeachrtMainCourseData courseListData, boolean hasMore);

        void showLoading();

        void hideLoading();

        void showError(Object error);
    }

    interface CourseListPresenter extends BasePresenter {
        void loadCoursePageByRange(long teacherId, int categoryId, int page, int range);

        void loadCourseFirstPage(long teacherId, int categoryId, int range);
    }

    interface CourseListModel extends BaseModel {
        void loadCourseList(long teacherId, int page, int rangeStart, int rangeEnd, ResultCallback2 callback);
    }

}

package com.lorrorex.courser.teacher.contract;

import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.courser.coffee.view.viewmodel.PostItem;

import java.util.List;

/**
 * The dynamics (posts) page of a teacher: the first page replaces the list, later pages append.
 */
public interface TeacherDynamicContract {

    interface TeacherDynamicView extends BaseView2 {

        /** The first page. */
        void showData(List<PostItem> postItems);

        /** A later page. */
        void appendData(List<PostItem> postItems);

        /** The first page could not be loaded. */
        void showError();

        /** The teacher has no posts. */
        void showEmpty();

        /** A load is over; hasMore tells whether another page may follow. */
        void finishRefresh(boolean hasMore);
    }

    interface TeacherDynamicPresenter extends BasePresenter {

        /** Loads the given page (1 starts over). */
        void loadDynamicList(int page, long teacherId);

        /** Loads the page after the last one loaded. */
        void loadMoreDynamicList(long teacherId);
    }
}

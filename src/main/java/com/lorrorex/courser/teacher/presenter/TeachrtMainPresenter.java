/*
 * Loads a teacher's main course pages through MainCourseModelImpl and shows them in a
 * TeacherMainCourseView. loadCoursePage fetches a given page and sets hasMore from the response.
 * loadDetail fetches the following page while hasMore is set, and otherwise hides loading. release
 * drops the model, after which loads must not be started.
 */
package com.lorrorex.courser.teacher.presenter;

import android.content.Context;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.teacher.TeachrtMainCourseData;
import com.lorrorex.courser.h0.contract.TeacherMainCourseContract;
import com.lorrorex.courser.h0.impl.MainCourseModelImpl;

public class TeachrtMainPresenter implements TeacherMainCourseContract.TeacherMainCoursePresenter {

    TeacherMainCourseContract.TeacherMainCourseView view;
    TeacherMainCourseContract.TeacherMainCourseModel model;
    Context context;

    private int pageIndex = 1;
    /**
     * Set only by a successful 200 response; it starts false, so loadDetail loads nothing until
     * loadCoursePage has succeeded once.
     */
    private boolean hasMore = false;

    public TeachrtMainPresenter(TeacherMainCourseContract.TeacherMainCourseView view, Context context) {
        this.view = view;
        this.context = context;
        model = new MainCourseModelImpl();
    }

    @Override
    public void loadDetail(long id) {
        if (hasMore) {
            loadCoursePage(id, ++pageIndex);
        } else {
            if (null != view) {
                view.hideLoading();
            }
        }
    }

    @Override
    public void release() {
        if (null != model) {
            model = null;
        }
    }

    @Override
    public void loadCoursePage(long id, final int page) {

        // page is final so the failure callback can set pageIndex to page minus 1 even if
        // pageIndex changed while the request ran.
        pageIndex = page;
        model.loadMainCourses(id, pageIndex, new ResultCallback2<TeachrtMainCourseData>() {
            @Override
            public void onFailure(TeachrtMainCourseData e) {
                if (null != view) {
                    view.showError(e);
                }
                // A failed request steps paging back so the next load retries the same page.
                pageIndex = page - 1;

            }

            @Override
            public void onSuccess(TeachrtMainCourseData data) {

                if (data != null && data.rpco == 200) {
                    if (data.rpbd.cot != null && data.rpbd.siz != 0) {
                        view.showMainCourses(data);
                        // For example, cur 3, siz 10 and tot 30 give 30, which is not below 30, so
                        // pageIndex returns to 1 and paging ends.
                        if (data.rpbd.cur * data.rpbd.siz < data.rpbd.tot) {
                            hasMore = true;
                        } else {
                            pageIndex = 1;
                            hasMore = false;
                        }
                    } else {
                        view.showLoading();
                    }
                } else {
                    pageIndex = 1;
                    if (null != view) {
                        view.showError(null);
                    }
                }

            }
        });
    }
}

/*
 * Loads a paged course list with a fixed page size of 20. It keeps the last response's paging info
 * so loadMore can request the following page. selectTab fetches any given page and updates the
 * view, and loadMore uses the saved totals to decide whether another page exists.
 */
package com.lorrorex.courser.presenter2;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.main.NewCourseListData;
import com.lorrorex.courser.contract4.NewCourseContract;
import com.lorrorex.courser.data.remote.NewCourseRepository;

public class NewCoursePresenter implements NewCourseContract.NewCoursePresenter {

    private NewCourseContract.NewCourseView view;

    private NewCourseContract.NewCourseRequester model;

    private NewCourseListData.NewCourseListBean courseListBean;


    public NewCoursePresenter(NewCourseContract.NewCourseView view) {
        this.view = view;
        this.model = new NewCourseRepository();
    }

    @Override
    public void release() {
        if (model != null) {
            // Once the model is dropped, selectTab and loadMore must not reach a request, because
            // they call the model without a null check.
            model = null;
        }
    }

    @Override
    public void selectTab(int currentPage) {
        model.requestCourses(currentPage, 20, new ResultCallback2<NewCourseListData>() {
            @Override
            public void onFailure(NewCourseListData data) {
                view.showMessage("");
            }

            @Override
            public void onSuccess(NewCourseListData data) {
                if (data != null && data.rpco == 200) {
                    // The paging info is saved even when the page is empty, so loadMore always
                    // works from the latest successful response.
                    NewCoursePresenter.this.courseListBean = data.rpbd;
                    if (data.rpbd == null || data.rpbd.cot == null || data.rpbd.cot.size() <= 0) {
                        view.hideLoading();
                    } else {
                        view.showCourses(data.rpbd.cot);
                        // A first page with fewer than 20 courses means the whole list fits on one
                        // page, so the end state is shown straight away.
                        if (currentPage == 1 && data.rpbd.cot.size() < 20) {
                            view.showEmpty();
                        }
                    }
                } else {
                    view.showMessage(data != null ? data.msg : "");
                }
            }
        });
    }

    @Override
    public void loadMore() {
        // Another page exists while tot exceeds cur*siz. Example: tot 45, cur 2, siz 20 gives 45 >
        // 40, so page 3 is requested. Before any success courseListBean is null and the end state
        // is shown.
        if (courseListBean != null && courseListBean.tot > courseListBean.cur * courseListBean.siz) {
            int page = courseListBean.cur + 1;
            selectTab(page);
        } else {
            view.showEmpty();
        }
    }
}

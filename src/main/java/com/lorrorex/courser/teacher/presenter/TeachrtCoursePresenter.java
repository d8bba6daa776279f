/*
 * Loads a teacher's course pages through CourseListModelImpl, passing two int values straight to
 * the model, and shows them in a CourseListView. loadCoursePageByRange fetches a given page and
 * records in hasMore whether more remain. loadCourseFirstPage fetches the next page only while
 * hasMore is set, and otherwise hides loading. release drops the model, so loads must not be
 * started after it.
 */
package com.lorrorex.courser.teacher.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.teacher.TeachrtMainCourseData;
import com.lorrorex.courser.h0.contract.CourseListContract;
import com.lorrorex.courser.h0.impl.CourseListModelImpl;

public class TeachrtCoursePresenter implements CourseListContract.CourseListPresenter {

    CourseListContract.CourseListView view;
    CourseListContract.CourseListModel model;
    private int pageIndex = 1;
    /**
     * False until a successful page reports more rows, so an early loadCourseFirstPage only hides
     * loading.
     */
    private boolean hasMore = false;

    public TeachrtCoursePresenter(CourseListContract.CourseListView view) {
        this.view = view;
        model = new CourseListModelImpl();
    }

    @Override
    public void loadCoursePageByRange(long id, final int page,int params1,int params2) {

        pageIndex = page;
        model.loadCourseList(id, pageIndex,params1,params2,new ResultCallback2<TeachrtMainCourseData>() {
            @Override
            public void onFailure(TeachrtMainCourseData e) {

                view.showError(e);
                // A failed request steps paging back so the next load retries the same page.
                pageIndex = page - 1;

            }

            @Override
            public void onSuccess(TeachrtMainCourseData data) {

                if (data != null && data.rpco == 200) {
                    // A 200 response with a null cot or a siz of 0 calls showLoading instead of
                    // showing a list.
                    if (data.rpbd.cot != null && data.rpbd.siz != 0) {
                        view.showCourseList(data,false);
                        if (data.rpbd.cur * data.rpbd.siz < data.rpbd.tot) {
                            hasMore = true;
                        } else {
                            // Reaching the last page resets pageIndex to 1 and clears hasMore, so
                            // loadCourseFirstPage stops fetching until a page is loaded directly
                            // again.
                            pageIndex = 1;
                            hasMore = false;
                        }
                    } else {
                        view.showLoading();
                    }
                } else {
                    pageIndex = 1;
                    view.showError(null);
                }
            }
        });
    }

    @Override
    public void release() {
        if(null!=model){
            model = null;
        }
    }

    @Override
    public void loadCourseFirstPage(long id, int params1, int params2) {
        if (hasMore) {

            loadCoursePageByRange(id, ++pageIndex,params1,params2);
        } else {
            if (null != view) {
                view.hideLoading();
            }
        }
    }
}

/*
 * Pages through the study-centre course list. loadCourses restarts at page 1 and loadMoreCourses
 * asks for the next page; both put course type, sort value, page number and a fixed page size of
 * 15 into courseListUrl. The two share the pageNo field, so loadCourses must run before
 * loadMoreCourses. Responses that are null or unsuccessful go to the caller's onCacheSuccess
 * instead of onSuccess.
 */
package com.lorrorex.courser.studycenter.data;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.studycenter.StudyCenterCourseListBean;
import com.lorrorex.courser.contract2.StudyCenterCourseListContract.StudyCenterCourseListModel;
import com.lorrorex.courser.studycenter.adapter.StudyCenterCourseListAdapter.SortType;
import app.net.request.BaseRequest;

public class StudyCenterCourseListApi implements StudyCenterCourseListModel {

    /**
     * The page currently requested. It starts at 1, and every loadCourses resets it to 1.
     */
    private int pageNo = 1;
    private int pageSize = 15;

    @Override
    public void loadCourses(StudyCenterCourseListBean.CourseType courseType, SortType sortType, final BaseDataCallback<StudyCenterCourseListBean> callback) {
        // Reset so that a fresh load never continues from an earlier loadMore position.
        pageNo = 1;
        String url = String.format(ApiEndpoints.courseListUrl, courseType.valueOf(), sortType.getValue(), pageNo, pageSize);
        courseListCall = new GetRequest<StudyCenterCourseListBean>(url, StudyCenterCourseListBean.class)
                .setTag(this)
                .execute(new BaseDataCallback<StudyCenterCourseListBean>() {
                    @Override
                    public void onCacheSuccess(StudyCenterCourseListBean data) {
                        callback.onCacheSuccess(data);
                    }

                    @Override
                    public void onSuccess(StudyCenterCourseListBean data) {
                        // A null or unsuccessful response falls back to onCacheSuccess, so the
                        // caller sees onSuccess only with data whose isSuccess is true.
                        if (data != null && data.isSuccess()){
                            callback.onSuccess(data);
                        }else {
                            onCacheSuccess(data);
                        }
                    }
                });

    }

    /**
     * Only the latest request is kept. Starting another load replaces the handle, so cancel stops
     * just that one.
     */
    private BaseRequest courseListCall;

    @Override
    public void cancel() {
        if (courseListCall != null) {
            courseListCall.cancel();
        }
    }

    @Override
    public void loadMoreCourses(StudyCenterCourseListBean.CourseType courseType, SortType sortType, final BaseDataCallback<StudyCenterCourseListBean> callback) {
        // Advanced before the request is sent, e.g. from 1 to 2, so the URL asks for page 2.
        pageNo = pageNo + 1;
        String url = String.format(ApiEndpoints.courseListUrl, courseType.valueOf(), sortType.getValue(), pageNo, pageSize);
        courseListCall = new GetRequest<StudyCenterCourseListBean>(url, StudyCenterCourseListBean.class)
                .setTag(this)
                .execute(new BaseDataCallback<StudyCenterCourseListBean>() {
                    @Override
                    public void onCacheSuccess(StudyCenterCourseListBean data) {
                        callback.onCacheSuccess(data);
                        // Steps the page back after every cache delivery, including the fallback
                        // below. A failed load-more of page 2 therefore leaves pageNo at 1, and
                        // the next call asks for page 2 again.
                        pageNo = pageNo - 1;
                    }

                    @Override
                    public void onSuccess(StudyCenterCourseListBean data) {
                        if (data != null && data.isSuccess()){
                            callback.onSuccess(data);
                        }else {
                            onCacheSuccess(data);
                        }
                    }
                });

    }
}

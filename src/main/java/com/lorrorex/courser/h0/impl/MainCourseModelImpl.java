/*
 * Fetches one page of a teacher's main course goods, covering the course, multi-lesson and
 * composite goods types, with a GET request. It relays the TeachrtMainCourseData result to a
 * ResultCallback2, which may be null.
 */
package com.lorrorex.courser.h0.impl;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.product.GoodsType;
import com.lorrorex.courser.bean.teacher.TeachrtMainCourseData;
import com.lorrorex.courser.h0.contract.TeacherMainCourseContract;

import java.util.Arrays;

public class MainCourseModelImpl implements TeacherMainCourseContract.TeacherMainCourseModel {

    /**
     * Page size sent with every request: 20 items per page.
     */
    private int pageSize = 20;

    @Override
    public void loadMainCourses(long teacherId, int page, final ResultCallback2 callback) {
        // Unlike CourseListModelImpl, the range bounds here are fixed at 0 and 1, and all three
        // goods types are sent in one list for a single request.
        String url = ApiEndpoints.buildTeacherGoodsUrl(teacherId, Arrays.asList(GoodsType.COURSE.value(), GoodsType.MULTI_LESSON.value(), GoodsType.COMPOSITE_GOODS.value()),
                0, 1, page, pageSize);
        new GetRequest<>(url, TeachrtMainCourseData.class)
                .execute(new BaseDataCallback<TeachrtMainCourseData>() {
                    @Override
                    public void onFailure(TeachrtMainCourseData data) {
                        // With a null callback, the outcome is dropped and nothing is thrown.
                        if (null != callback)
                            callback.onFailure(data);
                    }

                    @Override
                    public void onSuccess(TeachrtMainCourseData response) {
                        if (null != callback)
                            callback.onSuccess(response);
                    }
                });
    }
}

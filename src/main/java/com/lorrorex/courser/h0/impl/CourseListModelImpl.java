/*
 * Fetches one page of a teacher's lesson goods with a GET request and relays the parsed
 * TeachrtMainCourseData to the caller's ResultCallback2. The URL combines the teacher id, a
 * one-element goods type list, the two range bounds, the page and a fixed page size. When the
 * callback is null, both outcomes are dropped without an exception.
 */
package com.lorrorex.courser.h0.impl;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.product.GoodsType;
import com.lorrorex.courser.bean.teacher.TeachrtMainCourseData;
import com.lorrorex.courser.h0.contract.CourseListContract;

import java.util.Collections;

public class CourseListModelImpl implements CourseListContract.CourseListModel {

    /**
     * Sent with every request, so each page asks for 20 items.
     */
    private int pageSize = 20;

    @Override
    public void loadCourseList(long teacherId, int page, int rangeStart, int rangeEnd, final ResultCallback2 callback) {
        // Collections.singletonList gives an immutable one-element list, so only the lesson goods
        // type is requested; the range bounds go in exactly as the caller passed them.
        String url = ApiEndpoints.buildTeacherGoodsUrl(teacherId, Collections.singletonList(GoodsType.LESSON.value()), rangeStart, rangeEnd, page, pageSize);
        new GetRequest<>(url, TeachrtMainCourseData.class)
                .execute(new BaseDataCallback<TeachrtMainCourseData>() {
                    @Override
                    public void onFailure(TeachrtMainCourseData data) {
                        if (null != callback) {
                            callback.onFailure(data);
                        }
                    }

                    @Override
                    public void onSuccess(TeachrtMainCourseData response) {
                        if (null != callback) {
                            callback.onSuccess(response);
                        }
                    }
                });
    }
}

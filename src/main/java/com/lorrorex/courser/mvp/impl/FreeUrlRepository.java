/*
 * Fetches the trial-lesson data for a lesson from one of two endpoint templates and passes both
 * cached and network results to the caller's onSuccess. One field holds the latest request. Each
 * new call cancels that request before replacing it, and disposeFreeUrlRequest cancels it and
 * clears the field.
 */
package com.lorrorex.courser.mvp.impl;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.product.SyllabusFreeUrlBean;
import com.lorrorex.courser.contract9.SyllabusFreeUrlContract;

import app.net.request.BaseRequest;

public class FreeUrlRepository implements SyllabusFreeUrlContract.SyllabusFreeUrlPresenter {

    private BaseRequest freeUrlRequest;

    @Override
    public void requestFreeUrl(long courseId, long lessonId, long lessonType, ResultCallback2<SyllabusFreeUrlBean> callback) {
        // Cancels and clears the previous request, so at most one free-url request is tracked at a
        // time.
        disposeFreeUrlRequest();
        String url;
        // A courseId of 0 or less picks the template without a course, which takes only lesson id
        // and lesson type.
        if (courseId > 0) {
            url = String.format(ApiEndpoints.trialLessonCourseUrl, courseId, lessonId, lessonType);
        } else {
            url = String.format(ApiEndpoints.trialLessonUrl, lessonId, lessonType);
        }

        freeUrlRequest = new GetRequest<>(url, SyllabusFreeUrlBean.class).setTag(this)
                .execute(new BaseDataCallback<SyllabusFreeUrlBean>() {
            // Cached and fresh data both go to onSuccess, so the caller may get onSuccess twice
            // for one request.
            @Override
            public void onCacheSuccess(SyllabusFreeUrlBean syllabusFreeUrlBean) {
                callback.onSuccess(syllabusFreeUrlBean);
            }

            @Override
            public void onSuccess(SyllabusFreeUrlBean syllabusFreeUrlBean) {
                callback.onSuccess(syllabusFreeUrlBean);
            }
        });
    }

    @Override
    public void disposeFreeUrlRequest() {
        if (freeUrlRequest != null){
            freeUrlRequest.cancel();
            freeUrlRequest = null;
        }
    }
}

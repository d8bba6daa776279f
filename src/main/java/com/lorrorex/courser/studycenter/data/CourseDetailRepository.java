/*
 * Loads a course card detail by course id through GET and keeps only the latest request alive,
 * because loadCourseDetail calls release() to cancel the older request before starting a newer
 * one. The callback may be null. When present, it receives cached data directly and network data
 * on onSuccess only when the reply is successful with a non-null rpbd, otherwise on
 * onCacheSuccess.
 */
package com.lorrorex.courser.studycenter.data;

import androidx.annotation.Nullable;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.studycenter.CourseDetailResponse;
import com.lorrorex.courser.contract2.CourseDetailContract;

import app.net.request.BaseRequest;

public class CourseDetailRepository implements CourseDetailContract.CourseDetailModel {

    private BaseRequest request;

    @Override
    public void loadCourseDetail(long courseId, @Nullable final ResultCallback2<CourseDetailResponse> callback) {
        release();
        // courseId fills the cardDetailUrl format placeholder.
        String url = String.format(ApiEndpoints.cardDetailUrl, courseId);
        request = new GetRequest<>(url, CourseDetailResponse.class)
                .setTag(this)
                .execute(new BaseDataCallback<CourseDetailResponse>() {
                    @Override
                    public void onCacheSuccess(CourseDetailResponse data) {
                        if (callback != null) {
                            callback.onCacheSuccess(data);
                        }
                    }

                    @Override
                    public void onSuccess(CourseDetailResponse data) {
                        if (callback != null) {
                            // Failed or empty responses, including null, are downgraded to
                            // onCacheSuccess so callers handle them like cached data.
                            if (data != null && data.isSuccess() && data.getRpbd() != null) {
                                callback.onSuccess(data);
                            } else {
                                callback.onCacheSuccess(data);
                            }
                        }
                    }
                });
    }


    @Override
    public void release() {
        if (request != null) {
            request.cancel();
        }
    }
}

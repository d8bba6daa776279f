/*
 * Loads two lists of a teacher's goods from one endpoint, the recommend list and the wonderful
 * trial list, told apart by a list key in the URL. Both fetches build the same kind of GET request
 * with fixed paging and pass network and cache results to the caller's callback when it is not
 * null. Each request is kept in its own field so that onRelease can cancel whichever is still
 * pending.
 */
package com.lorrorex.courser.teacher;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.viewmodel.PresenterHolder;
import com.lorrorex.courser.bean.teacher.NewTeacherCourseData;

import app.net.request.BaseRequest;

import java.util.Locale;

public class TeacherCourseDataSource extends PresenterHolder {
    /**
     * List keys placed in the URL to choose which list the server returns.
     */
    private static final String RECOMMEND_KEY = "recommend_list";
    private static final String WONDERFUL_TRIAL_KEY = "wonderful_trial_list";

    /**
     * Every request asks for page 1 with a size of 2; both are static and shared by all instances.
     */
    private static long PAGE_NUM = 1;
    private static long PAGE_SIZE = 2;

    private BaseRequest<NewTeacherCourseData> recommendRequest;
    private BaseRequest<NewTeacherCourseData> wonderfulTrialRequest;

    @Override
    protected void onRelease() {
        if (recommendRequest != null) {
            recommendRequest.cancel();
            recommendRequest = null;
        }
        if (wonderfulTrialRequest != null) {
            wonderfulTrialRequest.cancel();
            wonderfulTrialRequest = null;
        }
    }

    public void fetchWonderfulTrial(long teacherId, ResultCallback2<NewTeacherCourseData> callback) {
        // Arguments fill the template in order: teacher id, list key, page number, page size. The
        // numbers are formatted with the default locale.
        String url = String.format(Locale.getDefault(), ApiEndpoints.teacherGoodsUrl, teacherId, WONDERFUL_TRIAL_KEY, PAGE_NUM, PAGE_SIZE);
        // The value returned by execute is stored for cancellation; a second call before release
        // overwrites the first.
        wonderfulTrialRequest = new GetRequest<>(url, NewTeacherCourseData.class).setTag(this).execute(new BaseDataCallback<NewTeacherCourseData>() {
            @Override
            public void onSuccess(NewTeacherCourseData data) {
                if (null != callback) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onCacheSuccess(NewTeacherCourseData data) {
                if (null != callback) {
                    callback.onCacheSuccess(data);
                }
            }
        });
    }


    public void fetchRecommend(long teacherId, ResultCallback2<NewTeacherCourseData> callback) {
        // Same as fetchWonderfulTrial except for the list key and the field that holds the
        // request.
        String url = String.format(Locale.getDefault(), ApiEndpoints.teacherGoodsUrl, teacherId, RECOMMEND_KEY, PAGE_NUM, PAGE_SIZE);
        recommendRequest = new GetRequest<>(url, NewTeacherCourseData.class).setTag(this).execute(new BaseDataCallback<NewTeacherCourseData>() {
            @Override
            public void onSuccess(NewTeacherCourseData data) {
                if (null != callback) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onCacheSuccess(NewTeacherCourseData data) {
                if (null != callback) {
                    callback.onCacheSuccess(data);
                }
            }
        });
    }
}

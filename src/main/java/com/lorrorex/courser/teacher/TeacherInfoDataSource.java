/*
 * Loads a teacher's homepage info and sends follow-state changes, each as a GET request whose
 * network and cache results go to the caller's callback. The two requests are held in separate
 * fields so that onRelease cancels any that are still pending. Each new call replaces the held
 * request of its kind.
 */
package com.lorrorex.courser.teacher;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.viewmodel.PresenterHolder;
import com.lorrorex.courser.bean.teacher.FollowTeacherData;
import com.lorrorex.courser.bean.teacher.TeacherInfoData;

import app.net.request.BaseRequest;

public class TeacherInfoDataSource extends PresenterHolder {
    private BaseRequest<TeacherInfoData> teacherInfoRequest;
    private GetRequest<FollowTeacherData> followRequest;

    @Override
    protected void onRelease() {
        if (teacherInfoRequest != null) {
            teacherInfoRequest.cancel();
            teacherInfoRequest = null;
        }
        if (followRequest != null) {
            followRequest.cancel();
            followRequest = null;
        }
    }

    public void followTeacher(long teacherId, int followStatus, ResultCallback2<FollowTeacherData> callback) {
        // The follow endpoint is filled with the teacher id and then the follow status, passed
        // through as given.
        String url = String.format(ApiEndpoints.teacherFollowUrl, teacherId, followStatus);
        followRequest = new GetRequest<>(url, FollowTeacherData.class);
        followRequest.setTag(this).execute(new BaseDataCallback<FollowTeacherData>() {
            @Override
            public void onCacheSuccess(FollowTeacherData data) {
                // Unlike fetchTeacherInfo, this path calls the callback without a null check, so
                // callers must pass a non-null callback.
                callback.onCacheSuccess(data);
            }

            @Override
            public void onSuccess(FollowTeacherData data) {
                callback.onSuccess(data);
            }
        });
    }

    public void fetchTeacherInfo(long teacherId, ResultCallback2<TeacherInfoData> callback) {
        String url = String.format(ApiEndpoints.teacherHomepageUrl, teacherId);
        GetRequest<TeacherInfoData> request = new GetRequest<>(url, TeacherInfoData.class);
        // Stored before execute, so onRelease can cancel it while it is running.
        teacherInfoRequest = request;
        request.setTag(this).execute(new BaseDataCallback<TeacherInfoData>() {
            @Override
            public void onSuccess(TeacherInfoData data) {
                if (null != callback) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onCacheSuccess(TeacherInfoData data) {
                if (null != callback) {
                    callback.onCacheSuccess(data);
                }
            }
        });
    }

}

/*
 * Gives screens live events for a teacher's homepage info and for follow changes. Each method asks
 * the presenter, posts network results as DataResource.success and cache results as
 * DataResource.fail to its own event object, and returns that object.
 */
package com.lorrorex.courser.teacher;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.viewmodel.BaseViewModel;
import com.lorrorex.base.viewmodel.SingleLiveEvent;
import com.lorrorex.courser.bean.base.DataResource;
import com.lorrorex.courser.bean.teacher.FollowTeacherData;
import com.lorrorex.courser.bean.teacher.TeacherInfoData;

public class TeacherInfoViewModel extends BaseViewModel<TeacherInfoDataSource> {
    private SingleLiveEvent<DataResource<TeacherInfoData>> teacherInfoLiveData = new SingleLiveEvent<>();
    /**
     * Each event object is created once per view model; repeated calls post to and return the same
     * instance, so a screen needs to observe it only once.
     */
    private SingleLiveEvent<DataResource<FollowTeacherData>> followLiveData = new SingleLiveEvent<>();

    public TeacherInfoViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * teacherId and followStatus go straight to the presenter, which builds the request URL from
     * them.
     */
    public SingleLiveEvent<DataResource<FollowTeacherData>> followTeacher(final long teacherId, final int followStatus) {
        presenter.followTeacher(teacherId, followStatus, new ResultCallback2<FollowTeacherData>() {
            @Override
            public void onCacheSuccess(FollowTeacherData data) {
                // A cached follow reply is wrapped as a failure, which keeps it apart from the
                // network reply.
                followLiveData.setValue(DataResource.fail(data));
            }

            @Override
            public void onSuccess(FollowTeacherData data) {
                followLiveData.setValue(DataResource.success(data));
            }
        });
        return followLiveData;
    }


    public SingleLiveEvent<DataResource<TeacherInfoData>> fetchTeacherInfo(long teacherId) {
        presenter.fetchTeacherInfo(teacherId, new ResultCallback2<TeacherInfoData>() {
            @Override
            public void onCacheSuccess(TeacherInfoData data) {
                // Cached homepage info is likewise posted as a failure that still carries the
                // data.
                teacherInfoLiveData.setValue(DataResource.fail(data));
            }

            @Override
            public void onSuccess(TeacherInfoData data) {
                teacherInfoLiveData.setValue(DataResource.success(data));
            }
        });
        return teacherInfoLiveData;
    }
}

/*
 * Exposes the two teacher goods lists as single-shot live events. Each fetch asks the presenter
 * for one list and posts only the network result, wrapped as DataResource.success, to that list's
 * event object, which it then returns. Cached results are received and dropped.
 */
package com.lorrorex.courser.teacher;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.viewmodel.BaseViewModel;
import com.lorrorex.base.viewmodel.SingleLiveEvent;
import com.lorrorex.courser.bean.base.DataResource;
import com.lorrorex.courser.bean.teacher.NewTeacherCourseData;

public class TeacherCourseViewModel extends BaseViewModel<TeacherCourseDataSource> {
    /**
     * Each list has its own event object, created once and returned by every call for that list,
     * so the two lists never share an observer stream.
     */
    private SingleLiveEvent<DataResource<NewTeacherCourseData>> recommendLiveData = new SingleLiveEvent<>();
    private SingleLiveEvent<DataResource<NewTeacherCourseData>> wonderfulTrialLiveData = new SingleLiveEvent<>();

    public TeacherCourseViewModel(@NonNull Application application) {
        super(application);
    }

    public SingleLiveEvent<DataResource<NewTeacherCourseData>> fetchWonderfulTrial(long teacherId) {
        presenter.fetchWonderfulTrial(teacherId, new ResultCallback2<NewTeacherCourseData>() {
            @Override
            public void onSuccess(NewTeacherCourseData data) {
                wonderfulTrialLiveData.setValue(DataResource.success(data));
            }

            // Cached data is ignored, so observers get nothing until the network result arrives.
            @Override
            public void onCacheSuccess(NewTeacherCourseData data) {

            }
        });

        return wonderfulTrialLiveData;
    }

    public SingleLiveEvent<DataResource<NewTeacherCourseData>> fetchRecommend(long teacherId) {
        presenter.fetchRecommend(teacherId, new ResultCallback2<NewTeacherCourseData>() {
            @Override
            public void onSuccess(NewTeacherCourseData data) {
                recommendLiveData.setValue(DataResource.success(data));
            }

            // Cache results for the recommend list are dropped in the same way.
            @Override
            public void onCacheSuccess(NewTeacherCourseData data) {

            }
        });

        return recommendLiveData;
    }
}

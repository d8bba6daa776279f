/*
 * Exposes a teacher's introduction as a single-shot live event: it asks the presenter and posts
 * the network result as DataResource.success to one event object, which it returns.
 */
package com.lorrorex.courser.teacher;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.viewmodel.BaseViewModel;
import com.lorrorex.base.viewmodel.SingleLiveEvent;
import com.lorrorex.courser.bean.base.DataResource;
import com.lorrorex.courser.bean.teacher.TeacherIntroductionData;

public class TeacherIntroductionViewModel extends BaseViewModel<TeacherIntroductionDataSource> {
    /**
     * Shared by all fetchIntroduction calls; nothing is posted for cached data, because the source
     * drops it before it reaches this view model.
     */
    private SingleLiveEvent<DataResource<TeacherIntroductionData>> introductionLiveData = new SingleLiveEvent<>();
    public TeacherIntroductionViewModel(@NonNull Application application) {
        super(application);
    }

    public SingleLiveEvent<DataResource<TeacherIntroductionData>> fetchIntroduction(long teacherId) {
        presenter.fetchIntroduction(teacherId, new ResultCallback2<TeacherIntroductionData>() {
            @Override
            public void onSuccess(TeacherIntroductionData data) {
                introductionLiveData.setValue(DataResource.success(data));
            }

            @Override
            public void onCacheSuccess(TeacherIntroductionData data) {

            }
        });
        return introductionLiveData;
    }
}

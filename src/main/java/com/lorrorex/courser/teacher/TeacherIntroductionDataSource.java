/*
 * Fetches a teacher's introduction with one GET request and forwards only the network result to
 * the caller. The request is kept so that onRelease can cancel it.
 */
package com.lorrorex.courser.teacher;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.viewmodel.PresenterHolder;
import com.lorrorex.courser.bean.teacher.TeacherIntroductionData;

import app.net.request.BaseRequest;

import java.util.Locale;

public class TeacherIntroductionDataSource extends PresenterHolder {
    private BaseRequest<TeacherIntroductionData> introductionRequest;

    @Override
    protected void onRelease() {
        if (introductionRequest != null) {
            introductionRequest.cancel();
            introductionRequest = null;
        }
    }

    public void fetchIntroduction(long teacherId, ResultCallback2<TeacherIntroductionData> callback) {
        // The teacher id is formatted into the template with the default locale; the request is
        // stored only after execute returns.
        introductionRequest = new GetRequest<>(String.format(Locale.getDefault(), ApiEndpoints.teacherIntroUrl, teacherId), TeacherIntroductionData.class)
                .setTag(this).execute(new BaseDataCallback<TeacherIntroductionData>() {
            @Override
            public void onSuccess(TeacherIntroductionData data) {
                if (null != callback) {
                    callback.onSuccess(data);
                }
            }

            // Cached data is dropped here, so this source never invokes the caller's
            // onCacheSuccess.
            @Override
            public void onCacheSuccess(TeacherIntroductionData data) {

            }
        });
    }
}

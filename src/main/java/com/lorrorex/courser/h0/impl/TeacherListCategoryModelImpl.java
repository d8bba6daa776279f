/*
 * Requests the whole teacher category list with a single GET to a fixed endpoint, with no
 * parameters or paging. It parses the response as TeacherListCategoryData and passes success or
 * failure straight to the caller's BaseDataCallback. The request is tagged with this model
 * instance.
 */
package com.lorrorex.courser.h0.impl;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.main.TeacherListCategoryData;
import com.lorrorex.courser.h0.contract.TeacherListCategoryContract;

public class TeacherListCategoryModelImpl implements TeacherListCategoryContract.TeacherListCategoryModel {

    @Override
    public void requestCategories(final BaseDataCallback<TeacherListCategoryData> callback) {
        // The caller's callback is wrapped in a new BaseDataCallback rather than handed to execute
        // itself, and each outcome is forwarded unchanged.
        new GetRequest<>(ApiEndpoints.teacherCategoryListUrl, TeacherListCategoryData.class)
                .setTag(TeacherListCategoryModelImpl.this)
                .execute(new BaseDataCallback<TeacherListCategoryData>() {
                    @Override
                    public void onFailure(TeacherListCategoryData data) {
                        callback.onFailure(data);
                    }

                    @Override
                    public void onSuccess(TeacherListCategoryData response) {
                        callback.onSuccess(response);
                    }
                });
    }
}

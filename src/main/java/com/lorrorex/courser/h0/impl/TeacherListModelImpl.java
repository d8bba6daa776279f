/*
 * Fetches one page of teachers for a category with a GET request, parses it as TeacherListData,
 * and forwards success or failure to the caller's typed ResultCallback2. The request is tagged
 * with this model instance.
 */
package com.lorrorex.courser.h0.impl;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.teacher.TeacherListData;
import com.lorrorex.courser.h0.contract.TeacherListContract;

public class TeacherListModelImpl implements TeacherListContract.TeacherListModel {

    private int pageSize = 20;

    @Override
    public void requestTeachers(final long categoryId, final int page, final ResultCallback2<TeacherListData> callback) {
        // The endpoint template is filled with the category id, the page and the page size in that
        // order; for example, category 7 and page 1 fill in 7, 1 and 20.
        String url = String.format(ApiEndpoints.categoryTeachersUrl, categoryId, page, pageSize);
        new GetRequest<>(url, TeacherListData.class)
                .setTag(TeacherListModelImpl.this)
                .execute(new BaseDataCallback<TeacherListData>() {
                    @Override
                    public void onFailure(TeacherListData data) {
                        callback.onFailure(data);
                    }

                    @Override
                    public void onSuccess(TeacherListData response) {
                        callback.onSuccess(response);
                    }
                });
    }
}

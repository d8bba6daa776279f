/*
 * Fetches one page of followed teachers with a GET request, parses it as FollowTeacherListData,
 * and forwards success or failure unchanged to the given callback. The request is tagged with this
 * model instance.
 */
package com.lorrorex.courser.h0.impl;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.teacher.FollowTeacherListData;
import com.lorrorex.courser.h0.contract.FollowTeacherContract;

public class FollowTeacherModelImpl implements FollowTeacherContract.FollowTeacherModel {

    private int pageSize = 20;

    @Override
    public void loadFollowTeachers(final int page, final ResultCallback2<FollowTeacherListData> callback) {
        // String.format fills the endpoint template with the page and then the page size, so its
        // placeholders must take two integers in that order; for example, page 2 fills in 2 and
        // 20.
        String url = String.format(ApiEndpoints.followTeachersUrl, page, pageSize);
        new GetRequest<>(url, FollowTeacherListData.class)
                .setTag(this)
                .execute(new BaseDataCallback<FollowTeacherListData>() {
                    @Override
                    public void onFailure(FollowTeacherListData data) {
                        callback.onFailure(data);
                    }

                    @Override
                    public void onSuccess(FollowTeacherListData response) {
                        callback.onSuccess(response);
                    }
                });
    }
}

/*
 * Fetches one page of recommended new courses. The page number and size are formatted into the
 * endpoint, and the parsed NewCourseListData is relayed to the caller unchanged. No request is
 * kept, so nothing can be cancelled later.
 */
package com.lorrorex.courser.data.remote;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.main.NewCourseListData;
import com.lorrorex.courser.contract4.NewCourseContract;

public class NewCourseRepository implements NewCourseContract.NewCourseRequester {
    @Override
    public void requestCourses(int pageNum, int pageSize, ResultCallback2<NewCourseListData> callback) {
        // pageNum and pageSize fill the template's placeholders in that order; for example, 1 and
        // 20 request the first page of twenty.
        String url = String.format(ApiEndpoints.courseListRcmdUrl, pageNum, pageSize);
        // The qualified this is the same object as plain this here, because setTag runs outside
        // the anonymous callback.
        new GetRequest<NewCourseListData>(url, NewCourseListData.class).setTag(NewCourseRepository.this).execute(new BaseDataCallback<NewCourseListData>() {
            @Override
            public void onFail(NewCourseListData goods) {
                callback.onFail(goods);
            }

            @Override
            public void onSuccess(NewCourseListData goods) {
                callback.onSuccess(goods);
            }
        });
    }
}

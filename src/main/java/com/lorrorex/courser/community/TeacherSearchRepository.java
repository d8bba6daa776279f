/*
 * Searches for teachers through the full-text search endpoint with the "teacher" type, paging with
 * its own counter, and sends a follow request for a teacher code. Both methods turn a null or
 * unsuccessful response into a call to the caller's onError, so that callback may be given null.
 */
package com.lorrorex.courser.community;

import android.net.Uri;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.community.FlwSuccessBean;
import com.lorrorex.courser.bean.community.FullTextSearchBean;
import com.lorrorex.courser.community.contract.SearchTeacherContract;

public class TeacherSearchRepository implements SearchTeacherContract.SearchTeacherModel {

    /**
     * Starts at 2, so the first search asks for page 2 and each later call moves one page on.
     */
    private int pageNumber =  2;
    private int pageSize = 15;

    /**
     * 老师搜索
     *
     * @param keywords  搜索关键字
     * @param timeOrder 时间排序
     * @param callback
     */
    @Override
    public void searchTeachers(String keywords, String timeOrder, final BaseDataCallback<FullTextSearchBean> callback) {
        String url = String.format(ApiEndpoints.fullTextSearchUrl, Uri.encode(keywords), pageNumber, pageSize, timeOrder, "teacher");
        // Incremented after the URL is built: this request uses page n and the next call uses n +
        // 1.
        pageNumber++;
        new GetRequest<FullTextSearchBean>(url, FullTextSearchBean.class).setTag(this).execute(new BaseDataCallback<FullTextSearchBean>() {
            @Override
            public void onError(FullTextSearchBean searchBean) {
                callback.onError(searchBean);
                // Rolls the page back after the caller's onError, so the next search after a
                // failure asks for the same page again.
                pageNumber--;
            }

            @Override
            public void onSuccess(FullTextSearchBean result) {
                if (result == null || !result.isSuccess()) {
                    onError(result);
                } else {
                    callback.onSuccess(result);
                }
            }
        });
    }

    /**
     * 加载已关注结果
     *
     * @param teacherCode
     * @param callback
     */
    @Override
    public void loadFollowResult(String teacherCode, final BaseDataCallback<FlwSuccessBean> callback) {
        // The template receives a fixed 1 ahead of the teacher code; unlike the search request,
        // this request carries no tag.
        String url = String.format(ApiEndpoints.teacherFollowAltUrl, 1, teacherCode);
        new GetRequest<FlwSuccessBean>(url, FlwSuccessBean.class).execute(new BaseDataCallback<FlwSuccessBean>() {
            @Override
            public void onError(FlwSuccessBean flwSuccessBean) {
                callback.onError(flwSuccessBean);
            }

            @Override
            public void onSuccess(FlwSuccessBean result) {
                if (result == null || !result.isSuccess()) {
                    onError(result);
                } else {
                    callback.onSuccess(result);
                }
            }
        });
    }

}

/*
 * Requests the category and course-type list for a grade and passes the result to the caller.
 * requestCategories formats the grade into the URL, issues a GET and forwards success or failure
 * unchanged. The latest request is stored so that cancel can stop it.
 */
package com.lorrorex.courser.data.remote;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.main.CategoryListData;
import com.lorrorex.courser.contract4.CategoryContract;

import app.net.request.BaseRequest;

/**
 * 分类模型
 */
public class CategoryRepository implements CategoryContract.CategoryRequester {

    /**
     * Overwritten by each requestCategories call without cancelling the earlier request, so cancel
     * only reaches the most recent one.
     */
    private BaseRequest<CategoryListData> request;

    @Override
    public void requestCategories(int grade, BaseDataCallback<CategoryListData> callback) {
        // 拼装url
        String url = String.format(ApiEndpoints.categoryCourseTypeListUrl, grade);
        request = new GetRequest<>(url, CategoryListData.class).setTag(this).execute(new BaseDataCallback<CategoryListData>() {
            @Override
            public void onFail(CategoryListData category) {
                callback.onFail(category);
            }

            @Override
            public void onSuccess(CategoryListData category) {
                callback.onSuccess(category);
            }
        });

    }

    @Override
    public void cancel() {
        // Guards against cancel being called before any request has been made.
        if (request != null) {
            request.cancel();
        }
    }
}

/*
 * Loads a page of sub-course goods filtered by category, course type and grade. It is a one-off
 * GET whose parsed result is relayed to the caller unchanged, and no request is kept for
 * cancelling.
 */
package com.lorrorex.courser.data.remote;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.main.SubCourseGoods;
import com.lorrorex.courser.contract4.SubCourseContract;

/**
 * 子课程数据加载
 */
public class SubCourseRepository implements SubCourseContract.SubCourseRequester {

    @Override
    public void requestSubCourses(int categoryId, String newCategoryId, int pageIndex, int pageSize, int courseTypeId, int gradeId, ResultCallback2<SubCourseGoods> callback) {
        // Six values fill the template in this order: category id, new category id, page index,
        // page size, course type id, grade id. Each placeholder type must match its value, for
        // example %d for the ints and %s for newCategoryId, or String.format throws.
        String url = String.format(ApiEndpoints.goodsListByTypeUrl, categoryId, newCategoryId, pageIndex, pageSize, courseTypeId, gradeId);
        new GetRequest<>(url, SubCourseGoods.class).setTag(this).execute(new BaseDataCallback<SubCourseGoods>() {
            @Override
            public void onFail(SubCourseGoods subCourseGoods) {
                callback.onFail(subCourseGoods);
            }

            @Override
            public void onSuccess(SubCourseGoods subCourseGoods) {
                callback.onSuccess(subCourseGoods);
            }
        });
    }

}

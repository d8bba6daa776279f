/*
 * Loads a page of goods for a category, with at most one stored request alive. Each requestGoods
 * first calls destory to cancel and drop the previous request, then issues a new GET and forwards
 * its outcome unchanged. The owner also calls destory to stop loading when it is done.
 */
package com.lorrorex.courser.data.remote;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.main.NewSubCourseGoods;
import com.lorrorex.courser.contract4.NewGoodsContract;

public class NewSubCourseRepository implements NewGoodsContract.NewGoodsRequester {

    /**
     * Null when no request has been made or after destory has run.
     */
    private GetRequest<NewSubCourseGoods> request;

    /**
     * Protected so subclasses can change the URL. The values fill the template in this order:
     * category id, new category id, page number, page size.
     */
    protected String buildNewSubCourseGoodsUrl(int categoryId, String newCategoryId, int pageNum, int pageSize) {
        return String.format(ApiEndpoints.navigationGoodsUrl, categoryId, newCategoryId, pageNum, pageSize);
    }

    @Override
    public void requestGoods(int categoryId, String newCategoryId, int pageNum, int pageSize, ResultCallback2<NewSubCourseGoods> callback) {
        // Cancels the previous request before the new one is built.
        destory();
        // The request is assigned before execute, so destory can reach it while it is still
        // running.
        request = new GetRequest<>(buildNewSubCourseGoodsUrl(categoryId, newCategoryId, pageNum, pageSize), NewSubCourseGoods.class);
        request.setTag(this).execute(new BaseDataCallback<NewSubCourseGoods>() {
            @Override
            public void onFail(NewSubCourseGoods newSubCourseGoods) {
                callback.onFail(newSubCourseGoods);
            }

            @Override
            public void onSuccess(NewSubCourseGoods newSubCourseGoods) {
                callback.onSuccess(newSubCourseGoods);
            }
        });
    }

    @Override
    public void destory() {
        if (request != null) {
            request.cancel();
            // Clearing the field makes a second destory call do nothing.
            request = null;
        }
    }
}

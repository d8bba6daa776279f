/*
 * Builds the comment-tag-count and comment-page GET requests from endpoint templates and runs them
 * with the caller's callback. Every request is tagged with this instance, so disposeCommentRequest
 * cancels all that are still pending with one cancelTag call. No request is kept in a field, so
 * several can run at once.
 */
package com.lorrorex.courser.mvp.impl;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.product.CommentTagAndCount;
import com.lorrorex.courser.bean.product.StudentCommentInfo2;
import com.lorrorex.courser.contract9.CommentPageContract;

import lib.http.client.HttpClient;

public class CommentRepository implements CommentPageContract.CommentPagePresenter {

    @Override
    public void requestCommentTagCount(long productId, long skuId, BaseDataCallback<CommentTagAndCount> callback) {
        String url = String.format(ApiEndpoints.commentTagCountUrl, productId, skuId);
        new GetRequest<>(url, CommentTagAndCount.class)
                .setTag(this)
                .execute(callback);
    }

    @Override
    public void disposeCommentRequest() {
        // 取消以本对象为 tag 的全部请求
        HttpClient.getInstance().cancelTag(this);
    }

    @Override
    public void requestCommentPage(long productId, long skuId, String type, long currentIndex, long pageSize, BaseDataCallback<StudentCommentInfo2> callback) {
        // Template arguments are filled in this order: product id, sku id, type, current index,
        // page size.
        String url = String.format(ApiEndpoints.appCommentListUrl, productId, skuId, type, currentIndex, pageSize);
        new GetRequest<>(url, StudentCommentInfo2.class)
                .setTag(this)
                .execute(callback);
    }
}

/*
 * Fetches a product's course outline, optionally narrowed to a set of item ids that are joined
 * into the URL. Cached and network results are forwarded to the matching callback methods when a
 * callback is given. Requests are neither stored nor tagged, so nothing here can cancel one.
 */
package com.lorrorex.courser.mvp.impl;

import android.text.TextUtils;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.courser.bean.product.ProductDetailSyllabusListData;
import com.lorrorex.courser.contract9.LiveSyllabusContract;

import java.util.List;

/**
 * 请求课程大纲列表
 */
public class SyllabusListRepository implements LiveSyllabusContract.LiveSyllabusPresenter {

    @Override
    public void requestLiveSyllabus(long productId, List<Long> itemIdlist, ResultCallback2<ProductDetailSyllabusListData> callback) {
        // The request is kept only in a local variable, so each call runs independently of earlier
        // ones.
        GetRequest request = new GetRequest<>(buildSyllabusUrl(productId, itemIdlist), ProductDetailSyllabusListData.class);
        request.execute(new BaseDataCallback<ProductDetailSyllabusListData>() {
            @Override
            public void onCacheSuccess(ProductDetailSyllabusListData productDetailLiveSyllabusData) {
                if(callback != null) {
                    callback.onCacheSuccess(productDetailLiveSyllabusData);
                }
            }

            @Override
            public void onSuccess(ProductDetailSyllabusListData productDetailLiveSyllabusData) {
                if(callback != null) {
                    callback.onSuccess(productDetailLiveSyllabusData);
                }
            }
        });
    }

    /**
     * Joins the ids with commas and puts them in the template's second slot. For example, [3, 15,
     * 8] gives "3,15,8", while a null or empty list passes "".
     */
    public String buildSyllabusUrl(long productId, List<Long> itemIdlist) {
        if (itemIdlist == null || itemIdlist.size() == 0) {
            return String.format(ApiEndpoints.courseOutlineUrl, productId, "");
        } else {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < itemIdlist.size(); i++) {
                // The first id is appended bare because the builder is still empty. Every later id
                // gets a leading comma.
                if (TextUtils.isEmpty(sb.toString())) {
                    sb.append(itemIdlist.get(i));
                } else {
                    sb.append("," + String.valueOf(itemIdlist.get(i)));
                }
            }
            return String.format(ApiEndpoints.courseOutlineUrl, productId, sb.toString());
        }
    }

}

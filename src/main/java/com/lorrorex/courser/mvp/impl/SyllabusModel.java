/*
 * Fetches a course syllabus, optionally limited to a list of numbers that are joined into one
 * comma-separated URL value. Requests are not stored; each is tagged with this model so that
 * destory can cancel them all at once through the HTTP client. Network results go to onSuccess
 * without an isSuccess check, and cached results go to onFailure.
 */
package com.lorrorex.courser.mvp.impl;

import android.text.TextUtils;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.product.ProductDetailSyllabusListData;
import com.lorrorex.courser.contract9.SyllabusContract;

import lib.http.client.HttpClient;

import java.util.List;

/**
 * <p><b>Project</b> courser
 * <p><b>Classname</b> SyllabusModel
 */
public class SyllabusModel implements SyllabusContract.SyllabusPresenter {

    @Override
    public void requestSyllabus(long courseId, List snList, ResultCallback2<ProductDetailSyllabusListData> callback) {
        // snList is a raw List passed to a List<Long> parameter; its elements are only turned into
        // strings, so any element type is accepted.
        GetRequest<ProductDetailSyllabusListData> syllabusRequest = new GetRequest<ProductDetailSyllabusListData>(buildSyllabusUrl(courseId, snList), ProductDetailSyllabusListData.class);
        // The tag is what lets destory cancel this request, since no reference to it is kept.
        syllabusRequest.setTag(this);
        syllabusRequest.execute(new BaseDataCallback<ProductDetailSyllabusListData>() {
            @Override
            public void onCacheSuccess(ProductDetailSyllabusListData productDetailSyllabusListData) {
                if (callback != null) {
                    callback.onFailure(productDetailSyllabusListData);
                }
            }

            @Override
            public void onSuccess(ProductDetailSyllabusListData productDetailSyllabusListData) {
                if (callback != null) {
                    callback.onSuccess(productDetailSyllabusListData);
                }
            }
        });
    }

    public String  buildSyllabusUrl(long productId, List<Long> snList) {
        String sn = "";
        // A null or empty list fills the second placeholder with an empty value.
        if (snList == null || snList.size() == 0) {
            return String.format(ApiEndpoints.courseOutlineUrl, productId, sn);
        } else {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < snList.size(); i++) {
                // The first element is appended bare and later ones get a leading comma: [3, 5, 8]
                // becomes "3,5,8".
                if (TextUtils.isEmpty(builder.toString())) {
                    builder.append(snList.get(i));
                } else {
                    builder.append("," + String.valueOf(snList.get(i)));
                }
            }
            sn = builder.toString();
        }
        return String.format(ApiEndpoints.courseOutlineUrl, productId, sn);
    }

    @Override
    public void destory() {
        // Cancels every request tagged with this instance, including all syllabus requests still
        // running.
        HttpClient.getInstance().cancelTag(this);
    }
}

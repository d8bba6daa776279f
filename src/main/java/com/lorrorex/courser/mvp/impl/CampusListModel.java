package com.lorrorex.courser.mvp.impl;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.product.CampusInList;
import com.lorrorex.courser.bean.product.CampusListResponse;
import com.lorrorex.courser.contract9.CampusContract;

import app.net.request.BaseRequest;

import java.util.List;

/**
 * 校区列表数据获取
 */

public class CampusListModel implements CampusContract.CampusListPresenter {
    /**
     * Holds the last successful list. A failed load leaves it untouched, so getTotal keeps
     * reporting the previous size.
     */
    private List<CampusInList> campusList;
    private BaseRequest listRequest;
    private ResultCallback2<CampusListResponse> listCallback;
    @Nullable
    private String provinceCode;


    @Override
    public int getTotal() {
        return null != campusList ? campusList.size()
                : 0;
    }

    /**
     * Only stores the callback; refresh sends the request.
     */
    @Override
    public void requestCampusList(ResultCallback2<CampusListResponse> callback) {
        this.listCallback = callback;
    }

    /** The list is not paged: there is nothing more to load. */
    @Override
    public void loadMore() {

    }

    /**
     * Cancels the previous list request first. The province filter is added with "?", so the base
     * URL must not already carry a query. For example, code 11 gives "...?province_code=11".
     */
    @Override
    public void refresh() {
        release();

        String listUrl = ApiEndpoints.nearbySchoolListUrl;
        if (!TextUtils.isEmpty(provinceCode)) {
            listUrl += "?province_code=" + provinceCode;
        }

        listRequest = new GetRequest<CampusListResponse>(listUrl, CampusListResponse.class)
                .setTag(this)
                .execute(new BaseDataCallback<CampusListResponse>() {
                    @Override
                    public void onCacheSuccess(CampusListResponse campusListResponse) {
                        if (null != listCallback) {
                            listCallback.onFailure(campusListResponse);
                        }
                    }

                    @Override
                    public void onSuccess(CampusListResponse campusListResponse) {
                        if (null != campusListResponse && campusListResponse.isSuccess()) {
                            // getRpbd may be null, and then getTotal returns 0.
                            campusList = campusListResponse.getRpbd();
                            if (null != listCallback) {
                                listCallback.onSuccess(campusListResponse);
                            }
                        } else {
                            onCacheSuccess(campusListResponse);
                        }
                    }
                });
    }

    /**
     * Only stores the filter, which takes effect on the next refresh. Passing null or an
     * empty string removes the filter.
     */
    @Override
    public void loadCampusByProvince(@Nullable String provinceCode) {
        this.provinceCode = provinceCode;
    }

    @Override
    public void release() {
        if (null != listRequest) {
            listRequest.cancel();
        }
    }
}

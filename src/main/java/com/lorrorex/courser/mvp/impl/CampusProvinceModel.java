/*
 * Fetches the list of provinces that have campuses, adding the device's last known location to the
 * query when one is available. A new request cancels the previous one, which is kept in the
 * request field. Successful responses go to callback.onSuccess; cached and unsuccessful responses
 * go to onFailure.
 */
package com.lorrorex.courser.mvp.impl;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.product.CampusProvinceResponse;
import com.lorrorex.courser.common.util.LocationHelper;
import com.lorrorex.courser.contract9.CampusContract;

import app.net.request.BaseRequest;

/**
 * 开通校区省份列表
 */

public class CampusProvinceModel implements CampusContract.ProvinceListPresenter {
    private BaseRequest request;

    @Override
    public void requestProvinceList(@NonNull final ResultCallback2<CampusProvinceResponse> callback) {
        // Only one province request is kept; any earlier one is cancelled before the new one is
        // stored.
        disposeProvinceRequest();

        request = new GetRequest<CampusProvinceResponse>(appendGpsParams(ApiEndpoints.regionListUrl), CampusProvinceResponse.class)
                .setTag(this)
                .execute(new BaseDataCallback<CampusProvinceResponse>() {
                    @Override
                    public void onCacheSuccess(CampusProvinceResponse campusProvinceResponse) {
                        callback.onFailure(campusProvinceResponse);
                    }

                    @Override
                    public void onSuccess(CampusProvinceResponse campusProvinceResponse) {
                        // Unlike the detail model, there is no null check here, so the response
                        // must be non-null.
                        if (campusProvinceResponse.isSuccess()) {
                            callback.onSuccess(campusProvinceResponse);
                        } else {
                            onCacheSuccess(campusProvinceResponse);
                        }
                    }
                });
    }

    @Override
    public void disposeProvinceRequest() {
        if (null != request) {
            request.cancel();
        }
    }

    /**
     * Example: base "/r" with adCode "A1", latitude 30.5 and longitude 120.1 becomes
     * "/r?gps_adCode=A1&gps_latitude=30.5&gps_longitude=120.1". The first parameter that is added
     * gets "?" and later ones get "&". Without a last location the base URL is returned unchanged.
     */
    public String appendGpsParams(String baseUrl) {
        String url = baseUrl;
        LocationHelper.LocationInfo baiduLocationInfo = LocationHelper.getInstance().getLastLocation();
        if (null == baiduLocationInfo) {
            return url;
        }
        String latitude = null;
        String longitude = null;
        // Coordinates are sent only when both are strictly positive; if either is zero or
        // negative, both are left out, while adCode can still be added.
        if (baiduLocationInfo.longitude > 0 && baiduLocationInfo.latitude > 0) {
            latitude = baiduLocationInfo.latitude + "";
            longitude = baiduLocationInfo.longitude + "";
        }
        String adCode = null;
        if (!TextUtils.isEmpty(baiduLocationInfo.adCode)) {
            adCode = baiduLocationInfo.adCode;
        }
        if (!TextUtils.isEmpty(adCode)) {
            // A base that already contains "?" gets "&" even for the first GPS parameter. Values
            // are appended exactly as they are.
            url += (url.contains("?") ? "&gps_adCode=" : "?gps_adCode=") + adCode;
        }
        if (!TextUtils.isEmpty(latitude)) {
            url += (url.contains("?") ? "&gps_latitude=" : "?gps_latitude=") + latitude;
        }
        if (!TextUtils.isEmpty(longitude)) {
            url += (url.contains("?") ? "&gps_longitude=" : "?gps_longitude=") + longitude;
        }
        return url;
    }
}

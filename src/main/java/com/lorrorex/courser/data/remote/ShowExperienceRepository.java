/*
 * Asks the server whether to show the experience-VIP offer, optionally sending the device
 * location. Each requestExperience first releases the previous request, appends GPS query
 * parameters when a location is given, and issues a GET. Only a reply that is present, successful
 * and carries data counts as success; anything else goes to onFail. release cancels and clears the
 * stored request.
 */
package com.lorrorex.courser.data.remote;

import android.net.Uri;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.main.CheckShowExperienceResponse;
import com.lorrorex.courser.common.util.LocationHelper;
import com.lorrorex.courser.contract4.ExperienceContract;

import app.net.request.BaseRequest;

public class ShowExperienceRepository implements ExperienceContract.ExperienceRequester {

    private BaseRequest<CheckShowExperienceResponse> request;

    @Override
    public void requestExperience(LocationHelper.LocationInfo location, ResultCallback2<CheckShowExperienceResponse> callback) {
        // Cancels and clears any earlier check before a new one starts.
        release();
        Uri.Builder builder = Uri.parse(ApiEndpoints.experienceVipUrl).buildUpon();
        // Without a location, the endpoint is called with no GPS parameters. With one, Uri.Builder
        // encodes and appends adCode, latitude and longitude; for example, a latitude of 31.2
        // becomes gps_latitude=31.2.
        if (location != null) {
            builder.appendQueryParameter("gps_adCode", location.adCode);
            builder.appendQueryParameter("gps_latitude", String.valueOf(location.latitude));
            builder.appendQueryParameter("gps_longitude", String.valueOf(location.longitude));
        }
        request = new GetRequest<CheckShowExperienceResponse>(builder.build().toString(), CheckShowExperienceResponse.class).setTag(this).
                execute(new BaseDataV2Callback<CheckShowExperienceResponse>() {
                    @Override
                    public void onFail(CheckShowExperienceResponse validateResponse) {
                        // The caller's callback may be null, so every relay is guarded.
                        if (callback != null) {
                            callback.onFail(validateResponse);
                        }
                    }

                    @Override
                    public void onSuccess(CheckShowExperienceResponse validate) {
                        // Success requires a non-null reply, isSucceed returning true, and
                        // non-null data. Anything else is routed to onFail, which still passes the
                        // reply on.
                        if (validate != null && validate.isSucceed() && validate.getData() != null) {
                            if (callback != null) {
                                callback.onSuccess(validate);
                            }
                        } else {
                            onFail(validate);
                        }

                    }
                });
    }

    @Override
    public void release() {
        if (request != null) {
            request.cancel();
            // Nulled so that a repeated release does nothing.
            request = null;
        }
    }
}

/*
 * Fetches the app configuration for one grade. The grade id is formatted into the config URL, a
 * GET request parses the reply into AppConfigData, and both outcomes go unchanged to the caller's
 * ResultCallback2. No request is kept, so nothing can be cancelled later.
 */
package com.lorrorex.courser.data.remote;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.my.AppConfigData;
import com.lorrorex.courser.contract4.AppConfigContract;

public class AppConfigRepository implements AppConfigContract.ConfigRequester {

    @Override
    public void requestConfig(int gradeId, ResultCallback2<AppConfigData> callback) {
        // gradeId fills the endpoint template's placeholder; for example, grade 3 puts 3 into the
        // URL.
        String url = String.format(ApiEndpoints.allVersionUrl, gradeId);
        new GetRequest<AppConfigData>(url, AppConfigData.class).setTag(this).execute(new BaseDataCallback<AppConfigData>() {
            @Override
            public void onFail(AppConfigData appConfigData) {
                callback.onFail(appConfigData);
            }

            @Override
            public void onSuccess(AppConfigData appConfigData) {
                callback.onSuccess(appConfigData);
            }
        });
    }
}

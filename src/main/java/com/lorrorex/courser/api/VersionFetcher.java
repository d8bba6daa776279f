/*
 * Asks the upgrade endpoint for version information with a POST and relays the response to a
 * ResultCallback2, network results to onSuccess and cache-path results to onFailure.
 */
package com.lorrorex.courser.api;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.main.VersionFetchBean;
import com.lorrorex.courser.contract6.VersionContract;

import org.json.JSONObject;

/**
 * 获取版本model类
 */
public class VersionFetcher implements VersionContract.Model {
    @Override
    public void fetchVersion(final ResultCallback2<VersionFetchBean> callback) {
        // The body is an empty JSON object; no fields are added before it is sent.
        JSONObject object = new JSONObject();
        PostJsonRequest<VersionFetchBean> request = new PostJsonRequest<>(ApiEndpoints.executeUpgradeUrl,VersionFetchBean.class);
        request.setTag(this).setJsonParams(object).execute(new BaseDataCallback<VersionFetchBean>(){
            @Override
            public void onCacheSuccess(VersionFetchBean x) {
                callback.onFailure(x);
            }

            @Override
            public void onSuccess(VersionFetchBean x) {
                callback.onSuccess(x);
            }
        });
    }
}

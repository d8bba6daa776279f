/*
 * Sends an ad request as a JSON POST to the fixed ad endpoint. The body holds the keys bt, bi, pf
 * and url. Cached and fresh results are passed unchanged to the caller's ResultCallback2.
 */
package com.lorrorex.courser.qrcode.model;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.CommonBean;
import com.lorrorex.courser.qrcode.contract.AdContract;

import org.json.JSONException;
import org.json.JSONObject;

public class AdModelImpl implements AdContract.AdModel {
    /**
     * The endpoint is the bpAsUrl constant from ApiEndpoints.
     */
    public String getBaseUrl() {
        return ApiEndpoints.bpAsUrl;
    }
    @Override
    public void fetchAd(int bt, String bi, String pf, String url, final ResultCallback2<CommonBean> cb) {
        // With org.json, putting a null value removes the key, so a null bi, pf or url is left out
        // of the body rather than sent as null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bt", bt);
            jsonObject.put("bi", bi);
            jsonObject.put("pf", pf);
            jsonObject.put("url", url);
            // The request is tagged with this model instance. Only the cache and success callbacks
            // are overridden and relayed to cb.
            new PostJsonRequest<>(getBaseUrl(), CommonBean.class).setTag(this).setJsonParams(jsonObject).execute(new BaseDataCallback<CommonBean>() {
                @Override
                public void onCacheSuccess(CommonBean commonBean) {
                    cb.onCacheSuccess(commonBean);
                }

                @Override
                public void onSuccess(CommonBean commonBean) {
                    cb.onSuccess(commonBean);
                }
            });
        } catch (JSONException e) {
            // If building the JSON fails, the request is never sent and cb receives no call.
            e.printStackTrace();
        }
    }
}

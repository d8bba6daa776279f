/*
 * Loads version and upgrade information, and reports cached video progress, through the
 * VersionContract loader. loadVersion keeps its request in the shared request field and cancels
 * any earlier version request before issuing a new one. release cancels that same stored request
 * when the owner is done. Progress uploads are POSTs that are not stored in the field, so release
 * does not reach them. Replies from both requests are relayed to the caller's callback without
 * inspection.
 */
package com.lorrorex.courser.data.remote;

import com.google.gson.Gson;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.main.ShowNoticeDialogData;
import com.lorrorex.courser.bean.main.VersionFetchBean;
import com.lorrorex.courser.bean.player.LocalVideoProgressRequest;
import com.lorrorex.courser.bean.player.UploadCacheProgressResponse;
import com.lorrorex.courser.contract4.VersionContract;

import app.net.request.BaseRequest;

import org.json.JSONObject;

public class AppMiscRepository implements VersionContract.VersionLoader{

    /**
     * Holds only the latest version request. uploadProgress never writes here, because its own
     * parameter named request shadows this field.
     */
    private BaseRequest request;

    public String buildVersionUrl() {
        // No arguments are passed, so String.format returns the template with only escapes such as
        // %% resolved.
        return String.format(ApiEndpoints.executeUpgradeUrl);
    }

    @Override
    public void loadVersion(final ResultCallback2<VersionFetchBean> callback) {
        // Cancels a still-pending version request before a new one is issued, so repeated calls
        // don't stack up.
        if(request != null){
            request.cancel();
        }
        // The body is an empty JSON object, so no parameters are sent.
        JSONObject jsonData = new JSONObject();
        // The tag is the bean's class name, not this instance, so it is the same for every
        // repository instance.
        request = new PostJsonRequest<VersionFetchBean>(buildVersionUrl(), VersionFetchBean.class).setTag(VersionFetchBean.class.getName()).setJsonParams(jsonData).execute(new BaseDataCallback<VersionFetchBean>() {
            @Override
            public void onFail(VersionFetchBean versionFetchBean) {
                callback.onFail(versionFetchBean);
            }
            @Override
            public void onSuccess(VersionFetchBean versionFetchBean) {
                callback.onSuccess(versionFetchBean);
            }
        });
    }

    @Override
    public void loadNotice(ResultCallback2<ShowNoticeDialogData> callback) {

    }

    @Override
    public void uploadProgress(LocalVideoProgressRequest request, BaseDataV2Callback<UploadCacheProgressResponse> callback) {
        // The progress request is serialized with Gson and passed to setCacheKey. It is never
        // stored, so release cannot cancel it.
        new PostJsonRequest<UploadCacheProgressResponse>(ApiEndpoints.vodCacheProgressReportUrl, UploadCacheProgressResponse.class)
                .setTag(this)
                .setCacheKey(new Gson().toJson(request))
                .execute(new BaseDataV2Callback<UploadCacheProgressResponse>() {
                    @Override
                    public void onFail(UploadCacheProgressResponse responeData) {
                        callback.onFail(responeData);
                    }

                    @Override
                    public void onSuccess(UploadCacheProgressResponse responeData) {
                        callback.onSuccess(responeData);
                    }
                });
    }

    @Override
    public void release() {
        // Cancels only the version request and leaves the field set, so the next loadVersion
        // cancels it again before replacing it.
        if(request != null){
            request.cancel();
        }
    }
}

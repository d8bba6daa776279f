/*
 * Loads the browse resource data for a course via GET and records a download of a chosen resource
 * via a JSON POST. Both requests are tagged with this instance. Both forward cached and network
 * results unchanged to the caller's ResultCallback2, and both skip delivery when the callback is
 * null. The download POST takes its three ids from the RpbdBean type nested in the browse
 * response.
 */
package com.lorrorex.courser.studycenter.data;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.studycenter.BrowseDataBean;
import com.lorrorex.courser.bean.studycenter.DownloadRecord;
import com.lorrorex.courser.contract2.BrowseContract;

import org.json.JSONException;
import org.json.JSONObject;

public class BrowseRepository implements BrowseContract.BrowseModel {
    @Override
    public void loadBrowseData(long courseId,ResultCallback2 callback) {
        // courseId fills the placeholder in the goodsResourceUrl format string.
        String url = String.format(ApiEndpoints.goodsResourceUrl, courseId);
        new GetRequest<>(url, BrowseDataBean.class)
                .setTag(this)
                .execute(new BaseDataCallback<BrowseDataBean>() {
                    // No success check is made: both cached and network beans, null included, go
                    // straight to the caller.
                    @Override
                    public void onCacheSuccess(BrowseDataBean bean) {
                        if (callback != null) {
                            callback.onCacheSuccess(bean);
                        }
                    }

                    @Override
                    public void onSuccess(BrowseDataBean bean) {
                        if (callback != null) {
                            callback.onSuccess(bean);
                        }
                    }
                });
    }

    @Override
    public void loadRecommend(BrowseDataBean.RpbdBean bean, ResultCallback2 callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Each id is sent as a string, so lessonId 42 becomes "42" rather than a number; bean
            // must be non-null or this line throws.
            jsonObject.put("lessonId", String.valueOf(bean.lessonId));
            jsonObject.put("resourceId", String.valueOf(bean.resourceId));
            jsonObject.put("resourceType", String.valueOf(bean.resourceType));
            new PostJsonRequest<>(ApiEndpoints.addDownloadUrl, DownloadRecord.class)
                    .setJsonParams(jsonObject)
                    .setTag(this)
                    .execute(new BaseDataCallback<DownloadRecord>() {
                        @Override
                        public void onCacheSuccess(DownloadRecord bean) {
                            if (callback != null) {
                                callback.onCacheSuccess(bean);
                            }
                        }

                        @Override
                        public void onSuccess(DownloadRecord bean) {
                            if (callback != null) {
                                callback.onSuccess(bean);
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

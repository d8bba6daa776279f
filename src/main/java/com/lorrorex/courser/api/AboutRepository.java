/*
 * Fetches the about-page data with one GET request and relays it to a ResultCallback2. Fresh
 * network data goes to onSuccess, while data delivered through the cache path is handed to
 * onFailure together with the cached value.
 */
package com.lorrorex.courser.api;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.my.AboutData;
import com.lorrorex.courser.contract6.AboutContract;

/**
 * 关于我们
 */
public class AboutRepository implements AboutContract.Model {

    @Override
    public void loadAbout(final ResultCallback2<AboutData> callback) {
        GetRequest<AboutData> request = new GetRequest<>(getAboutUrl(), AboutData.class);
        request.setTag(this).execute(new BaseDataCallback<AboutData>() {
            @Override
            public void onCacheSuccess(AboutData x) {
                callback.onFailure(x);
            }

            @Override
            public void onSuccess(AboutData x) {
                callback.onSuccess(x);
            }
        });
    }

    public String getAboutUrl(){
        // Fills the commConfigUrl template with four fixed arguments in this order. The template's
        // conversions must match their count and types, or String.format throws.
        return String.format(ApiEndpoints.commConfigUrl,8,128,"bbgxxj",1);
    }
}

/*
 * Requests pay information for a lure product by ID with a GET and passes cached and network
 * results straight to an optional callback. The latest request is kept so cancel can stop it. The
 * class implements no contract interface, so its owner has to call cancel itself.
 */
package com.lorrorex.courser.live.repository;

import app.net.request.BaseRequest;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.threescreen.LureProductPayBean;

/**
 * 诱单
 *
 */
public class LureProductRepository {
    /**
     * Raw type; holds only the most recent request because each call overwrites it.
     */
    private BaseRequest lureProductPayRequest;

    public void cancel() {
        if (lureProductPayRequest != null) {
            lureProductPayRequest.cancel();
        }
    }

    public void requestLureProductPay(String sid, final ResultCallback2<LureProductPayBean> callback) {
        // The sid fills the link-info endpoint template.
        String url = String.format(ApiEndpoints.lureLinkInfoUrl, sid);
        lureProductPayRequest = new GetRequest<>(url, LureProductPayBean.class).setTag(this)
                .execute(new BaseDataCallback<LureProductPayBean>() {
                    @Override
                    public void onCacheSuccess(LureProductPayBean data) {
                        if (callback != null) {
                            callback.onCacheSuccess(data);
                        }
                    }

                    @Override
                    public void onSuccess(LureProductPayBean data) {
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }
                });
    }
}

/*
 * Fetches pages of public classes by formatting the page number into a fixed endpoint URL and
 * issuing a GET request. It then reports the list, and whether more pages remain, to a weakly held
 * view. pageIndex is shared state: it moves forward before a next-page request and steps back if
 * that request fails. release clears the view reference and cancels the latest request.
 */
package com.lorrorex.courser.presenter2;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.main.PublicClassListResponse;
import com.lorrorex.courser.contract4.PublicClassContract;

import java.lang.ref.WeakReference;
import java.util.Locale;

import app.net.request.BaseRequest;

public class PublicClassPresenter implements PublicClassContract.PublicClassPresenter {

    /**
     * Held weakly, so every callback checks both the reference and its target before use.
     */
    private WeakReference<PublicClassContract.PublicClassView> view;
    private BaseRequest<PublicClassListResponse> request;
    private long pageIndex = 1;

    public PublicClassPresenter(PublicClassContract.PublicClassView view) {
        this.view = new WeakReference<PublicClassContract.PublicClassView>(view);
    }

    @Override
    public void release() {
        if(null != view) {
            view.clear();
            view = null;
        }
        if (null != request) {
            // Only the request started by the most recent setRefreshing call is held, so that is
            // the one cancelled.
            request.cancel();
        }
    }

    /**
     * 加载公开课列表，refresh为true时加载下一页，否则从第一页加载
     */
    @Override
    public void setRefreshing(final boolean refresh) {
        if(refresh) {
            pageIndex ++;
        }else{
            pageIndex = 1;
        }
        // The page number is substituted into the endpoint's format string using the device's
        // default locale.
        String url = String.format(Locale.getDefault(), ApiEndpoints.publicClassUrl, pageIndex);
        request = new GetRequest<PublicClassListResponse>(url, PublicClassListResponse.class)
                .execute(new BaseDataV2Callback<PublicClassListResponse>() {
                    @Override
                    public void onSuccess(PublicClassListResponse result) {
                        if(null != view && null != view.get()) {
                            PublicClassListResponse.PublicClass publicClassListBean = result.getData();
                            // More pages remain when tot - cur*siz > 0. Example: tot 25, cur 2,
                            // siz 10 leaves 5, so true is passed.
                            view.get().showClasses(publicClassListBean.cot, refresh, (publicClassListBean.tot - publicClassListBean.cur * publicClassListBean.siz) > 0);
                        }
                    }

                    @Override
                    public void onFailure(PublicClassListResponse result) {
                        if(refresh) {
                            // Undoing the increment makes a retry ask for the same page again.
                            pageIndex --;
                        }
                        if(null != view && null != view.get()) {
                            view.get().showLoading();
                        }
                    }
                });
    }

}

/*
 * Fetches the message-center status with a GET request and keeps the live request so that a new
 * load or cancel() can abort it. Successful responses go to the caller's onSuccess. Cached data,
 * and any fresh response that is null or not successful, go to onCacheSuccess instead, so the
 * caller must handle a null argument there.
 */
package com.lorrorex.courser.messagebox.impl;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.messagebox.CommunityMsgCenterStatus;
import com.lorrorex.courser.messagebox.contract.MsgCenterContract;

import app.net.request.BaseRequest;

/**
 * 类名：MsgCenterPresenterImpl.java
 * <br>
 * 功能：社交消息中心 <br>
 */


public class MsgCenterPresenterImpl implements MsgCenterContract.MsgCenterPresenter {

    /**
     * Most recent status request; it stays null until loadStatus first runs, which is why cancel()
     * checks it first.
     */
    private BaseRequest request;

    @Override
    public void cancel() {
        if (request != null) {
            request.cancel();
        }
    }

    @Override
    public void loadStatus(final ResultCallback2<CommunityMsgCenterStatus> callback) {
        // Only one status request is in flight at a time, because the previous one is cancelled
        // before the next one starts.
        if (request != null) {
            request.cancel();
        }

        final String url = ApiEndpoints.notificationCountUrl;
        request = new GetRequest<>(url, CommunityMsgCenterStatus.class)
                .setTag(this)
                .execute(new BaseDataCallback<CommunityMsgCenterStatus>() {

                    @Override
                    public void onCacheSuccess(CommunityMsgCenterStatus data) {
                        callback.onCacheSuccess(data);
                    }

                    @Override
                    public void onSuccess(CommunityMsgCenterStatus data) {
                        if (data != null && data.isSuccess()) {
                            callback.onSuccess(data);
                        } else {
                            callback.onCacheSuccess(data);
                        }
                    }

                });
    }

}

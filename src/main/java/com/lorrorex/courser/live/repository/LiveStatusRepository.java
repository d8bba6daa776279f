/*
 * Queries live-room status in two forms: a GET for one room, and a JSON POST for a room, sub-class
 * and joining user together. Each fetch cancels its own previous request before starting, so at
 * most one of each kind is in flight. release cancels both requests and clears the fields. A reply
 * counts as success only when it passes its check, a 200 code for the single room and isSucceed
 * for the multi-class call; any other reply reaches the caller through onCacheSuccess.
 */
package com.lorrorex.courser.live.repository;

import app.net.request.BaseRequest;
import com.google.gson.Gson;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.screen.CommonLiveStatusBean;
import com.lorrorex.courser.bean.screen.MultiLiveClassStatus;
import com.lorrorex.courser.bean.screen.MultiLiveClassStatusRequestBean;
import com.lorrorex.courser.live.api.LiveStatusContract;

import java.util.HashMap;

/**
 * 直播状态statusRepository
 *
 */
public class LiveStatusRepository implements LiveStatusContract.LiveStatusPresenter {

    private BaseRequest<CommonLiveStatusBean> liveStatusRequest;
    private BaseRequest<MultiLiveClassStatus> multiLiveStatusRequest;

    /**
     * Serialises the three IDs to JSON with Gson for use as the multi-class request's cache key,
     * so different room, sub-class and user combinations get different keys.
     */
    private String buildStatusRequestJson(String liveRoomId, String subClassId, String userJoinId) {
        MultiLiveClassStatusRequestBean requestBean = new MultiLiveClassStatusRequestBean();
        requestBean.liveRoomId = liveRoomId;
        requestBean.subClassId = subClassId;
        requestBean.userJoinId = userJoinId;
        return new Gson().toJson(requestBean);
    }

    /**
     * 直播状态
     *
     * @param liveRoomId 直播间ID
     * @param callback   回调
     */
    @Override
    public void fetchLiveStatus(String liveRoomId, final ResultCallback2<CommonLiveStatusBean> callback) {
        // Cancels the earlier single-room request so only the newest one can report back.
        if (liveStatusRequest != null) {
            liveStatusRequest.cancel();
        }
        String url = String.format(ApiEndpoints.roomStatusUrl, liveRoomId);
        liveStatusRequest = new GetRequest<>(url, CommonLiveStatusBean.class).setTag(this)
                .execute(new BaseDataCallback<CommonLiveStatusBean>() {
                    @Override
                    public void onCacheSuccess(CommonLiveStatusBean data) {
                        // The callback must be non-null; both callbacks dereference it without a
                        // check.
                        callback.onCacheSuccess(data);
                    }

                    @Override
                    public void onSuccess(CommonLiveStatusBean data) {
                        // A null reply or any rpco other than 200, such as 500, goes to
                        // onCacheSuccess, which can therefore receive null.
                        if (data != null && data.rpco == 200) {
                            callback.onSuccess(data);
                        } else {
                            callback.onCacheSuccess(data);
                        }
                    }
                });
    }

    /**
     * 多人直播状态
     *
     * @param liveRoomId 直播间ID
     * @param callback   回调
     */
    @Override
    public void fetchMultiLiveStatus(String liveRoomId, String subClassId, String userJoinId,
                                     final ResultCallback2<MultiLiveClassStatus> callback) {
        // Same single-flight rule as fetchLiveStatus, applied to the multi-class request.
        if (multiLiveStatusRequest != null) {
            multiLiveStatusRequest.cancel();
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("liveRoomId", liveRoomId);
        params.put("subClassId", subClassId);
        params.put("userJoinId", userJoinId);
        multiLiveStatusRequest = new PostJsonRequest<>(ApiEndpoints.classStatusUrl, MultiLiveClassStatus.class)
                .setTag(this).setCacheKey(buildStatusRequestJson(liveRoomId, subClassId, userJoinId))
                .execute(new BaseDataV2Callback<MultiLiveClassStatus>() {
                    @Override
                    public void onCacheSuccess(MultiLiveClassStatus data) {
                        callback.onCacheSuccess(data);
                    }

                    @Override
                    public void onSuccess(MultiLiveClassStatus data) {
                        // An unsuccessful reply is routed through this anonymous callback's own
                        // onCacheSuccess, which passes it on to the caller.
                        if (data.isSucceed()) {
                            callback.onSuccess(data);
                        } else {
                            this.onCacheSuccess(data);
                        }
                    }
                });
    }

    @Override
    public void release() {
        // Nulling after cancel means a later fetch finds nothing to cancel and a repeated release
        // does nothing.
        if (liveStatusRequest != null) {
            liveStatusRequest.cancel();
            liveStatusRequest = null;
        }
        if (multiLiveStatusRequest != null) {
            multiLiveStatusRequest.cancel();
            multiLiveStatusRequest = null;
        }
    }
}

/*
 * Sends the join and leave requests for a live classroom and keeps one handle for each, so they
 * can be cancelled separately. joinRoom first cancels any pending join through release, and
 * leaveRoom first cancels any pending leave through refreshRoom. A new call therefore replaces,
 * rather than adds to, the previous one of its kind. Only replies that pass the checks are
 * forwarded as success. Everything else, including local JSON errors on join, reaches the caller
 * through onCacheSuccess.
 */
package com.lorrorex.courser.repository3;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.live.LiveRoomJoinResponse;
import com.lorrorex.courser.bean.live.LiveRoomLeaveResponse;
import com.lorrorex.courser.live.contract2.LiveRoomContract2;
import com.lorrorex.courser.live.contract2.LiveRoomContract2.LiveRoomPresenter.JoinMode;

import app.net.request.BaseRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 进入、离开教室请求
 */
public class LiveRoomRepository implements LiveRoomContract2.LiveRoomPresenter {
    /**
     * Fixed string tags keep join and leave requests apart, and every instance of this class
     * shares them.
     */
    private static final String joinTag = "tag_join_live_room";
    private static final String leaveTag = "tag_leave_live_room";

    private BaseRequest joinCall;
    private BaseRequest leaveCall;

    @Override
    public void joinRoom(long goodsId, long lessonId, @JoinMode int device, final ResultCallback2<LiveRoomJoinResponse> callback) {
        // Cancelling the previous join before starting a new one keeps joinCall pointing at the
        // only join this instance still awaits.
        release();

        try {
            JSONObject parameters = new JSONObject();
            parameters.put("productId", goodsId);
            parameters.put("lessonId", lessonId);
            parameters.put("device", device);
            joinCall = new PostJsonRequest<>(ApiEndpoints.studentJoinUrl, LiveRoomJoinResponse.class)
                    .setTag(joinTag)
                    .setJsonParams(parameters)
                    .execute(new BaseDataCallback<LiveRoomJoinResponse>() {
                        @Override
                        public void onCacheSuccess(LiveRoomJoinResponse result) {
                            if (callback != null)
                                callback.onCacheSuccess(result);
                        }

                        @Override
                        public void onSuccess(LiveRoomJoinResponse result) {
                            // Join succeeds only with a non-null, successful reply that carries
                            // rpbd. Otherwise the reply, possibly null, goes to onCacheSuccess.
                            if (result != null && result.isSuccess() && result.getRpbd() != null) {
                                if (callback != null)
                                    callback.onSuccess(result);
                            } else {
                                onCacheSuccess(result);
                            }
                        }

                    });
        } catch (JSONException e) {
            // A JSON build error becomes a fresh response whose msg holds the exception message.
            // It is delivered through onCacheSuccess, so a caller that gave a callback is not left
            // waiting.
            if (callback != null) {
                LiveRoomJoinResponse joinResponse = new LiveRoomJoinResponse();
                joinResponse.msg = e.getMessage();
                callback.onCacheSuccess(joinResponse);
            }
        }
    }


    @Override
    public void release() {
        // Cancels only the join request. A pending leave is untouched; refreshRoom cancels that
        // one.
        if (joinCall != null)
            joinCall.cancel();
    }

    @Override
    public void leaveRoom(String liveRoomId, final ResultCallback2<LiveRoomLeaveResponse> callback) {
        refreshRoom();
        String url = String.format(ApiEndpoints.studentLeaveUrl, liveRoomId);
        leaveCall = new GetRequest<>(url, LiveRoomLeaveResponse.class).setTag(leaveTag).execute(new BaseDataCallback<LiveRoomLeaveResponse>() {
            @Override
            public void onCacheSuccess(LiveRoomLeaveResponse result) {
                if (callback != null)
                    callback.onCacheSuccess(result);
            }

            @Override
            public void onSuccess(LiveRoomLeaveResponse result) {
                // Leave needs only a non-null successful reply, and unlike join no rpbd payload is
                // checked.
                if (result != null && result.isSuccess()) {
                    if (callback != null)
                        callback.onSuccess(result);
                } else {
                    onCacheSuccess(result);
                }
            }
        });
    }

    @Override
    public void refreshRoom() {
        if (leaveCall != null) {
            leaveCall.cancel();
        }
    }
}

/*
 * Handles red-packet calls in a live room: drawing a LianMai award with a GET, and granting
 * ordinary or gold red packets with JSON POSTs. Each call stores its request in its own field,
 * replacing the last reference, and passes cached and network results unchanged to an optional
 * callback. release cancels whatever each field currently holds.
 */
package com.lorrorex.courser.live.repository;

import app.net.request.BaseRequest;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.base.util.GsonUtil;
import com.lorrorex.courser.bean.threescreen.GoldRedPacketParam;
import com.lorrorex.courser.bean.threescreen.LianMaiAward;
import com.lorrorex.courser.bean.threescreen.RedPacketAward;
import com.lorrorex.courser.bean.threescreen.RedPacketParam;
import com.lorrorex.courser.live.api.RedPacketContract;

/**
 * 红包领取
 *
 */
public class RedPacketRepository implements RedPacketContract.RedPacketPresenter {

    /**
     * Latest LianMai award draw; null until fetchLianMaiAward runs.
     */
    private BaseRequest<LianMaiAward> lianMaiRequest;
    /**
     * Latest ordinary red-packet grant.
     */
    private BaseRequest<RedPacketAward> redPacketRequest;
    private BaseRequest awardRequest;
    /**
     * Latest gold red-packet grant.
     */
    private BaseRequest<RedPacketAward> goldRedPacketRequest;

    @Override
    public void fetchLianMaiAward(String redPacketId, String liveRoomId, String subClassId,
                                  ResultCallback2<LianMaiAward> callback) {
        // Three arguments fill the template in this order: red packet ID, live room ID, sub-class
        // ID; the order must match the template's specifiers.
        String path = String.format(ApiEndpoints.redPacketDrawUrl, redPacketId, liveRoomId, subClassId);
        lianMaiRequest = new GetRequest<>(path, LianMaiAward.class).setTag(this)
                .execute(new BaseDataCallback<LianMaiAward>() {
                    @Override
                    public void onCacheSuccess(LianMaiAward data) {
                        if (callback != null) {
                            callback.onCacheSuccess(data);
                        }
                    }

                    @Override
                    public void onSuccess(LianMaiAward data) {
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }
                });
    }

    /**
     * 赠送红包
     *
     * @param param    参数
     * @param callback 回调
     */
    @Override
    public void sendRedPacket(RedPacketParam param, final ResultCallback2<RedPacketAward> callback) {
        // The param object, serialised by GsonUtil, is the cache key, so each distinct parameter
        // set gets its own key.
        redPacketRequest = new PostJsonRequest<>(ApiEndpoints.grantGoldCoinUrl, RedPacketAward.class).setTag(this)
                .setCacheKey(GsonUtil.GsonString(param))
                .execute(new BaseDataV2Callback<RedPacketAward>() {
                    @Override
                    public void onCacheSuccess(RedPacketAward data) {
                        if (callback != null) {
                            callback.onCacheSuccess(data);
                        }
                    }

                    @Override
                    public void onSuccess(RedPacketAward data) {
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }
                });
    }

    /**
     * 赠送金币红包
     *
     * @param param    参数
     * @param callback 回调
     */
    @Override
    public void sendGoldRedPacket(GoldRedPacketParam param, final ResultCallback2<RedPacketAward> callback) {
        // Same flow as sendRedPacket, but it takes a GoldRedPacketParam and posts to the v2 grant
        // endpoint.
        goldRedPacketRequest = new PostJsonRequest<>(ApiEndpoints.grantRedGoldCoinV2Url, RedPacketAward.class).setTag(this)
                .setCacheKey(GsonUtil.GsonString(param))
                .execute(new BaseDataV2Callback<RedPacketAward>() {
                    @Override
                    public void onCacheSuccess(RedPacketAward data) {
                        if (callback != null) {
                            callback.onCacheSuccess(data);
                        }
                    }

                    @Override
                    public void onSuccess(RedPacketAward data) {
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }
                });
    }

    @Override
    public void release() {
        // Each field is checked on its own because any of them is still null if its method never
        // ran.
        if (lianMaiRequest != null) {
            lianMaiRequest.cancel();
        }
        if (redPacketRequest != null) {
            redPacketRequest.cancel();
        }
        if (awardRequest != null) {
            awardRequest.cancel();
        }
        if (goldRedPacketRequest != null) {
            goldRedPacketRequest.cancel();
        }
    }

}

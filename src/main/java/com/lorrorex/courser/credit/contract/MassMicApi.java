package com.lorrorex.courser.credit.contract;

import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.courser.bean.my.credit.MassMicResponse;

/**
 * The argument order differs from MassMicRequests: agreeSingleMic and endMic take roomId first
 * here and userId first there.
 */
public interface MassMicApi {
    /**
     * 接入群连麦
     *
     * @param roomId
     * @param userId
     * @param nickName
     * @param avatarUrl
     * @param deviceId
     * @param callback
     */
    void joinMassMic(String roomId, String userId, String nickName, String avatarUrl, String deviceId,
                     BaseDataV2Callback<MassMicResponse> callback);


    /**
     * 群接麦离开
     * @param roomId
     */
    void cancelMic(String roomId);

    /**
     * 同意单人连麦
     * @param roomId
     * @param userId 用户id
     */
    void agreeSingleMic(String roomId, String userId);

    /**
     * 结束连麦
     * @param roomId
     */
    void endMic(String roomId, String userId);

    void inviteMic(String roomId);
}

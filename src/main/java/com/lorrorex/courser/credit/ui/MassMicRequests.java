/*
 * Static helpers for room-related HTTP calls. The join helper POSTs with a Gson-serialised
 * MassMicBody as cache key and reports to the caller's callback. The other four fill ids into
 * ApiEndpoints URL templates and send a GET with a null callback, so their results reach no
 * caller. Every request carries the same tag.
 */
package com.lorrorex.courser.credit.ui;

import com.google.gson.Gson;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.bean.my.credit.MassMicBody;
import com.lorrorex.courser.bean.my.credit.MassMicResponse;

import java.util.Locale;

public class MassMicRequests {
    /**
     * The one tag shared by every request in this class.
     */
    private static String tag="c";
    /**
     * 接入群连麦
     * @param roomId
     * @param userId
     * @param nickName
     * @param avatarUrl
     * @param deviceId
     * @param executor
     */
    public static void joinMassMic(String roomId,String userId,String nickName,String avatarUrl,String deviceId,BaseDataV2Callback<MassMicResponse> executor){
        MassMicBody massMicBody = new MassMicBody(roomId,userId,nickName,avatarUrl,deviceId);
        // The serialised body doubles as the cache key, so identical field values map to the same
        // key.
        String json = new Gson().toJson(massMicBody);
        new PostJsonRequest<>(ApiEndpoints.responderJoinUrl,MassMicResponse.class)
                .setTag(tag)
                .setCacheKey(json)
                .execute(executor);
    }


    /**
     * 单接麦同意
     * @param userId
     * @param roomId
     */
    public static void agreeSingleMic(String userId, String roomId){

        MyLogger.e("TAG", "3333333333333333客户端同意单人连麦33333333333333");
        // The parameter order is userId then roomId, both here and in the URL template, whereas
        // MassMicApi.agreeSingleMic takes roomId first.
        String url = String.format(Locale.getDefault(), ApiEndpoints.interactionResponderCallUrl,userId,roomId);
        // No callback is given, so the caller gets no result or error from this call.
        new GetRequest<>(url, MassMicResponse.class)
                .setTag(tag)
                .execute(null);
    }
    /**
     * 群接麦取消
     * @param roomId
     */
    public static void cancelMic(String roomId){
        String url = String.format(Locale.getDefault(), ApiEndpoints.responderEndCallUrl,roomId);
        new GetRequest<>(url, MassMicResponse.class)
                .setTag(tag)
                .execute(null);
    }

    public static void inviteMic(String roomId){
        String url = String.format(Locale.getDefault(), ApiEndpoints.responderCallUrl,roomId);
        new GetRequest<>(url, MassMicResponse.class)
                .setTag(tag)
                .execute(null);
    }
    /**
     * 结束连麦
     * @param userId
     * @param roomId
     */
    public static void endMic(String userId,String roomId){

        MyLogger.e("TAG", "3333333333333333结束连麦33333333333333");

        // As in agreeSingleMic, userId comes first here and in the template, the reverse of
        // MassMicApi.endMic.
        String url = String.format(Locale.getDefault(), ApiEndpoints.interactionResponderFinishUrl,userId,roomId);
        new GetRequest<>(url, MassMicResponse.class)
                .setTag(tag)
                .execute(null);
    }

}

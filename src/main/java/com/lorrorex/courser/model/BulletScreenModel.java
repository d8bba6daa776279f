/*
 * Holds one bullet comment's text, its time into the video and the video id. send posts these as
 * form fields, together with the signed-in user's session id, through the shared network queue
 * with this model as the tag. The outcome reaches only the caller's listener or error listener.
 */
package com.lorrorex.courser.model;

import com.android.volley.Request;
import com.android.volley.Response;
import com.lorrorex.courser.api.ApiUrls;
import com.lorrorex.courser.model.contact.ContractBase;
import com.lorrorex.courser.network.ApiRequest;
import com.lorrorex.courser.network.NetworkQueue;

import java.util.HashMap;
import java.util.Map;

/**
 * One bullet comment a user sends on a video, at a time (seconds) into it.
 */
public class BulletScreenModel {

    private final String content;
    private final int time;
    private final int videoId;

    public BulletScreenModel(String content, int time, int videoId) {
        this.content = content;
        this.time = time;
        this.videoId = videoId;
    }

    /** Sends the comment for the signed-in user. */
    public void send(Response.Listener<ContractBase> listener, Response.ErrorListener errorListener) {
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        // Both numbers are sent as decimal text.
        params.put("time", String.valueOf(time));
        params.put("video_id", String.valueOf(videoId));
        // The session id is read when send is called, not when the model is built.
        params.put("sid", SignInUser.getInstance().getSessionId());
        NetworkQueue.add(new ApiRequest<>(Request.Method.POST, ApiUrls.BULLET_SCREEN_SEND, ContractBase.class,
                params, listener, errorListener), this);
    }
}

package com.lorrorex.courser.statistical.track;

import androidx.annotation.Nullable;

import com.lorrorex.courser.statistical.entity.TrackResponse;

import org.json.JSONObject;

/**
 * 数据上报抽象interface
 *
 */
public interface TrackService {

    /**
     * 事件上报
     * @param params 事件上报参数
     */
    void track(JSONObject params);

    /**
     * 事件上报
     * @param params 事件上报参数
     * @param callback 回调
     */
    void trackWithCallback(JSONObject params, @Nullable TrackCallback<TrackResponse> callback);
}

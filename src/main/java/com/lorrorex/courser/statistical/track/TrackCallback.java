package com.lorrorex.courser.statistical.track;

import com.lorrorex.base.bean.BaseDataV2;

/**
 * 上报回调接口
 *
 */
public interface TrackCallback<T extends BaseDataV2> {

    /**
     * 回调成功
     * @param trackResponse 事件上报返回数据
     */
    void onSuccess(T trackResponse);

    /**
     * 回调失败
     * @param errorCode 当前错误码
     * @param errorMsg  错误信息
     */
    void onError(int errorCode, String errorMsg);
}

package com.lorrorex.courser.live.api;

import android.content.Intent;

import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.tencent.trtc.TRTCCloudDef;

/**
 * 直播——视频连麦腾讯云sdk契约
 */
public interface TrtcContract {
    /** 视频连麦腾讯云sdk——model层，用来执行本地逻辑 */
    interface TrtcModel extends BasePresenter {
        /**
         * 进入教室需要更新 trtc
         *
         * @param intent
         */
        void onIntentReceived(Intent intent);
    }

    /** 视频连麦腾讯云sdk——view层 */
    interface TrtcView extends BaseView2 {

        /**
         * 获取trtc sdk 数据
         *
         * @param trtcParams
         */
        void showTrtcParams(TRTCCloudDef.TRTCParams trtcParams);

    }
}

package com.lorrorex.courser.live.api;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.screen.CommonLiveStatusBean;
import com.lorrorex.courser.bean.screen.MultiLiveClassStatus;

/**
 * 直播——直播状态变更契约
 */
public interface LiveStatusContract {
    /** 直播状态——model层，用来执行本地逻辑 */
    interface LiveStatusModel extends BasePresenter {
        /**
         * 直播状态更新
         * @param chatId
         * @param chatPwd
         * @param oldStatus
         */
        void onLiveStatusChanged(String chatId, String chatPwd, String oldStatus);

        /**
         * 获取最新的直播状态停止
         * @param classCaseId
         */
        void onLiveStatusStopped(String classCaseId);
    }

    /** 直播状态——view层 */
    interface LiveStatusView extends BaseView2 {
        /**
         * 显示最新的直播状态
         *
         * @param state
         */
        void showLiveState(int state);

        /**
         * 显示获取直播状态错误时需要弹toast，教室会自动弹出，录播不需要。
         *
         * @param errorMsg
         */
        void showLiveError(String errorMsg);
    }

    /** 直播状态——presenter层 */
    interface LiveStatusPresenter extends BaseModel {
        /**
         * 拉取直播状态
         * @param classCaseId
         * @param callback
         */
        void fetchLiveStatus(String classCaseId, ResultCallback2<CommonLiveStatusBean> callback);

        /**
         * 拉取多个直播状态
         * @param classId
         * @param classCaseId
         * @param keys
         * @param callback
         */
        void fetchMultiLiveStatus(String classId, String classCaseId, String keys, ResultCallback2<MultiLiveClassStatus> callback);

        /**
         * 释放，子view释放，dismiss时释放
         */
        void release();
    }
}

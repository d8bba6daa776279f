package com.lorrorex.courser.live.api;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.threescreen.SignAward;

/**
 * 直播——课程签到契约
 */
public interface SignContract {
    /** 课程签到——model层，用来执行本地逻辑 */
    interface SignModel extends BasePresenter {
        /**
         * 教师立即签到
         * @param chatId
         * @param chatPwdid
         */
        void onSignSubmitted(String chatId, String chatPwdid);
    }

    /** 课程签到——view层 */
    interface SignView2 extends BaseView2 {
        /**
         * 课堂签到获得奖励的情况
         *
         * @param bean
         */
        void showSignAward(SignAward bean);

        /**
         * 签到结果
         *
         * @param bean
         */
        void showSignResult(SignAward bean);
    }

    /** 课程签到——presenter层 */
    interface SignPresenter extends BaseModel {
        /**
         * 课程签到获得奖励的情况
         *
         * @param chatId
         * @param chatPwdid
         */
        void fetchSignAward(String chatId, String chatPwdid, ResultCallback2<SignAward> callback);

        /**
         * 释放，子view释放，dismiss时释放
         */
        void release();
    }
}

package com.lorrorex.courser.live.api;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.threescreen.GoldRedPacketParam;
import com.lorrorex.courser.bean.threescreen.LianMaiAward;
import com.lorrorex.courser.bean.threescreen.RedPacketAward;
import com.lorrorex.courser.bean.threescreen.RedPacketParam;
import com.lorrorex.lx_gold.bean.AwardRank;

/**
 * 直播——拼手气红包契约
 */
public interface RedPacketContract {
    /** 拼手气红包——model层，用来执行本地逻辑 */
    interface RedPacketModel extends BasePresenter {
        /**
         * 查询是否有红包
         * @param chatId
         * @param chatPwd
         * @param serialNumber
         */
        void onRedPacketQueried(String chatId, String chatPwd, String serialNumber);

        /**
         * 红包倒数
         *
         * @param chatId
         * @param chatPwd
         * @param wsToken
         */
        void onRedPacketCountdown(String chatId, String chatPwd, int wsToken);

        /**
         * 连麦开始
         *
         * @param chatId
         * @param chatPwd
         * @param chatToken
         * @param classId
         * @param termId
         * @param isTeacher
         */
        void onLianMaiStarted(String chatId, String chatPwd, String chatToken, long classId, int termId, boolean isTeacher);
    }

    /** 拼手气红包——view层 */
    interface RedPacketView extends BaseView2 {
        /**
         * 是否获得红包状态
         *
         * @param bean
         */
        void showRedPacketStatus(RedPacketAward bean);

        /**
         * 抢红包结果
         *
         * @param bean
         */
        void showRedPacketWinner(RedPacketAward bean);

        /**
         * 连麦结果（中奖状态）
         *
         * @param bean
         */
        void showLianMaiWinner(LianMaiAward bean);

        /**
         * 拼手气红包，个人奖励排名
         * @param bean
         */
        void showAwardRank(AwardRank bean);

        /**
         * 更新获取拼手气红包失败状态
         */
        void showRedPacketFailure(RedPacketAward bean);

        /**
         * 显示拼手气红包中奖状态信息
         */
        void showRedPacketAward(RedPacketAward bean);

        /**
         * 连麦时显示连麦信息
         *
         * @param bean
         */
        void showLianMaiAward(LianMaiAward bean);
    }

    /** 拼手气红包——presenter层 */
    interface RedPacketPresenter extends BaseModel {
        /**
         * 获取是否有中红包
         *
         * @param chatId
         * @param chatPwd
         * @param serialNumber
         */
        void fetchLianMaiAward(String chatId, String chatPwd, String serialNumber, ResultCallback2<LianMaiAward> callback);

        /**
         * 抢红包
         *
         * @param param
         * @param callback
         */
        void sendRedPacket(RedPacketParam param, ResultCallback2<RedPacketAward> callback);

        /**
         * 发送金币红包
         *
         * @param param
         * @param callback
         */
        void sendGoldRedPacket(GoldRedPacketParam param, ResultCallback2<RedPacketAward> callback);

        /**
         * 释放，子view释放，dismiss时释放
         */
        void release();
    }
}

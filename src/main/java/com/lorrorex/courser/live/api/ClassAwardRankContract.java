package com.lorrorex.courser.live.api;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.lx_gold.bean.AwardRank;
import com.lorrorex.lx_gold.bean.ClassAwardRank;

/**
 * 直播——个人排名契约
 */
public interface ClassAwardRankContract {
    /** 个人排名——model层，用来执行本地逻辑 */
    interface ClassAwardRankModel extends BasePresenter {
        /**
         * 更新拼手气红包排名信息
         *
         * @param classId
         */
        void onAwardRankReceived(long classId);

        /**
         * 更新班金排名信息
         *
         * @param classId
         */
        void onClassRankReceived(long classId);
    }

    /** 个人排名——view层 */
    interface ClassAwardRankView extends BaseView2 {

        /**
         * 显示拼手气红包排行榜
         * @param data
         */
        void showAwardRank(AwardRank data);

        /**
         * 显示班金排行榜
         * @param classData
         */
        void showClassAwardRank(ClassAwardRank classData);

        /**
         * 显示班金排行榜头部信息
         * @param classData
         */
        void showClassAwardSummary(ClassAwardRank classData);


        /**
         * 显示拼手气红包排行榜头部信息
         * @param data
         */
        void showAwardRankSummary(AwardRank data);
    }

    /** 个人排名——presenter层 */
    interface ClassAwardRankPresenter extends BaseModel {

        /**
         * 获取拼手气红包排行榜(个人排名)
         */
        void fetchAwardRank(long classId, ResultCallback2<AwardRank> callback);

        /**
         * 获取班金排行榜
         */
        void fetchClassAwardRank(long classId, ResultCallback2<ClassAwardRank> callback);

        /**
         * 释放，子view释放，dismiss时释放
         */
        void release();
    }
}

package com.lorrorex.courser.live.api;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.threescreen.LiveRoomSkin;
import com.lorrorex.courser.bean.threescreen.SetLiveRoomSkin;

import java.util.List;

/**
 * 直播——更换皮肤契约
 */
public interface LiveRoomSkinContract {
    /** 更换皮肤——model层，用来执行本地逻辑 */
    interface LiveRoomSkinModel extends BasePresenter {
        /**
         * 皮肤重置
         */
        void onSkinReset();

        /**
         * 皮肤更换error，显示请求异常
         * @param position
         * @param skinId
         */
        void onSkinError(int position, String skinId);
    }

    /** 更换皮肤——view层 */
    interface LiveRoomSkinView extends BaseView2 {
        /**
         * 显示皮肤列表信息
         * @param dataBeans
         */
        void showSkinList(List<LiveRoomSkin.DataBean> dataBeans);

        /**
         * 显示更换皮肤
         * @param setLiveRoomSkin
         */
        void showSetSkinResult(SetLiveRoomSkin setLiveRoomSkin);

        /**
         * 显示换肤网络异常错误, 主要是在网络异常，重置皮肤的时候，显示异常
         * @param position
         * @param skinId
         */
        void showSkinError(int position, String skinId);
    }

    /** 更换皮肤——presenter层 */
    interface LiveRoomSkinPresenter extends BaseModel {
        /**
         * 获取皮肤列表
         */
        void fetchLiveRoomSkin(ResultCallback2<LiveRoomSkin> callback);

        /**
         * 设置皮肤
         * @param typePkId
         */
        void setLiveRoomSkin(String typePkId, ResultCallback2<SetLiveRoomSkin> callback);

        /**
         * 释放，子view释放，dismiss时释放
         */
        void release();
    }
}

/*
 * Declares the danmaku contract as three nested interfaces: one that fetches recorded danmaku and
 * sends new ones, a view that shows a single danmaku, a whole list, a keyboard skin update or a
 * skin error, and a handler for local events such as a chosen font or a sent message. Records are
 * fetched by token, chat id and class id.
 */
package com.lorrorex.courser.live.api;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.danmaku.version2.NewDanmakuBean;
import com.lorrorex.courser.bean.danmaku.version2.RecordBarrageListBean;
import com.lorrorex.courser.bean.studycenter.aicourse.SendMsgPostBody;
import com.lorrorex.courser.bean.studycenter.aicourse.SendMsgResult;
import com.lorrorex.courser.bean.threescreen.FontResponse;
import com.lorrorex.lx_gold.bean.KeyBoardSkin;

import java.util.List;

/**
 * 弹幕Mvp契约
 */
public interface DanmakuContract {
    /**
     * Results arrive through the supplied ResultCallback2, not as return values, so callers must
     * handle success and failure there; release() is the only teardown call this interface
     * declares.
     */
    interface DanmakuPresenter extends BaseModel {
        /**
         * fetch
         */
        void fetchDanmakuRecords(String wsToken, String chatId, long classId, ResultCallback2<RecordBarrageListBean> callback);

        /**
         * send
         */
        void sendDanmaku(SendMsgPostBody param, ResultCallback2<SendMsgResult> callback);

        /**
         * destroy method
         */
        void release();
    }

    /**
     * view for danmaku.
     */
    interface DanmakuView2 extends BaseView2 {
        /**
         * add original danmaku
         */
        void showDanmaku(NewDanmakuBean info);

        /**
         * get local danmaku
         * @param list
         */
        void showDanmakuList(List<NewDanmakuBean> list);

        /**
         * 刷新皮肤
         * @param keyBoardSkin
         */
        void setKeyboardSkin(KeyBoardSkin keyBoardSkin);

        /**
         * 设置皮肤异常
         */
        void setLiveRoomSkinError();
    }

    /**
     * handles local danmaku events.
     */
    interface DanmakuModel extends BasePresenter {
        /**
         * add fonts when it be selected.
         */
        void onFontSelected(String wsToken, FontResponse.Font font, long classCaseId, String chatId, long digitalId, long classId);

        /**
         * add danmaku when its been sent.
         */
        void onDanmakuSent(String wsToken, String data, long classId);
    }
}

/*
 * Defines the live-room chat contract as three nested interfaces. LiveChatListView, a BaseView2,
 * receives the content pushed into the room: chat messages, quiz papers and answers, rankings,
 * live games, products, danmaku, red envelopes, skins, mute state and input control. LiveRoomView,
 * which extends BasePresenter, holds the calls made into the room: entering it, sending text and
 * game messages, fonts, layout, refresh and reporting, plus access to the danmaku lists.
 * LiveChatPresenter extends BaseModel and adds no members of its own.
 */
package com.lorrorex.courser.chat.contract;

import androidx.annotation.Nullable;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.danmaku.version2.NewDanmakuBean;
import com.lorrorex.courser.bean.live.LiveRoomChatRoomConf;
import com.lorrorex.courser.bean.live.game.LiveGameCocosMessage;
import com.lorrorex.courser.bean.threescreen.FontResponse;
import com.lorrorex.courser.studycenter.bean.LessonCategory;
import com.lorrorex.im.model.LXAnswer;
import com.lorrorex.im.model.LXIMRank;
import com.lorrorex.im.model.LXTestPaper;
import com.lorrorex.im.model.LiveSDKInfo;
import com.lorrorex.im.model.livegame.LXLiveGameCocosNativeBean;
import com.lorrorex.im.model.livegame.LXLiveGamesBean;
import com.lorrorex.im.model.product.LXIMProduct;
import com.lorrorex.im.msg.LXMessage;
import com.lorrorex.im.msg.LXRedEnvelopeEndMessage;
import com.lorrorex.im.msg.LXRedEnvelopeStartMessage;
import com.lorrorex.im.msg.MsgType;
import com.lorrorex.lx_gold.bean.KeyBoardSkin;
import com.lorrorex.lx_gold.bean.UserSkinBean;

import java.util.List;

public interface LiveChatContract {

    interface LiveChatListView extends BaseView2 {
        /**
         * The wildcard type lets one method accept an LXMessage with any payload type.
         */
        void addChatMessage(LXMessage<?> message);

        void onChatCleared();

        void hideChatLoading();

        void showAnswerResult(LXAnswer message);

        void showRankList(@MsgType String msgType, List<LXIMRank> message);

        void showPaper(LXTestPaper message);

        void showPaperResult(LXTestPaper message);

        void showAnswer(LXAnswer message);

        void showPaperSummary(LXTestPaper paper);

        void showLiveGame(LXLiveGamesBean message);

        void showGameNative(LXLiveGameCocosNativeBean message);

        void showGameEnd(LXLiveGamesBean message);

        void showSdkInfo(LiveSDKInfo message);

        void showProduct(LXIMProduct message);

        void showMuteState(int ban, String message);

        void showBannedMessage(int targetId, String nickname);

        void showNotice(String message);

        void showToast(String text, ToastManager.TOAST_TYPE mode);

        void addDanmaku(NewDanmakuBean message);

        void showStyledDanmaku(NewDanmakuBean message, int repeated, String channelRole);

        void showOwnDanmaku(NewDanmakuBean message);

        /**
         * tempDanmaku is marked Nullable, so an implementation must accept null here.
         */
        void showDanmakuItem(@Nullable NewDanmakuBean tempDanmaku);

        void showRedEnvelopeStart(LXRedEnvelopeStartMessage message, boolean isMine);

        void showRedEnvelopeEnd(LXRedEnvelopeEndMessage message, boolean isMine);

        void applyUserSkin(UserSkinBean skinBean);

        void setKeyboardSkin(KeyBoardSkin data);

        void setLiveRoomSkinError();

        void showLoginPrompt();

        void setChatEnabled(boolean enabled);

        void showChatPermission(boolean speakAble, String noSpeakTime);

        void clearInput();
    }

    /**
     * Declares nothing beyond what BaseModel provides.
     */
    interface LiveChatPresenter extends BaseModel {
    }

    interface LiveRoomView extends BasePresenter {
        boolean isChatReady();

        /**
         * Room ids, join uuid, start time, the user's role and nickname, the LiveRoomChatRoomConf
         * and the isTefl flag all arrive together in this one call.
         */
        void enterRoom(String liveRoomId, String unifiedId, String joinUuid, long startTime, int role, String nickName, LiveRoomChatRoomConf chatRoomConf, boolean isTefl);

        /**
         * The parameter carries the LessonCategory annotation from the study-center package.
         */
        void loadLessonCategory(@LessonCategory String lessonCategory);

        void sendText(String text);

        void sendGameMessage(LiveGameCocosMessage liveGameCocosMessage);

        void showRoomTitle(String url);

        void applyFont(String quotedName, FontResponse.Font font, String quotedMsg, String msg);

        void loadFont(String text, FontResponse.Font font);

        void closeRoom();

        void setLayoutMode(boolean isForbiddenAll, boolean isForbiddenClassRoom, boolean isForbiddenSpeak);

        void refreshChat();

        void reportMessage(String id, String content);

        void setMuted(boolean hasChangedRoom);

        /**
         * Returns NewDanmakuBean items, the same type the list view receives through addDanmaku
         * and showDanmakuItem.
         */
        List<NewDanmakuBean> getDanmakuList();

        List<NewDanmakuBean> getHistoryDanmaku();
    }
}

/*
 * Connects the live-room chat view to the IM client. It joins and leaves the configured chat
 * rooms, sends text, quoted, image, gif and game messages with a five-second spacing, and routes
 * each incoming ChatMessageEvent through a chain of handlers. Each handler either posts a view
 * update or turns the message into a NewDanmakuBean. The expected order of calls is: the
 * constructor registers on EventBus, enterRoom stores the room configuration and loads privileges,
 * closeRoom logs in and then joins the rooms, refreshChat leaves them, and release unregisters.
 * roomConf guards most operations, chatPrivilege feeds the sender info attached to outgoing
 * messages, and forbiddenTypes records the mute state.
 */
package com.lorrorex.courser.chat;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.base.util.GsonUtil;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.util.ThreadPoolManager;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.chat.UserChatPrivilege;
import com.lorrorex.courser.bean.chat.UserLevelBean;
import com.lorrorex.courser.bean.chat.UserPrivilegeInfo;
import com.lorrorex.courser.bean.danmaku.version2.NewDanmakuBean;
import com.lorrorex.courser.bean.live.LiveRoomChatRoomConf;
import com.lorrorex.courser.bean.live.game.LiveGameCocosMessage;
import com.lorrorex.courser.bean.threescreen.FontResponse;
import com.lorrorex.courser.chat.contract.LiveChatContract;
import com.lorrorex.courser.chat.contract.PrivilegeContract;
import com.lorrorex.courser.repository2.PrivilegePresenterImpl;
import com.lorrorex.courser.common.util.SensitiveWordHelper;
import com.lorrorex.courser.eventbus.chat.ChatMessageEvent;
import com.lorrorex.courser.eventbus.chat.KickedOfflineByOtherClientEvent;
import com.lorrorex.courser.eventbus.chat.LorrorexImConnectChangeEvent;
import com.lorrorex.courser.studycenter.bean.LessonCategory;
import com.lorrorex.im.model.LXAnswer;
import com.lorrorex.im.model.LXConversationType;
import com.lorrorex.im.model.LXGif;
import com.lorrorex.im.model.LXGift;
import com.lorrorex.im.model.LXIMColorFont;
import com.lorrorex.im.model.LXIMImage;
import com.lorrorex.im.model.LXIMQuoted;
import com.lorrorex.im.model.LXIMRank;
import com.lorrorex.im.model.LXRedEnvelope;
import com.lorrorex.im.model.LXTestPaper;
import com.lorrorex.im.model.LXUserIdName;
import com.lorrorex.im.model.LXUserInfo;
import com.lorrorex.im.model.LiveSDKInfo;
import com.lorrorex.im.model.livegame.LXLiveGameCocosNativeBean;
import com.lorrorex.im.model.livegame.LXLiveGamesBean;
import com.lorrorex.im.msg.LXAnswerEndMessage;
import com.lorrorex.im.msg.LXAnswerStartMessage;
import com.lorrorex.im.msg.LXCommandMessage;
import com.lorrorex.im.msg.LXForbiddenAllMessage;
import com.lorrorex.im.msg.LXForbiddenClassRoomMessage;
import com.lorrorex.im.msg.LXForbiddenOneMessage;
import com.lorrorex.im.msg.LXGifMessage;
import com.lorrorex.im.msg.LXGiftMessage;
import com.lorrorex.im.msg.LXH5UserJoinMessage;
import com.lorrorex.im.msg.LXIMImageMessage;
import com.lorrorex.im.msg.LXIMProductMessage;
import com.lorrorex.im.msg.LXIMQuotedMessage;
import com.lorrorex.im.msg.LXIMRankingAnswerMessage;
import com.lorrorex.im.msg.LXIMRankingSignInMessage;
import com.lorrorex.im.msg.LXJoinChatRoomMessage;
import com.lorrorex.im.msg.LXLiveGameCocosNativeMessage;
import com.lorrorex.im.msg.LXLiveGameTransmissionMessage;
import com.lorrorex.im.msg.LXLiveGamesMessage;
import com.lorrorex.im.msg.LXMessage;
import com.lorrorex.im.msg.LXPraiseMessage;
import com.lorrorex.im.msg.LXQuitChatRoomMessage;
import com.lorrorex.im.msg.LXRedEnvelopeEndMessage;
import com.lorrorex.im.msg.LXRedEnvelopeStartMessage;
import com.lorrorex.im.msg.LXRelieveALLMessage;
import com.lorrorex.im.msg.LXRelieveClassRoomMessage;
import com.lorrorex.im.msg.LXRelieveOneMessage;
import com.lorrorex.im.msg.LXTestPaperMessage;
import com.lorrorex.im.msg.LXTextMessage;
import com.lorrorex.lx_gold.bean.KeyBoardSkin;
import com.lorrorex.lx_gold.bean.UserSkinBean;

import app.im.RongCloudManager;
import app.im.client.ImClient;
import app.im.client.LxMessageSender;
import app.im.callback.ChatRoomCallback;

import image.loader.core.ImageLoader;
import image.loader.core.callback.ImageLoadCallbacks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter of the live room chat area
 *
 */
public class ChatRoomPresenter implements LiveChatContract.LiveRoomView {

    /**
     * Passed as the second argument to the client's sendRank call each time a room is joined.
     */
    private static final int UNKNOWN_CODE = -1;
    /**
     * Reported through showBannedMessage whenever an operation runs before enterRoom has supplied
     * a non-null roomConf.
     */
    private static final int ERROR_TOKEN_NULL = -500;

    // 隔五秒才可再发言
    private static final long SEND_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(5);
    /**
     * When non-empty, this name set by enterRoom takes precedence over the profile nick as the
     * sender name in buildSenderInfo.
     */
    private String nickName;
    /**
     * Set by loadLessonCategory and defaulting to "simple"; product messages are shown only when
     * it equals "lure".
     */
    private
    @LessonCategory
    String category = "simple";

    /**
     * Lazily created by getHistoryDanmaku and handed out as the same mutable list on every call.
     */
    @Nullable
    private List<NewDanmakuBean> danmakuList = null;
    /**
     * Lazily created by getDanmakuList; like danmakuList, callers receive the live instance rather
     * than a copy.
     */
    @Nullable
    private List<NewDanmakuBean> pendingDanmakus = null;
    /**
     * Bound to the main looper, because incoming chat events are delivered on an EventBus
     * background thread and the handlers use it to move view calls onto the UI thread.
     */
    private Handler mainHandler;

    /**
     * Null until enterRoom runs; nearly every public action checks it and reports ERROR_TOKEN_NULL
     * instead of proceeding.
     */
    private
    @Nullable
    LiveRoomChatRoomConf roomConf;

    /**
     * Copied into each outgoing sender info by buildSenderInfo.
     */
    private String unifiedId;
    /**
     * Collects the user's level from setMuted and the font choice from loadFont or applyFont, so
     * later messages keep the last chosen font until a new one is passed.
     */
    private UserChatPrivilege chatPrivilege = new UserChatPrivilege();
    /**
     * Holds the mute flags "FORBIDDEN_ALL", "FORBIDDEN_CLASSROOM" and "FORBIDDEN_USER";
     * isChatReady reports whether any of them is present.
     */
    private Set<String> forbiddenTypes = new HashSet<>();
    /**
     * Source of the user's privilege info (level and skins); its pending request is cancelled in
     * release.
     */
    private PrivilegeContract.PrivilegePresenter privilegeSource;

    private LiveChatContract.LiveChatListView view;
    /**
     * Starts at 0, so the first send always clears the interval check; it is advanced only when a
     * send succeeds.
     */
    private long lastSendTime;
    /**
     * Compared with the join uuid carried by H5 user-join messages to detect the same account
     * joining from another session.
     */
    private String joinUuid;
    /**
     * Messages sent before this timestamp are dropped for the time-checked message types, and H5
     * joins must be later than it to trigger the login prompt.
     */
    private long startTime;
    /**
     * Set when IM login fails with code 31006; the next connection event with code 0 rejoins all
     * rooms and clears it.
     */
    private boolean needRejoin;

    /**
     * Written into every outgoing sender info; it defaults to 0 until enterRoom supplies a role.
     */
    private @LXUserInfo.Role
    int userRole = 0;

    /**
     * Registers this presenter on the default EventBus right away, so release must be called to
     * unregister it and cancel the privilege request.
     */
    public ChatRoomPresenter(LiveChatContract.LiveChatListView view) {
        mainHandler = new Handler(Looper.getMainLooper());

        this.view = view;
        EventBus.getDefault().register(this);
        privilegeSource = new PrivilegePresenterImpl();
    }

    /**
     * 组装弹幕
     *
     * @param lxMessage
     * @return
     */
    private NewDanmakuBean buildDanmaku(LXMessage<?> lxMessage, boolean notifyMainThread) {
        // Maps each supported message class to a danmaku type code, copies its payload, then adds
        // the sender's name, role, portrait, id, color font and level, and the send time. For
        // example, an LXForbiddenOneMessage naming two users yields type 10005 with a two-entry
        // ban list. Any other class leaves danmuku null, and the method returns null; callers
        // treat null as "nothing to show".
        NewDanmakuBean danmuku = null;
        // 文本消息
        if (lxMessage instanceof LXTextMessage) {
            LXTextMessage textMessage = (LXTextMessage) lxMessage;
            danmuku = new NewDanmakuBean();
            danmuku.setType(1);
            danmuku.setMsg(textMessage.getContent());
            //入群消息
        } else if (lxMessage instanceof LXJoinChatRoomMessage) {
            danmuku = new NewDanmakuBean();
            danmuku.setType(10000);
            //全体禁言
        } else if (lxMessage instanceof LXForbiddenAllMessage) {
            danmuku = new NewDanmakuBean();
            danmuku.setType(10003);
            //解除全体禁言
        } else if (lxMessage instanceof LXRelieveALLMessage) {
            danmuku = new NewDanmakuBean();
            danmuku.setType(10004);
            //禁言用户
        } else if (lxMessage instanceof LXForbiddenOneMessage) {
            LXForbiddenOneMessage forbiddenSpk = (LXForbiddenOneMessage) lxMessage;
            danmuku = new NewDanmakuBean();
            List<NewDanmakuBean.UserInfo> userInfoList = new ArrayList<>();
            // Each muted user becomes a UserInfo carrying only id and name; the list is stored as
            // ban users.
            for (LXUserIdName userIdName : forbiddenSpk.getContent()) {
                NewDanmakuBean.UserInfo userInfo = new NewDanmakuBean.UserInfo();
                userInfo.setLeId(userIdName.getUserId());
                userInfo.setName(userIdName.getUserName());
                userInfoList.add(userInfo);
            }
            danmuku.setBanUsers(userInfoList);
            danmuku.setType(10005);
            //课堂禁言
        } else if (lxMessage instanceof LXForbiddenClassRoomMessage) {
            danmuku = new NewDanmakuBean();
            danmuku.setType(10010);
            //解除课堂禁言
        } else if (lxMessage instanceof LXRelieveClassRoomMessage) {
            danmuku = new NewDanmakuBean();
            danmuku.setType(10011);
            //解除指定禁言
        } else if (lxMessage instanceof LXRelieveOneMessage) {
            LXRelieveOneMessage relieveOne = (LXRelieveOneMessage) lxMessage;
            danmuku = new NewDanmakuBean();
            List<NewDanmakuBean.UserInfo> userInfoList = new ArrayList<>();
            for (LXUserIdName userIdName : relieveOne.getContent()) {
                NewDanmakuBean.UserInfo userInfo = new NewDanmakuBean.UserInfo();
                userInfo.setLeId(userIdName.getUserId());
                userInfo.setName(userIdName.getUserName());
                userInfoList.add(userInfo);
            }
            danmuku.setBanUsers(userInfoList);
            danmuku.setType(10006);
            // "赞"
        } else if (lxMessage instanceof LXPraiseMessage) {
            LXPraiseMessage praiseMessage = (LXPraiseMessage) lxMessage;
            danmuku = new NewDanmakuBean();
            // Praise danmaku use type 7, and null entries in the praiser list are skipped so each
            // UserInfo has a name, avatar and id.
            danmuku.setType(7);
            List<NewDanmakuBean.UserInfo> userInfoList = new ArrayList<>();
            for (LXUserIdName userIdName : praiseMessage.getContent()) {
                if (userIdName != null) {
                    NewDanmakuBean.UserInfo userInfo = new NewDanmakuBean.UserInfo();
                    userInfo.setName(userIdName.getUserName());
                    userInfo.setPortrait(userIdName.getAvatar());
                    userInfo.setLeId(userIdName.getUserId());
                    userInfoList.add(userInfo);
                }
            }
            danmuku.setPraiseUsers(userInfoList);
            // 离开群
        } else if (lxMessage instanceof LXQuitChatRoomMessage) {
            danmuku = new NewDanmakuBean();
            danmuku.setType(10001);
            // 礼物
        } else if (lxMessage instanceof LXGiftMessage) {
            LXGiftMessage lxGiftMessage = (LXGiftMessage) lxMessage;
            LXGift lxGift = lxGiftMessage.getContent();
            danmuku = new NewDanmakuBean();
            danmuku.setType(10002);
            // 引用
        } else if (lxMessage instanceof LXIMQuotedMessage) {
            LXIMQuotedMessage lxImQuotedMessage = (LXIMQuotedMessage) lxMessage;
            danmuku = new NewDanmakuBean();
            danmuku.setType(9);
            danmuku.setMsg(lxImQuotedMessage.getContent());
            danmuku.setQuoted(lxImQuotedMessage.getQuoted());
            // 表情
        } else if (lxMessage instanceof LXGifMessage) {
            LXGifMessage lxGifMessage = (LXGifMessage) lxMessage;
            danmuku = new NewDanmakuBean();
            danmuku.setType(11);
            LXGif lxGif = lxGifMessage.getContent();
            danmuku.setEmoji(lxGif);
            // 图片
        } else if (lxMessage instanceof LXIMImageMessage) {
            LXIMImageMessage lxImageMessage = (LXIMImageMessage) lxMessage;
            danmuku = new NewDanmakuBean();
            danmuku.setType(10);
            LXIMImage lxImage = lxImageMessage.getContent();
            danmuku.setPoster(lxImage);
        }

        // Also rejects a non-positive type, so only the branches above that set a positive code
        // produce a result.
        if (danmuku == null || danmuku.getType() <= 0) {
            return null;
        }

        LXUserInfo senderInfo = lxMessage.getSender();
        if (senderInfo != null) {
            danmuku.setName(senderInfo.getName());
            danmuku.setRole(getSenderRole(lxMessage));
            if (senderInfo.getIcon() != null) {
                danmuku.setPortrait(senderInfo.getIcon().getUrl());
            }
            danmuku.setLeId(senderInfo.getLeId());
            LXIMColorFont colorFont = senderInfo.getColorFont();
            if (colorFont != null) {
                // A new LXIMColorFont is built from the sender's three values rather than sharing
                // the sender's object with the danmaku.
                danmuku.setColorFont(new LXIMColorFont(colorFont.getGradientType(), colorFont.getStartColorValue(), colorFont.getEndColorValue()));
            }
            if (senderInfo.getLevel() != null) {
                danmuku.setLevel(senderInfo.getLevel());
            }
            danmuku.setLevelName(senderInfo.getLevelName());
        }

        danmuku.setSendTime(lxMessage.getSendTime());

        // Passed as false by sendMessage's error path, so a failed message is rendered without
        // this notification.
        if (notifyMainThread) {
            onDanmakuAdded(danmuku);
        }
        return danmuku;
    }

    /**
     * 弹幕添加事件
     *
     * @param danmuku
     */
    private void onDanmakuAdded(NewDanmakuBean danmuku) {
    }

    /**
     * 构造sender信息
     *
     * @return
     */
    private LXUserInfo buildSenderInfo() {
        // Returns null when nobody is logged in or the session has no profile, so outgoing
        // messages then carry no sender. Otherwise it fills the sender from the profile, with the
        // field nickName, userRole, unifiedId and roomConf's user id layered on top.
        if (Session.initInstance().isLogin()) {
            if (Session.initInstance().getUserInfo() == null) {
                return null;
            }
            UserInfoDetail detail = Session.initInstance().getUserInfo();
            LXUserInfo lxUserInfo = new LXUserInfo();
            // The name is chosen in this order: the nickName from enterRoom, then the profile
            // nick, then an empty string.
            if (!TextUtils.isEmpty(nickName)) {
                lxUserInfo.setName(nickName);
            } else if (!TextUtils.isEmpty(detail.nick)) {
                lxUserInfo.setName(detail.nick);
            } else {
                lxUserInfo.setName("");
            }
            lxUserInfo.setProvince("" + detail.region);
            lxUserInfo.setCity("" + detail.region);
            if (!TextUtils.isEmpty(detail.scn)) {
                lxUserInfo.setSchool(detail.scn);
            } else {
                lxUserInfo.setSchool("");
            }
            if (detail.himg != null) {
                LXIMImage image = new LXIMImage();
                image.setUrl(detail.himg);
                lxUserInfo.setIcon(image);
            }
            if (detail.nick != null) {
                lxUserInfo.setChatName(detail.nick);
            }
            lxUserInfo.setRole(userRole);
            lxUserInfo.setSex(detail.sex);
            lxUserInfo.setTeacherId(detail.tcId);
            lxUserInfo.setTeacherName(detail.tcName);
            lxUserInfo.setLeId(detail.leid);
            lxUserInfo.setUnifiedId(unifiedId);
            if (roomConf != null) {
                lxUserInfo.setRong_id(roomConf.getUserId());
            }
            if (chatPrivilege != null) {
                // A color font is attached only when all four font values are present and the font
                // id is not "default_font"; otherwise messages go out without one.
                if (!TextUtils.isEmpty(chatPrivilege.getGradientType())
                        && !TextUtils.isEmpty(chatPrivilege.getStartColorValue())
                        && !TextUtils.isEmpty(chatPrivilege.getEndColorValue())
                        && !TextUtils.isEmpty(chatPrivilege.getFontId())
                        && !"default_font".equals(chatPrivilege.getFontId())) {
                    lxUserInfo.setColorFont(new LXIMColorFont(chatPrivilege.getGradientType(),
                            chatPrivilege.getStartColorValue(), chatPrivilege.getEndColorValue()));
                }
                lxUserInfo.setLevel(chatPrivilege.getLevel());
                lxUserInfo.setLevelName(chatPrivilege.getLevelName());
            }
            return lxUserInfo;
        }
        return null;
    }

    /**
     * 核心聊天室id
     *
     * @return
     */
    private String getCoreChatRoomId() {
        // Null whenever roomConf is null, so callers that build messages check roomConf first.
        return roomConf != null ? roomConf.getCoreChatRoom() : null;
    }

    /**
     * 获取发消息者的角色
     *
     * @param lxMessage
     * @return
     */
    private
    @LXUserInfo.Role
    int getSenderRole(LXMessage<?> lxMessage) {
        // Falls back to role 0 when there is no message or no sender.
        return (lxMessage == null || lxMessage.getSender() == null) ? 0 : lxMessage.getSender().getRole();
    }

    /**
     * 判断是否是需要合并的群id
     *
     * @param targetId
     * @return
     */
    private boolean isMergedChatRoom(String targetId) {
        // A room counts as merged only if roomConf lists its id among the merge chat room ids; a
        // null configuration or an empty id gives false.
        if (roomConf == null || TextUtils.isEmpty(targetId)) {
            return false;
        }

        List<String> chatRoomIds = roomConf.getMergeChatRoomIds();
        return chatRoomIds != null && chatRoomIds.contains(targetId);
    }

    /**
     * 加入所有需要加入的聊天室
     */
    private void joinAllChatRooms() {
        // 先加入核心聊天室
        joinCoreChatRoom(getCoreChatRoomId());
        // The core room is joined first, then every watched room, then every merge room. A failure
        // in one join is reported to the view but does not stop the others.
        if (roomConf != null && roomConf.getListWatchChatRooms() != null) {
            // 再加入普通聊天室
            for (String chatRoomId : roomConf.getListWatchChatRooms()) {
                joinChatRoom(chatRoomId);
            }
        }

        // 加入需要合并的聊天室
        if (roomConf != null) {
            List<String> chatRoomIds = roomConf.getMergeChatRoomIds();
            if (chatRoomIds != null && chatRoomIds.size() > 0) {
                for (String chatRoomId : chatRoomIds) {
                    joinChatRoom(chatRoomId);
                }
            }
        }
    }

    /**
     * 加入Im聊天室
     *
     * @param roomId
     */
    private void joinChatRoom(String roomId) {
        // Asks the IM client's sendRank with the room id and UNKNOWN_CODE. An error is shown as a
        // banned message, and success clears the input box.
        if (roomConf == null) {
            view.showBannedMessage(ERROR_TOKEN_NULL, "chat room token is null");
            return;
        }
        RongCloudManager.getClient().sendRank(roomId, UNKNOWN_CODE, new ChatRoomCallback() {
            @Override
            public void onError(int code, String message) {
                view.showBannedMessage(code, message);
            }

            @Override
            public void onSuccess() {
                view.clearInput();
            }
        });
    }

    /**
     * 核心直播间加入后
     */
    private void onCoreRoomJoined() {
    }

    /**
     * 加入核心Im聊天室
     *
     * @param roomId
     */
    private void joinCoreChatRoom(String roomId) {
        // Same call as joinChatRoom, except that success also triggers onCoreRoomJoined.
        if (roomConf == null) {
            view.showBannedMessage(ERROR_TOKEN_NULL, "chat room token is null");
            return;
        }

        RongCloudManager.getClient().sendRank(roomId, UNKNOWN_CODE, new ChatRoomCallback() {
            @Override
            public void onError(int code, String message) {
                view.showBannedMessage(code, message);
            }

            @Override
            public void onSuccess() {
                view.clearInput();
                onCoreRoomJoined();
            }
        });
    }

    /**
     * 方法描述：退出Im聊天室
     */
    private void quitChatRoom(String roomId) {
        // Hands the room id to the client's subscribe call and ignores both outcomes.
        if (roomConf == null) {
            view.showBannedMessage(ERROR_TOKEN_NULL, "chat room token is null");
            return;
        }
        RongCloudManager.getClient().subscribe(roomId, new ChatRoomCallback() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }


    /**
     * Delegates to quitChatRoom, which, unlike quitChatRoomIfValid, does not skip an empty id.
     */
    private void quitCoreChatRoom(String roomId) {
        quitChatRoom(roomId);
    }

    /**
     * 退出非空聊天室
     */
    private void quitChatRoomIfValid(String roomId) {
        // Empty or null ids are skipped without contacting the client; refreshChat uses this for
        // the watched and merge rooms.
        if (roomConf == null) {
            view.showBannedMessage(ERROR_TOKEN_NULL, "chat room token is null");
            return;
        }
        if (!TextUtils.isEmpty(roomId)) {
            RongCloudManager.getClient().subscribe(roomId, new ChatRoomCallback() {
                @Override
                public void onError(int code, String message) {

                }

                @Override
                public void onSuccess() {

                }
            });
        }
    }

    /**
     * 处理答题类消息
     *
     * @param lxMessage
     * @return
     */
    private boolean handleAnswerMessage(@NonNull final LXMessage<?> lxMessage) {
        // Both the type string and the message class must match. PROBLEM_START goes to showAnswer
        // and PROBLEM_END to showAnswerResult, both posted to the main thread; returning true
        // stops the dispatch chain in the chat event handler.
        String type = lxMessage.getType();
        if ("PROBLEM_START".equals(type) && lxMessage instanceof LXAnswerStartMessage) {
            final LXAnswer answer = (LXAnswer) lxMessage.getContent();
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    view.showAnswer(answer);
                }
            };
            mainHandler.post(task);
            return true;
        } else if ("PROBLEM_END".equals(type) && lxMessage instanceof LXAnswerEndMessage) {
            final LXAnswer answer = (LXAnswer) lxMessage.getContent();
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    view.showAnswerResult(answer);
                }
            };
            mainHandler.post(task);
            return true;
        }
        return false;
    }


    /**
     * 处理游戏类消息
     *
     * @param lxMessage
     * @return
     */
    private boolean handleGameMessage(final LXMessage<?> lxMessage) {
        // Claims any LXLiveGamesMessage whatever its type, and posts PUBLISH_GAME to showGameEnd
        // and END_PUBLISH_GAME to showLiveGame. COCOS_MESSAGE content is cast to String and shown
        // as a notice.
        String type = lxMessage.getType();
        if (lxMessage instanceof LXLiveGamesMessage) {
            if ("PUBLISH_GAME".equals(type)) {
                final LXLiveGamesBean gameBean = ((LXLiveGamesMessage) lxMessage).getContent();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.showGameEnd(gameBean);
                    }
                });
            } else if ("END_PUBLISH_GAME".equals(type)) {
                final LXLiveGamesBean gameBean = ((LXLiveGamesMessage) lxMessage).getContent();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.showLiveGame(gameBean);
                    }
                });
            }
            return true;
        } else if ("COCOS_MESSAGE".equals(type)) {
            final String content = (String) lxMessage.getContent();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    view.showNotice(content);
                }
            });
            return true;
        } else if ("COCOS_NATIVE_MESSAGE".equals(type) && lxMessage instanceof LXLiveGameCocosNativeMessage) {
            LXLiveGameCocosNativeMessage nativeMessage = (LXLiveGameCocosNativeMessage) lxMessage;
            final LXLiveGameCocosNativeBean cocosNativeBean = nativeMessage.getContent();
            if (cocosNativeBean != null && cocosNativeBean.getData() != null) {
                // Only the INVATE_CAMERA and CAMERA_AGREE actions reach the view; the message is
                // consumed either way.
                switch (cocosNativeBean.getData().getAction()) {
                    case "INVATE_CAMERA":
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                view.showNotice(GsonUtil.GsonString(cocosNativeBean));
                            }
                        });
                        break;
                    case "CAMERA_AGREE":
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                view.showGameNative(cocosNativeBean);
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
            return true;
        } else if ("COCOS_MICROPHONE_END_ALL".equals(type)) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    view.onChatCleared();
                }
            });
        }
        return false;
    }

    /**
     * Claims every message whose target is a merge room, so such messages never reach the answer,
     * paper, game, red-envelope, product or rank handlers. Teacher messages there are dropped
     * outright, and only "text", "image" and "gif" types become danmaku.
     */
    private boolean handleRoomMediaMessage(@NonNull final LXMessage<?> lxMessage) {
        if (isMergedChatRoom(lxMessage.getTargetId())) {
            if (lxMessage.getSender() != null && lxMessage.getSender().isTeacherWide()) {
                return true;
            }
            String type = lxMessage.getType();
            switch (type) {
                case "text":
                case "image":
                case "gif":
                    final NewDanmakuBean danmuku = buildDanmaku(lxMessage, true);
                    if (danmuku == null) {
                        return true;
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            view.addDanmaku(danmuku);
                        }
                    });
                    break;
                default:
                    break;
            }
            return true;
        }
        return false;
    }

    /**
     * 处理排行榜类消息
     *
     * @param lxMessage
     * @return
     */
    private boolean handleRankMessage(final LXMessage<?> lxMessage) {
        // Only teacher senders are considered. SIGN_RANK_LIST and ANSWER_CARD_RANK_LIST each need
        // their matching message class and a non-null content list before the list is posted to
        // showRankList with the type; otherwise false lets the message fall through to danmaku
        // building.
        if (lxMessage.getSender() != null && lxMessage.getSender().isTeacherWide()) {
            List<LXIMRank> rankList = null;
            if ("SIGN_RANK_LIST".equals(lxMessage.getType())) {
                if (lxMessage instanceof LXIMRankingSignInMessage) {
                    rankList = ((LXIMRankingSignInMessage) lxMessage).getContent();
                }
            } else if ("ANSWER_CARD_RANK_LIST".equals(lxMessage.getType())) {
                if (lxMessage instanceof LXIMRankingAnswerMessage) {
                    rankList = ((LXIMRankingAnswerMessage) lxMessage).getContent();
                }
            }
            if (rankList != null) {
                final List<LXIMRank> rankItems = rankList;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.showRankList(lxMessage.getType(), rankItems);
                    }
                });
                return true;
            }
        }
        return false;
    }

    /**
     * 处理创建红包和结束红包消息
     *
     * @param lxMessage
     * @return
     */
    private boolean handleRedEnvelopeMessage(@NonNull final LXMessage<?> lxMessage) {
        // "RedEvelopes" starts and "CloseRedEvelopes" ends an envelope; the broadcast line flag is
        // true only when the content's game type equals "single".
        String type = lxMessage.getType();
        if ("RedEvelopes".equals(type) && lxMessage instanceof LXRedEnvelopeStartMessage) {
            final LXRedEnvelopeStartMessage startMessage = (LXRedEnvelopeStartMessage) lxMessage;
            LXRedEnvelope content = startMessage.getContent();
            final boolean showBroadCastLine = content != null
                    && "single".equals(content.getRedPackageGameType());
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    view.showRedEnvelopeStart(startMessage, showBroadCastLine);
                }
            };
            mainHandler.post(task);
            return true;
        } else if ("CloseRedEvelopes".equals(type) && lxMessage instanceof LXRedEnvelopeEndMessage) {
            final LXRedEnvelopeEndMessage endMessage = (LXRedEnvelopeEndMessage) lxMessage;
            LXRedEnvelope content = endMessage.getContent();
            final boolean showBroadCastLine = content != null
                    && "single".equals(content.getRedPackageGameType());
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    view.showRedEnvelopeEnd(endMessage, showBroadCastLine);
                }
            };
            mainHandler.post(task);
            return true;
        }

        return false;
    }

    /**
     * 处理试卷信息
     *
     * @param lxMessage
     * @return
     */
    private boolean handleTestPaperMessage(@NonNull final LXMessage<?> lxMessage) {
        // Each of the three paper types must arrive as an LXTestPaperMessage. START goes to
        // showPaperResult, STOP to showPaper and END to showPaperSummary.
        String type = lxMessage.getType();
        if ("START_TEST_PAPER".equals(type) && lxMessage instanceof LXTestPaperMessage) {
            final LXTestPaper paper = ((LXTestPaperMessage) lxMessage).getContent();
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    view.showPaperResult(paper);
                }
            };
            mainHandler.post(task);
            return true;
        } else if ("STOP_TEST_PAPER".equals(type) && lxMessage instanceof LXTestPaperMessage) {
            final LXTestPaper paper = ((LXTestPaperMessage) lxMessage).getContent();
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    view.showPaper(paper);
                }
            };
            mainHandler.post(task);
            return true;
        } else if ("END_TEST_PAPER".equals(type) && lxMessage instanceof LXTestPaperMessage) {
            final LXTestPaper paper = ((LXTestPaperMessage) lxMessage).getContent();
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    view.showPaperSummary(paper);
                }
            };
            mainHandler.post(task);
            return true;
        }

        return false;
    }

    /**
     * Writes the bitmap as a PNG named after the current millisecond into the given directory,
     * then registers the file with MediaStore. The result turns true only after insertImage
     * returns without throwing, and the stream is closed in every path.
     */
    private boolean saveBitmapToGallery(Bitmap bitmap, File sdcardTempFileDir) {
        boolean result = false;
        FileOutputStream fileOutputStream = null;
        try {
            File file = new File(sdcardTempFileDir.getAbsolutePath(),
                    System.currentTimeMillis() + ".png");
            fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100,
                    fileOutputStream);
            fileOutputStream.flush();
            //插入到系统图库
            MediaStore.Images.Media.insertImage(
                    BaseApplication.getContext().getContentResolver(),
                    file.getAbsolutePath(), file.getName(), null);
            result = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     *
     * @param rongCloudToken 未使用
     * @param unifiedId
     * @param joinUuid
     * @param startTime
     * @param role
     * @param nickName
     * @param hasChangedRoom
     */
    @Override
    public void enterRoom(String rongCloudToken, String unifiedId, String joinUuid, long startTime, @LXUserInfo.Role int role, String nickName, LiveRoomChatRoomConf conf, boolean hasChangedRoom) {
        // Stores the room state consumed by later calls, then requests privilege info through
        // setMuted; closeRoom relies on roomConf set here.
        this.unifiedId = unifiedId;
        this.roomConf = conf;
        this.joinUuid = joinUuid;
        this.startTime = startTime;
        this.userRole = role;
        this.nickName = nickName;
        setMuted(hasChangedRoom);
    }

    /**
     * Undoes the constructor's EventBus registration so no further chat or connection events reach
     * this instance.
     */
    @Override
    public void release() {
        EventBus.getDefault().unregister(this);
        privilegeSource.cancelRequest();
    }

    /**
     * Skipped for a logged-in teacher. Otherwise privileges load asynchronously: the level goes
     * into chatPrivilege, the skin and keyboard skin go to the view, and any missing data ends in
     * setLiveRoomSkinError.
     */
    @Override
    public void setMuted(boolean hasChangedRoom) {
        if (Session.initInstance().isLogin() && Session.initInstance().isTeacher()) {  // 如果是老师登陆并且是老师,不需要请求
            return;
        }
        privilegeSource.loadPrivilegeInfo(new ResultCallback2<UserPrivilegeInfo>() {
            @Override
            public void onFailure(UserPrivilegeInfo data) {
                view.setLiveRoomSkinError();
            }

            @Override
            public void onSuccess(UserPrivilegeInfo data) {
                // A null response, an unsuccessful flag or missing data are all routed to
                // onFailure, so the view sees one error path.
                if (data == null || !data.isSucceed() || data.getData() == null) {
                    onFailure(data);
                } else {
                    UserPrivilegeInfo.DataBean privilegeInfo = data.getData();

                    privilegeInfo.getDazzleColorFont();
                    UserLevelBean userLevel = privilegeInfo.getUserLevel();
                    UserSkinBean userSkinBean = privilegeInfo.getUserSkin();
                    if (userLevel != null) {
                        // The setters chain, so level and level name are stored together and
                        // picked up by the next buildSenderInfo.
                        chatPrivilege.setLevel(userLevel.getLevel()).setLevelName(userLevel.getChatName());
                    }
                    if (null != userSkinBean) {
                        view.applyUserSkin(userSkinBean);
                        KeyBoardSkin keyBoardSkin = userSkinBean.getKeyBoardSkin();
                        if (keyBoardSkin != null) {
                            view.setKeyboardSkin(keyBoardSkin);
                        }
                    } else {
                        view.setLiveRoomSkinError();
                    }
                }
            }
        }, hasChangedRoom);
    }

    /**
     * Logs in to IM with the room token through connectIm; rooms are joined only after that login
     * succeeds.
     */
    @Override
    public void closeRoom() {
        if (roomConf == null) {
            view.showBannedMessage(ERROR_TOKEN_NULL, "chat room token is null");
            return;
        }
        connectIm();
    }

    /**
     * Error code 31006 is not shown to the user; it sets needRejoin so that the next successful
     * connection event rejoins the rooms. Other errors, and cancel (reported as state 4), go to
     * showMuteState.
     */
    private void connectIm() {
        if (roomConf != null) {
            RongCloudManager.getClient().login(roomConf.getToken(), new ImClient.ClientCallback() {
                @Override
                public void onCancel() {
                    view.showMuteState(4, "token incorrect");
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    if (errorCode == 31006) {
                        needRejoin = true;
                    } else {
                        view.showMuteState(errorCode, errorMessage);
                    }
                }

                @Override
                public void onSuccess(String s) {
                    joinAllChatRooms();
                }
            });
        }
    }

    /**
     * 发送图片消息
     *
     * @param text 图片地址
     */
    @Override
    public void sendText(final String text) {
        // Wraps the given address in an LXIMImage and sends it to the core room as an image
        // message, subject to the same send interval as every other message.
        if (roomConf == null) {
            view.showBannedMessage(ERROR_TOKEN_NULL, "chat room token is null");
            return;
        }

        LXIMImage lxImage = new LXIMImage();
        lxImage.setUrl(text);

        LXIMImageMessage imageMessage = new LXIMImageMessage.Builder()
                .setContent(lxImage)
                .setTargetId(getCoreChatRoomId())
                .setConversationType(LXConversationType.CHAT_ROOM)
                .setSender(buildSenderInfo())
                .build();
        sendMessage(imageMessage);
    }

    /**
     * 发送底层游戏消息
     *
     * @param message
     */
    @Override
    public void sendGameMessage(final LiveGameCocosMessage message) {
        // A null message is ignored; otherwise its JSON, send type, receivers, type and trtc id
        // are forwarded to sendLiveGameMessage.
        if (message != null) {
            sendLiveGameMessage(message.getTranslateJSON(),
                    message.getSendType(),
                    message.getReceives(),
                    message.getType(),
                    message.getTrtc_id()
            );
        }
    }

    /**
     * Sends plain text to the core room after the sensitive-word check. A non-null font is first
     * stored in chatPrivilege, which must happen before buildSenderInfo so that this very message
     * carries the new color font.
     */
    @Override
    public void loadFont(final String text, final FontResponse.Font font) {
        if (roomConf == null) {
            view.showBannedMessage(ERROR_TOKEN_NULL, "chat room token is null");
            return;
        }

        //敏感词过滤
        if (SensitiveWordHelper.getInstance().containsSensitiveWord(text)) {
            ToastManager.getInstance().showToast(R.string.contain_sensitive_words_warning);
            return;
        }

        if (font != null) {
            chatPrivilege.setFontId(font.fontId).setColorType(font.colorType)
                    .setGradientType(font.gradientType).setStartColorValue(font.startColorValue)
                    .setEndColorValue(font.endColorValue);
        }
        LXTextMessage textMessage = new LXTextMessage.Builder()
                .setTargetId(getCoreChatRoomId())
                .setContent(text)
                .setConversationType(LXConversationType.CHAT_ROOM)
                .setSender(buildSenderInfo())
                .build();
        sendMessage(textMessage);
    }

    /**
     * 引用回复
     *
     * @param quotedName
     * @param quotedFont
     * @param quotedMsg
     * @param msg
     */
    @Override
    public void applyFont(final String quotedName, FontResponse.Font quotedFont, String quotedMsg, String msg) {
        // Sends a quoted reply to the core room. The sensitive-word check covers the reply text
        // msg, and a supplied font updates chatPrivilege before the sender is built, as in
        // loadFont.
        if (roomConf == null) {
            view.showBannedMessage(ERROR_TOKEN_NULL, "chat room token is null");
            return;
        }
        //敏感词过滤
        if (SensitiveWordHelper.getInstance().containsSensitiveWord(msg)) {
            ToastManager.getInstance().showToast(R.string.contain_sensitive_words_warning);
            return;
        }

        LXIMQuoted quoted = new LXIMQuoted();
        quoted.setName(quotedName);
        quoted.setContent(quotedMsg);

        if (quotedFont != null) {
            chatPrivilege.setFontId(quotedFont.fontId).setColorType(quotedFont.colorType)
                    .setGradientType(quotedFont.gradientType).setStartColorValue(quotedFont.startColorValue)
                    .setEndColorValue(quotedFont.endColorValue);
        }
        LXIMQuotedMessage quotedMessage = new LXIMQuotedMessage.Builder()
                .setContent(msg)
                .setQuoted(quoted)
                .setTargetId(getCoreChatRoomId())
                .setConversationType(LXConversationType.CHAT_ROOM)
                .setSender(buildSenderInfo())
                .build();
        sendMessage(quotedMessage);
    }

    /**
     * 下载图片并保存到系统图库
     *
     * @param url
     */
    @Override
    public void showRoomTitle(final String url) {
        // Loading starts from a pool thread; the load callbacks save the image into the app cache
        // "temp" folder and then the gallery, and toasts are posted back to the main thread.
        Runnable task = new Runnable() {
            @Override
            public void run() {
                ImageLoader.with(BaseApplication.getContext()).load(url).into(new ImageLoadCallbacks.BitmapLoadListener() {
                    @Override
                    public void onLoadFailed() {
                        Runnable task = new Runnable() {
                            @Override
                            public void run() {
                                view.showToast("保存图片失败", ToastManager.TOAST_TYPE.ERROR);
                            }
                        };
                        mainHandler.post(task);
                    }

                    @Override
                    public void onBitmapLoaded(final Bitmap bitmap) {
                        File saveBitmapDir = new File(BaseApplication.getContext().getCacheDir().getAbsolutePath() + "/temp");
                        // If the folder cannot be created, the short-circuit below skips
                        // saveBitmapToGallery and a failure toast is shown.
                        boolean preSuccess = true;
                        if (!saveBitmapDir.exists()) {
                            preSuccess = saveBitmapDir.mkdir();
                        }
                        final boolean finalPreSuccess = preSuccess;
                        final boolean saveSuccess = finalPreSuccess && saveBitmapToGallery(bitmap, saveBitmapDir);
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (saveSuccess) {
                                    view.showToast("保存图片成功", ToastManager.TOAST_TYPE.DONE);
                                } else {
                                    view.showToast("保存图片失败", ToastManager.TOAST_TYPE.ERROR);
                                }
                                // Chat input is enabled or disabled according to whether the save
                                // succeeded.
                                view.setChatEnabled(saveSuccess);
                            }
                        });
                    }
                });
            }
        };
        ThreadPoolManager.getInstance().addAsyncTask(task);
    }

    /**
     * 退出所有聊天室
     */
    @Override
    public void refreshChat() {
        // Leaves the core room, then every non-empty watched and merge room id, mirroring the join
        // order of joinAllChatRooms; outcomes are not reported.
        if (roomConf == null) {
            view.showBannedMessage(ERROR_TOKEN_NULL, "chat room token is null");
            return;
        }
        quitCoreChatRoom(getCoreChatRoomId());
        List<String> chatRoomIds = roomConf.getListWatchChatRooms();
        if (chatRoomIds != null && chatRoomIds.size() > 0) {
            for (String chatRoomId : chatRoomIds) {
                quitChatRoomIfValid(chatRoomId);
            }
        }
        List<String> mergeChatRoomIds = roomConf.getMergeChatRoomIds();
        if (mergeChatRoomIds != null && mergeChatRoomIds.size() > 0) {
            for (String chatRoomId : mergeChatRoomIds) {
                quitChatRoomIfValid(chatRoomId);
            }
        }
    }

    /**
     * 发送表情消息
     *
     * @param url
     * @param text
     */
    @Override
    public void reportMessage(String url, String text) {
        // Sends a gif message built from the url and text to the core room; on success sendMessage
        // also shows the "表情已发送" toast.
        if (roomConf == null) {
            view.showBannedMessage(ERROR_TOKEN_NULL, "chat room token is null");
            return;
        }

        LXGif lxGif = new LXGif(url, text);
        LXGifMessage lxGifMessage = new LXGifMessage.Builder()
                .setContent(lxGif)
                .setTargetId(getCoreChatRoomId())
                .setConversationType(LXConversationType.CHAT_ROOM)
                .setSender(buildSenderInfo())
                .build();
        sendMessage(lxGifMessage);
    }

    /**
     * True as soon as any mute flag has been recorded, either from setLayoutMode or from forbidden
     * messages seen in updateForbiddenState.
     */
    @Override
    public boolean isChatReady() {
        return forbiddenTypes != null && forbiddenTypes.size() > 0;
    }

    /**
     * 方法描述：发送即时通信消息
     */
    private <T extends LXMessage<?>> void sendMessage(final T message) {
        // Enforces a five-second spacing measured from the last successful send; "COCOS_MESSAGE"
        // messages bypass it. Inside the window no send happens and the user is told how long to
        // wait.
        long sendDuration = System.currentTimeMillis() - lastSendTime;
        if (sendDuration >= SEND_INTERVAL_MILLIS || message.getType().equals("COCOS_MESSAGE")) {
            RongCloudManager.getSender().sendMessage(message, new LxMessageSender.LxMessageCallback<T>() {
                @Override
                public void onStart(T message) {
                    // 展示自己的消息
                    NewDanmakuBean ownDanmaku = buildDanmaku(message, true);
                    view.showOwnDanmaku(ownDanmaku);
                }

                @Override
                public void onSuccess(T message) {
                    // Only success advances lastSendTime, so a failed send does not start a new
                    // five-second wait.
                    lastSendTime = System.currentTimeMillis();
                    // Game transmission messages report permission state instead of adding a
                    // danmaku.
                    if (message instanceof LXLiveGameTransmissionMessage) {
                        view.showChatPermission(true, "");
                    } else {
                        // 发送成功，则上屏
                        NewDanmakuBean textDanmaku = buildDanmaku(message, true);
                        view.showDanmakuItem(textDanmaku);
                        if (message instanceof LXGifMessage) {
                            view.showToast("表情已发送", ToastManager.TOAST_TYPE.ATTENTION);
                        }
                    }
                }

                @Override
                public void onError(T message, int errorCode, String errorMessage) {
                    if (message instanceof LXLiveGameTransmissionMessage) {
                        view.showChatPermission(false, errorMessage);
                    } else {
                        NewDanmakuBean textDanmakuError = buildDanmaku(message, false);
                        view.showStyledDanmaku(textDanmakuError, errorCode, errorMessage);
                    }
                }
            });

        } else {
            // The wait is truncated to whole seconds and at least 1 is shown. For example, 3200 ms
            // since the last send leaves 1800 ms, which shows "1S"; 4500 ms leaves 500 ms, which
            // truncates to 0 and is raised to 1.
            long waitTime = TimeUnit.MILLISECONDS.toSeconds(SEND_INTERVAL_MILLIS - sendDuration);
            String text = String.format("您发言过于频繁，%sS后可再次发言", waitTime < 1 ? 1 : waitTime);
            view.showToast(text, ToastManager.TOAST_TYPE.ERROR);
        }
    }

    /**
     * 发送游戏消息
     *
     * @param message   消息内容
     * @param sendType  0房间群发消息，其他为个人消息
     * @param receives  接收人群id或个人id
     * @param cocosType 消息Type
     * @param trtcId    房间trtcId
     */
    private void sendLiveGameMessage(String message, int sendType, List<String> receives, String cocosType, String trtcId) {
        // With sendType 0, one chat-room message goes to the first receiver id and any further ids
        // are ignored. Any other sendType sends a private message to each receiver, each passing
        // through sendMessage's interval check separately. A null or empty receiver list sends
        // nothing.
        if (roomConf == null) {
            view.showBannedMessage(ERROR_TOKEN_NULL, "chat room token is null");
            return;
        }
        if (receives != null && receives.size() > 0) {
            if (sendType == 0) {
                LXLiveGameTransmissionMessage transmissionMessage = new LXLiveGameTransmissionMessage.Builder()
                        .setContent(message)
                        .setTargetId(receives.get(0))
                        .setConversationType(LXConversationType.CHAT_ROOM)
                        .setSender(buildSenderInfo())
                        .setMsgType(cocosType)
                        .build();
                transmissionMessage.setTrtc_id(trtcId);
                sendMessage(transmissionMessage);
            } else {
                for (String targetId : receives) {
                    LXLiveGameTransmissionMessage transmissionMessage = new LXLiveGameTransmissionMessage.Builder()
                            .setContent(message)
                            .setTargetId(targetId)
                            .setConversationType(LXConversationType.PRIVATE)
                            .setSender(buildSenderInfo())
                            .setMsgType(cocosType)
                            .build();
                    transmissionMessage.setTrtc_id(trtcId);
                    sendMessage(transmissionMessage);
                }
            }
        }
    }

    /**
     * 监听kickedOffline事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(KickedOfflineByOtherClientEvent event) {
        // Delivered on the main thread by EventBus, so the view can be touched directly here.
        view.hideChatLoading();
    }

    /**
     * 指令消息处理
     *
     * @param lxCommandMessage
     */
    private void handleCommandMessage(final LXCommandMessage lxCommandMessage) {
        // The command content is parsed with Gson as LiveSDKInfo and then posted to showSdkInfo;
        // it is logged first.
        if (lxCommandMessage == null) return;
        String cmd = lxCommandMessage.getContent();
        final LiveSDKInfo liveSDKInfo = new Gson().fromJson(cmd, LiveSDKInfo.class);

        MyLogger.e("commandMessage", "cmd == " + cmd);

        Runnable task = new Runnable() {
            @Override
            public void run() {
                view.showSdkInfo(liveSDKInfo);
            }
        };
        mainHandler.post(task);
    }

    /**
     * 更新禁言消息状态
     */
    private void updateForbiddenState(@NonNull final LXMessage<?> lxMessage) {
        // Called after a message has already been shown as danmaku. It updates forbiddenTypes and
        // echoes the message into the chat list when the change applies to this user.
        String subscribedLeId = "";
        if (Session.initInstance().isLogin()) {
            subscribedLeId = Session.initInstance().getUserInfo().leid;
        }
        // A per-user mute or unmute counts only if the logged-in user's leid is among the listed
        // ids; with no login, subscribedLeId stays empty and every entry is skipped.
        if (lxMessage instanceof LXForbiddenOneMessage) {
            List<LXUserIdName> forbiddenUserList = ((LXForbiddenOneMessage) lxMessage).getContent();
            for (LXUserIdName userIdName : forbiddenUserList) {
                if (TextUtils.isEmpty(subscribedLeId)) {
                    continue;
                }
                if (subscribedLeId.equals(userIdName.getUserId())) {
                    forbiddenTypes.add("FORBIDDEN_USER");
                    Runnable task = new Runnable() {
                        @Override
                        public void run() {
                            view.addChatMessage(lxMessage);
                        }
                    };
                    mainHandler.post(task);
                    break;
                }
            }
            return;
        } else if (lxMessage instanceof LXRelieveOneMessage) {
            List<LXUserIdName> unForbidUserList = ((LXRelieveOneMessage) lxMessage).getContent();
            for (LXUserIdName userIdName : unForbidUserList) {
                if (TextUtils.isEmpty(subscribedLeId)) {
                    continue;
                }
                if (subscribedLeId.equals(userIdName.getUserId())) {
                    forbiddenTypes.remove("FORBIDDEN_USER");
                    Runnable task = new Runnable() {
                        @Override
                        public void run() {
                            view.addChatMessage(lxMessage);
                        }
                    };
                    mainHandler.post(task);
                    break;
                }
            }
            return;
        }
        // Room-wide mute types add or remove their flag and are always echoed to the chat list;
        // other types change nothing.
        String messageType = lxMessage.getType();
        switch (messageType) {
            case "FORBIDDEN_ALL":
            case "FORBIDDEN_CLASSROOM":
            case "RELIEVE_ALL":
            case "RELIEVE_CLASSROOM": {
                switch (messageType) {
                    case "FORBIDDEN_ALL":
                        forbiddenTypes.add("FORBIDDEN_ALL");
                        break;
                    case "FORBIDDEN_CLASSROOM":
                        forbiddenTypes.add("FORBIDDEN_CLASSROOM");
                        break;
                    case "RELIEVE_ALL":
                        forbiddenTypes.remove("FORBIDDEN_ALL");
                        break;
                    case "RELIEVE_CLASSROOM":
                        forbiddenTypes.remove("FORBIDDEN_CLASSROOM");
                        break;
                    default:
                        break;
                }
                Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        view.addChatMessage(lxMessage);
                    }
                };
                mainHandler.post(task);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Stores the value read by the product-message check in the chat event handler.
     */
    @Override
    public void loadLessonCategory(String lessonCategory) {
        this.category = lessonCategory;
    }

    /**
     * Creates the pending list on first call and then returns the same instance.
     */
    @Override
    public List<NewDanmakuBean> getDanmakuList() {
        if (pendingDanmakus == null) {
            pendingDanmakus = new ArrayList<>();
        }
        return pendingDanmakus;
    }

    /**
     * Creates the history list on first call and then returns the same instance.
     */
    @Override
    public List<NewDanmakuBean> getHistoryDanmaku() {
        if (danmakuList == null) {
            danmakuList = new ArrayList<>();
        }
        return danmakuList;
    }

    /**
     * Only adds flags; a false argument does not clear a flag already recorded, so clearing
     * happens only through relieve messages.
     */
    @Override
    public void setLayoutMode(boolean isForbiddenAll, boolean isForbiddenClassRoom, boolean isForbiddenSpeak) {
        if (isForbiddenAll) {
            forbiddenTypes.add("FORBIDDEN_ALL");
        }
        if (isForbiddenClassRoom) {
            forbiddenTypes.add("FORBIDDEN_CLASSROOM");
        }
        if (isForbiddenSpeak) {
            forbiddenTypes.add("FORBIDDEN_USER");
        }
    }

    /**
     * Rejoins all rooms after a reconnect, but only when code 0 arrives and an earlier 31006 login
     * error requested it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LorrorexImConnectChangeEvent event) {
        if (event == null) {
            return;
        }
        if (event.getCode() == 0 && needRejoin) {
            joinAllChatRooms();
            needRejoin = false;
        }
    }

    /**
     * 接收消息事件
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(ChatMessageEvent event) {
        // Events arrive on an EventBus background thread, and nothing is processed before
        // enterRoom has set roomConf. "MsgBox" and "gift" types are dropped, and only messages for
        // a watched, core or merge room, or private conversations, are considered.
        if (event == null || event.lxMessage == null || event.lxMessage.getTargetId() == null
                || roomConf == null) {
            return;
        }

        if ("MsgBox".equals(event.lxMessage.getType())) {
            return;
        }
        if ("gift".equals(event.lxMessage.getType())) {
            return;
        }

        List<String> watchChatRooms = roomConf.getListWatchChatRooms();
        if ((watchChatRooms != null && watchChatRooms.contains(event.lxMessage.getTargetId()))
                || event.lxMessage.getTargetId().equals(getCoreChatRoomId())
                || isMergedChatRoom(event.lxMessage.getTargetId())
                || LXConversationType.PRIVATE == event.lxMessage.getConversationType()) {
            LXMessage<?> lxMessage = event.lxMessage;
            if (lxMessage == null) {
                return;
            }
            // The switch uses fall-through. Teacher-only types that pass the sender check drop
            // into the time check, so they are also discarded when offline or sent before
            // startTime. COCOS_MESSAGE and COCOS_NATIVE_MESSAGE skip the sender check and get only
            // the time check. Every other type goes straight to the handlers.
            switch (lxMessage.getType()) {
                case "FORBIDDEN_ALL":
                case "FORBIDDEN_USER":
                case "FORBIDDEN_CLASSROOM":
                case "APP_H5_USER_JOIN":
                case "RELIEVE_ALL":
                case "RELIEVE_USER":
                case "RedEvelopes":
                case "RELIEVE_CLASSROOM":
                case "SIGN_RANK_LIST":
                case "ANSWER_CARD_RANK_LIST":
                case "praise":
                case "COCOS_MICROPHONE_END_ALL":
                case "PUBLISH_GAME":
                case "END_PUBLISH_GAME":
                    // 以下消息只接受教师端发送的
                    if (lxMessage.getSender() == null || (!lxMessage.getSender().isTeacherWide())) {
                        return;
                    }
                case "COCOS_MESSAGE":
                case "COCOS_NATIVE_MESSAGE":
                    // 以下消息只接受非离线且不早于startTime的
                    if (event.offline || lxMessage.getSendTime() < startTime) {
                        return;
                    }
                default:
                    break;
            }

            // The login prompt is raised when the same account (same leid) has joined with a
            // different join uuid at a time after startTime.
            if (lxMessage instanceof LXH5UserJoinMessage) {
                if (!TextUtils.isEmpty(joinUuid) && lxMessage.getSender() != null
                        && Session.initInstance().getUserInfo() != null
                        && !TextUtils.isEmpty(Session.initInstance().getUserInfo().leid)
                        && Session.initInstance().getUserInfo().leid.equals(lxMessage.getSender().getLeId())
                        && !joinUuid.equals(lxMessage.getSender().getUserJoinUuid())
                        && ((LXH5UserJoinMessage) lxMessage).getUserJoinTime() > startTime) {
                    view.showLoginPrompt();
                    return;
                }
            }

            if (lxMessage instanceof LXCommandMessage) {
                if ("CHANGE_LIVE_CONF_THIRD".equals(lxMessage.getType())) {
                    // 信息切换通知
                    handleCommandMessage((LXCommandMessage) lxMessage);
                    return;
                }
            }

            // 统一处理多个房间的聊天消息
            if (handleRoomMediaMessage(lxMessage)) {
                return;
            }

            // 处理所有与答题类消息
            if (handleAnswerMessage(lxMessage)) {
                return;
            }

            if (handleTestPaperMessage(lxMessage)) {
                return;
            }

            //游戏消息
            if (handleGameMessage(lxMessage)) {
                return;
            }

            // 处理所有与创建红包和结束红包类消息
            if (handleRedEnvelopeMessage(lxMessage)) {
                return;
            }

            // 引流页消息
            if ("product".equals(lxMessage.getType()) && lxMessage instanceof LXIMProductMessage) {
                if ("lure".equals(category)) {
                    if (lxMessage.getSender() != null && lxMessage.getSender().isTeacherWide()) {
                        final LXIMProductMessage productMessage = (LXIMProductMessage) lxMessage;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                view.showProduct(productMessage.getContent());
                            }
                        });
                    }
                }
                return;
            }
            if (handleRankMessage(lxMessage)) {
                return;
            }
            // 构建弹幕
            final NewDanmakuBean danmuku = buildDanmaku(lxMessage, true);
            if (danmuku == null) {
                return;
            }
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    view.addDanmaku(danmuku);
                }
            };
            mainHandler.post(task);
            // Runs after the danmaku is posted, so mute flags change only for messages that
            // produced a danmaku.
            updateForbiddenState(lxMessage);
        }
    }
}

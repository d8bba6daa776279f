/*
 * Sends a user's danmaku message to the server for one of three lesson scenes and, only after the
 * server accepts it, shows it in the local list. The constructor builds a privilege presenter and
 * a chat-message repository and loads the user's privilege info at once. That load fills the level
 * and chat name that later sends copy into each request and bean, and it may set the keyboard
 * skin. onFontSelected screens and rate-limits the text before sendBarrage posts it, and
 * sendBarrage's success callback calls showLocalDanmaku. onDanmakuSent separately fetches stored
 * records for display, and destroy releases the repository and cancels the privilege request.
 */
package com.lorrorex.courser.barrage;

import android.text.TextUtils;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.chat.UserLevelBean;
import com.lorrorex.courser.bean.chat.UserPrivilegeInfo;
import com.lorrorex.courser.bean.danmaku.version2.NewDanmakuBean;
import com.lorrorex.courser.bean.danmaku.version2.RecordBarrageListBean;
import com.lorrorex.courser.bean.studycenter.aicourse.SendMsgPostBody;
import com.lorrorex.courser.bean.studycenter.aicourse.SendMsgResult;
import com.lorrorex.courser.bean.threescreen.FontResponse;
import com.lorrorex.courser.chat.contract.PrivilegeContract;
import com.lorrorex.courser.repository2.PrivilegePresenterImpl;
import com.lorrorex.courser.common.util.SensitiveWordHelper;
import com.lorrorex.courser.live.api.DanmakuContract;
import com.lorrorex.courser.live.repository.ChatMessageRepository;
import com.lorrorex.im.model.LXIMColorFont;
import com.lorrorex.lx_gold.bean.KeyBoardSkin;
import com.lorrorex.lx_gold.bean.UserSkinBean;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class BarrageSendPresenter implements DanmakuContract.DanmakuModel {

    private static final String TAG = BarrageSendPresenter.class.getSimpleName();
    public static final int MODE_COMPONENT = 1;
    public static final int MODE_LIVE = 2;
    public static final int MODE_VIDEO = 3;
    /**
     * Set in the constructor. It decides lessonScene and which of lessonId, componentId and
     * videoId go into the request; any value other than MODE_COMPONENT or MODE_VIDEO takes the
     * live branch.
     */
    private int mode = MODE_COMPONENT; // 弹幕场景：公开课、直播或录播

    private PrivilegeContract.PrivilegePresenter privilegeModel;
    private DanmakuContract.DanmakuPresenter barrageModel;
    private DanmakuContract.DanmakuView2 view;

    /**
     * Level and chat name stay 0 and empty until the privilege load succeeds with a level. They
     * never change for logged-in teachers, whose load is skipped, and every send made before then
     * carries these defaults.
     */
    private int level = 0;
    private String levelName = "";

    private static final long SEND_INTERVAL_MS = TimeUnit.SECONDS.toMillis(5);
    /**
     * Time of the last accepted send. It starts at 0, so the first send always passes the interval
     * check.
     */
    private long lastSendTime;

    public BarrageSendPresenter(DanmakuContract.DanmakuView2 view, int mode) {
        this.view = view;
        this.mode = mode;
        privilegeModel = new PrivilegePresenterImpl();
        barrageModel = new ChatMessageRepository();
        fetchUserPrivilege();
    }


    /**
     * 点击发送弹幕
     */
    @Override
    public void onFontSelected(final String msg, final FontResponse.Font colorFont, long startTime, String componentId, long lessonId, long videoId) {
        // The sensitive-word check runs before the rate limit, so a rejected text neither waits
        // nor updates lastSendTime.
        long currentTimeMillis = System.currentTimeMillis();
        long interval = currentTimeMillis - lastSendTime;
        final String text = msg;

        // 如果输入框中包含了敏感词，提示而不是直接发送
        if (SensitiveWordHelper.getInstance().containsSensitiveWord(text)) {
            ToastManager.getInstance().showToast(R.string.contain_sensitive_words_warning);
            return;
        }

        if (interval < SEND_INTERVAL_MS) {
            // 如果用户在5s内多次发送弹幕，需要提示需要等待时间
            long remainLong = SEND_INTERVAL_MS - interval;
            // toSeconds truncates: an interval of 3200 ms leaves 1800 ms, shown as 1. An interval
            // of 4600 ms leaves 400 ms, which truncates to 0 and is raised to 1 below.
            long remainTime = TimeUnit.MILLISECONDS.toSeconds(remainLong);
            // 倒计时 最短 1s
            if (remainTime < 1) {
                remainTime = 1;
            }

            ToastManager.getInstance().showToastCenter(String.format("您发言过于频繁，%sS后可再次发言", remainTime + ""), ToastManager.TOAST_TYPE.ERROR);
            return;
        }

        // Set before the network call, so a send that later fails still starts a new 5 s window.
        lastSendTime = System.currentTimeMillis();
        // danmakuType is always 1 on this path.
        sendBarrage(msg, colorFont, startTime, componentId, lessonId, videoId, 1);
    }

    /**
     * 发送弹幕
     * 1， 网络数据传输
     * 2， 本地列表显示弹幕
     */
    private void sendBarrage(final String msg, final FontResponse.Font colorFont, final long startTime, final String componentId, final long lessonId, final long videoId, final int danmakuType) {
        final SendMsgPostBody body = new SendMsgPostBody();
        LXIMColorFont lxColor = new LXIMColorFont();
        lxColor.setColorType(colorFont.colorType);
        lxColor.setFontId(colorFont.fontId);
        lxColor.setEndColorValue(colorFont.endColorValue);
        lxColor.setStartColorValue(colorFont.startColorValue);
        body.colorFont = lxColor;

        // The lesson id goes in as a string for the component and live scenes; the video scene
        // sends videoId instead.
        if (mode != MODE_VIDEO) { // 录播不传 lessonId
            body.lessonId = lessonId + "";
        }
        if (mode == MODE_COMPONENT) { // 公开课
            body.componentId = componentId;
            body.lessonScene = 2; //公开课的 type = 2
        } else if (mode == MODE_VIDEO) { // 录播
            body.videoId = videoId;
            body.lessonScene = 4; // 录播的 type = 4
        } else {  // 正式课
            body.lessonScene = 1; // 直播的 type = 1
        }

        body.level = level;
        body.levelName = levelName;
        body.msg = msg;
        body.showTime = startTime;
        body.type = danmakuType;


        // 发送弹幕到服务器
        barrageModel.sendDanmaku(body, new ResultCallback2<SendMsgResult>() {
            @Override
            public void onFail(SendMsgResult object) {
                // Prefer the server's own message, and fall back to the no-internet text when the
                // result is null or its message is empty.
                if (null != object && !TextUtils.isEmpty(object.getMessage())) {
                    ToastManager.getInstance().showToastCenter(object.getMessage(), ToastManager.TOAST_TYPE.ERROR);
                } else {
                    ToastManager.getInstance().showToastCenter(AppRes.getString(R.string.no_internet_available), ToastManager.TOAST_TYPE.ERROR);
                }
            }

            @Override
            public void onSuccess(SendMsgResult object) {
                // 在本地列表显示弹幕
                BarrageSendPresenter.this.showLocalDanmaku(msg, colorFont, startTime, danmakuType, componentId, lessonId);
            }
        });

    }

    /**
     * 发送成功后，本地显示弹幕
     */
    private void showLocalDanmaku(final String msg, final FontResponse.Font colorFont, final long startTime, int danmakuType, final String componentId, final long lessonId) {
        // The font is copied field by field into a new LXIMColorFont, just as in sendBarrage.
        NewDanmakuBean barrage = new NewDanmakuBean();
        barrage.setType(danmakuType);
        LXIMColorFont lxColor = new LXIMColorFont();
        lxColor.setColorType(colorFont.colorType);
        lxColor.setFontId(colorFont.fontId);
        lxColor.setEndColorValue(colorFont.endColorValue);
        lxColor.setStartColorValue(colorFont.startColorValue);
        barrage.setColorFont(lxColor);

        barrage.setComponentId(componentId);
        barrage.setLessonId(lessonId);
        barrage.setSendTime(startTime);
        barrage.setMsg(msg);
        barrage.setLevel(level);
        // Name and leId are filled only when logged in; otherwise the bean is shown without them.
        if (Session.initInstance().isLogin()) {
            barrage.setName(Session.initInstance().getUserInfo().nick);
            barrage.setLeId(Session.initInstance().getUserInfo().leid);
        }
        barrage.setLevelName(levelName);

        // 显示弹幕
        if (null != view) {
            view.showDanmaku(barrage);
        }
    }

    public void fetchUserPrivilege() {
        // Logged-in teachers skip the load, so they keep level 0 and an empty name and get no skin
        // callback at all.
        if (Session.initInstance().isLogin() && Session.initInstance().isTeacher()) {
            return;
        }

        privilegeModel.loadPrivilegeInfo(new ResultCallback2<UserPrivilegeInfo>() {
            @Override
            public void onFail(UserPrivilegeInfo object) {
                view.setLiveRoomSkinError();
            }

            @Override
            public void onSuccess(UserPrivilegeInfo object) {
                // A null result, a failed flag and missing data all go to onFail, so each of those
                // cases ends in setLiveRoomSkinError.
                if (object != null && object.isSucceed() && object.getData() != null) {

                    UserPrivilegeInfo.DataBean data = object.getData();
                    UserSkinBean skinObj = data.getUserSkin();
                    UserLevelBean levelObj = data.getUserLevel();

                    if (levelObj != null) { // 设置用户相关信息
                        level = levelObj.getLevel();
                        levelName = levelObj.getChatName();
                    }

                    // 获取键盘皮肤样式
                    if (skinObj != null) {
                        // When there is a skin object but no keyboard skin, the view receives
                        // nothing: neither a skin nor an error.
                        KeyBoardSkin keyBoardSkin = skinObj.getKeyBoardSkin();
                        if (null != keyBoardSkin) {
                            // 设置键盘皮肤
                            view.setKeyboardSkin(keyBoardSkin);
                        }
                    } else {
                        // A missing skin object is reported as a skin error even when a level was
                        // applied above.
                        view.setLiveRoomSkinError();
                    }
                }else {
                    onFail(object);
                }
            }
        }, true);

    }

    /**
     * Neither model is cleared here, so a second call to destroy runs release and cancelRequest
     * again.
     */
    @Override
    public void destroy() {
        // 取消直播聊天消息的监听
        if (barrageModel != null) {
            barrageModel.release();
        }

        // 取消权限接口的网络请求
        if (privilegeModel != null) {
            privilegeModel.cancelRequest();
        }
    }

    /**
     * 回显弹幕
     */
    @Override
    public void onDanmakuSent(String leUid, String userName, long startTime) {
        //发送成功后，请求接口，服务器返回数据再加 本地显示
        if (barrageModel != null) {
            // Records are shown only when the call succeeds and returns at least one item;
            // failures are ignored.
            barrageModel.fetchDanmakuRecords(leUid, userName, startTime, new ResultCallback2<RecordBarrageListBean>() {
                @Override
                public void onSuccess(RecordBarrageListBean object) {
                    if (object != null && object.isSucceed()) {
                        if (object.getData() != null && object.getData().size() > 0) {
                            view.showDanmakuList(object.getData());
                        }
                    }

                }

                @Override
                public void onFail(RecordBarrageListBean object) {
                }
            });
        }
    }
}

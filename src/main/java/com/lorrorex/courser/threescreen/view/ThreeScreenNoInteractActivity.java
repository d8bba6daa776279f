/*
 * Shows a non-interactive live room full screen. onCreate reads a LiveRoomData from the launching
 * intent and copies its fields into local state. It then passes that state to the LiveControlView
 * and creates the heartbeat, chat and pull presenters. A self-reposting Handler task sends
 * heartbeats, and the lifecycle callbacks resume, pause and stop the view while holding a
 * screen-bright wake lock between onResume and onPause. Chat callbacks pass danmaku to the view
 * and keep the all-banned and self-banned flags on liveData, enabling input only while neither is
 * set. onDestroy releases the view, bindings, heartbeat task and presenters.
 */
package com.lorrorex.courser.threescreen.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrorex.courser.CourserApplication;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.danmaku.version2.NewDanmakuBean;
import com.lorrorex.courser.bean.live.LiveRoomChatRoomConf;
import com.lorrorex.courser.bean.live.LiveRoomPullConf;
import com.lorrorex.courser.chat.contract.ChatRoomContract;
import com.lorrorex.courser.chat.presenter.ChatPresenter;
import com.lorrorex.courser.common.base.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.live.contract2.LiveRoomContract2;
import com.lorrorex.courser.repository3.LiveRoomRepository;
import com.lorrorex.courser.presenter.VideoProgressPresenter;
import com.lorrorex.courser.live.widget.LiveControlView;
import com.lorrorex.courser.studycenter.model.LiveRoomData;
import com.lorrorex.courser.studycenter.presenter.PlaybackTracker;
import com.lorrorex.courser.chat.listener.LiveEventListener;
import com.lorrorex.courser.bean.threescreen.FontResponse;
import com.lorrorex.courser.threescreen.widget.LiveRoomInputView;

import java.util.List;

/**
 * 非互动直播页面
 */

public class ThreeScreenNoInteractActivity extends BaseActivity implements ChatRoomContract.ChatRoomListener {
    /**
     * Key shared by start, which stores the LiveRoomData, and onCreate, which reads it back with
     * getSerializableExtra.
     */
    private static final String EXTRA_LIVE_DATA = "extra_key_live_data";

    /**
     * Set by ButterKnife.bind in onCreate and set to null by unbind in onDestroy, which is why the
     * lifecycle methods null-check it.
     */
    @BindView(R.id.no_intera_three_screen_live_control_view)
    LiveControlView liveControlView;

    private Unbinder unbinder;

    // 保持屏幕常亮
    private PowerManager.WakeLock wakeLock;

    /**
     * Stays -1 when the intent carries no LiveRoomData, and then reaches the view and the tracker
     * as the text "-1".
     */
    private long roomId = -1;
    private String liveName = "";
    private String liveTitle;
    /**
     * Keeps -1 when there is no LiveRoomData, and is passed as is to the view and the heartbeat.
     */
    private long liveId = -1;
    // 拉流的channel id
    private String channelName = "";
    // 课程id
    private long courseId;
    // 科目名称
    private String liveSubject;

    // 打点初始化
    private PlaybackTracker playbackTracker;

    /**
     * Also holds the live ban state: onDanmakuReceived updates its all-banned and self-banned
     * flags.
     */
    private LiveRoomData liveData;
    private List<LiveRoomPullConf> pullConfs;
    private LiveRoomChatRoomConf chatRoomConf;

    private List<String> roomIds;

    // controller
    private VideoProgressPresenter heartbeatPresenter;
    private ChatRoomContract.Presenter chatPresenter;
    private LiveRoomContract2.LiveRoomPresenter pullPresenter;

    // 路由
    public static void start(Context context, LiveRoomData liveData) {
        // Starts the same activity from either an Activity or a plain Context.
        Intent intent = new Intent(context, ThreeScreenNoInteractActivity.class);

        // 流信息
        intent.putExtra(EXTRA_LIVE_DATA, liveData);

        // 如果context不是Activity类型，需要为该intent添加Task模式
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an Activity without this flag makes
            // startActivity throw.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.three_screen_no_interact_activity_layout);
        // Must run after setContentView, so that the bound view exists in the layout.
        unbinder = ButterKnife.bind(this);

        // When the extra is missing, every field keeps its default, so roomId and liveId stay -1
        // and liveName and channelName stay empty.
        liveData = (LiveRoomData) getIntent().getSerializableExtra(EXTRA_LIVE_DATA);
        if (liveData != null) {
            liveId = liveData.getLiveId();
            roomId = liveData.getRoomId();
            liveName = liveData.getLiveName();
            liveTitle = liveData.getLiveTitle();
            channelName = liveData.getChannelName();
            pullConfs = liveData.getPullConfs();
            chatRoomConf = liveData.getChatRoomConf();
            courseId = liveData.getCourseId();
            liveSubject = liveData.getLiveSubject();
        }

        // The view is set up before the presenters and before setPullConfs, because setPullConfs
        // writes into it.
        initLiveControl();

        initPresenters();

        setPullConfs(pullConfs);

        if (liveData != null) {
            // Input is enabled only if neither ban flag is set; for example, allBanned false with
            // selfBanned true gives false.
            updateInputState(!liveData.isAllBanned() && !liveData.isSelfBanned());
        }
    }

    @SuppressLint("InvalidWakeLockTag")
    private void acquireWakeLock() {
        // Created once and reused on every later onResume.
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            this.wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "VideoPlayer");
        }
        // Acquired without a timeout, so the lock stays held until onPause releases it.
        wakeLock.acquire();
    }

    private void releaseWakeLock() {
        // The isHeld check stops release being called on a lock that is not held, which would
        // throw.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    /**
     * Accepts a null liveData, in which case the chat room is not joined.
     */
    private void initPresenters() {
        heartbeatPresenter = new VideoProgressPresenter();
        chatPresenter = new ChatPresenter(this);
        pullPresenter = new LiveRoomRepository();

        // 启动心跳，5秒后开始上报
        heartbeatPresenter.onPlaybackFinished();

        // The first heartbeat runs 5000 ms after creation; after that, heartbeatTask reposts
        // itself every heartbeatInterval.
        handler.postDelayed(heartbeatTask, 5 * 1000);

        // 初始化课程学习打点
        playbackTracker = new PlaybackTracker();

        // 存在聊天室配置时登录聊天室
        if (liveData != null && liveData.getChatRoomConf() != null && !TextUtils.isEmpty(liveData.getSessionId())) {
            // The room is joined only when both a chat room config and a non-empty session id
            // exist, and start is called after the join.
            chatPresenter.joinChatRoom(liveData.getSessionId(), liveData.getChatRoomConf());
            chatPresenter.start();
        }
    }

    // 初始化播放控制
    private void initLiveControl() {
        hideSystemUi();

        liveControlView.initMarkAndSign();

        // 设置消息的发送，布局的转换
        liveControlView.setSendMessage(liveEventListener);
        // roomId and courseId are turned into text by string concatenation, so a roomId of -1
        // becomes "-1".
        liveControlView.setData(liveId, "" + roomId, channelName, liveName, liveTitle, "" + courseId, liveSubject);

        liveControlView.setOnBackPressedListener(new LiveControlView.BackPressedListener() {
            @Override
            public void onBackPressed() {
                finish();
            }
        });

        liveControlView.setTitle(liveTitle);

        liveControlView.setInputViewVisibilityListener(new LiveRoomInputView.VisibilityListener() {
            @Override
            public void onHidden() {
                // Hides the system bars again each time the input view is hidden.
                hideSystemUi();
            }
        });

        liveControlView.setOnFastReplyDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                hideSystemUi();
            }
        });
    }

    public void setPullConfs(List<LiveRoomPullConf> pullConfs) {
        // A null list leaves the view's pull configs and title unchanged.
        if (pullConfs != null) {
            liveControlView.updatePullConfigs(pullConfs);
            liveControlView.setTitle(liveTitle);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (liveControlView != null) {
            // This runs again in onResume, so on a normal start the view's resume is called twice.
            liveControlView.resume();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        acquireWakeLock();

        if (liveControlView != null) {
            liveControlView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Releasing here means the wake lock is held only while the activity is in the foreground.
        releaseWakeLock();

        if (liveControlView != null) {
            liveControlView.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (liveControlView != null) {
            // onPause only pauses the view, while onStop stops playback fully.
            liveControlView.stopVideoPlayback();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Must come before unbind, because unbind sets liveControlView to null.
        liveControlView.releaseLiveView();

        unbinder.unbind();

        // Removes the pending heartbeat so that the Handler does not keep reposting it after
        // destroy.
        handler.removeCallbacks(heartbeatTask);

        // 互动课程打点
        playbackTracker.track(roomId + "");

        // Leaving depends only on a non-empty session id, while joining also needed a chat room
        // config.
        if (liveData != null && !TextUtils.isEmpty(liveData.getSessionId()))
            pullPresenter.leaveRoom(liveData.getSessionId(), null);
        chatPresenter.disconnect();
        chatPresenter.release();

        pullPresenter.release();
    }

    // 标记直播室心跳
    private int heartbeatInterval = 30 * 1000;
    /**
     * Built during field initialisation, so it uses the looper of the thread that creates the
     * activity.
     */
    private Handler handler = new Handler();

    private Runnable heartbeatTask = new Runnable() {
        @Override
        public void run() {
            // The heartbeat is sent only when a chat room id exists, but the task reposts itself
            // either way, so the loop runs until onDestroy removes it.
            if (chatRoomConf != null && !TextUtils.isEmpty(chatRoomConf.getChatRoomId())) {
                heartbeatPresenter.onVideoStarted(roomId, liveId, chatRoomConf.getChatRoomId(), System.currentTimeMillis(), 0);
            }

            handler.postDelayed(this, heartbeatInterval);
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Sends the Live_Quit analytics event before the activity finishes.
        CourserApplication.getAnalytics().onEvent("Live_Quit");
        finish();
    }

    private void hideSystemUi() {
        DeviceUtils.hideSystemUI(getWindow().getDecorView());
    }

    @Override
    public void onChatConnected() {
    }

    public void onChatRoomLoginFailed(int errorCode, String errorMessage) {
    }

    @Override
    public void onError(final int errorCode, final String errorMessage) {
    }

    @Override
    public void onDanmakuSent(NewDanmakuBean danmaku) {
        if (danmaku != null) {
            // Danmaku of type 100 are not shown in the view.
            if (100 != danmaku.getType()) {
                liveControlView.onDanmakuReceived(danmaku);
            }
        }
    }

    @Override
    public void onDanmakuPreview(NewDanmakuBean danmaku) {

    }

    @Override
    public void onDanmakuReceived(NewDanmakuBean danmaku) {
        if (danmaku == null) {
            return;
        }
        // Types 100, 101, 105 and 106 are not shown, and every other type is passed to the view;
        // for example, type 102 is displayed.
        if (101 != danmaku.getType()
                && 100 != danmaku.getType()
                && 105 != danmaku.getType()
                && 106 != danmaku.getType()) {
            liveControlView.onDanmakuReceived(danmaku);
        }

        // Only the first matching ban or unban flag in this chain is acted on, and the display
        // step above runs regardless of it.
        if (danmaku.isBannedAll()) {
            liveData.setAllBanned(true);
            updateInputState(false);
        } else if (danmaku.isReliveAll()) {
            liveData.setAllBanned(false);

            // 自己未被禁言时才允许输入
            if (!liveData.isSelfBanned()) {
                // Lifting the all-ban re-enables input only if the user is not banned personally.
                updateInputState(true);
            }
        } else if (danmaku.isBannedMyself()) {
            showToast(R.string.tx_live_room_teacher_ban_you, ToastManager.TOAST_TYPE.ATTENTION);
            liveData.setSelfBanned(true);
            updateInputState(false);
        } else if (danmaku.isReliveMyself()) {
            showToast(R.string.tx_live_room_teacher_relive_you, ToastManager.TOAST_TYPE.ATTENTION);
            liveData.setSelfBanned(false);

            // 未全员禁言时才允许输入
            if (!liveData.isAllBanned()) {
                // Lifting the personal ban re-enables input only if there is no all-ban.
                updateInputState(true);
            }
        }
    }

    @Override
    public void onDanmakuRejected(NewDanmakuBean danmaku, final int errorCode, String message) {
        // For codes 23408 or 23409 the ban toast is shown, except for type-100 danmaku, which
        // return without a toast; other codes are ignored.
        if (errorCode == 23408 || errorCode == 23409) {
            if (100 == danmaku.getType()) {
                return;
            }
            // 用户被禁言
            showToast(R.string.tx_live_room_teacher_ban_you, ToastManager.TOAST_TYPE.ATTENTION);
        }
    }

    @Override
    public void onRoomClosed() {
        // 退出房间
        finish();
    }

    /**
     * true enables input in both the full-screen and the right chat panels, and false disables
     * both.
     */
    private void updateInputState(boolean mute) {
        // 禁言
        String privateMsg = mute ? AppRes.getString(R.string.interaction) : AppRes.getString(
                R.string.tx_live_room_chat_disable_input);
        liveControlView.setFullScreenChatEnableInput(mute);
        privateMsg = mute ? AppRes.getString(R.string.tx_live_room_chat_enable_input) : AppRes.getString(
                R.string.tx_live_room_chat_disable_input);
        liveControlView.setRightChatEnableInput(mute);
    }

    public LiveEventListener liveEventListener = new LiveEventListener() {
        @Override
        public void onFontChanged(String text, FontResponse.Font font, String quotedMsg, String quotedSender) {
            if (text != null) {
                // Only the text is sent; the font, quoted message and quoted sender are not used.
                chatPresenter.sendMessage(text);
            }
        }

        @Override
        public void onStateChanged(String roomId, boolean start, boolean isAnchor) {
            // 主页面开启直播
            if (roomId != null && liveControlView != null) {
                // Sends the room id string as a chat message when the view exists.
                chatPresenter.sendMessage(roomId);
            }
        }

        @Override
        public void onEnabledChanged(boolean start) {

        }

        @Override
        public void onMessage(String url, String title) {
            if (title != null) {
                LiveControlView controlView = liveControlView;
            }
        }
    };
}

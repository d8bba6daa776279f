/*
 * Runs a live lesson screen. A live-lesson bean is passed as a Serializable intent extra, and
 * onCreate copies its fields into activity fields before it builds the control view, the product
 * overlay and the chat, progress and sign presenters. Chat traffic comes back through the
 * LiveChatListView callbacks: some forward danmaku or products to views, some update the bean's
 * ban flags and toggle chat input, and many are empty. A 60-second timer posts EventBus events,
 * which the activity (registered in onCreate) turns into chat heartbeats. Lifecycle methods hold a
 * screen wake lock while resumed and report progress events, and onDestroy tears down the timer,
 * receiver, presenters and EventBus registration.
 */
package com.lorrorex.courser.live.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.MobclickStatistics;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.barrage.SignAwardPresenter;
import com.lorrorex.courser.bean.danmaku.version2.NewDanmakuBean;
import com.lorrorex.courser.bean.live.LiveRoomChatRoomConf;
import com.lorrorex.courser.bean.live.LiveRoomPullConf;
import com.lorrorex.courser.bean.studycenter.Teacher;
import com.lorrorex.courser.bean.threescreen.FontResponse;
import com.lorrorex.courser.bean.threescreen.LureProductPayParam;
import com.lorrorex.courser.bean.threescreen.SignAward;
import com.lorrorex.courser.chat.ChatRoomPresenter;
import com.lorrorex.courser.chat.contract.LiveChatContract;
import com.lorrorex.courser.chat.listener.LiveEventListener;
import com.lorrorex.courser.common.NetWorkChangeReceiver;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.util.LorrorexTimer;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.credit.ui.CreditTipsDialogs;
import com.lorrorex.courser.eventbus.common.TimerListenerEvent;
import com.lorrorex.courser.eventbus.credit.GetCreditEvent;
import com.lorrorex.courser.eventbus.player.PlayFinishEvent;
import com.lorrorex.courser.eventbus.player.ShowDanMuIconEvent;
import com.lorrorex.courser.live.api.SignContract;
import com.lorrorex.courser.live.contract2.LiveRoomContract2;
import com.lorrorex.courser.live.widget.LiveControlView;
import com.lorrorex.courser.presenter.LiveRoomPresenter;
import com.lorrorex.courser.presenter.VideoProgressPresenter;
import com.lorrorex.courser.session.SessionState;
import com.lorrorex.courser.studycenter.bean.NormalLive;
import com.lorrorex.courser.studycenter.presenter.CreditCheckPresenterImpl;
import com.lorrorex.courser.threescreen.view.MultiLureProductView;
import com.lorrorex.courser.threescreen.widget.LiveRoomInputView;
import com.lorrorex.courser.threescreen.widget.ViewBinder;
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
import com.lorrorex.lx_gold.bean.KeyBoardSkin;
import com.lorrorex.lx_gold.bean.UserSkinBean;

import app.im.RongCloudManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Acts as the chat list view for the chat presenter and as the sign view for the sign presenter,
 * so those presenters push their results into the override methods below.
 */
public class LiveActivity extends BaseActivity implements LiveChatContract.LiveChatListView, SignContract.SignView2 {
    /**
     * The caller in startLiveActivity stores the NormalLive bean under this key, and
     * readIntentData reads it back.
     */
    private static final String EXTRA_KEY_LIVE_DATA = "extra_key_live_data";
    /**
     * Created lazily on the first acquireWakeLock call, then reused for every resume and pause
     * cycle.
     */
    private PowerManager.WakeLock wakeLock;
    //检测网络状态
    private NetWorkChangeReceiver networkReceiver;
    /**
     * Receives danmaku, pull configs, fonts, tips and lifecycle calls; several callbacks still
     * null-check it before use.
     */
    private LiveControlView liveControlView;
    private NormalLive liveBean;
    private String lessonName;
    private List<LiveRoomPullConf> pullConfList;
    /**
     * Declared by its interface but built as a ChatRoomPresenter in initData; input events from
     * messageSender, ban handling and teardown all go through it.
     */
    private LiveChatContract.LiveRoomView chatPresenter;
    private Dialog otherDeviceDialog;
    /**
     * Used only in onDestroy, where it is given the lesson id as a string.
     */
    private CreditCheckPresenterImpl roomManager;
    private LiveRoomContract2.LiveRoomEventListener lessonPresenter;

    // 直播项目id
    private long lessonId = -1;
    private String subjectId = "";
    // 直播商品id
    private long productId = -1;
    // 直播room sign
    private String roomSign = "";

    /**
     * Passed to the control view as a string and to the danmaku report; a value of 0 or less means
     * no class start time is reported.
     */
    private long liveStartTime;
    // 聊天室配置
    private LiveRoomChatRoomConf chatRoomConf;
    private String productName;
    // 视频进度presenter
    private VideoProgressPresenter liveRoomPresenter;

    private RelativeLayout container;
    private SimpleDraweeView previewImage;

    private MultiLureProductView lureProductView;

    /**
     * Starting an activity from a context that is not an Activity, such as an application or
     * service context, requires FLAG_ACTIVITY_NEW_TASK on Android, so the flag is added only in
     * that case.
     */
    public static void startLiveActivity(Context context, NormalLive liveBean) {
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra(EXTRA_KEY_LIVE_DATA, liveBean);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Created in initData and stopped in onDestroy; each tick only posts an event and does no work
     * itself.
     */
    LorrorexTimer timer;
    /**
     * 获取电源锁
     */
    @SuppressLint("InvalidWakeLockTag")
    private void acquireWakeLock() {
        // Called on each onResume; the lock is made once, then acquired again on every resume.
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "VideoPlayer");
        }
        // The lock is reference counted by default, so each acquire here is balanced by the single
        // release in releaseWakeLock during onPause.
        wakeLock.acquire();
    }

    private void hideSystemUi() {
        // Re-applied from several listeners because showing the keyboard, popups or orientation
        // changes can bring the system bars back.
        DeviceUtils.hideSystemUI(getWindow().getDecorView());
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The activity is passed as the SignView2, so showSignAward and showSignResult are the
        // view methods this presenter can call back.
        new SignAwardPresenter(this).onSignSubmitted(liveBean.getLiveRoomId(), liveBean.getUserJoinLiveRoomId());
        liveRoomPresenter = new VideoProgressPresenter();
        chatPresenter = new ChatRoomPresenter(this);
        lessonPresenter = new LiveRoomPresenter();
        liveRoomPresenter.onPlaybackFinished();
        roomManager = new CreditCheckPresenterImpl();

        // Chat is set up only when the bean carries a chat-room configuration; without one the
        // chat presenter exists but never enters a room.
        if(liveBean != null && liveBean.getChatRoom() != null){
            chatPresenter.loadLessonCategory(liveBean.getLessonCategory());
            chatPresenter.enterRoom(liveBean.getLiveRoomId(), liveBean.getUserJoinLiveRoomId(), liveBean.getUserJoinUuid(), liveBean.getJoinChatTime(), liveBean.getRole(), liveBean.getName(), liveBean.getChatRoom(), true);
            // Passes the three ban flags that addChatMessage later changes as teacher commands
            // arrive.
            chatPresenter.setLayoutMode(liveBean.isLiveRoomIsBan(), liveBean.isClassRoomBan(), liveBean.isUserBan());
            chatPresenter.closeRoom();
        }
        // Must run after liveRoomPresenter is created, because reportLiveEvent calls it directly.
        reportLiveEvent("join_live_room");
        // 每60秒发送一次心跳事件
        timer = new LorrorexTimer(new LorrorexTimer.TimerListener() {
            @Override
            public void run() {
                EventBus.getDefault().post(TimerListenerEvent.build("timer"));
            }
        });
        timer.startTimer(60);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // Runs after readIntentData, because it reads liveBean and the copied fields directly.
        liveControlView = (LiveControlView) findViewById(R.id.liveControlView);
        container = findViewById(R.id.container);
        liveControlView.switchLiveRoom(liveBean.getLessonCategory(), liveBean.getLiveRoomId());
        liveControlView.setSendMessage(messageSender);
        // Numbers are turned into strings by concatenation, so lessonId 123 becomes "123", and a
        // missing bean gives "-1" and "0".
        liveControlView.setData(productId, lessonId + "", roomSign, subjectId, lessonName, liveStartTime + "", productName);
        // Clears the coupon flag before finishing, matching what onBackPressed and onDestroy do.
        liveControlView.setOnBackPressedListener(new LiveControlView.BackPressedListener() {
            @Override
            public void onBackPressed() {
                SessionState.getInstance().setCouponShown(false);
                LiveActivity.this.finish();
            }
        });
        liveControlView.setInputViewVisibilityListener(new LiveRoomInputView.VisibilityListener() {
            @Override
            public void onHidden() {
                // The system UI is re-hidden only in landscape, so portrait keeps its status bar
                // after the input view closes.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    hideSystemUi();
                }
            }
        });
        // Input starts disabled; onCreate sets the real state once the chat presenter exists.
        liveControlView.setInputAllowed(false);
        liveControlView.setOnFastReplyDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    hideSystemUi();
                }
            }
        });
        liveControlView.setTitle(lessonName);
        liveControlView.setControlViewShowStateListener(new LiveControlView.ControlViewShowStateListener() {
            @Override
            public void onVisibilityChanged(boolean show) {
                // Control-bar visibility drives the product-list button; the listener at
                // initLureProduct carries visibility back the other way.
                if (lureProductView != null) {
                    lureProductView.setShowProductListButtonVisible(show);
                }
            }
        });

        previewImage = (SimpleDraweeView) findViewById(R.id.iv_preview_chat_image);
        previewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A single tap dismisses the full-screen chat image preview.
                previewImage.setVisibility(View.GONE);
            }
        });

        // 长按图片提示保存
        previewImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View v) {
                final Object tag = v.getTag();
                // Only a String tag opens the save dialog; any other tag is ignored, but the long
                // press is still consumed.
                if (tag instanceof String) {
                    Dialog dialog = CustomDialogs.showSimpleDialog(LiveActivity.this, "是否保存图片", "确定", "取消",
                            new CustomDialog.CustomDialogClickListener() {
                                @Override
                                public void onCustomDialogClick(CustomDialog.DialogButton btn) {
                                    // The LEFT button is the one labelled 确定 here, so only
                                    // confirming passes the tag on to the chat presenter.
                                    if (CustomDialog.DialogButton.LEFT == btn) {
                                        chatPresenter.showRoomTitle((String) tag);
                                    }
                                }
                            });
                    // The dialog helper may return null, so the dismiss hook is attached only when
                    // a dialog exists; any dismissal also hides the preview.
                    if (dialog != null) {
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {

                                previewImage.setVisibility(View.GONE);
                            }
                        });

                    }
                }
                // Returning true consumes the long press, so the click listener does not also fire
                // and hide the preview.
                return true;
            }
        });


        // Must run after container is looked up above, because the overlay is added into it.
        initLureProduct();

    }

    private void initLureProduct() {
        // Without a bean no overlay is built, so lureProductView stays null and later callers
        // null-check it.
        if (liveBean != null) {
            lureProductView = new MultiLureProductView(this);
            // The goods id is passed as a string, for example 0 becomes "0".
            lureProductView.setLiveRoomGoodsId(liveBean.getProductId() +"");
            lureProductView.setOnProductClickListener(new ViewBinder<LureProductPayParam>() {
                @Override
                public void bindView(View view, LureProductPayParam data) {

                    // Navigates only for a positive product id while a bean is present; other
                    // clicks do nothing.
                    if (data != null && data.getProductId() > 0 && liveBean != null) {
                        ActivityNavigator.openProductDetailWithSales(LiveActivity.this, liveBean.getSubSellerId(), data.getProductId(), data.getTaskId());
                    }
                }
            });
            lureProductView.setProductListShowChangeListener(new MultiLureProductView.ProductListVisibilityListener() {
                @Override
                public void onVisibilityChanged(boolean show) {
                    liveControlView.onControlVisibilityChanged(show);
                }
            });
            // The overlay fills the whole container so it can place its own product list and
            // button.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lureProductView.setShowProductListButtonVisible(true);
            container.addView(lureProductView, layoutParams);
        }
    }

    /**
     * 处理Intent参数
     */
    private void readIntentData() {
        Intent intent = getIntent();
        // If the extra is missing, every field keeps its default (-1, "", or null), and the later
        // steps run with those values.
        if (intent.getSerializableExtra(EXTRA_KEY_LIVE_DATA) != null) {
            liveBean = (NormalLive) intent.getSerializableExtra(EXTRA_KEY_LIVE_DATA);
            if (liveBean != null) {
                productId = liveBean.getProductId();
                lessonId = liveBean.getLessonId();
                subjectId = liveBean.getSubjectId();
                lessonName = liveBean.getLessonName();
                // The room sign comes from the bean's getRsturd value as it stands.
                roomSign = liveBean.getRsturd();
                this.pullConfList = liveBean.getLiveRoomPullList();
                chatRoomConf = liveBean.getChatRoom();
                liveStartTime = liveBean.getLiveStartTime();
                productName = liveBean.getProductName();
            }
        }
    }

    /**
     * 注册网络状态监听
     */
    private void registerNetworkReceiver() {
        // Registered in onCreate and unregistered in onDestroy; the null check there covers the
        // case where registration never ran.
        networkReceiver = new NetWorkChangeReceiver();
        IntentFilter localIntentFilter = new IntentFilter(
                "android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(networkReceiver, localIntentFilter);
    }

    /**
     * Handed to the control view in initView; it routes input-panel events to the chat presenter.
     */
    public LiveEventListener messageSender = new LiveEventListener() {

        @Override
        public void onFontChanged(String chatTag, FontResponse.Font font,
                                  String quoteId, String quoteBody) {
            // font改变回调
            if (font == null) {
                // A null font falls back to the font currently selected in the control view.
                font = liveControlView.getCurrentFont();
            }

            // A quoted reply needs both the quote id and body; for example, quoteId "" with a body
            // still goes to loadFont without the quote.
            if (!TextUtils.isEmpty(quoteBody) && !TextUtils.isEmpty(quoteId)) {
                chatPresenter.applyFont(quoteBody, font, quoteId, chatTag);
            } else {
                chatPresenter.loadFont(chatTag, font);
            }

        }

        @Override
        public void onEnabledChanged(boolean enabled) {
        }

        @Override
        public void onMessage(String chatTag, String message) {

            // Messages with an empty chat tag are dropped and never reported.
            if (!TextUtils.isEmpty(chatTag)) {

                chatPresenter.reportMessage(chatTag, message);
            }
        }

        @Override
        public void onStateChanged(String message, boolean bind, boolean enable) {
            // Only the message is used here; the bind and enable flags are ignored.
            if (message != null) {
                if (liveControlView != null) {
                    chatPresenter.loadFont(message, liveControlView.getCurrentFont());
                }
            }
        }
    };

    /**
     * 释放电源锁
     */
    private void releaseWakeLock() {
        // Releasing a lock that is not held throws on Android, so the isHeld check keeps onPause
        // safe when onResume never acquired it.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    /**
     * 上报直播进度
     */
    private void reportLiveEvent(String eventName) {
        // Reads the class id from liveBean and needs liveRoomPresenter; it is called from
        // initData, onStart, onStop and onDestroy.
        liveRoomPresenter.onProgressReported(lessonId, productId, liveBean.getClassId(), eventName);
    }

    /**
     * 发送聊天心跳
     */
    private void sendChatHeartbeat(long playbackDuration) {
        // Logged-in users send a heartbeat only when the chat room id is non-empty; a logged-out
        // session shows the other-device dialog instead.
        if (Session.initInstance().isLogin()) {
            if (chatRoomConf != null && !TextUtils.isEmpty(chatRoomConf.getChatRoomId())) {
                liveRoomPresenter.onVideoStarted(lessonId, productId, chatRoomConf.getChatRoomId(), playbackDuration, liveBean.getClassId());
            }
        } else {
            showLoginPrompt();
        }
    }

    /**
     * 上报弹幕区域埋点数据.
     * @param href 弹幕区域类型："left"、"rolling"、"close"
     */
    private void reportDanmuType(String href) {

        // Any exception while building or logging the JSON is caught and printed, so an analytics
        // failure cannot crash the screen.
        try {
            if (liveBean == null) {
                return;
            }
            JSONObject dataJson = new JSONObject();

            // Each teacher name gets a trailing comma, so teachers A and B give "A,B,".
            StringBuilder stringBuilder = new StringBuilder();
            List<Teacher> list = liveBean.getTeacherList();
            if (list != null) {
                for (Teacher teacher : list) {
                    stringBuilder.append(teacher.getTnme()).append(",");
                }
            }
            String classTime = null;
            // classTime stays null when the start time is 0 or less; org.json drops a key whose
            // value is null, so ClassStartTIme is then missing from the payload.
            if (liveBean.getLiveStartTime() > 0) {
                classTime = DateTimeUtils.getCurrentTimeStr(liveBean.getLiveStartTime());
            }

            dataJson.put("ClassId", liveBean.getLessonId());
            dataJson.put("ClassName", liveBean.getLessonName());
            dataJson.put("course_subject", liveBean.getSubjectName());

            dataJson.put("product_id", liveBean.getProductId());
            dataJson.put("product_name", liveBean.getProductName());

            dataJson.put("is_success", true);
            dataJson.put("fail_reason", "");
            dataJson.put("ClassStartTIme", classTime);
            dataJson.put("ClassType", "NoInteractive_TwoPointScreen_Live");
            dataJson.put("TeacherName", stringBuilder.toString());
            String currentTime = DateTimeUtils.getCurrentTimeStr(System.currentTimeMillis());
            dataJson.put("TriggerTimePoint", currentTime);

            dataJson.put("type", href);

            StatLogger.logJson("video_ChatRegionType", dataJson);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    private void setChatInputEnabled(boolean enabled) {
        // The full-screen and right-side chat inputs are always switched together so their state
        // cannot diverge.
        liveControlView.setFullScreenChatEnableInput(enabled);
        liveControlView.setRightChatEnableInput(enabled);
    }

    @Override
    public void showDanmakuItem(@Nullable NewDanmakuBean danmakuBaseItem) {
        // A null item is ignored; otherwise every type except 10000 is forwarded.
        if (danmakuBaseItem == null) {
            return;
        }
        if (10000 != danmakuBaseItem.getType()) {
            liveControlView.onDanmakuReceived(danmakuBaseItem);
        }
    }

    @Override
    public void addDanmaku(NewDanmakuBean danmaku) {
        if (danmaku == null) {
            return;
        }
        // This path filters out more types than showDanmakuItem: 10000, 10001, 10005 and 10006 are
        // all dropped.
        if (10001 != danmaku.getType() && 10000 != danmaku.getType() && 10005 != danmaku.getType() && 10006 != danmaku.getType()) {
            liveControlView.onDanmakuReceived(danmaku);
        }
    }

    @Override
    public void showSignAward(SignAward signAward) {
        // The highlighted span starts at index 7, which is the "+" after the 8-character prefix;
        // with a one-character value such as 5, the tip has 11 characters, so the span 7 to 11
        // colours "+5金币", and end 12 fits a two-character value.
        String tip = "签到成功！奖励+" + signAward.getData() + "金币";
        Spannable content = new SpannableString(tip);
        content.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cl_FFC41F)),
                7, StringUtils.isBothDigits(signAward.getData()) ? 12 : 11,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        liveControlView.showGoldCoinTip(content, false, null);
    }

    /**
     * 展示用户多设备登录提示
     */
    @Override
    public void showLoginPrompt() {
        // The dialog work is posted to the application handler, so callers such as timer
        // heartbeats and chat callbacks do not touch the dialog directly.
        BaseApplication.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // The dialog is built once; later calls only show it again if it is hidden, so
                // repeated prompts never stack dialogs.
                if (otherDeviceDialog == null) {
                    otherDeviceDialog = CustomDialogs.showCheckboxDialog(LiveActivity.this, AppRes
                            .getString(R.string.live_account_login_other_device), "\u786e\u5b9a",
                            new CustomDialog.CustomDialogClickListener() {
                                @Override
                                public void onCustomDialogClick(CustomDialog.DialogButton btn) {
                                    // Pressing the LEFT button clears the VIP flag and closes the
                                    // live room.
                                    if (btn == CustomDialog.DialogButton.LEFT) {
                                        SessionState.getInstance().setVipShown(false);
                                        finish();
                                    }
                                }
                            });
                    if (otherDeviceDialog != null) {
                        // Cancel and outside touch are disabled, so the button is the only way to
                        // leave the dialog.
                        otherDeviceDialog.setCancelable(false);
                        otherDeviceDialog.setCanceledOnTouchOutside(false);
                    }
                } else {
                    if (!otherDeviceDialog.isShowing()) {
                        otherDeviceDialog.show();
                    }
                }
            }
        });
    }

    @Override
    public void showChatPermission(boolean granted, String ownerErrorMsg) {
    }

    @Override
    public void clearInput() {
        // do nothing.
    }

    @Override
    public void showRedEnvelopeEnd(LXRedEnvelopeEndMessage data, boolean fromHistory) {
    }

    @Override
    public void showRedEnvelopeStart(LXRedEnvelopeStartMessage data, boolean fromHistory) {
    }

    @Override
    public void addChatMessage(LXMessage<?> message) {
        // Switching on a null String throws NullPointerException in Java, so messages without a
        // type are dropped first.
        if (message.getType() == null) {
            return;
        }
        int typeByString;
        // Maps a teacher command string to a code from 0 to 5; unknown strings give -1 and change
        // nothing.
        switch (message.getType()) {
            /** 老师禁言教室 */
            case "FORBIDDEN_CLASSROOM":
                typeByString = 1;
                break;
            /** 老师解除禁言某个学生 */
            case "RELIEVE_USER":
                typeByString = 5;
                break;
            /** 老师禁言全班 */
            case "FORBIDDEN_ALL":
                typeByString = 0;
                break;
            /** 老师禁言某个学生 */
            case "FORBIDDEN_USER":
                typeByString = 2;
                break;
            /** 老师解除禁言全班 */
            case "RELIEVE_ALL":
                typeByString = 3;
                break;
            /** 老师解除教室禁言 */
            case "RELIEVE_CLASSROOM":
                typeByString = 4;
                break;
            default:
                typeByString = -1;
                break;
        }

        // This first pass sets exactly one ban flag per code; for example, FORBIDDEN_CLASSROOM (1)
        // sets the classroom ban.
        switch (typeByString) {
            case 0:
                //禁言
                liveBean.setLiveRoomIsBan(true);
                break;
            case 1:
                //老师禁言教室
                liveBean.setClassRoomBan(true);
                break;
            case 2:
                //老师禁言某个学生
                liveBean.setUserBan(true);
                break;
            case 3:
                //老师解禁全部
                liveBean.setLiveRoomIsBan(false);
                break;
            case 4:
                //老师解除教室禁言
                liveBean.setClassRoomBan(false);
                break;
            case 5:
                //老师解除禁言某个学生
                liveBean.setUserBan(false);
                break;
            default:
                break;
        }
        // The same mapping runs again so the second switch can also update the input state and
        // toasts.
        switch (message.getType()) {
            /** 老师禁言教室 */
            case "FORBIDDEN_CLASSROOM":
                typeByString = 1;
                break;
            /** 老师解除禁言某个学生 */
            case "RELIEVE_USER":
                typeByString = 5;
                break;
            /** 老师禁言全班 */
            case "FORBIDDEN_ALL":
                typeByString = 0;
                break;
            /** 老师禁言某个学生 */
            case "FORBIDDEN_USER":
                typeByString = 2;
                break;
            /** 老师解除禁言全班 */
            case "RELIEVE_ALL":
                typeByString = 3;
                break;
            /** 老师解除教室禁言 */
            case "RELIEVE_CLASSROOM":
                typeByString = 4;
                break;
            default:
                typeByString = -1;
                break;
        }

        // Codes 0 and 1 both set the live-room ban and disable input, so FORBIDDEN_CLASSROOM ends
        // with both the classroom flag (first pass) and the live-room flag set.
        switch (typeByString) {
            case 0:
            case 1: {
                //禁言
                liveBean.setLiveRoomIsBan(true);
                setChatInputEnabled(false);
                break;
            }
            case 2: {
                //老师禁言某个学生
                showToast(R.string.tx_live_room_teacher_ban_you, ToastManager.TOAST_TYPE.ATTENTION);
                liveBean.setUserBan(true);
                setChatInputEnabled(false);
                break;
            }
            // RELIEVE_ALL (3) and RELIEVE_CLASSROOM (4) clear the live-room ban; input returns
            // only when isChatReady is false, the same rule onCreate uses.
            case 3:
            case 4: {
                //老师解除禁言
                liveBean.setLiveRoomIsBan(false);
                if (!chatPresenter.isChatReady()) {
                    setChatInputEnabled(true);
                }
                break;
            }
            case 5:
                //老师解除禁言某个学生
                showToast(R.string.tx_live_room_teacher_relive_you, ToastManager.TOAST_TYPE.ATTENTION);
                liveBean.setUserBan(false);
                if (!chatPresenter.isChatReady()) {
                    setChatInputEnabled(true);
                }
                break;
            default:
                break;


        }
    }

    @Override
    public void showGameNative(LXLiveGameCocosNativeBean data) {
    }

    @Override
    public void hideChatLoading() {
        // Ending the chat loading state here opens the other-device login dialog.
        showLoginPrompt();
    }

    @Override
    public void showSdkInfo(LiveSDKInfo data) {
    }

    @Override
    public void setChatEnabled(boolean enabled) {
    }

    @Override
    public void showOwnDanmaku(NewDanmakuBean danmakuBaseItem) {
    }

    @Override
    public void showBannedMessage(int code, String msg) {
    }

    @Override
    public void showMuteState(int mute, String ownerErrorMsg) {
    }

    @Override
    public void showNotice(String notice) {
    }

    @Override
    public void showStyledDanmaku(NewDanmakuBean message, int type, String result) {

        // Only result types 23408 and 23409 show the ban toast, and a message of type 10000
        // suppresses it.
        if (type == 23408 || type == 23409) {
            if (10000 == message.getType()) {
                return;
            }
            showToast(R.string.tx_live_room_teacher_ban_you, ToastManager.TOAST_TYPE.ATTENTION);
        }
    }

    @Override
    public void showProduct(LXIMProduct product) {
        // The overlay is null when no bean was read, so products are then dropped.
        if (lureProductView != null) {
            lureProductView.bindProduct(product);
        }
    }

    /**
     * 显示排行榜
     */
    @Override
    public void showRankList(String rankInfo, List<LXIMRank> data) {
    }

    @Override
    public void showPaper(LXTestPaper paper) {
    }

    @Override
    public void showPaperResult(LXTestPaper paper) {
    }

    @Override
    public void showPaperSummary(LXTestPaper paper) {
    }

    @Override
    public void setLiveRoomSkinError() {
    }

    @Override
    public void showLiveGame(LXLiveGamesBean data) {
    }

    @Override
    public void onChatCleared() {
    }

    @Override
    public void showAnswer(LXAnswer answer) {
    }

    @Override
    public void showAnswerResult(LXAnswer answer) {
    }

    @Override
    public void showGameEnd(LXLiveGamesBean data) {
    }

    @Override
    public void applyUserSkin(UserSkinBean bean) {
    }

    /**
     * 更新直播地址
     *
     * @param pullConfList
     */
    public void updateRoomPullList(List<LiveRoomPullConf> pullConfList) {
        // A null list is ignored; otherwise the player gets the new pull configs and the title is
        // set again.
        if (pullConfList != null) {
            liveControlView.updatePullConfigs(pullConfList);
            liveControlView.setTitle(lessonName);
        }
    }

    /**
     * 获取积分回调.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCreditEvent(GetCreditEvent event) {

        // Runs on the main thread because of ThreadMode.MAIN, so the credit tip can be attached to
        // the player view directly.
        showCreditToast(event.title, event.point);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This runs after super.onBackPressed, so the coupon flag and the exit event are recorded
        // while the activity is already finishing.
        SessionState.getInstance().setCouponShown(false);
        MobclickStatistics.getInstance().onEvent("Exit_liverroom");
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);

        // Must come first, because initView, initData and updateRoomPullList all read the bean and
        // the copied fields.
        readIntentData();
        // Registration happens before initData starts the timer, so the first heartbeat event has
        // a subscriber.
        EventBus.getDefault().register(this);
        registerNetworkReceiver();
        initView();
        initOptional();
        initData();
        // The pull list copied from the bean is applied only after initView has created the
        // control view.
        updateRoomPullList(pullConfList);
        // 设置聊天可输入状态.
        if (liveBean != null) {
            // Input is enabled when isChatReady is false, the same condition addChatMessage uses
            // for unbans.
            setChatInputEnabled(!chatPresenter.isChatReady());
        }
        // Marks coupons as shown while this screen is open; the back listener, onBackPressed and
        // onDestroy clear it.
        SessionState.getInstance().setCouponShown(true);
        hideSystemUi();
        checkMinVolume();

    }

    private void initOptional() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放定时器
        if(timer != null){
            // The timer is stopped first, so no heartbeat event is posted while the presenters are
            // being released.
            timer.stopTimer();
        }
        if (networkReceiver != null) {
            // Matches the registration made in onCreate; leaving it registered would leak the
            // receiver.
            unregisterReceiver(networkReceiver);
        }
        // Reported while liveRoomPresenter still exists, before the chat and lesson presenters are
        // released.
        reportLiveEvent("quit_live_room");

        liveControlView.releaseLiveView();
        roomManager.submitCheck(lessonId + "");
        // The lesson presenter is notified only when the bean carries a non-empty join-record id.
        if (liveBean != null && !TextUtils.isEmpty(liveBean.getUserJoinLiveRoomId())) {
            lessonPresenter.onRoomTitle(this.liveBean.getUserJoinLiveRoomId());
        }

        chatPresenter.refreshChat();
        RongCloudManager.getInstance().release();
        chatPresenter.release();
        lessonPresenter.onDestroy();
        // The finish event is posted before unregistering, with this class's simple name as the
        // source.
        EventBus.getDefault().post(PlayFinishEvent.build(LiveActivity.class.getSimpleName()));
        EventBus.getDefault().unregister(this);
        SessionState.getInstance().setCouponShown(false);
        // A dialog still showing when the activity is destroyed leaks its window on Android, so it
        // is dismissed here.
        if(otherDeviceDialog != null && otherDeviceDialog.isShowing()){
            otherDeviceDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TimerListenerEvent event) {
        // Each 60-second tick passes the current wall-clock time to the heartbeat.
        sendChatHeartbeat(System.currentTimeMillis());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The wake lock is released here so the screen is not held bright while the activity is in
        // the background.
        releaseWakeLock();
        if (liveControlView != null) {
            liveControlView.pause();

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-acquired on every resume to keep the screen bright during playback.
        acquireWakeLock();
        if (liveControlView != null) {
            liveControlView.resume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart also runs on first launch, so a fresh entry reports join_live_room from initData
        // and then back_frontdesk.
        reportLiveEvent("back_frontdesk");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with back_frontdesk in onStart; each foreground and background switch produces
        // one event.
        reportLiveEvent("switch_backstage");
        //        进入后台后暂停
        if (liveControlView != null) {
            // Playback is stopped, not just paused, when the screen goes to the background.
            liveControlView.stopVideoPlayback();
        }
    }

    @Override
    public void setKeyboardSkin(KeyBoardSkin skinBean) {
        if (liveControlView != null) {
            liveControlView.setKeyboardSkin(skinBean);
        }
    }

    private void showCreditToast(String title, int creditNum) {
        // The tip is offset 10 dp, converted to pixels, inside the player view.
        int distance = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(10.0F);
        CreditTipsDialogs.showTipsInPlayer(liveControlView, distance, title, creditNum);
    }

    @Override
    public void showSignResult(SignAward signAward) {

        // An empty message shows no toast.
        if (!TextUtils.isEmpty(signAward.getMessage())) {
            ToastManager.getInstance().showToast(signAward.getMessage());
        }
    }

    @Subscribe
    public void onEvent(ShowDanMuIconEvent event) {

        // Only an event keyed "ShowDanMuIconEvent" is reported, mapping LEFT, TOP and CLOSE to
        // "left", "rolling" and "close".
        if (event != null && "ShowDanMuIconEvent".equals(event.getEventKey())) {
            if (event.danmuType.equals(ShowDanMuIconEvent.DanmuType.LEFT)) {
                reportDanmuType("left");
            } else if (event.danmuType.equals(ShowDanMuIconEvent.DanmuType.TOP)) {
                reportDanmuType("rolling");
            } else if (event.danmuType.equals(ShowDanMuIconEvent.DanmuType.CLOSE)) {
                reportDanmuType("close");
            }
        }
        // The system UI is adjusted for every event, even unmatched ones: hidden in landscape,
        // shown in portrait.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideSystemUi();
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            DeviceUtils.showSystemUI(getWindow().getDecorView());
        }
    }
}

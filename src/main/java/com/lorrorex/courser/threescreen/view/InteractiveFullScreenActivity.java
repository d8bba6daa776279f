/*
 * Runs the student view of a three-screen interactive live class. It reads a SplitInteractive from
 * the launch intent, joins an RTC video channel and an RTM signalling channel, and lays out
 * teacher video, student mic-connection tiles, danmaku, red packets, quizzes and lure products
 * over one screen. initData2 builds presenters and views in a fixed order. After that, the RTM,
 * chat and red-packet presenters call back into the show* methods, while RTC callbacks such as
 * onUserJoined and onUserOffline decide whether a uid is a teacher stream or a student tile. These
 * paths share mainUid, subUid, isMicConnected, answerShowing, responderId, currentRedEnvelope and
 * two containers of camera tiles and name labels kept in the same order. EventBus events feed
 * heartbeat ticks, headset routing, network loss, remote video state and quiz results back in, and
 * onDestroy tears all of it down.
 */
package com.lorrorex.courser.threescreen.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.api.AppConfig;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.MediaPlayerHelper;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.base.util.ViewUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.MobclickStatistics;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.danmaku.version2.NewDanmakuBean;
import com.lorrorex.courser.bean.drainageredpacket.RedPacketBaseBean;
import com.lorrorex.courser.bean.live.LiveRoomAnchorLiveInfo;
import com.lorrorex.courser.bean.live.LiveRoomConfStudent;
import com.lorrorex.courser.bean.live.LiveRoomSubClassInfo;
import com.lorrorex.courser.bean.my.credit.CreditReward;
import com.lorrorex.courser.bean.my.credit.CreditTips;
import com.lorrorex.courser.bean.my.credit.MassMicResponse;
import com.lorrorex.courser.bean.rtm.RtmDialogType;
import com.lorrorex.courser.bean.rtm.RtmMessageCommonResult;
import com.lorrorex.courser.bean.rtm.RtmMessageData;
import com.lorrorex.courser.bean.rtm.RtmMessageType;
import com.lorrorex.courser.bean.rtm.RtmStudentInfo;
import com.lorrorex.courser.bean.studycenter.Teacher;
import com.lorrorex.courser.bean.threescreen.FontResponse;
import com.lorrorex.courser.bean.threescreen.LianMaiAward;
import com.lorrorex.courser.bean.threescreen.LiveRoomRtmTeacherIdLiveInfo;
import com.lorrorex.courser.bean.threescreen.LureProductPayParam;
import com.lorrorex.courser.bean.threescreen.RedPacketAward;
import com.lorrorex.courser.bean.threescreen.ScreenShotBean;
import com.lorrorex.courser.bean.threescreen.StudentBean;
import com.lorrorex.courser.bean.threescreen.TestPaperPublishBean;
import com.lorrorex.courser.chat.contract.LiveChatContract;
import com.lorrorex.courser.chat.ChatRoomPresenter;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.util.LorrorexTimer;
import com.lorrorex.courser.common.util.NumberUtils;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.credit.contract.MassMicApi;
import com.lorrorex.courser.credit.ui.CreditTipsDialogs;
import com.lorrorex.courser.credit.ui.MassMicRequests;
import com.lorrorex.courser.drainageredpacket.RedPacketDialogManager;
import com.lorrorex.courser.eventbus.common.TimerListenerEvent;
import com.lorrorex.courser.eventbus.credit.GetCreditEvent;
import com.lorrorex.courser.eventbus.player.HeadsetReceverEvent;
import com.lorrorex.courser.eventbus.player.PlayFinishEvent;
import com.lorrorex.courser.eventbus.player.VideoStateChangeEvent;
import com.lorrorex.courser.eventbus.question.QuestionSubmitEvent;
import com.lorrorex.courser.eventbus.question.QuestionTimeOutEvent;
import com.lorrorex.courser.eventbus.threescreen.NetworkConnectionEvent;
import com.lorrorex.courser.mvp.WeakHandler;
import com.lorrorex.courser.live.api.LiveGameContract;
import com.lorrorex.courser.live.api.RedPacketContract;
import com.lorrorex.courser.live.api.RtmStudentContract;
import com.lorrorex.courser.chat.listener.GestureAdapter;
import com.lorrorex.courser.chat.listener.RtcStateAdapter;
import com.lorrorex.courser.livetool.AudioRouteManager;
import com.lorrorex.courser.livetool.RtmManager;
import com.lorrorex.courser.barrage.InteractionAwardPresenter;
import com.lorrorex.courser.barrage.InteractionPresenter;
import com.lorrorex.courser.contract2.VideoCommentCheckContract.VideoCommentCheckPresenter;
import com.lorrorex.courser.studycenter.presenter.CreditCheckPresenterImpl;
import com.lorrorex.courser.live.widget.PraiseView;
import com.lorrorex.courser.live.widget.QuestionFeedbackView;
import com.lorrorex.courser.live.widget.VideoStatusView;
import com.lorrorex.courser.live.contract2.LiveRoomContract2;
import com.lorrorex.courser.presenter.LiveRoomPresenter;
import com.lorrorex.courser.presenter.VideoProgressPresenter;
import com.lorrorex.courser.receiver.NetworkConnectionReceiver;
import com.lorrorex.courser.session.SessionState;
import com.lorrorex.courser.studycenter.bean.SplitInteractive;
import com.lorrorex.courser.threescreen.base.AgoraBaseActivity;
import com.lorrorex.courser.threescreen.widget.ConnectionMicroPhoneView;
import com.lorrorex.courser.threescreen.widget.GestureView;
import com.lorrorex.courser.threescreen.widget.LorroRexDanmakuView;
import com.lorrorex.courser.threescreen.widget.LorroRexWaterMarkView;
import com.lorrorex.courser.threescreen.widget.LiveRoomInputView;
import com.lorrorex.courser.threescreen.widget.MultiLiveContainer;
import com.lorrorex.courser.threescreen.widget.RtmConnectionDialog;
import com.lorrorex.courser.threescreen.widget.ScreenShotView;
import com.lorrorex.courser.threescreen.widget.StudentCameraView;
import com.lorrorex.courser.threescreen.widget.VideoCoverView;
import com.lorrorex.courser.threescreen.widget.ViewBinder;
import com.lorrorex.courser.threescreen.widget.ViewUpdater;
import com.lorrorex.im.model.LXAnswer;
import com.lorrorex.im.model.LXIMQuoted;
import com.lorrorex.im.model.LXIMRank;
import com.lorrorex.im.model.LXRedEnvelope;
import com.lorrorex.im.model.LXTestPaper;
import com.lorrorex.im.model.LXUserInfo;
import com.lorrorex.im.model.LiveSDKInfo;
import com.lorrorex.im.model.livegame.LXLiveGameCocosNativeBean;
import com.lorrorex.im.model.livegame.LXLiveGamesBean;
import com.lorrorex.im.model.product.LXIMProduct;
import com.lorrorex.im.msg.LXMessage;
import com.lorrorex.im.msg.LXRedEnvelopeEndMessage;
import com.lorrorex.im.msg.LXRedEnvelopeStartMessage;
import com.lorrorex.lx_gold.bean.AwardRank;
import com.lorrorex.lx_gold.bean.KeyBoardSkin;
import com.lorrorex.lx_gold.bean.RedPacket;
import com.lorrorex.lx_gold.bean.UserSkinBean;
import com.lorrorex.lx_gold.view.GoldCoinView;
import com.lorrorex.lx_gold.view.GoldRedPackageView;
import com.lorrorex.lx_gold.view.RandomRedPacketView;
import com.lorrorex.lx_gold.view.RedPacketRainContainView;

import app.im.RongCloudManager;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.plugin.rawdata.MediaPreProcessing;
import io.agora.rtc.video.VideoCanvas;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 描述：直播播放页面
 */

public class InteractiveFullScreenActivity extends AgoraBaseActivity implements LiveGameContract.LiveGameView,
        RtmStudentContract.RtmStudentView, LiveChatContract.LiveChatListView, RedPacketContract.RedPacketView, MassMicApi {
    private static final String TAG = InteractiveFullScreenActivity.class.getSimpleName();
    /**
     * Intent extra key under which launch stores the Serializable SplitInteractive.
     * readIntentExtras reads it back; when it is absent, interactiveInfo stays null and the steps
     * guarded by a null check are skipped.
     */
    public static final String EXTRA_KEY_RTM = "extra_key_rtm";
    /**
     * Built by the first showLoginPrompt call and re-shown on later calls instead of being
     * rebuilt. onDestroy dismisses it if it is still on screen.
     */
    private Dialog loginElsewhereDialog;
    /**
     * Expanded camera strip. When collapsed, nameContainer shows name labels instead;
     * expandCameraList and collapseCameraList switch between the two while tiles exist.
     */
    private LinearLayout cameraContainer;
    private VideoCoverView videoCoverView;
    private VideoStatusView videoStatusView;
    private LinearLayout nameContainer;
    /**
     * Parent of the StudentCameraView tiles. studentNameContainer holds one label per tile in the
     * same child order, so index i in one matches index i in the other; collapseCameraList and
     * showStudentJoined depend on that alignment.
     */
    private LinearLayout studentCameraContainer;
    private LinearLayout studentNameContainer;
    private RelativeLayout expandCameraLayout;
    private RelativeLayout collectCameraLayout;
    /**
     * Each tick posts a TimerListenerEvent, which onEvent(TimerListenerEvent) turns into a
     * heartbeat report. Started in initData and stopped in onDestroy.
     */
    LorrorexTimer lessonTimer;
    /**
     * Created and registered by registerNetworkReceiver, and unregistered in onDestroy only when
     * it is non-null.
     */
    private NetworkConnectionReceiver networkReceiver;
    private PraiseView praiseView;
    /**
     * RTC uid of the main teacher stream (anchor type 2), and below it of the second stream (type
     * 4). A value of 0 means no such stream is shown. onUserJoined sets them, onUserOffline resets
     * them to 0, and showMainVideo and showSubVideo read them to decide whether the main view must
     * shrink.
     */
    private int mainUid = 0;
    private int subUid = 0;
    /**
     * Created in initData as a CreditCheckPresenterImpl; onDestroy calls submitCheck with the
     * lesson id when interactiveInfo exists.
     */
    private VideoCommentCheckPresenter dataRepository;
    /**
     * Reports the room join and red packets, receives the delayed call from addStudentCamera, and
     * is released in onDestroy.
     */
    private InteractionPresenter analyticsPresenter;
    private String className = "";
    private String subClassId = "";
    /**
     * pushStreamStatus chooses the channel branch in joinRtcChannel and the teacher lookup list in
     * onUserJoined. readIntentExtras sets it to "teacher" when the sub-class value is empty, but
     * leaves it null when there is no sub-class info at all.
     */
    private String pushStreamStatus, liveRoomId = "";
    /**
     * Starts at -1 and is only read by onConnectionStateChange in this class.
     */
    private int userRole = -1;
    private VideoProgressPresenter statsReporter;
    private MultiLiveContainer mainMultiLiveContainer;
    private MultiLiveContainer subMultiLiveContainer;
    private QuestionFeedbackView questionFeedbackView;
    private PowerManager.WakeLock wakeLock;
    private LorroRexDanmakuView danmakuView;
    /**
     * Loaded from shared preferences in readIntentExtras; initChatInput hides the danmaku when
     * this is false.
     */
    private boolean barrageShown = true;
    private LorroRexDanmakuView.DanmakuType barrageLocation = LorroRexDanmakuView.DanmakuType.left;  //弹幕显示位置
    private QuestionView questionView;
    private AudioRouteManager headsetManager;
    private LiveRoomInputView liveRoomInputView;
    /**
     * roomPresenter and chatPresenter are created in initData2 before any view that calls them,
     * and released in onDestroy.
     */
    private LiveRoomContract2.LiveRoomEventListener roomPresenter;
    private LiveChatContract.LiveRoomView chatPresenter;
    /**
     * True from showAnswer until showAnswerResult or showRtmLoading ends the quiz. While it is
     * true, an unban chat message does not re-enable barrage input.
     */
    private boolean answerShowing;
    /*------------------------------------------------RTM---------------------------------------------*/
    private ConnectionMicroPhoneView microPhoneView;
    /**
     * Created only by initRtmConnection on the first join, and only when the notice config carries
     * a token, so many call sites check it for null. A channel switch reuses the same instance.
     */
    private RtmManager connectionPresenter;
    /**
     * Identity used in every mic signalling call and for matching own tiles by le_id; filled by
     * initMyStudentInfo, with unifiedId added in joinRtcChannel.
     */
    private RtmStudentInfo myStudentInfo;
    /**
     * Created by initLureProduct only when interactiveInfo exists; all other uses check for null.
     */
    private MultiLureProductView lureProductView;
    /**
     * One dialog shared by the single-connection invite (showStudentStatus) and the group hand-up
     * prompt (showGroupCount). Its listener tells the two apart through microPhoneView's current
     * status.
     */
    private RtmConnectionDialog microDialog;
    /**
     * Holds whichever confirmation dialog is open. Each caller dismisses and clears it before
     * building a new one, so only one is tracked at a time.
     */
    private CustomDialog dialog;
    /**
     * Whether this student counts as connected to the mic. showStudentRank adds other students'
     * tiles only while it is true. Most hang-up and dismiss paths clear it before the mic view is
     * updated.
     */
    private boolean isMicConnected;
    /**
     * Class configuration from the launch intent. Nearly every method reads it, and addChatMessage
     * also writes the three ban flags into it.
     */
    private SplitInteractive interactiveInfo;
    /**
     * Token picked by joinRtcChannel for the current channel; it keeps its previous value when the
     * chosen field is null.
     */
    private String rtcToken;
    public long timeStamp;
    private GoldRedPackageView goldRedPackageView;
    private RedPacketRainContainView redPacketRainView;
    private RandomRedPacketView randomRedPacketView;
    private GoldCoinView goldCoinView;
    /**
     * currentRedEnvelope and redEnvelopeFlag are set by showRedEnvelopeStart and read by the open
     * and click listeners in initRedPacketViews. Those listeners therefore expect a start message
     * to have arrived first.
     */
    private InteractionAwardPresenter redPacketPresenter;
    private LXRedEnvelope currentRedEnvelope;
    private boolean redEnvelopeFlag;
    private LinearLayout praiseContainer;
    /**
     * Built by showAnswer and reported again with the submit and timeout events, so analytics for
     * one quiz share the same problem id.
     */
    private RtmMessageData currentAnswerData;
    private LorroRexWaterMarkView waterMarkView;
    private View eyesCareView;
    private CustomDialog customDialog;
    private RelativeLayout container;
    private ScreenShotView screenShotView;
    /**
     * Set from a joinMassMic success response and passed to inviteMic and cancelMic. It stays null
     * until a response arrives whose data carries a credit reward.
     */
    private String responderId;
    private RelativeLayout leftContainer;
    /**
     * Last ratio applied by showRtmNotice. It starts at "16*9", so a first "16*9" notice changes
     * nothing.
     */
    private String screenRatio = "16*9";
    /**
     * WeakHandler bound to this activity. It runs the delayed call in addStudentCamera, and
     * onDestroy calls its clearMessages.
     */
    private WeakHandler uiHandler = new WeakHandler<>(this);
    /**
     * Result of the latest quiz submission, set to false on timeout. showPraise passes it to the
     * praise view.
     */
    boolean answerResult = false;

    /**
     * Hides the camera strip, tells each tile to collapse, and shows the name labels instead. The
     * label at index i takes its text from the tile at index i, so both containers must hold the
     * same number of children in the same order.
     */
    private void collapseCameraList() {
        cameraExpanded = false;
        cameraContainer.setVisibility(View.GONE);
        for (int i = 0; i < studentCameraContainer.getChildCount(); i++) {
            StudentCameraView sv = (StudentCameraView) studentCameraContainer.getChildAt(i);
            sv.collapse();
        }
        nameContainer.setVisibility(View.VISIBLE);
        for (int i = 0; i < studentNameContainer.getChildCount(); i++) {
            TextView tv = (TextView) studentNameContainer.getChildAt(i);
            StudentCameraView sv = (StudentCameraView) studentCameraContainer.getChildAt(i);
            String name = sv.getName();
            // Names longer than four characters become their first three plus "...", e.g.
            // "Jonathan" becomes "Jon..."; names of four characters or fewer are shown whole.
            if (name.length() > 4) {
                name = name.substring(0, 3) + "...";
            }
            tv.setText(name);
        }
    }

    /**
     * Sends one analytics record of the given type. Lesson, subject and product fields come from
     * interactiveInfo, QuestionId is added only when data is given, and is_success, fail_reason,
     * ClassStartTIme and ClassType are fixed values.
     */
    private void reportLiveEvent(String type, RtmMessageData data) {
        JSONObject object = new JSONObject();
        try {
            object.put("ClassId", interactiveInfo.getLessonId());
            object.put("ClassName", interactiveInfo.getLessonName());
            object.put("course_subject", interactiveInfo.getSubjectName());
            object.put("product_id", interactiveInfo.getProductId());
            object.put("product_name", interactiveInfo.getProductName());
            if (data != null) {
                object.put("QuestionId", data.problemId);
            }
            object.put("is_success", 0);
            object.put("fail_reason", "");
            object.put("ClassStartTIme", "");
            object.put("ClassType", "Interactive_ThreePointScreen_Live");
            // Teacher names are joined with commas, e.g. teachers A and B give "A,B". A null or
            // empty teacher list still writes TeacherName, just with no names in it.
            StringBuilder builder = new StringBuilder();
            if (interactiveInfo.getTeacherList() != null && interactiveInfo.getTeacherList().size() > 0) {
                for (int i = 0; i < interactiveInfo.getTeacherList().size(); i++) {
                    if (i == 0) {
                        builder.append(interactiveInfo.getTeacherList().get(i).getTnme());
                    } else {
                        builder.append(",");
                        builder.append(interactiveInfo.getTeacherList().get(i).getTnme());
                    }
                }
                object.put("TeacherName", builder.toString());
            } else {
                object.put("TeacherName", builder.toString());
            }
            // Milliseconds since the lesson's live start. TriggerTimePoint is left out when the
            // current time is at or before that start, e.g. when the start time lies in the
            // future.
            long time = System.currentTimeMillis() - interactiveInfo.getLiveStartTime();
            if (time > 0) {
                object.put("TriggerTimePoint", DateTimeUtils.getHHMMSS(time) + "");
            }
            // JSONException is only printed, so a failing put drops the whole record instead of
            // sending part of it.
            StatLogger.logJson(type, object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when the permission is granted right now. onAccept checks it before joining a mic
     * connection.
     */
    private boolean hasPermission(String permission) {
        int result = androidx.core.content.ContextCompat.checkSelfPermission(this, permission);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void setVideoCoverShown(boolean show) {
        videoCoverView.setControlsShown(show);
    }

    /**
     * Keeps the screen bright while the activity is resumed. The lock is created on the first call
     * and reused after that. acquire() is called without a timeout, so the releaseWakeLock call in
     * onPause is what lets it go.
     */
    @SuppressLint("InvalidWakeLockTag")
    private void acquireWakeLock() {
        if (wakeLock == null) {
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "VideoPlayer");
        }
        wakeLock.acquire();
    }

    /**
     * Builds the collapsed-mode label for one tile, tagged with le_id so removeStudentNameView can
     * find it. The hierarchy listener calls this as each tile is added, which keeps labels in tile
     * order. The own label gets a different background, and the text size is passed in pixels from
     * dpToPx, so it equals 10dp at the system density.
     */
    private void addStudentNameView(String le_id, boolean self) {
        TextView nameViews = new TextView(this);
        nameViews.setTag(le_id);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dpToPx(59f), ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = dpToPx(2f);
        nameViews.setLayoutParams(layoutParams);
        nameViews.setBackground(self ? AppRes.getDrawable(R.drawable.shape_ff0082fe_radio_dp3) : AppRes.getDrawable(R.drawable.shape_80000000_radio_dp3));
        Drawable drawable = AppRes.getDrawable(R.drawable.icon_audio_mic);
        nameViews.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        int padding = dpToPx(3f);
        nameViews.setPadding(padding, padding, padding, padding);
        nameViews.setGravity(Gravity.CENTER);
        nameViews.setTextColor(AppRes.getColor(R.color.cl_ffffff));
        nameViews.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(10f));
        studentNameContainer.addView(nameViews);
    }

    /*------------------------------------------------RTM---------------------------------------------*/

    private static final int RECORD_PERMISSION_REQUEST_CODE = 22;
    /**
     * Requested as one group by requestMicPermission. Only RECORD_AUDIO is checked later, when a
     * mic invite is accepted.
     */
    private static final String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Called once at the end of setup, and again whenever the student accepts a mic invite without
     * audio permission. The result callbacks onPermissionsGranted and onPermissionsDenied have
     * empty bodies here.
     */
    private void requestMicPermission() {
        EasyPermissions.requestPermissions(this,
                getString(R.string.three_screen_microphone_app_permission_remind),
                RECORD_PERMISSION_REQUEST_CODE,
                REQUIRED_PERMISSIONS
        );
    }

    /**
     * Resets the screen's temporary state. It stops gold-coin and red-packet animations, ends an
     * active quiz through showRtmLoading, closes the mic dialog, detaches video from every tile
     * and removes all tiles, and moves the mic view to its end-all state. Called before a channel
     * switch and as the last step of onDestroy.
     */
    private void dismissAllOverlays() {
        if (goldCoinView != null) {
            goldCoinView.cancelAnimations();
            goldCoinView.setVisibility(View.GONE);
        }
        if (goldRedPackageView != null) {
            goldRedPackageView.cancelAnimation();
            goldRedPackageView.setVisibility(View.GONE);
        }
        if (randomRedPacketView != null) {
            randomRedPacketView.hide();
            randomRedPacketView.setVisibility(View.GONE);
        }
        if (redPacketRainView != null) {
            redPacketRainView.hide();
        }
        if (questionView != null && questionView.isAnswering()) {
            showRtmLoading();
        }
        if (microDialog != null && microDialog.isShowing()) {
            microDialog.dismiss();
        }
        if (studentCameraContainer != null) {
            for (int i = 0; i < studentCameraContainer.getChildCount(); i++) {
                StudentCameraView view = (StudentCameraView) studentCameraContainer.getChildAt(i);
                // Every tile gets removeVideo with this student's own uid. The second argument is
                // true only for the tile that shows this student.
                if (view.studentInfo != null && view.studentInfo.le_id.equals(myStudentInfo.le_id)) {
                    view.removeVideo(NumberUtils.toUid(myStudentInfo.le_id), true);
                } else {
                    view.removeVideo(NumberUtils.toUid(myStudentInfo.le_id), false);
                }
            }
            // Removing the tiles fires the hierarchy listener, which also drops the matching name
            // labels and resets the strip layout.
            studentCameraContainer.removeAllViews();
        }
        // isMicConnected is cleared first so the mic view receives false. The view is only updated
        // when it shows a connection or a raised hand.
        isMicConnected = false;
        if (microPhoneView != null && (microPhoneView.getHasConncetion() || microPhoneView.getHasHnadUp())) {
            microPhoneView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_END_ALL, null, isMicConnected);
        }

        showGameInfo(null);
        showPaperSummary(null);
    }

    /**
     * Layout mode remembered across tile changes. The hierarchy listener reapplies it whenever a
     * tile is added, and sets it back to true once the last tile is removed.
     */
    private boolean cameraExpanded = true;

    /**
     * Shows the camera strip, expands each tile and hides the name labels; the opposite of
     * collapseCameraList.
     */
    private void expandCameraList() {
        cameraExpanded = true;
        cameraContainer.setVisibility(View.VISIBLE);
        for (int i = 0; i < studentCameraContainer.getChildCount(); i++) {
            StudentCameraView sv = (StudentCameraView) studentCameraContainer.getChildAt(i);
            sv.expand();
        }
        nameContainer.setVisibility(View.GONE);
    }

    /**
     * Binds the control overlay and routes each of its callbacks to the matching part of the
     * screen. Must run after readIntentExtras, since setLiveMode reads interactiveInfo.
     */
    private void initVideoCover() {
        videoCoverView = (VideoCoverView) findViewById(R.id.video_cover_view);
        videoCoverView.setLiveMode(0, interactiveInfo);
        videoCoverView.startHideTimer();
        videoCoverView.setOnClick(new VideoCoverView.VideoCoverListener() {
            // Follows the same exit rules as onBackPressed, but has no input-view check and calls
            // finish() directly. Exit is blocked while a quiz is being answered and needs
            // confirmation while connected to the mic. A pending raised hand is withdrawn through
            // onStudentKicked before leaving.
            @Override
            protected void onBackClick() {
                if (questionView != null && questionView.isAnswering()) {
                    return;
                }
                if (microPhoneView != null && microPhoneView.getHasConncetion()) {
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                    dialog = CustomDialogs.showConfirmDialog(getThisActivity(), getResources().getString(R.string.three_screen_microphone_app_quit_class_room),
                            getResources().getString(R.string.cancel_text),
                            getResources().getString(R.string.ok_text),
                            new CustomDialog.CustomDialogClickListener() {
                                @Override
                                public void onCustomDialogClick(CustomDialog.DialogButton button) {
                                    // Only the right (OK) button hangs up, stops local publishing
                                    // and finishes. Either button closes the dialog.
                                    if (button == CustomDialog.DialogButton.RIGHT) {
                                        if (connectionPresenter != null) {
                                            connectionPresenter.onStudentHangUp(myStudentInfo);
                                        }
                                        switchLocalStream(false, 0);
                                        SessionState.getInstance().setVipShown(false);
                                        finish();
                                    }
                                    dialog.dismiss();
                                }
                            });
                } else {
                    if (microPhoneView != null && microPhoneView.getHasHnadUp()) {
                        if (connectionPresenter != null) {
                            connectionPresenter.onStudentKicked(myStudentInfo);
                        }
                        isMicConnected = false;
                    }
                    SessionState.getInstance().setVipShown(false);
                    finish();
                }
            }

            @Override
            protected void onBarrageInputClick() {
                liveRoomInputView.show();
            }

            // Showing the danmaku stores the new position and applies it; hiding leaves
            // barrageLocation unchanged.
            @Override
            protected void onBarrageLocationChanged(boolean show, LorroRexDanmakuView.DanmakuType type) {
                if (show) {
                    if (barrageLocation != type) {
                        barrageLocation = type;
                    }
                    if (danmakuView != null) {
                        danmakuView.showDanmaku(type);
                    }
                } else if (danmakuView != null) {
                    danmakuView.hideDanmaku();
                }
            }

            // Showing or hiding the cover also shows or hides the screenshot control and the
            // product-list button.
            @Override
            protected void onCoverVisibilityChanged(boolean show) {
                setOverlaysVisible(show);
            }

            // Toggles the eye-care overlay view that initView finds.
            @Override
            protected void onEyeCareChanged(boolean on) {
                eyesCareView.setVisibility(on ? View.VISIBLE : View.GONE);
            }

            // A hot word is sent like a typed message using the input view's current font, and
            // counted as send_chat.
            @Override
            protected void onHotWordSelected(String word) {
                chatPresenter.loadFont(word, liveRoomInputView.getCurrentFont());
                reportEvent("send_chat");
            }

            // The channel is passed as null when there is no live-room student config.
            @Override
            protected void onFeedbackClick() {
                if (questionFeedbackView != null) {
                    String channel = interactiveInfo.getLiveRoomStudent() != null
                            ? interactiveInfo.getLiveRoomStudent().getChannel() : null;
                    questionFeedbackView.showFeedbackPanel(InteractiveFullScreenActivity.this, interactiveInfo.getLessonId(), liveRoomId, channel);
                }
            }

            @Override
            protected void onTeacherShowChanged(boolean onlyTeacher) {
                if (danmakuView != null) {
                    danmakuView.setOnlyShowTeacher(onlyTeacher);
                }
            }

            // Opens the red-packet detail dialog for this live room and logs the click with course
            // id and name.
            @Override
            protected void onRedPacketClick() {
                RedPacketBaseBean data = new RedPacketBaseBean.Builder()
                        .liveRoomId(interactiveInfo.getLiveRoomId())
                        .dialogWidth(R.dimen.x520)
                        .dialogHeight(R.dimen.y670)
                        .dialogViewStype(5)
                        .build();
                RedPacketDialogManager.getInstance().showDetail(getThisActivity(), data);
                JSONObject object = new JSONObject();
                try {
                    object.put("course_id", "" + interactiveInfo.getLessonId());
                    object.put("course_name", "" + interactiveInfo.getLessonName());
                    StatLogger.logJson("EnvelopeDetail_click", object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Finds the camera and name containers and wires the expand and collapse buttons. The
     * hierarchy listener set here is the only place that keeps labels in step with tiles.
     */
    private void initCameraViews() {
        cameraContainer = (LinearLayout) findViewById(R.id.ll_cameraContainer);
        studentCameraContainer = (LinearLayout) findViewById(R.id.llStudentCameraViewGroup);
        collectCameraLayout = (RelativeLayout) findViewById(R.id.collectCamera);
        nameContainer = (LinearLayout) findViewById(R.id.ll_nameContainer);
        studentNameContainer = (LinearLayout) findViewById(R.id.llStudentNameViewGroup);
        expandCameraLayout = (RelativeLayout) findViewById(R.id.expandCamera);
        collectCameraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                collapseCameraList();
            }
        });
        expandCameraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expandCameraList();
            }
        });
        // Keeps name labels and the layout mode in step with the tiles. Each added tile gets a
        // label, and the current mode is reapplied to every tile. When the last tile goes, padding
        // is cleared, both strips are hidden and the mode resets to expanded.
        studentCameraContainer.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            // Computed once, when the listener is created.
            final int padding = dpToPx(5f);

            @Override
            public void onChildViewAdded(View parent, View child) {
                studentCameraContainer.setPadding(padding, padding, padding, 0);
                StudentCameraView sv = (StudentCameraView) child;
                // Casts the child and reads studentInfo.le_id, so only StudentCameraView tiles
                // with studentInfo set should be added to this container.
                addStudentNameView(sv.studentInfo.le_id, sv.isSelf());
                if (cameraExpanded) {
                    expandCameraList();
                } else {
                    collapseCameraList();
                }
            }

            // The label is removed by le_id after the layout reset, and this happens for every
            // removal, not only the last one.
            @Override
            public void onChildViewRemoved(View parent, View child) {
                if (studentCameraContainer.getChildCount() == 0) {
                    cameraExpanded = true;
                    studentCameraContainer.setPadding(0, 0, 0, 0);
                    cameraContainer.setVisibility(View.GONE);
                    for (int i = 0; i < studentCameraContainer.getChildCount(); i++) {
                        StudentCameraView sv = (StudentCameraView) studentCameraContainer.getChildAt(i);
                        sv.collapse();
                    }
                    nameContainer.setVisibility(View.GONE);
                }
                StudentCameraView sv = (StudentCameraView) child;
                removeStudentNameView(sv.studentInfo.le_id);
            }
        });
    }

    /**
     * Listens for connectivity broadcasts; onDestroy unregisters the receiver.
     */
    private void registerNetworkReceiver() {
        networkReceiver = new NetworkConnectionReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);
    }

    /**
     * Gets the shared AudioRouteManager and initialises it with this activity. onResume and the
     * headset event read its route and output device.
     */
    private void initAudioManager() {
        // 初始化耳机监听
        headsetManager = AudioRouteManager.getInstance();
        headsetManager.init(this);
    }

    /**
     * Adds the product overlay to leftContainer, so initView must have run first. Without
     * interactiveInfo no overlay is created, and every later use of lureProductView checks for
     * null.
     */
    private void initLureProduct() {
        if (interactiveInfo != null) {
            lureProductView = new MultiLureProductView(this);
            lureProductView.setOutSideHandleHideProductList(true);
            leftContainer.addView(lureProductView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            lureProductView.setLiveRoomGoodsId("" + interactiveInfo.getProductId());
            lureProductView.setOnProductClickListener(new ViewBinder<LureProductPayParam>() {
                @Override
                public void bindView(View view, LureProductPayParam data) {
                    // A click with no data or with a product id of 0 or less is ignored.
                    if (data != null && data.getProductId() > 0) {
                        ActivityNavigator.openProductDetailWithSales(getThisActivity(),
                                interactiveInfo.getSubSellerId(),
                                data.getProductId(), data.getTaskId());
                    }
                }
            });

            lureProductView.setProductListShowChangeListener(new MultiLureProductView.ProductListVisibilityListener() {
                @Override
                public void onVisibilityChanged(boolean show) {
                    // The control cover is hidden while the product list is open and shown again
                    // when it closes. Opening the list also hides the screenshot view.
                    setVideoCoverShown(!show);
                    if (show && screenShotView != null) {
                        screenShotView.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Fills the identity used for all mic signalling. le_id comes from the notice config's user id
     * when present, otherwise from the logged-in session. The avatar always comes from the
     * session, and the name prefers interactiveInfo's name over the session nickname.
     */
    private void initMyStudentInfo() {
        myStudentInfo = new RtmStudentInfo();
        if (interactiveInfo != null && interactiveInfo.getNoticeConf() != null && interactiveInfo.getNoticeConf().getUserId() != null) {
            myStudentInfo.le_id = interactiveInfo.getNoticeConf().getUserId();
        } else {
            myStudentInfo.le_id = Session.initInstance().getUserInfo().leid;
        }
        myStudentInfo.avatar = Session.initInstance().getUserInfo().himg;
        myStudentInfo.name = TextUtils.isEmpty(interactiveInfo.getName()) ? Session.initInstance().getUserInfo().nick : interactiveInfo.getName();
        if (microPhoneView != null) {
            microPhoneView.setMyStudentInfo(myStudentInfo);
        }
    }

    /**
     * Picks the RTM peer to signal. When isSubClass is true it takes a type 1 user id from the
     * teacher notice lists; otherwise it takes a type 1 id from the manager notice list. The peer
     * stays empty when no match is found. On init it builds the RtmManager; on a switch it points
     * the existing one at the new channel and peer and rejoins.
     */
    private void initRtmConnection(boolean isSubClass, boolean init) {
        String to = "";
        if (isSubClass) {
            if (interactiveInfo.getLiveRoomStudent() != null && interactiveInfo.getLiveRoomStudent().getTeacherNoticeInfos() != null) {
                for (List<LiveRoomRtmTeacherIdLiveInfo> teachers : interactiveInfo.getLiveRoomStudent().getTeacherNoticeInfos()) {
                    for (LiveRoomRtmTeacherIdLiveInfo teacherInfo : teachers) {
                        if (teacherInfo != null && teacherInfo.getUserId() != null && teacherInfo.getType() == 1) {
                            to = teacherInfo.getUserId();
                            // This break leaves only the inner loop, so a type 1 entry in a later
                            // list replaces one found in an earlier list.
                            break;
                        }
                    }
                }
            }
        } else {
            if (interactiveInfo.getNoticeConf() != null && interactiveInfo.getNoticeConf().getManagerNoticeInfos() != null) {
                for (LiveRoomRtmTeacherIdLiveInfo liveRoomRtmTeacherIdLiveInfo : interactiveInfo.getNoticeConf().getManagerNoticeInfos()) {
                    if (liveRoomRtmTeacherIdLiveInfo != null && liveRoomRtmTeacherIdLiveInfo.getUserId() != null && liveRoomRtmTeacherIdLiveInfo.getType() == 1) {
                        to = liveRoomRtmTeacherIdLiveInfo.getUserId();
                        break;
                    }
                }
            }
        }
        if (init) {
            if (interactiveInfo.getNoticeConf() != null && interactiveInfo.getNoticeConf().getToken() != null) {
                // Reads unifiedId and the channel name, so joinRtcChannel must set both before
                // calling this.
                connectionPresenter = new RtmManager(this, this, myStudentInfo.unifiedId, getRtcConfig().getChannelName(),
                        interactiveInfo.getNoticeConf().getToken(), myStudentInfo.le_id, to, className, subClassId);
            }
        } else {
            if (connectionPresenter != null) {
                connectionPresenter.setChannelName(getRtcConfig().getChannelName());
                connectionPresenter.setPeerId(to);
                connectionPresenter.joinChannel();
            }
        }
    }

    /**
     * Finds the screenshot view and gives it lesson and subject data plus a ScreenShotController.
     * Both are set only when interactiveInfo exists.
     */
    private void initScreenShot() {
        screenShotView = (ScreenShotView) findViewById(R.id.screen_shot_view);
        if (interactiveInfo != null) {
            ScreenShotBean paperInfo = new ScreenShotBean.Builder()
                    .rsturd(interactiveInfo.getRsturd())
                    .lessonId(interactiveInfo.getLessonId())
                    .lessonName(interactiveInfo.getLessonName())
                    .productId(interactiveInfo.getProductId())
                    .subjectName(interactiveInfo.getSubjectName())
                    .subjectId(interactiveInfo.getSubjectId())
                    .build();
            screenShotView.setData(paperInfo);
            screenShotView.setController(new ScreenShotController());
        }

    }

    /**
     * Wires the mic view's hang-up and hand-up buttons to confirmation dialogs. Both use the
     * shared dialog field.
     */
    private void initMicroPhoneView() {
        microPhoneView = (ConnectionMicroPhoneView) findViewById(R.id.connection_micro_view);
        microPhoneView.setConnectionMicroPhoneViewClickListener(new ConnectionMicroPhoneView.ConnectionListener() {
            // Confirms a hang-up. isOtherHangUp selects the single-connection path: end the
            // interaction through endMic and show the single-cancel state. Otherwise the group
            // path clears isMicConnected and shows the end state. Both paths notify RTM, stop
            // local publishing and remove only this student's tile.
            @Override
            public void onHangUp(boolean isOtherHangUp) {
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                dialog = CustomDialogs.showConfirmDialog(getThisActivity(), getResources().getString(R.string.three_screen_microphone_app_confirm_hang_up),
                        getResources().getString(R.string.cancel_text),
                        getResources().getString(R.string.ok_text),
                        new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onCustomDialogClick(CustomDialog.DialogButton button) {
                                if (button == CustomDialog.DialogButton.RIGHT) {
                                    switchLocalStream(false, 0);
                                    if (isOtherHangUp) {
                                        reportLiveEvent("video_CallSeparate_HangUp", null);
                                        if (connectionPresenter != null) {
                                            connectionPresenter.onStudentHangUp(myStudentInfo);
                                        }
                                        // Removes only the first tile whose le_id matches this
                                        // student, then stops looking.
                                        for (int i = 0; i < studentCameraContainer.getChildCount(); i++) {
                                            StudentCameraView view = (StudentCameraView) studentCameraContainer.getChildAt(i);
                                            if (view.studentInfo != null && view.studentInfo.le_id.equals(myStudentInfo.le_id)) {
                                                view.removeVideo(NumberUtils.toUid(myStudentInfo.le_id), true);
                                                studentCameraContainer.removeViewAt(i);
                                                break;
                                            }
                                        }
                                        showToast(getResources().getString(R.string.three_screen_microphone_hang_up), ToastManager.TOAST_TYPE.DEFAULT);
                                        endMic(interactiveInfo.getUserJoinLiveRoomId(), connectionPresenter.getInteractionId());
                                        microPhoneView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_SINGLE_CANCEL, myStudentInfo, false);
                                    } else {
                                        reportLiveEvent("video_CallRob_HangUp", null);
                                        if (connectionPresenter != null) {
                                            connectionPresenter.onStudentHangUp(myStudentInfo);
                                        }
                                        for (int i = 0; i < studentCameraContainer.getChildCount(); i++) {
                                            StudentCameraView view = (StudentCameraView) studentCameraContainer.getChildAt(i);
                                            if (view.studentInfo != null && view.studentInfo.le_id.equals(myStudentInfo.le_id)) {
                                                view.removeVideo(NumberUtils.toUid(myStudentInfo.le_id), true);
                                                studentCameraContainer.removeViewAt(i);
                                                break;
                                            }
                                        }
                                        isMicConnected = false;
                                        microPhoneView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_END, myStudentInfo, isMicConnected);
                                    }

                                }
                                dialog.dismiss();
                            }
                        });
            }

            // Confirms withdrawing a raised hand. OK reports the cancel and tells RTM through
            // onStudentKicked; the mic view is not changed here.
            @Override
            public void onHandUp() {
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                dialog = CustomDialogs.showConfirmDialog(getThisActivity(), getResources().getString(R.string.three_screen_microphone_app_confirm_cancel),
                        getResources().getString(R.string.cancel_text),
                        getResources().getString(R.string.ok_text),
                        new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onCustomDialogClick(CustomDialog.DialogButton button) {
                                if (button == CustomDialog.DialogButton.RIGHT) {
                                    reportLiveEvent("video_CallRob_CancelAgree", null);
                                    if (connectionPresenter != null) {
                                        connectionPresenter.onStudentKicked(myStudentInfo);
                                    }
                                }
                                dialog.dismiss();
                            }
                        });
            }
        });
    }

    /**
     * Handles the shared mic dialog. A current mic status of MICROPHONE_SINGLE_AGREE means the
     * dialog came from a single invite in showStudentStatus; any other status means the group
     * prompt from showGroupCount.
     */
    private void initMicroDialog() {
        microDialog = new RtmConnectionDialog(this, new RtmConnectionDialog.RtmDialogListener() {
            // For a single invite, a timeout notifies RTM through onStudentSpeak, shows a toast
            // and sets the single-cancel state. For the group prompt it clears isMicConnected and
            // shows the start state, unless the mic view already reports a connection.
            @Override
            public void onTimeout() {
                if (microPhoneView.getCurrentMicroStatus() == RtmMessageType.MICROPHONE_SINGLE_AGREE) {
                    reportLiveEvent("video_CallSeparate_timeout", null);
                    if (connectionPresenter != null) {
                        connectionPresenter.onStudentSpeak(myStudentInfo);
                    }
                    showToast(getResources().getString(R.string.three_screen_microphone_reject_time_out), ToastManager.TOAST_TYPE.DEFAULT);
                    microPhoneView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_SINGLE_CANCEL, null, false);
                } else {
                    reportLiveEvent("video_CallRob_timeout", null);
                    isMicConnected = false;
                    if (microPhoneView != null) {
                        if (microPhoneView.getCurrentConnection()) {
                            return;
                        }
                        microPhoneView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_START, null, isMicConnected);
                    }

                }
            }

            // Same split as onTimeout. A single invite tells RTM and shows a toast but leaves the
            // view state alone. The group prompt clears isMicConnected and shows the start state
            // unless the view reports a connection.
            @Override
            public void onReject() {
                if (microPhoneView.getCurrentMicroStatus() == RtmMessageType.MICROPHONE_SINGLE_AGREE) {
                    if (connectionPresenter != null) {
                        connectionPresenter.onStudentSpeak(myStudentInfo);
                    }
                    showToast(getResources().getString(R.string.three_screen_microphone_reject_connection), ToastManager.TOAST_TYPE.DEFAULT);
                } else {
                    isMicConnected = false;
                    if (microPhoneView != null) {
                        if (microPhoneView.getCurrentConnection()) {
                            return;
                        }
                        microPhoneView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_START, null, isMicConnected);
                    }
                }
            }

            // Without audio permission it requests it and returns early, which skips the dismiss
            // at the end. With permission, a single invite joins through onStudentJoin and a group
            // prompt raises the hand through onStudentHandUp.
            @Override
            public void onAccept(RtmDialogType type) {
                switch (type) {
                    case CONNECTION_MICRO_SINGLE:
                        if (hasPermission(Manifest.permission.RECORD_AUDIO)) {
                            reportLiveEvent("video_CallSeparate_Show_PopupWindow", null);
                            connectionPresenter.onStudentJoin(myStudentInfo);
                        } else {
                            requestMicPermission();
                            return;
                        }
                        break;
                    case CONNECTION_MICRO_REQUEST:
                        if (hasPermission(Manifest.permission.RECORD_AUDIO)) {
                            reportLiveEvent("video_CallRob_Show_PopupWindow_agree", null);
                            connectionPresenter.onStudentHandUp(myStudentInfo);
                        } else {
                            requestMicPermission();
                            return;
                        }
                        break;
                    default:
                        break;
                }
                if (microDialog.isShowing()) {
                    microDialog.dismiss();
                }
            }
        });
    }

    /**
     * Joins or switches the RTC channel, then the RTM channel. On a switch (init false), overlays
     * are cleared and RTM is left first. isSubClass true reads the channel and token from
     * getChannel and getToken, and false reads them from getSubClassChannel and getSubClassToken;
     * a null field keeps the previous value. The first join uses joinChannel with the config's
     * user id, and later ones use switchChannel.
     */
    private void joinRtcChannel(boolean isSubClass, boolean init) {
        if (!init) {
            dismissAllOverlays();
            if (connectionPresenter != null) {
                connectionPresenter.leaveChannel();
            }
        }
        if (isSubClass) {
            if (interactiveInfo.getLiveRoomStudent() != null && interactiveInfo.getLiveRoomStudent().getChannel() != null) {
                getRtcConfig().setChannelName(interactiveInfo.getLiveRoomStudent().getChannel());
            }
            if (interactiveInfo.getLiveRoomStudent() != null && interactiveInfo.getLiveRoomStudent().getToken() != null) {
                rtcToken = interactiveInfo.getLiveRoomStudent().getToken();
            }

            MyLogger.e(TAG, "" + getRtcConfig().getChannelName());
        } else {
            if (interactiveInfo.getLiveRoomStudent() != null && interactiveInfo.getLiveRoomStudent().getSubClassChannel() != null) {
                getRtcConfig().setChannelName(interactiveInfo.getLiveRoomStudent().getSubClassChannel());
            }
            if (interactiveInfo.getLiveRoomStudent() != null && interactiveInfo.getLiveRoomStudent().getSubClassToken() != null) {
                rtcToken = interactiveInfo.getLiveRoomStudent().getSubClassToken();
            }
            MyLogger.e(TAG, "" + getRtcConfig().getChannelName());
        }
        // unifiedId must be set before initRtmConnection, which passes it to the RtmManager
        // constructor.
        if (interactiveInfo.getUserJoinLiveRoomId() != null) {
            myStudentInfo.unifiedId = interactiveInfo.getUserJoinLiveRoomId();
        }
        if (getRtcEngine() != null) {
            // An attention toast is shown when no token was found, and the join still goes ahead
            // with that token.
            if (TextUtils.isEmpty(rtcToken)) {
                showToast("", ToastManager.TOAST_TYPE.ATTENTION);
            }
            if (init) {
                getRtcEngine().joinChannel(rtcToken, getRtcConfig().getChannelName(), "", interactiveInfo.getLiveRoomStudent().getUserId());
            } else {
                getRtcEngine().switchChannel(rtcToken, getRtcConfig().getChannelName());
            }

        }
        // RTM follows RTC, so the RTM channel name is read after it has been updated above.
        initRtmConnection(isSubClass, init);
    }

    /**
     * Copies class name, room id and sub-class id out of the intent, and sets pushStreamStatus
     * only when sub-class info exists. Also reads the barrage preferences, whether or not the
     * extra is present.
     */
    private void readIntentExtras() {
        if (getIntent() != null && getIntent().getSerializableExtra(EXTRA_KEY_RTM) != null) {
            interactiveInfo = (SplitInteractive) getIntent().getSerializableExtra(EXTRA_KEY_RTM);
            if (interactiveInfo != null && interactiveInfo.getSubClassInfo() != null) {
                if (interactiveInfo.getSubClassInfo().getClassName() != null) {
                    className = interactiveInfo.getSubClassInfo().getClassName();
                }
                if (interactiveInfo.getLiveRoomId() != null) {
                    liveRoomId = interactiveInfo.getLiveRoomId();
                }
                if (interactiveInfo.getSubClassInfo().getSubClassId() != null) {
                    subClassId = interactiveInfo.getSubClassInfo().getSubClassId();
                }
                if (!TextUtils.isEmpty(interactiveInfo.getSubClassInfo().getPushStreamStatus())) {
                    pushStreamStatus = interactiveInfo.getSubClassInfo().getPushStreamStatus();
                } else {
                    pushStreamStatus = "teacher";
                }
            }
        }
        // Barrage preferences default to shown and to the left position. Any stored location other
        // than "top" means left.
        barrageShown = (Boolean) SharedPrefsUtil.getDefault(this, "barrage_show_switch", Boolean.TRUE);
        String location = (String) SharedPrefsUtil.getDefault(this, "barrage_show_location", "");
        barrageLocation = "top".equals(location) ? LorroRexDanmakuView.DanmakuType.top : LorroRexDanmakuView.DanmakuType.left;
    }

    /**
     * Entry point. Pass the class info that readIntentExtras expects under EXTRA_KEY_RTM.
     */
    public static void launch(Context context, SplitInteractive info) {
        Intent intent = new Intent(context, InteractiveFullScreenActivity.class);
        intent.putExtra(EXTRA_KEY_RTM, info);
        context.startActivity(intent);
    }

    /**
     * Only releases a lock that exists and is held, so calling it twice or before acquireWakeLock
     * does nothing.
     */
    private void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    /**
     * Uses the system display metrics, not this activity's resources. For example, 5dp at density
     * 2.0 gives 10 px; the cast truncates fractions toward zero.
     */
    private int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Finds labels by their le_id tag. The hierarchy listener calls it for each removed tile.
     */
    private void removeStudentNameView(String le_id) {
        for (int i = 0; i < studentNameContainer.getChildCount(); i++) {
            View view = studentNameContainer.getChildAt(i);
            if (le_id.equals(view.getTag())) {
                studentNameContainer.removeView(view);
            }
        }
    }

    /**
     * Detaches the uid's remote canvas. If the uid matches a type 2 anchor, it is removed from the
     * main container. Otherwise it is treated as a student, and the first tile with that id is
     * removed together with its label.
     */
    private void removeRemoteUser(int uid) {
        setupVideo(uid, false);
        boolean isStudent = true;
        for (List<LiveRoomAnchorLiveInfo> lists : interactiveInfo.getLiveRoomStudent().getAnchorLiveInfos()) {
            for (LiveRoomAnchorLiveInfo info : lists) {
                if (info != null && uid == info.getUserId()) {
                    if (info.getType() == 2) {
                        mainMultiLiveContainer.removeVideo(uid, false);
                        isStudent = false;
                    }
                }
            }
        }
        if (isStudent) {
            for (int i = 0; i < studentCameraContainer.getChildCount(); i++) {
                StudentCameraView view = (StudentCameraView) studentCameraContainer.getChildAt(i);
                if (view.studentInfo != null && view.studentInfo.le_id.equals(uid + "")) {
                    // The local flag is true only when the uid that went offline is this student's
                    // own id.
                    view.removeVideo(uid, myStudentInfo.le_id.equals(uid + ""));
                    studentCameraContainer.removeViewAt(i);
                    return;
                }

            }
        }
    }

    /**
     * Detaches the canvas and, only for a type 4 anchor, removes the video from the sub container
     * and hides it.
     */
    private void removeRemoteSubUser(int uid) {
        setupVideo(uid, false);
        for (List<LiveRoomAnchorLiveInfo> lists : interactiveInfo.getLiveRoomStudent().getAnchorLiveInfos()) {
            for (LiveRoomAnchorLiveInfo info : lists) {
                if (info != null && uid == info.getUserId()) {
                    if (info.getType() == 4) {
                        subMultiLiveContainer.removeVideo(uid, false);
                        ViewUtils.goneView(subMultiLiveContainer);
                    }
                }
            }
        }
    }

    /**
     * Creates the reporting presenters, reports the room join and starts lessonTimer with 60 as
     * its argument. Called in initData2 after the views exist, so later report calls find
     * statsReporter set.
     */
    private void initData() {
        statsReporter = new VideoProgressPresenter();
        statsReporter.onPlaybackFinished();

        dataRepository = new CreditCheckPresenterImpl();

        analyticsPresenter = new InteractionPresenter(InteractiveFullScreenActivity.this);
        reportEvent("join_live_room");

        lessonTimer = new LorrorexTimer(new LorrorexTimer.TimerListener() {
            @Override
            public void run() {
                // Posting through EventBus lets the MAIN-thread subscriber handle the tick on the
                // UI thread.
                EventBus.getDefault().post(TimerListenerEvent.build("timer"));
            }
        });
        lessonTimer.startTimer(60);
    }

    /**
     * Passes a null view for the uid. The local case clears the local preview; the remote case
     * binds a canvas with no view in hidden render mode, so nothing is drawn for that uid.
     */
    private void setupVideo(int uid, boolean local) {
        if (local) {
            getRtcEngine().setupLocalVideo(null);
        } else {
            getRtcEngine().setupRemoteVideo(new VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        }
    }

    /**
     * Attaches a newly created local surface to the tile whose le_id matches userId. videoType 2
     * hides the head placeholder so the video shows; any other value keeps it visible.
     */
    private void updateCameraVideo(int userId, int videoType) {
        for (int i = 0; i < studentCameraContainer.getChildCount(); i++) {
            StudentCameraView view = (StudentCameraView) studentCameraContainer.getChildAt(i);
            if (view.studentInfo != null && view.studentInfo.le_id.equals(userId + "")) {
                SurfaceView surface = createVideoView(userId, true, true);
                view.addSurfaceView(userId, surface, true);
                if (videoType == 2) {
                    view.setLlStudentHeadVisibility(View.GONE);
                } else {
                    view.setLlStudentHeadVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Adds the main stream. When a second stream is already shown, the main container switches to
     * its small layout so both fit.
     */
    private void showMainVideo(int uid) {
        SurfaceView local = createVideoView(uid, false, false);
        mainMultiLiveContainer.addVideo(uid, local, false);
        if (subUid != 0 && mainMultiLiveContainer.getmUidList().size() > 0) {
            mainMultiLiveContainer.switchToSmall();
        }
    }

    /**
     * The main container shrinks first, but only if it already holds a stream; then the second
     * stream is added and its container made visible.
     */
    private void showSubVideo(int uid) {
        if (mainUid != 0 && mainMultiLiveContainer.getmUidList().size() > 0) {
            mainMultiLiveContainer.switchToSmall();
        }
        SurfaceView local = createVideoView(uid, false, false);
        subMultiLiveContainer.addVideo(uid, local, false);
        ViewUtils.visibleView(subMultiLiveContainer);
    }

    /**
     * Attaches a remote surface to the tile whose le_id matches userId. Used when a student whose
     * tile exists joins RTC, and when another student's tile is added on a turn.
     */
    private void updateCameraRemote(int userId) {
        for (int i = 0; i < studentCameraContainer.getChildCount(); i++) {
            StudentCameraView view = (StudentCameraView) studentCameraContainer.getChildAt(i);
            if (view.studentInfo != null && view.studentInfo.le_id.equals(userId + "")) {
                SurfaceView surface = createVideoView(userId, false, true);
                view.addSurfaceView(userId, surface, false);
            }
        }
    }

    /**
     * Creates a tile for a student uid that joined the RTC channel, unless a tile with that id
     * exists. The new tile starts with only le_id set; showStudentJoined can later replace its
     * studentInfo and attach video.
     */
    private void addStudentCamera(final int uid) {
        if (studentCameraContainer != null) {
            boolean isEqual = false;
            for (int i = 0; i < studentCameraContainer.getChildCount(); i++) {
                StudentCameraView studentContainer = (StudentCameraView) studentCameraContainer.getChildAt(i);
                if (studentContainer != null && studentContainer.studentInfo != null) {
                    if ((uid + "").equals(studentContainer.studentInfo.le_id)) {
                        isEqual = true;
                        break;
                    }
                }
            }
            if (!isEqual) {
                StudentCameraView view = new StudentCameraView(getThisActivity());
                RtmStudentInfo info = new RtmStudentInfo();
                info.le_id = uid + "";
                view.setRtmStudentInfo(info, myStudentInfo.le_id);
                if (leftContainer != null) {
                    view.setSizeByParentHeight(leftContainer.getHeight());
                }
                view.refreshInfo();
                view.setStatsManager(getUserManager());
                studentCameraContainer.addView(view);
                // The call on analyticsPresenter runs 200 ms later through uiHandler, with this
                // uid and liveRoomId.
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        analyticsPresenter.onStudentKicked(uid + "", liveRoomId);
                    }
                }, 200);
            }
        }
    }

    /**
     * Does nothing when there is no interactiveInfo or the action is empty. Otherwise sends
     * lesson, product and class ids with the action.
     */
    private void reportEvent(String action) {
        if (interactiveInfo == null || TextUtils.isEmpty(action)) {
            return;
        }
        statsReporter.onProgressReported(interactiveInfo.getLessonId(), interactiveInfo.getProductId(), interactiveInfo.getClassId(), action);
    }

    /**
     * Called once per timer tick with the current time. While the session is logged in, reports a
     * heartbeat with the chat room id; otherwise shows the logged-in-elsewhere dialog, which
     * showLoginPrompt builds only once.
     */
    private void reportHeartbeat(long t) {
        if (Session.initInstance().isLogin()) {
            if (interactiveInfo != null) {
                statsReporter.onVideoStarted(interactiveInfo.getLessonId(), interactiveInfo.getProductId(), interactiveInfo.getChatRoom().getChatRoomId(), t, interactiveInfo.getClassId());
            }
        } else {
            showLoginPrompt();
        }
    }

    /**
     * Output values 1 and 2 route to the earpiece; any other value routes to the speaker. The
     * manager is only switched when its current route differs, e.g. output 1 while getRoute()
     * already returns 1 changes nothing.
     */
    private void updateAudioRoute(int outputDevice) {
        if (outputDevice == 1 || outputDevice == 2) {
            if (headsetManager.getRoute() != 1) {
                headsetManager.routeToEarpiece();
            }
        } else {
            if (headsetManager.getRoute() != 0) {
                headsetManager.routeToSpeaker();
            }
        }
    }

    /**
     * Starts the danmaku view, wires the input view's send paths to chatPresenter, and enters the
     * chat room. Must run after initView (for danmakuView) and after chatPresenter is built.
     */
    private void initChatInput() {
        danmakuView.setup(barrageLocation, true, interactiveInfo.getLessonCategory(), liveRoomId);
        danmakuView.startShow();
        if (!barrageShown) {
            danmakuView.hideDanmaku();
        }

        liveRoomInputView = (LiveRoomInputView) findViewById(R.id.view_input_view);
        liveRoomInputView.setEmotionIconVisible(false);
        liveRoomInputView.setClickSendListener(new LiveRoomInputView.SendListener() {
            @Override
            public void onGiftSelected(String gift, String goodsId) {
                if (!TextUtils.isEmpty(gift)) {
                    chatPresenter.reportMessage(gift, goodsId);
                    reportEvent("send_chat");
                }
            }

            @Override
            public void onSendMessage(String text, FontResponse.Font hitWord, String quotedSenderName, String quotedMessage) {
                // A reply goes out only when both quote fields are non-empty; otherwise the text
                // is sent as a plain message.
                if (TextUtils.isEmpty(quotedSenderName) || TextUtils.isEmpty(quotedMessage)) {
                    chatPresenter.loadFont(text, hitWord);
                } else {
                    chatPresenter.applyFont(quotedMessage, hitWord, quotedSenderName, text);
                }
                reportEvent("send_chat");
            }
        });
        liveRoomInputView.setOnShowListener(new LiveRoomInputView.VisibilityListener() {
            @Override
            public void onHidden() {
                hideSystemUi();
                videoCoverView.startHideTimer();
            }
        });

        if (interactiveInfo != null) {
            chatPresenter.loadLessonCategory(interactiveInfo.getLessonCategory());
            chatPresenter.enterRoom(interactiveInfo.getLiveRoomId(), interactiveInfo.getUserJoinLiveRoomId(), interactiveInfo.getUserJoinUuid(),
                    interactiveInfo.getJoinChatTime(), interactiveInfo.getRole(),
                    interactiveInfo.getName(), interactiveInfo.getChatRoom(), true);
            chatPresenter.setLayoutMode(interactiveInfo.isLiveRoomIsBan(), interactiveInfo.isClassRoomBan(), interactiveInfo.isUserBan());
            chatPresenter.closeRoom();
            // Input is enabled exactly when isChatReady() returns false. The quiz-end paths use
            // the same rule.
            setBarrageInputEnabled(!chatPresenter.isChatReady());
        }

    }

    /**
     * Swaps the hint text between the barrage tip and the silenced tip, and enables or disables
     * both the input field and the hot-word button.
     */
    private void setBarrageInputEnabled(boolean enabled) {
        String tip = enabled ? AppRes.getString(R.string.live_video_barrage_tip) : AppRes.getString(R.string.live_video_silence_tip);
        videoCoverView.getTvBarrageInput().setEnabled(enabled);
        videoCoverView.getTvBarrageInput().setText(tip);
        videoCoverView.getIvHotWord().setEnabled(enabled);

        // Disabling also clears and hides an open input, so a half-typed message is dropped.
        if (!enabled) {
            if (liveRoomInputView.isShowing()) {
                liveRoomInputView.clearInput();
                liveRoomInputView.hideInput();
            }
        }
    }

    private void hideSystemUi() {
        DeviceUtils.hideSystemUI(getWindow().getDecorView());
    }

    /**
     * Screenshot control and product-list button follow the cover's visibility together.
     */
    private void setOverlaysVisible(boolean visible) {
        setScreenShotVisible(visible);
        setLureProductVisible(visible);
    }

    /**
     * Shows the credit tip inside leftContainer with a 10dp left margin.
     */
    private void showCreditToast(String title, int value) {
        int marginLeft = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(10.0F);
        CreditTipsDialogs.showTipsInPlayer(leftContainer, marginLeft, title, value);
    }


    /**
     * The praise view is created once, centred in praiseContainer, and reused. Each call refreshes
     * it with the message and the latest quiz result, and plays the praise sound.
     */
    private void showPraise(NewDanmakuBean danmaku) {
        RelativeLayout.LayoutParams gesturelayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (praiseView == null) {
            praiseView = new PraiseView(getThisActivity());
            gesturelayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            praiseContainer.addView(praiseView, gesturelayoutParams);
        }
        praiseView.setMessage(danmaku, answerResult);
        praiseView.refresh();
        MediaPlayerHelper.getInstance().start(this, R.raw.praise);
    }

    /**
     * Hiding only turns the screen-cut control off; showing also calls setShow(true).
     */
    private void setScreenShotVisible(boolean show) {
        if (screenShotView != null) {
            if (show) {
                screenShotView.setScreenCutVisible(true);
                screenShotView.setShow(true);
            } else {
                screenShotView.setScreenCutVisible(false);
            }
        }
    }

    /**
     * Callbacks the screenshot view uses to read this screen's state. Each override returns live
     * activity fields rather than stored copies.
     */
    public class ScreenShotController extends RtcStateAdapter {
        @Override
        public boolean isMuted() {
            return true;
        }

        @Override
        @LiveRoomSubClassInfo.PushStreamStatus
        public String getStreamStatus() {
            return pushStreamStatus;
        }

        /**
         * Returns subUid when it is set, otherwise mainUid; the result is 0 when neither stream is
         * present.
         */
        @Override
        public int getRetryCount() {
            return subUid == 0 ? mainUid : subUid;
        }

        /**
         * True only while a quiz is being answered.
         */
        @Override
        public boolean isConnected() {
            return questionView != null && questionView.isAnswering();
        }

        @Override
        public void setPaused(boolean pause) {
            videoCoverView.setControlsShown(pause);
        }

        /**
         * When the barrage location panel is open, closes it and returns true; otherwise returns
         * false.
         */
        @Override
        public boolean isRecording() {
            if (videoCoverView.isBarrageLocationSelected()) {
                videoCoverView.hideBarrageLocationPanel();
                return true;
            }
            return false;
        }
    }

    /**
     * Tells the gesture layer which touches it may claim, and what a double tap does.
     */
    public class GestureController extends GestureAdapter {

        /**
         * Returns true only for touches on the camera collapse or expand buttons, the left danmaku
         * view, the chat product container, the show-list button, or the product list while its
         * empty view is hidden. Every other path returns false, including an open drawer or
         * feedback panel.
         */
        @Override
        public boolean onTouchConsumed(MotionEvent event) {
            if (ViewUtils.touchInView(event, leftContainer)) {
                if (videoCoverView != null && videoCoverView.isDrawerShowing()) {
                    return false;
                }
                if (questionFeedbackView != null && questionFeedbackView.isPanelVisible()) {
                    return false;
                }

                if (lureProductView != null) {
                    if (lureProductView.isProductListShowing() || lureProductView.isChatProductShowing()) {
                        if (ViewUtils.touchInView(event, lureProductView.getmProductListContainer())) {
                            // Inside the product list, the touch is claimed unless the empty
                            // placeholder is visible.
                            return lureProductView.getmEmptyContainer().getVisibility() == View.VISIBLE ? false : true;
                        }
                        if (ViewUtils.touchInView(event, lureProductView.getmChatProductContainer())) {
                            return true;
                        }
                        return false;
                    } else if (ViewUtils.touchInView(event, lureProductView.getmShowProductListBtn())) {
                        return true;
                    }
                }
            }

            if (questionFeedbackView != null && questionFeedbackView.isPanelVisible()) {
                return false;
            }

            if (ViewUtils.touchInView(event, collectCameraLayout)) {
                return true;
            }

            if (ViewUtils.touchInView(event, expandCameraLayout)) {
                return true;
            }

            if (danmakuView != null && ViewUtils.touchInView(event, danmakuView.getLeftDanView())) {
                return true;
            }

            if (videoCoverView != null && videoCoverView.isDrawerShowing()) {
                return false;
            }

            if (videoCoverView != null && videoCoverView.isShowing()) {
                return false;
            }
            return false;
        }

        /**
         * Priority order: close an open product list, else close the feedback panel, else toggle
         * the control cover.
         */
        @Override
        public void onDoubleTap(MotionEvent event) {
            if (lureProductView != null && lureProductView.isProductListShowing()) {
                lureProductView.hideProductList();
            } else if (questionFeedbackView.isPanelVisible()) {
                questionFeedbackView.hidePanel();
            } else {
                setVideoCoverShown(!videoCoverView.isShowing());
            }
        }
    }

    public void showNoCourseStatus() {
        videoStatusView.showState(VideoStatusView.State.NO_COURSE);
    }

    /**
     * Messages of type 10000, 10001, 10005 or 10006 are not scrolled as danmaku. Any message
     * flagged as praise still triggers the praise view.
     */
    @Override
    public void addDanmaku(NewDanmakuBean danmakuBean) {
        if (danmakuBean != null && danmakuView != null) {
            if (10001 != danmakuBean.getType() && 10000 != danmakuBean.getType() && 10005 != danmakuBean.getType() && 10006 != danmakuBean.getType()) {
                danmakuView.addDanmaku(danmakuBean);
            }
            if (danmakuBean.isPraise()) {
                showPraise(danmakuBean);
            }
        }
    }

    /**
     * Ends the current quiz view, clears answerShowing and restores barrage input by the
     * chat-ready rule. dismissAllOverlays also calls it while a quiz is being answered.
     */
    @Override
    public void showRtmLoading() {
        questionView.onTimeOut();
        answerShowing = false;
        if (chatPresenter.isChatReady()) {
            setBarrageInputEnabled(false);
        } else {
            setBarrageInputEnabled(true);
        }
    }

    /**
     * A teacher ended a student's connection. For this student it clears isMicConnected, stops
     * publishing, shows a toast when asked and removes the own tile. For another student it
     * removes that student's tile. Either way the mic view then gets MICROPHONE_END with the
     * current isMicConnected.
     */
    @Override
    public void showStudentPermission(RtmStudentInfo studentInfo, int videoType, boolean showinfo) {
        if (studentInfo != null) {
            if (studentInfo.le_id.equals(myStudentInfo.le_id)) {
                isMicConnected = false;
                switchLocalStream(false, videoType);
                if (showinfo) {
                    showToast(getResources().getString(R.string.three_screen_microphone_teacher_hang_up), ToastManager.TOAST_TYPE.DEFAULT);
                }
                for (int i = 0; i < studentCameraContainer.getChildCount(); i++) {
                    StudentCameraView view = (StudentCameraView) studentCameraContainer.getChildAt(i);
                    if (view.studentInfo != null && view.studentInfo.le_id.equals(studentInfo.le_id)) {
                        view.removeVideo(NumberUtils.toUid(studentInfo.le_id), true);
                        studentCameraContainer.removeViewAt(i);
                        break;
                    }
                }
            } else {
                for (int i = 0; i < studentCameraContainer.getChildCount(); i++) {
                    StudentCameraView view = (StudentCameraView) studentCameraContainer.getChildAt(i);
                    if (view.studentInfo != null && view.studentInfo.le_id.equals(studentInfo.le_id)) {
                        view.removeVideo(NumberUtils.toUid(studentInfo.le_id), false);
                        studentCameraContainer.removeViewAt(i);
                        break;
                    }
                }
            }
            microPhoneView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_END, studentInfo, isMicConnected);
        }

    }

    @Override
    public void agreeSingleMic(String content, String userId) {
        MassMicRequests.agreeSingleMic(content, userId);
    }

    /**
     * Reports lianmai_end before sending the cancel request.
     */
    @Override
    public void cancelMic(String userId) {
        reportEvent("lianmai_end");
        MassMicRequests.cancelMic(userId);
    }

    /**
     * Only the gold red-packet view is closed here, with a snatched-up toast, and only when it is
     * visible; the random and rain views are left alone.
     */
    @Override
    public void showRedEnvelopeEnd(LXRedEnvelopeEndMessage message, boolean score) {
        if (goldRedPackageView.getVisibility() == View.VISIBLE) {
            goldRedPackageView.setVisibility(View.GONE);
            ToastManager.getInstance().showToast(getResources().getString(R.string.redpacket_is_snatched_up), Gravity.CENTER);
        }

    }

    /**
     * Posted to the main handler so callers off the UI thread can use it. The dialog is built on
     * the first call and only re-shown later. It cannot be cancelled, and only its left button
     * finishes the activity.
     */
    @Override
    public void showLoginPrompt() {
        BaseApplication.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (loginElsewhereDialog == null) {
                    loginElsewhereDialog = CustomDialogs.showSingleButtonDialog(InteractiveFullScreenActivity.this,
                            AppRes.getString(R.string.live_account_login_other_device), "", new CustomDialog.CustomDialogClickListener() {
                                @Override
                                public void onCustomDialogClick(CustomDialog.DialogButton button) {
                                    if (button == CustomDialog.DialogButton.LEFT) {
                                        SessionState.getInstance().setVipShown(false);
                                        finish();
                                    }
                                }
                            });
                    if (loginElsewhereDialog != null) {
                        loginElsewhereDialog.setCancelable(false);
                        loginElsewhereDialog.setCanceledOnTouchOutside(false);
                    }
                } else {
                    if (!loginElsewhereDialog.isShowing()) {
                        loginElsewhereDialog.show();
                    }
                }
            }
        });
    }


    /**
     * A single connection was approved. For this student it shows the shared dialog as a single
     * invite with the given timeout and marks the mic view MICROPHONE_SINGLE_AGREE, which the
     * dialog listener then reads. For another student it only updates the mic view.
     */
    @Override
    public void showStudentStatus(int timeOut, RtmStudentInfo info, int videoType) {
        if (info != null) {
            reportLiveEvent("video_CallSeparate_Show_PopupWindow_agree", null);
            if (info.le_id.equals(myStudentInfo.le_id)) {
                if (microDialog != null) {
                    if (microDialog.isShowing()) {
                        microDialog.dismiss();
                    }
                    microDialog.showWithTimeout(timeOut, RtmDialogType.CONNECTION_MICRO_SINGLE, videoType);
                    microDialog.setCancelable(false);
                    microPhoneView.setCurrentConnectionMicroState(RtmMessageType.MICROPHONE_SINGLE_AGREE);
                }
            } else {
                microPhoneView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_SINGLE_AGREE, info, false);
            }
        }

    }

    @Override
    public void showRedPacketAward(RedPacketAward award) {
        if (award != null && !TextUtils.isEmpty(award.getMessage())) {
            ToastManager.getInstance().showToast(award.getMessage(), Gravity.CENTER);
        }
    }

    @Override
    public void showRedPacketFailure(RedPacketAward award) {
        if (award != null && !TextUtils.isEmpty(award.getMessage())) {
            ToastManager.getInstance().showToast(award.getMessage(), Gravity.CENTER);
        }
    }

    /**
     * Echo of a sent message. It is added to the danmaku and the input is cleared and hidden,
     * except for type 10000.
     */
    @Override
    public void showDanmakuItem(NewDanmakuBean item) {
        if (item != null && 10000 != item.getType()) {
            danmakuView.addDanmaku(item);
            liveRoomInputView.clearInput();
            liveRoomInputView.hideInput();
        }
    }

    public void hideVideoStatus() {
        videoStatusView.showState(VideoStatusView.State.HIDDEN);
    }

    /**
     * The first switch records the ban state on interactiveInfo; the second updates the input. An
     * unban re-enables input only when the chat is not ready and no quiz is showing, so lifting a
     * ban during a quiz does not reopen input.
     */
    @Override
    public void addChatMessage(LXMessage<?> message) {
        if (message.getType() == null) {
            return;
        }
        switch (message.getType()) {
            case "FORBIDDEN_ALL":
                interactiveInfo.setLiveRoomIsBan(true);
                break;
            case "FORBIDDEN_CLASSROOM":
                interactiveInfo.setClassRoomBan(true);
                break;
            case "FORBIDDEN_USER":
                interactiveInfo.setUserBan(true);
                break;
            case "RELIEVE_ALL":
                interactiveInfo.setLiveRoomIsBan(false);
                break;
            case "RELIEVE_CLASSROOM":
                interactiveInfo.setClassRoomBan(false);
                break;
            case "RELIEVE_USER":
                interactiveInfo.setUserBan(false);
                break;
            default:
                break;
        }

        switch (message.getType()) {
            case "FORBIDDEN_ALL":
            case "FORBIDDEN_CLASSROOM":
                setBarrageInputEnabled(false);
                break;
            case "FORBIDDEN_USER":
                showToast(R.string.tx_live_room_teacher_ban_you, ToastManager.TOAST_TYPE.ATTENTION);
                setBarrageInputEnabled(false);
                break;
            case "RELIEVE_ALL":
            case "RELIEVE_CLASSROOM":
                if (!chatPresenter.isChatReady() && !answerShowing) {
                    setBarrageInputEnabled(true);
                }
                break;
            case "RELIEVE_USER":
                showToast(R.string.tx_live_room_teacher_relive_you, ToastManager.TOAST_TYPE.ATTENTION);
                if (!chatPresenter.isChatReady() && !answerShowing) {
                    setBarrageInputEnabled(true);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Stores the envelope and its score flag for the open listeners, then picks a view by type: 1
     * the random-packet countdown, 2 the rain countdown, 4 the gold packet. The countdown runs
     * time*1000+500 ms with 1000 ms ticks, e.g. time 10 gives 10,500 ms. In a "lure" lesson, type
     * 3 instead opens the countdown dialog in container and reports it.
     */
    @Override
    public void showRedEnvelopeStart(LXRedEnvelopeStartMessage message, boolean score) {
        if (message != null && message.getContent() != null) {
            redEnvelopeFlag = score;
            currentRedEnvelope = message.getContent();
            MyLogger.e("sam","type:   "+currentRedEnvelope.getType()+"   time:   "+currentRedEnvelope.getTime()+"   redPacketId:   "+currentRedEnvelope.getRedPacketId());

            switch (currentRedEnvelope.getType()) {
                case 1:
                    long endTime = currentRedEnvelope.getTime() * 1000 + 500;
                    long interval = 1000;
                    randomRedPacketView.showCountDown(endTime, interval);
                    break;
                case 2:
                    long endTime2 = currentRedEnvelope.getTime() * 1000 + 500;
                    long interval2 = 1000;
                    redPacketRainView.showCountDown(endTime2, interval2);
                    break;
                case 4:
                    goldRedPackageView.setVisibility(View.VISIBLE);
                    goldRedPackageView.setData(currentRedEnvelope);
                    break;
                default:
                    break;
            }
        }
        // Reads the lesson category without the message null check used above.
        if ("lure".equals(interactiveInfo.getLessonCategory())) {
            if (message != null && message.getContent().getType() == 3) {
                String redPacketId = message.getContent().getRedPacketId();
                long redPacketCutDownTime = message.getContent().getTime();
                LXUserInfo userInfo = message.getSender();
                String teacherName = userInfo.getName();
                String teacherHeadUrl = userInfo.getIcon().getUrl();

                RedPacketBaseBean data = new RedPacketBaseBean.Builder()
                        .goodsId(interactiveInfo.getProductId())
                        .lessonId(interactiveInfo.getLessonId())
                        .lessonName(interactiveInfo.getLessonName())
                        .liveRoomId(interactiveInfo.getLiveRoomId())
                        .redPacketId(redPacketId)
                        .studentId(Long.parseLong(interactiveInfo.getLeId()))
                        .teacherHeadUrl(teacherHeadUrl)
                        .teacherName(teacherName)
                        .redPacketCutDownTime(redPacketCutDownTime)
                        .dialogWidth(R.dimen.x534)
                        .dialogHeight(R.dimen.y710)
                        .dialogViewStype(2)
                        .build();
                RedPacketDialogManager.getInstance().showCutDown(getThisActivity(), data, container);
                analyticsPresenter.reportRedPacket(interactiveInfo, "sensorsRedPacketData", data);
            }
        }

    }

    /**
     * Fills a tile created by addStudentCamera with the first student in bean and attaches that
     * student's remote video. It then renames the label at the same index, using the same
     * four-character cut as collapseCameraList. Only the first matching tile is updated.
     */
    @Override
    public void showStudentJoined(StudentBean bean) {
        for (int i = 0; i < studentCameraContainer.getChildCount(); i++) {
            StudentCameraView view = (StudentCameraView) studentCameraContainer.getChildAt(i);
            if (view.studentInfo != null && view.studentInfo.le_id.equals(bean.getData().get(0).le_id)) {
                view.studentInfo = bean.getData().get(0);
                view.refreshInfo();
                SurfaceView surface = createVideoView(NumberUtils.toUid(bean.getData().get(0).le_id), false, true);
                view.addSurfaceView(NumberUtils.toUid(bean.getData().get(0).le_id), surface, false);
                // These flags draw the tile's surface above the window and other surfaces, so the
                // small video stays visible over the teacher stream.
                surface.setZOrderOnTop(true);
                surface.setZOrderMediaOverlay(true);
                TextView textView = (TextView) studentNameContainer.getChildAt(i);
                String name = view.getName();
                if (name.length() > 4) {
                    name = name.substring(0, 3) + "...";
                }
                textView.setText(name);
                break;
            }

        }
    }

    /**
     * Shows the dialog on the UI thread, uncancellable and closed only by its buttons. Only the
     * right button finishes the activity.
     */
    @Override
    public void showMuteState(int unused, String error) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Dialog dialog = CustomDialogs.showColorButtonDialog(
                        getThisActivity(),
                        AppRes.getString(R.string.live_rong_im_login_error_msg),
                        Gravity.CENTER,
                        AppRes.getString(R.string.live_rong_im_login_error_cancel),
                        R.color.cl_666666,
                        AppRes.getString(R.string.live_rong_im_login_error_config),
                        R.color.cl_007aff,
                        new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onCustomDialogClick(CustomDialog.DialogButton button) {
                                if (button == CustomDialog.DialogButton.RIGHT) {
                                    finish();
                                }
                            }
                        });
                if (dialog != null) {
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                }
            }
        });
    }

    /**
     * Acts only for status 23408 or 23409. Type 10000 is ignored; other types get the banned toast
     * and the input is hidden.
     */
    @Override
    public void showStyledDanmaku(NewDanmakuBean danmakuText, int status, String msg) {
        if (status == 23408 || status == 23409) { //禁言中
            if (10000 == danmakuText.getType()) {
                return;
            }
            showToast(R.string.tx_live_room_teacher_ban_you, ToastManager.TOAST_TYPE.ATTENTION);
            liveRoomInputView.hideInput();
        }
    }

    /**
     * Group hand-up prompt. The mic view is set to MICROPHONE_START before the dialog shows, which
     * is how the dialog listener later knows this is not a single invite.
     */
    @Override
    public void showGroupCount(int timeOut, int videoType) {
        if (microDialog != null) {
            if (microDialog.isShowing()) {
                microDialog.dismiss();
            }
            if (microPhoneView != null) {
                microPhoneView.setCurrentConnectionMicroState(RtmMessageType.MICROPHONE_START);
            }
            reportLiveEvent("video_CallRob_Show_PopupWindow", null);
            microDialog.showWithTimeout(timeOut, RtmDialogType.CONNECTION_MICRO_REQUEST, videoType);
            microDialog.setCancelable(false);
        }
    }

    /**
     * Finds the four reward views and wires their open and click events to redPacketPresenter. The
     * gold packet opens through onRedPacketCountdown with 0; the random packet and the rain open
     * through onLianMaiStarted with 1 and 2 plus the stored score flag.
     */
    public void initRedPacketViews() {
        goldRedPackageView = (GoldRedPackageView) findViewById(R.id.goldRedPackageView);
        redPacketRainView = (RedPacketRainContainView) findViewById(R.id.redPacketRainContainView);
        randomRedPacketView = (RandomRedPacketView) findViewById(R.id.randomRedPacketView);
        goldCoinView = (GoldCoinView) findViewById(R.id.signGoldCoinView);
        goldCoinView.setOnGoldCoinGoneListener(new GoldCoinView.OnGoldCoinGoneListener() {
            @Override
            public void onGone(View goldCoinView) {
            }
        });
        goldRedPackageView.setOnRedPacketOpenListener(new GoldRedPackageView.OnRedPacketOpenListener() {
            @Override
            public void onOpen() {
                redPacketPresenter.onRedPacketCountdown(currentRedEnvelope.getRedPacketId(),
                        interactiveInfo.getLiveRoomId(), 0);
            }
        });
        randomRedPacketView.setOnRedPacketOpenListener(new RandomRedPacketView.RedPacketOpenListener() {
            @Override
            public void onRedPacketOpen() {
                redPacketPresenter.onLianMaiStarted(
                        interactiveInfo.getStudentId(),
                        interactiveInfo.getLiveRoomId(),
                        currentRedEnvelope.getRedPacketId(),
                        interactiveInfo.getLessonId(), 1, redEnvelopeFlag);
            }
        });

        redPacketRainView.setOnRedPacketClickListener(new RedPacketRainContainView.RainContainClickListener() {
            @Override
            public void onRedPacketClick(RedPacket redPacket) {
                redPacketPresenter.onLianMaiStarted(
                        interactiveInfo.getStudentId(),
                        interactiveInfo.getLiveRoomId(),
                        currentRedEnvelope.getRedPacketId(),
                        interactiveInfo.getLessonId(), 2, redEnvelopeFlag);
            }
        });
    }


    /**
     * Ends mic connections. With show true it only stops publishing and clears isMicConnected.
     * Otherwise, in single-connection mode, it removes the own tile after endMic, or another
     * student's tile, or every tile when studentInfo is null. In group mode it shows a toast,
     * cancels through responderId and removes all tiles. Both modes end with MICROPHONE_END_ALL
     * and stop publishing.
     */
    @Override
    public void showStudentSpeaking(RtmStudentInfo studentInfo, int videoType, boolean show) {
        if (microDialog != null && microDialog.isShowing()) {
            microDialog.dismiss();
        }
        if (show) {
            switchLocalStream(false, videoType);
            isMicConnected = false;
            return;
        }
        if (microPhoneView != null) {
            if (microPhoneView.getHasSingleConnectionMicro()) {
                if (studentInfo != null) {
                    if (studentInfo.le_id.equals(myStudentInfo.le_id)) {
                        endMic(interactiveInfo.getUserJoinLiveRoomId(), connectionPresenter.getInteractionId());
                        showToast(getResources().getString(R.string.three_screen_microphone_teacher_hang_up), ToastManager.TOAST_TYPE.DEFAULT);
                        for (int i = 0; i < studentCameraContainer.getChildCount(); i++) {
                            StudentCameraView view = (StudentCameraView) studentCameraContainer.getChildAt(i);
                            if (view.studentInfo != null && view.studentInfo.le_id.equals(studentInfo.le_id)) {
                                view.removeVideo(NumberUtils.toUid(studentInfo.le_id), true);
                                studentCameraContainer.removeViewAt(i);
                                break;
                            }
                        }
                    } else {
                        for (int i = 0; i < studentCameraContainer.getChildCount(); i++) {
                            StudentCameraView view = (StudentCameraView) studentCameraContainer.getChildAt(i);
                            if (view.studentInfo != null && view.studentInfo.le_id.equals(studentInfo.le_id)) {
                                view.removeVideo(NumberUtils.toUid(studentInfo.le_id), false);
                                studentCameraContainer.removeViewAt(i);
                                break;
                            }
                        }
                    }
                } else {
                    studentCameraContainer.removeAllViews();
                }

            } else {
                showToast(getResources().getString(R.string.three_screen_microphone_teacher_end_all), ToastManager.TOAST_TYPE.DEFAULT);
                cancelMic(responderId);
                if (studentInfo != null) {
                    for (int i = 0; i < studentCameraContainer.getChildCount(); i++) {
                        StudentCameraView view = (StudentCameraView) studentCameraContainer.getChildAt(i);
                        // removeVideo receives studentInfo's uid for every tile; the local flag is
                        // true only for this student's own tile.
                        if (view.studentInfo != null && view.studentInfo.le_id.equals(myStudentInfo.le_id)) {
                            view.removeVideo(NumberUtils.toUid(studentInfo.le_id), true);
                        } else {
                            view.removeVideo(NumberUtils.toUid(studentInfo.le_id), false);
                        }
                    }
                }
                studentCameraContainer.removeAllViews();
            }
            microPhoneView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_END_ALL, null, isMicConnected);
            switchLocalStream(false, videoType);
        }
        isMicConnected = false;
    }

    /**
     * Single connection accepted by this student. It tells the server, publishes with the
     * presenter's video type, adds a tile with local video if none exists, marks the mic view
     * agreed and notifies RTM.
     */
    @Override
    public void showStudentDetail(RtmStudentInfo info) {
        agreeSingleMic(interactiveInfo.getUserJoinLiveRoomId(), connectionPresenter.getInteractionId());
        switchLocalStream(true, connectionPresenter.getVideoType());
        //判断userId是否在list中
        if (studentCameraContainer != null) {
            boolean isEqual = false;
            for (int i = 0; i < studentCameraContainer.getChildCount(); i++) {
                StudentCameraView studentContainer = (StudentCameraView) studentCameraContainer.getChildAt(i);
                if (studentContainer != null) {
                    if (studentContainer.studentInfo != null && studentContainer.studentInfo.le_id != null) {
                        if (("" + info.le_id).equals(studentContainer.studentInfo.le_id)) {
                            isEqual = true;
                            break;
                        }
                    }
                }
            }

            if (!isEqual) {
                StudentCameraView view = new StudentCameraView(getThisActivity());
                // Here the second argument is info's own le_id, while the other tile builders pass
                // myStudentInfo.le_id.
                view.setRtmStudentInfo(info, info.le_id);
                if (leftContainer != null) {
                    view.setSizeByParentHeight(leftContainer.getHeight());
                }
                view.refreshInfo();
                view.setStatsManager(getUserManager());
                studentCameraContainer.addView(view);
                updateCameraVideo(NumberUtils.toUid(info.le_id), connectionPresenter.getVideoType());
            }
        }
        microPhoneView.setCurrentConnectionMicroState(RtmMessageType.MICROPHONE_SINGLE_AGREE);
        microPhoneView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_APP_AGREE, info, true);
        if (connectionPresenter != null) {
            connectionPresenter.onStudentConnected(info);
        }
    }

    /**
     * Passes the product to the overlay; nothing happens when initLureProduct created none.
     */
    @Override
    public void showProduct(LXIMProduct product) {
        if (lureProductView != null) {
            lureProductView.bindProduct(product);
        }

    }

    /**
     * Shows the logged-in-elsewhere dialog through showLoginPrompt.
     */
    @Override
    public void hideChatLoading() {
        showLoginPrompt();
    }

    /**
     * An empty value or "agora" is accepted silently. Any other RTC provider name gets an
     * uncancellable dialog whose button finishes the activity.
     */
    @Override
    public void showSdkInfo(LiveSDKInfo info) {
        if (info != null && info.extra != null) {
            //为空或者agora正常显示，否则提示
            String value = info.extra.rtcThirdConf;
            if (!TextUtils.isEmpty(value) && !"agora".equals(value)) {
                customDialog = CustomDialogs.showSingleButtonDialog(getThisActivity(),
                        "上课效果不佳，请退出教室后重新进入", "", new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onCustomDialogClick(CustomDialog.DialogButton button) {
                                finish();
                            }
                        });
                if (customDialog != null) {
                    customDialog.setCancelable(false);
                    customDialog.setCanceledOnTouchOutside(false);
                }
            }
        }
    }

    /**
     * Delivered on the main thread, since it adds a view to leftContainer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCredit(GetCreditEvent event) {
        showCreditToast(event.title, event.point);
    }

    /**
     * Hides the gold packet first. A positive count is shown through goldCoinView with part of the
     * text coloured; a count of 0 or less shows the snatched-up toast.
     */
    @Override
    public void showRedPacketWinner(RedPacketAward award) {
        goldRedPackageView.setVisibility(View.GONE);
        if (award.getData().getCnt() > 0) {
            String str = "" + award.getData().getCnt() + "";
            Spannable sp = new SpannableString(str);
            sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cl_FFC41F)), 2, StringUtils.isBothDigits(award.getData().getCnt()) ? 7 : 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            goldCoinView.show(true, true, false, 2000L, sp, null, false);//显示金币数量
        } else {
            ToastManager.getInstance().showToast(getResources().getString(R.string.redpacket_is_snatched_up), Gravity.CENTER);
        }
    }

    /**
     * Setup order matters. Intent data is read before any view that uses interactiveInfo,
     * presenters are built before the views that call them, and initView runs before
     * initCameraViews, setStatsManager and initLureProduct, which use its views. EventBus is
     * registered here and unregistered in onDestroy.
     */
    @Override
    protected void initData2(Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        setContentView(R.layout.activity_interactive_full_screen_live);
        readIntentExtras();
        redPacketPresenter = new InteractionAwardPresenter(this);
        roomPresenter = new LiveRoomPresenter();
        chatPresenter = new ChatRoomPresenter(this);
        registerNetworkReceiver();
        hideSystemUi();
        questionView = (QuestionView) findViewById(R.id.questionView);
        EventBus.getDefault().register(this);
        initVideoCover();
        initView();
        initRedPacketViews();
        initScreenShot();
        initCameraViews();
        initAudioManager();
        mainMultiLiveContainer.setStatsManager(getUserManager());
        subMultiLiveContainer.setStatsManager(getUserManager());
        initData();
        initMicroDialog();
        initChatInput();
        requestMicPermission();
        initLureProduct();
        setVideoCoverShown(true);
        initMicroPhoneView();
    }

    /**
     * The hand-up was accepted. It marks this student connected, shows the agree or start state
     * depending on the mic view's connection flag, and registers with the group-mic server. On
     * success, unless AppConfig.isPushEnabled() is true, a response with a credit reward stores
     * responderId and shows a toast when the reward was granted.
     */
    @Override
    public void hideRtmLoading() {
        isMicConnected = true;
        if (microPhoneView != null) {
            if (microPhoneView.getCurrentConnection()) {
                microPhoneView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_AGREE, null, isMicConnected);
            } else {
                microPhoneView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_START, null, isMicConnected);
            }
        }
        showToast(getResources().getString(R.string.three_screen_microphone_wait_teacher_select), ToastManager.TOAST_TYPE.DEFAULT);
        UserInfoDetail detail = Session.initInstance().getUserInfo();
        joinMassMic(
                detail.leid,
                detail.nick,
                detail.himg,
                connectionPresenter.getInteractionId(),
                interactiveInfo.getLiveRoomId(),
                new BaseDataV2Callback<MassMicResponse>() {
                    @Override
                    public void onSuccess(MassMicResponse t) {
                        if (AppConfig.isPushEnabled()) {
                            return;
                        }
                        if (t != null && t.getData() != null && t.getData().creditReward != null) {
                            responderId = t.getData().userResponderId;
                            CreditReward creditReward = t.getData().creditReward;
                            if (creditReward.rewardResult) {
                                showCreditToast(creditReward.rewardPromptTitle, creditReward.rewardCreditPoint);
                            }
                        }
                    }

                    @Override
                    public void onFailure(MassMicResponse errorModel) {
                    }
                });

    }

    /**
     * The teacher picked a student from the hand-up queue. If it is this student and no tile
     * exists, publishing starts, a tile with local video is added, a toast is shown and inviteMic
     * uses the stored responderId. Both branches end by updating the mic view with
     * MICROPHONE_AGREE.
     */
    @Override
    public void showStudentRank(RtmStudentInfo studentInfo, int videoType) {
        if (studentInfo != null) {
            if (studentInfo.le_id.equals(myStudentInfo.le_id)) {
                isMicConnected = true;
                if (studentCameraContainer != null) {
                    boolean isEqual = false;
                    for (int i = 0; i < studentCameraContainer.getChildCount(); i++) {
                        StudentCameraView studentContainer = (StudentCameraView) studentCameraContainer.getChildAt(i);
                        if (studentContainer != null) {
                            if (studentContainer.studentInfo != null && studentContainer.studentInfo.le_id != null) {
                                if (("" + studentInfo.le_id).equals(studentContainer.studentInfo.le_id)) {
                                    isEqual = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (!isEqual) {
                        switchLocalStream(true, videoType);
                        StudentCameraView view = new StudentCameraView(getThisActivity());
                        view.setRtmStudentInfo(studentInfo, myStudentInfo.le_id);
                        if (leftContainer != null) {
                            view.setSizeByParentHeight(leftContainer.getHeight());
                        }
                        view.refreshInfo();
                        view.setStatsManager(getUserManager());
                        studentCameraContainer.addView(view);
                        updateCameraVideo(NumberUtils.toUid(studentInfo.le_id), videoType);
                        showToast(getResources().getString(R.string.three_screen_microphone_teacher_select_you), ToastManager.TOAST_TYPE.DEFAULT);
                        inviteMic(responderId);
                    }
                }
            } else {
                // Other students' tiles are added only while this student is connected, and
                // without video. Their stream is attached when onUserJoined finds the tile and
                // calls updateCameraRemote.
                if (isMicConnected) {
                    if (studentCameraContainer != null) {
                        boolean isEqual = false;
                        for (int i = 0; i < studentCameraContainer.getChildCount(); i++) {
                            StudentCameraView studentContainer = (StudentCameraView) studentCameraContainer.getChildAt(i);
                            if (studentContainer != null) {
                                if (studentContainer.studentInfo != null && studentContainer.studentInfo.le_id != null) {
                                    if (("" + studentInfo.le_id).equals(studentContainer.studentInfo.le_id)) {
                                        isEqual = true;
                                        break;
                                    }
                                }
                            }
                        }
                        if (!isEqual) {
                            StudentCameraView view = new StudentCameraView(getThisActivity());
                            view.setRtmStudentInfo(studentInfo, myStudentInfo.le_id);
                            if (leftContainer != null) {
                                view.setSizeByParentHeight(leftContainer.getHeight());
                            }
                            view.refreshInfo();
                            view.setStatsManager(getUserManager());
                            studentCameraContainer.addView(view);
                        }

                    }
                }
            }
            if (microPhoneView != null) {
                microPhoneView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_AGREE, studentInfo, isMicConnected);
            }

        }
    }

    @Override
    public void setKeyboardSkin(KeyBoardSkin skin) {
        if (liveRoomInputView != null) {
            liveRoomInputView.setSkin(skin);
        }
    }

    /**
     * Same display as showRedPacketWinner, but the gold packet view is not hidden first.
     */
    @Override
    public void showRedPacketStatus(RedPacketAward award) {
        if (award.getData().getCnt() > 0) {
            String str = "" + award.getData().getCnt() + "";
            Spannable sp = new SpannableString(str);
            sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cl_FFC41F)), 2, StringUtils.isBothDigits(award.getData().getCnt()) ? 7 : 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            goldCoinView.show(true, true, false, 2000L, sp, null, false);//显示金币数量
        } else {
            ToastManager.getInstance().showToast(getResources().getString(R.string.redpacket_is_snatched_up), Gravity.CENTER);
        }
    }

    @Override
    public void endMic(String userJoinId, String interactionId) {
        MassMicRequests.endMic(userJoinId, interactionId);
    }

    @Override
    public void joinMassMic(String studentId, String userName, String headPicUrl, String interactionId, String liveRoomId, BaseDataV2Callback<MassMicResponse> netCallback) {
        MassMicRequests.joinMassMic(studentId, userName, headPicUrl, interactionId, liveRoomId, netCallback);
    }

    /**
     * Reports lianmai_start before sending the invite request.
     */
    @Override
    public void inviteMic(String userId) {
        reportEvent("lianmai_start");
        MassMicRequests.inviteMic(userId);
    }

    /**
     * The button is first hidden, then shown only when visible is true and interactiveInfo exists.
     */
    public void setLureProductVisible(boolean visible) {
        if (lureProductView != null) {
            lureProductView.setShowProductListButtonVisible(false);
            if (interactiveInfo != null) {
                lureProductView.setShowProductListButtonVisible(visible);
            }
        }
    }


    /*------------------------------------------------Live Activity---------------------------------------------*/

    @Override
    protected void initViews() {
        // Joins the channels only when sub-class info exists, which is also the only case in which
        // pushStreamStatus was set. "teacher" selects the isSubClass branch of joinRtcChannel, and
        // any other status selects the sub-class channel fields.
        initMyStudentInfo();
        if (interactiveInfo != null && interactiveInfo.getSubClassInfo() != null) {
            joinRtcChannel(pushStreamStatus.equals("teacher"), true);
        }
        SessionState.getInstance().setVipShown(true);
    }

    /**
     * Any state change on the main uid hides the status overlay; other uids are ignored here.
     */
    @Override
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
        if (uid == mainUid) {
            hideVideoStatus();
        }
    }

    @Override
    public void onUserEvent(String userId, int eventCode, int arg1) {
        MyLogger.e(TAG, "onJoinChannelSuccess===channel==" + userId + "--uid---" + eventCode);
    }

    /**
     * Re-posted as a sticky VideoStateChangeEvent, which onEvent(VideoStateChangeEvent) handles on
     * the main thread.
     */
    @Override
    public void onRemoteUserStateChanged(int uid, int state, int reason, int elapsed) {
        EventBus.getDefault().post(VideoStateChangeEvent.build("MultiLive", uid, state, reason));
    }

    /**
     * Finds the main views and sets the gesture controller, then shows the no-course state until
     * the main stream's video changes state. A long press on a danmaku bubble opens the input as a
     * reply, but only when both the content and the sender name are non-empty.
     */
    public void initView() {
        container = (RelativeLayout) findViewById(R.id.container);
        studentCameraContainer = (LinearLayout) findViewById(R.id.llStudentCameraViewGroup);
        ((GestureView) findViewById(R.id.gesture)).setController(new GestureController());
        videoStatusView = (VideoStatusView) findViewById(R.id.llMainVideoState);
        videoStatusView.setVisibility(View.VISIBLE);
        mainMultiLiveContainer = (MultiLiveContainer) findViewById(R.id.rlMainScreenContent);
        subMultiLiveContainer = (MultiLiveContainer) findViewById(R.id.rlMainScreenVideoContent);
        leftContainer = (RelativeLayout) findViewById(R.id.llLeft);
        praiseContainer = (LinearLayout) findViewById(R.id.llPrise);
        showNoCourseStatus();

        // 配置护眼模式
        eyesCareView = findViewById(R.id.vEyesCare);

        waterMarkView = (LorroRexWaterMarkView) findViewById(R.id.lorrorex_water_mark_view);

        danmakuView = (LorroRexDanmakuView) findViewById(R.id.video_player_live_danmaku);
        danmakuView.setOnMsgBubbleLongClickListener(new ViewUpdater<LXIMQuoted>() {
            @Override
            public void updateView(View view, LXIMQuoted data) {
                if (data != null && !TextUtils.isEmpty(data.getContent()) && !TextUtils.isEmpty(data.getName())) {
                    LiveRoomInputView.QuotedMessage quotedMessage = new LiveRoomInputView.QuotedMessage();
                    quotedMessage.quotedContent = data.getContent();
                    quotedMessage.senderName = data.getName();
                    liveRoomInputView.showWithQuote(quotedMessage);
                }
            }
        });
        questionFeedbackView = (QuestionFeedbackView) findViewById(R.id.view_question_feedback);
    }

    @Override
    public void showStudentLeft(StudentBean bean) {

    }

    @Override
    public void showGameInfo(LXLiveGamesBean game) {

    }

    @Override
    public void showAwardRank(AwardRank rank) {

    }

    @Override
    public void showLianMaiAward(LianMaiAward b) {

    }

    @Override
    public void showLianMaiWinner(LianMaiAward award) {

    }

    @Override
    public void showGameNative(LXLiveGameCocosNativeBean game) {

    }

    @Override
    public void showOwnDanmaku(NewDanmakuBean item) {

    }

    /**
     * Ignores empty values and repeats of the current ratio. For "4*3" it shifts the tile strip
     * right so it sits inside the narrower picture; any other ratio resets the margin to 0.
     */
    @Override
    public void showRtmNotice(String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        if (!screenRatio.equals(value)) {
            screenRatio = value;
            int leftPadding = 0;
            if ("4*3".equals(screenRatio)) {
                // Half the width difference between a 16:9 frame and a 4:3 frame of the same
                // height, e.g. a height of 900 px gives (1600 − 1200) / 2 = 200 px.
                leftPadding = (int) ((leftContainer.getHeight() * 16 / 9.0F - leftContainer.getHeight() * 4 / 3.0F) / 2.0F);
            }
            if (studentCameraContainer != null && studentCameraContainer.getLayoutParams() != null) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) studentCameraContainer.getLayoutParams();
                layoutParams.leftMargin = leftPadding;
                studentCameraContainer.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Sorts a joining uid. With status "teacher", the uid is looked up in the anchor lists;
     * otherwise it is looked up in the manager list. Type 2 becomes the main stream and type 4 the
     * second stream. A uid found with another type is neither shown nor treated as a student.
     * Unmatched uids are students: an existing tile gets remote video, and otherwise a placeholder
     * tile is added.
     */
    @Override
    public void onUserJoined(int uid, int elapsed) {
        MyLogger.e(TAG, "uid====" + uid);
        boolean isStudent = true;
        LiveRoomConfStudent studentInfo = interactiveInfo.getLiveRoomStudent();
        if (pushStreamStatus.equals("teacher")) {
            for (List<LiveRoomAnchorLiveInfo> lists : studentInfo.getAnchorLiveInfos()) {
                for (LiveRoomAnchorLiveInfo info : lists) {
                    if (info != null && uid == info.getUserId()) {
                        if (info.getType() == 2) {
                            mainUid = uid;
                            showMainVideo(uid);
                        } else if (info.getType() == 4) {
                            subUid = uid;
                            showSubVideo(uid);
                        }
                        isStudent = false;
                    }
                }
            }
        } else {
            for (LiveRoomAnchorLiveInfo info : studentInfo.getManagerLiveInfos()) {
                if (info != null && uid == info.getUserId()) {
                    if (info.getType() == 2) {
                        mainUid = uid;
                        showMainVideo(uid);
                    } else if (info.getType() == 4) {
                        subUid = uid;
                        showSubVideo(uid);
                    }
                    isStudent = false;
                }
            }
        }

        if (isStudent) {
            boolean isEqual = false;
            for (int i = 0; i < studentCameraContainer.getChildCount(); i++) {
                StudentCameraView sv = (StudentCameraView) studentCameraContainer.getChildAt(i);
                if (sv.studentInfo != null && sv.studentInfo.le_id.equals(uid + "")) {
                    isEqual = true;
                    break;
                }
            }
            if (isEqual) {
                updateCameraRemote(uid);
            } else {
                addStudentCamera(uid);
            }
        }
    }

    /**
     * Offline main stream: mainUid is reset, the video removed and the lesson tip shown. Offline
     * second stream: subUid is reset, and the main view returns to full size if it holds a stream.
     * Any other uid goes through removeRemoteUser as a possible student.
     */
    @Override
    public void onUserOffline(int uid, int reason) {
        MyLogger.e(TAG, "uid==" + uid + "---onAgUserOffline");
        if (mainUid == uid) {
            mainUid = 0;
            removeRemoteUser(uid);
            videoStatusView.showTip(String.valueOf(interactiveInfo.getLessonId()));
        } else if (subUid == uid) {
            subUid = 0;
            if (mainUid != 0 && mainMultiLiveContainer.getmUidList().size() > 0) {
                mainMultiLiveContainer.switchToFull();
            }
            removeRemoteSubUser(uid);
        } else {
            removeRemoteUser(uid);
        }
    }

    /**
     * Back is ignored while a quiz is being answered, and first closes an open input. While
     * connected to the mic, leaving needs confirmation and hangs up first. A raised hand is
     * withdrawn without asking. Every exit logs Exit_liverroom.
     */
    @Override
    public void onBackPressed() {
        if (questionView != null && questionView.isAnswering()) {
            return;
        }
        if (liveRoomInputView.isShowing()) {
            liveRoomInputView.hideInput();
            return;
        }
        if (microPhoneView != null && microPhoneView.getHasConncetion()) {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
            dialog = CustomDialogs.showConfirmDialog(getThisActivity(), getResources().getString(R.string.three_screen_microphone_app_quit_class_room),
                    getResources().getString(R.string.cancel_text),
                    getResources().getString(R.string.ok_text),
                    new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void onCustomDialogClick(CustomDialog.DialogButton button) {
                            if (button == CustomDialog.DialogButton.RIGHT) {
                                if (connectionPresenter != null) {
                                    connectionPresenter.onStudentHangUp(myStudentInfo);
                                }
                                switchLocalStream(false, 0);
                                SessionState.getInstance().setVipShown(false);
                                MobclickStatistics.getInstance().onEvent("Exit_liverroom");
                                InteractiveFullScreenActivity.super.onBackPressed();
                            }
                            dialog.dismiss();
                        }
                    });
        } else {
            if (microPhoneView != null && microPhoneView.getHasHnadUp()) {
                if (connectionPresenter != null) {
                    connectionPresenter.onStudentKicked(myStudentInfo);
                }
                isMicConnected = false;
            }
            SessionState.getInstance().setVipShown(false);
            MobclickStatistics.getInstance().onEvent("Exit_liverroom");
            super.onBackPressed();
        }
    }

    /**
     * Teardown order: report quit, stop timer and media, release danmaku and null it so later
     * callbacks skip it, and hang up an active connection before logging out of RTM. Then
     * PlayFinishEvent is posted before unregistering from EventBus, chat and room presenters are
     * released, the receiver is unregistered, the credit check submitted and overlays and tiles
     * cleared last.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        reportEvent("quit_live_room");
        if (lessonTimer != null) {
            lessonTimer.stopTimer();
        }
        MediaPlayerHelper.getInstance().release();
        if (danmakuView != null) {
            danmakuView.release();
            danmakuView = null;
        }
        if (customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();
        }
        MediaPreProcessing.releasePoint();

        // The hang-up is sent before logout, while the RTM session can still deliver it.
        if (microPhoneView != null && microPhoneView.getHasConncetion()) {
            if (connectionPresenter != null) {
                connectionPresenter.onStudentHangUp(myStudentInfo);
            }
        }
        if (connectionPresenter != null) {
            connectionPresenter.logout();
        }
        EventBus.getDefault().post(PlayFinishEvent.build(InteractiveFullScreenActivity.class.getSimpleName()));
        EventBus.getDefault().unregister(this);
        chatPresenter.refreshChat();
        RongCloudManager.getInstance().release();

        if (interactiveInfo != null && !TextUtils.isEmpty(interactiveInfo.getUserJoinLiveRoomId())) {
            roomPresenter.onRoomTitle(interactiveInfo.getUserJoinLiveRoomId());
        }
        chatPresenter.release();
        roomPresenter.onDestroy();
        uiHandler.clearMessages();

        // 注销广播
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        if (interactiveInfo != null) {
            dataRepository.submitCheck(String.valueOf(interactiveInfo.getLessonId()));
        }

        if (analyticsPresenter != null) {
            analyticsPresenter.release();
        }
        SessionState.getInstance().setVipShown(false);
        RedPacketDialogManager.releaseAll();

        if (loginElsewhereDialog != null && loginElsewhereDialog.isShowing()) {
            loginElsewhereDialog.dismiss();
        }
        // Runs after EventBus is unregistered, and reads studentCameraContainer and myStudentInfo.
        dismissAllOverlays();
    }

    /**
     * Sticky, so a state posted before registration is still delivered. For the main uid, every
     * state except the (0,5) and (0,7) combinations hides the status view. For other uids, (0,5)
     * shows the head placeholder, (0,7) removes the tile, and any other state hides the
     * placeholder.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(VideoStateChangeEvent event) {
        if (event == null) {
            return;
        }
        MyLogger.e(TAG, "--event----" + event.uid + "---" + event.state + "---" + event.reason);
        if (event.uid == mainUid) {
            if (!((event.state == 0 && event.reason == 5) || (event.state == 0 && event.reason == 7))) {
                hideVideoStatus();
            }
        } else {
            if (event.state == 0 && event.reason == 5) {
                for (int i = 0; i < studentCameraContainer.getChildCount(); i++) {
                    StudentCameraView view = (StudentCameraView) studentCameraContainer.getChildAt(i);
                    if (view.studentInfo != null && view.studentInfo.le_id.equals(event.uid + "")) {
                        view.setLlStudentHeadVisibility(View.VISIBLE);
                        return;
                    }
                }
            } else if (event.state == 0 && event.reason == 7) {
                for (int i = 0; i < studentCameraContainer.getChildCount(); i++) {
                    StudentCameraView view = (StudentCameraView) studentCameraContainer.getChildAt(i);
                    if (view.studentInfo != null && view.studentInfo.le_id.equals(event.uid + "")) {
                        view.removeVideo((int) event.uid, false);
                        studentCameraContainer.removeViewAt(i);
                        return;
                    }
                }
            } else {
                for (int i = 0; i < studentCameraContainer.getChildCount(); i++) {
                    StudentCameraView view = (StudentCameraView) studentCameraContainer.getChildAt(i);
                    if (view.studentInfo != null && view.studentInfo.le_id.equals(event.uid + "")) {
                        view.setLlStudentHeadVisibility(View.GONE);
                        return;
                    }
                }
            }
        }
    }


    /**
     * Releases the screen wake lock taken in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        releaseWakeLock();
    }

    /**
     * Takes the wake lock, calls onMuteAll when RTM exists, and redraws the watermark. It then
     * reapplies the audio route for the current output device, hides the red-packet dialogs'
     * system bars, and resumes danmaku that was paused.
     */
    @Override
    protected void onResume() {
        super.onResume();
        acquireWakeLock();

        if (connectionPresenter != null) {
            connectionPresenter.onMuteAll();
        }


        if (waterMarkView != null) {
            waterMarkView.setMarkStr(10);
        }

        updateAudioRoute(headsetManager.getOutputDevice());
        RedPacketDialogManager.getInstance().hideSystemUi();
        if (danmakuView != null && danmakuView.isPrepared() && danmakuView.isPaused()) {
            danmakuView.resume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 发：切回前台
        reportEvent("back_frontdesk");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 发：退到后台
        reportEvent("switch_backstage");
    }

    /**
     * Regaining focus, e.g. after a dialog closes, hides the system bars again.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            hideSystemUi();
        }
    }

    /**
     * Acts only in "head_teacher" lessons and only for reason 3. It shows an uncancellable
     * kick-out dialog whose message depends on pushStreamStatus and whose left button finishes the
     * activity. The early return applies when userRole is 2 and the status is "sub_class_manager".
     */
    @Override
    public void onConnectionStateChange(int status, int reason) {
        if (TextUtils.equals(interactiveInfo.getLessonCategory(), "head_teacher")) {
            if (reason == 3) {
                if (userRole == 2 && pushStreamStatus.equals("sub_class_manager")) {
                    return;
                } else {
                    Dialog dialog = CustomDialogs.showTitleDialog(InteractiveFullScreenActivity.this,
                            AppRes.getString(R.string.live_force_kick_tips),
                            AppRes.getString(pushStreamStatus.equals("teacher") ? R.string.live_force_kick_out_sub_class_teacher : R.string.live_force_kick_out_teacher),
                            AppRes.getString(R.string.live_force_kick_out_button), null,
                            new CustomDialog.CustomDialogClickListener() {
                                @Override
                                public void onCustomDialogClick(CustomDialog.DialogButton button) {
                                    if (button == CustomDialog.DialogButton.LEFT) {
                                        SessionState.getInstance().setVipShown(false);
                                        finish();
                                    }
                                }
                            });
                    if (dialog != null) {
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                    }

                }
            }
        }
    }

    /**
     * Single connection cancelled. Another student's tile is simply removed. For this student, a
     * toast is shown and the own tile removed, but only when microDialog exists. Either way the
     * mic view gets MICROPHONE_SINGLE_CANCEL.
     */
    @Override
    public void showStudentScore(RtmStudentInfo info, int videoType) {
        if (info != null) {
            if (!info.le_id.equals(myStudentInfo.le_id)) {
                for (int i = 0; i < studentCameraContainer.getChildCount(); i++) {
                    StudentCameraView view = (StudentCameraView) studentCameraContainer.getChildAt(i);
                    if (view.studentInfo != null && view.studentInfo.le_id.equals(info.le_id)) {
                        view.removeVideo(NumberUtils.toUid(info.le_id), false);
                        studentCameraContainer.removeViewAt(i);
                        break;
                    }
                }
            } else {
                if (microDialog != null) {
                    if (microDialog.isShowing()) {
                        microDialog.dismiss();
                    }
                    showToast(getResources().getString(R.string.three_screen_microphone_teacher_hang_up), ToastManager.TOAST_TYPE.DEFAULT);
                    for (int i = 0; i < studentCameraContainer.getChildCount(); i++) {
                        StudentCameraView view = (StudentCameraView) studentCameraContainer.getChildAt(i);
                        if (view.studentInfo != null && view.studentInfo.le_id.equals(info.le_id)) {
                            view.removeVideo(NumberUtils.toUid(info.le_id), true);
                            studentCameraContainer.removeViewAt(i);
                            break;
                        }
                    }
                }
            }
            microPhoneView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_SINGLE_CANCEL, info, false);
        }
    }

    /**
     * Another student's single connection was approved. A tile with that student's remote video is
     * added unless one exists. The mic view is updated for this student too, though no tile is
     * added then.
     */
    @Override
    public void showStudentTurn(RtmStudentInfo info, int videoType) {
        if (info == null) {
            return;
        }
        if (!info.le_id.equals(myStudentInfo.le_id)) {
            //判断userId是否在list中
            if (studentCameraContainer != null) {
                boolean isEqual = false;
                for (int i = 0; i < studentCameraContainer.getChildCount(); i++) {
                    StudentCameraView studentContainer = (StudentCameraView) studentCameraContainer.getChildAt(i);
                    if (studentContainer != null) {
                        if (studentContainer.studentInfo != null && studentContainer.studentInfo.le_id != null) {
                            if (("" + info.le_id).equals(studentContainer.studentInfo.le_id)) {
                                isEqual = true;
                                break;
                            }
                        }
                    }
                }
                if (!isEqual) {
                    StudentCameraView view = new StudentCameraView(getThisActivity());
                    view.setRtmStudentInfo(info, myStudentInfo.le_id);
                    if (leftContainer != null) {
                        view.setSizeByParentHeight(leftContainer.getHeight());
                    }
                    view.refreshInfo();
                    view.setStatsManager(getUserManager());
                    studentCameraContainer.addView(view);
                    updateCameraRemote(NumberUtils.toUid(info.le_id));
                }
            }

        }
        microPhoneView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_APP_AGREE, info, true);
    }

    /**
     * Camera flag 1 turns local video on and hides the head placeholder on the own tile; any other
     * value turns it off and shows the placeholder. Tiles change only when the selected user is
     * this student.
     */
    @Override
    public void showMessageResult(RtmMessageCommonResult result) {
        if (result != null && result.data != null) {
            if (result.data.camera == 1) { //摄像头开
                setLocalVideoEnabled(true);
                if (result.data.selectedUser != null && result.data.selectedUser.le_id.equals(myStudentInfo.le_id)) {
                    for (int i = 0; i < studentCameraContainer.getChildCount(); i++) {
                        StudentCameraView view = (StudentCameraView) studentCameraContainer.getChildAt(i);
                        if (view.studentInfo != null && view.studentInfo.le_id.equals(result.data.selectedUser.le_id)) {
                            view.setLlStudentHeadVisibility(View.INVISIBLE);
                        }
                    }
                }
            } else {  //摄像头关
                setLocalVideoEnabled(false);
                if (result.data.selectedUser != null && result.data.selectedUser.le_id.equals(myStudentInfo.le_id)) {
                    for (int i = 0; i < studentCameraContainer.getChildCount(); i++) {
                        StudentCameraView view = (StudentCameraView) studentCameraContainer.getChildAt(i);
                        if (view.studentInfo != null && view.studentInfo.le_id.equals(result.data.selectedUser.le_id)) {
                            view.setLlStudentHeadVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies the answer into an RtmMessageData, opens the quiz with index 0, marks answerShowing
     * and disables barrage input until the quiz ends.
     */
    @Override
    public void showAnswer(LXAnswer answer) {
        if (answer != null) {
            currentAnswerData = new RtmMessageData();
            currentAnswerData.correct = answer.getCorrect();
            currentAnswerData.options = answer.getOptions();
            currentAnswerData.problemType = answer.getProblemType();
            currentAnswerData.problemId = answer.getProblemId();
            questionView.setData(currentAnswerData, 0);
            reportLiveEvent("video_answer_show", currentAnswerData);
            answerShowing = true;
            setBarrageInputEnabled(false);
            reportEvent("answer");
        }

    }

    /**
     * Clears isMicConnected and re-applies the mic view's current status with that flag.
     */
    @Override
    public void showRtmReady() {
        isMicConnected = false;
        microPhoneView.setConnectionMicroConnection(microPhoneView.getCurrentMicroStatus(), null, isMicConnected);
    }

    /**
     * Ends the quiz view and restores barrage input by the chat-ready rule, as showRtmLoading
     * does.
     */
    @Override
    public void showAnswerResult(LXAnswer answer) {
        questionView.onTimeOut();
        answerShowing = false;
        if (chatPresenter.isChatReady()) {
            setBarrageInputEnabled(false);
        } else {
            setBarrageInputEnabled(true);
        }

    }

    /**
     * A plugged-in state routes to the earpiece through output 1; otherwise output 0 routes to the
     * speaker.
     */
    @Subscribe
    public void onEvent(HeadsetReceverEvent event) {
        if (event != null) {
            if (event.isEventState()) {
                updateAudioRoute(1);
            } else {
                updateAudioRoute(0);
            }
        }
    }

    @Override
    public void setChatEnabled(boolean enabled) {
    }

    @Override
    public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
    }

    /**
     * Only the "net_type_none" type shows a toast; other network changes are ignored.
     */
    @Subscribe
    public void onEvent(NetworkConnectionEvent event) {
        if (event != null && !TextUtils.isEmpty(event.netType) && event.netType.equals("net_type_none")) {
            showToast(getResources().getString(R.string.no_internet_available), ToastManager.TOAST_TYPE.ATTENTION);
        }
    }

    @Override
    public void showChatPermission(boolean isMuted, String muteType) {
    }

    @Override
    public void onChatCleared() {
    }

    @Override
    public void showRankList(String title, List<LXIMRank> ranks) {
    }

    @Override
    public void showLiveGame(LXLiveGamesBean game) {
    }

    @Override
    public void showGameEnd(LXLiveGamesBean gameEnd) {
    }

    @Override
    public void showPaper(LXTestPaper paper) {
    }

    @Override
    public void showPaperResult(LXTestPaper paperResult) {
    }

    @Override
    public void showPaperSummary(LXTestPaper paperSummary) {
    }

    @Override
    public void showPaperPublish(TestPaperPublishBean bean) {
    }

    @Override
    public void showNotice(String notice) {
    }

    @Override
    public void showRtmError() {
    }

    @Override
    public void clearInput() {
    }

    /**
     * Heartbeat with the current time on each lessonTimer tick, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TimerListenerEvent event) {
        reportHeartbeat(System.currentTimeMillis());
    }

    /**
     * Stores the submitted result for the next praise view and reports the submission against the
     * current quiz.
     */
    @Subscribe
    public void onEvent(QuestionSubmitEvent event) {
        if (event == null) {
            return;
        }
        answerResult = event.answerResult;
        //提交试题事件

        reportLiveEvent("video_answer_submit", currentAnswerData);
    }

    /**
     * A timeout counts as a wrong answer for the praise view and is reported against the current
     * quiz.
     */
    @Subscribe
    public void onEvent(QuestionTimeOutEvent event) {
        if (event == null) {
            return;
        }
        answerResult = false;
        //试题提交超时事件
        reportLiveEvent("video_answer_timeout", currentAnswerData);
    }

    @Override
    public void applyUserSkin(UserSkinBean skin) {
    }

    @Override
    public void setLiveRoomSkinError() {
    }

    @Override
    public void showBannedMessage(int durationSec, String banTimeText) {
    }

    @Override
    public void onJoinChannel(int channel, int uid, int elapsed, int status) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }
}

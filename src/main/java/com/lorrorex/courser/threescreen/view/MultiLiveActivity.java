/*
 * Runs the student side of a split-screen live class. It joins a video channel and a notice
 * channel chosen by the push-stream status, puts each remote stream on the main or small screen by
 * its anchor type and the camera-switch state, and shows linked students in a list, grid or game
 * layout. Presenter and notice-channel callbacks arrive through the view interface methods and
 * drive chat, quizzes, test papers, games, red packets, coin ranks and skins. initData2 must run
 * its steps in a fixed order, and channel switches are delayed through the shared handler and
 * guarded by switchingChannel until onJoinChannel. A repeating timer posts heartbeat events back
 * into the activity through EventBus, and onDestroy releases callbacks, channels, presenters and
 * the receiver.
 */
package com.lorrorex.courser.threescreen.view;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.api.AppConfig;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.GsonUtil;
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
import com.lorrorex.courser.bean.live.game.LiveGameCocosMessage;
import com.lorrorex.courser.bean.my.credit.CreditReward;
import com.lorrorex.courser.bean.my.credit.CreditTips;
import com.lorrorex.courser.bean.my.credit.MassMicResponse;
import com.lorrorex.courser.bean.rtm.RtmDialogType;
import com.lorrorex.courser.bean.rtm.RtmMessageCommonResult;
import com.lorrorex.courser.bean.rtm.RtmMessageData;
import com.lorrorex.courser.bean.rtm.RtmMessageType;
import com.lorrorex.courser.bean.rtm.RtmStudentInfo;
import com.lorrorex.courser.bean.threescreen.FontResponse;
import com.lorrorex.courser.bean.threescreen.LianMaiAward;
import com.lorrorex.courser.bean.threescreen.LiveRoomRtmTeacherIdLiveInfo;
import com.lorrorex.courser.bean.threescreen.LiveRoomSkin;
import com.lorrorex.courser.bean.threescreen.LiveWebInteractionInfo;
import com.lorrorex.courser.bean.threescreen.LureProductPayParam;
import com.lorrorex.courser.bean.threescreen.RedPacketAward;
import com.lorrorex.courser.bean.threescreen.ScreenShotBean;
import com.lorrorex.courser.bean.threescreen.SetLiveRoomSkin;
import com.lorrorex.courser.bean.threescreen.SignAward;
import com.lorrorex.courser.bean.threescreen.StudentBean;
import com.lorrorex.courser.bean.threescreen.TestPaperPublishBean;
import com.lorrorex.courser.chat.contract.LiveChatContract;
import com.lorrorex.courser.chat.ChatRoomPresenter;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.util.LorrorexTimer;
import com.lorrorex.courser.common.util.NativeTimer;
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
import com.lorrorex.courser.session.SessionState;
import com.lorrorex.courser.live.api.ClassAwardRankContract;
import com.lorrorex.courser.live.api.LiveGameContract;
import com.lorrorex.courser.live.api.LiveRoomSkinContract;
import com.lorrorex.courser.live.api.LiveStatusContract;
import com.lorrorex.courser.live.api.RedPacketContract;
import com.lorrorex.courser.live.api.RtmStudentContract;
import com.lorrorex.courser.live.api.SignContract;
import com.lorrorex.courser.chat.listener.ResultCallback2;
import com.lorrorex.courser.chat.listener.GestureAdapter;
import com.lorrorex.courser.chat.listener.RtcStateAdapter;
import com.lorrorex.courser.livetool.AudioRouteManager;
import com.lorrorex.courser.livetool.RtmManager;
import com.lorrorex.courser.barrage.ClassRankPresenter;
import com.lorrorex.courser.barrage.InteractionAwardPresenter;
import com.lorrorex.courser.barrage.InteractionPresenter;
import com.lorrorex.courser.barrage.LiveRoomSkinPresenter;
import com.lorrorex.courser.barrage.LiveRoomStatusPresenter;
import com.lorrorex.courser.barrage.SignAwardPresenter;
import com.lorrorex.courser.live.widget.PraiseView;
import com.lorrorex.courser.live.widget.QuestionFeedbackView;
import com.lorrorex.courser.live.contract2.LiveRoomContract2;
import com.lorrorex.courser.presenter.LiveRoomPresenter;
import com.lorrorex.courser.presenter.VideoProgressPresenter;
import com.lorrorex.courser.receiver.NetworkConnectionReceiver;
import com.lorrorex.courser.contract2.VideoCommentCheckContract;
import com.lorrorex.courser.studycenter.presenter.CreditCheckPresenterImpl;
import com.lorrorex.courser.studycenter.bean.BaseJumpParam;
import com.lorrorex.courser.studycenter.bean.SplitInteractive;
import com.lorrorex.courser.threescreen.base.AgoraBaseActivity;
import com.lorrorex.courser.threescreen.linkmic.agora.AGStudentView;
import com.lorrorex.courser.threescreen.linkmic.agora.AgoraLinkMic;
import com.lorrorex.courser.threescreen.linkmic.base.BaseMicLayout;
import com.lorrorex.courser.threescreen.linkmic.base.LinkMicController;
import com.lorrorex.courser.threescreen.widget.ConnectionMicroPhoneView;
import com.lorrorex.courser.threescreen.widget.FullScreenLoadingProgress;
import com.lorrorex.courser.threescreen.widget.GestureView;
import com.lorrorex.courser.threescreen.widget.HanWuShiWeb;
import com.lorrorex.courser.threescreen.widget.ItemClickListener;
import com.lorrorex.courser.threescreen.widget.ItemLongClickListener;
import com.lorrorex.courser.threescreen.widget.LorroRexDanmakuView;
import com.lorrorex.courser.threescreen.widget.LorroRexWaterMarkView;
import com.lorrorex.courser.threescreen.widget.LinearLayout16_9;
import com.lorrorex.courser.threescreen.widget.LiveRoomChatRightView;
import com.lorrorex.courser.threescreen.widget.LiveRoomInputView;
import com.lorrorex.courser.threescreen.widget.MultiLiveContainer;
import com.lorrorex.courser.threescreen.widget.RtmConnectionDialog;
import com.lorrorex.courser.threescreen.widget.ScreenShotView;
import com.lorrorex.courser.threescreen.widget.VideoCoverView;
import com.lorrorex.courser.threescreen.widget.WebTestView;
import com.lorrorex.im.model.LXAnswer;
import com.lorrorex.im.model.LXIMImage;
import com.lorrorex.im.model.LXIMQuoted;
import com.lorrorex.im.model.LXIMRank;
import com.lorrorex.im.model.LXRedEnvelope;
import com.lorrorex.im.model.LXStudentInfo;
import com.lorrorex.im.model.LXTestPaper;
import com.lorrorex.im.model.LXUserInfo;
import com.lorrorex.im.model.LinkVideoInfo;
import com.lorrorex.im.model.LiveSDKInfo;
import com.lorrorex.im.model.livegame.LXLiveGameCocosNativeBean;
import com.lorrorex.im.model.livegame.LXLiveGamesBean;
import com.lorrorex.im.model.product.LXIMProduct;
import com.lorrorex.im.msg.LXMessage;
import com.lorrorex.im.msg.LXRedEnvelopeEndMessage;
import com.lorrorex.im.msg.LXRedEnvelopeStartMessage;
import com.lorrorex.lx_gold.bean.AwardRank;
import com.lorrorex.lx_gold.bean.ClassAwardRank;
import com.lorrorex.lx_gold.bean.KeyBoardSkin;
import com.lorrorex.lx_gold.bean.RedPacket;
import com.lorrorex.lx_gold.bean.UserSkinBean;
import com.lorrorex.lx_gold.view.ChatGoldContainView;
import com.lorrorex.lx_gold.view.GoldCoinRankView;
import com.lorrorex.lx_gold.view.GoldCoinView;
import com.lorrorex.lx_gold.view.GoldRedPackageView;
import com.lorrorex.lx_gold.view.RandomRedPacketView;
import com.lorrorex.lx_gold.view.RedPacketRainContainView;
import com.lorrorex.lx_gold.view.StudentRankView;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.plugin.rawdata.MediaPreProcessing;
import io.agora.rtc.video.VideoCanvas;

import java.util.ArrayList;
import java.util.List;

import app.im.RongCloudManager;
import image.loader.core.ImageLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class MultiLiveActivity extends AgoraBaseActivity implements LiveGameContract.LiveGameView,
        RtmStudentContract.RtmStudentView, View.OnClickListener, LiveChatContract.LiveChatListView,
        LiveStatusContract.LiveStatusView, SignContract.SignView2, RedPacketContract.RedPacketView,
        ClassAwardRankContract.ClassAwardRankView, MassMicApi, LiveRoomSkinContract.LiveRoomSkinView {
    /**
     * Intent keys read by readIntentExtras; start puts the serializable SplitInteractive under
     * EXTRA_KEY_RTM and the raw join string under EXTRA_JOIN_DATA.
     */
    public static final String EXTRA_KEY_RTM = "extra_key_rtm";
    public static final String EXTRA_JOIN_DATA = "extra_join_data";
    /**
     * Request code passed with PERMISSIONS to EasyPermissions by requestMicPermission.
     */
    private static final int REQUEST_CODE_PERMISSIONS = 22;
    private static final String TAG = MultiLiveActivity.class.getSimpleName();
    /**
     * All three are requested in one prompt, but only RECORD_AUDIO is checked again, in
     * initMicDialog, before a link mic invitation can be accepted.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private SelectSkinView selectSkinView;
    private SimpleDraweeView smallVideoStateImage;
    private LiveRoomSkinPresenter skinPresenter;
    private LiveRoomContract2.LiveRoomEventListener liveRoomPresenter;
    private GoldRedPackageView goldRedPackageView;
    private LiveChatContract.LiveRoomView chatPresenter;
    /**
     * Last skin from applyUserSkin; while it is null, the small-screen cover loads an empty URL
     * and shows the turnof_camera drawable set as placeholder and error.
     */
    private UserSkinBean userSkin;
    /* a question is being answered */
    private boolean answering;
    private ImageView chatBackground;
    private LiveRoomChatRightView chatRightView;
    /* mask shown while the main and small screens swap */
    private View loadingMask;
    private LiveRoomInputView inputView;
    public long enterTime;
    private CustomDialog sdkWarningDialog;
    /**
     * Built by showAnswer and sent with the submit and timeout reports in the QuestionSubmitEvent
     * and QuestionTimeOutEvent handlers.
     */
    public RtmMessageData answerData;
    private LorroRexWaterMarkView waterMarkView;
    private LiveWebInteractionInfo currentInteraction;
    private ScreenShotView screenShotView;
    private VideoProgressPresenter videoProgressPresenter;
    private VideoCoverView videoCoverView;
    private NetworkConnectionReceiver networkReceiver;
    private LinearLayout16_9 rootLayout;
    private VideoCommentCheckContract.VideoCommentCheckPresenter commentCheckPresenter;
    private LinearLayout praiseContainer;
    private LiveStatusContract.LiveStatusModel liveStatusPresenter;
    /* main screen, shows the main teacher unless the cameras are switched */
    private MultiLiveContainer mainContainer;
    private PowerManager.WakeLock wakeLock;
    private RelativeLayout leftLayout;
    private InteractionPresenter interactionPresenter;
    private RelativeLayout rightLayout;
    private RedPacketRainContainView redPacketRainView;
    private LinearLayout rightCover;
    private RandomRedPacketView randomRedPacketView;
    private HanWuShiWeb hanWuShiWeb;
    private GoldCoinView goldCoinView;
    private ImageView coverTabButton;
    private QuestionFeedbackView questionFeedbackView;
    private View eyeCareView;
    private SignAwardPresenter signAwardPresenter;
    /* small screen, shows the sub class teacher unless the cameras are switched */
    private MultiLiveContainer smallContainer;
    private InteractionAwardPresenter redPacketPresenter;
    private QuestionView questionView;
    private ClassRankPresenter rankPresenter;
    private CustomDialog micDialog;
    private ConnectionMicroPhoneView connectionMicroView;
    private ChatGoldContainView chatGoldContainView;
    /* the student has raised a hand for the mass link mic */
    private boolean handUp;
    private ChatGoldContainView goldRankContainView;
    private SimpleDraweeView previewImage;
    private GoldCoinRankView myGoldRankView;
    private GoldCoinRankView classGoldRankView;
    private LXRedEnvelope currentRedEnvelope;
    /**
     * Holds "teacher" or "sub_class_manager" in every branch below. It picks which list maps RTC
     * uids to screens (the nested anchor lists or the flat manager list) and which speaker page
     * the web view loads, and it is rewritten when the class switches channel.
     */
    private String pushStreamStatus;
    private RtmStudentInfo myStudentInfo;
    private WebTestView testPaperView;
    private AudioRouteManager audioRouteManager;
    /* live mode 5: the lesson runs in the web page */
    private boolean webLiveMode;
    private SplitInteractive interactive;
    private String lessonCategory;
    /**
     * Token for the current RTC channel; joinLiveChannel only overwrites it when the new token is
     * non-null, so a missing token reuses the one from the previous join.
     */
    private String rtcToken;
    private RelativeLayout chatContainer;
    private RtmManager rtmManager;
    private Dialog loginConflictDialog;
    private RtmConnectionDialog connectionDialog;
    /**
     * Raw join string from the intent, passed to the test paper view whenever a game is shown or
     * started.
     */
    private String joinData;
    private MultiLureProductView lureProductView;
    private AnswerCountView answerCountView;
    private RelativeLayout container;
    /**
     * Flag from the last red envelope start message, passed on when a random packet or rain packet
     * is opened.
     */
    private boolean redPacketLogin;
    private LinkMicController<AGStudentView> linkMicController;
    /**
     * Set from a successful joinMassMic response in hideRtmLoading and passed to inviteMic and
     * cancelMic; it is null until that response arrives.
     */
    private String responderId;
    private BaseMicLayout<AGStudentView> listMicLayout;
    private BaseMicLayout<AGStudentView> gameMicLayout;
    private BaseMicLayout<AGStudentView> gridMicLayout;
    /**
     * Layout chosen by refreshLinkMicLayout and attached to linkMicController; GestureTouchHandler
     * reads its touch view.
     */
    private BaseMicLayout<AGStudentView> currentMicLayout;
    private LinearLayout goldGroupLayout;
    private LinearLayout goldCountLayout;
    private TextView classNameText;
    private TextView myGoldCountText;
    /**
     * Started with 60 in initTimerAndPresenters and stopped in onDestroy; each tick returns as a
     * TimerListenerEvent that triggers reportLiveHeartbeat.
     */
    LorrorexTimer heartbeatTimer;
    private TextView classAverageGoldText;
    private FullScreenLoadingProgress loadingProgress;
    PraiseView praiseView;
    private LinearLayout goldContainLayout;
    private LinearLayout mainVideoStateLayout;
    /**
     * Result of the last submitted answer, reset to false on a timeout and passed to the praise
     * animation.
     */
    boolean answerCorrect = false;
    private ImageView backImage;
    private SimpleDraweeView mainVideoStateImage;
    /**
     * True while a rank panel slide runs; onClick starts no new slide while it is set, though it
     * still switches the tab.
     */
    private boolean animating;
    private TextView mainVideoStateText;
    private StudentRankView studentRankView;
    private LinearLayout smallVideoStateLayout;
    /**
     * RTC uid shown on each screen, 0 meaning none; onUserOffline resets the small one to 0.
     * onRemoteVideoStateChanged and the VideoStateChangeEvent handler compare incoming uids
     * against these two.
     */
    private int mainRemoteUid = 0;
    private int smallRemoteUid = 0;
    /**
     * One fade reused for every camera swap; onCameraSwitched sets the duration and listener again
     * before each start.
     */
    private AlphaAnimation maskAnimation = new AlphaAnimation(1.0F, 0.0F);
    private String className = "";
    private String subClassId = "";
    private String liveRoomId = "";
    /**
     * Set while a delayed channel switch is pending and cleared in onJoinChannel; showRtmError and
     * onSeiMessage return early while it is set.
     */
    private boolean switchingChannel = false;
    /**
     * Stays -1 until showLiveState first runs; 2 is the class-over state there, which
     * onConnectionStateChange checks.
     */
    private int liveState = -1;
    /**
     * Created with the activity's looper, so every posted and delayed runnable runs on the UI
     * thread; onDestroy removes all of them.
     */
    private Handler handler = new Handler();

    /**
     * Returns false while myStudentInfo has not been built, so any student in an event is then
     * treated as someone else.
     */
    private boolean isMyself(String userId) {
        return myStudentInfo != null && TextUtils.equals(myStudentInfo.le_id, userId);
    }

    /**
     * Whether the user is neither an anchor nor a manager of the current class.
     */
    private boolean isUserAbsentFromLiveList(int userId) {
        // The list searched follows pushStreamStatus: the nested anchor lists on the class
        // channel, the flat manager list otherwise. A uid found in the chosen list returns false;
        // an empty list or a uid in neither returns true.
        LiveRoomConfStudent liveRoomConfStudent = interactive.getLiveRoomStudent();
        if (pushStreamStatus.equals("teacher")) {
            for (List<LiveRoomAnchorLiveInfo> anchorLiveInfoList : liveRoomConfStudent.getAnchorLiveInfos()) {
                for (LiveRoomAnchorLiveInfo anchorLiveInfo : anchorLiveInfoList) {
                    if (anchorLiveInfo != null && userId == anchorLiveInfo.getUserId()) {
                        return false;
                    }
                }
            }
        } else {
            for (LiveRoomAnchorLiveInfo anchorLiveInfo : liveRoomConfStudent.getManagerLiveInfos()) {
                if (anchorLiveInfo != null && userId == anchorLiveInfo.getUserId()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Joins or switches the RTC channel and then the notice channel. mainClass picks the class
     * channel and token, otherwise the sub-class pair; a null value keeps the channel or token set
     * before. A first join calls joinChannel with the configured user id, while later calls use
     * switchChannel on the same engine.
     */
    private void joinLiveChannel(boolean mainClass, boolean firstJoin) {
        if (!firstJoin) {
            // Overlays from the old channel (red packets, rank popup, question, mic state, game,
            // test paper) are torn down and the notice channel left before switching, so none of
            // them carries into the new one.
            clearOverlays();
            if (rtmManager != null) {
                rtmManager.leaveChannel();
            }
        }
        if (mainClass) {
            if (interactive.getLiveRoomStudent() != null && interactive.getLiveRoomStudent().getChannel() != null) {
                getRtcConfig().setChannel(interactive.getLiveRoomStudent().getChannel());
            }
            if (interactive.getLiveRoomStudent() != null && interactive.getLiveRoomStudent().getToken() != null) {
                rtcToken = interactive.getLiveRoomStudent().getToken();
            }
            MyLogger.e(TAG, "" + getRtcConfig().getChannel());
        } else {
            if (interactive.getLiveRoomStudent() != null && interactive.getLiveRoomStudent().getSubClassChannel() != null) {
                getRtcConfig().setChannel(interactive.getLiveRoomStudent().getSubClassChannel());
            }
            if (interactive.getLiveRoomStudent() != null && interactive.getLiveRoomStudent().getSubClassToken() != null) {
                rtcToken = interactive.getLiveRoomStudent().getSubClassToken();
            }
            MyLogger.e(TAG, "" + getRtcConfig().getChannel());
        }
        // unifiedId is later handed to RtmManager and to live status requests.
        if (interactive.getUserJoinLiveRoomId() != null) {
            myStudentInfo.unifiedId = interactive.getUserJoinLiveRoomId();
        }
        if (getRtcEngine() != null) {
            // The join still goes ahead with an empty token after the warning toast.
            if (TextUtils.isEmpty(rtcToken)) {
                showToast("", ToastManager.TOAST_TYPE.ATTENTION);
            }
            if (firstJoin) {
                getRtcEngine().joinChannel(rtcToken, getRtcConfig().getChannel(), "",
                        interactive.getLiveRoomStudent().getUserId());
            } else {
                getRtcEngine().switchChannel(rtcToken, getRtcConfig().getChannel());
            }
        }
        // Runs even without an engine, so the notice channel is joined or rejoined regardless of
        // the RTC state.
        joinNoticeChannel(mainClass, firstJoin);
    }

    /**
     * Camera state 2 brings the local student into the link mic; any other value only shows the
     * local view.
     */
    private void applyCameraState(int cameraState) {
        if (linkMicController == null) {
            return;
        }
        if (cameraState == 2) {
            linkMicController.enterLinkMic();
        } else {
            linkMicController.showSelfView();
        }
    }

    /**
     * Without the extra it returns early, leaving interactive null and pushStreamStatus unset;
     * almost every later init step reads these two fields.
     */
    private void readIntentExtras() {
        if (getIntent() == null || getIntent().getSerializableExtra(EXTRA_KEY_RTM) == null) {
            return;
        }
        interactive = (SplitInteractive) getIntent().getSerializableExtra(EXTRA_KEY_RTM);
        joinData = getIntent().getStringExtra(EXTRA_JOIN_DATA);
        webLiveMode = interactive != null && interactive.getLiveMode() == 5;
        if (interactive == null || interactive.getSubClassInfo() == null) {
            return;
        }
        if (interactive.getSubClassInfo().getClassName() != null) {
            className = interactive.getSubClassInfo().getClassName();
        }
        if (interactive.getLiveRoomId() != null) {
            liveRoomId = interactive.getLiveRoomId();
        }
        if (interactive.getSubClassInfo().getSubClassId() != null) {
            subClassId = interactive.getSubClassInfo().getSubClassId();
        }
        // An empty status falls back to "teacher", so pushStreamStatus is non-null whenever
        // sub-class info exists.
        if (!TextUtils.isEmpty(interactive.getSubClassInfo().getPushStreamStatus())) {
            pushStreamStatus = interactive.getSubClassInfo().getPushStreamStatus();
        } else {
            pushStreamStatus = "teacher";
        }
        // Cameras count as switched unless the server sends "no_switch", and only for the teacher
        // and sub_class_manager statuses; any other status forces false.
        if (pushStreamStatus.equals("teacher")) {
            cameraSwitched = !"no_switch".equals(interactive.getLiveCameraSwitch());
        } else if (pushStreamStatus.equals("sub_class_manager")) {
            cameraSwitched = !"no_switch".equals(interactive.getLiveCameraSwitch());
        } else {
            cameraSwitched = false;
        }
        lessonCategory = interactive.getLessonCategory();
        currentInteraction = interactive.getCurrentInteraction();
    }

    /**
     * Launches the activity; the bean goes through the Serializable extra that readIntentExtras
     * casts back.
     */
    public static void start(Context context, SplitInteractive rtmChannelBean, String joinData) {
        Intent intent = new Intent(context, MultiLiveActivity.class);
        intent.putExtra(EXTRA_KEY_RTM, rtmChannelBean);
        intent.putExtra(EXTRA_JOIN_DATA, joinData);
        context.startActivity(intent);
    }

    private boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) ==
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Paired with acquireWakeLock in onResume; the isHeld check avoids the RuntimeException that
     * release throws on a lock that is not held.
     */
    private void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    /**
     * Removes a departing uid from the screen that holds it. Types 3 and 4 are removed here only
     * when cameras are switched, from the small container; otherwise the method returns at once,
     * leaving the main view and canvas in place. Type 2 leaves the small screen normally and the
     * main screen when switched. A uid matching no anchor is a linked student and is closed in
     * linkMicController, and the RTC canvas for the uid is cleared last.
     */
    private void removeRemoteUser(int uid) {
        LiveRoomConfStudent liveRoomStudent = interactive.getLiveRoomStudent();
        LiveRoomConfStudent liveRoomConfStudent = interactive.getLiveRoomStudent();
        boolean isStudent = true;
        if (pushStreamStatus.equals("teacher")) {
            for (List<LiveRoomAnchorLiveInfo> anchorLiveInfoList : liveRoomStudent.getAnchorLiveInfos()) {
                for (LiveRoomAnchorLiveInfo anchorLiveInfo : anchorLiveInfoList) {
                    if (anchorLiveInfo != null && uid == anchorLiveInfo.getUserId()) {
                        if (anchorLiveInfo.getType() == 3 || anchorLiveInfo.getType() == 4) {
                            if (!cameraSwitched) {
                                return;
                            }
                            smallContainer.removeUser(uid, false);
                        } else if (anchorLiveInfo.getType() == 2) {
                            if (cameraSwitched) {
                                mainContainer.removeUser(uid, false);
                            } else {
                                smallContainer.removeUser(uid, false);
                            }
                        } else {
                            // An entry of any other type does not mark the uid as an anchor, so
                            // isStudent stays true unless another entry matches.
                            continue;
                        }
                        isStudent = false;
                    }
                }
            }
        } else {
            for (LiveRoomAnchorLiveInfo anchorLiveInfo : liveRoomConfStudent.getManagerLiveInfos()) {
                if (anchorLiveInfo != null && uid == anchorLiveInfo.getUserId()) {
                    if (anchorLiveInfo.getType() == 3 || anchorLiveInfo.getType() == 4) {
                        if (!cameraSwitched) {
                            return;
                        }
                        smallContainer.removeUser(uid, false);
                    } else if (anchorLiveInfo.getType() == 2) {
                        if (cameraSwitched) {
                            mainContainer.removeUser(uid, false);
                        } else {
                            smallContainer.removeUser(uid, false);
                        }
                    } else {
                        continue;
                    }
                    isStudent = false;
                }
            }
        }
        if (isStudent) {
            linkMicController.closeStudent(String.valueOf(uid));
        }
        setupRemoteVideoCanvas(uid, false);
    }

    /**
     * Binds a null view to the uid so the engine no longer renders it there; with isSelf the local
     * preview is cleared instead.
     */
    private void setupRemoteVideoCanvas(int uid, boolean isSelf) {
        if (isSelf) {
            getRtcEngine().setupLocalVideo(null);
        } else {
            VideoCanvas canvas = new VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, uid);
            getRtcEngine().setupRemoteVideo(canvas);
        }
    }

    /**
     * Places a type 3 or 4 stream. When cameras are switched it goes to the small screen and
     * becomes smallRemoteUid. Otherwise it becomes mainRemoteUid after every other type 3 or 4
     * anchor is unbound and removed; for example, with uid 11 on the main screen and uid 12
     * starting, 11 is detached and 12 attached.
     */
    private void showMainRemoteStream(int userId) {
        SurfaceView surface = createVideoView(userId, false, false);
        if (cameraSwitched) {
            smallRemoteUid = userId;
            smallContainer.attachUserView(userId, surface, false);
        } else {
            mainRemoteUid = userId;
            LiveRoomConfStudent liveRoomStudent = interactive.getLiveRoomStudent();
            LiveRoomConfStudent liveRoomConfStudent = interactive.getLiveRoomStudent();
            // only one main teacher stream is kept on the main screen
            if (pushStreamStatus.equals("teacher")) {
                for (List<LiveRoomAnchorLiveInfo> anchorLiveInfoList : liveRoomConfStudent.getAnchorLiveInfos()) {
                    for (LiveRoomAnchorLiveInfo anchorLiveInfo : anchorLiveInfoList) {
                        if (anchorLiveInfo != null && userId != anchorLiveInfo.getUserId()
                                && (anchorLiveInfo.getType() == 3 || anchorLiveInfo.getType() == 4)) {
                            setupRemoteVideoCanvas(anchorLiveInfo.getUserId(), false);
                            mainContainer.removeUser(anchorLiveInfo.getUserId(), false);
                        }
                    }
                }
            } else {
                for (LiveRoomAnchorLiveInfo anchorLiveInfo : liveRoomStudent.getManagerLiveInfos()) {
                    if (anchorLiveInfo != null && userId != anchorLiveInfo.getUserId()
                            && (anchorLiveInfo.getType() == 3 || anchorLiveInfo.getType() == 4)) {
                        setupRemoteVideoCanvas(anchorLiveInfo.getUserId(), false);
                        mainContainer.removeUser(anchorLiveInfo.getUserId(), false);
                    }
                }
            }
            mainContainer.attachUserView(userId, surface, false);
        }
    }

    /**
     * Mirror of showMainRemoteStream for type 2 streams: small screen normally, main screen when
     * switched, without evicting any earlier stream.
     */
    private void showSmallRemoteStream(int userId) {
        SurfaceView surface = createVideoView(userId, false, false);
        if (cameraSwitched) {
            mainRemoteUid = userId;
            mainContainer.attachUserView(userId, surface, false);
        } else {
            smallRemoteUid = userId;
            smallContainer.attachUserView(userId, surface, false);
        }
        MyLogger.d("ScreenShotView",
                "\u4e92\u52a8\u4e09\u5206\u74f6\u9875\u9762\uff1a\uff1arenderRemoteSmallUser\uff08\uff09\u65b9\u6cd5\u8d4b\u503c mMainRemoteUid=="
                + mainRemoteUid);
    }

    /**
     * Sends a named progress event with the lesson, product and class ids; it does nothing without
     * interactive data or with an empty key. Keys used here include join_live_room, send_chat,
     * answer, lianmai_start, lianmai_end and quit_live_room.
     */
    private void reportAction(String key) {
        if (interactive != null && !TextUtils.isEmpty(key)) {
            videoProgressPresenter.onProgressReported(interactive.getLessonId(), interactive.getProductId(),
                    interactive.getClassId(), key);
        }
    }

    /**
     * Runs once per heartbeat event. A logged-in user reports the chat room id and current time; a
     * logged-out session gets the login-conflict dialog instead.
     */
    private void reportLiveHeartbeat(long time) {
        if (Session.initInstance().isLogin()) {
            if (interactive != null) {
                videoProgressPresenter.onVideoStarted(interactive.getLessonId(), interactive.getProductId(),
                        interactive.getChatRoom().getChatRoomId(), time, interactive.getClassId());
            }
        } else {
            showLoginPrompt();
        }
    }

    /**
     * States 1 and 2 count as a headset, any other value as the speaker. The route call is skipped
     * when getAudioRoute already reports the target, 0 for speaker and 1 for headset. Example: a
     * plugged-in event passes 1, which calls routeToHeadset unless the route is already 1.
     */
    private void updateHeadsetState(int state) {
        if (state != 1 && state != 2) {
            if (audioRouteManager.getAudioRoute() != 0) {
                audioRouteManager.routeToSpeaker();
            }
        } else if (audioRouteManager.getAudioRoute() != 1) {
            audioRouteManager.routeToHeadset();
        }
    }

    /**
     * Wires the image preview, chat list, input box and coin rank tabs. It reads questionView,
     * rankPresenter, chatBackground and goldContainLayout, so initQuestionView, initPresenters and
     * initView must have run first. The layout follows lessonCategory: lure shows chat only,
     * head_teacher adds a separate rank container with personal and class tabs, and any other
     * category puts a personal rank tab beside the chat.
     */
    private void initChatViews() {
        backImage = (ImageView) findViewById(R.id.backImage);
        backImage.setOnClickListener(this);

        previewImage = (SimpleDraweeView) findViewById(R.id.iv_preview_chat_image);
        previewImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The tag holds the URL stored when a chat image was opened; without a string tag
                // the long press does nothing but is still consumed.
                final Object tag = v.getTag();
                if (tag instanceof String) {
                    Dialog dialog = CustomDialogs.showConfirmDialog(getThisActivity(),
                            "\u662f\u5426\u4fdd\u5b58\u56fe\u7247", "", "", new CustomDialog.CustomDialogClickListener() {
                                @Override
                                public void onCustomDialogClick(CustomDialog.DialogButton button) {
                                    if (CustomDialog.DialogButton.LEFT == button) {
                                        // Only the LEFT button passes the URL on to the chat
                                        // presenter.
                                        chatPresenter.showRoomTitle((String) tag);
                                    }
                                }
                            });
                    if (dialog != null) {
                        // Closing the dialog by any button also closes the preview.
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                previewImage.setVisibility(View.GONE);
                            }
                        });
                    }
                }
                return true;
            }
        });
        previewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previewImage.setVisibility(View.GONE);
            }
        });

        chatGoldContainView = (ChatGoldContainView) findViewById(R.id.chatGoldContainView);
        goldRankContainView = (ChatGoldContainView) findViewById(R.id.goldRankContainView);
        chatGoldContainView.setOnTabClickListener(new ChatGoldContainView.OnTabClickListener() {
            @Override
            public void onTabClick(int tabIndex, View v) {
                // Tab 1 on the chat container is the personal rank, which is requested again each
                // time the tab is selected.
                if (tabIndex == 1) {
                    rankPresenter.requestAwardRank(interactive.getLessonId());
                }
            }
        });
        goldRankContainView.setOnTabClickListener(new ChatGoldContainView.OnTabClickListener() {
            @Override
            public void onTabClick(int tabIndex, View v) {
                // On the head_teacher rank container tab 0 is the personal rank and any other tab
                // the class rank.
                if (tabIndex == 0) {
                    rankPresenter.requestAwardRank(interactive.getLessonId());
                } else {
                    rankPresenter.requestClassAwardRank(interactive.getLessonId());
                }
            }
        });
        // Answer animations fly toward the chat container.
        questionView.setCurveEndView(chatGoldContainView);

        chatRightView = new LiveRoomChatRightView(this);
        chatRightView.setOnMsgBubbleLongClickListener(new ItemLongClickListener<LXIMQuoted>() {
            @Override
            public void onItemLongClick(View view, LXIMQuoted data) {
                // While isChatReady is true the input is disabled (see the end of this method),
                // and long-press quoting is refused too.
                if (chatPresenter.isChatReady()) {
                    return;
                }
                if (data != null) {
                    LiveRoomInputView.QuotedMessage quotedMessage = new LiveRoomInputView.QuotedMessage();
                    quotedMessage.quotedContent = data.getContent();
                    quotedMessage.senderName = data.getName();
                    inputView.showWithQuote(quotedMessage);
                }
            }
        });
        if (interactive != null) {
            // Every category but lure turns on the teacher-only filter.
            chatRightView.setTeacherOnlyFilter(!"lure".equals(lessonCategory));
        }
        chatRightView.setOnMsgBubbleImageClickListener(new ItemClickListener<LXIMImage>() {
            @Override
            public void onItemClick(View view, LXIMImage data) {
                if (data != null && !TextUtils.isEmpty(data.getUrl())) {
                    ImageLoader.with(getThisActivity()).loadUrl(data.getUrl())
                            .roundCorner(6).placeholder(R.color.cl_f8f8f8, false).error(R.color.cl_f8f8f8)
                            .into(previewImage);
                    // The URL is kept on the view for the long-press save dialog.
                    previewImage.setTag(data.getUrl());
                    previewImage.setVisibility(View.VISIBLE);
                }
            }
        });
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) chatBackground.getLayoutParams();
        if (TextUtils.equals(lessonCategory, "lure")) {
            backImage.setVisibility(View.GONE);
            chatGoldContainView.setTabs(null);
            chatGoldContainView.addContentView(chatRightView);
            chatGoldContainView.setLiveRoomData(lessonCategory);
            layoutParams.topMargin = 0;
        } else if (TextUtils.equals(lessonCategory, "head_teacher")) {
            backImage.setVisibility(View.GONE);
            goldContainLayout.setVisibility(View.VISIBLE);
            chatGoldContainView.setTabs(null);
            chatGoldContainView.addContentView(chatRightView);
            // Two tabs with two rank views; both ranks are requested at once so the panel is
            // filled before it is first opened.
            goldRankContainView.setTabs(new String[]{"", ""});

            myGoldRankView = new GoldCoinRankView(this);
            classGoldRankView = new GoldCoinRankView(this);
            goldRankContainView.addContentView(myGoldRankView);
            goldRankContainView.addContentView(classGoldRankView);
            goldRankContainView.setCurrentIndex(0);
            rankPresenter.requestAwardRank(interactive.getLessonId());
            rankPresenter.requestClassAwardRank(interactive.getLessonId());
            myGoldRankView.setOnGoldRankRefreshListener(new GoldCoinRankView.OnGoldRankRefreshListener() {
                @Override
                public void onRefresh() {
                    rankPresenter.requestAwardRank(interactive.getLessonId());
                }
            });

            classGoldRankView.setOnGoldRankRefreshListener(new GoldCoinRankView.OnGoldRankRefreshListener() {
                @Override
                public void onRefresh() {
                    rankPresenter.requestClassAwardRank(interactive.getLessonId());
                }
            });
            // Non-lure layouts shift the chat background down by the y46 dimension, while lure
            // keeps it at the top with a zero margin.
            layoutParams.topMargin = (int) getResources().getDimension(R.dimen.y46);
        } else {
            backImage.setVisibility(View.GONE);
            chatGoldContainView.setTabs(new String[]{"", ""});
            chatGoldContainView.addContentView(chatRightView);

            myGoldRankView = new GoldCoinRankView(this);
            chatGoldContainView.addContentView(myGoldRankView);
            chatGoldContainView.setCurrentIndex(0);
            rankPresenter.requestAwardRank(interactive.getLessonId());
            myGoldRankView.setOnGoldRankRefreshListener(new GoldCoinRankView.OnGoldRankRefreshListener() {
                @Override
                public void onRefresh() {
                    rankPresenter.requestAwardRank(interactive.getLessonId());
                }
            });
            layoutParams.topMargin = (int) getResources().getDimension(R.dimen.y46);
        }
        chatBackground.setLayoutParams(layoutParams);

        inputView = (LiveRoomInputView) findViewById(R.id.view_input_view);
        inputView.setEmotionIconVisible(true);
        inputView.setClickSendListener(new LiveRoomInputView.SendListener() {
            @Override
            public void onGiftSelected(String emotion, String emotionUrl) {
                if (!TextUtils.isEmpty(emotion)) {
                    chatPresenter.reportMessage(emotion, emotionUrl);
                    reportAction("send_chat");
                }
            }

            @Override
            public void onSendMessage(String content, FontResponse.Font font, String quotedContent, String senderName) {
                // A quote needs both the quoted text and the sender name; with either empty the
                // plain message path is used.
                if (!TextUtils.isEmpty(quotedContent) && !TextUtils.isEmpty(senderName)) {
                    chatPresenter.applyFont(senderName, font, quotedContent, content);
                } else {
                    chatPresenter.loadFont(content, font);
                }
                reportAction("send_chat");
            }
        });

        inputView.setOnShowListener(new LiveRoomInputView.VisibilityListener() {
            @Override
            public void onShown() {
                // Showing the keyboard can bring the system bars back, so they are hidden again.
                hideSystemNavigation();
            }
        });

        chatRightView.setInputClickListener(new LorroRexDanmakuView.OnInputClickListener() {
            @Override
            public void onClick() {
                inputView.show();
            }
        });
        chatRightView.setFastReplyMsgListener(new ResultCallback2() {
            @Override
            public void onResult(String content) {
                chatPresenter.loadFont(content, inputView.getCurrentFont());
                reportAction("send_chat");
            }
        });

        // Enters the chat room and applies the three ban flags from the join data; input is then
        // enabled only when isChatReady is false.
        if (interactive != null) {
            chatPresenter.loadLessonCategory(lessonCategory);
            chatPresenter.enterRoom(interactive.getLiveRoomId(), interactive.getUserJoinLiveRoomId(),
                    interactive.getUserJoinUuid(), interactive.getJoinChatTime(), interactive.getRole(),
                    interactive.getName(), interactive.getChatRoom(), false);
            chatPresenter.setLayoutMode(interactive.isLiveRoomIsBan(), interactive.isClassRoomBan(), interactive.isUserBan());
            chatPresenter.closeRoom();
            setChatInputEnabled(!chatPresenter.isChatReady(), false);
        }

        answerCountView = (AnswerCountView) findViewById(R.id.ll_count_view);
    }

    /**
     * Updates the chat hint text and, when disabling, clears and closes an open input box so no
     * draft remains after a ban or while answering.
     */
    private void setChatInputEnabled(boolean enabled, boolean toast) {
        String tips = enabled ? AppRes.getString(R.string.tx_live_room_chat_enable_input)
                : AppRes.getString(R.string.tx_live_room_chat_disable_input);
        chatRightView.setEnableInput(enabled, tips);
        if (!enabled && inputView.isShowing()) {
            inputView.clearInput();
            inputView.hideInput();
        }
    }

    private void hideSystemNavigation() {
        DeviceUtils.hideSystemUI(getWindow().getDecorView());
    }

    /**
     * With the cover shown, the screen-cut button appears only outside web mode and while no test
     * paper is visible; hiding the cover always hides it. The product button follows the cover,
     * and the cover tab icon is updated here only in web mode or while a test paper is visible.
     */
    private void onCoverToggled(boolean cover) {
        if (cover) {
            if (!webLiveMode && testPaperView.getVisibility() != View.VISIBLE) {
                screenShotView.setScreenCutVisible(true);
                screenShotView.setShow(true);
            }
        } else {
            screenShotView.setScreenCutVisible(false);
        }
        updateLureProductVisibility(cover);
        if (webLiveMode || testPaperView.getVisibility() == View.VISIBLE) {
            updateCoverTabIcon(cover);
        }
    }

    /**
     * The tab is hidden only when the cover is closed and the drawer is open; the icon is
     * cover_hide while the cover is up and cover_show otherwise.
     */
    private void updateCoverTabIcon(boolean cover) {
        coverTabButton.setVisibility(!cover && videoCoverView.isDrawerShowing() ? View.GONE : View.VISIBLE);
        coverTabButton.setImageResource(cover ? R.drawable.cover_hide : R.drawable.cover_show);
    }

    /**
     * Shows the credit tip inside the left video area, 10 dp above its bottom.
     */
    private void showCreditToast(String title, int point) {
        int marginBottom = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(10.0F);
        CreditTipsDialogs.showTipsInPlayer(leftLayout, marginBottom, title, point);
    }

    /**
     * Creates the praise view once, centred in praiseContainer, and reuses it; each praise
     * refreshes it with the latest answer result and plays the praise sound.
     */
    private void showPraiseAnimation(NewDanmakuBean newDanmakuBean) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (praiseView == null) {
            praiseView = new PraiseView(getThisActivity());
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            praiseContainer.addView(praiseView, layoutParams);
        }
        praiseView.setMessage(newDanmakuBean, answerCorrect);
        praiseView.refresh();
        MediaPlayerHelper.getInstance().start(this, R.raw.praise);
    }

    /**
     * Keeps the cover controls, tab icon and product-list button in step; the product button is
     * shown only with the cover and only when interactive data exists.
     */
    private void setCoverVisible(boolean showCover) {
        videoCoverView.setControlsShown(showCover);
        if (showCover) {
            if (coverTabButton != null) {
                coverTabButton.setImageResource(R.drawable.cover_hide);
            }
        } else {
            if (coverTabButton != null) {
                coverTabButton.setImageResource(R.drawable.cover_show);
            }
        }
        if (lureProductView != null) {
            if (interactive != null) {
                lureProductView.setShowProductListButtonVisible(showCover);
            } else {
                lureProductView.setShowProductListButtonVisible(false);
            }
        }
    }

    /**
     * visible is true when a test paper or game opens: the tab button then follows the cover and
     * the screenshot view hides. When it closes, the tab button hides, and the screenshot view and
     * its cut button return only if the cover is up and the drawer closed.
     */
    private void updateScreenShotView(boolean visible) {
        if (visible) {
            updateCoverTabIcon(videoCoverView.isCoverShown() && !videoCoverView.isDrawerShowing());
            screenShotView.setShow(false);
        } else {
            coverTabButton.setVisibility(View.GONE);
            screenShotView.setShow(videoCoverView.isCoverShown() && !videoCoverView.isDrawerShowing());
            screenShotView.setScreenCutVisible(videoCoverView.isCoverShown() && !videoCoverView.isDrawerShowing());
        }
    }

    /**
     * Slides the rank panel from its place to deltaX over 200 ms, then hides it and the back
     * button; animating stays true until the animation ends or is cancelled.
     */
    private void slideOutRankPanel(int deltaX) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(goldRankContainView, "translationX", 0.0F, deltaX);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animation) {
                animating = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                backImage.setVisibility(View.GONE);
                goldRankContainView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.setDuration(200L).start();
    }

    /**
     * Creates the screen-bright lock once and acquires it on each resume so the screen stays on
     * during class; releaseWakeLock in onPause is the other half.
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
     * Reverse of slideOutRankPanel: the panel becomes visible at the start and slides in from
     * deltaX, and the back button appears only at the end.
     */
    private void slideInRankPanel(int deltaX) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(goldRankContainView, "translationX", deltaX, 0.0F);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animation) {
                animating = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                backImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
                goldRankContainView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.setDuration(200L).start();
    }

    /**
     * Called at the end of initData2 and again when a link mic invitation is accepted without
     * audio permission.
     */
    private void requestMicPermission() {
        EasyPermissions.requestPermissions(this,
                getString(R.string.three_screen_microphone_app_permission_remind),
                REQUEST_CODE_PERMISSIONS, PERMISSIONS);
    }

    /**
     * Picks the link mic layout for the current mode: grid in web mode, game layout while gaming, list otherwise.
     */
    private void refreshLinkMicLayout() {
        // List is the default, and gaming is checked last, so a game overrides web mode. Example:
        // web mode during a game hides list and grid and attaches gameMicLayout. Outside both
        // modes the list layout keeps whatever visibility it already has.
        currentMicLayout = listMicLayout;
        if (webLiveMode) {
            ViewUtils.goneView(listMicLayout, gameMicLayout);
            ViewUtils.visibleView(gridMicLayout);
            currentMicLayout = gridMicLayout;
        }
        if (testPaperView.isGaming()) {
            ViewUtils.goneView(listMicLayout, gridMicLayout);
            ViewUtils.visibleView(gameMicLayout);
            currentMicLayout = gameMicLayout;
        }
        linkMicController.attachViewContainer(currentMicLayout);
    }

    /**
     * Removes everything tied to the current channel or class: coin and red packet animations, the
     * rank popup, a running question (ended through showRtmLoading), the mic invitation and mic
     * state, the game and the test paper. Called on a channel switch, on class over and in
     * onDestroy.
     */
    private void clearOverlays() {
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
        if (studentRankView != null) {
            studentRankView.setVisibility(View.GONE);
        }
        if (questionView != null && questionView.isAnswering()) {
            showRtmLoading();
        }
        if (connectionDialog != null && connectionDialog.isShowing()) {
            connectionDialog.dismiss();
        }
        // The hand is lowered before the mic view is reset, so MICROPHONE_END_ALL is shown with
        // handUp false.
        handUp = false;
        if (connectionMicroView != null
                && (connectionMicroView.getHasConncetion() || connectionMicroView.getHasHnadUp())) {
            connectionMicroView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_END_ALL, null, handUp);
        }
        showLiveGame(null);
        showPaperSummary(null);
    }

    /**
     * Ignored until answerCountView has been found at the end of initChatViews.
     */
    private void updateAnswerCount(String msg) {
        if (answerCountView != null) {
            answerCountView.onAnswer(msg);
        }
    }

    /**
     * From API 17 getRealSize includes the system bar areas; older releases fall back to getSize,
     * which leaves them out.
     */
    public static Point getScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            windowManager.getDefaultDisplay().getRealSize(point);
        } else {
            windowManager.getDefaultDisplay().getSize(point);
        }
        return point;
    }

    /**
     * Wires the cover overlay and its actions: tab toggling, back, skin, eye care, feedback,
     * refresh, full screen and red packet.
     */
    private void initVideoCover() {
        videoCoverView = (VideoCoverView) findViewById(R.id.video_cover_view);
        coverTabButton = (ImageView) findViewById(R.id.iv_cover_tab_show);
        coverTabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the cover hides the screenshot view and any open product list, so only
                // the cover is on top.
                setCoverVisible(!videoCoverView.isCoverShown());
                if (videoCoverView.isCoverShown()) {
                    screenShotView.setVisibility(View.GONE);
                }
                if (lureProductView != null && lureProductView.isProductListShowing()) {
                    lureProductView.hideProductList();
                }
            }
        });
        videoCoverView.setLiveMode(1, interactive);
        videoCoverView.setOnClick(new VideoCoverView.VideoCoverListener() {

            @Override
            protected void onBackClick() {
                // Leaving is blocked while a question is being answered.
                if (questionView != null && questionView.isAnswering()) {
                    return;
                }
                // A linked student must confirm: RIGHT hangs up, turns off the link mic and
                // finishes. Without a connection, a raised hand is cancelled silently before
                // leaving.
                if (connectionMicroView != null && connectionMicroView.getHasConncetion()) {
                    if (micDialog != null) {
                        micDialog.dismiss();
                        micDialog = null;
                    }
                    micDialog = CustomDialogs.showConfirmDialog(getThisActivity(),
                            getResources().getString(R.string.three_screen_microphone_app_quit_class_room),
                            getResources().getString(R.string.cancel_text),
                            getResources().getString(R.string.ok_text), new CustomDialog.CustomDialogClickListener() {
                                @Override
                                public void onCustomDialogClick(CustomDialog.DialogButton buttonId) {
                                    if (buttonId == CustomDialog.DialogButton.RIGHT) {
                                        if (rtmManager != null) {
                                            rtmManager.hangUp(myStudentInfo);
                                        }
                                        setLinkMicEnabled(false, 0);
                                        SessionState.getInstance().setVipShown(false);
                                        finish();
                                    }
                                    micDialog.dismiss();
                                }
                            });
                } else {
                    if (connectionMicroView != null && connectionMicroView.getHasHnadUp()) {
                        if (rtmManager != null) {
                            rtmManager.cancelHandUp(myStudentInfo);
                        }
                        handUp = false;
                    }
                    SessionState.getInstance().setVipShown(false);
                    finish();
                }
            }

            @Override
            protected void onChangeSkinClick() {
                selectSkinView.setVisibility(View.VISIBLE);
            }

            @Override
            protected void onCoverVisibilityChanged(boolean coverShow) {
                onCoverToggled(coverShow);
            }

            @Override
            protected void onEyeCareChanged(boolean eyeCareState) {
                eyeCareView.setVisibility(eyeCareState ? View.VISIBLE : View.GONE);
            }

            @Override
            protected void onFeedbackClick() {
                if (questionFeedbackView != null) {
                    // The feedback panel gets a null channel when no live room student data
                    // exists.
                    String channel = interactive.getLiveRoomStudent() != null
                            ? interactive.getLiveRoomStudent().getChannel() : null;
                    questionFeedbackView.showFeedbackPanel(MultiLiveActivity.this, interactive.getLessonId(), liveRoomId, channel);
                }
            }

            @Override
            protected void onRefreshClick() {
                if (webLiveMode) {
                    hanWuShiWeb.reload();
                }
                // Refresh re-queries the live status only for head_teacher lessons on the teacher
                // channel.
                if (pushStreamStatus.equals("teacher") && liveStatusPresenter != null
                        && myStudentInfo != null && interactive != null
                        && TextUtils.equals(lessonCategory, "head_teacher")) {
                    liveStatusPresenter.onLiveStatusChanged(liveRoomId, subClassId, myStudentInfo.unifiedId);
                }
            }

            @Override
            protected void onFullScreenToggled() {
                if (questionView != null && questionView.isAnswering()) {
                    return;
                }
                // isFullScreen is true when the right panel is visible now and is about to be
                // hidden; the small screen and its surfaces go with it and come back on the next
                // toggle.
                boolean isFullScreen = rightLayout.getVisibility() == View.VISIBLE;
                if (smallContainer != null) {
                    for (int i = 0; i < smallContainer.getChildCount(); i++) {
                        if (smallContainer.getChildAt(i) instanceof RelativeLayout) {
                            RelativeLayout relativeLayout = (RelativeLayout) smallContainer.getChildAt(i);
                            for (int k = 0; k < relativeLayout.getChildCount(); k++) {
                                // Each SurfaceView inside a RelativeLayout child of the small
                                // container is toggled together with the container.
                                if (relativeLayout.getChildAt(k) instanceof SurfaceView) {
                                    relativeLayout.getChildAt(k).setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
                                }
                            }
                        }
                    }
                    smallContainer.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
                }
                questionView.setIsFullScreen(isFullScreen);
                rightLayout.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
                // Live mode 5 leaves the mic view's screen mode unchanged.
                if (interactive != null && interactive.getLiveMode() != 5) {
                    if (isFullScreen) {
                        connectionMicroView.setFullScreen(ConnectionMicroPhoneView.ScreenMode.THREE_SCREEN_FULL);
                    } else {
                        connectionMicroView.setFullScreen(ConnectionMicroPhoneView.ScreenMode.THREE_SCREEN);
                    }
                }
            }

            @Override
            protected void onRedPacketClick() {
                // Opens the red packet detail dialog for this room, then logs a click event; a
                // JSON error only prints a stack trace.
                RedPacketBaseBean redPacketBaseBean = new RedPacketBaseBean.Builder()
                        .liveRoomId(interactive.getLiveRoomId())
                        .dialogWidth(R.dimen.x520)
                        .dialogHeight(R.dimen.y670)
                        .dialogViewStype(5)
                        .build();
                RedPacketDialogManager.getInstance().showDialog(getThisActivity(), redPacketBaseBean);
                JSONObject json = new JSONObject();
                try {
                    json.put("course_id", "" + interactive.getLessonId());
                    json.put("course_name", "" + interactive.getLessonName());
                    StatLogger.logJson("EnvelopeDetail_click", json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * In web mode the page shows the lesson, the screenshot view is hidden and the cover disabled.
     * The speaker page loads now and again whenever the page reports ready, with true for teacher
     * and false for sub_class_manager; any other status loads nothing.
     */
    private void initWebView() {
        hanWuShiWeb = (HanWuShiWeb) findViewById(R.id.web_view);
        if (webLiveMode) {
            hanWuShiWeb.setInteractive(interactive);
            hanWuShiWeb.setListener(new HanWuShiWeb.HanWuShiListener() {
                @Override
                public void onCoinRankRefresh() {
                    rankPresenter.requestAwardRank(interactive.getLessonId());
                    rankPresenter.requestClassAwardRank(interactive.getLessonId());
                }

                @Override
                public void onPageReady() {
                    if (pushStreamStatus.equals("teacher")) {
                        hanWuShiWeb.loadSpeakerPage(true);
                    } else if (pushStreamStatus.equals("sub_class_manager")) {
                        hanWuShiWeb.loadSpeakerPage(false);
                    }
                }
            });
            screenShotView.setShow(false);
            if (pushStreamStatus.equals("teacher")) {
                hanWuShiWeb.loadSpeakerPage(true);
            } else if (pushStreamStatus.equals("sub_class_manager")) {
                hanWuShiWeb.loadSpeakerPage(false);
            }
            if (videoCoverView != null) {
                videoCoverView.setEnabled(false);
            }
        } else {
            screenShotView.setShow(true);
        }
    }

    /**
     * Needs testPaperView from initTestPaperView. Creates the controller, marks gaming if the
     * current interaction is a game, attaches the fitting layout, and during a game re-adds each
     * already-linked student keyed by rtcUserId. Without interactive data the controller exists
     * but no layout is attached.
     */
    @SuppressWarnings("unchecked")
    private void initLinkMicLayouts() {
        listMicLayout = (BaseMicLayout<AGStudentView>) findViewById(R.id.listLinkMicLayout);
        gameMicLayout = (BaseMicLayout<AGStudentView>) findViewById(R.id.gameLinkMicLayout);
        gridMicLayout = (BaseMicLayout<AGStudentView>) findViewById(R.id.gridLinkMicLayout);
        linkMicController = AgoraLinkMic.create();
        if (interactive != null) {
            linkMicController.setLiveRoomId(interactive.getLiveRoomId());
            String myStudentId = interactive.getLeId();
            linkMicController.setMyId(myStudentId);

            LiveWebInteractionInfo interactionInfo = interactive.getCurrentInteraction();
            testPaperView.setGaming(interactionInfo != null && "game".equals(interactionInfo.getInteractionType()));
            refreshLinkMicLayout();

            // restore the students already linked into a running game
            if (testPaperView.isGaming()) {
                LXLiveGamesBean lxLiveGamesBean = interactionInfo.getGame();
                if (lxLiveGamesBean != null && lxLiveGamesBean.getLinkVideoUsers() != null
                        && lxLiveGamesBean.getLinkVideoUsers().size() > 0) {
                    List<LinkVideoInfo> userList = lxLiveGamesBean.getLinkVideoUsers();
                    for (int i = 0; i < userList.size(); i++) {
                        LinkVideoInfo studentInfo = userList.get(i);
                        RtmStudentInfo rtmStudentInfo = new RtmStudentInfo();
                        rtmStudentInfo.rtcUserId = studentInfo.getRtcUserId();
                        rtmStudentInfo.name = studentInfo.getUserName();
                        rtmStudentInfo.avatar = studentInfo.getUserPortrait();
                        rtmStudentInfo.videoPosition = studentInfo.getVideoPosition();
                        linkMicController.updateStudentInfo(rtmStudentInfo.rtcUserId, rtmStudentInfo);
                        linkMicController.addStudentView(rtmStudentInfo.rtcUserId);
                    }
                }
            }
        }
    }

    /**
     * Creates the progress, credit-check, live-status and interaction presenters, reports the
     * join, and starts the heartbeat timer whose ticks come back through EventBus.
     */
    private void initTimerAndPresenters() {
        videoProgressPresenter = new VideoProgressPresenter();
        videoProgressPresenter.onPlaybackFinished();
        commentCheckPresenter = new CreditCheckPresenterImpl();
        liveStatusPresenter = new LiveRoomStatusPresenter(this);
        interactionPresenter = new InteractionPresenter(this);
        reportAction("join_live_room");
        heartbeatTimer = new LorrorexTimer(new LorrorexTimer.TimerListener() {
            @Override
            public void run() {
                EventBus.getDefault().post(TimerListenerEvent.build("timer"));
            }
        });
        heartbeatTimer.startTimer(60);
    }

    /**
     * Unregistered in onDestroy; loss of network reaches the activity as a NetworkConnectionEvent.
     */
    private void registerNetworkReceiver() {
        networkReceiver = new NetworkConnectionReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);
    }

    private void initAudioManager() {
        audioRouteManager = AudioRouteManager.getInstance();
        audioRouteManager.init(this);
    }

    /**
     * Must run before any view listener fires, since those call rankPresenter, skinPresenter and
     * chatPresenter.
     */
    private void initPresenters() {
        signAwardPresenter = new SignAwardPresenter(this);
        redPacketPresenter = new InteractionAwardPresenter(this);
        liveRoomPresenter = new LiveRoomPresenter();
        rankPresenter = new ClassRankPresenter(this);
        skinPresenter = new LiveRoomSkinPresenter(this);
        chatPresenter = new ChatRoomPresenter(this);
    }

    /**
     * After each answer both coin ranks are refreshed.
     */
    private void initQuestionView() {
        questionView = (QuestionView) findViewById(R.id.questionView);
        questionView.setOnAnswerCompleteListener(new QuestionView.OnAnswerCompleteListener() {
            @Override
            public void onAnswerComplete() {
                rankPresenter.requestAwardRank(interactive.getLessonId());
                rankPresenter.requestClassAwardRank(interactive.getLessonId());
            }
        });
    }

    /**
     * Adds the product view to the left area. A product with a positive id opens its detail page,
     * and opening the product list closes the cover and the screenshot view.
     */
    private void initProductView() {
        if (interactive != null) {
            lureProductView = new MultiLureProductView(this);
            lureProductView.setOutSideHandleHideProductList(true);
            leftLayout.addView(lureProductView, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            lureProductView.setLiveRoomGoodsId("" + interactive.getProductId());
            lureProductView.setOnProductClickListener(new ItemClickListener<LureProductPayParam>() {
                @Override
                public void onItemClick(View view, LureProductPayParam data) {
                    if (data != null && data.getProductId() > 0L) {
                        ActivityNavigator.openProductDetailWithSales(getThisActivity(), interactive.getSubSellerId(),
                                data.getProductId(), data.getTaskId());
                    }
                }
            });
            lureProductView.setProductListShowChangeListener(new MultiLureProductView.ProductListVisibilityListener() {
                @Override
                public void onVisibilityChanged(boolean visibility) {
                    setCoverVisible(!visibility);
                    if (visibility) {
                        screenShotView.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Builds the local student identity: le_id from the notice config user id, else the session;
     * avatar from the session; name from the join data unless empty. It must run before
     * joinLiveChannel, which writes unifiedId into this object.
     */
    private void initStudentInfo() {
        myStudentInfo = new RtmStudentInfo();
        if (interactive != null && interactive.getNoticeConf() != null && interactive.getNoticeConf().getUserId() != null) {
            myStudentInfo.le_id = interactive.getNoticeConf().getUserId();
        } else {
            myStudentInfo.le_id = Session.initInstance().getUserInfo().leid;
        }
        myStudentInfo.avatar = Session.initInstance().getUserInfo().himg;
        myStudentInfo.name = TextUtils.isEmpty(interactive.getName())
                ? Session.initInstance().getUserInfo().nick : interactive.getName();
        if (connectionMicroView != null) {
            connectionMicroView.setMyStudentInfo(myStudentInfo);
        }
    }

    /**
     * Finds the type 1 teacher id in the class or manager notice lists. The first join creates
     * RtmManager only when a notice token exists; later joins point the existing manager at the
     * new channel and teacher and rejoin.
     */
    private void joinNoticeChannel(boolean mainClass, boolean firstJoin) {
        String teacherId = "";
        if (mainClass) {
            if (interactive.getLiveRoomStudent() != null
                    && interactive.getLiveRoomStudent().getTeacherNoticeInfos() != null) {
                for (List<LiveRoomRtmTeacherIdLiveInfo> infoList : interactive.getLiveRoomStudent().getTeacherNoticeInfos()) {
                    for (LiveRoomRtmTeacherIdLiveInfo info : infoList) {
                        if (info != null && info.getUserId() != null && info.getType() == 1) {
                            teacherId = info.getUserId();
                            // break leaves only the inner loop, so in the nested class lists a
                            // type 1 entry in a later list replaces one found earlier.
                            break;
                        }
                    }
                }
            }
        } else if (interactive.getNoticeConf() != null && interactive.getNoticeConf().getManagerNoticeInfos() != null) {
            for (LiveRoomRtmTeacherIdLiveInfo info : interactive.getNoticeConf().getManagerNoticeInfos()) {
                if (info != null && info.getUserId() != null && info.getType() == 1) {
                    teacherId = info.getUserId();
                    break;
                }
            }
        }
        if (firstJoin) {
            if (interactive.getNoticeConf() != null && interactive.getNoticeConf().getToken() != null) {
                rtmManager = new RtmManager(this, this, myStudentInfo.unifiedId, getRtcConfig().getChannel(),
                        interactive.getNoticeConf().getToken(), myStudentInfo.le_id, teacherId, className, subClassId);
            }
        } else {
            if (rtmManager != null) {
                rtmManager.setChannel(getRtcConfig().getChannel());
                rtmManager.setTeacherId(teacherId);
                rtmManager.rejoin();
            }
        }
    }

    /**
     * Gives the screenshot view the lesson and subject data plus a ScreenShotState that reads live
     * activity state.
     */
    private void initScreenShotView() {
        screenShotView = (ScreenShotView) findViewById(R.id.screen_shot_view);
        if (interactive != null) {
            ScreenShotBean screenShotBean = new ScreenShotBean.Builder()
                    .rsturd(interactive.getRsturd())
                    .lessonId(interactive.getLessonId())
                    .lessonName(interactive.getLessonName())
                    .productId(interactive.getProductId())
                    .subjectName(interactive.getSubjectName())
                    .subjectId(interactive.getSubjectId())
                    .liveMode(interactive.getLiveMode())
                    .build();
            screenShotView.setData(screenShotBean);
            screenShotView.setController(new ScreenShotState());
        }
    }

    /**
     * Game start and stop both leave the link mic and re-pick the layout, since
     * refreshLinkMicLayout reads isGaming.
     */
    private void initTestPaperView() {
        testPaperView = (WebTestView) findViewById(R.id.fl_test_paper);
        testPaperView.setWebActionListener(new WebTestView.WebTestActionListener() {

            @Override
            public void onTestPaperClosed() {
                updateScreenShotView(false);
            }

            @Override
            public void onGameMessage(LiveGameCocosMessage liveGameCocosMessage) {
                if (chatPresenter != null) {
                    chatPresenter.sendGameMessage(liveGameCocosMessage);
                }
            }

            @Override
            public void onGameStarted() {
                if (linkMicController != null) {
                    linkMicController.leaveLinkMic();
                }
                refreshLinkMicLayout();
            }

            @Override
            public void onGameViewShown() {
                updateScreenShotView(true);
            }

            @Override
            public void onTestPaperShown() {
                updateScreenShotView(true);
                reportAction("classroom_test");
            }

            @Override
            public void onGameStopped() {
                if (linkMicController != null) {
                    linkMicController.leaveLinkMic();
                }
                refreshLinkMicLayout();
                updateScreenShotView(false);
            }
        });
    }

    /**
     * Live mode 5 keeps the view's own screen mode; other modes use THREE_SCREEN. Both
     * confirmations share micDialog, and any earlier dialog is dismissed first so only one is
     * open.
     */
    private void initConnectionMicroView() {
        connectionMicroView = (ConnectionMicroPhoneView) findViewById(R.id.connection_micro_view);
        if (interactive != null && interactive.getLiveMode() != 5) {
            connectionMicroView.setFullScreen(ConnectionMicroPhoneView.ScreenMode.THREE_SCREEN);
        }

        connectionMicroView.setConnectionMicroPhoneViewClickListener(new ConnectionMicroPhoneView.ConnectionListener() {
            @Override
            public void onHangUp(final boolean isSingleMicro) {
                if (micDialog != null) {
                    micDialog.dismiss();
                    micDialog = null;
                }
                micDialog = CustomDialogs.showConfirmDialog(getThisActivity(),
                        getResources().getString(R.string.three_screen_microphone_app_confirm_hang_up),
                        getResources().getString(R.string.cancel_text),
                        getResources().getString(R.string.ok_text), new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onCustomDialogClick(CustomDialog.DialogButton buttonId) {
                                // Single mic: report, hang up, toast, end the mic on the server
                                // with the notice uuid and reset to SINGLE_CANCEL. Mass mic:
                                // report, hang up, lower the hand and reset to END. Both then
                                // close the local stream.
                                if (buttonId == CustomDialog.DialogButton.RIGHT) {
                                    setLinkMicEnabled(false, 0);
                                    if (isSingleMicro) {
                                        interactionPresenter.reportClassInteraction(interactive, "video_CallSeparate_HangUp", null);
                                        if (rtmManager != null) {
                                            rtmManager.hangUp(myStudentInfo);
                                        }
                                        showToast(getResources().getString(R.string.three_screen_microphone_hang_up),
                                                ToastManager.TOAST_TYPE.DEFAULT);
                                        endMic(interactive.getUserJoinLiveRoomId(), rtmManager.getUuid());
                                        connectionMicroView.setConnectionMicroConnection(
                                                RtmMessageType.MICROPHONE_SINGLE_CANCEL, myStudentInfo, false);
                                    } else {
                                        interactionPresenter.reportClassInteraction(interactive, "video_CallRob_HangUp", null);
                                        if (rtmManager != null) {
                                            rtmManager.hangUp(myStudentInfo);
                                        }
                                        handUp = false;
                                        connectionMicroView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_END,
                                                myStudentInfo, handUp);
                                    }
                                    if (linkMicController != null) {
                                        linkMicController.closeLocalStream();
                                    }
                                }
                                micDialog.dismiss();
                            }
                        });
            }

            @Override
            public void onHandUp() {
                if (micDialog != null) {
                    micDialog.dismiss();
                    micDialog = null;
                }
                micDialog = CustomDialogs.showConfirmDialog(getThisActivity(),
                        getResources().getString(R.string.three_screen_microphone_app_confirm_cancel),
                        getResources().getString(R.string.cancel_text),
                        getResources().getString(R.string.ok_text), new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onCustomDialogClick(CustomDialog.DialogButton buttonId) {
                                if (buttonId == CustomDialog.DialogButton.RIGHT) {
                                    interactionPresenter.reportClassInteraction(interactive, "video_CallRob_CancelAgree", null);
                                    if (rtmManager != null) {
                                        rtmManager.cancelHandUp(myStudentInfo);
                                    }
                                }
                                micDialog.dismiss();
                            }
                        });
            }
        });
    }

    /**
     * Handles the invitation dialog opened by showStudentStatus for a single mic and by
     * showGroupCount for a mass mic; the current mic status set there tells which kind timed out
     * or was rejected.
     */
    private void initMicDialog() {
        connectionDialog = new RtmConnectionDialog(this, new RtmConnectionDialog.RtmDialogListener() {
            @Override
            public void onTimeout() {
                if (connectionMicroView.getCurrentMicroStatus() == RtmMessageType.MICROPHONE_SINGLE_AGREE) {
                    interactionPresenter.reportClassInteraction(interactive, "video_CallSeparate_timeout", null);
                    if (rtmManager != null) {
                        rtmManager.rejectSingleMic(myStudentInfo);
                    }
                    showToast(getResources().getString(R.string.three_screen_microphone_reject_time_out),
                            ToastManager.TOAST_TYPE.DEFAULT);
                    connectionMicroView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_SINGLE_CANCEL, null, false);
                } else {
                    interactionPresenter.reportClassInteraction(interactive, "video_CallRob_timeout", null);
                    handUp = false;
                    if (connectionMicroView != null) {
                        // If a connection already runs, the mic view is left as it is.
                        if (connectionMicroView.getCurrentConnection()) {
                            return;
                        }
                        connectionMicroView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_START, null, handUp);
                    }
                }
            }

            @Override
            public void onReject() {
                if (connectionMicroView.getCurrentMicroStatus() == RtmMessageType.MICROPHONE_SINGLE_AGREE) {
                    if (rtmManager != null) {
                        rtmManager.rejectSingleMic(myStudentInfo);
                    }
                    showToast(getResources().getString(R.string.three_screen_microphone_reject_connection),
                            ToastManager.TOAST_TYPE.DEFAULT);
                } else {
                    handUp = false;
                    if (connectionMicroView != null) {
                        if (connectionMicroView.getCurrentConnection()) {
                            return;
                        }
                        connectionMicroView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_START, null, handUp);
                    }
                }
            }

            @Override
            public void onAccept(RtmDialogType type) {
                switch (type) {
                    case CONNECTION_MICRO_SINGLE:
                        // Without audio permission the dialog stays open and the permission prompt
                        // is shown; after granting, accept must be pressed again.
                        if (hasPermission(Manifest.permission.RECORD_AUDIO)) {
                            interactionPresenter.reportClassInteraction(interactive, "video_CallSeparate_Show_PopupWindow", null);
                            rtmManager.acceptSingleMic(myStudentInfo);
                            break;
                        }
                        requestMicPermission();
                        return;
                    case CONNECTION_MICRO_REQUEST:
                        if (hasPermission(Manifest.permission.RECORD_AUDIO)) {
                            interactionPresenter.reportClassInteraction(interactive, "video_CallRob_Show_PopupWindow_agree", null);
                            rtmManager.requestMic(myStudentInfo);
                            break;
                        }
                        requestMicPermission();
                        return;
                    default:
                        break;
                }
                if (connectionDialog.isShowing()) {
                    connectionDialog.dismiss();
                }
            }
        });
    }

    /**
     * Reports the interaction that was running when the student joined.
     */
    private void requestInteractionStat() {
        interactionPresenter.onWebInteraction(currentInteraction);
    }

    /**
     * Turns the chat send result into a message for the running game.
     */
    @Override
    public void showChatPermission(boolean success, String errorMsg) {
        String message = success ? AppRes.getString(R.string.send_rong_msg_callback_suc)
                : TextUtils.isEmpty(errorMsg) ? AppRes.getString(R.string.send_rong_msg_callback_false)
                : String.format(AppRes.getString(R.string.send_rong_msg_callback_false), errorMsg);
        testPaperView.callGameFunction(message, null);
    }

    /**
     * Types 10000, 10001, 10005 and 10006 are kept out of the chat list; others are shown, and
     * answer-count messages update the count while the right panel is visible. Praise is handled
     * for every type: it hides the rank popup and plays the animation.
     */
    @Override
    public void addDanmaku(NewDanmakuBean danmaku) {
        if (danmaku == null) {
            return;
        }
        int type = danmaku.getType();
        if (10001 != type && 10000 != type && 10005 != type && 10006 != type) {
            chatRightView.onNewDanmaku(danmaku);
            if (rightLayout.getVisibility() == View.VISIBLE && danmaku.isAnswerTextCount()) {
                updateAnswerCount(danmaku.getMsg());
            }
        }
        if (danmaku.isPraise()) {
            if (studentRankView != null) {
                studentRankView.setVisibility(View.GONE);
            }
            showPraiseAnimation(danmaku);
        }
    }

    /**
     * Ends the current question and clears answering so ban lifts may reopen input; input then
     * follows isChatReady, where ready means disabled.
     */
    @Override
    public void showRtmLoading() {
        questionView.onTimeOut();
        answering = false;
        if (chatPresenter.isChatReady()) {
            setChatInputEnabled(false, false);
        } else {
            setChatInputEnabled(true, true);
        }
    }

    /**
     * Colours a span starting at index 7 whose end is 12 or 11 depending on
     * StringUtils.isBothDigits, flies the coin toward the head_teacher coin counter or the chat
     * container, then refreshes both ranks.
     */
    @Override
    public void showSignAward(SignAward signAward) {
        String awardCoins = "" + String.valueOf(signAward.getData()) + "";
        Spannable spannable = new SpannableString(awardCoins);
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cl_FFC41F)), 7,
                StringUtils.isBothDigits(signAward.getData().intValue()) ? 12 : 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        goldCoinView.show(false, false, true, 2000L, spannable,
                TextUtils.equals(lessonCategory, "head_teacher") ? goldCountLayout : chatGoldContainView, false);
        rankPresenter.requestAwardRank(interactive.getLessonId());
        rankPresenter.requestClassAwardRank(interactive.getLessonId());
    }

    /**
     * A teacher hang-up: for the local student the hand is lowered and a toast may show; the
     * student's view is closed either way, and the mic view resets to END with the current handUp.
     */
    @Override
    public void showStudentPermission(RtmStudentInfo info, int state, boolean showToast) {
        if (info != null) {
            if (isMyself(info.le_id)) {
                handUp = false;
                if (showToast) {
                    showToast(getResources().getString(R.string.three_screen_microphone_teacher_hang_up),
                            ToastManager.TOAST_TYPE.DEFAULT);
                }
            }
            if (linkMicController != null) {
                linkMicController.closeStudent(info.le_id);
            }
        }
        if (connectionMicroView != null) {
            connectionMicroView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_END, info, handUp);
        }
    }

    @Override
    public void agreeSingleMic(String interactionId, String studentId) {
        MassMicRequests.agreeSingleMic(interactionId, studentId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCreditEvent(GetCreditEvent event) {
        showCreditToast(event.title, event.point);
    }

    @Override
    public void cancelMic(String interactionId) {
        reportAction("lianmai_end");
        MassMicRequests.cancelMic(interactionId);
    }

    /**
     * head_teacher lessons update my coin count from the first entry marked as self and fill the
     * rank container; other categories fill the chat container.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void showAwardRank(AwardRank awardRank) {
        List<AwardRank.DataBean> list = (List) awardRank.getData();
        if (TextUtils.equals(lessonCategory, "head_teacher")) {
            for (AwardRank.DataBean bean : list) {
                if (bean.isStudentSelf()) {
                    myGoldCountText.setText(String.valueOf(bean.getCoinNum()));
                    break;
                }
            }
            goldRankContainView.setData(lessonCategory, true, list);
            return;
        }
        chatGoldContainView.setData(lessonCategory, true, list);
    }

    /**
     * A gold packet still on screen when the envelope ends is hidden with a snatched-up toast.
     */
    @Override
    public void showRedEnvelopeEnd(LXRedEnvelopeEndMessage message, boolean isRedPacketLogin) {
        if (goldRedPackageView.getVisibility() == View.VISIBLE) {
            goldRedPackageView.setVisibility(View.GONE);
            ToastManager.getInstance().showToast(getResources().getString(R.string.redpacket_is_snatched_up), Gravity.CENTER);
        }
    }

    /**
     * Posted to the handler so a call from any thread reaches the UI thread. The dialog is created
     * once and kept; later calls only show it again after it was hidden. It cannot be cancelled,
     * and LEFT finishes the activity.
     */
    @Override
    public void showLoginPrompt() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (loginConflictDialog == null) {
                    loginConflictDialog = CustomDialogs.showAlertDialog(MultiLiveActivity.this,
                            AppRes.getString(R.string.live_account_login_other_device), "",
                            new CustomDialog.CustomDialogClickListener() {
                                @Override
                                public void onCustomDialogClick(CustomDialog.DialogButton buttonId) {
                                    if (buttonId == CustomDialog.DialogButton.LEFT) {
                                        SessionState.getInstance().setVipShown(false);
                                        finish();
                                    }
                                }
                            });
                    if (loginConflictDialog != null) {
                        loginConflictDialog.setCancelable(false);
                        loginConflictDialog.setCanceledOnTouchOutside(false);
                    }
                } else if (!loginConflictDialog.isShowing()) {
                    loginConflictDialog.show();
                }
            }
        });
    }

    @Override
    public void showGameInfo(LXLiveGamesBean game) {
        testPaperView.showGame(game, joinData);
    }

    /**
     * A single-mic invitation. For the local student the rank popup hides, the non-cancelable
     * dialog opens with the countdown and timeout, and the state becomes SINGLE_AGREE so
     * initMicDialog treats the answer as single mic. Other students only update the mic view.
     */
    @Override
    public void showStudentStatus(int countDown, RtmStudentInfo info, int timeout) {
        if (info != null) {
            interactionPresenter.reportClassInteraction(interactive, "video_CallSeparate_Show_PopupWindow_agree", null);
            if (info.le_id.equals(myStudentInfo.le_id)) {
                if (studentRankView != null) {
                    studentRankView.setVisibility(View.GONE);
                }
                if (connectionDialog != null) {
                    if (connectionDialog.isShowing()) {
                        connectionDialog.dismiss();
                    }
                    connectionDialog.showWithTimeout(countDown, RtmDialogType.CONNECTION_MICRO_SINGLE, timeout);
                    connectionDialog.setCancelable(false);
                    connectionMicroView.setCurrentConnectionMicroState(RtmMessageType.MICROPHONE_SINGLE_AGREE);
                }
            } else {
                connectionMicroView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_SINGLE_AGREE, info, false);
            }
        }
    }

    @Override
    public void showRedPacketAward(RedPacketAward result) {
        if (result != null && !TextUtils.isEmpty(result.getMessage())) {
            ToastManager.getInstance().showToast(result.getMessage(), Gravity.CENTER);
        }
    }

    @Override
    public void showRedPacketFailure(RedPacketAward result) {
        if (result != null && !TextUtils.isEmpty(result.getMessage())) {
            ToastManager.getInstance().showToast(result.getMessage(), Gravity.CENTER);
        }
    }

    @Override
    public void showSetSkinResult(SetLiveRoomSkin result) {
        if (result != null && !TextUtils.isEmpty(result.getErrorMessage())) {
            ToastManager.getInstance().showToast(result.getErrorMessage());
        } else {
            ToastManager.getInstance().showToast(getResources().getString(R.string.no_internet_available));
        }
    }

    /**
     * Echo of a sent message: shown unless type 10000, and the input box is cleared and closed.
     */
    @Override
    public void showDanmakuItem(NewDanmakuBean danmakuItemBean) {
        if (danmakuItemBean != null && 10000 != danmakuItemBean.getType()) {
            chatRightView.onNewDanmaku(danmakuItemBean);
            inputView.clearInput();
            inputView.hideInput();
            if (rightLayout.getVisibility() == View.VISIBLE && danmakuItemBean.isAnswerTextCount()) {
                updateAnswerCount(danmakuItemBean.getMsg());
            }
        }
    }

    /**
     * There is no break, so if several entries are marked as own class, the last one sets the name
     * and average.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void showClassAwardRank(ClassAwardRank classAwardRank) {
        List<ClassAwardRank.DataBean> resultList = (List) classAwardRank.getData();
        for (ClassAwardRank.DataBean bean : resultList) {
            if (bean.isClassSelf()) {
                classNameText.setText(bean.getSubClassName());
                classAverageGoldText.setText(StringUtils.convertDoubleToString(bean.getCoinNum()));
            }
        }
        goldRankContainView.setData(true, resultList);
    }

    /**
     * Maps the type to a code twice: first to set the three ban flags on interactive, then to set
     * input. FORBIDDEN_ALL and FORBIDDEN_CLASSROOM disable input; FORBIDDEN_USER also toasts.
     * RELIEVE types reopen input only when chat is not ready and no answer runs. Example:
     * RELIEVE_USER clears userBan, toasts, and reopens input if answering is false. Unknown types
     * change nothing.
     */
    @Override
    public void addChatMessage(LXMessage<?> msg) {
        if (msg.getType() == null) {
            return;
        }
        int code = -1;
        switch (msg.getType()) {
            case "FORBIDDEN_ALL":
                code = 0;
                break;
            case "FORBIDDEN_CLASSROOM":
                code = 1;
                break;
            case "FORBIDDEN_USER":
                code = 2;
                break;
            case "RELIEVE_ALL":
                code = 3;
                break;
            case "RELIEVE_CLASSROOM":
                code = 4;
                break;
            case "RELIEVE_USER":
                code = 5;
                break;
            default:
                break;
        }
        switch (code) {
            case 0: {
                interactive.setLiveRoomIsBan(true);
                break;
            }
            case 1: {
                interactive.setClassRoomBan(true);
                break;
            }
            case 2: {
                interactive.setUserBan(true);
                break;
            }
            case 3: {
                interactive.setLiveRoomIsBan(false);
                break;
            }
            case 4: {
                interactive.setClassRoomBan(false);
                break;
            }
            case 5: {
                interactive.setUserBan(false);
                break;
            }
            default:
                break;
        }
        code = -1;
        switch (msg.getType()) {
            case "FORBIDDEN_ALL":
                code = 0;
                break;
            case "FORBIDDEN_CLASSROOM":
                code = 1;
                break;
            case "FORBIDDEN_USER":
                code = 2;
                break;
            case "RELIEVE_ALL":
                code = 3;
                break;
            case "RELIEVE_CLASSROOM":
                code = 4;
                break;
            case "RELIEVE_USER":
                code = 5;
                break;
            default:
                break;
        }
        switch (code) {
            case 0:
            case 1: {
                setChatInputEnabled(false, false);
                break;
            }
            case 2: {
                showToast(R.string.tx_live_room_teacher_ban_you, ToastManager.TOAST_TYPE.ATTENTION);
                setChatInputEnabled(false, false);
                break;
            }
            case 3:
            case 4: {
                if (!chatPresenter.isChatReady() && !answering) {
                    setChatInputEnabled(true, false);
                }
                break;
            }
            case 5: {
                showToast(R.string.tx_live_room_teacher_relive_you, ToastManager.TOAST_TYPE.ATTENTION);
                if (!chatPresenter.isChatReady() && !answering) {
                    setChatInputEnabled(true, false);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Only the publish id is copied before the paper opens through showPaperResult.
     */
    @Override
    public void showTestPaper(TestPaperPublishBean testPaperPublishBean) {
        if (!TextUtils.isEmpty(testPaperPublishBean.getPublishId())) {
            LXTestPaper lxTestPaper = new LXTestPaper();
            lxTestPaper.setTestPaperId(testPaperPublishBean.getPublishId());
            showPaperResult(lxTestPaper);
        }
    }

    /**
     * Type 1 starts a random packet, 2 a packet rain and 4 the gold packet; the countdown is the
     * time in seconds plus 500 ms, ticking each second. Example: time 3 gives 3500 ms.
     */
    @Override
    public void showRedEnvelopeStart(LXRedEnvelopeStartMessage msg, boolean isRedPacketLogin) {
        if (msg != null && msg.getContent() != null) {
            redPacketLogin = isRedPacketLogin;
            currentRedEnvelope = msg.getContent();
            MyLogger.e("linda", "type:   " + currentRedEnvelope.getType() + "   time:   " + currentRedEnvelope.getTime()
                    + "   redPacketId:   " + currentRedEnvelope.getRedPacketId());
            switch (currentRedEnvelope.getType()) {
                case 1:
                    randomRedPacketView.showCountDown(currentRedEnvelope.getTime() * 1000L + 500L, 1000L);
                    break;
                case 2:
                    redPacketRainView.showCountDown(currentRedEnvelope.getTime() * 1000L + 500L, 1000L);
                    break;
                case 4:
                    goldRedPackageView.setVisibility(View.VISIBLE);
                    goldRedPackageView.setData(currentRedEnvelope);
                    break;
                default:
                    break;
            }
        }

        // Lure lessons show a type 3 envelope as a countdown dialog. The student id is parsed as a
        // long from the join le id, or from the session when that is empty, so a non-numeric id
        // throws NumberFormatException.
        if ("lure".equals(lessonCategory) && msg != null && msg.getContent().getType() == 3) {
            String redPacketId = msg.getContent().getRedPacketId();
            long time = msg.getContent().getTime();
            LXUserInfo sender = msg.getSender();
            String name = sender.getName();
            String iconUrl = sender.getIcon().getUrl();
            RedPacketBaseBean redPacketBaseBean = new RedPacketBaseBean.Builder().goodsId(interactive.getProductId())
                    .lessonId(interactive.getLessonId())
                    .lessonName(interactive.getLessonName())
                    .liveRoomId(interactive.getLiveRoomId())
                    .redPacketId(redPacketId)
                    .studentId(Long.parseLong(TextUtils.isEmpty(interactive.getLeId())
                            ? Session.initInstance().getUserInfo().leid : interactive.getLeId()))
                    .teacherHeadUrl(iconUrl)
                    .teacherName(name)
                    .redPacketCutDownTime(time)
                    .dialogWidth(R.dimen.x520)
                    .dialogHeight(R.dimen.y664)
                    .dialogViewStype(2)
                    .build();
            RedPacketDialogManager.getInstance().showCutDown(getThisActivity(), redPacketBaseBean, container);
            interactionPresenter.reportRedPacket(interactive, "sensorsRedPacketData", redPacketBaseBean);
        }
    }

    @Override
    public void showNotice(String data) {
        testPaperView.callGameFunction(data, null);
    }

    /**
     * Built on the UI thread; the dialog cannot be cancelled, and RIGHT finishes the activity.
     */
    @Override
    public void showMuteState(int code, String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Dialog tokenErrorReminderDialog = CustomDialogs.showTitleAndButtonsDialog(
                        getThisActivity(),
                        AppRes.getString(R.string.live_rong_im_login_error_msg),
                        Gravity.CENTER,
                        AppRes.getString(R.string.live_rong_im_login_error_cancel),
                        R.color.cl_666666,
                        AppRes.getString(R.string.live_rong_im_login_error_config),
                        R.color.cl_007aff,
                        new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onCustomDialogClick(CustomDialog.DialogButton buttonId) {
                                if (buttonId == CustomDialog.DialogButton.RIGHT) {
                                    finish();
                                }
                            }
                        });
                if (null != tokenErrorReminderDialog) {
                    tokenErrorReminderDialog.setCancelable(false);
                    tokenErrorReminderDialog.setCanceledOnTouchOutside(false);
                }
            }
        });
    }

    /**
     * Codes 23408 and 23409 toast the ban and close the input, except for type 10000.
     */
    @Override
    public void showStyledDanmaku(NewDanmakuBean danmakuItemBean, int code, String toast) {
        if (code == 23408 || code == 23409) {
            if (10000 == danmakuItemBean.getType()) {
                return;
            }
            showToast(R.string.tx_live_room_teacher_ban_you, ToastManager.TOAST_TYPE.ATTENTION);
            inputView.hideInput();
        }
    }

    @Override
    public void setChatEnabled(boolean success) {
        previewImage.setVisibility(View.GONE);
    }

    /**
     * Swaps the main placeholder to the class-over image with no text; showMainVideoWaiting and
     * showMainVideoLoading are the other two states of this layout.
     */
    public void showClassOverState() {
        loadingProgress.setVisibility(View.GONE);
        ImageLoader.with(getThisActivity()).loadResource(R.drawable.class_over).into(mainVideoStateImage);
        mainVideoStateImage.setVisibility(View.VISIBLE);
        mainVideoStateText.setVisibility(View.GONE);
        mainVideoStateLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Mass mic invitation: the state becomes MICROPHONE_START before the dialog opens, so
     * initMicDialog treats accept as requestMic.
     */
    @Override
    public void showGroupCount(int countDown, int timeout) {
        if (studentRankView != null) {
            studentRankView.setVisibility(View.GONE);
        }
        if (connectionDialog != null) {
            if (connectionDialog.isShowing()) {
                connectionDialog.dismiss();
            }
            if (connectionMicroView != null) {
                connectionMicroView.setCurrentConnectionMicroState(RtmMessageType.MICROPHONE_START);
            }
            interactionPresenter.reportClassInteraction(interactive, "video_CallRob_Show_PopupWindow", null);
            connectionDialog.showWithTimeout(countDown, RtmDialogType.CONNECTION_MICRO_REQUEST, timeout);
            connectionDialog.setCancelable(false);
        }
    }

    /**
     * Ignored unless a game runs. The message goes to the game as JSON; a selected student is
     * recorded, and the local student gets the camera state while others get a view.
     */
    @Override
    public void showGameNative(LXLiveGameCocosNativeBean lxLiveGameCocosNativeBean) {
        if (!testPaperView.isGaming()) {
            return;
        }
        testPaperView.callGameFunction(GsonUtil.GsonString(lxLiveGameCocosNativeBean), null);
        if (lxLiveGameCocosNativeBean.getData() != null
                && lxLiveGameCocosNativeBean.getData().getSelectedUser() != null && linkMicController != null) {
            LXStudentInfo selectedUser = lxLiveGameCocosNativeBean.getData().getSelectedUser();
            RtmStudentInfo rtmStudentInfo = new RtmStudentInfo();
            rtmStudentInfo.avatar = selectedUser.getAvatar();
            rtmStudentInfo.name = selectedUser.getName();
            // The selected user's le_id also serves as the link mic key.
            rtmStudentInfo.rtcUserId = selectedUser.getLe_id();
            rtmStudentInfo.le_id = selectedUser.getLe_id();

            LXLiveGameCocosNativeBean.ExtraBean extra = lxLiveGameCocosNativeBean.getData().getExtra();
            if (extra != null) {
                rtmStudentInfo.videoPosition = extra.getPosition();
            }

            linkMicController.updateStudentInfo(rtmStudentInfo.rtcUserId, rtmStudentInfo);
            if (isMyself(rtmStudentInfo.le_id)) {
                applyCameraState(lxLiveGameCocosNativeBean.getData().getCamera());
            } else {
                linkMicController.addStudentView(rtmStudentInfo.rtcUserId);
            }
        }
    }

    /**
     * Ends every link mic. With a single connection only the local student's mic is ended on the
     * server; otherwise the mass mic is cancelled with responderId. The mic view then resets to
     * END_ALL.
     */
    @Override
    public void showStudentSpeaking(RtmStudentInfo rtmStudentInfo, int state, boolean finishWebGame) {
        if (linkMicController != null) {
            linkMicController.leaveLinkMic();
        }
        if (connectionDialog != null && connectionDialog.isShowing()) {
            connectionDialog.dismiss();
        }
        handUp = false;
        if (connectionDialog != null && connectionDialog.isShowing()) {
            connectionDialog.dismiss();
        }
        if (connectionMicroView != null) {
            if (connectionMicroView.getHasSingleConnectionMicro()) {
                if (rtmStudentInfo != null && isMyself(rtmStudentInfo.le_id)) {
                    endMic(interactive.getUserJoinLiveRoomId(), rtmManager.getUuid());
                    showToast(getResources().getString(R.string.three_screen_microphone_teacher_hang_up),
                            ToastManager.TOAST_TYPE.DEFAULT);
                }
            } else {
                showToast(getResources().getString(R.string.three_screen_microphone_teacher_end_all),
                        ToastManager.TOAST_TYPE.DEFAULT);
                cancelMic(responderId);
            }
            connectionMicroView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_END_ALL, null, handUp);
        }
    }

    /**
     * The teacher chose this student for a single mic: the view marks agreement, the server is
     * told, and the local student gets the camera state before the single mic starts.
     */
    @Override
    public void showStudentDetail(RtmStudentInfo rtmStudentInfo) {
        connectionMicroView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_APP_AGREE, rtmStudentInfo, true);
        agreeSingleMic(interactive.getUserJoinLiveRoomId(), rtmManager.getUuid());
        if (isMyself(rtmStudentInfo.le_id)) {
            applyCameraState(rtmManager.getCameraState());
        }
        if (rtmManager != null) {
            rtmManager.startSingleMic(rtmStudentInfo);
        }
    }

    @Override
    public void showPaper(LXTestPaper lxTestPaper) {
        testPaperView.updateTestPaper(lxTestPaper);
    }

    @Override
    public void showProduct(LXIMProduct lxiMProduct) {
        if (lureProductView != null) {
            lureProductView.bindProduct(lxiMProduct);
        }
    }

    /**
     * Hidden first, then shown with visible only when interactive data exists.
     */
    public void updateLureProductVisibility(boolean visible) {
        if (lureProductView != null) {
            lureProductView.setShowProductListButtonVisible(false);
            if (interactive != null) {
                lureProductView.setShowProductListButtonVisible(visible);
            }
        }
    }

    @Override
    public void hideChatLoading() {
        showLoginPrompt();
    }

    @Override
    public void showPaperResult(LXTestPaper lxTestPaper) {
        testPaperView.showTestPaper(lxTestPaper, liveRoomId, subClassId);
    }

    /**
     * Waiting state of the main placeholder: image and text visible, loading spinner hidden.
     */
    public void showMainVideoWaiting() {
        loadingProgress.setVisibility(View.GONE);
        ImageLoader.with(getThisActivity()).loadResource(R.drawable.videowaiting).into(mainVideoStateImage);
        mainVideoStateImage.setVisibility(View.VISIBLE);
        mainVideoStateText.setText("");
        mainVideoStateText.setVisibility(View.VISIBLE);
        mainVideoStateLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLiveGame(LXLiveGamesBean game) {
        testPaperView.stopGame(game);
    }

    @Override
    public void showSdkInfo(LiveSDKInfo data) {
        if (data != null) {
            LiveSDKInfo.ExtraBean extra = data.extra;
            if (extra != null && !TextUtils.isEmpty(extra.rtcThirdConf) && !"agora".equals(data.extra.rtcThirdConf)) {
                CustomDialog dialog = CustomDialogs.showAlertDialog(getThisActivity(),
                        "\u4e0a\u8bfe\u6548\u679c\u4e0d\u4f73\uff0c\u8bf7\u9000\u51fa\u6559\u5ba4\u540e\u91cd\u65b0\u8fdb\u5165",
                        "", new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onCustomDialogClick(CustomDialog.DialogButton buttonId) {
                                finish();
                            }
                        });
                sdkWarningDialog = dialog;
                if (dialog != null) {
                    dialog.setCancelable(false);
                    sdkWarningDialog.setCanceledOnTouchOutside(false);
                }
            }
        }
    }

    /**
     * Swaps the streams of the main and small screens when the teacher switches the cameras.
     */
    @Override
    public void onCameraSwitched(final boolean switchCamera) {
        // Posted with no delay, so the swap runs after the current message; a request matching the
        // current state changes nothing.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (switchCamera != cameraSwitched) {
                    loadingMask.setVisibility(View.VISIBLE);
                    maskAnimation.setDuration(1000L);
                    maskAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            loadingMask.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationStart(Animation animation) {
                        }
                    });
                    loadingMask.startAnimation(maskAnimation);
                    if (switchCamera) {
                        smallVideoStateLayout.setVisibility(View.VISIBLE);
                        ImageLoader.with(getThisActivity()).placeholder(R.drawable.turnof_camera, true)
                                .error(R.drawable.turnof_camera)
                                .loadUrl(userSkin == null ? "" : userSkin.getPlayerCameraCoverImage())
                                .into(smallVideoStateImage);
                        hideMainVideoState();
                    }

                    // Uid lists are copied before removal, so removeUser changing the containers
                    // does not disturb the loops.
                    List<Integer> mainList = new ArrayList<>(mainContainer.getmUidList());
                    List<Integer> smallList = new ArrayList<>(smallContainer.getmUidList());
                    for (int id : mainList) {
                        mainContainer.removeUser(id, false);
                    }
                    for (int id : smallList) {
                        smallContainer.removeUser(id, false);
                    }
                    // Streams swap screens: former small ones become the main view and gain a
                    // screenshot decode buffer, former main ones move to the small view and lose
                    // theirs. With several uids per screen, the last one attached sets
                    // mainRemoteUid or smallRemoteUid.
                    for (int id : smallList) {
                        SurfaceView surface = createVideoView(id, false, false);
                        mainRemoteUid = id;
                        mainContainer.attachUserView(id, surface, false);
                        screenShotView.addDecodeBuffer(id);
                    }
                    for (int id : mainList) {
                        SurfaceView surface = createVideoView(id, false, false);
                        smallRemoteUid = id;
                        smallContainer.attachUserView(id, surface, false);
                        screenShotView.removeDecodeBuffer(id);
                    }
                    if (!switchCamera) {
                        smallVideoStateLayout.setVisibility(View.GONE);
                        hideMainVideoState();
                    }
                    // Updated last so later showMainRemoteStream and showSmallRemoteStream calls
                    // place streams by the new state.
                    cameraSwitched = switchCamera;
                }
            }
        }, 0L);
    }

    /**
     * A positive count animates the coins and refreshes both ranks; zero shows the snatched-up
     * toast.
     */
    @Override
    public void showRedPacketWinner(RedPacketAward result) {
        goldRedPackageView.setVisibility(View.GONE);
        if (result.getData().getCnt() > 0) {
            String awardCoins = "" + result.getData().getCnt() + "";
            Spannable spannable = new SpannableString(awardCoins);
            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cl_FFC41F)), 2,
                    StringUtils.isBothDigits(result.getData().getCnt()) ? 7 : 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            goldCoinView.show(false, true, false, 2000L, spannable, null, false);
            rankPresenter.requestAwardRank(interactive.getLessonId());
            rankPresenter.requestClassAwardRank(interactive.getLessonId());
        } else {
            ToastManager.getInstance().showToast(getResources().getString(R.string.redpacket_is_snatched_up), Gravity.CENTER);
        }
    }

    /**
     * Order matters: intent data first, since most steps read interactive and pushStreamStatus;
     * presenters before views whose listeners call them; cover, test paper and screenshot views
     * before initLinkMicLayouts and initWebView, which read them; initView and initQuestionView
     * before initChatViews; initTimerAndPresenters before requestInteractionStat, which needs the
     * interaction presenter.
     */
    @Override
    protected void initData2(Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        setContentView(R.layout.activity_multi_live);
        hideSystemNavigation();
        readIntentExtras();
        initPresenters();
        registerNetworkReceiver();
        ((GestureView) findViewById(R.id.gesture)).setController(new GestureTouchHandler());
        EventBus.getDefault().register(this);
        initVideoCover();
        initView();
        initTestPaperView();
        initLinkMicLayouts();
        initScreenShotView();
        initQuestionView();
        initWebView();
        initSkinViews();
        initAudioManager();
        mainContainer.setStatsManager(getUserManager());
        smallContainer.setStatsManager(getUserManager());
        initTimerAndPresenters();
        initMicDialog();
        initChatViews();
        requestMicPermission();
        initProductView();
        setCoverVisible(true);
        requestInteractionStat();
        initConnectionMicroView();
    }

    /**
     * Loading state of the main placeholder: spinner started, image and text hidden.
     */
    public void showMainVideoLoading() {
        loadingProgress.setVisibility(View.VISIBLE);
        loadingProgress.applyController();
        mainVideoStateImage.setVisibility(View.GONE);
        mainVideoStateText.setVisibility(View.GONE);
        mainVideoStateLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The hand-up went through: handUp is set, the mic view shows AGREE or START by connection,
     * and the student joins the mass mic with session data; a successful response stores
     * responderId and may show a credit tip.
     */
    @Override
    public void hideRtmLoading() {
        handUp = true;
        if (connectionMicroView != null) {
            if (connectionMicroView.getCurrentConnection()) {
                connectionMicroView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_AGREE, null, handUp);
            } else {
                connectionMicroView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_START, null, handUp);
            }
        }
        showToast(getResources().getString(R.string.three_screen_microphone_wait_teacher_select),
                ToastManager.TOAST_TYPE.DEFAULT);
        UserInfoDetail userData = Session.initInstance().getUserInfo();
        joinMassMic(userData.leid, userData.nick, userData.himg, rtmManager.getUuid(), interactive.getLiveRoomId(),
                new BaseDataV2Callback<MassMicResponse>() {
                    @Override
                    public void onSuccess(MassMicResponse response) {
                        // Nothing from the response is used when AppConfig.isPushEnabled() is
                        // true.
                        if (AppConfig.isPushEnabled()) {
                            return;
                        }
                        if (response != null && response.getData() != null
                                && response.getData().creditReward != null) {
                            responderId = response.getData().userResponderId;
                            CreditReward creditReward = response.getData().creditReward;
                            if (creditReward.rewardResult) {
                                showCreditToast(creditReward.rewardPromptTitle, creditReward.rewardCreditPoint);
                            }
                        }
                    }

                    @Override
                    public void onFailure(MassMicResponse response) {
                    }
                });
    }

    /**
     * In head_teacher lessons a sub_class_manager student falls back to the class channel after
     * 1001 to 3000 ms: random in [0,1) times 2000 plus 1 truncates to 1..2000, then 1000 is added.
     * Example: 0.5 gives 1001 + 1000 = 2001 ms. An active link mic is dropped first.
     */
    @Override
    public void showRtmError() {
        if (TextUtils.equals(lessonCategory, "head_teacher")) {
            if (switchingChannel) {
                return;
            }
            if (pushStreamStatus.equals("sub_class_manager")) {
                switchingChannel = true;
                if (connectionMicroView != null && connectionMicroView.getHasConncetion()) {
                    setLinkMicEnabled(false, 0);
                }
                // random delay spreads the channel switches of all students
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pushStreamStatus = "teacher";
                        MyLogger.e(TAG, "switchChannel" + pushStreamStatus);
                        joinLiveChannel(true, false);
                        if (webLiveMode) {
                            // pushStreamStatus was just set to teacher, so this reloads the
                            // speaker page with true.
                            if (pushStreamStatus.equals("teacher")) {
                                hanWuShiWeb.loadSpeakerPage(true);
                            } else if (pushStreamStatus.equals("sub_class_manager")) {
                                hanWuShiWeb.loadSpeakerPage(false);
                            }
                        }
                    }
                }, (int) (Math.random() * 2000.0 + 1.0) + 1000);
            }
        }
    }

    /**
     * A mass mic selection: the local student raises handUp, gets the camera state and invites
     * with responderId, while others get a view; the mic view shows AGREE either way.
     */
    @Override
    public void showStudentRank(RtmStudentInfo rtmStudentInfo, int cameraState) {
        if (rtmStudentInfo != null) {
            String studentId = "" + rtmStudentInfo.le_id;
            linkMicController.updateStudentInfo(rtmStudentInfo.le_id, rtmStudentInfo);
            if (isMyself(rtmStudentInfo.le_id)) {
                handUp = true;
                applyCameraState(cameraState);
                inviteMic(responderId);
            } else {
                linkMicController.addStudentView(rtmStudentInfo.le_id);
            }
            if (connectionMicroView != null) {
                connectionMicroView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_AGREE, rtmStudentInfo, handUp);
            }
        }
    }

    /**
     * Builds the student identity, then makes the first join, on the class channel when the status
     * is teacher and otherwise on the sub-class channel.
     */
    @Override
    protected void initViews() {
        initStudentInfo();
        if (interactive != null && interactive.getSubClassInfo() != null) {
            joinLiveChannel(pushStreamStatus.equals("teacher"), true);
        }
        SessionState.getInstance().setVipShown(true);
    }

    @Override
    public void showClassAwardSummary(ClassAwardRank classAwardRank) {
        goldRankContainView.setData(true, null);
    }

    /**
     * Only head_teacher lessons with reason 3 react: a non-cancelable dialog whose text depends on
     * the status, skipped after class over for a sub_class_manager. LEFT finishes the activity.
     */
    @Override
    public void onConnectionStateChange(int state, int reason) {
        if (TextUtils.equals(lessonCategory, "head_teacher") && reason == 3) {
            if (liveState == 2 && pushStreamStatus.equals("sub_class_manager")) {
                return;
            }
            Dialog dialog = CustomDialogs.showTitledAlertDialog(this,
                    AppRes.getString(R.string.live_force_kick_tips),
                    AppRes.getString(pushStreamStatus.equals("teacher")
                            ? R.string.live_force_kick_out_sub_class_teacher : R.string.live_force_kick_out_teacher),
                    AppRes.getString(R.string.live_force_kick_out_button), new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void onCustomDialogClick(CustomDialog.DialogButton buttonId) {
                            if (buttonId == CustomDialog.DialogButton.LEFT) {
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

    /**
     * The selected student's video is on only when camera is 1.
     */
    @Override
    public void showMessageResult(RtmMessageCommonResult result) {
        if (result != null) {
            RtmMessageData data = result.data;
            if (data != null && linkMicController != null && data.selectedUser != null) {
                MyLogger.e("ARTC", "data.camera == " + data.camera);
                linkMicController.setStudentVideo(result.data.selectedUser.le_id, data.camera == 1);
            }
        }
    }

    @Override
    public void showSkinList(List<LiveRoomSkin.DataBean> skinList) {
        selectSkinView.setDatas(skinList);
    }

    /**
     * Clears switchingChannel so switch triggers are accepted again, then resets the skin and
     * submits the sign-in for the room.
     */
    @Override
    public void onJoinChannel(int channel, int uid, int elapsed, int status) {
        switchingChannel = false;
        MyLogger.e(TAG, "onJoinChannelSuccess===channel==" + channel + "--uid---" + uid);
        skinPresenter.onSkinReset();
        signAwardPresenter.onSignSubmitted(interactive.getLiveRoomId(), interactive.getUserJoinLiveRoomId());
    }

    public void hideMainVideoState() {
        mainVideoStateLayout.setVisibility(View.GONE);
    }

    /**
     * Finds the layout views; the main screen starts in its waiting state, and the gift cover
     * follows SessionState.isShowGift.
     */
    public void initView() {
        container = (RelativeLayout) findViewById(R.id.container);
        mainVideoStateLayout = (LinearLayout) findViewById(R.id.llMainVideoState);
        loadingProgress = (FullScreenLoadingProgress) findViewById(R.id.screenLoading);
        loadingMask = findViewById(R.id.vLoading);
        loadingProgress.setVisibility(View.GONE);
        mainVideoStateText = (TextView) findViewById(R.id.tvMainVideoState);
        mainVideoStateImage = (SimpleDraweeView) findViewById(R.id.imgMainVideoState);
        smallVideoStateLayout = (LinearLayout) findViewById(R.id.llSmallVideoState);
        smallVideoStateImage = (SimpleDraweeView) findViewById(R.id.imgSmallVideoState);
        mainVideoStateLayout.setVisibility(View.VISIBLE);
        rootLayout = (LinearLayout16_9) findViewById(R.id.llRoot);
        goldContainLayout = (LinearLayout) findViewById(R.id.group_gold_contain);
        goldGroupLayout = (LinearLayout) findViewById(R.id.ll_gold_group);
        goldCountLayout = (LinearLayout) findViewById(R.id.ll_gold_count);
        chatBackground = (ImageView) findViewById(R.id.chatBg);
        TextView myself = (TextView) findViewById(R.id.myself);
        myself.setOnClickListener(this);
        classNameText = (TextView) findViewById(R.id.class_name);
        classNameText.setOnClickListener(this);
        LinearLayout myGoldCountContain = (LinearLayout) findViewById(R.id.my_gold_count_contain);
        myGoldCountContain.setOnClickListener(this);
        myGoldCountText = (TextView) findViewById(R.id.my_gold_count);
        LinearLayout classAverageGoldCountContain = (LinearLayout) findViewById(R.id.class_average_gold_count_contain);
        classAverageGoldCountContain.setOnClickListener(this);
        classAverageGoldText = (TextView) findViewById(R.id.class_average_gold_count);
        praiseContainer = (LinearLayout) findViewById(R.id.llPrise);
        showMainVideoWaiting();
        mainContainer = (MultiLiveContainer) findViewById(R.id.rlMainScreenContent);
        smallContainer = (MultiLiveContainer) findViewById(R.id.rlSmallScreenContent);
        chatContainer = (RelativeLayout) findViewById(R.id.rel_chat_container);
        leftLayout = (RelativeLayout) findViewById(R.id.llLeft);
        rightLayout = (RelativeLayout) findViewById(R.id.llRight);
        rightCover = (LinearLayout) findViewById(R.id.llRightCover);
        if (SessionState.getInstance().isShowGift()) {
            rightCover.setVisibility(View.VISIBLE);
        } else {
            rightCover.setVisibility(View.GONE);
        }
        eyeCareView = findViewById(R.id.vEyesCare);
        waterMarkView = (LorroRexWaterMarkView) findViewById(R.id.lorrorex_water_mark_view);

        // align the cover tab button with the right edge of the 16:9 video area
        rootLayout.post(new Runnable() {
            @Override
            public void run() {
                // Example: root at x 100 and 1600 px wide with x110 = 110 px gives a left margin
                // of 1100 + 490 = 1590 px.
                int leftMargin = (int) rootLayout.getX() + rootLayout.getMeasuredWidth()
                        - (int) AppRes.getDimension(R.dimen.x110);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) coverTabButton.getLayoutParams();
                layoutParams.setMargins(leftMargin, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
                coverTabButton.setLayoutParams(layoutParams);
            }
        });
        questionFeedbackView = (QuestionFeedbackView) findViewById(R.id.view_question_feedback);
    }

    @Override
    public void joinMassMic(String responder, String responderName, String responderPortrait,
                            String responderUUID, String liveRoomId, BaseDataV2Callback<MassMicResponse> callback) {
        MassMicRequests.joinMassMic(responder, responderName, responderPortrait, responderUUID, liveRoomId, callback);
    }

    /**
     * For the local student an open dialog closes with a hang-up toast and the mic view resets to
     * SINGLE_CANCEL; the student's view is closed for anyone.
     */
    @Override
    public void showStudentScore(RtmStudentInfo rtmStudentInfo, int state) {
        if (rtmStudentInfo != null) {
            if (isMyself(rtmStudentInfo.le_id)) {
                if (connectionDialog != null) {
                    if (connectionDialog.isShowing()) {
                        connectionDialog.dismiss();
                    }
                    showToast(getResources().getString(R.string.three_screen_microphone_teacher_hang_up),
                            ToastManager.TOAST_TYPE.DEFAULT);
                }
                connectionMicroView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_SINGLE_CANCEL, rtmStudentInfo, false);
            }
            if (linkMicController != null) {
                linkMicController.closeStudent(String.valueOf(rtmStudentInfo.le_id));
            }
        }
    }

    @Override
    public void inviteMic(String interactionId) {
        reportAction("lianmai_start");
        MassMicRequests.inviteMic(interactionId);
    }

    /**
     * Routes a starting stream by anchor type: 3 or 4 to showMainRemoteStream, 2 to
     * showSmallRemoteStream. The small placeholder is set visible right after, but in the
     * unswitched case the event posted below reaches this activity's MAIN-mode handler
     * synchronously on the UI thread and hides it again, since the uid is now smallRemoteUid.
     */
    @Override
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
        // state 1: the remote video is starting
        if (state == 1) {
            if (uid == mainRemoteUid) {
                hideMainVideoState();
            }
            if (uid == smallRemoteUid) {
                smallVideoStateLayout.setVisibility(View.GONE);
            }
            LiveRoomConfStudent liveRoomStudent = interactive.getLiveRoomStudent();
            if (pushStreamStatus.equals("teacher")) {
                for (List<LiveRoomAnchorLiveInfo> anchorLiveInfoList : liveRoomStudent.getAnchorLiveInfos()) {
                    for (LiveRoomAnchorLiveInfo anchorLiveInfo : anchorLiveInfoList) {
                        if (anchorLiveInfo != null && uid == anchorLiveInfo.getUserId()) {
                            if (anchorLiveInfo.getType() == 3 || anchorLiveInfo.getType() == 4) {
                                showMainRemoteStream(uid);
                            } else if (anchorLiveInfo.getType() == 2) {
                                showSmallRemoteStream(uid);
                                smallVideoStateLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            } else {
                for (LiveRoomAnchorLiveInfo anchorLiveInfo : liveRoomStudent.getManagerLiveInfos()) {
                    if (anchorLiveInfo != null && uid == anchorLiveInfo.getUserId()) {
                        if (anchorLiveInfo.getType() == 3 || anchorLiveInfo.getType() == 4) {
                            showMainRemoteStream(uid);
                        } else if (anchorLiveInfo.getType() == 2) {
                            showSmallRemoteStream(uid);
                            smallVideoStateLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
        // Posted for every state, so the placeholders and linked student views below are updated
        // even when state is not 1.
        EventBus.getDefault().post(VideoStateChangeEvent.build("MultiLive", uid, state, reason));
    }

    /**
     * State 1 hides the placeholder, 2 shows class over and clears overlays, and any other value
     * hides the placeholder.
     */
    @Override
    public void showLiveState(int state) {
        liveState = state;
        switch (state) {
            case 1: {
                hideMainVideoState();
                break;
            }
            case 2: {
                showClassOverState();
                clearOverlays();
                break;
            }
            default: {
                hideMainVideoState();
            }
        }
    }

    /**
     * A joined user that is neither anchor nor manager is a linked student.
     */
    @Override
    public void onUserJoined(int uid, int elapsed) {
        // The student's video starts off until a VideoStateChangeEvent with state 2 arrives.
        if (isUserAbsentFromLiveList(uid)) {
            linkMicController.addStudentView(String.valueOf(uid));
            linkMicController.setStudentVideo(String.valueOf(uid), false);
        }
    }

    /**
     * The small-screen stream leaving resets smallRemoteUid, shows the cover image, removes the
     * user and stops the live status; other uids are only removed.
     */
    @Override
    public void onUserOffline(int uid, int reason) {
        if (smallRemoteUid == uid) {
            smallRemoteUid = 0;
            smallVideoStateLayout.setVisibility(View.VISIBLE);
            ImageLoader.with(getThisActivity()).placeholder(R.drawable.turnof_camera, true)
                    .error(R.drawable.turnof_camera)
                    .loadUrl(userSkin == null ? "" : userSkin.getPlayerCameraCoverImage())
                    .into(smallVideoStateImage);
            removeRemoteUser(uid);
            if (liveStatusPresenter != null) {
                liveStatusPresenter.onLiveStatusStopped("" + interactive.getLessonId());
                if (TextUtils.equals(lessonCategory, "head_teacher") && pushStreamStatus.equals("teacher") && reason == 0) {
                    // Re-query delay is 1 to 3000 ms, from (long)(random * 3000 + 1).
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            liveStatusPresenter.onLiveStatusChanged(liveRoomId, subClassId, myStudentInfo.unifiedId);
                        }
                    }, (long) (Math.random() * 3000.0 + 1.0));
                }
            }
        } else {
            removeRemoteUser(uid);
        }
    }

    /**
     * Same delayed fallback as showRtmError, triggered by a SWITCH_CHANNEL type in the SEI JSON.
     * Messages without "type" are skipped; a missing type key makes get return null and throws
     * NullPointerException, and non-object JSON throws IllegalStateException, both caught and
     * logged.
     */
    @Override
    protected void onSeiMessage(String msg) {
        super.onSeiMessage(msg);
        if (TextUtils.equals(lessonCategory, "head_teacher")) {
            if (switchingChannel) {
                return;
            }
            if (msg.contains("type")) {
                try {
                    JsonObject jsonObject = new JsonParser().parse(msg).getAsJsonObject();
                    String type = jsonObject.get("type").getAsString();
                    if (!TextUtils.isEmpty(type) && type.equals("SWITCH_CHANNEL")
                            && pushStreamStatus.equals("sub_class_manager")) {
                        switchingChannel = true;
                        if (connectionMicroView != null && connectionMicroView.getHasConncetion()) {
                            setLinkMicEnabled(false, 0);
                        }
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                pushStreamStatus = "teacher";
                                MyLogger.e(TAG, "getMultiLiveClassStatus" + pushStreamStatus);
                                joinLiveChannel(true, false);
                                if (webLiveMode) {
                                    if (pushStreamStatus.equals("teacher")) {
                                        hanWuShiWeb.loadSpeakerPage(true);
                                    } else if (pushStreamStatus.equals("sub_class_manager")) {
                                        hanWuShiWeb.loadSpeakerPage(false);
                                    }
                                }
                            }
                        }, (int) (Math.random() * 2000.0 + 1.0) + 1000);
                    }
                } catch (NullPointerException | IllegalStateException | JsonParseException e) {
                    MyLogger.e(TAG, "getMultiLiveClassStatus==NullPointerException" + e.toString());
                }
            }
        }
    }

    /**
     * An answer in progress blocks leaving, an open input box is closed first, and a linked
     * student must confirm before the default back runs; a raised hand is cancelled silently.
     */
    @Override
    public void onBackPressed() {
        if (questionView != null && questionView.isAnswering()) {
            return;
        }
        if (inputView.isShowing()) {
            inputView.hideInput();
            return;
        }
        if (connectionMicroView != null && connectionMicroView.getHasConncetion()) {
            if (micDialog != null) {
                micDialog.dismiss();
                micDialog = null;
            }
            micDialog = CustomDialogs.showConfirmDialog(getThisActivity(),
                    getResources().getString(R.string.three_screen_microphone_app_quit_class_room),
                    getResources().getString(R.string.cancel_text),
                    getResources().getString(R.string.ok_text), new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void onCustomDialogClick(CustomDialog.DialogButton buttonId) {
                            if (buttonId == CustomDialog.DialogButton.RIGHT) {
                                if (rtmManager != null) {
                                    rtmManager.hangUp(myStudentInfo);
                                }
                                setLinkMicEnabled(false, 0);
                                SessionState.getInstance().setVipShown(false);
                                MobclickStatistics.getInstance().onEvent("Exit_liverroom");
                                MultiLiveActivity.super.onBackPressed();
                            }
                            micDialog.dismiss();
                        }
                    });
        } else {
            if (connectionMicroView != null && connectionMicroView.getHasHnadUp()) {
                if (rtmManager != null) {
                    rtmManager.cancelHandUp(myStudentInfo);
                }
                handUp = false;
            }
            SessionState.getInstance().setVipShown(false);
            MobclickStatistics.getInstance().onEvent("Exit_liverroom");
            super.onBackPressed();
        }
    }

    /**
     * The back button slides the rank panel out by the right panel's width. The class and personal
     * entries, while the cover is up, only close its controls; otherwise they slide the panel in
     * on tab 1 or tab 0.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backImage: {
                if (!animating) {
                    slideOutRankPanel(rightLayout.getWidth());
                }
                break;
            }
            case R.id.class_average_gold_count_contain:
            case R.id.class_name: {
                if (videoCoverView.isCoverShown()) {
                    videoCoverView.setControlsShown(false);
                    coverTabButton.setImageResource(R.drawable.cover_hide);
                    break;
                }
                if (!animating) {
                    slideInRankPanel(rightLayout.getWidth());
                }
                goldRankContainView.setCurrentIndex(1);
                break;
            }
            case R.id.my_gold_count_contain:
            case R.id.myself: {
                if (videoCoverView.isCoverShown()) {
                    videoCoverView.setControlsShown(false);
                    coverTabButton.setImageResource(R.drawable.cover_show);
                    break;
                }
                if (!animating) {
                    slideInRankPanel(rightLayout.getWidth());
                }
                goldRankContainView.setCurrentIndex(0);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Pending handler tasks are removed first so no delayed channel switch or status re-query runs
     * after destroy. A linked student hangs up before the notice channel logs out; presenters,
     * receiver, timer, dialogs and link mic views are released, and overlays are cleared last.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        reportAction("quit_live_room");
        MediaPlayerHelper.getInstance().release();
        if (sdkWarningDialog != null && sdkWarningDialog.isShowing()) {
            sdkWarningDialog.dismiss();
        }
        MediaPreProcessing.releasePoint();
        if (connectionMicroView != null && connectionMicroView.getHasConncetion()) {
            if (rtmManager != null) {
                rtmManager.hangUp(myStudentInfo);
            }
        }
        if (rtmManager != null) {
            rtmManager.logout();
        }
        EventBus.getDefault().post(PlayFinishEvent.build(MultiLiveActivity.class.getSimpleName()));
        EventBus.getDefault().unregister(this);
        chatPresenter.refreshChat();
        if (interactive != null && !TextUtils.isEmpty(interactive.getUserJoinLiveRoomId())) {
            liveRoomPresenter.onRoomTitle(interactive.getUserJoinLiveRoomId());
        }
        RongCloudManager.getInstance().release();
        chatPresenter.release();
        liveRoomPresenter.onDestroy();
        LiveStatusContract.LiveStatusModel statusPresenter = liveStatusPresenter;
        if (statusPresenter != null) {
            statusPresenter.release();
        }
        NativeTimer timer = heartbeatTimer;
        if (timer != null) {
            timer.stopTimer();
        }
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        if (interactive != null) {
            commentCheckPresenter.submitCheck(String.valueOf(interactive.getLessonId()));
        }
        if (interactionPresenter != null) {
            interactionPresenter.release();
        }
        SessionState.getInstance().setVipShown(false);
        RedPacketDialogManager.dismissAndRelease();
        if (loginConflictDialog != null && loginConflictDialog.isShowing()) {
            loginConflictDialog.dismiss();
        }
        if (linkMicController != null) {
            linkMicController.release();
            linkMicController.detachViews();
        }
        clearOverlays();
    }

    /**
     * Updates the placeholders of the main and small screens and the linked students when a remote video state changes.
     * State 2 means decoding; reason 5 means the remote muted the video and 7 that the remote went offline.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(VideoStateChangeEvent event) {
        MyLogger.e("dayin", "--event-------------------------------");
        if (event == null) {
            return;
        }
        if (event.uid == mainRemoteUid) {
            MyLogger.e("dayin", "--event--mMainRemoteUid--" + event.uid + "---" + (event.state == 2));
            // Main screen: every state hides the placeholder except state 0 with reason 5 or 7.
            // Example: state 0 with reason 5 leaves the waiting image showing.
            if ((event.state != 0 || event.reason != 5) && (event.state != 0 || event.reason != 7)) {
                hideMainVideoState();
            }
        } else if (event.uid == smallRemoteUid) {
            MyLogger.e("dayin", "--event--mSmallRemoteUid--" + event.uid + "---" + (event.state == 2));
            if (event.state == 0 && (event.reason == 5 || event.reason == 7)) {
                smallVideoStateLayout.setVisibility(View.VISIBLE);
                ImageLoader.with(this).placeholder(R.drawable.turnof_camera, true)
                        .error(R.drawable.turnof_camera)
                        .loadUrl(userSkin == null ? "" : userSkin.getPlayerCameraCoverImage())
                        .into(smallVideoStateImage);
                return;
            }
            smallVideoStateLayout.setVisibility(View.GONE);
        } else {
            MyLogger.e("dayin", "--event----" + event.uid + "---" + (event.state == 2));
            // Any other uid is a linked student: video on only in state 2, and state 0 with reason
            // 7 also closes the student view.
            linkMicController.setStudentVideo(String.valueOf(event.uid), event.state == 2);
            if (event.state == 0 && event.reason == 7) {
                linkMicController.closeStudent(String.valueOf(event.uid));
            }
        }
    }

    /**
     * Lets the screen turn off while the activity is not in front.
     */
    @Override
    protected void onPause() {
        super.onPause();
        releaseWakeLock();
    }

    /**
     * Also resumes the notice channel, refreshes the watermark, re-applies the audio route for the
     * current headset state and hides system UI behind the red packet dialog.
     */
    @Override
    protected void onResume() {
        super.onResume();
        acquireWakeLock();
        if (rtmManager != null) {
            rtmManager.resume();
        }
        if (waterMarkView != null) {
            waterMarkView.setMarkStr(10);
        }
        updateHeadsetState(audioRouteManager.getHeadsetState());
        RedPacketDialogManager.getInstance().hideSystemUi();
    }

    /**
     * Paired with onStop to report moving to foreground and background.
     */
    @Override
    protected void onStart() {
        super.onStart();
        reportAction("back_frontdesk");
    }

    @Override
    protected void onStop() {
        super.onStop();
        reportAction("switch_backstage");
    }

    /**
     * Regaining focus hides the system bars again; the chat gradient is 100 px narrower than the
     * right panel.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            chatRightView.setGradientWidth(rightLayout.getWidth() - 100);
            hideSystemNavigation();
        }
    }

    /**
     * A student's turn: the view marks agreement, and the local student gets the camera state.
     */
    @Override
    public void showStudentTurn(RtmStudentInfo rtmStudentInfo, int cameraState) {
        if (rtmStudentInfo == null) {
            return;
        }
        connectionMicroView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_APP_AGREE, rtmStudentInfo, true);
        if (isMyself(rtmStudentInfo.le_id)) {
            applyCameraState(cameraState);
        }
    }

    /**
     * Copies the answer into answerData, shows the question, disables input, hides the rank popup
     * and reports it; answering stops ban lifts from reopening input until the answer ends.
     */
    @Override
    public void showAnswer(LXAnswer lxAnswer) {
        if (lxAnswer != null) {
            answerData = new RtmMessageData();
            answerData.correct = lxAnswer.getCorrect();
            answerData.options = lxAnswer.getOptions();
            answerData.problemType = lxAnswer.getProblemType();
            answerData.problemId = lxAnswer.getProblemId();
            questionView.setData(answerData, 0);
            interactionPresenter.reportClassInteraction(interactive, "video_answer_show", answerData);
            answering = true;
            setChatInputEnabled(false, true);
            if (studentRankView != null) {
                studentRankView.setVisibility(View.GONE);
            }
            reportAction("answer");
        }
    }

    /**
     * Lowers the hand and redraws the mic view with its current status.
     */
    @Override
    public void showRtmReady() {
        handUp = false;
        connectionMicroView.setConnectionMicroConnection(connectionMicroView.getCurrentMicroStatus(), null, handUp);
    }

    /**
     * Selects the skin at position, closes the picker and unmutes chat.
     */
    @Override
    public void showSkinError(int position, String skinId) {
        selectSkinView.selectSkin(position);
        selectSkinView.setVisibility(View.GONE);
        chatPresenter.setMuted(false);
    }

    @Override
    public void showPaperSummary(LXTestPaper lxTestPaper) {
        testPaperView.closeTestPaper(lxTestPaper);
    }

    /**
     * Same ending as showRtmLoading: question closed, answering cleared, input following
     * isChatReady.
     */
    @Override
    public void showAnswerResult(LXAnswer lxAnswerResult) {
        questionView.onTimeOut();
        answering = false;
        if (chatPresenter.isChatReady()) {
            setChatInputEnabled(false, false);
        } else {
            setChatInputEnabled(true, true);
        }
    }

    /**
     * Applies the skin to the small-screen cover, chat and rank containers, chat background and
     * rank views. Colours pass through StringUtils.completeColor and an empty result falls back to
     * resource colours; goldCountLayout's background must be a GradientDrawable for the cast.
     */
    @Override
    public void applyUserSkin(UserSkinBean userSkinData) {
        userSkin = userSkinData;
        ImageLoader.with(this).placeholder(R.drawable.turnof_camera, true)
                .error(R.drawable.turnof_camera)
                .loadUrl(userSkinData.getPlayerCameraCoverImage())
                .into(smallVideoStateImage);
        chatGoldContainView.setSkin(userSkinData);
        goldRankContainView.setSkin(userSkinData);
        ImageLoader.with(this).loadUrl(userSkinData.getCrChatRoomImage()).into(chatBackground);
        chatRightView.setSkin(userSkinData);
        String selectedBgColor = StringUtils.completeColor(userSkinData.getItemSelectedBGColor());
        goldGroupLayout.setBackgroundColor(!TextUtils.isEmpty(selectedBgColor) ? Color.parseColor(selectedBgColor)
                : AppRes.getColor(R.color.cl_ff0082fe));
        String defaultBgColor = StringUtils.completeColor(userSkinData.getCoinCommonItemBGColor());
        GradientDrawable drawable = (GradientDrawable) goldCountLayout.getBackground();
        drawable.setColor(!TextUtils.isEmpty(defaultBgColor) ? Color.parseColor(defaultBgColor)
                : AppRes.getColor(R.color.cl_cc0082fe));
        if (myGoldRankView != null) {
            myGoldRankView.setSkin(lessonCategory, userSkinData);
        }
        if (classGoldRankView != null) {
            classGoldRankView.setSkin(lessonCategory, userSkinData);
        }
    }

    @Override
    public void setKeyboardSkin(KeyBoardSkin keyBoardSkin) {
        if (inputView != null) {
            inputView.setSkin(keyBoardSkin);
        }
    }

    /**
     * Resets the small-screen cover and chat to the default look.
     */
    @Override
    public void setLiveRoomSkinError() {
        smallVideoStateImage.setBackgroundResource(R.drawable.turnof_camera);
        chatRightView.setSkin(null);
    }

    /**
     * The red packet listeners read currentRedEnvelope, which showRedEnvelopeStart sets first; the
     * random packet passes 1 and the rain 2 as the kind to onLianMaiStarted.
     */
    public void initSkinViews() {
        selectSkinView = (SelectSkinView) findViewById(R.id.selectSkinView);
        studentRankView = (StudentRankView) findViewById(R.id.studentRankView);
        goldRedPackageView = (GoldRedPackageView) findViewById(R.id.goldRedPackageView);
        redPacketRainView = (RedPacketRainContainView) findViewById(R.id.redPacketRainContainView);
        randomRedPacketView = (RandomRedPacketView) findViewById(R.id.randomRedPacketView);
        goldCoinView = (GoldCoinView) findViewById(R.id.signGoldCoinView);
        selectSkinView.setOnViewClickListener(new SelectSkinView.SkinClickListener() {
            @Override
            public void onSkinClick(View v, int position, LiveRoomSkin.DataBean skinInfo) {
                skinPresenter.onSkinError(position, skinInfo.getSkinId());
            }
        });
        goldCoinView.setOnGoldCoinGoneListener(new GoldCoinView.OnGoldCoinGoneListener() {
            @Override
            public void onGone(View v) {
            }
        });
        goldRedPackageView.setOnRedPacketOpenListener(new GoldRedPackageView.OnRedPacketOpenListener() {
            @Override
            public void onOpen() {
                redPacketPresenter.onRedPacketCountdown(currentRedEnvelope.getRedPacketId(), interactive.getLiveRoomId(), 0);
            }
        });
        randomRedPacketView.setOnRedPacketOpenListener(new RandomRedPacketView.RedPacketOpenListener() {
            @Override
            public void onRedPacketOpen() {
                redPacketPresenter.onLianMaiStarted(interactive.getStudentId(), interactive.getLiveRoomId(),
                        currentRedEnvelope.getRedPacketId(), interactive.getLessonId(), 1, redPacketLogin);
            }
        });
        redPacketRainView.setOnRedPacketClickListener(new RedPacketRainContainView.RainContainClickListener() {
            @Override
            public void onRedPacketClick(RedPacket redPacket) {
                redPacketPresenter.onLianMaiStarted(interactive.getStudentId(), interactive.getLiveRoomId(),
                        currentRedEnvelope.getRedPacketId(), interactive.getLessonId(), 2, redPacketLogin);
            }
        });
    }

    @Override
    public void showGameEnd(LXLiveGamesBean lxLiveGamesBean) {
        testPaperView.startGame(lxLiveGamesBean, joinData);
    }

    @Override
    public void showSignResult(SignAward signAward) {
        if (!TextUtils.isEmpty(signAward.getMessage())) {
            ToastManager.getInstance().showToast(signAward.getMessage());
        }
    }

    /**
     * Fills the rank popup for this sub-class with the gold value and the list.
     */
    @Override
    public void showRankList(String gold, List<LXIMRank> lxiMRanks) {
        studentRankView.setData(interactive.getSubClassInfo().getSubClassId(), gold, lxiMRanks);
    }

    /**
     * Moves to the sub-class channel when status is sub_class_manager and differs from the current
     * one; after the same 1001 to 3000 ms delay the status changes and the speaker page reloads
     * with false. Other differing statuses do nothing here.
     */
    @Override
    public void showLiveError(final String status) {
        if (TextUtils.equals(lessonCategory, "head_teacher") && !TextUtils.isEmpty(status)) {
            if (status.equals(pushStreamStatus)) {
                return;
            }
            if (status.equals("sub_class_manager")) {
                switchingChannel = true;
                if (connectionMicroView != null && connectionMicroView.getHasConncetion()) {
                    setLinkMicEnabled(false, 0);
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pushStreamStatus = "sub_class_manager";
                        MyLogger.e(TAG, "getMultiLiveClassStatus" + status);
                        joinLiveChannel(false, false);
                        if (webLiveMode) {
                            if (pushStreamStatus.equals("teacher")) {
                                hanWuShiWeb.loadSpeakerPage(true);
                            } else if (pushStreamStatus.equals("sub_class_manager")) {
                                hanWuShiWeb.loadSpeakerPage(false);
                            }
                        }
                    }
                }, (int) (Math.random() * 2000.0 + 1.0) + 1000);
            }
        }
    }

    /**
     * The coin animation's third flag is true only while the right panel is visible; both ranks
     * refresh after a positive count, and zero shows the snatched-up toast.
     */
    @Override
    public void showRedPacketStatus(RedPacketAward result) {
        if (result.getData().getCnt() > 0) {
            String awardCoins = "" + result.getData().getCnt() + "";
            Spannable spannable = new SpannableString(awardCoins);
            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cl_FFC41F)), 2,
                    StringUtils.isBothDigits(result.getData().getCnt()) ? 7 : 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            goldCoinView.show(false, true, rightLayout.getVisibility() == View.VISIBLE, 2000L, spannable,
                    chatGoldContainView, false);
            rankPresenter.requestAwardRank(interactive.getLessonId());
            rankPresenter.requestClassAwardRank(interactive.getLessonId());
        } else {
            ToastManager.getInstance().showToast(getResources().getString(R.string.redpacket_is_snatched_up), Gravity.CENTER);
        }
    }

    @Override
    public void endMic(String interactionId, String studentId) {
        MassMicRequests.endMic(interactionId, studentId);
    }

    /**
     * Clears the rank data in the container that showAwardRank fills for this category.
     */
    @Override
    public void showAwardRankSummary(AwardRank awardRank) {
        if (TextUtils.equals(lessonCategory, "head_teacher")) {
            goldRankContainView.setData(true, null);
        } else {
            chatGoldContainView.setData(lessonCategory, true, null);
        }
    }

    /**
     * Leaves the link mic only while a game runs.
     */
    @Override
    public void onChatCleared() {
        if (testPaperView.isGaming()) {
            if (linkMicController != null) {
                linkMicController.leaveLinkMic();
            }
        }
    }

    /**
     * Arrives on the main thread once per heartbeat tick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TimerListenerEvent event) {
        reportLiveHeartbeat(System.currentTimeMillis());
    }

    /**
     * Plugged maps to state 1 and unplugged to 0 for updateHeadsetState.
     */
    @Subscribe
    public void onEvent(HeadsetReceverEvent event) {
        if (event != null) {
            if (event.isEventState()) {
                updateHeadsetState(1);
            } else {
                updateHeadsetState(0);
            }
        }
    }

    /**
     * Only the net_type_none type shows the offline toast.
     */
    @Subscribe
    public void onEvent(NetworkConnectionEvent event) {
        if (event != null && !TextUtils.isEmpty(event.netType) && event.netType.equals("net_type_none")) {
            showToast(getResources().getString(R.string.no_internet_available), ToastManager.TOAST_TYPE.ATTENTION);
        }
    }

    /**
     * Stores the result for the praise animation and reports the submit with answerData.
     */
    @Subscribe
    public void onEvent(QuestionSubmitEvent event) {
        if (event == null) {
            return;
        }
        answerCorrect = event.answerResult;
        interactionPresenter.reportClassInteraction(interactive, "video_answer_submit", answerData);
    }

    /**
     * A timeout counts as a wrong answer for the praise animation.
     */
    @Subscribe
    public void onEvent(QuestionTimeOutEvent event) {
        if (event == null) {
            return;
        }
        answerCorrect = false;
        interactionPresenter.reportClassInteraction(interactive, "video_answer_timeout", answerData);
    }

    @Override
    public void clearInput() {
    }

    @Override
    public void showLianMaiAward(LianMaiAward lianMaiAward) {
    }

    @Override
    public void showBannedMessage(int code, String message) {
    }

    @Override
    public void showStudentLeft(StudentBean studentBean) {
    }

    @Override
    public void showOwnDanmaku(NewDanmakuBean danmaku) {
    }

    @Override
    public void onRemoteUserStateChanged(int uid, int state, int reason, int elapsed) {
    }

    @Override
    public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
    }

    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
    }

    @Override
    public void showRtmNotice(String message) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void showLianMaiWinner(LianMaiAward lianMaiAward) {
    }

    @Override
    public void showStudentJoined(StudentBean studentBean) {
    }

    /**
     * Controller handed to the screenshot view in initScreenShotView. It reads activity state on
     * demand: the current push-stream status, mainRemoteUid, whether a question is being answered,
     * and a way to show or hide the cover controls; isMuted always returns true.
     */
    public class ScreenShotState extends RtcStateAdapter {
        @Override
        @LiveRoomSubClassInfo.PushStreamStatus
        public String getStreamStatus() {
            return pushStreamStatus;
        }

        @Override
        public int getRetryCount() {
            return mainRemoteUid;
        }

        @Override
        public boolean isConnected() {
            return questionView != null && questionView.isAnswering();
        }

        @Override
        public void setPaused(boolean shown) {
            videoCoverView.setControlsShown(shown);
        }

        @Override
        public boolean isMuted() {
            return true;
        }
    }

    /**
     * Decides whether a touch on the gesture layer is consumed (true) or passed through (false).
     * In the left area, an open drawer or feedback panel passes it; an open product list consumes
     * touches on its list unless the empty view shows, and on the chat product; web mode, a
     * visible test paper or the link mic touch view consume it. Elsewhere an open cover or panel
     * passes, and in the right area the rank panel or chat consumes.
     */
    public class GestureTouchHandler extends GestureAdapter {
        @Override
        public boolean onTouchConsumed(MotionEvent event) {
            if (ViewUtils.touchInView(event, leftLayout)) {
                if (videoCoverView != null && videoCoverView.isDrawerShowing()) {
                    return false;
                }
                if (questionFeedbackView != null && questionFeedbackView.isPanelVisible()) {
                    return false;
                }
                if (lureProductView != null) {
                    if (lureProductView.isProductListShowing() || lureProductView.isChatProductShowing()) {
                        if (ViewUtils.touchInView(event, lureProductView.getmProductListContainer())) {
                            return lureProductView.getmEmptyContainer().getVisibility() != View.VISIBLE;
                        }
                        if (ViewUtils.touchInView(event, lureProductView.getmChatProductContainer())) {
                            return true;
                        }
                        return false;
                    }
                    if (ViewUtils.touchInView(event, lureProductView.getmShowProductListBtn())) {
                        return true;
                    }
                }
                if (webLiveMode) {
                    return true;
                }
                if (testPaperView != null && testPaperView.getVisibility() == View.VISIBLE) {
                    return true;
                }
                if (currentMicLayout.getTouchView() != null && currentMicLayout.getTouchView().isShown()
                        && ViewUtils.touchInView(event, currentMicLayout.getTouchView())) {
                    return true;
                }
            }
            if (videoCoverView != null && videoCoverView.isDrawerShowing()) {
                return false;
            }
            if (videoCoverView != null && videoCoverView.isCoverShown()) {
                return false;
            }
            if (questionFeedbackView != null && questionFeedbackView.isPanelVisible()) {
                return false;
            }
            if (ViewUtils.touchInView(event, rightLayout)) {
                if (ViewUtils.isVisableView(goldRankContainView)) {
                    return true;
                }
                if (ViewUtils.touchInView(event, chatContainer)) {
                    return !(lureProductView != null && lureProductView.isProductListShowing());
                }
            }
            return false;
        }

        /**
         * Closes the product list first, else the feedback panel, else toggles the cover.
         */
        @Override
        public void onDoubleTap(MotionEvent event) {
            if (lureProductView != null && lureProductView.isProductListShowing()) {
                lureProductView.hideProductList();
                return;
            }
            if (questionFeedbackView.isPanelVisible()) {
                questionFeedbackView.hidePanel();
                return;
            }
            setCoverVisible(!videoCoverView.isCoverShown());
        }
    }
}

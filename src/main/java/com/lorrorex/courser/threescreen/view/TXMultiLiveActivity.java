/*
 * Runs the landscape live classroom for multi-class lessons. It reads a SplitInteractive from the
 * launch intent, joins the TRTC video room and the chat room, and lays out the teacher video, the
 * chat and gold-rank panels, link-mic student tiles, web games and test papers, red packets and
 * quizzes. Presenters call back into the view-contract methods the activity implements. The
 * anonymous LianMaiView in questionListener and the RtmConnectionDialog drive the hand-up and
 * link-mic state that ConnectionMicroPhoneView displays. onCreate must call parseIntent first,
 * because almost every later init step reads interactive. Flags such as isHandUp, isAnswering,
 * isAnimating and pushStreamStatus are shared across many callbacks.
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
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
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
import com.lorrorex.courser.bean.live.LiveRoomSubClassInfo;
import com.lorrorex.courser.bean.live.TXLiveConfigInfo;
import com.lorrorex.courser.bean.live.game.LiveGameCocosMessage;
import com.lorrorex.courser.bean.my.credit.CreditReward;
import com.lorrorex.courser.bean.my.credit.CreditTips;
import com.lorrorex.courser.bean.my.credit.MassMicResponse;
import com.lorrorex.courser.bean.rtm.RtmDialogType;
import com.lorrorex.courser.bean.rtm.RtmMessageData;
import com.lorrorex.courser.bean.rtm.RtmMessageType;
import com.lorrorex.courser.bean.rtm.RtmStudentInfo;
import com.lorrorex.courser.bean.threescreen.FontResponse;
import com.lorrorex.courser.bean.threescreen.LianMaiAward;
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
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.credit.contract.MassMicApi;
import com.lorrorex.courser.credit.ui.CreditTipsDialogs;
import com.lorrorex.courser.credit.ui.MassMicRequests;
import com.lorrorex.courser.drainageredpacket.RedPacketDialogManager;
import com.lorrorex.courser.eventbus.common.TimerListenerEvent;
import com.lorrorex.courser.eventbus.credit.GetCreditEvent;
import com.lorrorex.courser.eventbus.player.HeadsetReceverEvent;
import com.lorrorex.courser.eventbus.player.PlayFinishEvent;
import com.lorrorex.courser.eventbus.question.QuestionSubmitEvent;
import com.lorrorex.courser.eventbus.question.QuestionTimeOutEvent;
import com.lorrorex.courser.eventbus.threescreen.NetworkConnectionEvent;
import com.lorrorex.courser.livetool.AudioRouteManager;
import com.lorrorex.courser.chat.listener.GestureAdapter;
import com.lorrorex.courser.chat.listener.ResultCallback2;
import com.lorrorex.courser.chat.listener.RtcStateAdapter;
import com.lorrorex.courser.live.api.ClassAwardRankContract;
import com.lorrorex.courser.live.api.LianMaiContract;
import com.lorrorex.courser.live.api.LiveGameContract;
import com.lorrorex.courser.live.api.LiveRoomSkinContract;
import com.lorrorex.courser.live.api.LiveStatusContract;
import com.lorrorex.courser.live.api.RedPacketContract;
import com.lorrorex.courser.live.api.SignContract;
import com.lorrorex.courser.barrage.ClassRankPresenter;
import com.lorrorex.courser.barrage.InteractionAwardPresenter;
import com.lorrorex.courser.barrage.InteractionPresenter;
import com.lorrorex.courser.barrage.LianmaiPresenter;
import com.lorrorex.courser.barrage.LiveRoomSkinPresenter;
import com.lorrorex.courser.barrage.LiveRoomStatusPresenter;
import com.lorrorex.courser.barrage.SignAwardPresenter;
import com.lorrorex.courser.live.widget.PraiseView;
import com.lorrorex.courser.live.widget.QuestionFeedbackView;
import com.lorrorex.courser.live.contract2.LiveRoomContract2;
import com.lorrorex.courser.presenter.LiveRoomPresenter;
import com.lorrorex.courser.presenter.VideoProgressPresenter;
import com.lorrorex.courser.receiver.NetworkConnectionReceiver;
import com.lorrorex.courser.session.SessionState;
import com.lorrorex.courser.studycenter.bean.BaseJumpParam;
import com.lorrorex.courser.studycenter.bean.SplitInteractive;
import com.lorrorex.courser.threescreen.base.TXLiveBaseActivity;
import com.lorrorex.courser.threescreen.linkmic.base.BaseMicLayout;
import com.lorrorex.courser.threescreen.linkmic.base.LinkMicController;
import com.lorrorex.courser.threescreen.linkmic.tencent.TXStudentView;
import com.lorrorex.courser.threescreen.linkmic.tencent.TencentLinkMicController;
import com.lorrorex.courser.threescreen.widget.ConnectionMicroPhoneView;
import com.lorrorex.courser.threescreen.widget.FullScreenLoadingProgress;
import com.lorrorex.courser.threescreen.widget.GestureView;
import com.lorrorex.courser.threescreen.widget.HanWuShiWeb;
import com.lorrorex.courser.threescreen.widget.LorroRexDanmakuView;
import com.lorrorex.courser.threescreen.widget.LorroRexWaterMarkView;
import com.lorrorex.courser.threescreen.widget.LinearLayout16_9;
import com.lorrorex.courser.threescreen.widget.LiveRoomChatRightView;
import com.lorrorex.courser.threescreen.widget.LiveRoomInputView;
import com.lorrorex.courser.threescreen.widget.RelativeLayout16_9;
import com.lorrorex.courser.threescreen.widget.RtmConnectionDialog;
import com.lorrorex.courser.threescreen.widget.ScreenShotView;
import com.lorrorex.courser.threescreen.widget.VideoCoverView;
import com.lorrorex.courser.threescreen.widget.ViewBinder;
import com.lorrorex.courser.threescreen.widget.ViewUpdater;
import com.lorrorex.courser.threescreen.widget.WebTestView;
import com.lorrorex.courser.contract2.VideoCommentCheckContract;
import com.lorrorex.courser.studycenter.presenter.CreditCheckPresenterImpl;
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
import com.lorrorex.im.tx.model.LianmaiBean;
import com.lorrorex.im.tx.model.TxStudentInfo;
import com.lorrorex.im.tx.msg.TxLianmaiMsgBean;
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
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;
import app.im.RongCloudManager;
import image.loader.core.ImageLoader;
import image.loader.core.request.ImageRequest;

/**
 * The activity is the view for several presenters at once: chat, live status, sign-in, red
 * packets, class ranks, mass-mic requests, skins and live games. Each presenter pushes its results
 * back through one of the show/set methods below. Link-mic and quiz callbacks reach the activity
 * through the separate questionListener object instead of through the activity itself.
 */
public class TXMultiLiveActivity extends TXLiveBaseActivity implements
        View.OnClickListener, LiveChatContract.LiveChatListView,
        LiveStatusContract.LiveStatusView, SignContract.SignView2,
        RedPacketContract.RedPacketView,
        ClassAwardRankContract.ClassAwardRankView,
        MassMicApi,
        LiveRoomSkinContract.LiveRoomSkinView,
        LiveGameContract.LiveGameView {

    /**
     * Log tag, used when a back press is blocked during answering and when the delayed push-status
     * switch in showLiveError runs.
     */
    private static final String TAG = TXMultiLiveActivity.class.getSimpleName();
    /**
     * Request code passed to EasyPermissions. onPermissionsGranted and onPermissionsRefused
     * receive it back, but both are empty, so the result of the request changes nothing here.
     */
    private static final int PERMISSION_REQUEST_CODE = 22;
    /**
     * All three permissions are requested together at startup, and again whenever the student
     * accepts a mic dialog without having RECORD_AUDIO. RECORD_AUDIO is the only one checked
     * before an accept is allowed.
     */
    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Intent extra key for the serialized SplitInteractive. start4 writes it and parseIntent reads
     * it, so both must use this constant or interactive stays unset.
     */
    private static final String EXTRA_KEY_TX = "extra_key_tx";
    /**
     * Extra key for the join string. It is passed unchanged to the web game whenever a game is
     * shown or started.
     */
    private static final String EXTRA_JOIN_DATA = "extra_join_data";

    /**
     * Screenshot-share control. It gets its ScreenShotBean and controller only when interactive
     * exists, and it is shown or hidden from onCoverVisibilityChanged, updateScreenShotState and
     * the cover toggle.
     */
    private ScreenShotView screenShotView;

    /**
     * Content of the most recent red-envelope start message. All three open listeners read its
     * red-packet id, so a start message has to arrive before any red packet view can be opened.
     */
    private LXRedEnvelope redEnvelope;
    private ImageView chatBgView;
    private RelativeLayout chatContainer;
    private LiveRoomChatRightView chatRightView;
    /**
     * Credit-check presenter. Its only use is submitCheck with the lesson id in onDestroy, when
     * interactive exists.
     */
    private VideoCommentCheckContract.VideoCommentCheckPresenter classPresenter;

    private LinearLayout groupGoldContainLayout;
    private LinearLayout goldGroupLayout;
    private LinearLayout goldCountLayout;

    private TextView className;
    private TextView myGoldCountText;
    private TextView classAverageGoldText;

    private RelativeLayout containerLayout;

    PraiseView praiseView;

    /**
     * Live-status presenter. reportLessonId sends the lesson id through onLiveStatusStopped when a
     * teacher leaves the TRTC room, and onDestroy destroys it.
     */
    private LiveStatusContract.LiveStatusModel chatPresenter;

    /**
     * Analytics reporter for class interaction events. It also decides in onRoomJoined whether the
     * local user is in the teacher id list, and it receives the interaction restored at startup.
     */
    private InteractionPresenter interactionReporter;

    private RedPacketRainContainView redPacketRainView;
    private RandomRedPacketView randomRedPacketView;
    private GoldRedPackageView goldRedPackageView;
    private StudentRankView studentRankView;
    /**
     * isConnected flag copied from the latest red-envelope start message. It is forwarded as the
     * last argument when a random or rain red packet is opened.
     */
    private boolean redPacketFlag;
    private GoldCoinView goldCoinView;
    private LinearLayout praiseContainer;
    private RelativeLayout leftContainer;
    private RelativeLayout rightContainer;
    private LinearLayout rightCoverLayout;
    private LiveRoomInputView inputView;
    /**
     * Sign-award presenter. onEnterRoomSuccess uses it to submit the sign-in once the room is
     * entered.
     */
    private SignAwardPresenter networkPresenter;
    /**
     * Handles opening red packets: the countdown call for gold packages, and onLianMaiStarted with
     * kind 1 or 2 for random and rain packets.
     */
    private InteractionAwardPresenter redPacketPresenter;
    /**
     * Fetches the class rank and the award rank. Almost every gold change (sign-in, red packet
     * win, answered question, tab switch, pull-to-refresh) calls onClassRankReceived and/or
     * onAwardRankReceived on it.
     */
    private ClassRankPresenter goldPresenter;

    /**
     * Eye-care overlay, shown or hidden by the cover view's eyes-care toggle.
     */
    private View eyesCareView;

    // 游戏试卷显示页
    private WebTestView testPaperView;
    /**
     * Speaker web page, used only in mini live mode. It loads the teacher or the sub-class manager
     * page depending on pushStreamStatus.
     */
    private HanWuShiWeb webView;

    /**
     * Root 16:9 layout. After layout, its x position and measured width decide where the cover
     * toggle button is placed.
     */
    private LinearLayout16_9 rootLayout;

    private VideoCoverView videoCoverView;
    private ImageView coverToggleButton;

    /**
     * Chat room presenter. It enters the room, sends messages and fonts, and its isChatReady()
     * result decides whether chat input is enabled. When it returns false, input is on.
     */
    private LiveChatContract.LiveRoomView liveRoomPresenter;
    /**
     * Receives onRoomTitle with the user's join id during onDestroy, and is destroyed right after.
     */
    private LiveRoomContract2.LiveRoomEventListener recordPresenter;

    private RelativeLayout16_9 loadingContainer;
    /**
     * Loading spinner in the main video state layout. It is shown only by showLoadingState and
     * hidden by the class-over and waiting states.
     */
    private FullScreenLoadingProgress screenLoading;

    /**
     * Created by TencentLinkMicController.create() in initLinkMicLayouts. updateLinkMicLayout
     * calls attachViewContainer on it without a null check, so it has to exist before any layout
     * switch.
     */
    private LinkMicController<TXStudentView> linkMicManager;
    /**
     * The mic layout currently attached to the controller (list, grid or game). The gesture
     * controller reads it to decide whether a touch lands on a student tile.
     */
    private BaseMicLayout<TXStudentView> currentLinkMicLayout;

    /**
     * Main and small frames that host the TRTC video views. onMainVideoAvailable and
     * onSubStreamAvailable move the views between these frames.
     */
    private FrameLayout mainVideoFrame;
    private FrameLayout smallVideoFrame;
    private TXCloudVideoView mainTxVideoView;
    private TXCloudVideoView smallTxVideoView;

    private MultiLureProductView lureProductView;

    private ConnectionMicroPhoneView connectionMicroView;
    /**
     * Three alternative containers for link-mic tiles. Only the one chosen by updateLinkMicLayout
     * is attached to the controller at a time.
     */
    private BaseMicLayout<TXStudentView> listLinkMicLayout;
    private BaseMicLayout<TXStudentView> gameLinkMicLayout;
    private BaseMicLayout<TXStudentView> gridLinkMicLayout;

    /**
     * True while the student has a pending or granted large-class hand-up. It is passed to
     * ConnectionMicroPhoneView with each state change and reset to false by hang-up, timeout,
     * reject, teacher end, and back-press withdrawal.
     */
    private boolean isHandUp;
    /**
     * One RtmConnectionDialog is reused for both single-connection invitations and large-class
     * requests. Its callbacks tell the two apart by the current micro status.
     */
    private RtmConnectionDialog popupDialog;
    /**
     * Current quiz data, built in showAnswer. The same object is reused by the submit and timeout
     * analytics events, so those report the last shown question.
     */
    private RtmMessageData answerData;

    private SelectSkinView skinSelectView;

    private LiveRoomSkinPresenter skinPresenter;

    private VideoProgressPresenter studentPresenter;

    /**
     * Latest user skin. Its camera cover image fills the small-video placeholder; while it is
     * null, an empty string is loaded and the turnof_camera placeholder shows.
     */
    private UserSkinBean userSkinBean;
    /**
     * Start as empty strings rather than null, so test-paper and feedback calls made before
     * parseIntent fills them pass empty ids.
     */
    private String subClassId = "";
    private String liveRoomId = "";

    /**
     * Connectivity receiver, registered in onCreate and unregistered in onDestroy.
     */
    private NetworkConnectionReceiver networkReceiver;

    /**
     * Holds at most one confirm dialog at a time (hang-up, hand-up withdrawal, or quit). Each
     * opener dismisses the previous one before showing its own.
     */
    private CustomDialog customDialog;
    /**
     * Non-cancelable dialog from showSdkInfo. While it shows, onBackPressed returns without doing
     * anything.
     */
    private Dialog rtcConfigDialog;
    /**
     * Login-elsewhere dialog. showLoginPrompt builds it once and afterwards only reshows it.
     */
    private Dialog logoutDialog;

    /**
     * Shared guard for the two gold-rank slide animations and the loading fade. It is set when one
     * starts and cleared on end or cancel, so none of them starts while another is running.
     */
    private boolean isAnimating;
    /**
     * Screen-bright wake lock. It is acquired in onResume and released in onPause when held.
     */
    private PowerManager.WakeLock wakeLock;

    private AnswerCountView answerCountView;
    /**
     * Responder id returned by a successful joinMassMic that included a credit reward. inviteMic
     * and cancelMic send it, and it stays null until such a reply arrives.
     */
    private String responderId;

    /**
     * Interaction in progress at join time, taken from the intent. The last step of onCreate hands
     * it to interactionReporter.onWebInteraction.
     */
    private LiveWebInteractionInfo currentInteraction;

    private SplitInteractive interactive;
    /**
     * "lure" and "head_teacher" each get their own chat and rank layout, and any other value gets
     * the default one. The value also changes red packet and sign-in handling.
     */
    private String lessonCategory;
    /**
     * Either "teacher" or "sub_class_manager". It defaults to "teacher" when the sub-class info
     * leaves it empty, and showLiveError can switch it to "sub_class_manager" for head-teacher
     * lessons.
     */
    private String pushStreamStatus;
    /**
     * True when liveMode is 5. It selects the grid mic layout and the speaker web page, and keeps
     * the screenshot control hidden.
     */
    private boolean isMiniLiveMode;
    private String joinData;
    /**
     * Set by showAnswer and cleared on answer timeout or result. While it is set, chat unban
     * messages do not re-enable the input.
     */
    private boolean isAnswering;

    /**
     * Two copies of the local student's identity. The Rtm one is compared against incoming student
     * infos; the Tx one also carries the TRTC id and is what messageListener receives in hand-up,
     * hang-up and join calls.
     */
    private RtmStudentInfo selfStudentInfo;
    private TxStudentInfo txStudentInfo;

    private ImageView backImage;
    private SimpleDraweeView chatImageView;
    private ChatGoldContainView chatGoldContainer;
    private ChatGoldContainView goldRankContainer;
    private GoldCoinRankView goldRankView;
    private GoldCoinRankView goldRankView2;
    private QuestionView questionView;
    private QuestionFeedbackView feedbackView;
    private LorroRexWaterMarkView waterMarkView;

    private LinearLayout mainVideoStateLayout;
    private LinearLayout smallVideoStateLayout;
    private SimpleDraweeView mainVideoStateImage;
    private TextView mainVideoStateText;
    private SimpleDraweeView smallVideoStateImage;

    /**
     * Audio route singleton, initialised in onCreate. updateAudioRoute reads its current route and
     * switches between speaker and earpiece.
     */
    private AudioRouteManager liveTool;
    /**
     * One alpha animation from 1 to 0, reused for every loading overlay fade. Its listener is
     * replaced on each use.
     */
    private AlphaAnimation fadeAnimation = new AlphaAnimation(1.0f, 0.0f);
    /**
     * Created while the activity is constructed on the main thread, so posted runnables run there.
     * onDestroy removes all pending callbacks, including the delayed push-status switch.
     */
    private Handler mainHandler = new Handler();

    /**
     * Listens for CONNECTIVITY_ACTION broadcasts. The receiver is kept in a field so onDestroy can
     * unregister it.
     */
    private void registerNetworkReceiver() {
        networkReceiver = new NetworkConnectionReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, intentFilter);
    }

    /**
     * Builds every presenter before any view is initialised, because the init methods and view
     * listeners call them straight away.
     */
    private void initPresenters() {
        networkPresenter = new SignAwardPresenter(this);
        redPacketPresenter = new InteractionAwardPresenter(this);
        recordPresenter = new LiveRoomPresenter();
        goldPresenter = new ClassRankPresenter(this);
        skinPresenter = new LiveRoomSkinPresenter(this);
        liveRoomPresenter = new ChatRoomPresenter(this);
        messageListener = new LianmaiPresenter();
        messageListener.setAnswerView(this);
        // questionListener is a field initializer, so it already exists by the time onCreate runs
        // this line.
        messageListener.setLianmaiView(questionListener);
        studentPresenter = new VideoProgressPresenter();
        // Called once right after construction, before any progress or heartbeat is reported
        // through the same presenter.
        studentPresenter.onPlaybackFinished();
        classPresenter = new CreditCheckPresenterImpl();
        chatPresenter = new LiveRoomStatusPresenter(this);
        interactionReporter = new InteractionPresenter(this);
    }

    /**
     * Once the student finishes answering, both ranks are requested again so the gold from the
     * answer shows up. The listener reads interactive.getLessonId() with no null check.
     */
    private void initQuestionView() {
        questionView = (QuestionView) findViewById(R.id.questionView);
        questionView.setOnAnswerCompleteListener(new QuestionView.OnAnswerCompleteListener() {
            @Override
            public void onAnswerComplete() {
                goldPresenter.onClassRankReceived(interactive.getLessonId());
                goldPresenter.onAwardRankReceived(interactive.getLessonId());
            }
        });
    }

    /**
     * Screenshot sharing is configured only when interactive exists. Without it, the view keeps no
     * data and no controller.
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
            screenShotView.setController(new ScreenShotController());
        }
    }

    /**
     * le_id prefers the interactive's id and falls back to the session user's leid when the id is
     * missing or empty. Avatar and name always come from the session. tuid and unifiedId are set
     * only when present.
     */
    private void initSelfStudentInfo() {
        selfStudentInfo = new RtmStudentInfo();
        if (interactive != null && !TextUtils.isEmpty(interactive.getLeId())) {
            selfStudentInfo.le_id = interactive.getLeId();
        } else {
            selfStudentInfo.le_id = Session.initInstance().getUserInfo().leid;
        }
        selfStudentInfo.avatar = Session.initInstance().getUserInfo().himg;
        selfStudentInfo.name = Session.initInstance().getUserInfo().nick;
        if (interactive != null && interactive.getChatRoom() != null && interactive.getChatRoom().getUserId() != null) {
            selfStudentInfo.tuid = interactive.getChatRoom().getUserId();
        }
        if (interactive != null && interactive.getUserJoinLiveRoomId() != null) {
            selfStudentInfo.unifiedId = interactive.getUserJoinLiveRoomId();
        }
    }

    private void initVideoViews() {
        mainVideoFrame = (FrameLayout) findViewById(R.id.fl_main_video_view);
        smallVideoFrame = (FrameLayout) findViewById(R.id.fl_small_video_view);
        mainTxVideoView = (TXCloudVideoView) findViewById(R.id.video_view);
        smallTxVideoView = (TXCloudVideoView) findViewById(R.id.small_video_view);
    }

    /**
     * Mirrors initSelfStudentInfo, but takes the name from interactive and adds trtc_id from the
     * Tencent live config. The name line dereferences interactive without the null check the other
     * lines use.
     */
    private void initTxStudentInfo() {
        txStudentInfo = new TxStudentInfo();
        if (interactive != null && !TextUtils.isEmpty(interactive.getLeId())) {
            txStudentInfo.le_id = interactive.getLeId();
        } else {
            txStudentInfo.le_id = Session.initInstance().getUserInfo().leid;
        }
        txStudentInfo.avatar = Session.initInstance().getUserInfo().himg;
        txStudentInfo.name = interactive.getName();
        if (interactive != null && interactive.getChatRoom() != null && interactive.getChatRoom().getUserId() != null) {
            txStudentInfo.tuid = interactive.getChatRoom().getUserId();
        }
        if (interactive != null && interactive.getUserJoinLiveRoomId() != null) {
            txStudentInfo.unifiedId = interactive.getUserJoinLiveRoomId();
        }
        if (interactive != null && interactive.getTencentLiveConf() != null) {
            txStudentInfo.trtc_id = interactive.getTencentLiveConf().userId;
        }

    }

    /**
     * Wires the mic status bar. Hanging up and withdrawing a hand-up both ask for confirmation
     * first, and only the right-hand (ok) button acts.
     */
    private void initConnectionMicroView() {
        connectionMicroView = (ConnectionMicroPhoneView) findViewById(R.id.connection_micro_view);
        // Every live mode except 5 (mini) switches the bar into three-screen mode.
        if (interactive != null && interactive.getLiveMode() != 5) {
            connectionMicroView.setFullScreen(ConnectionMicroPhoneView.ScreenMode.THREE_SCREEN);
        }
        if (selfStudentInfo != null) {
            connectionMicroView.setMyStudentInfo(selfStudentInfo);
        }
        connectionMicroView.setConnectionMicroPhoneViewClickListener(new ConnectionMicroPhoneView.ConnectionListener() {
            @Override
            public void onHangUp(final boolean singleConnection) {
                if (customDialog != null) {
                    customDialog.dismiss();
                    customDialog = null;
                }
                customDialog = CustomDialogs.showSimpleDialog(
                        getThisActivity(),
                        getResources().getString(R.string.three_screen_microphone_app_confirm_hang_up),
                        getResources().getString(R.string.cancel_text),
                        getResources().getString(R.string.ok_text),
                        new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                                // Any button closes the dialog, but only RIGHT performs the
                                // hang-up. LEFT just dismisses.
                                if (dialogButton == CustomDialog.DialogButton.RIGHT) {
                                    if (singleConnection == true) {
                                        // 单独连麦
                                        interactionReporter.reportClassInteraction(interactive, "video_CallSeparate_HangUp", null);
                                        if (messageListener != null) {
                                            // Single-connection hang-up: notifies messageListener,
                                            // ends the mic session on the server with the join id
                                            // and the core chat room id, then resets the bar to
                                            // MICROPHONE_SINGLE_CANCEL.
                                            messageListener.onStudentSpeak(txStudentInfo);
                                            endMic(interactive.getUserJoinLiveRoomId(), messageListener.getCoreChatRoomId());
                                        }
                                        showToast(getResources().getString(R.string.three_screen_microphone_hang_up), ToastManager.TOAST_TYPE.DEFAULT);
                                        connectionMicroView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_SINGLE_CANCEL, selfStudentInfo, false);
                                    } else {
                                        // 大班挂断
                                        interactionReporter.reportClassInteraction(interactive, "video_CallRob_HangUp", null);
                                        if (messageListener != null) {
                                            // Large-class hang-up: notifies the listener, clears
                                            // isHandUp and moves the bar to MICROPHONE_END, with
                                            // no server endMic call.
                                            messageListener.onStudentLeave(txStudentInfo);
                                        }
                                        isHandUp = false;
                                        connectionMicroView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_END, selfStudentInfo, isHandUp);
                                    }
                                    if (linkMicManager != null) {
                                        // Both paths release the local link-mic stream after the
                                        // notifications.
                                        linkMicManager.giveUp();
                                    }

                                }
                                customDialog.dismiss();
                            }
                        });
            }

            @Override
            public void onHandUp() {
                if (customDialog != null) {
                    customDialog.dismiss();
                    customDialog = null;
                }
                customDialog = CustomDialogs.showSimpleDialog(
                        getThisActivity(),
                        getResources().getString(R.string.three_screen_microphone_app_confirm_cancel),
                        getResources().getString(R.string.cancel_text),
                        getResources().getString(R.string.ok_text),
                        new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                                if (dialogButton == CustomDialog.DialogButton.RIGHT) {
                                    interactionReporter.reportClassInteraction(interactive, "video_CallRob_CancelAgree", null);
                                    if (messageListener != null) {
                                        messageListener.onStudentHandUp(txStudentInfo);
                                    }
                                }
                                customDialog.dismiss();
                            }
                        });
            }
        });
    }

    /**
     * Each callback branches on the bar's current micro status. MICROPHONE_SINGLE_AGREE means the
     * dialog came from a single-connection invitation; any other status is treated as a
     * large-class request.
     */
    private void initPopupDialog() {
        popupDialog = new RtmConnectionDialog(this, new RtmConnectionDialog.RtmDialogListener() {
            @Override
            public void onTimeout() {
                RtmMessageType rtmMessageType = connectionMicroView.getCurrentMicroStatus();
                if (rtmMessageType == RtmMessageType.MICROPHONE_SINGLE_AGREE) {
                    // 单独连麦
                    interactionReporter.reportClassInteraction(interactive, "video_CallSeparate_timeout", null);
                    if (messageListener != null) {
                        messageListener.onStudentKicked(txStudentInfo);
                    }
                    showToast(getResources().getString(R.string.three_screen_microphone_reject_time_out), ToastManager.TOAST_TYPE.DEFAULT);
                    connectionMicroView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_SINGLE_CANCEL, null, false);
                } else {
                    // 大班连麦
                    interactionReporter.reportClassInteraction(interactive, "video_CallRob_timeout", null);
                    isHandUp = false;
                    if (connectionMicroView != null) {
                        // If the student is already connected, the timeout leaves the bar's state
                        // alone so an active call is not shown as idle.
                        if (connectionMicroView.getCurrentConnection()) {
                            return;
                        }
                        connectionMicroView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_START, null, isHandUp);
                    }
                }
            }

            @Override
            public void onReject() {
                RtmMessageType rtmMessageType = connectionMicroView.getCurrentMicroStatus();
                if (rtmMessageType == RtmMessageType.MICROPHONE_SINGLE_AGREE) {
                    // 单独连麦
                    if (messageListener != null) {
                        messageListener.onStudentKicked(txStudentInfo);
                    }
                    showToast(getResources().getString(R.string.three_screen_microphone_reject_connection), ToastManager.TOAST_TYPE.DEFAULT);
                } else {
                    isHandUp = false;
                    if (connectionMicroView != null) {
                        if (connectionMicroView.getCurrentConnection()) {
                            return;
                        }
                        connectionMicroView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_START, null, isHandUp);
                    }
                }
            }

            @Override
            public void onAccept(RtmDialogType type) {
                switch (type) {
                    case CONNECTION_MICRO_SINGLE:
                        // Accepting needs RECORD_AUDIO. Without it, permissions are requested and
                        // the method returns before the dismiss step, so the dialog stays up and
                        // the student can accept again after granting.
                        if (hasPermission(Manifest.permission.RECORD_AUDIO)) {
                            interactionReporter.reportClassInteraction(interactive, "video_CallSeparate_Show_PopupWindow", null);
                            if (messageListener != null) {
                                messageListener.onStudentUnmute(txStudentInfo);
                            }
                        } else {
                            requestMicPermissions();
                            return;
                        }
                        break;
                    case CONNECTION_MICRO_REQUEST:
                        if (hasPermission(Manifest.permission.RECORD_AUDIO)) {
                            interactionReporter.reportClassInteraction(interactive, "video_CallRob_Show_PopupWindow_agree", null);
                            if (messageListener != null) {
                                messageListener.onStudentMute(txStudentInfo);
                            }
                        } else {
                            requestMicPermissions();
                            return;
                        }
                        break;
                    default:
                        break;
                }
                // Reached only after a permitted accept, so the dialog closes only when the
                // student could actually join.
                if (popupDialog.isShowing()) {
                    popupDialog.dismiss();
                }
            }
        });
    }

    /**
     * Passes the interaction in progress at join time to the reporter, so a running web
     * interaction is restored after entry.
     */
    private void initInteractionData() {
        interactionReporter.onWebInteraction(currentInteraction);
    }

    /**
     * Connects game and test-paper events from the web view to link-mic layout switching and to
     * screenshot visibility.
     */
    private void initWebTestView() {
        testPaperView = (WebTestView) findViewById(R.id.fl_test_paper);
        testPaperView.setWebActionListener(new WebTestView.WebTestActionListener() {
            @Override
            public void onGameStarted() {
                // Starting a game drops the local link mic and moves the tiles into the game
                // layout. Stopping a game resets the link mic, returns to the list or grid layout,
                // and brings the screenshot control back.
                if (linkMicManager != null) {
                    linkMicManager.giveUp();
                }
                updateLinkMicLayout();
            }

            @Override
            public void onGameStopped() {
                if (linkMicManager != null) {
                    linkMicManager.resetLinkMic();
                }
                updateLinkMicLayout();
                updateScreenShotState(false);
            }

            @Override
            public void onTestPaperShown() {
                // While a paper or game is shown, updateScreenShotState(true) hides the screenshot
                // control and shows the cover toggle instead.
                updateScreenShotState(true);
                reportEvent("classroom_test");
            }

            @Override
            public void onGameViewShown() {
                updateScreenShotState(true);
            }

            @Override
            public void onTestPaperClosed() {
                updateScreenShotState(false);
            }

            @Override
            public void onGameMessage(LiveGameCocosMessage message) {
                // Outgoing game messages are stamped with the local TRTC user id when the config
                // exists, then sent through the chat presenter. Nothing is sent when the presenter
                // is null.
                if (liveRoomPresenter != null) {
                    if (message != null
                            && interactive != null
                            && interactive.getTencentLiveConf() != null) {
                        message.setTrtc_id(interactive.getTencentLiveConf().userId);
                    }

                    liveRoomPresenter.sendGameMessage(message);
                }

            }
        });
    }

    /**
     * Matches by le_id only, using TextUtils.equals. It returns false when either info is null,
     * but returns true when both le_ids are null.
     */
    private boolean isSelf(RtmStudentInfo studentInfo) {
        return selfStudentInfo != null && studentInfo != null
                && TextUtils.equals(selfStudentInfo.le_id, studentInfo.le_id);
    }

    /**
     * withClean=false only hides popups. withClean=true re-enters the TRTC room via
     * refreshTencentMembers(true), which limits the allowed users to the teacher ids. onCreate
     * uses the second form and showLiveError the first.
     */
    private void refreshClassState(boolean isTeacher, boolean withClean) {
        if (!withClean) {
            hideAllPopups();
        }
        if (withClean) {
            refreshTencentMembers(true);
        }
    }

    /**
     * state 2 moves the local student into the link-mic tiles; any other value shows the self
     * view. The call does nothing before the controller exists.
     */
    private void updateMicroLayout(int state) {
        LinkMicController<TXStudentView> controller = linkMicManager;
        if (controller == null) {
            return;
        }
        if (state == 2) {
            controller.enterLinkMic();
        } else {
            controller.showSelfView();
        }
    }

    /**
     * Reads the extras only when the serialized interactive is present. Room id, sub-class id,
     * push status, camera switching, category and current interaction are filled only when
     * sub-class info exists. The two student infos are built in every case, with session
     * fallbacks.
     */
    private void parseIntent() {
        if (getIntent() != null
                && getIntent().getSerializableExtra(EXTRA_KEY_TX) != null) {

            interactive = (SplitInteractive) getIntent().getSerializableExtra(EXTRA_KEY_TX);
            joinData = getIntent().getStringExtra(EXTRA_JOIN_DATA);
            // Mini live mode is liveMode 5, and it depends only on interactive, not on the
            // sub-class info.
            isMiniLiveMode = interactive != null && interactive.getLiveMode() == 5;
            if (interactive != null && interactive.getSubClassInfo() != null) {
                if (interactive.getLiveRoomId() != null) {
                    liveRoomId = interactive.getLiveRoomId();
                }
                if (interactive.getSubClassInfo().getSubClassId() != null) {
                    subClassId = interactive.getSubClassInfo().getSubClassId();
                }
                if (!TextUtils.isEmpty(interactive.getSubClassInfo().getPushStreamStatus())) {
                    pushStreamStatus = interactive.getSubClassInfo().getPushStreamStatus();
                } else {
                    pushStreamStatus = "teacher";
                }
                // Camera switching stays on for every value except "no_switch", including null.
                isSwitchCamera = !"no_switch".equals(interactive.getLiveCameraSwitch());
                lessonCategory = interactive.getLessonCategory();
                currentInteraction = interactive.getCurrentInteraction();
            }
        }
        initSelfStudentInfo();
        initTxStudentInfo();
    }

    /**
     * Launch helper. param goes in as a Serializable extra because parseIntent reads it back with
     * getSerializableExtra.
     */
    public static void start4(Context context, SplitInteractive param, String joinData) {
        Intent intent = new Intent(context, TXMultiLiveActivity.class);
        intent.putExtra(EXTRA_KEY_TX, param);
        intent.putExtra(EXTRA_JOIN_DATA, joinData);
        context.startActivity(intent);
    }

    /**
     * Releases only a held lock, because WakeLock.release on a lock that is not held throws.
     */
    private void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld())
            wakeLock.release();
    }

    /**
     * Sends the lesson id as a string through onLiveStatusStopped. Called when a teacher leaves
     * the TRTC room.
     */
    private void reportLessonId() {
        if (chatPresenter != null) {
            chatPresenter.onLiveStatusStopped("" + interactive.getLessonId());
        }
    }

    /**
     * Ignored when the key is empty or interactive is missing. The keys used include
     * join_live_room, quit_live_room, switch_backstage, back_frontdesk, classroom_test,
     * lianmai_start and lianmai_end, each sent with the lesson, product and class ids.
     */
    private void reportEvent(String key) {
        if (interactive == null || TextUtils.isEmpty(key)) {
            return;
        }
        studentPresenter.onProgressReported(interactive.getLessonId(), interactive.getProductId(), interactive.getClassId(), key);
    }

    private LorrorexTimer lorrorexTimer;
    /**
     * 开始计时
     */
    private void startJoinTimer() {
        // The VIP-shown flag stays set for the whole stay and is cleared in onDestroy, or when the
        // student leaves from the login-elsewhere dialog.
        SessionState.getInstance().setVipShown(true);
        reportEvent("join_live_room");
        // The timer callback only posts a TimerListenerEvent. The MAIN-thread subscriber
        // onEvent(TimerListenerEvent) then sends the heartbeat, so reporting always runs on the
        // main thread whatever thread the timer uses.
        lorrorexTimer = new LorrorexTimer(new LorrorexTimer.TimerListener() {
            @Override
            public void run() {
                EventBus.getDefault().post(TimerListenerEvent.build("timer"));
            }
        });
        lorrorexTimer.startTimer(60);
    }

    /**
     * A logged-in user's heartbeat carries lesson, product, chat room and class ids plus the
     * timestamp. When the session is no longer logged in, the login-elsewhere dialog is shown
     * instead.
     */
    private void reportHeartbeat(long timestamp) {
        if (Session.initInstance().isLogin()) {
            if (interactive != null) {
                studentPresenter.onVideoStarted(
                        interactive.getLessonId(),
                        interactive.getProductId(),
                        interactive.getChatRoom().getChatRoomId(),
                        timestamp,
                        interactive.getClassId());
            }
        } else {
            showLoginPrompt();
        }
    }

    /**
     * Types 1 and 2 go to the earpiece and every other type goes to the speaker, skipping the call
     * when the route already matches. Example: newType 1 with current route 0 calls
     * routeToEarpiece; newType 0 with route 1 calls routeToSpeaker; newType 2 with route 1 does
     * nothing.
     */
    private void updateAudioRoute(int newType) {
        if (newType != 1 && newType != 2) {
            if (liveTool.getRoute() != 0) {
                liveTool.routeToSpeaker();
            }
        } else if (liveTool.getRoute() != 1) {
            liveTool.routeToEarpiece();
        }
    }

    /**
     * Builds the chat side for the lesson category and then joins chat and link-mic messaging. It
     * runs after initView and initQuestionView, because it uses chatBgView, groupGoldContainLayout
     * and questionView.
     */
    private void initChatViews() {
        backImage = (ImageView) findViewById(R.id.backImage);
        backImage.setOnClickListener(this);
        chatImageView = (SimpleDraweeView) findViewById(R.id.iv_preview_chat_image);
        chatImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The tag holds the image URL stored when the preview was opened. A long press
                // without a URL tag just consumes the event.
                final Object tag = v.getTag();
                if (tag instanceof String) {
                    final Dialog dialog = CustomDialogs.showSimpleDialog(getThisActivity(), "是否保存图片", "", "",
                            new CustomDialog.CustomDialogClickListener() {

                                @Override
                                public void onCustomDialogClick(CustomDialog.DialogButton button) {
                                    if (CustomDialog.DialogButton.LEFT == button) {
                                        // The LEFT button passes the image URL to the chat
                                        // presenter. Dismissing the dialog any way also hides the
                                        // preview.
                                        liveRoomPresenter.showRoomTitle((String) tag);
                                    }
                                }
                            }
                    );
                    if (dialog != null) {
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                chatImageView.setVisibility(View.GONE);
                            }
                        });
                    }
                }
                return true;
            }
        });
        chatImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chatImageView.setVisibility(View.GONE);
            }
        });
        chatGoldContainer = (ChatGoldContainView) findViewById(R.id.chatGoldContainView);
        goldRankContainer = (ChatGoldContainView) findViewById(R.id.goldRankContainView);
        chatGoldContainer.setOnTabClickListener(new ChatGoldContainView.OnTabClickListener() {
            @Override
            public void onTabClick(int index, View tabView) {
                // In the default layout, tab 1 of chatGoldContainer holds the rank view, so
                // selecting it refreshes the class rank.
                if (index == 1) {
                    goldPresenter.onClassRankReceived(interactive.getLessonId());
                }
            }
        });
        goldRankContainer.setOnTabClickListener(new ChatGoldContainView.OnTabClickListener() {
            @Override
            public void onTabClick(int index, View tabView) {
                // In the head-teacher layout, tab 0 holds the class rank and tab 1 the award rank.
                // Each tab refreshes its own list when selected.
                if (index == 0) {
                    goldPresenter.onClassRankReceived(interactive.getLessonId());
                } else {
                    goldPresenter.onAwardRankReceived(interactive.getLessonId());
                }
            }
        });
        // chatGoldContainer is registered as the question view's curve end view.
        questionView.setCurveEndView(chatGoldContainer);
        chatRightView = new LiveRoomChatRightView(this);
        chatRightView.setOnMsgBubbleLongClickListener(new ViewUpdater<LXIMQuoted>() {
            @Override
            public void updateView(View view, LXIMQuoted lxImQuoted) {
                // Quoting is allowed only while isChatReady() returns false, which is the same
                // state in which input is enabled.
                if (liveRoomPresenter.isChatReady()) {
                    return;
                }
                if (lxImQuoted != null) {
                    LiveRoomInputView.QuotedMessage quotedMessage = new LiveRoomInputView.QuotedMessage();
                    quotedMessage.quotedContent = lxImQuoted.getContent();
                    quotedMessage.senderName = lxImQuoted.getName();
                    inputView.showWithQuote(quotedMessage);
                }
            }
        });
        if (interactive != null) {
            // The teacher-only message filter is on for every category except "lure".
            chatRightView.setTeacherOnlyFilter(!TextUtils.equals("lure", lessonCategory));
        }
        chatRightView.setOnMsgBubbleImageClickListener(new ViewBinder<LXIMImage>() {
            @Override
            public void bindView(View view, LXIMImage lxImImage) {
                // The preview opens only for a non-empty URL. The URL is kept in the view's tag
                // for the save prompt.
                if (lxImImage != null && !TextUtils.isEmpty(lxImImage.getUrl())) {
                    ImageLoader.with(getThisActivity())
                            .load(lxImImage.getUrl())
                            .roundCorners(6)
                            .placeholder(R.color.cl_f8f8f8, false)
                            .error(R.color.cl_f8f8f8)
                            .into(chatImageView);
                    chatImageView.setTag(lxImImage.getUrl());
                    chatImageView.setVisibility(View.VISIBLE);
                }
            }
        });
        // The chat background's layout params are edited per category and written back after the
        // branch.
        RelativeLayout.LayoutParams chatBgLp = (RelativeLayout.LayoutParams) chatBgView.getLayoutParams();
        // Lure lessons show the chat list alone with no tabs and no rank view, and give the
        // background no top margin.
        if (TextUtils.equals(lessonCategory, "lure")) {
            // 营销联报课
            backImage.setVisibility(View.GONE);
            chatGoldContainer.setTabs(null);
            chatGoldContainer.addContentView(chatRightView);
            chatGoldContainer.setLiveRoomData(lessonCategory);

            chatBgLp.topMargin = 0;
        } else if (TextUtils.equals(lessonCategory, "head_teacher")) {
            // 班主任课
            backImage.setVisibility(View.GONE);
            // Head-teacher lessons keep chat alone in chatGoldContainer and put class and award
            // ranks in the separate goldRankContainer. Both ranks are requested immediately, and
            // each can be refreshed by pull.
            groupGoldContainLayout.setVisibility(View.VISIBLE);
            chatGoldContainer.setTabs(null);
            chatGoldContainer.addContentView(chatRightView);
            goldRankContainer.setTabs(new String[]{"", ""});
            goldRankView = new GoldCoinRankView(this);
            goldRankView2 = new GoldCoinRankView(this);
            goldRankContainer.addContentView(goldRankView);
            goldRankContainer.addContentView(goldRankView2);
            goldRankContainer.setCurrentIndex(0);
            goldPresenter.onClassRankReceived(interactive.getLessonId());
            goldPresenter.onAwardRankReceived(interactive.getLessonId());
            goldRankView.setOnGoldRankRefreshListener(new GoldCoinRankView.OnGoldRankRefreshListener() {
                @Override
                public void onRefresh() {
                    goldPresenter.onClassRankReceived(interactive.getLessonId());
                }
            });
            goldRankView2.setOnGoldRankRefreshListener(new GoldCoinRankView.OnGoldRankRefreshListener() {
                @Override
                public void onRefresh() {
                    goldPresenter.onAwardRankReceived(interactive.getLessonId());
                }
            });
            // Both non-lure layouts offset the chat background by the y46 dimension; lure uses 0.
            chatBgLp.topMargin = (int) getResources().getDimension(R.dimen.y46);
        } else {
            // Default lessons put chat on tab 0 and a single class-rank view on tab 1 of
            // chatGoldContainer. Only the class rank is requested.
            backImage.setVisibility(View.GONE);
            chatGoldContainer.setTabs(new String[]{"", ""});
            chatGoldContainer.addContentView(chatRightView);
            goldRankView = new GoldCoinRankView(this);
            chatGoldContainer.addContentView(goldRankView);
            chatGoldContainer.setCurrentIndex(0);
            goldPresenter.onClassRankReceived(interactive.getLessonId());
            goldRankView.setOnGoldRankRefreshListener(new GoldCoinRankView.OnGoldRankRefreshListener() {
                @Override
                public void onRefresh() {
                    goldPresenter.onClassRankReceived(interactive.getLessonId());
                }
            });
            chatBgLp.topMargin = (int) getResources().getDimension(R.dimen.y46);
        }
        chatBgView.setLayoutParams(chatBgLp);

        // 键盘
        inputView = (LiveRoomInputView) findViewById(R.id.view_input_view);
        inputView.setEmotionIconVisible(true);
        inputView.setClickSendListener(new LiveRoomInputView.SendListener() {
            @Override
            public void onSendMessage(String content, FontResponse.Font font, String identifyConversationType, String teacherId) {
                // When both the conversation type and the teacher id are present, the message goes
                // through applyFont to that teacher. Otherwise it is sent with the chosen font
                // through loadFont.
                if (!TextUtils.isEmpty(identifyConversationType) && !TextUtils.isEmpty(teacherId)) {
                    liveRoomPresenter.applyFont(teacherId, font, identifyConversationType, content);
                } else {
                    liveRoomPresenter.loadFont(content, font);
                }
            }
            @Override
            public void onGiftSelected(String conversationType, String teacherId) {
                if (!TextUtils.isEmpty(conversationType)) {
                    liveRoomPresenter.reportMessage(conversationType, teacherId);
                }
            }
        });
        inputView.setOnShowListener(new LiveRoomInputView.VisibilityListener() {
            @Override
            public void onHidden() {
                // Re-enters immersive mode once the keyboard hides, because showing the keyboard
                // brings the system bars back.
                hideSystemUi();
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
            public void onResult(String value) {
                liveRoomPresenter.loadFont(value, inputView.getCurrentFont());
            }
        });
        // Chat and link-mic messaging start only with interactive. The chat presenter enters the
        // room and applies the three ban flags, then input is enabled exactly when isChatReady()
        // is false. After that, the link-mic listener gets the same room data and the Tencent user
        // id and token.
        if (interactive != null) {
            liveRoomPresenter.loadLessonCategory(lessonCategory);
            liveRoomPresenter.enterRoom(interactive.getLiveRoomId(), interactive.getUserJoinLiveRoomId(), interactive.getUserJoinUuid(),
                    interactive.getJoinChatTime(), interactive.getRole(), interactive.getName(), interactive.getChatRoom(), false);
            liveRoomPresenter.setLayoutMode(interactive.isLiveRoomIsBan(), interactive.isClassRoomBan(), interactive.isUserBan());
            liveRoomPresenter.closeRoom();
            setChatInputEnabled(!liveRoomPresenter.isChatReady(), false);
            messageListener.onCategoryChanged(lessonCategory);
            messageListener.onRoomConfigured(interactive.getLiveRoomId(), interactive.getUserJoinLiveRoomId(), interactive.getUserJoinUuid(),
                    interactive.getJoinChatTime(), interactive.getRole(), interactive.getChatRoom());
            messageListener.onInviteSent(interactive.getChatRoom().getUserId(), interactive.getChatRoom().getTencentToken());
        }
        answerCountView = (AnswerCountView) findViewById(R.id.ll_count_view);
    }

    /**
     * The tip text follows the enable flag. Disabling while the keyboard is open also clears and
     * hides it, so typed text cannot be sent after a ban.
     */
    private void setChatInputEnabled(boolean enable, boolean shouldShowTip) {
        String tipMsg = enable ? AppRes.getString(R.string.tx_live_room_chat_enable_input) : AppRes.getString(R.string.tx_live_room_chat_disable_input);
        chatRightView.setEnableInput(enable, tipMsg);
        if (!enable && inputView.isShowing()) {
            inputView.clearInput();
            inputView.hideInput();
        }
    }

    /**
     * Hides the system bars on the window's decor view. Called at creation, when the keyboard
     * hides, and on regaining focus.
     */
    private void hideSystemUi() {
        DeviceUtils.hideSystemUI(getWindow().getDecorView());
    }

    /**
     * The screenshot control appears with the cover only outside mini mode and while no test paper
     * is shown, and it always disappears with the cover. The toggle button is updated only in mini
     * mode or while a paper is shown, because only then is it visible.
     */
    private void onCoverVisibilityChanged(boolean isVisible) {
        if (isVisible) {
            if (!isMiniLiveMode && testPaperView.getVisibility() != View.VISIBLE) {
                // 非迷你课截屏分享功能
                screenShotView.setScreenCutVisible(true);
                screenShotView.setShow(true);
            }
        } else {
            screenShotView.setScreenCutVisible(false);
        }
        setProductListVisible(isVisible);
        if (isMiniLiveMode || testPaperView.getVisibility() == View.VISIBLE) {
            updateCoverButton(isVisible);
        }
    }

    /**
     * The button is first forced off and then set to isVisible only when interactive exists.
     * Without interactive it stays hidden.
     */
    public void setProductListVisible(boolean isVisible) {
        if (lureProductView != null) {
            lureProductView.setShowProductListButtonVisible(false);
            if (interactive != null) {
                lureProductView.setShowProductListButtonVisible(isVisible);
            }
        }
    }

    /**
     * The button hides only when the cover is hidden and the drawer is open. Example:
     * isVisible=false with drawer open gives GONE; isVisible=true gives VISIBLE with the
     * cover_hide icon.
     */
    private void updateCoverButton(boolean isVisible) {
        coverToggleButton.setVisibility(!isVisible && videoCoverView.isDrawerShowing() ? View.GONE : View.VISIBLE);
        coverToggleButton.setImageResource(isVisible ? R.drawable.cover_hide : R.drawable.cover_show);
    }

    /**
     * Shows the credit tip inside the left container, with a 10dp margin converted to pixels.
     */
    private void showCreditReward(String title, int point) {
        int margin = DensityUtil.dp2px(10.0F);
        CreditTipsDialogs.showTipsInPlayer(leftContainer, margin, title, point);
    }

    /**
     * The praise view is created and centered in praiseContainer once, then reused. Each praise
     * updates its message with the last answer result and plays the praise sound.
     */
    private void showPraiseAnimation(NewDanmakuBean message) {
        RelativeLayout.LayoutParams checkmarkParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (praiseView == null) {
            praiseView = new PraiseView(getThisActivity());
            checkmarkParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            praiseContainer.addView(praiseView, checkmarkParams);
        }
        // answerResult comes from the last QuestionSubmitEvent, or is false after a timeout.
        praiseView.setMessage(message, answerResult);
        praiseView.refresh();
        MediaPlayerHelper.getInstance().start(this, R.raw.praise);
    }

    /**
     * The flag is passed to the cover's setControlsShown. true gives the cover_hide icon and shows
     * the product list button, but the button stays hidden without interactive.
     */
    private void setCoverHidden(boolean isHidden) {
        videoCoverView.setControlsShown(isHidden);
        if (isHidden) {
            coverToggleButton.setImageResource(R.drawable.cover_hide);
        } else {
            coverToggleButton.setImageResource(R.drawable.cover_show);
        }
        if (interactive != null) {
            lureProductView.setShowProductListButtonVisible(isHidden);
        } else {
            lureProductView.setShowProductListButtonVisible(false);
        }
    }

    /**
     * showTab=true means a paper or game is up: the screenshot control hides and the toggle button
     * follows the cover. showTab=false hides the toggle and shows the screenshot control only when
     * the cover is showing and the drawer is closed.
     */
    private void updateScreenShotState(boolean showTab) {
        if (showTab) {
            updateCoverButton(videoCoverView.isShowing() && !videoCoverView.isDrawerShowing());
            screenShotView.setShow(false);
        } else {
            coverToggleButton.setVisibility(View.GONE);
            screenShotView.setShow(videoCoverView.isShowing() && !videoCoverView.isDrawerShowing());
            screenShotView.setScreenCutVisible(videoCoverView.isShowing() && !videoCoverView.isDrawerShowing());
        }
    }

    /**
     * Slides the rank panel right by goldContainerStart pixels, which is the right container's
     * width, over 200 ms. At the end it hides both the panel and its back arrow.
     */
    private void slideOutGoldRank(int goldContainerStart) {
        ObjectAnimator slideOutGold = ObjectAnimator.ofFloat(goldRankContainer, "translationX", 0.0F, goldContainerStart);
        slideOutGold.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
                backImage.setVisibility(View.GONE);
                goldRankContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isAnimating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        slideOutGold.setDuration(200L).start();
    }

    /**
     * Reverse of slideOutGoldRank. The panel becomes visible when the slide starts, and the back
     * arrow appears only after it lands at 0.
     */
    private void slideInGoldRank(int goldContainerStart) {
        ObjectAnimator slideOutGold = ObjectAnimator.ofFloat(goldRankContainer, "translationX", goldContainerStart, 0.0F);
        slideOutGold.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isAnimating = true;
                goldRankContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
                backImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isAnimating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        slideOutGold.setDuration(200L).start();
    }

    /**
     * The lock is created once and acquired without a timeout on each onResume. The isHeld-guarded
     * release in onPause pairs with it.
     */
    @SuppressLint({"InvalidWakeLockTag", "WakelockTimeout"})
    private void acquireWakeLock() {
        if (wakeLock == null) {
            PowerManager manager = (PowerManager) getSystemService(POWER_SERVICE);
            wakeLock = manager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "VideoPlayer");
        }
        wakeLock.acquire();
    }

    /**
     * Skipped while any guarded animation runs. Otherwise it shows the 16:9 loading cover and
     * fades it from opaque to clear over 1000 ms, then hides it and clears isAnimating.
     */
    private void showLoadingOverlay() {
        if (isAnimating) {
            return;
        }
        isAnimating = true;
        loadingContainer.setVisibility(View.VISIBLE);
        fadeAnimation.setDuration(1000L);
        fadeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                loadingContainer.setVisibility(View.GONE);
                isAnimating = false;
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        loadingContainer.startAnimation(fadeAnimation);
    }

    /**
     * Starts from the list layout. Mini mode switches to the grid, and a running game overrides
     * either choice with the game layout, because that check runs last. Example: mini mode while
     * gaming ends on gameLinkMicLayout with list and grid hidden. Outside both modes, visibility
     * is not touched.
     */
    private void updateLinkMicLayout() {
        currentLinkMicLayout = listLinkMicLayout;
        if (isMiniLiveMode) {
            ViewUtils.goneView(currentLinkMicLayout, gameLinkMicLayout);
            ViewUtils.visibleView(gridLinkMicLayout);
            currentLinkMicLayout = gridLinkMicLayout;
        }
        if (testPaperView.isGaming()) {
            ViewUtils.goneView(listLinkMicLayout, gridLinkMicLayout);
            ViewUtils.visibleView(gameLinkMicLayout);
            currentLinkMicLayout = gameLinkMicLayout;
        }
        linkMicManager.attachViewContainer(currentLinkMicLayout);
    }

    /**
     * Resets every transient overlay. Used on class over, on a push-status change, and in
     * onDestroy.
     */
    private void hideAllPopups() {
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
        // An open quiz is timed out through questionListener, which also clears isAnswering and
        // restores chat input.
        if (questionView != null && questionView.isAnswering()) {
            questionListener.showLianMaiLoading();
        }

        if (popupDialog != null && popupDialog.isShowing()) {
            popupDialog.dismiss();
        }

        isHandUp = false;

        // The bar is reset to MICROPHONE_END_ALL only when there is a connection or a pending
        // hand-up. isHandUp has already been cleared above.
        if (connectionMicroView != null && (connectionMicroView.getHasConncetion() || connectionMicroView.getHasHnadUp())) {
            connectionMicroView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_END_ALL, null, isHandUp);
        }

        // Passing null to the game-stop and paper-close paths closes any running game and test
        // paper.
        showLiveGame(null);
        showPaperSummary(null);
    }

    /**
     * On API 17 and later, getRealSize includes the system bar area. Older versions use getSize,
     * which leaves system decorations out.
     */
    public static Point getScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point screenSize = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            windowManager.getDefaultDisplay().getRealSize(screenSize);
        } else {
            windowManager.getDefaultDisplay().getSize(screenSize);
        }
        return screenSize;
    }

    /**
     * Wires the video cover (back, feedback, skin, red-packet detail and full-screen buttons) and
     * the cover toggle button. It must run before initView and initWebView, which use
     * coverToggleButton.
     */
    private void initVideoCover() {
        videoCoverView = (VideoCoverView) findViewById(R.id.video_cover_view);
        coverToggleButton = (ImageView) findViewById(R.id.iv_cover_tab_show);
        coverToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the cover. When the cover is now showing, the screenshot control hides,
                // and any open product list closes.
                setCoverHidden(!videoCoverView.isShowing());
                if (videoCoverView.isShowing()) {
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
            protected void onEyesCareChanged(boolean visible) {
                eyesCareView.setVisibility(visible ? View.VISIBLE : View.GONE);
            }

            @Override
            protected void onShowChanged(boolean isVisible) {
                TXMultiLiveActivity.this.onCoverVisibilityChanged(isVisible);
            }

            @Override
            protected void onFeedbackClick() {
                if (feedbackView != null) {
                    // The feedback panel gets the live room student's channel, or null when there
                    // is no student record.
                    String channel = interactive.getLiveRoomStudent() != null
                            ? interactive.getLiveRoomStudent().getChannel() : null;
                    feedbackView.showFeedbackPanel(TXMultiLiveActivity.this, interactive.getLessonId(), liveRoomId, channel);
                }
            }

            @Override
            protected void onBackClick() {
                TXMultiLiveActivity.this.onBackPressed();
            }

            @Override
            protected void onSkinClick() {
                skinSelectView.setVisibility(View.VISIBLE);
            }

            @Override
            protected void onRedPacketDetailClick() {
                // Opens the red-packet detail dialog for the live room with fixed dimensions, then
                // logs a click event with the course id and name. A JSON error only prints its
                // stack trace.
                RedPacketBaseBean redPacketBaseBean = new RedPacketBaseBean.Builder()
                        .liveRoomId(interactive.getLiveRoomId())
                        .dialogWidth(R.dimen.x520)
                        .dialogHeight(R.dimen.y670)
                        .dialogViewStype(5)
                        .build();
                RedPacketDialogManager.getInstance().showDialog(getThisActivity(), redPacketBaseBean);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("course_id", "" + interactive.getLessonId());
                    jsonObject.put("course_name", "" + interactive.getLessonName());
                    StatLogger.logJson("EnvelopeDetail_click", jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            protected void onFullScreenClick() {
                // Ignored while a question is open. Otherwise, if the right container is visible
                // it hides, and the question view is told it is now full screen. A second tap
                // restores both.
                if (questionView != null && questionView.isAnswering()) {
                    return;
                }
                boolean shrink = rightContainer.getVisibility() == View.VISIBLE;
                questionView.setIsFullScreen(shrink);
                rightContainer.setVisibility(shrink ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Only mini mode uses the speaker web page and the cover toggle. Other modes hide the toggle
     * here.
     */
    private void initWebView() {
        webView = (HanWuShiWeb) findViewById(R.id.web_view);
        if (isMiniLiveMode) {
            webView.setInteractive(interactive);
            webView.setListener(new HanWuShiWeb.HanWuShiListener() {
                @Override
                public void onCoinRankRefresh() {
                    goldPresenter.onClassRankReceived(interactive.getLessonId());
                    goldPresenter.onAwardRankReceived(interactive.getLessonId());
                }
                @Override
                public void onPageReady() {
                    // "teacher" loads the teacher page and "sub_class_manager" the other one; any
                    // other status loads nothing. The ready callback repeats the same choice.
                    if (pushStreamStatus.equals("teacher")) {
                        webView.loadSpeakerPage(true);
                    } else if (pushStreamStatus.equals("sub_class_manager")) {
                        webView.loadSpeakerPage(false);
                    }
                }
            });
            coverToggleButton.setVisibility(View.VISIBLE);
            if (pushStreamStatus.equals("teacher")) {
                webView.loadSpeakerPage(true);
            } else if (pushStreamStatus.equals("sub_class_manager")) {
                webView.loadSpeakerPage(false);
            }
            if (videoCoverView != null) {
                // In mini mode the video cover is disabled, so taps do not open its controls.
                videoCoverView.setEnabled(false);
            }
        } else {
            coverToggleButton.setVisibility(View.GONE);
        }
    }

    /**
     * Finds the three mic layouts and creates the controller. With interactive, it sets the room
     * and the local TRTC id and restores game tiles when the student joins mid-game.
     */
    private void initLinkMicLayouts() {
        listLinkMicLayout = (BaseMicLayout<TXStudentView>) findViewById(R.id.listLinkMicLayout);
        gameLinkMicLayout = (BaseMicLayout<TXStudentView>) findViewById(R.id.gameLinkMicLayout);
        gridLinkMicLayout = (BaseMicLayout<TXStudentView>) findViewById(R.id.gridLinkMicLayout);
        linkMicManager = TencentLinkMicController.create();
        if (interactive != null) {
            linkMicManager.setLiveRoomId(interactive.getLiveRoomId());
            String myId = interactive.getTencentLiveConf().userId;
            linkMicManager.setMyId(myId);

            // 初进入教室需要判断是否在游戏中
            LiveWebInteractionInfo liveWebInteractionInfo = interactive.getCurrentInteraction();
            // A student who enters while a game runs must start in the game layout, so the gaming
            // flag is set from the current interaction's type before the layout is chosen.
            testPaperView.setGaming(liveWebInteractionInfo != null && "game".equals(liveWebInteractionInfo.getInteractionType()));

            updateLinkMicLayout();
            if (testPaperView.isGaming()) {
                LXLiveGamesBean lxLiveGamesBean = liveWebInteractionInfo.getGame();
                if (lxLiveGamesBean != null && lxLiveGamesBean.getLinkVideoUsers() != null && lxLiveGamesBean.getLinkVideoUsers().size() > 0) {
                    List<LinkVideoInfo> linkVideoUsers = lxLiveGamesBean.getLinkVideoUsers();
                    // Each listed link-video user is rebuilt as an RtmStudentInfo from TRTC id,
                    // name, avatar and position, then registered and given a tile, in list order.
                    for (int i = 0; i < linkVideoUsers.size(); i++) {
                        LinkVideoInfo linkVideoInfo = linkVideoUsers.get(i);
                        RtmStudentInfo rtmStudentInfo = new RtmStudentInfo();
                        rtmStudentInfo.trtc_id = linkVideoInfo.getTrtcUserId();
                        rtmStudentInfo.name = linkVideoInfo.getUserName();
                        rtmStudentInfo.avatar = linkVideoInfo.getUserPortrait();
                        rtmStudentInfo.videoPosition = linkVideoInfo.getVideoPosition();

                        linkMicManager.updateStudentInfo(rtmStudentInfo.trtc_id, rtmStudentInfo);
                        linkMicManager.addStudentView(rtmStudentInfo.trtc_id);
                    }
                }
            }
        }
    }

    /**
     * Teachers allow only the teacher user ids. Otherwise only the sub-channel is allowed, and no
     * allow list is set when it is empty. The room is entered in both cases, but only when the
     * Tencent config exists.
     */
    private void refreshTencentMembers(boolean isTeacher) {
        TXLiveConfigInfo liveConfigInfo = interactive.getTencentLiveConf();
        if (liveConfigInfo != null) {
            if (isTeacher) {
                setAllowedUsers(liveConfigInfo.teacherUserIds);
            } else {
                List<String> allows = new ArrayList<>();
                if (!TextUtils.isEmpty(liveConfigInfo.subChannel)) {
                    allows.add(liveConfigInfo.subChannel);
                    setAllowedUsers(allows);
                }
            }
            enterRoom(liveConfigInfo, isTeacher);
        }
    }

    /**
     * The product view is added to fill the left container, with product id from interactive.
     * Hiding the list is left to the activity, which does it on toggle, double tap and gesture
     * handling.
     */
    private void initLureProduct() {
        lureProductView = new MultiLureProductView(this);
        lureProductView.setOutSideHandleHideProductList(true);
        leftContainer.addView(lureProductView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        lureProductView.setLiveRoomGoodsId("" + interactive.getProductId());
        lureProductView.setOnProductClickListener(new ViewBinder<LureProductPayParam>() {
            @Override
            public void bindView(View view, LureProductPayParam lureProductPayParam) {
                if (lureProductPayParam != null) {
                    // Only a positive product id opens the product detail, with the sub-seller and
                    // task id.
                    if (lureProductPayParam.getProductId() > 0L) {
                        ActivityNavigator.openProductDetailWithSales(getThisActivity(), interactive.getSubSellerId(), lureProductPayParam.getProductId(), lureProductPayParam.getTaskId());
                    }
                }
            }
        });
        lureProductView.setProductListShowChangeListener(new MultiLureProductView.ProductListVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean isVisible) {
                // Opening the product list hides the cover controls and the screenshot control;
                // closing it shows the cover again.
                setCoverHidden(!isVisible);
                if (isVisible) {
                    screenShotView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The "my gold" and "myself" taps open the rank panel on tab 0; the class name and class
     * average open it on tab 1. If the cover is showing, the first tap only hides the cover
     * controls and returns.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_gold_count_contain:
            case R.id.myself:
                if (videoCoverView.isShowing()) {
                    videoCoverView.setControlsShown(false);
                    coverToggleButton.setImageResource(R.drawable.hwstabshowopen);
                    return;
                }
                // The slide is skipped while another guarded animation runs, but the tab is still
                // switched.
                if (!isAnimating) {
                    slideInGoldRank(rightContainer.getWidth());
                }
                goldRankContainer.setCurrentIndex(0);
                break;
            case R.id.class_name:
            case R.id.class_average_gold_count_contain:
                if (videoCoverView.isShowing()) {
                    videoCoverView.setControlsShown(false);
                    coverToggleButton.setImageResource(R.drawable.hwstabshowopen);
                    return;
                }
                if (!isAnimating) {
                    slideInGoldRank(rightContainer.getWidth());
                }
                goldRankContainer.setCurrentIndex(1);
                break;
            case R.id.backImage:
                if (!isAnimating) {
                    slideOutGoldRank(rightContainer.getWidth());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showChatPermission(boolean success, String msg) {
        // On success a fixed success message is sent. On failure it is the failure string,
        // formatted with msg when msg is non-empty. Either way it goes to the game web view.
        String simpleMsg = success ? AppRes.getString(R.string.send_rong_msg_callback_suc) :
                TextUtils.isEmpty(msg) ? AppRes.getString(R.string.send_rong_msg_callback_false) : String.format(AppRes.getString(R.string.send_rong_msg_callback_false), msg);
        testPaperView.callGameFunction(simpleMsg, null);
    }

    /**
     * The first switch updates the ban flags on interactive. The second updates the UI, so the
     * flags are already current when input is re-enabled. Unknown or null types change nothing.
     */
    @Override
    public void addChatMessage(LXMessage<?> lxMassage) {
        if (lxMassage.getType() == null) {
            return;
        }
        switch (lxMassage.getType()) {
            case "FORBIDDEN_ALL":
                interactive.setLiveRoomIsBan(true);
                break;
            case "FORBIDDEN_CLASSROOM":
                interactive.setClassRoomBan(true);
                break;
            case "FORBIDDEN_USER":
                interactive.setUserBan(true);
                break;
            case "RELIEVE_ALL":
                interactive.setLiveRoomIsBan(false);
                break;
            case "RELIEVE_CLASSROOM":
                interactive.setClassRoomBan(false);
                break;
            case "RELIEVE_USER":
                interactive.setUserBan(false);
                break;
            default:
                break;
        }

        switch (lxMassage.getType()) {
            case "FORBIDDEN_ALL":
            case "FORBIDDEN_CLASSROOM":
                setChatInputEnabled(false, false);
                break;
            case "FORBIDDEN_USER":
                showToast(R.string.tx_live_room_teacher_ban_you, ToastManager.TOAST_TYPE.ATTENTION);
                setChatInputEnabled(false, false);
                break;
            case "RELIEVE_ALL":
            case "RELIEVE_CLASSROOM":
                // Lifting a ban re-enables input only while isChatReady() is false and no question
                // is open. Otherwise the input stays off until those clear.
                if (!liveRoomPresenter.isChatReady() && !isAnswering) {
                    setChatInputEnabled(true, false);
                }
                break;
            case "RELIEVE_USER":
                showToast(R.string.tx_live_room_teacher_relive_you, ToastManager.TOAST_TYPE.ATTENTION);
                if (!liveRoomPresenter.isChatReady() && !isAnswering) {
                    setChatInputEnabled(true, false);
                }
                break;
            default:
                break;
        }
    }

    public void onPermissionsRefused(int requestCode, @NonNull List<String> list) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {

    }

    /**
     * Messages of types 10000, 10001, 10005 and 10006 are kept out of the chat list. Praise is
     * checked for every type, and it hides the rank view before animating.
     */
    @Override
    public void addDanmaku(NewDanmakuBean newDanmakuBean) {
        if (newDanmakuBean == null) {
            return;
        }
        if (10001 != newDanmakuBean.getType()
                && 10000 != newDanmakuBean.getType()
                && 10005 != newDanmakuBean.getType()
                && 10006 != newDanmakuBean.getType()) {
            chatRightView.onNewDanmaku(newDanmakuBean);
            // Answer counts are updated only while the right panel is visible and the message is
            // flagged as an answer text.
            if (rightContainer.getVisibility() == View.VISIBLE && newDanmakuBean.isAnswerTextCount()) {
                refreshAnswerCount(newDanmakuBean.getMsg());
            }
        }
        if (newDanmakuBean.isPraise()) {
            if (studentRankView != null) {
                studentRankView.setVisibility(View.GONE);
            }
            showPraiseAnimation(newDanmakuBean);
        }
    }

    /**
     * Finds the skin, rank and red-packet views and wires their taps to the presenters. Every open
     * callback reads redEnvelope and interactive, so they depend on a start message having
     * arrived.
     */
    public void initSkinAndRedPacketViews() {
        skinSelectView = (SelectSkinView) findViewById(R.id.selectSkinView);
        studentRankView = (StudentRankView) findViewById(R.id.studentRankView);
        goldRedPackageView = (GoldRedPackageView) findViewById(R.id.goldRedPackageView);
        redPacketRainView = (RedPacketRainContainView) findViewById(R.id.redPacketRainContainView);
        randomRedPacketView = (RandomRedPacketView) findViewById(R.id.randomRedPacketView);
        goldCoinView = (GoldCoinView) findViewById(R.id.signGoldCoinView);

        skinSelectView.setOnViewClickListener(new SelectSkinView.SkinClickListener() {
            @Override
            public void onSkinClick(View view, int pos, LiveRoomSkin.DataBean dataBean) {
                // A skin tap forwards its position and id to skinPresenter. showSkinError later
                // selects that position and closes the selector.
                skinPresenter.onSkinError(pos, dataBean.getSkinId());
            }
        });
        goldCoinView.setOnGoldCoinGoneListener(new GoldCoinView.OnGoldCoinGoneListener() {
            @Override
            public void onGone(View view) {
            }
        });

        goldRedPackageView.setOnRedPacketOpenListener(new GoldRedPackageView.OnRedPacketOpenListener() {
            @Override
            public void onOpen() {
                // Gold packages are opened through the countdown call with a fixed 0. Random and
                // rain packets use onLianMaiStarted with kind 1 and 2 plus redPacketFlag.
                redPacketPresenter.onRedPacketCountdown(redEnvelope.getRedPacketId(), interactive.getLiveRoomId(), 0);
            }
        });
        randomRedPacketView.setOnRedPacketOpenListener(new RandomRedPacketView.RedPacketOpenListener() {
            @Override
            public void onRedPacketOpen() {
                redPacketPresenter.onLianMaiStarted(interactive.getStudentId(),
                        interactive.getLiveRoomId(),
                        redEnvelope.getRedPacketId(),
                        interactive.getLessonId(),
                        1,
                        redPacketFlag);
            }
        });
        redPacketRainView.setOnRedPacketClickListener(new RedPacketRainContainView.RainContainClickListener() {
            @Override
            public void onRedPacketClick(RedPacket redPacket) {
                redPacketPresenter.onLianMaiStarted(interactive.getStudentId(),
                        interactive.getLiveRoomId(),
                        redEnvelope.getRedPacketId(),
                        interactive.getLessonId(),
                        2,
                        redPacketFlag);
            }
        });
    }

    @Override
    public void showOwnDanmaku(NewDanmakuBean danmaku) {

    }

    /**
     * The span is colored from index 7 to 12 when StringUtils.isBothDigits reports true for the
     * award amount, otherwise to 11, so the highlighted range is one character longer. Both ranks
     * are then requested again.
     */
    @Override
    public void showSignAward(SignAward signAward) {
        String msg = "" + String.valueOf(signAward.getData()) + "";
        Spannable word = new SpannableString(msg);
        word.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cl_FFC41F)), 7, StringUtils.isBothDigits(signAward.getData().intValue()) ? 12 : 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The coin animation targets goldCountLayout in head-teacher lessons and chatGoldContainer
        // otherwise.
        goldCoinView.show(false, false, true, 2000L, word, TextUtils.equals(lessonCategory, "head_teacher") ? goldCountLayout : chatGoldContainer, false);
        goldPresenter.onClassRankReceived(interactive.getLessonId());
        goldPresenter.onAwardRankReceived(interactive.getLessonId());
    }

    @Override
    public void agreeSingleMic(String responderId, String studentId) {
        MassMicRequests.agreeSingleMic(responderId, studentId);
    }

    @Override
    public void cancelMic(String responderId) {
        // Records lianmai_end before sending the cancel request.
        reportEvent("lianmai_end");
        MassMicRequests.cancelMic(responderId);
    }

    @Override
    public void showAwardRank(AwardRank awardRank) {
        // Head-teacher lessons copy the first self entry's coin count into the "my gold" label and
        // put the list in goldRankContainer. Other lessons put it in chatGoldContainer.
        List<AwardRank.DataBean> awardList = (List) awardRank.getData();
        if (TextUtils.equals(lessonCategory, "head_teacher")) {
            for (AwardRank.DataBean dataBean : awardList) {
                if (dataBean.isStudentSelf()) {
                    myGoldCountText.setText(String.valueOf(dataBean.getCoinNum()));
                    break;
                }
            }
            goldRankContainer.setData(lessonCategory, true, awardList);
        } else {
            chatGoldContainer.setData(lessonCategory, true, awardList);
        }
    }

    @Override
    public void showRedEnvelopeEnd(LXRedEnvelopeEndMessage lxRedEnvelopeStartMessage, boolean isConnected) {
        // Only a gold package still showing is hidden, followed by the snatched-up toast. Other
        // packet types are left alone.
        if (goldRedPackageView.getVisibility() == View.VISIBLE) {
            goldRedPackageView.setVisibility(View.GONE);
            ToastManager.getInstance().showToast(getResources().getString(R.string.redpacket_is_snatched_up), Gravity.CENTER);
        }
    }

    @Override
    public void showLoginPrompt() {
        // Posted to mainHandler so presenters can call it from any thread. The dialog is built
        // once and reshown if dismissed. Its LEFT button clears the VIP flag and closes the
        // activity, and the dialog cannot be cancelled.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (logoutDialog == null) {
                    logoutDialog = CustomDialogs.showCheckboxDialog(TXMultiLiveActivity.this, AppRes.getString(R.string.live_account_login_other_device), "", new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void onCustomDialogClick(CustomDialog.DialogButton btn) {
                            if (btn == CustomDialog.DialogButton.LEFT) {
                                SessionState.getInstance().setVipShown(false);
                                finish();
                            }
                        }
                    });
                    if (logoutDialog != null) {
                        logoutDialog.setCancelable(false);
                        logoutDialog.setCanceledOnTouchOutside(false);
                    }
                } else if (!logoutDialog.isShowing()) {
                    logoutDialog.show();
                }
            }
        });
    }

    @Override
    public void showGameInfo(LXLiveGamesBean lxGame) {
        // Shows the game in the web view with the join data from the intent.
        testPaperView.showGame(lxGame, joinData);
    }

    @Override
    public void showRedPacketAward(RedPacketAward redPacketAward) {
        if (redPacketAward != null && !TextUtils.isEmpty(redPacketAward.getMessage())) {
            ToastManager.getInstance().showToast(redPacketAward.getMessage(), Gravity.CENTER);
        }
    }

    @Override
    public void showRedPacketFailure(RedPacketAward redPacketAward) {
        if (redPacketAward != null && !TextUtils.isEmpty(redPacketAward.getMessage())) {
            ToastManager.getInstance().showToast(redPacketAward.getMessage(), Gravity.CENTER);
        }
    }

    @Override
    public void showSetSkinResult(SetLiveRoomSkin setLiveRoomSkin) {
        // Shows the error message when there is one, otherwise the generic no-internet string.
        if (!TextUtils.isEmpty(setLiveRoomSkin.getErrorMessage())) {
            ToastManager.getInstance().showToast(setLiveRoomSkin.getErrorMessage());
        } else {
            ToastManager.getInstance().showToast(getResources().getString(R.string.no_internet_available));
        }
    }

    @Override
    public void showDanmakuItem(NewDanmakuBean danmaku) {
        // Adds the message to the chat list unless it is type 10000, then clears and hides the
        // input. Answer counts update only while the right panel is visible.
        if (danmaku != null && 10000 != danmaku.getType()) {
            chatRightView.onNewDanmaku(danmaku);
            inputView.clearInput();
            inputView.hideInput();
            if (rightContainer.getVisibility() == View.VISIBLE && danmaku.isAnswerTextCount()) {
                refreshAnswerCount(danmaku.getMsg());
            }
        }
    }

    @Override
    public void showClassAwardRank(ClassAwardRank classAwardRank) {
        // Every class-self entry overwrites the class name and average label, so the last matching
        // entry wins. The full list then goes to goldRankContainer.
        List<ClassAwardRank.DataBean> awardList = (List) classAwardRank.getData();
        for (ClassAwardRank.DataBean dataBean : awardList) {
            if (dataBean.isClassSelf()) {
                className.setText(dataBean.getSubClassName());
                classAverageGoldText.setText(StringUtils.convertDoubleToString(dataBean.getCoinNum()));
            }
        }
        goldRankContainer.setData(true, awardList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreditEvent(GetCreditEvent getCreditEvent) {
        // Credit events are handled on the main thread and shown as a tip in the left container.
        showCreditReward(getCreditEvent.title, getCreditEvent.point);
    }

    @Override
    public void showStudentJoined(StudentBean studentBean) {

    }

    @Override
    public void showStudentLeft(StudentBean studentBean) {

    }

    @Override
    public void showTestPaper(TestPaperPublishBean testPaperPublishBean) {
        // A non-empty publish id is wrapped as the id of a new LXTestPaper and shown with the room
        // and sub-class ids.
        if (!TextUtils.isEmpty(testPaperPublishBean.getPublishId())) {
            LXTestPaper lxTestPaper = new LXTestPaper();
            lxTestPaper.setTestPaperId(testPaperPublishBean.getPublishId());
            showPaperResult(lxTestPaper);
        }
    }

    @Override
    public void showRedEnvelopeStart(LXRedEnvelopeStartMessage lxRedEnvelopeStartMessage, boolean isConnected) {
        if (lxRedEnvelopeStartMessage != null && lxRedEnvelopeStartMessage.getContent() != null) {
            // Stores the connection flag and envelope for the open listeners, then shows the view
            // for the envelope type. Type 3 is handled below, and types outside 1, 2, 3 and 4 are
            // ignored.
            redPacketFlag = isConnected;
            redEnvelope = lxRedEnvelopeStartMessage.getContent();
            MyLogger.e("dana", "type:   " + redEnvelope.getType() + "   time:   " + redEnvelope.getTime()
                    + "   redPacketId:   " + redEnvelope.getRedPacketId());
            switch (redEnvelope.getType()) {
                case 1:
                    // Countdown length is time seconds in milliseconds plus 500 ms, ticking every
                    // 1000 ms. Example: time 10 gives 10500 ms.
                    randomRedPacketView.showCountDown(redEnvelope.getTime() * 1000L + 500L, 1000L);
                    break;
                case 2:
                    redPacketRainView.showCountDown(redEnvelope.getTime() * 1000L + 500L, 1000L);
                    break;
                case 4:
                    goldRedPackageView.setVisibility(View.VISIBLE);
                    goldRedPackageView.setData(redEnvelope);
                    break;
                default:
                    break;
            }
        }
        // Lure lessons also show a countdown dialog for type 3 envelopes in containerLayout, with
        // the sender as teacher name and avatar, and report it to analytics.
        if ("lure".equals(lessonCategory) && lxRedEnvelopeStartMessage != null
                && lxRedEnvelopeStartMessage.getContent().getType() == 3) {
            String redPacketId = lxRedEnvelopeStartMessage.getContent().getRedPacketId();
            long time = lxRedEnvelopeStartMessage.getContent().getTime();
            LXUserInfo sender = lxRedEnvelopeStartMessage.getSender();
            String teacherName = sender.getName();
            String teacherHeadUrl = sender.getIcon().getUrl();

            // studentId is parsed from selfStudentInfo.le_id, so le_id must be a decimal number
            // here; Long.parseLong throws NumberFormatException otherwise.
            RedPacketBaseBean redPacketBaseBean = new RedPacketBaseBean.Builder()
                    .goodsId(interactive.getProductId())
                    .lessonId(interactive.getLessonId())
                    .lessonName(interactive.getLessonName())
                    .liveRoomId(interactive.getLiveRoomId())
                    .redPacketId(redPacketId)
                    .studentId(Long.parseLong(selfStudentInfo.le_id))
                    .teacherHeadUrl(teacherHeadUrl)
                    .teacherName(teacherName)
                    .redPacketCutDownTime(time)
                    .dialogWidth(R.dimen.x520)
                    .dialogHeight(R.dimen.y664)
                    .dialogViewStype(2)
                    .build();
            RedPacketDialogManager.getInstance().showCutDown(getThisActivity(), redPacketBaseBean, containerLayout);
            interactionReporter.reportRedPacket(interactive, "sensorsRedPacketData", redPacketBaseBean);
        }
    }

    @Override
    public void showNotice(String notice) {
        // Notices are forwarded to the game web view as a function call.
        testPaperView.callGameFunction(notice, null);
    }

    @Override
    public void showMuteState(int state, String msg) {
        // Runs on the UI thread because the caller may not be on it. Both arguments are ignored.
        // The dialog cannot be cancelled, and its RIGHT button closes the activity.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Dialog dialog = CustomDialogs.showTitleAndButtonsDialog(getThisActivity(), AppRes.getString(R.string.live_rong_im_login_error_msg), Gravity.CENTER,
                        AppRes.getString(R.string.live_rong_im_login_error_cancel), R.color.cl_666666,
                        AppRes.getString(R.string.live_rong_im_login_error_config), R.color.cl_007aff, new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                                if (dialogButton == CustomDialog.DialogButton.RIGHT) {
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

    @Override
    public void showStyledDanmaku(NewDanmakuBean danmaku, int errorType, String msg) {
        // Only error codes 23408 and 23409 are handled: except for type 10000 messages, the
        // student is told they are banned and the input hides.
        if (errorType == 23408 || errorType == 23409) {
            if (10000 == danmaku.getType()) {
                return;
            }
            showToast(R.string.tx_live_room_teacher_ban_you, ToastManager.TOAST_TYPE.ATTENTION);
            inputView.hideInput();
        }
    }

    /**
     * Forwards the message to the answer counter, if it was found in the layout.
     */
    private void refreshAnswerCount(String meg) {
        if (answerCountView != null) {
            answerCountView.onAnswer(meg);
        }
    }

    /**
     * Checked before accepting a mic dialog; only RECORD_AUDIO is asked about.
     */
    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void setChatEnabled(boolean enabled) {
        // Only hides the image preview, whatever the flag.
        chatImageView.setVisibility(View.GONE);
    }

    @Override
    public void showAnswer(LXAnswer lxAnswer) {
        if (lxAnswer != null) {
            // 显示问答
            answerData = new RtmMessageData();
            answerData.correct = lxAnswer.getCorrect();
            answerData.options = lxAnswer.getOptions();
            answerData.problemType = lxAnswer.getProblemType();
            answerData.problemId = lxAnswer.getProblemId();
            questionView.setData(answerData, 0);

            interactionReporter.reportClassInteraction(interactive, "video_answer_show", answerData);

            isAnswering = true;
            setChatInputEnabled(false, true);

            if (studentRankView != null) {
                studentRankView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showGameEnd(LXLiveGamesBean lxLiveGamesBean) {
        // Starts the game in the web view with the join data.
        testPaperView.startGame(lxLiveGamesBean, joinData);
    }

    @Override
    public void showLiveGame(LXLiveGamesBean lxLiveGamesBean) {
        // Stops the game in the web view. hideAllPopups calls this with null.
        testPaperView.stopGame(lxLiveGamesBean);
    }

    @Override
    public void showGameNative(LXLiveGameCocosNativeBean lxLiveGameCocosNativeBean) {
        // Native game messages are ignored unless a game is running. Otherwise the whole bean is
        // forwarded as JSON to the web game.
        if (!testPaperView.isGaming()) {
            return;
        }

        testPaperView.callGameFunction(GsonUtil.GsonString(lxLiveGameCocosNativeBean), null);
        if (lxLiveGameCocosNativeBean.getData() != null && lxLiveGameCocosNativeBean.getData().getSelectedUser() != null && linkMicManager != null) {
            LXStudentInfo lxStudentInfo = lxLiveGameCocosNativeBean.getData().getSelectedUser();
            RtmStudentInfo rtmStudentInfo = new RtmStudentInfo();
            rtmStudentInfo.avatar = lxStudentInfo.getAvatar();
            rtmStudentInfo.name = lxStudentInfo.getName();
            rtmStudentInfo.trtc_id = lxStudentInfo.getTrtc_id();
            rtmStudentInfo.le_id = lxStudentInfo.getLe_id();
            if (isSelf(rtmStudentInfo)) {
                // When the selected user is the local student, its TRTC id is replaced with the
                // local config id, so the tile maps to the local stream.
                rtmStudentInfo.trtc_id = interactive.getTencentLiveConf().userId;
            }
            LXLiveGameCocosNativeBean.ExtraBean extra = lxLiveGameCocosNativeBean.getData().getExtra();
            if (extra != null) {
                rtmStudentInfo.videoPosition = extra.getPosition();
            }

            linkMicManager.updateStudentInfo(rtmStudentInfo.trtc_id, rtmStudentInfo);
            if (isSelf(rtmStudentInfo)) {
                // The local student's tile follows the camera value through updateMicroLayout;
                // anyone else just gets a tile added.
                updateMicroLayout(lxLiveGameCocosNativeBean.getData().getCamera());
            } else {
                linkMicManager.addStudentView(rtmStudentInfo.trtc_id);
            }
        }
    }

    @Override
    public void showPaper(LXTestPaper lxTestPaper) {
        testPaperView.updateTestPaper(lxTestPaper);
    }

    @Override
    public void showProduct(LXIMProduct lxLiveProduct) {
        // Passes the product to the lure product view.
        lureProductView.bindProduct(lxLiveProduct);
    }

    @Override
    public void hideChatLoading() {
        // Reuses the login-elsewhere dialog.
        showLoginPrompt();
    }

    @Override
    public void showPaperResult(LXTestPaper lxTestPaper) {
        // Shows the paper with the live room and sub-class ids parsed from the intent.
        testPaperView.showTestPaper(lxTestPaper, liveRoomId, subClassId);
    }

    @Override
    public void showSdkInfo(LiveSDKInfo info) {
        if (info != null) {
            LiveSDKInfo.ExtraBean extra = info.extra;
            // Any non-empty RTC config other than "tencent" shows a non-cancelable dialog whose
            // buttons all close the activity. While it shows, back presses are ignored.
            if (extra != null && !TextUtils.isEmpty(extra.rtcThirdConf) && !"tencent".equals(info.extra.rtcThirdConf)) {
                Dialog dialog = CustomDialogs.showCheckboxDialog(getThisActivity(), "上课效果不佳，请退出教室后重新进入", "",
                        new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                                finish();
                            }
                        });
                rtcConfigDialog = dialog;
                if (dialog != null) {
                    dialog.setCancelable(false);
                    rtcConfigDialog.setCanceledOnTouchOutside(false);
                }
            }
        }
    }

    @Override
    public void showRedPacketWinner(RedPacketAward redPacketAward) {
        // The gold package is hidden first. A positive count colors the span from index 2 to 7
        // when isBothDigits reports true, otherwise to 6, plays the coin animation with no target
        // view, and refreshes both ranks. A count of zero only shows the snatched-up toast.
        goldRedPackageView.setVisibility(View.GONE);
        if (redPacketAward.getData().getCnt() > 0) {
            String msg = "" + redPacketAward.getData().getCnt() + "";
            Spannable word = new SpannableString(msg);
            word.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cl_FFC41F)), 2, StringUtils.isBothDigits(redPacketAward.getData().getCnt()) ? 7 : 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            goldCoinView.show(false, true, false, 2000L, word, null, false);
            goldPresenter.onClassRankReceived(interactive.getLessonId());
            goldPresenter.onAwardRankReceived(interactive.getLessonId());
        } else {
            ToastManager.getInstance().showToast(getResources().getString(R.string.redpacket_is_snatched_up), Gravity.CENTER);
        }
    }

    @Override
    public void showLiveState(int state) {
        // State 2 shows the class-over image and clears every overlay. Any other state hides the
        // main video state layout.
        if (state == 2) {
            showClassOver();
            hideAllPopups();
        } else {
            hideMainVideoState();
        }
    }

    /**
     * Shows the class-over image in the main video state layout, with the spinner and text hidden.
     */
    public void showClassOver() {
        screenLoading.setVisibility(View.GONE);
        ImageLoader.with(getThisActivity())
                .loadResource(R.drawable.class_over)
                .into(mainVideoStateImage);
        mainVideoStateImage.setVisibility(View.VISIBLE);
        mainVideoStateText.setVisibility(View.GONE);
        mainVideoStateLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the spinner alone in the main video state layout.
     */
    public void showLoadingState() {
        screenLoading.setVisibility(View.VISIBLE);
        screenLoading.applyController();
        mainVideoStateImage.setVisibility(View.GONE);
        mainVideoStateText.setVisibility(View.GONE);
        mainVideoStateLayout.setVisibility(View.VISIBLE);
    }

    public void hideMainVideoState() {
        mainVideoStateLayout.setVisibility(View.GONE);
    }

    @Override
    public void showRedPacketStatus(RedPacketAward redPacketAward) {
        if (redPacketAward.getData().getCnt() > 0) {
            String msg = "" + redPacketAward.getData().getCnt() + "";
            Spannable word = new SpannableString(msg);
            word.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cl_FFC41F)), 2, StringUtils.isBothDigits(redPacketAward.getData().getCnt()) ? 7 : 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Unlike showRedPacketWinner, the coin animation targets chatGoldContainer, and the
            // third flag is true only while the right panel is visible. The span indices follow
            // the same 2-to-7-or-6 rule.
            goldCoinView.show(false, true, rightContainer.getVisibility() == View.VISIBLE, 2000L, word, chatGoldContainer, false);
            goldPresenter.onClassRankReceived(interactive.getLessonId());
            goldPresenter.onAwardRankReceived(interactive.getLessonId());
        } else {
            ToastManager.getInstance().showToast(getResources().getString(R.string.redpacket_is_snatched_up), Gravity.CENTER);
        }
    }

    @Override
    public void endMic(String onlineId, String chatRoomId) {
        // Thin forwarders to MassMicRequests for the mass-mic contract. inviteMic and cancelMic
        // also record lianmai_start and lianmai_end.
        MassMicRequests.endMic(onlineId, chatRoomId);
    }

    @Override
    public void joinMassMic(String leId, String nick, String avatar, String chatRoomId, String liveRoomId,
                             BaseDataV2Callback<MassMicResponse> callback) {
        MassMicRequests.joinMassMic(leId, nick, avatar, chatRoomId, liveRoomId, callback);
    }

    @Override
    public void inviteMic(String responderId) {
        reportEvent("lianmai_start");
        MassMicRequests.inviteMic(responderId);
    }

    public void requestMicPermissions() {
        // Requests all three permissions with the rationale string and PERMISSION_REQUEST_CODE.
        EasyPermissions.requestPermissions(this,
                getString(R.string.three_screen_microphone_app_permission_remind),
                PERMISSION_REQUEST_CODE,
                PERMISSIONS);
    }

    @Override
    public void showAwardRankSummary(AwardRank awardRank) {
        // Clears the award rank list in whichever container shows it for the lesson category.
        if (TextUtils.equals(lessonCategory, "head_teacher")) {
            goldRankContainer.setData(true, null);
        } else {
            chatGoldContainer.setData(lessonCategory, true, null);
        }
    }

    @Override
    public void showClassAwardSummary(ClassAwardRank classAwardRank) {
        goldRankContainer.setData(true, null);
    }

    /**
     * Finds the main layout views and sets click listeners for the gold labels. It must run after
     * initVideoCover, because the posted runnable uses coverToggleButton.
     */
    public void initView() {
        containerLayout = (RelativeLayout) findViewById(R.id.container);
        mainVideoStateLayout = (LinearLayout) findViewById(R.id.llMainVideoState);
        screenLoading = (FullScreenLoadingProgress) findViewById(R.id.screenLoading);
        screenLoading.setVisibility(View.GONE);
        mainVideoStateText = (TextView) findViewById(R.id.tvMainVideoState);
        mainVideoStateImage = (SimpleDraweeView) findViewById(R.id.imgMainVideoState);
        smallVideoStateLayout = (LinearLayout) findViewById(R.id.llSmallVideoState);
        smallVideoStateImage = (SimpleDraweeView) findViewById(R.id.imgSmallVideoState);
        mainVideoStateLayout.setVisibility(View.VISIBLE);

        rootLayout = (LinearLayout16_9) findViewById(R.id.llRoot);
        groupGoldContainLayout = (LinearLayout) findViewById(R.id.group_gold_contain);
        goldGroupLayout = (LinearLayout) findViewById(R.id.ll_gold_group);
        goldCountLayout = (LinearLayout) findViewById(R.id.ll_gold_count);
        chatBgView = (ImageView) findViewById(R.id.chatBg);
        TextView myselef = (TextView) findViewById(R.id.myself);
        myselef.setOnClickListener(this);
        className = (TextView) findViewById(R.id.class_name);
        className.setOnClickListener(this);
        LinearLayout myGoldCountContain = (LinearLayout) findViewById(R.id.my_gold_count_contain);
        myGoldCountContain.setOnClickListener(this);
        myGoldCountText = (TextView) findViewById(R.id.my_gold_count);
        LinearLayout classAverageGoldContain = (LinearLayout) findViewById(R.id.class_average_gold_count_contain);
        classAverageGoldContain.setOnClickListener(this);
        classAverageGoldText = (TextView) findViewById(R.id.class_average_gold_count);
        praiseContainer = (LinearLayout) findViewById(R.id.llPrise);
        // Shows the waiting image. It must come after the state image, text, layout and spinner
        // lookups above, which it uses.
        initCountDownBar();
        leftContainer = (RelativeLayout) findViewById(R.id.llLeft);
        rightContainer = (RelativeLayout) findViewById(R.id.llRight);
        rightCoverLayout = (LinearLayout) findViewById(R.id.llRightCover);
        // The right cover layout follows the gift flag in SessionState.
        if (SessionState.getInstance().isShowGift()) {
            rightCoverLayout.setVisibility(View.VISIBLE);
        } else {
            rightCoverLayout.setVisibility(View.GONE);
        }
        chatContainer = (RelativeLayout) findViewById(R.id.rel_chat_container);
        eyesCareView = findViewById(R.id.vEyesCare);
        waterMarkView = (LorroRexWaterMarkView) findViewById(R.id.lorrorex_water_mark_view);
        loadingContainer = (RelativeLayout16_9) findViewById(R.id.vLoading);

        // Posted so it runs after layout, when the measured width is known. The value becomes the
        // button's left margin. Example: root at x 0 and 1600 px wide, with 55 dp equal to 110 px,
        // gives 1490.
        rootLayout.post(new Runnable() {
            @Override
            public void run() {
                int rightMargin = (int) rootLayout.getX() + rootLayout.getMeasuredWidth() - DeviceUtils.dip2px(getThisActivity(), 55.0F);
                RelativeLayout.LayoutParams coverTabLp = (RelativeLayout.LayoutParams) coverToggleButton.getLayoutParams();
                coverTabLp.setMargins(rightMargin, coverTabLp.topMargin, coverTabLp.rightMargin, coverTabLp.bottomMargin);
                coverToggleButton.setLayoutParams(coverTabLp);
            }
        });

        feedbackView = (QuestionFeedbackView) findViewById(R.id.view_question_feedback);
    }

    /**
     * The order matters. parseIntent fills interactive and the student infos; presenters exist
     * before any listener uses them; the video cover comes before initView and initWebView; the
     * test paper view comes before the link-mic layouts that read its gaming flag; the TRTC cloud
     * and listener come before the room is entered.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_live_land);
        parseIntent();
        initPresenters();
        registerNetworkReceiver();
        hideSystemUi();
        initQuestionView();
        GestureView viewGroup = (GestureView) findViewById(R.id.gesture);
        viewGroup.setController(new GestureController());
        // The EventBus registration is paired with unregister in onDestroy, and the timer,
        // headset, network and quiz subscribers depend on it.
        EventBus.getDefault().register(this);
        initVideoCover();
        initView();
        initWebTestView();
        initScreenShotView();
        initWebView();
        initTrtcCloud();
        initVideoViews();
        setTrtcListener();
        initLinkMicLayouts();
        initSkinAndRedPacketViews();
        initPopupDialog();
        initConnectionMicroView();
        liveTool = AudioRouteManager.getInstance();
        liveTool.init(this);
        // Only with sub-class info is the TRTC room entered here, through a clean refresh.
        // Teachers are allowed in every case.
        if (interactive != null && interactive.getSubClassInfo() != null) {
            refreshClassState("teacher".equals(pushStreamStatus), true);
        }
        if (interactive != null && interactive.getChatRoom() != null) {
            // The IM group is joined with the chat room's Tencent SDK app id when a chat room
            // exists.
            joinImGroup(interactive.getChatRoom().getTencentSdkAppId());
        }
        initChatViews();
        requestMicPermissions();
        initLureProduct();
        // Runs after initLureProduct, because setCoverHidden dereferences lureProductView.
        setCoverHidden(true);
        initInteractionData();
        // The join event and the heartbeat timer start last, once the room and views are ready.
        startJoinTimer();
    }

    @Override
    protected void onDestroy() {
        // Pending posts go first, so neither the delayed push-status switch nor a login prompt
        // runs after teardown.
        mainHandler.removeCallbacksAndMessages(null);
        reportEvent("quit_live_room");
        MediaPlayerHelper.getInstance().release();
        EventBus.getDefault().post(PlayFinishEvent.build(TXMultiLiveActivity.class.getSimpleName()));
        EventBus.getDefault().unregister(this);
        if (rtcConfigDialog != null && rtcConfigDialog.isShowing()) {
            rtcConfigDialog.dismiss();
        }
        // Chat and record presenters are closed and destroyed after the room title call, and the
        // RongCloudManager connection is dropped.
        liveRoomPresenter.refreshChat();
        if (interactive != null && !TextUtils.isEmpty(interactive.getUserJoinLiveRoomId())) {
            recordPresenter.onRoomTitle(interactive.getUserJoinLiveRoomId());
        }
        RongCloudManager.getInstance().disconnect();
        liveRoomPresenter.destroy();
        recordPresenter.destroy();
        if (chatPresenter != null) {
            chatPresenter.destroy();
        }
        if (lorrorexTimer != null) {
            lorrorexTimer.stopTimer();
        }
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        if (interactive != null) {
            // Submits the credit check for the lesson when interactive exists.
            classPresenter.submitCheck(String.valueOf(interactive.getLessonId()));
        }

        if (interactionReporter != null) {
            interactionReporter.destroy();
        }

        SessionState.getInstance().setVipShown(false);
        RedPacketDialogManager.release();
        if (logoutDialog != null && logoutDialog.isShowing()) {
            logoutDialog.dismiss();
        }
        if (linkMicManager != null) {
            // The link-mic controller is released before its views are detached. The link-mic
            // listener is told the session ended before it is destroyed.
            linkMicManager.release();
            linkMicManager.detachViews();
        }
        if (messageListener != null) {
            messageListener.onLianMaiEnd();
            messageListener.destroy();
        }
        // Popups are cleared last, after the link-mic state is already torn down.
        hideAllPopups();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the wake lock taken in onResume.
        releaseWakeLock();
    }

    /**
     * Receives quiz timeouts and all link-mic and hand-up events for the classroom. Each handler
     * updates isHandUp, the popup dialog and the mic bar, and some also call the mass-mic server
     * requests.
     */
    LianMaiContract.LianMaiView questionListener = new LianMaiContract.LianMaiView() {
        @Override
        public void showLianMaiLoading() {
            // Times out the open question, clears isAnswering and re-enables chat input unless
            // isChatReady() reports true.
            questionView.onTimeOut();
            isAnswering = false;
            if (liveRoomPresenter.isChatReady()) {
                setChatInputEnabled(false, false);
            } else {
                setChatInputEnabled(true, true);
            }
        }

        @Override
        public void showLianMaiMessage(TxLianmaiMsgBean message) {
            if (message != null && message.getData() != null && linkMicManager != null) {
                LianmaiBean msgBean = message.getData();
                // Only when a user was selected does it toggle the local remote-video slot from
                // the camera flag, where 1 means on.
                if (msgBean.getSelectedUser() != null) {
                    linkMicManager.setRemoteVideo(interactive.getTencentLiveConf().userId, msgBean.getCamera() == 1);
                }
            }
        }

        @Override
        public void showStudentStatus(int status, RtmStudentInfo studentInfo, int countdown) {
            if (studentInfo != null) {
                interactionReporter.reportClassInteraction(interactive, "video_CallSeparate_Show_PopupWindow_agree", null);
                // An invitation for the local student hides the rank view and opens the
                // single-connection dialog with the countdown, non-cancelable and marked
                // MICROPHONE_SINGLE_AGREE. Invitations for others only update the bar.
                if (studentInfo.le_id.equals(selfStudentInfo.le_id)) {
                    if (studentRankView != null) {
                        studentRankView.setVisibility(View.GONE);
                    }
                    if (popupDialog != null) {
                        if (popupDialog.isShowing()) {
                            popupDialog.dismiss();
                        }
                        popupDialog.showWithTimeout(status, RtmDialogType.CONNECTION_MICRO_SINGLE, countdown);
                        popupDialog.setCancelable(false);
                        connectionMicroView.setCurrentConnectionMicroState(RtmMessageType.MICROPHONE_SINGLE_AGREE);
                    }
                } else {
                    connectionMicroView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_SINGLE_AGREE, studentInfo, false);
                }
            }
        }

        @Override
        public void hideLoading() {
            // The hand-up was accepted, so the student waits for the teacher. The bar shows agree
            // when already connected and start otherwise. The student then joins the mass-mic list
            // on the server with session profile and room ids.
            isHandUp = true;
            if (connectionMicroView != null) {
                if (connectionMicroView.getCurrentConnection()) {
                    connectionMicroView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_AGREE, null, isHandUp);
                } else {
                    connectionMicroView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_START, null, isHandUp);
                }
            }

            showToast(getResources().getString(R.string.three_screen_microphone_wait_teacher_select), ToastManager.TOAST_TYPE.DEFAULT);
            UserInfoDetail userInfoDetail = Session.initInstance().getUserInfo();
            if (messageListener != null) {
                joinMassMic(userInfoDetail.leid,
                        userInfoDetail.nick,
                        userInfoDetail.himg,
                        messageListener.getCoreChatRoomId(),
                        interactive.getLiveRoomId(), new BaseDataV2Callback<MassMicResponse>() {
                    @Override
                    public void onSuccess(MassMicResponse response) {
                        // When push is enabled, the reply is ignored. Otherwise responderId is
                        // stored, which inviteMic and cancelMic need later, and a successful
                        // credit reward shows a tip.
                        if (AppConfig.isPushEnabled()) {
                            return;
                        }
                        if (response != null && response.getData() != null && response.getData().creditReward != null) {
                            responderId = response.getData().userResponderId;
                            CreditReward creditReward = response.getData().creditReward;
                            if (creditReward.rewardResult) {
                                showCreditReward(creditReward.rewardPromptTitle, creditReward.rewardCreditPoint);
                            }
                        }
                    }

                    @Override
                    public void onFailure(MassMicResponse data) {

                    }
                });
            }
        }

        @Override
        public void showStudentSpeaking(RtmStudentInfo studentInfo, int speakStatus, boolean isSpeaking) {
            // The teacher ended the call. Link mic is reset, the dialog closes and isHandUp
            // clears. For a single connection involving the local student, the server session ends
            // with a toast. For a large class, the end-all toast shows and cancelMic sends
            // responderId. The bar then goes to MICROPHONE_END_ALL.
            if (linkMicManager != null) {
                linkMicManager.resetLinkMic();
            }
            if (popupDialog != null && popupDialog.isShowing()) {
                popupDialog.dismiss();
            }
            isHandUp = false;
            if (connectionMicroView != null) {
                if (connectionMicroView.getHasSingleConnectionMicro()) {
                    if (studentInfo != null && TextUtils.equals(selfStudentInfo.le_id, studentInfo.le_id)) {
                        if (messageListener != null) {
                            endMic(interactive.getUserJoinLiveRoomId(), messageListener.getCoreChatRoomId());
                        }
                        showToast(getResources().getString(R.string.three_screen_microphone_teacher_hang_up), ToastManager.TOAST_TYPE.DEFAULT);
                    }
                } else {
                    showToast(getResources().getString(R.string.three_screen_microphone_teacher_end_all), ToastManager.TOAST_TYPE.DEFAULT);
                    cancelMic(responderId);
                }
                connectionMicroView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_END_ALL, null, isHandUp);
            }
        }

        @Override
        public void showStudentMuted(RtmStudentInfo studentInfo, int speakState) {
            // Muting the local student clears isHandUp and shows a toast. Any muted student's
            // stream is closed, and the bar shows MICROPHONE_END for that student.
            if (studentInfo != null) {
                if (isSelf(studentInfo)) {
                    isHandUp = false;
                    showToast(getResources().getString(R.string.three_screen_microphone_teacher_hang_up), ToastManager.TOAST_TYPE.DEFAULT);
                }
                if (linkMicManager != null) {
                    linkMicManager.closeStudent(studentInfo.trtc_id);
                }
            }
            if (connectionMicroView != null) {
                connectionMicroView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_END, studentInfo, isHandUp);
            }
        }

        @Override
        public void showStudentPermission(RtmStudentInfo studentInfo, int speakStatus, boolean switchVideo) {
            // When the local student is picked, isHandUp is set, the tile layout follows
            // speakStatus, and inviteMic reports the start. Anyone else just gets a tile. The bar
            // shows MICROPHONE_AGREE either way.
            if (isSelf(studentInfo)) {
                isHandUp = true;
                updateMicroLayout(speakStatus);
                if (switchVideo) {
                    showToast(getResources().getString(R.string.three_screen_microphone_teacher_select_you), ToastManager.TOAST_TYPE.DEFAULT);
                }
                inviteMic(responderId);
            } else if (linkMicManager != null) {
                linkMicManager.updateStudentInfo(studentInfo.trtc_id, studentInfo);
                linkMicManager.addStudentView(studentInfo.trtc_id);
            }
            if (connectionMicroView != null) {
                connectionMicroView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_AGREE, studentInfo, isHandUp);
            }
        }

        @Override
        public void showStudentRank(RtmStudentInfo studentInfo, int speakingStatus) {
            // Accepting a single connection marks the bar agreed, notifies the listener and sends
            // agreeSingleMic with the join id and the core chat room id. The local student's tile
            // follows speakingStatus.
            connectionMicroView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_APP_AGREE, studentInfo, true);
            if (messageListener != null) {
                messageListener.onStudentJoin(txStudentInfo);
                agreeSingleMic(interactive.getUserJoinLiveRoomId(), messageListener.getCoreChatRoomId());
            }

            if (isSelf(studentInfo)) {
                updateMicroLayout(speakingStatus);
            }
        }

        @Override
        public void showStudentScore(RtmStudentInfo studentInfo, int speakingStatus) {
            // A cancel aimed at the local student closes the dialog, shows the hang-up toast and
            // resets the bar to MICROPHONE_SINGLE_CANCEL.
            if (studentInfo != null && studentInfo.le_id.equals(selfStudentInfo.le_id)) {
                if (popupDialog != null) {
                    if (popupDialog.isShowing()) {
                        popupDialog.dismiss();
                    }
                    showToast(getResources().getString(R.string.three_screen_microphone_teacher_hang_up), ToastManager.TOAST_TYPE.DEFAULT);
                }
                connectionMicroView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_SINGLE_CANCEL, studentInfo, false);
            }
        }

        @Override
        public void showStudentTurn(RtmStudentInfo studentInfo, int speakingStatus) {
            if (connectionMicroView != null) {
                connectionMicroView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_APP_AGREE, studentInfo, true);
            }
        }

        @Override
        public void showGroupCount(int status, int countNum) {
            if (studentRankView != null) {
                studentRankView.setVisibility(View.GONE);
            }
            if (popupDialog != null) {
                if (popupDialog.isShowing()) {
                    popupDialog.dismiss();
                }
                if (connectionMicroView != null) {
                    connectionMicroView.setCurrentConnectionMicroState(RtmMessageType.MICROPHONE_START);
                }
                interactionReporter.reportClassInteraction(interactive, "video_CallRob_Show_PopupWindow", null);
                popupDialog.showWithTimeout(status, RtmDialogType.CONNECTION_MICRO_REQUEST, countNum);
                popupDialog.setCancelable(false);
            }
        }

        @Override
        public void showLianMaiReady() {
            // Reapplies the bar's current status with isHandUp cleared.
            isHandUp = false;
            connectionMicroView.setConnectionMicroConnection(connectionMicroView.getCurrentMicroStatus(), null, isHandUp);
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        // Records leaving and returning to the foreground on stop and start.
        reportEvent("switch_backstage");
    }

    @Override
    protected void onStart() {
        super.onStart();
        reportEvent("back_frontdesk");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TimerListenerEvent timerListenerEvent) {
        // Each timer tick posts here, and the heartbeat carries the current time in milliseconds.
        reportHeartbeat(System.currentTimeMillis());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Width for the chat gradient is the right panel's width minus 100. Example: a 500 px
            // panel gives 400.
            chatRightView.setGradientWidth(rightContainer.getWidth() - 100);
            hideSystemUi();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume takes the wake lock, refreshes the watermark, applies the audio route for
        // the current output device and hides the red-packet dialog's system bars.
        acquireWakeLock();
        if (waterMarkView != null) {
            waterMarkView.setMarkStr(10);
        }
        updateAudioRoute(liveTool.getOutputDevice());
        RedPacketDialogManager.getInstance().hideSystemUi();
    }

    @Subscribe
    public void onEvent(HeadsetReceverEvent headsetEvent) {
        if (headsetEvent != null) {
            // A true headset state maps to route type 1 (earpiece path) and false to type 0
            // (speaker path) in updateAudioRoute.
            if (headsetEvent.isEventState()) {
                updateAudioRoute(1);
            } else {
                updateAudioRoute(0);
            }
        }
    }

    @Subscribe
    public void onEvent(NetworkConnectionEvent networkConnectionEvent) {
        // Only a "net_type_none" network type shows the no-internet toast.
        if (networkConnectionEvent != null && !TextUtils.isEmpty(networkConnectionEvent.netType)
                && networkConnectionEvent.netType.equals("net_type_none")) {
            showToast(getResources().getString(R.string.no_internet_available),
                    ToastManager.TOAST_TYPE.ATTENTION);
        }
    }

    /**
     * Result of the last submitted answer. The praise animation shows it, and a timeout resets it
     * to false.
     */
    boolean answerResult = false;

    @Subscribe
    public void onEvent(QuestionSubmitEvent questionSubmit) {
        if (questionSubmit == null) {
            return;
        }
        // Stores the result for the praise view and reports the submit with the current quiz data.
        answerResult = questionSubmit.answerResult;

        interactionReporter.reportClassInteraction(interactive, "video_answer_submit", answerData);

    }

    @Subscribe
    public void onEvent(QuestionTimeOutEvent questionTimeOut) {
        if (questionTimeOut == null) {
            return;
        }
        answerResult = false;
        interactionReporter.reportClassInteraction(interactive, "video_answer_timeout", answerData);
    }

    @Override
    protected void onUserAudioChanged(String trtcId, boolean flag) {
        // Turns a student's tile audio on or off by TRTC id.
        linkMicManager.setAudioEnabled(trtcId, flag);
    }

    /**
     * Checks run in order: the RTC config dialog blocks the back press; an open question blocks
     * it; an open keyboard only closes; an active connection asks for confirmation. A pending
     * hand-up is withdrawn before leaving, and the exit is logged to analytics.
     */
    @Override
    public void onBackPressed() {
        if (rtcConfigDialog != null && rtcConfigDialog.isShowing()) {
            return;
        }
        if (questionView != null && questionView.isAnswering()) {
            MyLogger.d(TAG, "答题中不让返回了");
            return;
        }
        if (inputView.isShowing()) {
            inputView.hideInput();
            return;
        }
        if (connectionMicroView != null && connectionMicroView.getHasConncetion()) {
            confirmQuit();
            return;
        }
        if (connectionMicroView != null && connectionMicroView.getHasHnadUp()) {
            if (messageListener != null) {
                messageListener.onStudentHandUp(txStudentInfo);
            }
            isHandUp = false;
        }
        MobclickStatistics.getInstance().onEvent("Exit_liverroom");
        super.onBackPressed();
    }

    @Override
    public void clearInput() {

    }

    @Override
    public void showLianMaiAward(LianMaiAward lianMaiAward) {
    }

    @Override
    public void showLianMaiWinner(LianMaiAward lianMaiAward) {
    }

    @Override
    public void showBannedMessage(int code, String msg) {
    }

    /**
     * Confirms leaving during a connection. RIGHT gives up the link mic, notifies the listener of
     * a single or large-class exit, and then bypasses the checks in onBackPressed by calling the
     * superclass directly.
     */
    private void confirmQuit() {
        if (customDialog != null) {
            customDialog.dismiss();
            customDialog = null;
        }
        customDialog = CustomDialogs.showSimpleDialog(
                getThisActivity(),
                getResources().getString(R.string.three_screen_microphone_app_quit_class_room),
                getResources().getString(R.string.cancel_text),
                getResources().getString(R.string.ok_text),
                new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                        if (dialogButton == CustomDialog.DialogButton.RIGHT) {
                            if (linkMicManager != null) {
                                linkMicManager.giveUp();
                            }
                            if (messageListener != null) {
                                if (connectionMicroView.getHasSingleConnectionMicro()) {
                                    messageListener.onStudentSpeak(txStudentInfo);
                                } else {
                                    messageListener.onStudentLeave(txStudentInfo);
                                }
                            }
                            TXMultiLiveActivity.super.onBackPressed();
                        }
                        customDialog.dismiss();
                    }
                });
    }

    /**
     * Gives the screenshot view access to live state: the TRTC cloud, the push status, the video
     * user id, and whether a question is open (reported as connected). Its pause call drives the
     * cover controls, and it always reports streaming as true.
     */
    public class ScreenShotController extends RtcStateAdapter {
        @Override
        public TRTCCloud getRtcCloud() {
            return TXMultiLiveActivity.this.trtcCloud;
        }

        @Override
        @LiveRoomSubClassInfo.PushStreamStatus
        public String getStreamStatus() {
            return TXMultiLiveActivity.this.pushStreamStatus;
        }

        @Override
        public boolean isConnected() {
            return TXMultiLiveActivity.this.questionView != null && TXMultiLiveActivity.this.questionView.isAnswering();
        }

        @Override
        public String getRoomId() {
            return TXMultiLiveActivity.this.videoUserId;
        }

        @Override
        public void setPaused(boolean paused) {
            TXMultiLiveActivity.this.videoCoverView.setControlsShown(paused);
        }

        @Override
        public boolean isStreaming() {
            return true;
        }
    }

    /**
     * Decides whether the gesture view takes a touch. Drawers and panels that are open give
     * priority to their own views, products and tiles in the left pane claim touches there, and
     * the chat or rank panel claims touches on the right.
     */
    public class GestureController extends GestureAdapter {

        @Override
        public boolean onTouchConsumed(MotionEvent motionEvent) {
            // In the left pane, an open drawer or feedback panel gives up the touch. An open
            // product list claims touches on its list, unless the empty view shows, and on its
            // chat product card. Mini mode, a visible test paper or a visible mic tile also claim
            // it.
            if (ViewUtils.touchInView(motionEvent, leftContainer)) {
                if (videoCoverView != null && videoCoverView.isDrawerShowing()) {
                    return false;
                }

                if (feedbackView != null && feedbackView.isPanelVisible()) {
                    return false;
                }

                if (lureProductView != null) {
                    if (lureProductView.isProductListShowing() || lureProductView.isChatProductShowing()) {
                        if (ViewUtils.touchInView(motionEvent, lureProductView.getmProductListContainer())) {
                            if (lureProductView.getmEmptyContainer().getVisibility() == View.VISIBLE) {
                                return false;
                            }
                            return true;
                        } else if (ViewUtils.touchInView(motionEvent, lureProductView.getmChatProductContainer())) {
                            return true;
                        }
                        return false;
                    } else {
                        if (ViewUtils.touchInView(motionEvent, lureProductView.getmShowProductListBtn())) {
                            return true;
                        }
                    }
                }

                if (isMiniLiveMode) {
                    return true;
                }

                if (testPaperView != null && testPaperView.getVisibility() == View.VISIBLE) {
                    return true;
                }

                if (currentLinkMicLayout.getTouchView() != null
                        && currentLinkMicLayout.getTouchView().isShown()
                        && ViewUtils.touchInView(motionEvent, currentLinkMicLayout.getTouchView())) {
                    return true;
                }

            }

            // Outside those cases, an open drawer, a showing cover or an open feedback panel
            // returns false for the whole screen.
            if (videoCoverView != null && videoCoverView.isDrawerShowing()) {
                return false;
            }

            if (videoCoverView != null && videoCoverView.isShowing()) {
                return false;
            }

            if (feedbackView != null && feedbackView.isPanelVisible()) {
                return false;
            }

            // On the right, a visible rank panel always claims the touch. The chat area claims it
            // unless the product list is open.
            if (ViewUtils.touchInView(motionEvent, rightContainer)) {
                if (ViewUtils.isVisableView(goldRankContainer)) {
                    return true;
                } else if (ViewUtils.touchInView(motionEvent, chatContainer)) {
                    if (lureProductView != null && lureProductView.isProductListShowing())
                        return false;
                    else
                        return true;
                }
            }

            return false;
        }

        @Override
        public void onDoubleTap(MotionEvent motionEvent) {
            // A double tap closes the product list first, then the feedback panel. Only when
            // neither is open does it toggle the cover.
            if (lureProductView != null && lureProductView.isProductListShowing()) {
                lureProductView.hideProductList();
            } else if (feedbackView.isPanelVisible()) {
                feedbackView.hidePanel();
            } else {
                setCoverHidden(!videoCoverView.isShowing());
            }
        }
    }

    @Override
    protected void onRoomJoined(String trtcLocalUserId) {
        // Fades the loading cover and shows the camera placeholder, then leaves and re-enters the
        // room with teacher permissions when the local id is in the teacher ids. The placeholder
        // is hidden again afterwards.
        showLoadingOverlay();
        smallVideoStateLayout.setVisibility(View.VISIBLE);
        ImageRequest.Builder builder = ImageLoader.with(getThisActivity())
                .placeholder(R.drawable.turnof_camera, true)
                .error(R.drawable.turnof_camera);
        builder.load(userSkinBean == null ? "" : userSkinBean.getPlayerCameraCoverImage()).into(smallVideoStateImage);
        TXLiveConfigInfo config = interactive.getTencentLiveConf();
        exitRoom();
        refreshTencentMembers(interactionReporter.containsStudent(trtcLocalUserId, config.teacherUserIds));
        smallVideoStateLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onEnterRoomSuccess(long result) {
        // Only a positive result resets the skin and submits the sign-in.
        if (result > 0L) {
            skinPresenter.onSkinReset();
            networkPresenter.onSignSubmitted(interactive.getLiveRoomId(), interactive.getUserJoinLiveRoomId());
        }
    }

    @Override
    protected void onNetworkGood() {
        // Shows a fixed toast saying the network is poor.
        ToastManager.getInstance().showToast("当前你的网络状态不佳");
    }

    @Override
    protected void onOtherVideoAvailable(String userId, boolean videoVisible) {
        // Toggles a student tile's video by TRTC id.
        linkMicManager.setRemoteVideo(userId, videoVisible);
    }

    /**
     * Waiting state: the waiting image and empty text in the main video state layout, with the
     * spinner hidden.
     */
    public void initCountDownBar() {
        screenLoading.setVisibility(View.GONE);
        ImageLoader.with(getThisActivity())
                .loadResource(R.drawable.videowaiting)
                .into(mainVideoStateImage);
        mainVideoStateImage.setVisibility(View.VISIBLE);
        mainVideoStateText.setText("");
        mainVideoStateText.setVisibility(View.VISIBLE);
        mainVideoStateLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void prepareSwitchCamera() {
        // Fades the loading cover before a camera switch.
        showLoadingOverlay();
    }

    @Override
    protected void onRemoteUserEnter(boolean isTeacher, String trtcUserId) {
        // Only non-teacher users get a tile when they enter.
        if (!isTeacher && linkMicManager != null) {
            linkMicManager.addStudentView(trtcUserId);
        }
    }

    @Override
    protected void onRemoteUserLeave(boolean isTeacher, String trtcUserId, int reason) {
        // A teacher leaving reports the lesson as stopped. A student leaving stops that student's
        // stream with the given reason.
        if (isTeacher) {
            reportLessonId();
        } else if (linkMicManager != null) {
            linkMicManager.stopStudentStream(trtcUserId, reason);
        }
    }

    @Override
    protected void onMainVideoAvailable(String trtcUserId, boolean videoAvailable, boolean sub) {
        // A view can have only one parent, so the small video view is detached before being added
        // to the main frame (sub stream) or the small frame.
        ViewGroup parent = (ViewGroup) smallTxVideoView.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }
        if (sub) {
            mainVideoFrame.removeAllViews();
            mainVideoFrame.addView(smallTxVideoView);
        } else {
            smallVideoFrame.removeAllViews();
            smallVideoFrame.addView(smallTxVideoView);
        }
        updateSubRemoteView(trtcUserId, videoAvailable, smallTxVideoView);

        // The camera placeholder hides only for available non-sub video. Otherwise it shows the
        // skin image, and a sub stream also hides the main state layout.
        if (videoAvailable && !sub) {
            smallVideoStateLayout.setVisibility(View.GONE);
        } else {
            smallVideoStateLayout.setVisibility(View.VISIBLE);
            ImageRequest.Builder builder = ImageLoader.with(getThisActivity())
                    .placeholder(R.drawable.turnof_camera, true)
                    .error(R.drawable.turnof_camera);
            builder.load(userSkinBean == null ? "" : userSkinBean.getPlayerCameraCoverImage()).into(smallVideoStateImage);
        }

        if (sub) {
            mainVideoStateLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onSubStreamAvailable(String trtcUserId, boolean videoAvailable, boolean sub) {
        // A sub stream is always treated as unavailable. Otherwise the main video view is detached
        // and re-added to the main frame, and available video hides the main state layout.
        if (sub) {
            videoAvailable = false;
        } else {
            ViewGroup parent = (ViewGroup) mainTxVideoView.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
            mainVideoFrame.removeAllViews();
            mainVideoFrame.addView(mainTxVideoView);
        }

        updateMainRemoteView(trtcUserId, videoAvailable, mainTxVideoView);
        if (videoAvailable) {
            mainVideoStateLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSkinError(int position, String skinId) {
        // Selects the skin position, closes the selector and sets the chat presenter's muted flag
        // to false.
        skinSelectView.selectSkin(position);
        skinSelectView.setVisibility(View.GONE);
        liveRoomPresenter.setMuted(false);
    }

    @Override
    public void showPaperSummary(LXTestPaper lxTestPaper) {
        // Closes the test paper in the web view; hideAllPopups passes null.
        testPaperView.closeTestPaper(lxTestPaper);
    }

    @Override
    public void showAnswerResult(LXAnswer lxAnswer) {
        // Same cleanup as the quiz timeout: ends the question, clears isAnswering and restores
        // input unless isChatReady() reports true.
        questionView.onTimeOut();
        isAnswering = false;
        if (liveRoomPresenter.isChatReady()) {
            setChatInputEnabled(false, false);
        } else {
            setChatInputEnabled(true, true);
        }
    }

    @Override
    public void showSkinList(List<LiveRoomSkin.DataBean> skinList) {
        skinSelectView.setDatas(skinList);
    }

    @Override
    public void applyUserSkin(UserSkinBean userSkinBean) {
        // The skin sets the camera cover, the container and chat skins and the chat background.
        // Its selected and coin colors go through completeColor, and an empty result falls back to
        // the default blue resources. The rank views are themed only when they exist.
        this.userSkinBean = userSkinBean;
        ImageLoader.with(this)
                .placeholder(R.drawable.turnof_camera, true)
                .error(R.drawable.turnof_camera)
                .load(userSkinBean.getPlayerCameraCoverImage())
                .into(smallVideoStateImage);
        chatGoldContainer.setSkin(userSkinBean);
        goldRankContainer.setSkin(userSkinBean);
        ImageLoader.with(this).load(userSkinBean.getCrChatRoomImage()).into(chatBgView);
        chatRightView.setSkin(userSkinBean);
        String selectColor = StringUtils.completeColor(userSkinBean.getItemSelectedBGColor());
        goldGroupLayout.setBackgroundColor(!TextUtils.isEmpty(selectColor) ? Color.parseColor(selectColor) : AppRes.getColor(R.color.cl_ff0082fe));
        String goldColor = StringUtils.completeColor(userSkinBean.getCoinCommonItemBGColor());
        ((GradientDrawable) goldCountLayout.getBackground()).setColor(!TextUtils.isEmpty(goldColor) ? Color.parseColor(goldColor) : AppRes.getColor(R.color.cl_cc0082fe));
        if (goldRankView != null) {
            goldRankView.setSkin(lessonCategory, userSkinBean);
        }
        if (goldRankView2 != null) {
            goldRankView2.setSkin(lessonCategory, userSkinBean);
        }
    }

    @Override
    public void setKeyboardSkin(KeyBoardSkin keyboardSkin) {
        if (inputView != null) {
            inputView.setSkin(keyboardSkin);
        }
    }

    @Override
    public void setLiveRoomSkinError() {
        // On skin failure, the default camera image is set and the chat skin is cleared.
        smallVideoStateImage.setBackgroundResource(R.drawable.turnof_camera);
        chatRightView.setSkin(null);
    }

    @Override
    public void showSignResult(SignAward signAward) {
        // Shows the sign-in message when there is one.
        if (!TextUtils.isEmpty(signAward.getMessage())) {
            ToastManager.getInstance().showToast(signAward.getMessage());
        }
    }

    @Override
    public void showRankList(String rankTitle, List<LXIMRank> list) {
        // Passes the sub-class id, title and list to the rank view.
        studentRankView.setData(interactive.getSubClassInfo().getSubClassId(), rankTitle, list);
    }

    @Override
    public void showLiveError(final String status) {
        // Head-teacher lessons handle only a non-empty status that differs from the current one.
        // Only "sub_class_manager" triggers a switch.
        if (TextUtils.equals(lessonCategory, "head_teacher") && !TextUtils.isEmpty(status)) {
            if (status.equals(pushStreamStatus)) {
                return;
            }
            if (status.equals("sub_class_manager")) {
                // 随机延迟 1~3 秒后切换
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pushStreamStatus = "sub_class_manager";
                        MyLogger.e(TAG, "getMultiLiveClassStatus" + status);
                        refreshClassState(false, false);
                        if (isMiniLiveMode) {
                            if (pushStreamStatus.equals("teacher")) {
                                webView.loadSpeakerPage(true);
                            } else if (pushStreamStatus.equals("sub_class_manager")) {
                                webView.loadSpeakerPage(false);
                            }
                        }
                    }
                }, (int) (Math.random() * 2000.0 + 1.0) + 1000);
            }
        }
    }

    @Override
    public void onChatCleared() {
        // During a game, clearing the chat also resets the link mic.
        if (testPaperView.isGaming()) {
            if (linkMicManager != null) {
                linkMicManager.resetLinkMic();
            }
        }
    }

}

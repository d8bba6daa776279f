/*
 * Runs a live-class screen where the user joins an RTC channel as an audience member, watches
 * remote video in a grid, and handles hand-raising and microphone linking driven by channel
 * messages. onCreate builds the student identity from the intent's LiveSessionData, wires the
 * raw-frame observers, configures the encoder, joins the RTC channel, and then creates a
 * ChannelManager with the messaging token. RTC callbacks arrive through the application-level
 * listener and fill the stats items. Messaging callbacks update the microphone view, the request
 * dialog and local audio. The dialog listeners and the callbacks share micConnected, the
 * studentInfo field and the microphone view's current status. onDestroy undoes the RTC listener,
 * channel join, frame observers, pre-processing, ChannelManager and EventBus registration.
 */
package com.lorrorex.courser.threescreen.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.rtm.RtmDialogType;
import com.lorrorex.courser.bean.rtm.RtmMessageData;
import com.lorrorex.courser.bean.rtm.RtmMessageType;
import com.lorrorex.courser.bean.rtm.RtmStudentInfo;
import com.lorrorex.courser.common.base.BaseActivity;
import com.lorrorex.base.util.FilePathManager;
import com.lorrorex.courser.common.util.MyLogger;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.common.view.customedialog.CustomDialog;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.eventbus.player.HeadsetReceverEvent;
import com.lorrorex.courser.studycenter.model.LiveSessionData;
import com.lorrorex.courser.threescreen.contract.LiveStatsHolder;
import com.lorrorex.courser.livetool.AudioRouteManager;
import com.lorrorex.courser.threescreen.manager.ChannelManager;
import com.lorrorex.courser.threescreen.rtc.LocalStatsItem;
import com.lorrorex.courser.threescreen.rtc.NetworkStatsItem;
import com.lorrorex.courser.threescreen.rtc.RemoteStatsItem;
import com.lorrorex.courser.threescreen.rtc.RtcEventHandler;
import com.lorrorex.courser.threescreen.rtc.VideoConfig;
import com.lorrorex.courser.threescreen.rtc.VideoGridContainer;
import com.lorrorex.courser.threescreen.widget.ConnectionMicroPhoneView;
import com.lorrorex.courser.threescreen.widget.MicoRequestDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.plugin.rawdata.MediaDataAudioObserver;
import io.agora.rtc.plugin.rawdata.MediaDataObserverPlugin;
import io.agora.rtc.plugin.rawdata.MediaDataVideoObserver;
import io.agora.rtc.plugin.rawdata.MediaPreProcessing;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the stats and RTC event interfaces plus the raw audio and video observers. Engine
 * callbacks do not arrive on the UI thread, which is why view work in them is posted with
 * runOnUiThread.
 */
public class LaoTieActivity extends BaseActivity implements LiveStatsHolder.StatsListener,RtcEventHandler,
        MediaDataAudioObserver, MediaDataVideoObserver {

    /**
     * Intent extra key under which start stores, and onCreate reads back, the Serializable
     * LiveSessionData.
     */
    public static final String EXTRA_KEY_RTM = "extra_key_rtm";

    VideoGridContainer videoGrid;

    TextView changeTextView;

    LinearLayout answerLayout;

    Button leftButton;

    Button rightButton;



    /**
     * Resolution picked by config().getResolutionIndex() and cached by updateVideoDimensions;
     * onLocalVideoStats reports it as the local width and height.
     */
    private VideoEncoderConfiguration.VideoDimensions videoDimensions;

    /**
     * Role passed to setClientRole. onCreate sets 2 (audience); 1 selects the broadcaster path in
     * setupRemoteRenderView and makes onFirstRemoteVideoDecoded skip adding remote views.
     */
    int clientRole;

    /**
     * Shared raw-data plugin obtained in onCreate; it holds the frame buffers and the per-user
     * decode buffers, and it saves the snapshots.
     */
    private MediaDataObserverPlugin mediaObserverPlugin;

    ConnectionMicroPhoneView microphoneView;//举手连麦按钮
    private MicoRequestDialog micoRequestDialog; //连麦弹框
    /**
     * Set true when this user sends a microphone request, and cleared on cancel, hang-up,
     * rejection, timeout or a teacher end. It is passed to the microphone view on the state
     * changes below.
     */
    private boolean micConnected; //学生或者老师连麦状态

    private static final int REQUEST_PERMISSIONS = 22;
    /**
     * Requested together through EasyPermissions under REQUEST_PERMISSIONS;
     * checkAndRequestPermission also requests the whole array even when only one entry is missing.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Created at the end of onCreate with the messaging token, resumed in onResume and released in
     * onDestroy.
     */
    private ChannelManager channelManager;

    private QuestionView questionView;


    /*学生信息*/
    private RtmStudentInfo studentInfo;

    private AudioRouteManager audioRouteManager;//音频管理类

    /**
     * Session data from the intent. It may be null, in which case onCreate uses fixed channel,
     * token and id values.
     */
    private LiveSessionData sessionData;
    /**
     * RTC token passed to joinChannel2.
     */
    private String token;

    /**
     * The one confirmation dialog for hand-up and hang-up; an open one is dismissed and replaced
     * before a new one is shown.
     */
    private CustomDialog customDialog;


    /**
     * Launches the activity with the session data as a Serializable extra; a caller passing null
     * gets the fixed-value branch in onCreate.
     */
    public static void start(Context context, LiveSessionData data) {
        Intent intent = new Intent(context, LaoTieActivity.class);
        intent.putExtra(EXTRA_KEY_RTM,data);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.laotie);
        // Registered first so headset events can reach onEvent; it is unregistered as the last
        // step of onDestroy.
        EventBus.getDefault().register(this);

        sessionData = (LiveSessionData) getIntent().getSerializableExtra(EXTRA_KEY_RTM);

        audioRouteManager= AudioRouteManager.getInstance();
        // The route manager is initialised here, before onResume reads its current route.
        audioRouteManager.init(this);
        videoGrid = (VideoGridContainer)findViewById(R.id.liveVC);
        changeTextView = (TextView)findViewById(R.id.ChangeTV);
        answerLayout = (LinearLayout)findViewById(R.id.answerLL);
        leftButton = (Button)findViewById(R.id.btL1);
        rightButton = (Button)findViewById(R.id.btR1);
        questionView= (QuestionView)findViewById(R.id.questionView);

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {

                onLocalCaptureClicked(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // The snapshot button is hidden, so onLocalCaptureClicked is not reached through it.
        leftButton.setVisibility(View.GONE);

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The remote snapshot is written to storage, so it runs only with write
                // permission; otherwise the full permission request is shown again.
                if(hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    onRemoteRenderClicked(view);
                }else{
                    showPermissionRemind();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        microphoneView = (ConnectionMicroPhoneView)findViewById(R.id.connection_micro_view);

        studentInfo = new RtmStudentInfo();

        // With RTC info, identity and channel come from the session and the logged-in user. le_id
        // must be a numeric string, because joinChannel2 parses it as the RTC uid.
        if (sessionData!= null && sessionData.getRtcInfo() != null ){
            studentInfo.unifiedId = sessionData.getUnifiedId();
             config().setChannelName(sessionData.getRtcInfo().getChannel());
             token = sessionData.getRtcInfo().getToken();
             studentInfo.le_id= Session.initInstance().getUserInfo().leid;
             studentInfo.avatar=Session.initInstance().getUserInfo().himg;
             studentInfo.name=Session.initInstance().getUserInfo().nick;

            MyLogger.e("onSuccess","Token相关信息ChannelName=="+config().getChannelName()+"rtmStudentInfo==="+studentInfo.toString());
        }else {
            // Without session RTC info, a fixed channel, token and le_id are used, and unifiedId
            // is a random number from 0 to 999998.
            studentInfo.unifiedId = "" + new Random().nextInt(999999);
            config().setChannelName("5e167e0312e2af13cb8713f6");
            token="YOUR_AGORA_RTC_TOKEN";
            studentInfo.le_id = "2034356";
        }


        if(microphoneView!=null) {
            microphoneView.setMyStudentInfo(studentInfo);
        }

        // prepare the stats UI module
        videoGrid.setStatsManager(statsManager());
        // The activity is added as an application-level RTC listener; onDestroy removes it.
        registerStatsCallback(this);

        mediaObserverPlugin = MediaDataObserverPlugin.the();

        // init plugin and set callback
        MediaPreProcessing.setCallback(mediaObserverPlugin);

        // get video/audio frame
        MediaPreProcessing.setVideoCaptureByteBuffer(mediaObserverPlugin.byteBufferCapture);
        // Each raw-data buffer of the plugin is handed to the pre-processing layer;
        // MediaPreProcessing.releasePoint in onDestroy is the counterpart.
        MediaPreProcessing.setAudioRecordByteBuffer(mediaObserverPlugin.byteBufferAudioRecord);

        MediaPreProcessing.setAudioPlayByteBuffer(mediaObserverPlugin.byteBufferAudioPlay);
        MediaPreProcessing.setBeforeAudioMixByteBuffer(mediaObserverPlugin.byteBufferBeforeAudioMix);
        MediaPreProcessing.setAudioMixByteBuffer(mediaObserverPlugin.byteBufferAudioMix);

        // Frames reach the observer methods near the end of the class, whose bodies are empty.
        mediaObserverPlugin.addVideoObserver(this);
        mediaObserverPlugin.addAudioObserver(this);

        // Encoder settings are applied before the join.
        configVideoEncoder();


        // The join comes before the role is set to audience and before local audio and video are
        // turned off.
        joinChannel2();

        clientRole = 2;//初始化成观众

        changeTextView.setText("现在是观众");

        rtcEngine().setBeautyEffectOptions(true, VideoConfig.BEAUTY_OPTIONS);//美颜

        // Because clientRole is fixed at 2, the else branch below runs. Local audio stays off
        // until an invite is accepted or the teacher selects this user.
        rtcEngine().setClientRole(clientRole);

        // The local camera preview is stopped and the local video stream is not published.
        setLocalVideoEnabled(false);

        if(clientRole ==1) {//主播
            setupRemoteRenderView(12345); //设置本地的视频配置
            setLocalAudioEnabled(true);
        }else{
            setLocalAudioEnabled(false);
        }

        showPermissionRemind();

        MyLogger.e("aaaaaaa","1111111");

        // videoDimensions is read by onLocalVideoStats, so it must be set before local stats are
        // handled.
        updateVideoDimensions();

        // ChannelManager gets the unifiedId, the channel name, a messaging token and le_id, with
        // the activity passed twice. The token comes from the session, or a fixed value is used
        // when the session RTM info is absent.
        if (sessionData!= null && sessionData.getRtmInfo()!= null ){
            channelManager=new ChannelManager(this,this, studentInfo.unifiedId, config().getChannelName(), sessionData.getRtmInfo().getToken(), studentInfo.le_id);
        }else {
            channelManager = new ChannelManager(this, this, studentInfo.unifiedId, config().getChannelName(),  "YOUR_AGORA_RTM_TOKEN", studentInfo.le_id);

        }

        // Both listeners call into channelManager, which exists by this point.
        initMicoDialog();

        initMicroClickListener();
    }

    /**
     * Asks EasyPermissions for every entry of PERMISSIONS with the microphone rationale string and
     * REQUEST_PERMISSIONS.
     */
    private void showPermissionRemind(){
        EasyPermissions.requestPermissions(this,getString(R.string.three_screen_microphone_app_permission_remind),REQUEST_PERMISSIONS,PERMISSIONS);
    }

    /**
     * Builds the one request dialog reused for teacher single invites and for this user's own
     * request. The dialog type given to show decides which confirm branch runs.
     */
    private void initMicoDialog() {
        micoRequestDialog = new MicoRequestDialog(LaoTieActivity.this, new MicoRequestDialog.MicoDialogListener() {
            @Override
            public void onDialogConfirm(RtmDialogType type, RtmStudentInfo tempInfo) {
                switch (type) {
                    // Accepting a single invite opens local audio at once, without waiting for
                    // onTeacherSelectStudent.
                    case CONNECTION_MICRO_SINGLE:
                        //单个邀请连麦
                        channelManager.acceptSingleInvite(tempInfo);
                        setLocalAudioEnabled(true);
                        microphoneView.setCurrentConnectionMicroState(RtmMessageType.MICROPHONE_SINGLE_AGREE);
                        microphoneView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_APP_AGREE, tempInfo, true);
                        break;
                    // A request only sends the ask and waits. Audio stays off until
                    // onTeacherSelectStudent picks this user.
                    case CONNECTION_MICRO_REQUEST:
                        //请求连麦
                        micConnected = true;
                        channelManager.requestMicrophone(tempInfo);
                        microphoneView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_START, tempInfo, micConnected);
                        showToast(getResources().getString(R.string.three_screen_microphone_wait_teacher_select), ToastManager.TOAST_TYPE.ATTENTION);
                        break;
                }
                // Closed after either branch.
                if (micoRequestDialog.isShowing()) {
                    micoRequestDialog.dismiss();
                }
            }

            @Override
            public void onDialogReject() {
                // onSingleConnect sets SINGLE_AGREE just before showing the invite dialog, so it
                // marks a pending teacher invite. Any other status means this user's own request
                // dialog was declined.
                if (microphoneView.getCurrentMicroStatus() == RtmMessageType.MICROPHONE_SINGLE_AGREE) {
                    if (channelManager != null){
                        channelManager.refuseSingleInvite(studentInfo);
                    }
                    microphoneView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_SINGLE_CANCEL, studentInfo, false);
                } else {
                    micConnected = false;
                    microphoneView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_START, studentInfo, micConnected);
                }
            }

            // Takes the same two paths as onDialogReject. An unanswered invite counts as a
            // refusal, and an unanswered own request clears micConnected.
            @Override
            public void onDialogTimeout() {
                // As with the left button, refusing an invite here resets the mic view state.
                if (microphoneView.getCurrentMicroStatus() == RtmMessageType.MICROPHONE_SINGLE_AGREE) {
                    if (channelManager != null){
                        channelManager.refuseSingleInvite(studentInfo);
                    }
                    microphoneView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_SINGLE_CANCEL, studentInfo, false);
                } else {
                    micConnected = false;
                    microphoneView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_START, studentInfo, micConnected);
                }
            }
        });
    }

    /**
     * Hooks the microphone view's hand-up and hang-up taps to confirmation dialogs; nothing is
     * sent until the right-hand button is pressed.
     */
    private void initMicroClickListener() {
        microphoneView.setConnectionMicroPhoneViewClickListener(new ConnectionMicroPhoneView.ConnectionListener() {
            @Override
            public void onHandUp() {
                // Only one confirmation dialog is kept. An open one is closed and dropped before
                // the new one replaces it.
                if (customDialog != null) {
                    customDialog.dismiss();
                    customDialog = null;
                }
                customDialog = CustomDialogs.showConfirmDialog(LaoTieActivity.this, getResources().getString(R.string.three_screen_microphone_app_confirm_cancel), getResources().getString(R.string.cancel_text), getResources().getString(R.string.ok_text), new CustomDialog.DialogClickListener() {
                    @Override
                    public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                        // RIGHT is the ok button, since the labels are passed as cancel, then ok.
                        if (dialogButton == CustomDialog.DialogButton.RIGHT) {
                            if (channelManager != null){
                                channelManager.cancelMicrophoneRequest(studentInfo);
                            }
                            micConnected = false;
                            // The view keeps its current status but gets null student info, with
                            // the link flag now false.
                            microphoneView.setConnectionMicroConnection(microphoneView.getCurrentMicroStatus(),null, micConnected);
                        }
                        // Both buttons close the dialog; only RIGHT changes any state.
                        customDialog.dismiss();
                    }
                });
            }

            @Override
            public void onHangUp(boolean isSingle) {
                if (customDialog != null) {
                    customDialog.dismiss();
                    customDialog = null;
                }
                customDialog = CustomDialogs.showConfirmDialog(LaoTieActivity.this, getResources().getString(R.string.three_screen_microphone_app_confirm_hang_up), getResources().getString(R.string.cancel_text), getResources().getString(R.string.ok_text), new CustomDialog.DialogClickListener() {
                    @Override
                    public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                        if (dialogButton == CustomDialog.DialogButton.RIGHT) {
                            // Audio is turned off first, for both the single-invite case and the
                            // request case.
                            setLocalAudioEnabled(false);
                            // isSingle comes from the view. A single invite ends as SINGLE_CANCEL
                            // without touching micConnected, which accepting an invite never set.
                            // A request ends as END, with micConnected cleared.
                            if (isSingle) {
                                if (channelManager != null){
                                    channelManager.hangUp(studentInfo);
                                }
                                showToast(getResources().getString(R.string.three_screen_microphone_hang_up), ToastManager.TOAST_TYPE.ATTENTION);
                                microphoneView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_SINGLE_CANCEL, studentInfo, false);
                            } else {
                                if (channelManager != null){
                                    channelManager.hangUp(studentInfo);
                                }
                                micConnected = false;
                                microphoneView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_END, studentInfo, micConnected);
                            }
                        }
                        customDialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Switches capture and publishing together: enableLocalAudio controls microphone capture, and
     * muteLocalAudioStream controls whether the audio stream is sent.
     */
    private void setLocalAudioEnabled(boolean enabled){
        if (enabled){
            rtcEngine().enableLocalAudio(true);
            rtcEngine().muteLocalAudioStream(false);
        }else{
            rtcEngine().enableLocalAudio(false);
            rtcEngine().muteLocalAudioStream(true);
        }
    }

    /**
     * Same pairing for video, plus starting or stopping the local preview.
     */
    private void setLocalVideoEnabled(boolean enabled){
        if (enabled){
            rtcEngine().startPreview();
            rtcEngine().muteLocalVideoStream(false);
            rtcEngine().enableLocalVideo(true);
        }else{
            rtcEngine().stopPreview();
            rtcEngine().muteLocalVideoStream(true);
            rtcEngine().enableLocalVideo(false);
        }
    }

    /**
     * Adds the handler to the application's RTC listener list; onDestroy calls
     * removeRtcEventHandler with this activity.
     */
    private void registerStatsCallback(RtcEventHandler eventHandler) {
        application().addRtcListener(eventHandler);
    }

    /**
     * Applies the table entry at config().getResolutionIndex(), 15 fps, bitrate 0 (the SDK's
     * standard bitrate) and fixed portrait orientation. updateVideoDimensions reads the same entry
     * for the stats.
     */
    private void configVideoEncoder() {
        rtcEngine().setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                VideoConfig.VIDEO_DIMENSIONS[config().getResolutionIndex()],
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, 0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
        MyLogger.e("aaaaaaaa========","configVideo");
    }

    /**加入RTC*/
    private void joinChannel2() {

        // Joins with the RTC token, the configured channel, empty optional info and le_id parsed
        // as the integer uid; a non-numeric le_id throws NumberFormatException. With a null
        // engine, only the channel name is logged and no join happens.
        if (rtcEngine() != null  ){
            MyLogger.e("aaaaaaaa=======channel==1", config().getChannelName());

            TextUtils.isEmpty(token);
            rtcEngine().joinChannel(token, config().getChannelName(),"",  Integer.parseInt(studentInfo.le_id));

        }else {
            MyLogger.e("aaaaaaaa=======channel==2", config().getChannelName());
        }

    }

    /**
     * Caches the same dimensions that configVideoEncoder applies.
     */
    private void updateVideoDimensions() {
        videoDimensions = VideoConfig.VIDEO_DIMENSIONS[config().getResolutionIndex()];
    }

    /**
     * Returns true when the permission is already granted. Otherwise it starts a request for the
     * whole PERMISSIONS array under requestCode and returns false, so the caller must wait for the
     * permission result.
     */
    private boolean checkAndRequestPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, requestCode);
            return false;
        }
        return true;
    }

    /**
     * Only checks the permission and never prompts.
     */
    private boolean hasPermission(String per) {
        return ContextCompat.checkSelfPermission(this, per) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Despite the name, role 1 switches to broadcaster, starts the local preview and adds a local
     * surface keyed by uid. Any other role adds a remote surface for uid. For non-broadcasters it
     * is called from onFirstRemoteVideoDecoded.
     */
    private void setupRemoteRenderView(int uid) {

        if(clientRole ==1) {//主播
            rtcEngine().setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
            rtcEngine().startPreview();
            rtcEngine().muteLocalVideoStream(false);
            rtcEngine().enableLocalVideo(true);

           SurfaceView view = createRenderView(uid, true); //设置本地的视频配置!
           videoGrid.addUserVideoSurface(uid, view, true);

        }else {
            SurfaceView view = createRenderView(uid, false);
            videoGrid.addUserVideoSurface(uid, view, false);

        }
    }

    /**
     * Creates an engine renderer surface and binds it: the local canvas uses uid 0 and a remote
     * canvas uses the given uid. HIDDEN mode fills the view and crops the overflow.
     * setZOrderMediaOverlay places the surface above other surface views in the window.
     */
    private SurfaceView createRenderView(int uid, boolean self) {
        SurfaceView view = RtcEngine.CreateRendererView(getApplicationContext());
        view.setZOrderMediaOverlay(true);
        if (self) {
            rtcEngine().setupLocalVideo(new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, 0));
        } else {
            rtcEngine().setupRemoteVideo(new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        }

        return view;
    }

    /**
     * Unbinds rendering for one user: a null local canvas, or a remote canvas with a null view for
     * uid.
     */
    private void setupVideoCanvas(int uid, boolean self) {
        if (self) {
            rtcEngine().setupLocalVideo(null);
        } else {
            rtcEngine().setupRemoteVideo(new VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        }
    }







    //////////////////////// Callback from SDK //////////////////////

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        // The surface must be created on the UI thread. Remote video gets a view only after its
        // first frame is decoded, not when the user joins.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(clientRole !=1) {
                    setupRemoteRenderView(uid);
                }
           }
        });
        MyLogger.e("aaaaaaaa","onFirstRemoteVideoDecoded  uid="+uid);
    }



    @Override
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
        MyLogger.e("aaaaaaaa","onLeaveChannel");
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        MyLogger.e("aaaaaaaa","onJoinChannelSuccess  uid="+uid);
    }

    @Override
    public void onUserOffline(final int uid, int reason) {
        MyLogger.e("aaaaaaaa","onUserOffline  uid="+uid);

        // Only the tracked user clears remoteUid. For example, if users 7 and then 9 join,
        // remoteUid is 9. If 7 leaves it stays 9; if 9 leaves it becomes 0 even though 7 remains.
        if (remoteUid == uid) {
            remoteUid = 0;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The decode buffer and the view are removed on the UI thread for every departing
                // user, tracked or not.
                if (mediaObserverPlugin != null) {
                    mediaObserverPlugin.removeDecodeBuffer(uid);
                }
                removeRemoteView(uid);
            }
        });
    }

    private void removeRemoteView(int uid){
        // The canvas is unbound before the view is taken out of the grid.
        setupVideoCanvas(uid, false);
        videoGrid.removeUserVideo(uid, false);

    }

    /**
     * Uid of the most recently joined remote user, or 0 when there is none; the remote snapshot
     * uses it.
     */
    private int remoteUid = 0;

    @Override
    public void onUserJoined(final int uid, int elapsed) {
        MyLogger.e("aaaaaaaa","onUserJoined  uid="+uid);

        // Set on the callback thread; the decode buffer is then added on the UI thread, matching
        // its removal in onUserOffline.
        remoteUid = uid;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mediaObserverPlugin != null) {
                    mediaObserverPlugin.addDecodeBuffer(uid);
                }

            }
        });
    }



    @Override
    public void onLastmileQuality(int quality) {
        MyLogger.e("aaaaaaaa","onLastmileQuality");
    }

    @Override
    public void onLastmileProbeResult(IRtcEngineEventHandler.LastmileProbeResult result) {
        MyLogger.e("aaaaaaaa","onLastmileProbeResult");

    }

    @Override
    public void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats) {
        MyLogger.e("aaaaaaaa","onLocalVideoStats   stats= "+stats);

        // Stats are filled only while the stats manager is enabled and has an item; slot 0 is the
        // local user.
        if (!statsManager().isEnabled()) {
            return;
        }

        LocalStatsItem item = (LocalStatsItem) statsManager().getStatsData(0);
        if (item == null) {
            return;
        }

        // The reported size is the configured one; only the frame rate comes from these stats.
        item.setWidth(videoDimensions.width);
        item.setHeight(videoDimensions.height);

        item.setFramerate(stats.sentFrameRate);
    }

    @Override
    public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
        MyLogger.e("aaaaaaaa","onRtcStats  stats="+stats);
        if (!statsManager().isEnabled()) {
            return;
        }

        LocalStatsItem item = (LocalStatsItem) statsManager().getStatsData(0);
        if (item == null) {
            return;
        }

        // Copies channel-wide figures into the local item: last-mile delay, video and audio send
        // and receive rates in kbps, app CPU and the send and receive loss rates.
        item.setLastMileDelay(stats.lastmileDelay);

        item.setVideoSendBitrate(stats.txVideoKBitRate);
        item.setVideoRecvBitrate(stats.rxVideoKBitRate);
        item.setAudioSendBitrate(stats.txAudioKBitRate);
        item.setAudioRecvBitrate(stats.rxAudioKBitRate);

        item.setCpuApp(stats.cpuAppUsage);
        // CPU total is filled from the system-wide usage value.
        item.setCpuTotal(stats.cpuTotalUsage);
        item.setSendLoss(stats.txPacketLossRate);
        item.setRecvLoss(stats.rxPacketLossRate);
    }



    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        MyLogger.e("aaaaaaaa","onNetworkQuality   uid="+uid);
        // txQuality reaches channelManager whether or not stats are enabled, because the early
        // return below comes after it.
        if (channelManager != null){
            channelManager.checkNetworkQuality(txQuality);
        }
        if (!statsManager().isEnabled()) {
            return;
        }

        // For network quality, the engine reports the local user as uid 0, so it reaches the same
        // slot-0 item the local callbacks fill; other uids reach remote items.
        NetworkStatsItem item = statsManager().getStatsData(uid);
        if (item == null) {
            return;
        }

        // The stats manager turns numeric quality levels into display names.
        item.setSendQuality(statsManager().getQualityName(txQuality));
        item.setRecvQuality(statsManager().getQualityName(rxQuality));
    }



    @Override
    public void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats) {
        MyLogger.e("aaaaaaaa","onRemoteVideoStats   stats="+stats);
        if (!statsManager().isEnabled()) {
            return;
        }

        // Remote items are keyed by the sender's uid. A uid without an item is skipped.
        RemoteStatsItem item = (RemoteStatsItem) statsManager().getStatsData(stats.uid);
        if (item == null) {
            return;
        }

        item.setWidth(stats.width);
        item.setHeight(stats.height);

        // The frame rate is the renderer output rate, and the delay is the video delay from the
        // stats.
        item.setFramerate(stats.rendererOutputFrameRate);

        item.setVideoDelay(stats.delay);
    }

    @Override
    public void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats) {
        if (!statsManager().isEnabled()) {
            return;
        }

        RemoteStatsItem item = (RemoteStatsItem) statsManager().getStatsData(stats.uid);
        if (item == null) {
            return;
        }

        // Fills the audio half of the same remote item: transport delay, jitter-buffer delay, loss
        // rate and the quality name.
        item.setAudioNetDelay(stats.networkTransportDelay);
        item.setAudioNetJitter(stats.jitterBufferDelay);
        item.setAudioLoss(stats.audioLossRate);

        item.setAudioQuality(statsManager().getQualityName(stats.quality));
    }



    @Override
    public void onConnectionStateChanged(int state, int reason) {
        MyLogger.e("aaaaaaaa","onConnectionStateChanged   state="+state+"  reason ="+reason);

    }

    @Override
    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
        MyLogger.e("aaaaaaaa","onRemoteAudioStateChanged   state="+state+"  reason ="+reason +" uid="+uid+" elapsed="+elapsed);

    }

    @Override
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
        MyLogger.e("aaaaaaaa","onRemoteVideoStateChanged   state="+state+"  reason ="+reason +" uid="+uid+" elapsed="+elapsed);

    }


    /**
     * Raw-frame callbacks from the plugin registered in onCreate. All six bodies are empty, so
     * this activity takes no action per frame.
     */
    @Override
    public void onCaptureVideoFrame(byte[] data, int type, int width, int height, int bufferLength, int yStride, int uStride, int vStride, int rotation, long renderTimeMs) {

    }

    @Override
    public void onRenderVideoFrame(int uid, byte[] data, int type, int width, int height, int bufferLength, int yStride, int uStride, int vStride, int rotation, long renderTimeMs) {

    }

    @Override
    public void onRecordAudioFrame(byte[] data, int audioFrameType, int samples, int bytesPerSample, int channelNumbers, int samplesPerSec, long renderTimeMs, int bufferLength) {

    }

    @Override
    public void onPlaybackAudioFrame(byte[] data, int audioFrameType, int samples,int bytesPerSample, int channelNumbers, int samplesPerSec, long renderTimeMs, int bufferLength) {

    }

    @Override
    public void onPlaybackAudioFrameBeforeMixing(int uid, byte[] data, int audioFrameType, int samples, int bytesPerSample, int channelNumbers, int samplesPerSec, long renderTimeMs, int bufferLength) {

    }

    @Override
    public void onMixedAudioFrame(byte[] data, int audioFrameType, int samples, int bytesPerSample, int channelNumbers,int samplesPerSec, long renderTimeMs, int bufferLength) {

    }



    /**
     * Asks the plugin to save the local capture as a JPEG named by the current millisecond time
     * under the app's main path; for example, time 1234 gives capture_1234.jpg. The toast follows
     * the call directly.
     */
    public void onLocalCaptureClicked(View view) {
        if (mediaObserverPlugin != null) {
            long time = System.currentTimeMillis();
            String path = FilePathManager.getSoftMainPath() + "capture_" + time + ".jpg";
            mediaObserverPlugin.saveCaptureVideoSnapshot(path);
            Toast.makeText(this, "Snapshot saved successfully " + path, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Does nothing until a remote user has joined; the snapshot is of remoteUid and is named
     * remote_ followed by the milliseconds.
     */
    public void onRemoteRenderClicked(View view) {
        if (remoteUid == 0) {
            return;
        }
        if (mediaObserverPlugin != null) {
            long time = System.currentTimeMillis();
            String path = FilePathManager.getSoftMainPath() + "remote_" + time + ".jpg";
            mediaObserverPlugin.saveRenderVideoSnapshot(path, remoteUid);
            Toast.makeText(this, "Snapshot saved successfully " + path, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The icon's selected state stands for muted. Selecting it tints the icon with the primary
     * colour, clearing it removes the tint, and the stream mute follows the new state. Unlike
     * setLocalAudioEnabled, capture stays on.
     */
    public void onLocalAudioMuteClicked(View view) {
        ImageView iv = (ImageView) view;
        if (iv.isSelected()) {
            iv.setSelected(false);
            iv.clearColorFilter();
        } else {
            iv.setSelected(true);
            iv.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        }

        rtcEngine().muteLocalAudioStream(iv.isSelected());
    }

    public void onSwitchCameraClicked(View view) {
        // Flips between the front and rear cameras.
        rtcEngine().switchCamera();
    }

    public void onEncCallClicked(View view) {
        // Leaving the channel happens later, in onDestroy.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Teardown order: stop receiving RTC callbacks, leave the channel, detach the frame
        // observers and free their buffers, release the pre-processing pointers, then release the
        // ChannelManager.
        removeRtcEventHandler(this);

        rtcEngine().leaveChannel();

        if (mediaObserverPlugin != null) {
            mediaObserverPlugin.removeAudioObserver(this);
            mediaObserverPlugin.removeVideoObserver(this);
            mediaObserverPlugin.removeAllBuffer();
        }

        MediaPreProcessing.releasePoint();

        if (channelManager!=null){
            channelManager.release();
        }

        showToast("哈哈哈老铁被关闭了",ToastManager.TOAST_TYPE.ATTENTION);

        EventBus.getDefault().unregister(this);

    }


    @Override
    public void onMicoRequest(int uid) {
        // Reopens the request dialog for this user's own studentInfo, closing any dialog already
        // showing. setCancelable(false) stops back presses from closing it.
        if (micoRequestDialog != null) {
            if (micoRequestDialog.isShowing()) {
                micoRequestDialog.dismiss();
            }
            micoRequestDialog.show(uid,RtmDialogType.CONNECTION_MICRO_REQUEST,studentInfo);
            micoRequestDialog.setCancelable(false);
        }
    }


    /*
     * 老师选中学生之后
     * */
    @Override
    public void onTeacherSelectStudent(RtmStudentInfo rtmStudentInfo) { //老师选择了哪个人

        // Matching is by le_id. The chosen user opens audio and confirms, and others get a wait
        // toast. Every client then shows the chosen student as AGREE, passing its own
        // micConnected.
        if (rtmStudentInfo != null){

            if (rtmStudentInfo.le_id.equals(studentInfo.le_id)){
                setLocalAudioEnabled(true);
                channelManager.confirmSelected(rtmStudentInfo);
                showToast(getResources().getString(R.string.three_screen_microphone_teacher_select_you), ToastManager.TOAST_TYPE.ATTENTION);
            }else{
                showToast(getResources().getString(R.string.three_screen_microphone_wait),ToastManager.TOAST_TYPE.ATTENTION);
            }
            microphoneView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_AGREE,rtmStudentInfo, micConnected);
        }
    }

    @Override
    public void onTeacherHangUp(RtmStudentInfo rtmStudentInfo) {
        // Only the hung-up user turns audio off and clears micConnected; other clients just redraw
        // the view with their own flag.
        if (rtmStudentInfo != null){
            if (rtmStudentInfo.le_id.equals(studentInfo.le_id)){
                micConnected = false;
                setLocalAudioEnabled(false);
                showToast(getResources().getString(R.string.three_screen_microphone_teacher_hang_up),ToastManager.TOAST_TYPE.ATTENTION);
            }
            microphoneView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_END,rtmStudentInfo, micConnected);
        }
    }

    @Override
    public void onTeacherEndAll(RtmStudentInfo studentInfo) {
        // The parameter hides the studentInfo field, so the view gets the info from the message.
        // The toast depends on whether the view status is APP_AGREE. Audio is turned off only when
        // microphoneView exists, but micConnected is cleared in every case.
        if (micoRequestDialog != null && micoRequestDialog.isShowing()){
            micoRequestDialog.dismiss();
        }
        if (microphoneView != null){
            if (microphoneView.getCurrentMicroStatus() == RtmMessageType.MICROPHONE_APP_AGREE){
                showToast(getResources().getString(R.string.three_screen_microphone_teacher_hang_up),ToastManager.TOAST_TYPE.ATTENTION);
            }else{
                showToast(getResources().getString(R.string.three_screen_microphone_teacher_end_all),ToastManager.TOAST_TYPE.ATTENTION);
            }
            microphoneView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_END_ALL,studentInfo, micConnected);
            setLocalAudioEnabled(false);//关闭音频
        }
        micConnected = false;
    }

    @Override
    public void onSingleConnect(int uid, RtmStudentInfo rtmStudentInfo) {
        // An invite for this user opens the dialog in single mode and marks the view SINGLE_AGREE
        // before any answer, so reject and timeout refuse the invite. An invite for someone else
        // is only drawn, with the link flag false.
        if (rtmStudentInfo != null){
            if (rtmStudentInfo.le_id.equals(studentInfo.le_id)){
                if (micoRequestDialog != null){
                    if (micoRequestDialog.isShowing()){
                        micoRequestDialog.dismiss();
                    }
                    micoRequestDialog.show(uid, RtmDialogType.CONNECTION_MICRO_SINGLE,rtmStudentInfo);
                    micoRequestDialog.setCancelable(false);
                    microphoneView.setCurrentConnectionMicroState(RtmMessageType.MICROPHONE_SINGLE_AGREE);
                }
            }else{
                microphoneView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_SINGLE_AGREE, rtmStudentInfo,false);
            }
        }
    }

    @Override
    public void onSingleCancel(RtmStudentInfo tempInfo) {
        // Cancels a pending invite. The targeted user's dialog closes, with a toast when the id
        // also matches the logged-in session user; every client draws SINGLE_CANCEL.
        if (tempInfo != null){
            if (tempInfo.le_id.equals(studentInfo.le_id)){
                if (micoRequestDialog != null){
                    if (micoRequestDialog.isShowing()){
                        micoRequestDialog.dismiss();
                    }
                    if (tempInfo != null && tempInfo.le_id.equals(Session.initInstance().getUserInfo().leid)) {
                        showToast(getResources().getString(R.string.three_screen_microphone_teacher_hang_up),ToastManager.TOAST_TYPE.ATTENTION);
                    }
                }
            }
            microphoneView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_SINGLE_CANCEL, tempInfo,false);
        }
    }

    /*
     * 学生同意之后
     * @param rtmStudentInfo
     * 老师端   学生同意连麦
     * */
    @Override
    public void onMicoAppAgree(RtmStudentInfo rtmStudentInfo) {
        // Draws the student as linked with flag true, independent of this user's micConnected.
        microphoneView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_APP_AGREE,rtmStudentInfo, true);
    }

    @Override
    public void onMicoSingleCancel(RtmStudentInfo rtmStudentInfo) {
        if (rtmStudentInfo != null){
            microphoneView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_SINGLE_CANCEL,rtmStudentInfo, false);
        }
    }


    //回调回来的消息
    @Override
    public void onMessage(RtmMessageData message) {
        //本界面收到的消息
        if (message != null) {

            // Null messages are ignored; each other message goes to the question view.
            questionView.setData(message,0);
        }

    }

    @Override
    public void onClearMessages() {
        // Dismisses the question view filled by onMessage.
        questionView.dismiss();

    }


    /**
     * 接到老师结束连麦结束
     * @param rtmStudentInfo
     */
    @Override
    public void onMicoEnd(RtmStudentInfo rtmStudentInfo) {
        // Works like onTeacherHangUp but without touching audio or showing a toast: only the ended
        // user clears micConnected.
        if (rtmStudentInfo != null){
            if (rtmStudentInfo.le_id.equals(studentInfo.le_id)) {
                micConnected = false;
            }
            microphoneView.setConnectionMicroConnection(RtmMessageType.MICROPHONE_END,rtmStudentInfo, micConnected);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the channel manager, then reapplies the audio route using the route the manager
        // reports.
        if (channelManager!=null){
            channelManager.resume();
        }
        switchAudioRoute(audioRouteManager.getAudioRoute());
    }


    /**切换音频通道
     *
     * */
    private void switchAudioRoute(int audioRoute) {
        // Codes 1 and 2 go to the headset and every other code goes to the speaker. Each switch
        // happens only when the current route differs from 1 or 0 respectively. onResume passes
        // the current route: a current 2 hits case 2, 2 is not 1, so routeToHeadset runs; a
        // current 1 or 0 changes nothing; a current 3 falls to default, 3 is not 0, so
        // routeToSpeaker runs.
        switch (audioRoute){
            case 1:
            case 2:
                if (audioRouteManager.getAudioRoute() != 1){
                    audioRouteManager.routeToHeadset();
                }
                break;
            default:
                if (audioRouteManager.getAudioRoute() != 0){
                    audioRouteManager.routeToSpeaker();
                }
                break;
        }
    }

    /**
     * 监听耳机插拔事件
     * @param event
     */
    @Subscribe
    public void onEvent(HeadsetReceverEvent event) {
        // Plug events pick code 1 and unplug events pick code 0; events arrive through the
        // EventBus registration made in onCreate.
        if (event != null){
            if (event.isEventState()) {
                switchAudioRoute(1);
            }
            // 没有耳机
            else {
                switchAudioRoute(0);
            }
        }
    }

}

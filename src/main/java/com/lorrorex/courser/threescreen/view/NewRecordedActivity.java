/*
 * Plays a recorded lesson full screen and layers classroom features over it: danmaku comments,
 * questions, test papers and red packets triggered by SEI messages in the stream, screenshot
 * error-note marking, and reporting of watched ranges. start puts a TapedVideoParam in the intent.
 * onCreate builds the presenters, reads that parameter and wires the views, then initData plays an
 * offline file, a free trial URL or the authorised stream. A one-second CountDownTimer feeds
 * timerHandler, which samples position and duration, sets up hot points, syncs danmaku and flushes
 * progress. Each seek, jump or exit first reports the seconds from lastReportedSec to
 * currentPositionMs, then restarts that range at the new position.
 */
package com.lorrorex.courser.threescreen.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.api.AppConfig;
import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.FilePathManager;
import com.lorrorex.base.util.MediaPlayerHelper;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.MobclickStatistics;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.live.api.ClassAwardRankContract;
import com.lorrorex.courser.live.api.DanmakuContract;
import com.lorrorex.courser.live.api.RedPacketContract;
import com.lorrorex.courser.danmaku.cache.DanmakuHelper;
import com.lorrorex.courser.barrage.BarrageSendPresenter;
import com.lorrorex.courser.barrage.ClassRankPresenter;
import com.lorrorex.courser.barrage.InteractionAwardPresenter;
import com.lorrorex.courser.bean.chat.UserPrivilegeInfo;
import com.lorrorex.courser.bean.danmaku.LorrorexDanmakuBean;
import com.lorrorex.courser.bean.danmaku.version2.NewDanmakuBean;
import com.lorrorex.courser.bean.errorbook.ErrorNoteCreateRequestBean;
import com.lorrorex.courser.bean.errorbook.ErrorNoteDetailResponseData;
import com.lorrorex.courser.bean.errorbook.ErrorNoteUploadedFile;
import com.lorrorex.courser.bean.errorbook.ImageUploadedData;
import com.lorrorex.courser.bean.errorbook.LessonMarkBean;
import com.lorrorex.courser.bean.errorbook.WrongTopicRelocationBean;
import com.lorrorex.courser.bean.errorbook.WrongTopicTagsBean;
import com.lorrorex.courser.bean.player.AuthUserData;
import com.lorrorex.courser.bean.player.TapedVideoAuth;
import com.lorrorex.courser.bean.question.VideoAnswerBean;
import com.lorrorex.courser.bean.rtm.RtmMessageData;
import com.lorrorex.courser.bean.screen.ScreenListBean;
import com.lorrorex.courser.bean.threescreen.FontResponse;
import com.lorrorex.courser.bean.threescreen.LianMaiAward;
import com.lorrorex.courser.bean.threescreen.RedPacketAward;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.courser.common.util.OfflineCacheManager;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.credit.ui.CreditTipsDialogs;
import com.lorrorex.courser.database.greendao.bean.VideoV2;
import com.lorrorex.courser.database.greendao.operatingtable.DaoUtil;
import com.lorrorex.courser.errorbook.view.DialogSignView;
import com.lorrorex.courser.eventbus.credit.GetCreditEvent;
import com.lorrorex.courser.eventbus.player.HeadsetReceverEvent;
import com.lorrorex.courser.eventbus.player.PhoneReceiverEvent;
import com.lorrorex.courser.eventbus.player.PlayFinishEvent;
import com.lorrorex.courser.eventbus.player.ShowBarEvent;
import com.lorrorex.courser.eventbus.player.ShowPlayBarEvent;
import com.lorrorex.courser.eventbus.player.ShowPlayBarScrollEvent;
import com.lorrorex.courser.eventbus.question.QuestionSubmitEvent;
import com.lorrorex.courser.eventbus.question.QuestionTimeOutEvent;
import com.lorrorex.courser.eventbus.threescreen.NetworkConnectionEvent;
import com.lorrorex.courser.coffee.util.CoffeeHelper;
import com.lorrorex.courser.live.widget.EyeCareNoteView;
import com.lorrorex.courser.live.widget.PraiseView;
import com.lorrorex.courser.live.widget.RecordVideoStatusView;
import com.lorrorex.courser.live.widget.TestPaperWebView;
import com.lorrorex.courser.contract3.PlayerCallback;
import com.lorrorex.courser.player.view.TrySeeOverView;
import com.lorrorex.courser.chat.contract.PrivilegeContract;
import com.lorrorex.courser.livechat.presenter.PrivilegePresenter;
import com.lorrorex.courser.receiver.NetworkConnectionReceiver;
import com.lorrorex.courser.contract8.ErrorNoteContract;
import com.lorrorex.courser.playback.presenter.PlaybackPresenter;
import com.lorrorex.courser.util.time.TimeFormatter;
import com.lorrorex.courser.session.SessionState;
import com.lorrorex.courser.studycenter.presenter.CreditCheckPresenterImpl;
import com.lorrorex.courser.studycenter.bean.TapedVideoParam;
import com.lorrorex.courser.threescreen.widget.LorroRexDanmakuView;
import com.lorrorex.courser.threescreen.widget.LorroRexWaterMarkView;
import com.lorrorex.courser.threescreen.widget.LiveRoomInputView;
import com.lorrorex.courser.threescreen.widget.RecordedPlayView;
import com.lorrorex.courser.threescreen.widget.VideoCoverView;
import com.lorrorex.lx_gold.bean.AwardRank;
import com.lorrorex.lx_gold.bean.ClassAwardRank;
import com.lorrorex.lx_gold.bean.KeyBoardSkin;
import com.lorrorex.lx_gold.bean.UserSkinBean;
import com.lorrorex.lx_gold.view.GoldCoinView;
import com.lorrorex.lx_gold.view.GoldRedPackageView;
import app.obveren.res.core.PlayerFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * NewRecordedActivity 录播播放器
 */

public class NewRecordedActivity extends BaseActivity implements ErrorNoteContract.ErrorNoteView,
        ClassAwardRankContract.ClassAwardRankView, PrivilegeContract.PrivilegeListView, View.OnClickListener,
        RedPacketContract.RedPacketView, DanmakuContract.DanmakuView2 {

    private static final String TAG = "NewRecorded_Activity";
    /**
     * Written into both time labels whenever durationMs is not positive, that is before the player
     * reports a duration and again after completion resets it to 0.
     */
    private static final String EMPTY_TIME = "00:00:00";
    /**
     * A bare "%s", so String.format passes the TimeFormatter text through unchanged; the
     * formatting itself happens in TimeFormatter.formatTime.
     */
    private static final String TIME_FORMAT = "%s";
    /**
     * Intent extra key shared by start, which writes the TapedVideoParam, and readIntentParams,
     * which reads it back; both must use this same key or the parameter arrives as null.
     */
    private static final String TAPED_VIDEO_DATA_KEY = "taped_video_data";
    private static final int STATE_IDLE = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_ERROR = 2;

    /**
     * Tag list overlay. Its item selection goes through tagListListener, which flushes the watched
     * range and seeks to the tag's time.
     */
    @BindView(R.id.view_taglist)
    RecordedTagListView viewTaglist;
    @BindView(R.id.goldRedPackageView)
    GoldRedPackageView goldRedPackageView;
    @BindView(R.id.signGoldCoinView)
    GoldCoinView signGoldCoinView;

    @BindView(R.id.video_player_gesture_container)
    RelativeLayout gestureContainer;
    @BindView(R.id.video_player_gesture_type_icon)
    ImageView imgGesture;
    @BindView(R.id.video_player_gesture_type_tip)
    TextView tvGesture;

    @BindView(R.id.lorrorex_water_mark_view)
    LorroRexWaterMarkView lorroRexWaterMarkView;
    @BindView(R.id.imgReplay)
    LinearLayout imgReplay;
    @BindView(R.id.eyeCareTip)
    RelativeLayout eyeCareTip;
    @BindView(R.id.viewTrySee)
    TrySeeOverView viewTrySee;
    @BindView(R.id.llPrise)
    LinearLayout llPrise;
    /**
     * Full-screen status overlay driven by showStatus and hideLoadingStatus; its retry callback
     * can rebuild the whole player.
     */
    @BindView(R.id.full_screen_loading)
    RecordVideoStatusView fullScreenLoadingProgress;
    /**
     * Holds the TestPaperWebView for live modes 2 and 4. While this container is visible,
     * setCoverCut keeps the screenshot button hidden.
     */
    @BindView(R.id.fl_test_paper)
    FrameLayout flTestPaper;
    @BindView(R.id.course_main_videoplayview)
    RecordedPlayView videoPlayView;
    @BindView(R.id.vEyesCare)
    View vEyesCare;
    /**
     * Shows questions started by PROBLEM_START SEI messages. While it is showing, back presses and
     * screenshot marking are ignored.
     */
    @BindView(R.id.questionView)
    QuestionView questionView;
    @BindView(R.id.iv_cover_tab_show)
    ImageView imgTabShow;
    /**
     * Danmaku layer. onDestroy sets it to null after releasing it, which is why most callers check
     * it first and also check isActive before pausing or resuming.
     */
    @BindView(R.id.danmaku_view)
    LorroRexDanmakuView mDanMaView;

    /**
     * The question built from the latest PROBLEM_START SEI message. Its problemId goes into the
     * question analytics events; it stays null until the first question arrives.
     */
    RtmMessageData rtmMessage;

    private Unbinder unbinder;
    /**
     * The only tick source for timerHandler. startTimer replaces it, stopTimer cancels and clears
     * it, and the non-Wi-Fi dialog in the tick cancels and restarts it in place.
     */
    private CountDownTimer countDownTimer;
    /**
     * Taken from the error note. When true, setupHotPoints places a relocation marker and
     * onPlayStateChanged shows the reset layout while playing. onRelocationSaved clears it.
     */
    private boolean fromLive = false;
    /**
     * Error-note topic position in milliseconds. When it is above 0 it replaces the saved progress
     * as the start position, and it also decides whether completion auto-replays.
     */
    private long topicPositionMs = 0L;
    /**
     * Created in onCreate before initView, which posts the delayed eye-care tip hide on it.
     * onDestroy removes every pending callback so that the post cannot touch views after the
     * activity is destroyed.
     */
    private Handler uiHandler;

    /**
     * Counts timer ticks for recordLastSync. It goes back to 0 on every 30th tick, so a flush
     * happens about every 30 seconds of ticking.
     */
    public int tickCounter;

    /**
     * Start, in seconds, of the watched range not yet sent to updateOrder. Example: if
     * lastReportedSec is 100 and the position is 125000 ms, a flush reports 100 to 125 and then
     * moves this to 125.
     */
    public int lastReportedSec;
    /**
     * Last known player position in milliseconds. Every tick refreshes it from the player, and
     * seek paths also set it directly so that later flushes and resumes use the new spot.
     */
    private int currentPositionMs;

    /**
     * Tag choices for the screenshot sign dialog. showTopicTags replaces it only with a bean whose
     * types list is non-null, so once loaded it never drops back to null.
     */
    private WrongTopicTagsBean wrongTopicTags;

    /**
     * BarrageSendPresenter used both to send danmaku and to request the lesson's danmaku list;
     * destroyed in onDestroy.
     */
    private DanmakuContract.DanmakuModel danmakuPresenter;
    private PowerManager.WakeLock wakeLock;
    private VideoCoverView videoCoverView;
    private LiveRoomInputView inputView;
    TestPaperWebView testPaperWebView;

    /**
     * Creates the wake lock once, on first use, and acquires it on every onResume. Wake locks are
     * reference counted by default, so each acquire here is matched by the single release in
     * onPause.
     */
    @SuppressLint("InvalidWakeLockTag")
    private void acquireWakeLock() {
        if (wakeLock == null) {
            PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(10, "VideoPlayer");
        }
        wakeLock.acquire();
    }

    /**
     * Read from IjkMediaPlayer in initData and passed to retryUpload when the signature dialogs
     * ask for a refresh.
     */
    String nativeDid;
    /**
     * Only swaps the cover's play/pause icon and never touches the player, so callers always pair
     * it with start or pause themselves.
     */
    private void setPlayButtonState(boolean isPlay) {
        videoCoverView.setPlayButtonImage(isPlay);
    }

    /**
     * Sends one analytics record for a question event, built from the lesson parameter, the
     * current position and, when present, the question id. JSONException is only printed, so a
     * failed put drops the whole record.
     */
    private void reportQuestionEvent(String event, RtmMessageData rtmMessage) {
        JSONObject jObj = new JSONObject();
        try {
            String className = tapedVideoParam.getTitle();
            jObj.put("ClassId", "" + tapedVideoParam.getLessonId());
            jObj.put("ClassName", className);
            jObj.put("course_subject", "" + tapedVideoParam.getSubjectId());
            jObj.put("product_id", tapedVideoParam.getProductId());
            jObj.put("product_name", className);
            jObj.put("is_success", 0);
            jObj.put("fail_reason", "");
            jObj.put("ClassStartTIme", "");
            // Only live modes 1 to 4 set ClassType; other modes, such as 5 or 6, send the record
            // without that key.
            switch (tapedVideoParam.getLiveMode()) {
                case 1:
                    jObj.put("ClassType", "NoInteractive_TwoPointScreen_NoLive");
                    break;
                case 2:
                    jObj.put("ClassType", "Interactive_TwoPointScreen_NoLive");
                    break;
                case 3:
                    jObj.put("ClassType", "NoInteractive_ThreePointScreen_NoLive");
                    break;
                case 4:
                    jObj.put("ClassType", "Interactive_ThreePointScreen_NoLive");
                    break;
            }
            jObj.put("TeacherName", tapedVideoParam.toString());
            // TriggerTimePoint is left out while the position is still 0, for example when a
            // question arrives before the first tick.
            if (currentPositionMs > 0) {
                jObj.put("TriggerTimePoint", DateTimeUtils.getHHMMSS(currentPositionMs) + "s");
            }
            if (rtmMessage != null) {
                jObj.put("QuestionId", rtmMessage.problemId);
            }
            StatLogger.logJson(event, jObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载弹幕数据
     */
    private void loadDanmakuData() {
        // A fresh DanmakuHelper keyed by lesson id replaces any earlier one and loads its cached
        // URLs. Lists delivered through showDanmakuList are then appended to it, and syncDanmaku
        // reads from it on each playing tick.
        danmakuHelper = new DanmakuHelper("" + tapedVideoParam.getLessonId(), "", 0L);
        danmakuHelper.loadCacheUrls();
        danmakuPresenter.onDanmakuSent("", "" + tapedVideoParam.getLessonId(), 0L);
    }

    private void initVideoCover() {
        // The presenter is created first because the send listeners below and loadDanmakuData,
        // which runs later from startPlayback, both call it.
        danmakuPresenter = new BarrageSendPresenter(this, 2);

        videoCoverView = (VideoCoverView) findViewById(R.id.video_cover_view);
        // Modes 1 and 2 place danmaku where the user last chose and give the cover mode 5. Mode 6
        // does the same, hides the eye-care tip and gives cover mode 4. Every other mode puts
        // danmaku on the right with cover mode 6.
        if (tapedVideoParam.getLiveMode() == 1 || tapedVideoParam.getLiveMode() == 2) {
            mDanMaView.initDanmaku(danmakuLocation, false, tapedVideoParam.getLessonCategory(), "");
            videoCoverView.setLiveMode(5, null);
        } else {
            if (tapedVideoParam.getLiveMode() == 6) {
                mDanMaView.initDanmaku(danmakuLocation, false, tapedVideoParam.getLessonCategory(), "");
                eyeCareTip.setVisibility(View.GONE);
                videoCoverView.setLiveMode(4, null);
            } else {
                mDanMaView.initDanmaku(LorroRexDanmakuView.DanmakuType.right, false, tapedVideoParam.getLessonCategory(), "");
                videoCoverView.setLiveMode(6, null);
            }
        }
        // If the saved switch is off, danmaku is hidden right after init; the cover's switch can
        // show it again through onDanmakuSwitch.
        if (!barrageShow) {
            mDanMaView.hideDanmaku();
        }
        if (!TextUtils.isEmpty(tapedVideoParam.getTitle())) {
            videoCoverView.setTitle(tapedVideoParam.getTitle());
        }
        videoCoverView.restoreBarrageLocation();
        videoCoverView.setOnClick(videoCoverListener);
        videoCoverView.setControlsShown(true);

        inputView = (LiveRoomInputView) findViewById(R.id.view_input_view);
        inputView.setEmotionIconVisible(false);
        inputView.setClickSendListener(new LiveRoomInputView.SendListener() {
            @Override
            public void onSendMessage(String content, FontResponse.Font font, String url, String mobileBig) {
                // A non-empty free video URL marks a trial; sending is refused with a toast and
                // the input is cleared and closed.
                if(!TextUtils.isEmpty(tapedVideoParam.getFreeVideoUrl())) {
                    showToast(AppRes.getString(R.string.recorder_send_msg_free_tips), ToastManager.TOAST_TYPE.ERROR);
                    inputView.clearInput();
                    inputView.hideInput();
                    return;
                }
                if (danmakuPresenter != null) {
                    // Sends the text with the player's current position, so the message is placed
                    // at that point of the lesson timeline.
                    danmakuPresenter.onFontSelected(content, font, videoPlayView.getCurrentPosition(), "", tapedVideoParam.getLessonId(), 0L);
                }
            }

            @Override
            public void onGiftSelected(String pId, String pPrice) {

            }
        });
        inputView.setOnShowListener(new LiveRoomInputView.VisibilityListener() {
            @Override
            public void onHidden() {
                hideSystemUi();
                videoCoverView.startHideTimer();
            }

            @Override
            public void onKeyboardHidden() {
                // Playback resumes only while the activity is RESUMED, so a keyboard closing while
                // the screen is in the background does not restart the video.
                if (getLifecycle().getCurrentState().equals(Lifecycle.State.RESUMED) && null != videoPlayView) {
                    videoPlayView.start();
                    setPlayButtonState(true);
                }
            }
        });
    }

    /**
     * True until setupHotPoints handles the first positive duration. The completion listener sets
     * it back to true so that a replay sets the hot points up again.
     */
    private boolean durationPending = true;
    /**
     * Flushes the watched range before jumping. Example: at 125000 ms with lastReportedSec 100, it
     * reports 100 to 125; a tag shot at 30000 ms then sets lastReportedSec to 30 and seeks there.
     */
    RecordedTagListView.TagListListener tagListListener  = new RecordedTagListView.TagListListener() {
        @Override
        public void onTagItemSelected(ScreenListBean.DataBean.ContentBean content) {
            if (videoPlayView != null) {
                if (lastReportedSec < currentPositionMs / 1000) {
                    recordPresenter.updateOrder(lastReportedSec, currentPositionMs / 1000);
                }
                long cueShowTime = content.getShotTime();
                lastReportedSec = (int) (cueShowTime / 1000);
                videoPlayView.seekTo((int) (cueShowTime));
            }
            MobclickStatistics.getInstance().onEvent("Tag_list_jump");
        }
    };
    private TapedVideoParam tapedVideoParam;
    private ClassRankPresenter barragePresenter;
    private PrivilegePresenter awardPresenter;
    private InteractionAwardPresenter redPacketPresenter;
    private ErrorNoteContract.ErrorNoteEditPresenter recordPresenter;

    private void readIntentParams() {
        // Must run before initView and initData, which both dereference tapedVideoParam; a missing
        // extra makes the getErrorNote call throw here.
        tapedVideoParam = (TapedVideoParam) getIntent().getSerializableExtra(TAPED_VIDEO_DATA_KEY);
        if (tapedVideoParam.getErrorNote() != null) {
            topicPositionMs = tapedVideoParam.getErrorNote().getTopicPosition();
            fromLive = tapedVideoParam.getErrorNote().isFromLive();
        }
        // The danmaku switch defaults to on when nothing has been saved yet.
        barrageShow = (Boolean) SharedPrefsUtil.getDefault(this, "barrage_show_switch", Boolean.TRUE);
        final String location = (String) SharedPrefsUtil.getDefault(this, "barrage_show_location", "");
        // Only the exact saved string for top selects top; anything else, including the empty
        // default, falls back to left.
        danmakuLocation = LorroRexDanmakuView.DanmakuType.top.toString().equals(location) ? LorroRexDanmakuView.DanmakuType.top : LorroRexDanmakuView.DanmakuType.left;
    }

    private void setupListeners() {
        goldRedPackageView.setOnRedPacketOpenListener(new GoldRedPackageView.OnRedPacketOpenListener() {
            @Override
            public void onOpen() {
                // Opening a red packet is reported only when the packet id and the hot point
                // parent's live room id are both present, and the presenter exists; otherwise the
                // tap does nothing here.
                if (redPacketPresenter != null && !TextUtils.isEmpty(goldRedPackageView.getRedPackId())
                        && videoCoverView != null && videoCoverView.getHotPointParent() != null
                        && !TextUtils.isEmpty(videoCoverView.getHotPointParent().getLiveRoomId())) {
                    redPacketPresenter.onRedPacketCountdown(goldRedPackageView.getRedPackId(),
                            videoCoverView.getHotPointParent().getLiveRoomId(), 1);
                }
            }
        });
        if (questionView != null) {
            // After the user answers a question, the error note detail is reloaded, so the cover's
            // hot points and screenshot state follow the new result.
            questionView.setOnAnswerResultListener(new QuestionView.OnAnswerResultListener() {
                @Override
                public void onAnswerResult() {
                    if (recordPresenter != null) {
                        recordPresenter.loadErrorNoteDetail(tapedVideoParam.getLessonId());
                    }
                }
            });
        }
    }

    /**
     * 启动录播播放
     */
    public static void start(Context context, TapedVideoParam tapedVideoParam) {
        // Logs the playback view event, then launches this activity with the parameter stored
        // under TAPED_VIDEO_DATA_KEY; nothing is validated here.
        MobclickStatistics.getInstance().onEvent("View_playback");
        Intent intent = new Intent(context, NewRecordedActivity.class);
        intent.putExtra(TAPED_VIDEO_DATA_KEY, tapedVideoParam);
        context.startActivity(intent);
    }



    /**
     * Runs from onCreate and again from the no-network retry in showStatus, so every step here
     * must tolerate a second call.
     */
    public void initView() {
        initVideoCover();
        imgTabShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                videoCoverView.setControlsShown(!videoCoverView.isControlsShown());
            }
        });
        // The tip shows only until the eyeCare flag is saved: either the 5-second post below or a
        // tap on the tip itself sets it to true.
        if(SharedPrefsUtil.getDefault(this,"eyeCare", Boolean.FALSE).equals(Boolean.FALSE)) {
            eyeCareTip.setVisibility(View.VISIBLE);
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    eyeCareTip.setVisibility(View.GONE);
                    SharedPrefsUtil.putDefault(NewRecordedActivity.this,"eyeCare", Boolean.TRUE);
                }
            }, 5000L);
        } else {
            eyeCareTip.setVisibility(View.GONE);
        }
        videoPlayView.setPlayerAgent(new RecordedPlayView.PlayerAgent() {
            @Override
            protected IMediaPlayer createPlayer() {
                PlayerFactory.init(new PlayerFactory.PlayerOption());
                IMediaPlayer player = PlayerFactory.createPlayer(false);
                ((IjkMediaPlayer) player).setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "soundtouch", 1L);
                ((IjkMediaPlayer) player).setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 4L);
                ((IjkMediaPlayer) player).setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_clear", 4L);
                return player;
            }
        });
        videoPlayView.setOnCompletionListener(completionListener);
        videoPlayView.setOnErrorListener(errorListener);
        videoPlayView.setOnInfoListener(infoListener);
        videoPlayView.setOnSeimessageListener(seiListener);

        videoCoverView.getPlaySeekBar().setOnSeekBarChangeListener(seekBarListener);
        // The try-see overlay's buy button only closes the player; any flag value is ignored.
        viewTrySee.setOnBtnClickListener(new TrySeeOverView.BuyClickListener() {
            @Override
            public void onBuyClick(int flag) {
                finish();
            }
        });
        videoPlayView.setGesture(gestureContainer, imgGesture, tvGesture);
        mDanMaView.setOnGoldRankRefreshListener(new LorroRexDanmakuView.OnGoldRankRefreshListener() {
            @Override
            public void onRefresh() {
                // A rank refresh from the danmaku view re-requests the class rank through the same
                // presenter call used in initData.
                barragePresenter.onClassRankReceived(tapedVideoParam.getLessonId());
            }
        });
        // On a retry the receiver from the first initView is unregistered first, so only one
        // receiver is registered at a time; onDestroy unregisters the last one.
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        networkReceiver = new NetworkConnectionReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(networkReceiver, intentFilter);
        viewTaglist.setOnTagListListener(tagListListener);
    }

    public void initData() {
        // Class rank data is requested only in modes 3, 4 and 5. The head_teacher category also
        // requests the award rank.
        if (tapedVideoParam.getLiveMode() == 3 || tapedVideoParam.getLiveMode() == 4 || tapedVideoParam.getLiveMode() == 5) {
            barragePresenter.onClassRankReceived(tapedVideoParam.getLessonId());
            awardPresenter.hideLoading();
            if (TextUtils.equals(tapedVideoParam.getLessonCategory(), "head_teacher")) {
                barragePresenter.onAwardRankReceived(tapedVideoParam.getLessonId());
            }
        }
        if (tapedVideoParam.getLiveMode() == 4  || tapedVideoParam.getLiveMode() == 2 ) {
            // Modes 2 and 4 get a hidden test paper view; a START_TEST_PAPER SEI message reveals
            // it. Its touch hook closes an open settings or speed panel first and consumes that
            // touch.
            testPaperWebView = new TestPaperWebView(this);
            testPaperWebView.setVisibility(View.GONE);//默认隐藏
            testPaperWebView.setOnWebTouchListener(new TestPaperWebView.OnWebTouchListener() {
                @Override
                public boolean onWebTouch() {
                    if (videoCoverView.isSettingShown()) {
                        videoCoverView.hideSetting();
                        return true;
                    } else if (videoCoverView.isSpeedShown()) {
                        videoCoverView.hideSpeed();
                        return true;
                    }
                    return false;
                }
            });
           flTestPaper.addView(testPaperWebView);
        }

        // Trial playback, with a non-empty free URL, does not save a watch record.
        if (TextUtils.isEmpty(tapedVideoParam.getFreeVideoUrl()))
            recordPresenter.saveWatchRecord(tapedVideoParam.getLessonId(), tapedVideoParam.getProductId(), tapedVideoParam.getClassId());

        nativeDid = IjkMediaPlayer.getNativeDid(getFilesDir().getPath());
        if (TextUtils.isEmpty(tapedVideoParam.getFreeVideoUrl())) {
            // Looks up an offline copy by product id, lesson id and rsturd. Long.valueOf throws if
            // the product id is not numeric.
            VideoV2 video = DaoUtil.getDbVideoV2Instance().queryOne(Long.valueOf(tapedVideoParam.getProductId()), Long.valueOf(tapedVideoParam.getLessonId()), tapedVideoParam.getRsturd());
            MyLogger.i("Younger_hu","video相关:"+video);
            if (video != null && video.getUrl() != null && OfflineCacheManager.getInstance().isDownloadSuccess(video.getUrl())) {
                Gson gson = new Gson();
                AuthUserData authUserData = gson.fromJson(video.getAuthUserData(), AuthUserData.class);
                // The local file name is the video's leid followed by the last segment of its URL.
                // Example: leid "u1" and URL ".../abc.mp4" give "u1abc.mp4" inside the download
                // directory.
                String details = video.getLeid() + video.getUrl().substring(video.getUrl().lastIndexOf('/') + 1);
                String tempPath = FilePathManager.getDownloadPathV2(true, 1);
                File file = new File(tempPath + details);
                if (file.exists()) {
                    //虚假状态保证可以播放
                    int videoProgress = 0;
                    if (video.getPosition() != null) {
                        videoProgress = video.getPosition().intValue();
                    }
                    // Setting this to true stops the tick's non-Wi-Fi dialog and the no-network
                    // overlay for the rest of this activity, since the local file needs no
                    // connection; nothing in this class sets it back.
                    networkDialogShown = true;
                    onVideoAuthLoaded(authUserData.rpbd, videoProgress, tempPath + details);
                } else {
                    // A database entry without its file ends the activity through onLoadFailed.
                    onLoadFailed("视频文件未找到！");
                }
            } else {
                // Online playback uses the auth data, saved progress and URL carried in the launch
                // parameter.
                onVideoAuthLoaded(tapedVideoParam.getAuthData(), tapedVideoParam.getAuthData().videoProgress, tapedVideoParam.getAuthData().getVideoUrl());
            }
        } else {
            setLocalVideo(tapedVideoParam.getFreeVideoUrl());
        }
        if(tapedVideoParam != null) {
            viewTaglist.setup(tapedVideoParam.getLessonId());
        }
    }

    /**
     * Stores the auth, passes the certificate data, sets the path and starts the player, then
     * seeks to the start position and kicks off danmaku loading and the tick timer.
     */
    private void startPlayback(final TapedVideoAuth auth, int videoProgress, String videoPath) {
        if (!AppConfig.isDebugEnv()) {
            MyLogger.i(TAG, "开始播放" + auth.toString() + "/ncurrentPosition - " + videoProgress + "/nvideopath - " + videoPath);
        }
        tapedVideoParam.setAutoData(auth);
        UserInfoDetail instance = Session.initInstance().getUserInfo();
        // Without a logged-in user, the device id is used as the uid in the certificate data.
        String uid = instance != null ? instance.leid : AppUtils.getDeviceId(BaseApplication.getInstance());

        if (mDanMaView != null) {
            mDanMaView.seekTo(currentPositionMs);
            if (tapedVideoParam.getLiveMode() == 1 || tapedVideoParam.getLiveMode() == 2 || tapedVideoParam.getLiveMode() == 6) {
                mDanMaView.initLive();
            }
        }
        videoPlayView.setCertificateData(tapedVideoParam.getAuthData().authKey, uid, tapedVideoParam.getRsturd(), tapedVideoParam.getAuthData().generateTime + "", tapedVideoParam.getAuthData().expireTime + "", 0);
        if (!AppConfig.isDebugEnv()) {
            MyLogger.i(TAG, "设置路径:" + videoPath);
        }
        videoPlayView.setVideoPath(videoPath);
        videoPlayView.start();
        // A topic position wins over saved progress. Otherwise videoProgress, in seconds, is
        // converted to milliseconds. Example: progress 90 gives 90000 ms and lastReportedSec 90.
        if (topicPositionMs > 0) {
            currentPositionMs = (int) topicPositionMs;
        } else {
            currentPositionMs = videoProgress * 1000;
        }

        lastReportedSec = currentPositionMs / 1000;
        MyLogger.i("reload_seek_to","2002");
        videoPlayView.seekTo(currentPositionMs);
        loadDanmakuData();
        startTimer();
    }

    /**
     * Trial playback path. There is no auth data or danmaku load here, the screenshot button is
     * hidden, and the tick timer is started.
     */
    public void setLocalVideo(String path) {
        videoPlayView.setVideoPath(path);
        if (topicPositionMs > 0) {
            currentPositionMs = (int) topicPositionMs;
        } else {
            currentPositionMs = 0;
        }
        lastReportedSec = currentPositionMs;
        MyLogger.i("reload_seek_to","3003");
        videoPlayView.seekTo(currentPositionMs * 1000);
        setCoverCut(false);//隐藏截屏按钮
        startTimer();
    }

    private void releaseWakeLock() {
        // The isHeld check avoids releasing a lock that is not held, which Android rejects with an
        // exception, for example when onPause runs twice.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    /**
     * 重试加载视频
     */
    private void retryUpload() {
        // Requests updated error note detail for the lesson with the native device id and product
        // id; the error dialogs call this when the user confirms.
        recordPresenter.updateErrorNoteDetail("" + tapedVideoParam.getLessonId(), nativeDid, tapedVideoParam.getRsturd(), 1, "", 1, tapedVideoParam.getProductId());
    }

    @Override
    public void showLoading() {
        // Posted to the main handler so it works from any thread. The timer tick calls this every
        // second while logged out, and the null and isShowing checks keep it to one dialog.
        BaseApplication.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (otherDeviceDialog == null) {
                    otherDeviceDialog = CustomDialogs.showCheckboxDialog(NewRecordedActivity.this, AppRes.getString(R.string.live_account_login_other_device), "确定", new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void onCustomDialogClick(CustomDialog.DialogButton which) {
                            // Only the left button acts: it clears the VIP flag in SessionState
                            // and closes the player.
                            if (which == CustomDialog.DialogButton.LEFT) {
                                SessionState.getInstance().setVipShown(false);
                                finish();
                            }
                        }
                    });
                    // The dialog cannot be cancelled by back or an outside tap, so it can only be
                    // dismissed through its buttons.
                    if ((otherDeviceDialog != null)) {
                        otherDeviceDialog.setCancelable(false);
                        otherDeviceDialog.setCanceledOnTouchOutside(false);
                    }
                } else if (!otherDeviceDialog.isShowing()) {
                    otherDeviceDialog.show();
                }
            }
        });
    }

    @Override
    public void showMessage(String message) {
        LorrorexDanmakuBean danmakuBean = new LorrorexDanmakuBean();
        danmakuBean.content = "" + message;
        danmakuBean.chat_time = (int) (System.currentTimeMillis() / 1000);
        UserInfoDetail instance = Session.initInstance().getUserInfo();
        String uid = instance != null ? instance.leid : "";
        int role = instance != null ? instance.utp : 0;
        danmakuBean.setRole("" + role);
        danmakuBean.setUserId(uid);
        danmakuBean.setAdded(true);
    }

    @Override
    public void onVideoAuthLoaded(final TapedVideoAuth auth, final int videoProgress, final String videoPath) {
        MyLogger.i("Younger_hu","当前播放路径是:"+videoPath);
        // Since && binds tighter than ||, playback starts at once for a non-null path that does
        // not start with http, on Wi-Fi, or when mobile data was already allowed.
        if (videoPath != null && !videoPath.startsWith("http") || NetworkUtils.isWifiConnected(this) || SessionState.getInstance().isWifiSwitchOn(this)) {
            startPlayback(auth, videoProgress, videoPath);
        } else {
            // While fully offline nothing starts here; the status overlay and its retry handle
            // that case.
            if (NetworkUtils.isConnected(this)) {
                nonWifiDialog = CustomDialogs.showSimpleDialog(this, this.getResources().getString(R.string.course_main_dialog_play_non_wifi_title), "任性观看", "先不观看", new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void onCustomDialogClick(CustomDialog.DialogButton which) {
                        switch (which) {
                            case LEFT:
                                // Accepting mobile data is remembered in SessionState, so later
                                // ticks and later launches skip this prompt.
                                SessionState.getInstance().setWifiSwitchOn(true);
                                startPlayback(auth, videoProgress, videoPath);
                                break;
                            default:
                                finish();
                                break;
                        }
                    }
                });
                if (nonWifiDialog != null) {
                    nonWifiDialog.setCanceledOnTouchOutside(false);
                    nonWifiDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            onBackPressed();
                        }
                    });
                }
            }
        }
        // The wrong-topic list is requested on every path, even while the mobile-data dialog is
        // still open.
        recordPresenter.loadWrongTopicList();
    }

    public void onPlayStateChanged(boolean playing) {
        // Called through onTabShowChanged. While playing, non-trial videos show the screenshot
        // button and fromLive notes show the reset layout; when stopped, the button is hidden and
        // hot point state is reset.
        videoCoverView.getLlReset().setVisibility(View.GONE);
        updateTabIcon(playing);
        if (playing) {
            if(TextUtils.isEmpty(tapedVideoParam.getFreeVideoUrl())) {
                setCoverCut(true);
            }
            if (fromLive) {
                videoCoverView.getLlReset().setVisibility(View.VISIBLE);
            }
        } else {
            setCoverCut(false);
            if (videoCoverView.getHotPointParent() != null) {
                videoCoverView.getHotPointParent().reset();
            }
        }
    }

    /**
     * Compresses through CoffeeHelper, then writes a quality-100 JPEG to path. It returns null
     * when compression yields no bitmap or on an IOException.
     */
    public static File saveBitmapToFile(Bitmap bitmap, String path) {
        Bitmap bmp = CoffeeHelper.compressBitmap(bitmap);
        if (bmp == null) return null;

        File file = new File(path);

        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // flush runs only when compress succeeds, while finally always closes the stream.
                // The File is returned even if compress reports false.
                if (bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                    fos.flush();
                }
            } finally {
                fos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return file;
    }

    /**
     * 使用截图进行标记
     */
    private void takeScreenshotForTag() {
        // Ignored while a question is showing. Logged-out users get a toast. Otherwise the
        // controls are hidden and a screenshot is uploaded with the chosen tag, with no tag on
        // cancel, or with no tag when no tag list is loaded.
        if (questionView == null || !questionView.isShowing()) {
            videoCoverView.setControlsShown(false);
            if (Session.initInstance().isLogin()) {
                if (wrongTopicTags != null && wrongTopicTags.rpbd != null && wrongTopicTags.rpbd.types != null) {
                    CustomDialogs.showSignDialog(wrongTopicTags, NewRecordedActivity.this, new DialogSignView.SignCallback() {
                        @Override
                        public void onSignSelected(int position, String tagName) {
                            final List<WrongTopicTagsBean.Types> requestStatusTypes = new ArrayList<>();
                            // Only the tapped tag is sent, as a one-item list. position must be a
                            // valid index in the loaded types.
                            requestStatusTypes.add(wrongTopicTags.rpbd.types.get(position));
                            List<File> imageFiles = new ArrayList<>();
                            final Bitmap bitmap = videoPlayView.getScreenshot();
                            // Nothing is uploaded when the screenshot is null. If only the file
                            // save fails, the upload still runs with an empty image list.
                            if (bitmap != null) {
                                File file = saveBitmapToFile(bitmap, FilePathManager.getImagePath() + System.currentTimeMillis() + ".jpg");
                                if (file != null) {
                                    imageFiles.add(file);
                                }
                                recordPresenter.uploadImages(requestStatusTypes, imageFiles);
                            }
                            // The button stays hidden until onImagesUploaded or
                            // onImagesUploadFailed shows it again.
                            setCoverCut(false);
                            reportEvent(tagName, "TagnName", "MateTags");
                        }

                        @Override
                        public void onCancel() {
                            final List<WrongTopicTagsBean.Types> requestStatusTypes = new ArrayList<>();
                            List<File> imageFiles = new ArrayList<>();
                            final Bitmap bitmap = videoPlayView.getScreenshot();
                            if (bitmap != null) {
                                File file = saveBitmapToFile(bitmap, FilePathManager.getImagePath() + System.currentTimeMillis() + ".jpg");
                                if (file != null) {
                                    imageFiles.add(file);
                                }
                                recordPresenter.uploadImages(requestStatusTypes, imageFiles);
                            }
                            setCoverCut(false);
                        }
                    }).show();
                } else {
                    List<WrongTopicTagsBean.Types> requestStatusTypes = new ArrayList<>();
                    List<File> imageFiles = new ArrayList<>();
                    final Bitmap bitmap = videoPlayView.getScreenshot();
                    if (bitmap != null) {
                        File file = saveBitmapToFile(bitmap, FilePathManager.getImagePath() + System.currentTimeMillis() + ".jpg");
                        if (file != null) {
                            imageFiles.add(file);
                        }
                        recordPresenter.uploadImages(requestStatusTypes, imageFiles);
                    }
                    setCoverCut(false);
                }
            } else {
                ToastManager.getInstance().showToastCenter("请先登录", ToastManager.TOAST_TYPE.ATTENTION);
            }
        }
    }

    @Override
    public void onImagesUploaded(final List<WrongTopicTagsBean.Types> requestStatusTypes, ErrorNoteUploadedFile files) {
        // Only a response with at least one file creates an error note, built from the first
        // uploaded image. The position comes from the player when the response arrives, not when
        // the screenshot was taken.
        if (files != null && files.getRpbd() != null && files.getRpbd().size() > 0) {
            setCoverCut(true);
            ToastManager.getInstance().showToast("标记成功");

            ErrorNoteCreateRequestBean.ScreenshotsBean scBeans = new ErrorNoteCreateRequestBean.ScreenshotsBean();
            scBeans.setImageUrl(files.getRpbd().get(0).getUrl());
            scBeans.setShotIndex(1);
            scBeans.setThumbnailUrl(files.getRpbd().get(0).getThumbnailUrl());
            if (videoPlayView != null) {
                recordPresenter.createErrorNoteWithImages(false, tapedVideoParam.getRsturd(), "1", "" + tapedVideoParam.getSubjectId(), "" + tapedVideoParam.getLessonId(), "VIDEO", "",
                        videoPlayView.getCurrentPosition(), "" + tapedVideoParam.getClassId(), requestStatusTypes, "", "1", ""+tapedVideoParam.getProductId(),
                        scBeans);
            }
        }
    }

    @Override
    public void onImagesUploadFailed(List<WrongTopicTagsBean.Types> requestStatusTypes, ErrorNoteUploadedFile files) {
        // On failure the button comes back so the user can try again.
        setCoverCut(true);
    }

    private void setCoverCut(boolean isShow) {
        if (isShow) {
            // The screenshot button appears only while the test paper container is not visible.
            videoCoverView.setImageCutShow(flTestPaper == null || flTestPaper.getVisibility() != View.VISIBLE);
        } else {
            videoCoverView.setImageCutShow(false);
        }
    }

    @Override
    public void showLessonMark(LessonMarkBean lessonMarkBean) {
        // lessonTypeNew, set in setupHotPoints or onRelocationSaved, tells the hot point parent
        // how to place the anchors.
        setAnchors(lessonMarkBean, lessonTypeNew);
    }

    @Override
    public void showTopicTags(WrongTopicTagsBean infoBean) {
        // Responses without a types list leave the previous tags in place.
        if (infoBean != null && infoBean.rpbd != null && infoBean.rpbd.types != null) {
            wrongTopicTags = infoBean;
        }
    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showErrorNoteDetail(ErrorNoteDetailResponseData data) {
        // The screenshot button is shown again only for a detail response with code 200 and a
        // body.
        if (data != null && data.getRpbd() != null && data.rpco == 200) {
            setCoverCut(true);
        }
    }

    @Override
    public void onErrorNoteFailed(ErrorNoteDetailResponseData data) {
        // The generic toast appears only when no message came back; a message present in data is
        // not shown here. The button is restored either way.
        if (data == null || TextUtils.isEmpty(data.msg)) {
            ToastManager.getInstance().showToastCenter("网络不给力", ToastManager.TOAST_TYPE.ERROR);
        }
        setCoverCut(true);
    }

    @Override
    public void showNetworkError() {
        ToastManager.getInstance().showToastCenter("网络错误", ToastManager.TOAST_TYPE.ERROR);
    }

    @Override
    public void onTopicRelocated(WrongTopicRelocationBean data) {
        // The server message is shown when present; otherwise the no-internet string is shown.
        if (data != null && !TextUtils.isEmpty(data.msg)) {
            ToastManager.getInstance().showToastCenter(data.msg, ToastManager.TOAST_TYPE.ERROR);
        } else {
            ToastManager.getInstance().showToastCenter(R.string.no_internet_available, ToastManager.TOAST_TYPE.ERROR);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreditEvent(GetCreditEvent event) {
        showCreditToast(event.title, event.point);
    }

    @Override
    public void showDanmaku(NewDanmakuBean message) {
        // Called after a send: the input closes and playback resumes.
        if(inputView != null) {
            inputView.clearInput();
            inputView.hideInput();
        }
        if (videoPlayView != null) {
            videoPlayView.start();
            setPlayButtonState(true);
        }
        if (mDanMaView != null && danmakuHelper != null) {
            mDanMaView.addDanmaku(message);
            // The object is added to the view first. The helper then stores it with a send time
            // one second earlier, for example 5000 becomes 4000; times under 1000 are left
            // unchanged.
            if(message.getSendTime() >= 1000L) {
                message.setSendTime(message.getSendTime() - 1000L);
            }
            danmakuHelper.addDanmaku(message);
        }
    }


    @Override
    public void showLianMaiAward(LianMaiAward lianMaiAward) {

    }

    @Override
    public void showLianMaiWinner(LianMaiAward lianMaiAward) {

    }

    @Override
    public void showAwardRank(AwardRank rank) {
        // rank must not be null, since getData is read before any check.
        List<AwardRank.DataBean> list = rank.getData();
        if (null != mDanMaView)
        {
            mDanMaView.setData(tapedVideoParam.getLessonCategory(), false, list);
        }
    }

    @Override
    public void showAwardRankSummary(AwardRank rank) {
        if (null != mDanMaView) {
            // The summary clears the list shown in the danmaku view by passing null.
            mDanMaView.setData(tapedVideoParam.getLessonCategory(), false, null);
        }
    }

    @Override
    public void showRedPacketAward(RedPacketAward redPacketAward) {

    }

    @Override
    public void showRedPacketFailure(RedPacketAward redPacketAward) {
        // Only a failure that carries a message is acted on: it toasts that message and reloads
        // the error note detail.
        if (redPacketAward != null && !TextUtils.isEmpty(redPacketAward.getMessage())) {
            ToastManager.getInstance().showToast(redPacketAward.getMessage(), Gravity.CENTER);
            if (null!=recordPresenter)
            {
                recordPresenter.loadErrorNoteDetail(tapedVideoParam.getLessonId());
            }
        }
    }

    @Override
    public void showRedPacketStatus(RedPacketAward redPacketAward) {

    }

    @Override
    public void showClassAwardRank(ClassAwardRank rank) {
        if (null != mDanMaView)
        {
            // Passes the class gold count to the danmaku view; rank must not be null.
            mDanMaView.setClassGoldCount(rank.getData());
        }
    }

    @Override
    public void showClassAwardSummary(ClassAwardRank rank) {

    }

    @Override
    public void showTagsEdit(WrongTopicTagsBean infoBean) {

    }

    @Override
    public void onRelocationSaved(WrongTopicRelocationBean data) {
        // Assumes the hot point parent exists. After relocating, the note is treated as an
        // ordinary error note (lessonTypeNew 1, fromLive false) and its detail is reloaded.
        videoCoverView.getLlReset().setVisibility(View.GONE);
        videoCoverView.getHotPointParent().reset();
        ToastManager.getInstance().showToast("重新定位成功");
        fromLive = false;
        lessonTypeNew = 1;

        recordPresenter.loadErrorNoteDetail(tapedVideoParam.getLessonId());
    }

    @Override
    public void showPrivilege(UserPrivilegeInfo privilegeInfo) {
        // 设置弹幕皮肤
        if (null != mDanMaView) {
            // The initial privilege response resets the danmaku skin to none; only
            // showPrivilegeUpdate applies a user skin.
            mDanMaView.setSkin(tapedVideoParam.getLessonCategory(), null);
        }
    }

    @Override
    public void showPrivilegeUpdate(UserPrivilegeInfo privilegeInfo) {
        // privilegeInfo and its data must be non-null. A null skin leaves the current one.
        UserSkinBean userSkin = privilegeInfo.getData().getUserSkin();
        if (userSkin != null) {
            if (null != mDanMaView) {
                mDanMaView.setSkin(tapedVideoParam.getLessonCategory(), userSkin);
            }
        }
    }

    @Override
    public void setLiveRoomSkinError() {

    }
    @Override
    public void setKeyboardSkin(KeyBoardSkin skinBean) {
        if (null != inputView )
        {
            inputView.setSkin(skinBean);
        }

    }

    @Override
    public void showRedPacketWinner(RedPacketAward redPacketAward) {
        // Hides the packet, then either shows the gold reward or a snatched-up toast when the
        // count is 0, and reloads the error note detail.
        if (goldRedPackageView != null) {
            goldRedPackageView.setVisibility(View.GONE);
            if (redPacketAward.getData().getCnt() > 0) {
                String power = "奖励+" + redPacketAward.getData().getCnt() + "金币";
                Spannable redPacketMessageWinner = new SpannableString(power);
                // The color span starts at index 2, the plus sign. Its end is 7 when isBothDigits
                // reports true for the count, otherwise 6. With a count of 5 the text has six
                // characters, so 2 to 6 colors the plus sign, the digit and the coin word.
                int end = StringUtils.isBothDigits(redPacketAward.getData().getCnt()) ? 7 : 6;
                redPacketMessageWinner.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.cl_FFC41F)), 2, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                signGoldCoinView.show(false, true, false, 2000L, redPacketMessageWinner, null, false);
            } else {
                ToastManager.getInstance().showToast(this.getResources().getString(R.string.redpacket_is_snatched_up), Gravity.CENTER);
            }
            if(recordPresenter != null) {
                recordPresenter.loadErrorNoteDetail(tapedVideoParam.getLessonId());
            }
        }
    }

    @Subscribe
    public void onEvent(ShowBarEvent event) {
        if (event  != null) {
            if ("VideoPlayView".equals(event.getEventKey())) {
                // While the try-see overlay is up, a tap on the video does not toggle the
                // controls.
                if(viewTrySee.getVisibility() == View.VISIBLE) {
                    return;
                }
                videoCoverView.setControlsShown(!videoCoverView.isControlsShown());
                if (viewTaglist != null) {
                    if (viewTaglist.isShowing()) {
                        viewTaglist.hide();
                    }
                }
            }
        }
    }

    public void updateProgress() {
        // durationMs is 0 before the first duration sample and after completion. Both labels then
        // show EMPTY_TIME and the bar goes to 0.
        if(durationMs > 0) {
            // Uses long arithmetic because max times position can exceed an int. Example: max 1000
            // and position 3600000 ms give 3.6e9; with duration 7200000 the result is 500.
            long progress = (long) videoCoverView.getPlaySeekBar().getMax() * currentPositionMs / durationMs;
            videoCoverView.getPlayDuration().setText(String.format(TIME_FORMAT, TimeFormatter.formatTime(currentPositionMs)));
            videoCoverView.getTotalDuration().setText(String.format(TIME_FORMAT, TimeFormatter.formatTime(durationMs)));
            // Skipped while the user drags the thumb, so a tick does not snap it back.
            if (videoCoverView.getPlaySeekBar() != null && !userSeeking) {
                videoCoverView.getPlaySeekBar().setProgress((int) progress);
            }
        } else {
            videoCoverView.getPlayDuration().setText(EMPTY_TIME);
            videoCoverView.getTotalDuration().setText(EMPTY_TIME);
            if (videoCoverView.getPlaySeekBar() != null) {
                videoCoverView.getPlaySeekBar().setProgress(0);
            }
        }

    }

    public void updateDurationText(int position) {
        // Used while dragging, to show the target time before the seek happens.
        videoCoverView.getPlayDuration().setText(String.format(TIME_FORMAT, TimeFormatter.formatTime(position)));
        videoCoverView.getTotalDuration().setText(String.format(TIME_FORMAT, TimeFormatter.formatTime(durationMs)));
    }

    @Override
    @OnClick({R.id.eyeCareTip ,R.id.replay_layout})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.eyeCareTip:
                eyeCareTip.setVisibility(View.GONE);
                SharedPrefsUtil.putDefault(NewRecordedActivity.this ,"eyeCare", Boolean.TRUE);
                break;
            // Replay clears danmaku and the test paper, hides the end controls, restarts range
            // reporting at second 0 and starts the player.
            case R.id.replay_layout:
                mDanMaView.clear();
                if (imgTabShow != null) {
                    imgTabShow.setVisibility(View.GONE);
                }
                flTestPaper.setVisibility(View.GONE);
                if (testPaperWebView != null) {
                    testPaperWebView.hide();
                }
                setControlsVisible(false);
                lastReportedSec = 0;
                videoPlayView.start();
                setPlayButtonState(true);
                break;
            default:break;
        }
    }

    private NetworkConnectionReceiver networkReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        getWindow().setAttributes(params);
        getWindow().getDecorView().setSystemUiVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? 5894 : 1798);
        setContentView(R.layout.activity_new_recorded);
        unbinder = ButterKnife.bind(this);

        // Presenters and uiHandler must exist before initView and initData, whose listeners and
        // requests use them. readIntentParams must come before both because they read
        // tapedVideoParam.
        dataManager = new CreditCheckPresenterImpl();
        barragePresenter = new ClassRankPresenter(this);
        redPacketPresenter = new InteractionAwardPresenter(this);
        awardPresenter = new PrivilegePresenter(this);
        recordPresenter = new PlaybackPresenter(this);
        uiHandler = new Handler();
        readIntentParams();
        initView();
        setupListeners();
        initData();
        // Registered after setup, so event handlers always find the views and presenters ready.
        EventBus.getDefault().register(this);

        showStatus(RecordVideoStatusView.ViewState.PREPAREING);
        checkMinVolume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (eyeCareDialog != null && eyeCareDialog.isShowing()) {
            eyeCareDialog.dismiss();
        }
        EventBus.getDefault().post(PlayFinishEvent.build(NewRecordedActivity.class.getSimpleName()));
        EventBus.getDefault().unregister(this);
        // Final flush of the watched range before the presenter is destroyed a few steps later.
        if (lastReportedSec < currentPositionMs / 1000) {
            recordPresenter.updateOrder(lastReportedSec, currentPositionMs / 1000);
            lastReportedSec = currentPositionMs / 1000;
        }
        // The topic tag update needs a logged-in user and auth data; trial playback has no auth
        // data, so it is skipped there.
        if (Session.initInstance().isLogin() && tapedVideoParam.getAuthData() != null) {
            recordPresenter.updateTopicTag(tapedVideoParam.getLessonId(), tapedVideoParam.getProductId(), tapedVideoParam.getAuthData().sn, tapedVideoParam.getClassId());
        }
        if (recordPresenter != null) {
            recordPresenter.destroy();
        }
        if (videoPlayView != null) {
            // The timer is stopped before the player is released, so no further tick reaches a
            // released player.
            videoPlayView.pause();
            stopTimer();
            videoPlayView.release(true);
            MyLogger.i(TAG, "release_video_play");
        }
        if (dataManager != null) {
            // Submits the credit check for the lesson and then destroys its presenter.
            dataManager.submitCheck("" + tapedVideoParam.getLessonId());
            dataManager.destroy();
        }
        if (barragePresenter != null) {
            barragePresenter.destroy();
        }
        if (redPacketPresenter != null) {
            redPacketPresenter.destroy();
        }
        if (danmakuPresenter != null) {
            danmakuPresenter.destroy();
        }
        if (mDanMaView != null) {
            mDanMaView.stopDanmaku(true);
            mDanMaView.release();
            mDanMaView = null;
        }
        if (signGoldCoinView != null) {
            signGoldCoinView.cancelAnimations();
            signGoldCoinView.setVisibility(View.GONE);
        }
        if (goldRedPackageView != null) {
            goldRedPackageView.cancelAnimation();
            goldRedPackageView.setVisibility(View.GONE);
        }
        if (questionView != null && questionView.isShowing()) {
            questionView.dismiss();
        }
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
        // Clears tick messages already queued by the timer, in case they arrive after the views
        // are unbound.
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
        }
        unbinder.unbind();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback and danmaku pause while the activity is hidden; the wake lock is released so
        // the screen may turn off.
        releaseWakeLock();
        if (videoPlayView != null) {
            videoPlayView.pause();
            setPlayButtonState(false);
        }
        if (mDanMaView != null && mDanMaView.isActive()) {
            mDanMaView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        acquireWakeLock();
        if (videoPlayView != null) {
            // Reattaches the view and player after the activity comes back to the front.
            videoPlayView.attachView();
            videoPlayView.attachPlayer();
            if (videoCoverView != null) {
                float speed = videoCoverView.getCurrentPlaySpeed();
                // A non-default speed chosen on the cover is reapplied, since reattaching the
                // player does not carry it over here.
                if (videoPlayView.getPlayer() != null && speed != 1) {
                    videoPlayView.getPlayer().setSpeed(speed);
                }
            }
            if (mDanMaView != null && mDanMaView.isActive()) {
                mDanMaView.resume();
            }
        }
        if (lorroRexWaterMarkView != null) {
            lorroRexWaterMarkView.setMarkStr(10);
        }
        // Resumes from currentPositionMs, the last ticked or sought position. videoPlayView is
        // used here without a null check.
        if (!videoPlayView.isPlaying()) {
            MyLogger.i("reload_seek_to","1001");
            videoPlayView.seekTo(currentPositionMs);
            videoPlayView.start();
            setPlayButtonState(true);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (videoPlayView != null) {
            // onStart also starts playback; onResume, which follows it, seeks and starts again
            // only if the player is not playing.
            videoPlayView.start();
            setPlayButtonState(true);
            if (mDanMaView != null && mDanMaView.isActive()) {
                mDanMaView.resume();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (videoPlayView != null) {
            videoPlayView.pause();
            setPlayButtonState(false);
            if (mDanMaView != null && mDanMaView.isActive()) {
                mDanMaView.pause();
            }
        }
    }

    @Subscribe
    public void onEvent(ShowPlayBarEvent event) {
        if (event != null) {
            if ("videoplay".equals(event.getEventKey())) {
                setControlsVisible(false);
                // Showing the play bar syncs the danmaku layer to the player's position before
                // resuming it; hiding it pauses danmaku.
                if (event.show) {
                    if (mDanMaView != null && mDanMaView.isActive()) {
                        mDanMaView.seekTo(videoPlayView.getCurrentPosition());
                        mDanMaView.resume();
                    }
                    setPlayButtonState(true);
                } else {
                    if (mDanMaView != null && mDanMaView.isActive()) {
                        mDanMaView.pause();
                    }
                    setPlayButtonState(false);
                }
            }
        }
    }

    @Subscribe
    public void onEvent(ShowPlayBarScrollEvent event) {
        if (event != null) {
            if ("videoplay".equals(event.getEventKey())) {
                setControlsVisible(false);
                // Show: take the player's position as the new range start. Hide: flush the range
                // watched so far. Danmaku is cleared in both cases.
                if (event.show) {
                    currentPositionMs = videoPlayView.getCurrentPosition();
                    lastReportedSec = currentPositionMs / 1000;
                    setPlayButtonState(true);
                } else {
                    if (lastReportedSec < currentPositionMs / 1000) {
                        recordPresenter.updateOrder(lastReportedSec, currentPositionMs / 1000);
                    }
                    setPlayButtonState(false);
                }

                if (mDanMaView != null) {
                    mDanMaView.clear();
                }
            }
        }
    }

    @Subscribe
    public void onEvent(HeadsetReceverEvent event) {
        if (event != null) {
            // Only a false state pauses playback; true is ignored.
            if (!event.isEventState()) {
                videoPlayView.pause();
                setPlayButtonState(false);
                if (mDanMaView != null && mDanMaView.isActive()) {
                    mDanMaView.pause();
                }
            }
        }
    }

    @Subscribe
    public void onEvent(PhoneReceiverEvent event) {
        if (event != null) {
            // Only a true state pauses playback. Nothing here resumes after the call ends.
            if (event.isEventState()) {
                videoPlayView.pause();
                setPlayButtonState(false);
                if (mDanMaView != null && mDanMaView.isActive()) {
                    mDanMaView.pause();
                }

            }
        }
    }

    /**
     * Result of the last answered question. showPraise passes it on; a timeout resets it to false.
     */
    boolean answerCorrect = false;

    @Subscribe
    public void onEvent(QuestionSubmitEvent event) {
        if (event == null) {
            return;
        }
        answerCorrect = event.answerResult;
        reportQuestionEvent("video_answer_submit", rtmMessage);
    }

    @Subscribe
    public void onEvent(QuestionTimeOutEvent event) {
        if (event == null) {
            return;
        }
        answerCorrect = false;
        reportQuestionEvent("video_answer_timeout", rtmMessage);
    }

    @Subscribe
    public void onEvent(NetworkConnectionEvent event) {
        // Forwards the connection type to the test paper only when that view exists and the type
        // is non-empty.
        if (event != null && !TextUtils.isEmpty(event.netType) && testPaperWebView != null) {
            testPaperWebView.setNetErrorTip(event.netType, 0, 0, false);
        }
    }

    private void hideSystemUi() {
        DeviceUtils.hideSystemUI(getWindow().getDecorView());
    }

    private void showCreditToast(String title, int point) {
        // The tip sits 10 dp from the player's right edge.
        int rightMargin = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(10.0F);
        CreditTipsDialogs.showTipsInPlayer(videoPlayView, rightMargin, title, point);
    }

    private void hideLoadingStatus() {
        // Hides the overlay. If the device is offline it shows the no-network state at once, which
        // showStatus skips for offline files.
        if (fullScreenLoadingProgress != null) {
            fullScreenLoadingProgress.showStatus(RecordVideoStatusView.ViewState.HIDDEN);
            fullScreenLoadingProgress.setVisibility(View.GONE);
            if (!NetworkUtils.isConnected(this)) {
                this.showStatus(RecordVideoStatusView.ViewState.RECORD_NO_NET);
            }
        }
    }

    private void updateTabIcon(boolean isCutShow) {
        if (imgTabShow != null) {
            imgTabShow.setImageResource(isCutShow ? R.drawable.cover_hide : R.drawable.cover_show);
        }

    }

    public void setAnchors(LessonMarkBean bean, int status) {
        // A null bean is ignored; the hot point parent is assumed to exist.
        if (bean != null) {
            videoCoverView.getHotPointParent().setAnchors(bean, status);
        }
    }


    public void showStatus(RecordVideoStatusView.ViewState viewState) {
        // Offline-file playback sets networkDialogShown, so the no-network state is never shown
        // then.
        if (viewState == RecordVideoStatusView.ViewState.RECORD_NO_NET && networkDialogShown) {
            return;
        }
        fullScreenLoadingProgress.setVisibility(View.VISIBLE);
        fullScreenLoadingProgress.showStatus(viewState);
        if (viewState == RecordVideoStatusView.ViewState.RECORD_NO_NET) {
            videoPlayView.pause();
            mDanMaView.pause();
        }
        // Each call replaces the retry listener. Retry does nothing while still offline; once
        // online it rebuilds the views and data, reattaches the player and resumes from
        // currentPositionMs.
        fullScreenLoadingProgress.setRecordNoNetListener(new PlayerCallback() {
            @Override
            public void onStart() {
                if (!NetworkUtils.isConnected(NewRecordedActivity.this)) {
                    return;
                }
                hideLoadingStatus();
                showStatus(RecordVideoStatusView.ViewState.LOADING);
                initView();
                initData();
                if (videoPlayView != null) {
                    videoPlayView.attachView();
                    videoPlayView.attachPlayer();
                    if (videoCoverView != null) {
                        float speed = videoCoverView.getCurrentPlaySpeed();
                        if (videoPlayView.getPlayer() != null && speed != 1) {
                            videoPlayView.getPlayer().setSpeed(speed);
                        }
                    }
                    if (mDanMaView != null && mDanMaView.isActive()) {
                        mDanMaView.resume();
                    }
                    if (!videoPlayView.isPlaying()) {
                        MyLogger.i("reload_seek_to","6006");
                        videoPlayView.seekTo(currentPositionMs);
                        videoPlayView.start();
                        setPlayButtonState(true);
                    }
                }
            }

            @Override
            public void onFinish() {
                NewRecordedActivity.this.finish();
            }
        });
    }

    private boolean barrageShow = true;
    private LorroRexDanmakuView.DanmakuType danmakuLocation = LorroRexDanmakuView.DanmakuType.left;
    /**
     * Set to true only by the offline-file path in initData. It then suppresses both the non-Wi-Fi
     * prompt and the no-network overlay.
     */
    private boolean networkDialogShown = false;

    private VideoCoverView.VideoCoverListener videoCoverListener = new VideoCoverView.VideoCoverListener() {

        @Override
        protected void onBackClick() {
            NewRecordedActivity.this.onBackPressed();
        }

        @Override
        protected void onInputClick() {
            // Input is blocked while an ad shows. Opening it pauses playback, and onKeyboardHidden
            // resumes it.
            if (videoPlayView != null && !videoPlayView.isAdShowing()) {
                inputView.show();
                if (videoPlayView.isPlaying()) {
                    videoPlayView.pause();
                    setPlayButtonState(false);
                }
            }
        }

        @Override
        protected void onDanmakuSwitch(boolean isChecked, LorroRexDanmakuView.DanmakuType type) {
            if (isChecked) {
                // Switching on remembers the chosen position and moves danmaku there; switching
                // off only hides it.
                if (danmakuLocation != type) {
                    danmakuLocation = type;
                }
                if (mDanMaView != null) {
                    mDanMaView.setDanmakuType(type);
                }
            } else {
                if (mDanMaView != null) {
                    mDanMaView.hideDanmaku();
                }
            }
        }

        @Override
        protected void onTabShowChanged(boolean isPlaying) {
            onPlayStateChanged(isPlaying);
        }

        @Override
        protected void onHotPointClick(Object mHotPoint) {
            if (null == videoPlayView) {
                return;
            }
            // Answer and coin hot points jump 5 seconds before their time, clamped at 0. Example:
            // 65000 gives 60000 and 3000 gives 0. Classroom marks jump exactly. The watched range
            // is flushed first.
            if (null != mHotPoint) {
                MyLogger.i("reload_seek_to","4004");
                long showTime = 0;
                if (mHotPoint instanceof LessonMarkBean.ClassRoomMarkBean) {
                    showTime = ((LessonMarkBean.ClassRoomMarkBean) mHotPoint).getShotTime();
                } else if (mHotPoint instanceof LessonMarkBean.answerSeiDataBean) {
                    showTime = (((LessonMarkBean.answerSeiDataBean) mHotPoint).getShotTime() - 5000) > 0 ? ((LessonMarkBean.answerSeiDataBean) mHotPoint).getShotTime() - 5000 : 0;
                    MobclickStatistics.getInstance().onEvent("Answer_spot_jump");
                } else if (mHotPoint instanceof LessonMarkBean.CoinDataBean) {
                    showTime = ((LessonMarkBean.CoinDataBean) mHotPoint).getShotTime() - 5000 > 0 ? ((LessonMarkBean.CoinDataBean) mHotPoint).getShotTime() - 5000 : 0;
                    MobclickStatistics.getInstance().onEvent("Re_envelopes_spot_jump");
                }
                if (lastReportedSec < currentPositionMs / 1000) {
                    recordPresenter.updateOrder(lastReportedSec, currentPositionMs / 1000);
                }
                lastReportedSec = (int) (showTime / 1000);
                videoPlayView.seekTo((int) showTime);
                videoCoverView.getHotPointParent().reset();
            }
        }

        @Override
        protected void onEyeCareClick(boolean isTabShow) {
            // When the saved eye-care switch is on, a toast reports it and the overlay is left as
            // is. Otherwise the tap toggles the overlay.
            boolean eyeCare = (Boolean) SharedPrefsUtil.getDefault(getThisActivity(), "eye_care_switch", Boolean.FALSE);
            if (eyeCare) {
                ToastManager.getInstance().showLongToast("已经开启护眼模式");
                return;
            }
            if (vEyesCare.getVisibility() == View.GONE) {
                vEyesCare.setVisibility(View.VISIBLE);
            } else {
                vEyesCare.setVisibility(View.GONE);
            }
        }

        @Override
        protected void onSendText(String mText) {
            // Trial playback refuses to send. Sending is also skipped while an ad shows; the font
            // comes from the input view.
            if(!TextUtils.isEmpty(tapedVideoParam.getFreeVideoUrl())) {
                showToast(AppRes.getString(R.string.recorder_send_msg_free_tips), ToastManager.TOAST_TYPE.ERROR);
                return;
            }
            if (danmakuPresenter != null && videoPlayView != null && !videoPlayView.isAdShowing()) {
                danmakuPresenter.onFontSelected(mText, inputView.getCurrentFont(), videoPlayView.getCurrentPosition(), "" , tapedVideoParam.getLessonId(), 0L);
            }
        }

        @Override
        protected void onSpeedSelected(double item) {
            if (videoPlayView != null) {
                // getPlayer must be non-null here. The speed is reported as text such as "1.5X".
                videoPlayView.getPlayer().setSpeed((float) item);
            }
            reportEvent(item + "X", "Speed", "TimeSpeed");
        }

        @Override
        protected void onScreenshotClick() {
            takeScreenshotForTag();
        }

        @Override
        protected void onRelocateClick() {
            if (tapedVideoParam != null && tapedVideoParam.getErrorNote() != null) {
                // Relocation needs an error note; the topic is sent with the player's current
                // position.
                recordPresenter.removeTopic(tapedVideoParam.getErrorNote().getTopicid(), videoPlayView.getCurrentPosition());
            }
        }

        @Override
        protected void onTagListClick() {
            videoCoverView.setControlsShown(!videoCoverView.isControlsShown());
            if (viewTaglist != null) {
                if (!viewTaglist.isShowing()) {
                    viewTaglist.show();
                }
            }
            MobclickStatistics.getInstance().onEvent("Tag_list");
        }

        @Override
        protected void onPlayPauseClick() {
            // Tapping play or pause hides the end-of-video controls first, then toggles the player
            // and danmaku together.
            setControlsVisible(false);
            if (videoPlayView.isPlaying()) {
                videoPlayView.pause();
                mDanMaView.pause();
                setPlayButtonState(false);
            } else {
                videoPlayView.start();
                mDanMaView.resume();
                setPlayButtonState(true);
            }
        }

    };

    public void setControlsVisible(boolean show) {
        // true is the end-of-video state: trial users see the try-see overlay and others see the
        // replay button. The cover controls are always set to the opposite of show.
        if (show) {
            if(TextUtils.isEmpty(tapedVideoParam.getFreeVideoUrl())) {
                viewTrySee.setVisibility(View.GONE);
                imgReplay.setVisibility(View.VISIBLE);
            } else {
                viewTrySee.setVisibility(View.VISIBLE);
                imgReplay.setVisibility(View.GONE);
            }
        } else {
            viewTrySee.setVisibility(View.GONE);
            imgReplay.setVisibility(View.GONE);
        }
        videoCoverView.setControlsShown(!show);
    }

    /**
     * Allows exactly one automatic restart from 0; the completion listener clears it after the
     * first restart.
     */
    boolean autoReplay = true;
    IMediaPlayer.OnCompletionListener completionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer iMediaPlayer) {
            // Auto-replay happens only when the topic position is within a second of the end.
            // Example: topic 59500 and duration 60000 gives 60500 >= 60000, so it restarts; topic
            // 0 shows the end controls.
            if (autoReplay && (topicPositionMs + 1000 >= durationMs)) {
                MyLogger.i("reload_seek_to","7007");
                videoPlayView.seekTo(0);
                videoPlayView.start();
                if (mDanMaView != null && mDanMaView.isActive()) {
                    mDanMaView.seekTo(0L);
                }
                autoReplay = false;
            } else {
                setControlsVisible(true);
                updateProgressComplete();
                setPlayButtonState(false);
                if (mDanMaView != null && mDanMaView.isActive()) {
                    mDanMaView.seekTo(0L);
                    mDanMaView.pause();
                }
                // Resetting the duration and durationPending makes the next tick after replay
                // rebuild the hot points.
                durationMs = 0;
                videoCoverView.getHotPointParent().reset();
                durationPending = true;
            }
        }
    };

    IMediaPlayer.OnErrorListener errorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
            MyLogger.i("callback_my_error", "what:" + what + "  extra:" + extra);
            // Danmaku always pauses on an error. extra 0 pauses and shows the no-network state;
            // 501 and 502 ask to refresh through retryUpload. Other values only log.
            if (mDanMaView != null && mDanMaView.isActive()) {
                mDanMaView.pause();
            }
            if (extra == 0) {
                if (videoPlayView != null) {
                    MyLogger.i("reload_seek_to","call_back_pause");
                    videoPlayView.pause();
                }
                showStatus(RecordVideoStatusView.ViewState.RECORD_NO_NET);
            } else if (extra == 501) {
                CustomDialogs.showSimpleDialog(NewRecordedActivity.this, "签名文件已失败是否更新", "确定", "取消", new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void onCustomDialogClick(CustomDialog.DialogButton which) {
                        switch (which) {
                            case LEFT:
                                retryUpload();
                                break;
                            default:
                                break;
                        }
                    }
                });
            } else if (extra == 502) {
                CustomDialogs.showSimpleDialog(NewRecordedActivity.this, "签名文件已过期是否更新", "确定", "取消", new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void onCustomDialogClick(CustomDialog.DialogButton which) {
                        switch (which) {
                            case LEFT:
                                retryUpload();
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
            // Returns false for every error.
            return false;
        }
    };

    private CreditCheckPresenterImpl dataManager;
    private DanmakuHelper danmakuHelper;

    @Override
    public void showDanmakuList(List<NewDanmakuBean> list) {
        // Appends delivered lists to the current helper; before loadDanmakuData creates one, lists
        // are dropped.
        if (danmakuHelper != null) {
            danmakuHelper.addAll(list);
        }
    }

    IMediaPlayer.OnSeimessageListener seiListener = new IMediaPlayer.OnSeimessageListener() {
        @Override
        public void OnSeimessage(IMediaPlayer mp, int type, String msg) {
            if (!(null == videoPlayView || StringUtils.isEmpty(msg))) {
                if (tapedVideoParam != null){
                    // Cues are ignored when the parameter marks the video as replaced.
                    if (tapedVideoParam.getLiveVideoReplaced() != null && tapedVideoParam.getLiveVideoReplaced()){
                        return;
                    }
                }
                // Only type 102 payloads are parsed, as VideoAnswerBean JSON; other types do
                // nothing.
                if (type == 102) {
                    String error = "sei type" + type + "  msg=" + msg;
                    try {
                        Gson gson = new Gson();
                        VideoAnswerBean seiDataBeen = gson.fromJson(msg, VideoAnswerBean.class);
                        if (seiDataBeen.getType() != null) {
                            switch (seiDataBeen.getType()) {
                                case "PROBLEM_START":
                                    MyLogger.e("OnSeimessageListener", "开始答题");
                                    // Each PROBLEM_START replaces rtmMessage; missing data leaves
                                    // its fields at their defaults.
                                    rtmMessage = new RtmMessageData();
                                    if (seiDataBeen.getData() != null) {
                                        rtmMessage.correct = seiDataBeen.getData().getCorrect();
                                        rtmMessage.options = seiDataBeen.getData().getOptions();
                                        rtmMessage.problemType = "" + seiDataBeen.getData().getProblemType();
                                        rtmMessage.problemId = seiDataBeen.getData().getProblemId();
                                    }
                                    questionView.setData(rtmMessage, 1);
                                    reportQuestionEvent("video_answer_show", rtmMessage);
                                    break;
                                case "PROBLEM_END":
                                    MyLogger.e("OnSeimessageListener", "结束答题");
                                    questionView.dismiss();
                                    break;

                                case "START_TEST_PAPER":
                                    if (seiDataBeen.getData() != null) {
                                        String testPaperUrl = seiDataBeen.getData().getId();
                                        // Shown only if currently hidden and the id is non-empty;
                                        // the screenshot button is hidden while the paper is up.
                                        if (testPaperWebView != null && testPaperWebView.getVisibility() == View.GONE && !TextUtils.isEmpty(testPaperUrl)) {//如果试卷是隐藏的
                                            flTestPaper.setVisibility(View.VISIBLE);
                                            if (imgTabShow != null) {
                                                imgTabShow.setVisibility(View.VISIBLE);
                                            }
                                            setCoverCut(false);
                                            testPaperWebView.startRecordTestPaper(testPaperUrl);
                                        }
                                    }
                                    break;
                                case "END_TEST_PAPER":
                                // END_TEST_PAPER and EMPTY_SEI both close an open paper; the
                                // screenshot button returns only if the controls are showing.
                                case "EMPTY_SEI":
                                    if (testPaperWebView != null && testPaperWebView.getVisibility() != View.GONE) {
                                        flTestPaper.setVisibility(View.GONE);
                                        if (imgTabShow != null) {
                                            imgTabShow.setVisibility(View.GONE);
                                        }
                                        if (videoCoverView.isControlsShown()) {
                                            setCoverCut(true);
                                        }
                                        testPaperWebView.hide();
                                    }
                                    break;

                                case "START_SEND_COIN":
                                    // A new packet is offered only while none is visible and the
                                    // cue has an id.
                                    if (goldRedPackageView != null ){
                                        if(goldRedPackageView.getVisibility() == View.GONE) {
                                            if (seiDataBeen.getData() != null && seiDataBeen.getData().getId() != null) {
                                                showRedPacket(seiDataBeen.getData().getId());
                                            }
                                        }
                                    }

                                    break;

                                case "END_SEND_COIN":
                                    // Hides a visible packet and toasts that it is gone.
                                    if (goldRedPackageView != null && goldRedPackageView.getVisibility() == View.VISIBLE) {
                                        goldRedPackageView.setVisibility(View.GONE);
                                        ToastManager.getInstance().showToast(getResources().getString(R.string.redpacket_is_snatched_up), Gravity.CENTER);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }


                    } catch (Exception e) {
                        // Parse and handling errors are caught and kept only in this local string;
                        // nothing is logged or shown.
                        error = "OnSeimessageListener parse error===" + e.toString();
                    }
                }
            }

        }
    };


    private void showRedPacket(String id) {
        if(!TextUtils.isEmpty(id)) {
            // The packet appears only for a known hot point that is not yet marked done and has a
            // description (its third name), which becomes the packet text.
            if (null != videoCoverView && null != videoCoverView.getHotPointParent() && null != videoCoverView.getHotPointParent().findHotPoint(id) && !videoCoverView.getHotPointParent().findHotPoint(id).isStatus() && !TextUtils.isEmpty(videoCoverView.getHotPointParent().findHotPoint(id).getThirdName())) {
                goldRedPackageView.setVisibility(View.VISIBLE);
                goldRedPackageView.setRedPackIdAndPacketDescription(id, videoCoverView.getHotPointParent().findHotPoint(id).getThirdName());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while a question is showing; otherwise playback pauses before leaving.
        if (questionView == null || !questionView.isShowing()) {
            if (videoPlayView != null) {
                videoPlayView.pause();
            }
            super.onBackPressed();
        }
    }

    IMediaPlayer.OnInfoListener infoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
            MyLogger.i("callback_my", "what:" + what + " extra:" + extra);
            switch (what) {
                // Rendering start and buffering end hide the overlay and restart the tick timer.
                // Buffering start shows loading and stops the timer, so no progress updates or
                // flushes happen while buffering.
                case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    hideLoadingStatus();
                    startTimer();
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                    hideLoadingStatus();
                    startTimer();
                    if (mDanMaView != null && mDanMaView.isActive()) {
                        // After buffering, danmaku follows the player's actual state.
                        if (videoPlayView.isPlaying()) {
                            mDanMaView.resume();
                        } else {
                            mDanMaView.pause();
                        }
                    }
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                    showStatus(RecordVideoStatusView.ViewState.LOADING);
                    if (mDanMaView != null && mDanMaView.isActive()) {
                        mDanMaView.pause();
                    }
                    stopTimer();
                    break;
            }
            return false;

        }
    };


    /**
     * True while the seek bar thumb is held; updateProgress and updateProgressComplete leave the
     * bar alone then.
     */
    public boolean userSeeking = false;

    /**
     * 每 30 次计时上报一次观看进度
     */
    private void recordLastSync() {
        // Runs on each logged-in tick. Every 30th tick flushes the range and updates the topic
        // tag. Example: lastReportedSec 100 and position 131000 ms report 100 to 131.
        if (++tickCounter % 30 == 0) {
            if (lastReportedSec < currentPositionMs / 1000) {
                recordPresenter.updateOrder(lastReportedSec, currentPositionMs / 1000);
                lastReportedSec = currentPositionMs / 1000;
            }
            if(tapedVideoParam.getAuthData() != null)
                recordPresenter.updateTopicTag(tapedVideoParam.getLessonId(),tapedVideoParam.getProductId(), tapedVideoParam.getAuthData().sn, tapedVideoParam.getClassId());
            tickCounter = 0;
        }
    }

    SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        // Target position in milliseconds for the drag in progress, applied on release.
        int seekPosition = 0;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (videoPlayView == null) return;
            if (fromUser) {
                try {
                    // Maps the bar to milliseconds with long arithmetic. Example: progress 250 of
                    // max 1000 on a 120000 ms video gives 30000.
                    seekPosition = (int) (((long) progress * videoPlayView.getDuration() / seekBar.getMax()));
                    updateDurationText(seekPosition);
                } catch (Exception e) {
                    if (MyLogger.isDebug) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            videoCoverView.cancelHideTimer();
            // Starts from the current position, so a tap without dragging seeks in place. The
            // range is flushed before the jump.
            seekPosition = currentPositionMs;
            if (lastReportedSec < currentPositionMs / 1000) {
                recordPresenter.updateOrder(lastReportedSec, currentPositionMs / 1000);
            }
            userSeeking = true;
            if (mDanMaView != null && mDanMaView.isActive()) {
                mDanMaView.pause();
            }
            if (Build.VERSION.SDK_INT >= 21) {
                videoCoverView.getPlaySeekBar().setThumb(getDrawable(R.drawable.ic_seekbar_thumb_selected));
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            userSeeking = false;
            // Applies the drag: seeks, restarts the range at the new second, and resyncs and
            // clears danmaku.
            currentPositionMs = seekPosition;
            MyLogger.i("reload_seek_to","5005");
            videoPlayView.seekTo(currentPositionMs);
            lastReportedSec = currentPositionMs / 1000;
            updateDurationText(currentPositionMs);
            if (mDanMaView != null && mDanMaView.isActive()) {
                mDanMaView.seekTo(currentPositionMs);
                mDanMaView.resume();
                mDanMaView.clear();
            }
            if (Build.VERSION.SDK_INT >= 21) {
                videoCoverView.getPlaySeekBar().setThumb(getDrawable(R.drawable.ic_seekbar_thumb_normal));
            }
            videoCoverView.startHideTimer();
        }
    };

    private Handler timerHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            try {
                // Ticks before the player is prepared are ignored, including progress updates.
                if (!videoPlayView.isPrepared()) {
                    return true;
                }
                if (!networkDialogShown) {
                    // On mobile data, unless offline-file playback or an earlier acceptance
                    // applies, pauses and prompts. Cancelling the timer stops further ticks, so
                    // only one dialog opens.
                    if (NetworkUtils.isConnected(NewRecordedActivity.this) && !NetworkUtils.isWifiConnected(NewRecordedActivity.this) && !SessionState.getInstance().isWifiSwitchOn(NewRecordedActivity.this)) {
                        videoPlayView.pause();
                        countDownTimer.cancel();
                        nonWifiDialog = CustomDialogs.showSimpleDialog(NewRecordedActivity.this, getResources().getString(R.string.course_main_dialog_play_non_wifi_title), "任性观看", "先不观看", new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onCustomDialogClick(CustomDialog.DialogButton which) {
                                switch (which) {
                                    case LEFT:
                                        SessionState.getInstance().setWifiSwitchOn(true);
                                        videoPlayView.start();
                                        countDownTimer.start();
                                        break;
                                    default:
                                        finish();
                                        break;
                                }
                            }
                        });
                        if (nonWifiDialog != null) {
                            nonWifiDialog.setCanceledOnTouchOutside(false);
                            nonWifiDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    NewRecordedActivity.this.onBackPressed();
                                }
                            });
                        }
                    }
                }

                // Samples position and duration for this tick; everything after this, and later
                // flushes, read these fields.
                currentPositionMs = videoPlayView.getCurrentPosition();
                durationMs = videoPlayView.getDuration();

                setupHotPoints();

                // Logged in: progress sync. Logged out: the other-device dialog via showLoading.
                if (Session.initInstance().isLogin()) {
                    recordLastSync();
                } else {
                    showLoading();
                }

                if(videoPlayView != null) {
                    // Eye-care counting and danmaku sync run only while playing.
                    if (videoPlayView.isPlaying()) {
                        MyLogger.i("_load", "getload_____");
                        checkEyeCare();
                        syncDanmaku();
                    }
                }
            }  catch (Exception e) {
                if (MyLogger.isDebug) {
                    e.printStackTrace();
                }
            }
            // Runs even after an exception above, tracking the furthest position seen.
            maxPositionMs = Math.max(maxPositionMs, currentPositionMs);
            if (videoPlayView != null) {
                // The progress bar is frozen while an ad shows.
                if (!videoPlayView.isAdShowing()) {
                    updateProgress();
                }
            }
            return true;
        }
    });

    Dialog eyeCareDialog = null;
    public int eyeCareCounter;

    private void checkEyeCare() {
        // Counts only playing ticks. The dialog is built once and reused, and it is shown only
        // when SessionState's comment bar flag is on; the counter resets either way.
        eyeCareCounter++;
        if (eyeCareCounter % 2400 == 0) {   // 每秒计时一次，2400 次即 40 分钟
            if (eyeCareDialog == null) {
                eyeCareDialog = CustomDialogs.showEyeCareNoteDialog(this, new EyeCareNoteView.EyeCareNoteListener() {

                    @Override
                    public void onConfirm() {
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        videoPlayView.start();
                    }
                });
            }
            if(SessionState.getInstance().isShowCommentBar()) {
                videoPlayView.pause();
                eyeCareDialog.show();
            }
            eyeCareCounter = 0;
        }
    }

    private void setupHotPoints() {
        // Runs once per positive duration. fromLive adds a relocation marker at the topic time, or
        // at 1 ms with a one-time toast when the topic lies outside (0, duration). It then picks
        // lessonTypeNew and loads the detail.
        if (durationMs > 0) {
            if (durationPending) {
                if (fromLive) {
                    LessonMarkBean.ClassRoomMarkBean classRoomMarkBean = new LessonMarkBean.ClassRoomMarkBean();
                    if (topicPositionMs < durationMs && topicPositionMs > 0) {
                        classRoomMarkBean.setShotTime(topicPositionMs);
                    } else {
                        classRoomMarkBean.setShotTime(1L);
                        if (cutWarningShown) {
                            ToastManager.getInstance().showLongToast("视频已剪辑，请重新定位时间");
                            cutWarningShown = false;
                        }
                    }
                    lessonTypeNew = 2;
                    classRoomMarkBean.setAnnotation("标题");
                    videoCoverView.getHotPointParent().setHotPointData(classRoomMarkBean);
                } else if (tapedVideoParam.getErrorNote() != null) {
                    lessonTypeNew = 1;
                } else {
                    lessonTypeNew = 0;
                }
                recordPresenter.loadErrorNoteDetail(tapedVideoParam.getLessonId());
                videoCoverView.getHotPointParent().setTotalDuration(durationMs);
                durationPending = false;
            }
        }
    }

    /**
     * True until the clipped-video toast has been shown once for this activity.
     */
    private boolean cutWarningShown = true;

    private void syncDanmaku() {
        // Praise in a ±2 second window is shown. Example: at 10000 ms, send times between 8000 and
        // 12000 exclusive count. The top layout adds items one by one; the other layouts add the
        // list at once.
        int currentPos = videoPlayView.getCurrentPosition();
        MyLogger.i("lorrorex_danmaku","总时间:"+videoPlayView.getDuration());
        List<NewDanmakuBean> list = danmakuHelper.getDanmaku("", currentPos);
        MyLogger.i("lorrorex_danmaku","当前时间点:"+currentPos);
        if(mDanMaView.getDanmakuType() == LorroRexDanmakuView.DanmakuType.top) {
            for (NewDanmakuBean danmaku : list) {
                if (danmaku.getSendTime() < currentPos + 2000
                        && danmaku.getSendTime() > currentPos - 2000
                        && danmaku.isPraise()) {
                    showPraise(danmaku);
                }
                mDanMaView.addDanmaku(danmaku);
            }
        } else {
            for (NewDanmakuBean danmaku : list) {
                if (danmaku.getSendTime() < currentPos + 2000
                        && danmaku.getSendTime() > currentPos - 2000
                        && danmaku.isPraise()) {
                    showPraise(danmaku);
                }
            }
            mDanMaView.addDanmakus(list);
        }
    }

    /**
     * Player duration in milliseconds, refreshed each tick; 0 means unknown or finished.
     */
    private int durationMs;
    private int maxPositionMs;
    /**
     * Anchor mode for hot points: 2 for fromLive notes, 1 for other error notes, 0 otherwise.
     */
    private int lessonTypeNew;

    public void updateProgressComplete() {
        // Pins the bar to its maximum at completion, unless the user is dragging.
        int max = videoCoverView.getPlaySeekBar().getMax();
        videoCoverView.getPlayDuration().setText(String.format(TIME_FORMAT, TimeFormatter.formatTime(currentPositionMs)));
        videoCoverView.getTotalDuration().setText(String.format(TIME_FORMAT, TimeFormatter.formatTime(durationMs)));
        if (videoCoverView.getPlaySeekBar() != null && !userSeeking) {
            videoCoverView.getPlaySeekBar().setProgress(max);
        }
    }

    @Override
    public void onLoadFailed(String message) {
        hideLoadingStatus();
        // An empty message falls back to a network failure toast; the activity always closes
        // afterwards.
        if (TextUtils.isEmpty(message)) {
            ToastManager.getInstance().showToastCenter("网络连接失败，请检查您的网络设置", ToastManager.TOAST_TYPE.ERROR);
        } else {
            ToastManager.getInstance().showToastCenter(message, ToastManager.TOAST_TYPE.ERROR);
        }

        finish();
    }

    private void startTimer() {
        // Any existing timer is cancelled first, so repeated calls leave one tick source.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Ticks every second for Integer.MAX_VALUE ms (about 24.8 days); each tick only posts
        // message 0 to timerHandler.
        countDownTimer = new CountDownTimer(Integer.MAX_VALUE, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (timerHandler != null)
                    timerHandler.sendEmptyMessage(0);
            }

            @Override
            public void onFinish() {
            }
        };
        countDownTimer.start();
    }

    private void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Mobile-data prompt, reassigned each time one is shown.
     */
    CustomDialog nonWifiDialog;

    /**
     * Created once by showLoading and re-shown if dismissed.
     */
    private Dialog otherDeviceDialog;

    private void showPraise(NewDanmakuBean danmaku) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The view is created once and centred in llPrise. Each call updates its message with
        // answerCorrect, refreshes it and plays the praise sound.
        if (null == praiseView) {
            praiseView = new PraiseView(getThisActivity());
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            llPrise.addView(praiseView, params);
        }
        praiseView.setMessage(danmaku,answerCorrect);
        praiseView.refresh();
        MediaPlayerHelper.getInstance().start(this, R.raw.praise);
    }
    PraiseView praiseView;

    private void reportEvent(String value, String name, String event) {
        // Same analytics fields as reportQuestionEvent, plus one caller-given name and value pair,
        // logged under the event name.
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("ClassId", "" + tapedVideoParam.getLessonId());
            jObj.put("ClassName", tapedVideoParam.getTitle());
            jObj.put("course_subject", "" + tapedVideoParam.getSubjectId());
            jObj.put("product_id", tapedVideoParam.getProductId());
            jObj.put("product_name", tapedVideoParam.getTitle());
            jObj.put("is_success", 0);
            jObj.put("fail_reason", "");
            jObj.put("ClassStartTIme", "");
            switch (tapedVideoParam.getLiveMode()) {
                case 1:
                    jObj.put("ClassType", "NoInteractive_TwoPointScreen_NoLive");
                    break;
                case 2:
                    jObj.put("ClassType", "Interactive_TwoPointScreen_NoLive");
                    break;
                case 3:
                    jObj.put("ClassType", "NoInteractive_ThreePointScreen_NoLive");
                    break;
                case 4:
                    jObj.put("ClassType", "Interactive_ThreePointScreen_NoLive");
                    break;
            }
            jObj.put("TeacherName", tapedVideoParam.toString());
            if (currentPositionMs > 0) {
                jObj.put("TriggerTimePoint", DateTimeUtils.getHHMMSS(currentPositionMs ) + "s");
            }
            jObj.put(name, value);
            StatLogger.logJson(event, jObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

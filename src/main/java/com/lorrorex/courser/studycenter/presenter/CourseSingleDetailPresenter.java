/*
 * Loads one lesson's detail for a logged-in user, keeps the response, and drives the view from it:
 * header text, lesson or live state, watch progress, download button, homework and study-report
 * sections. Live state comes from comparing the response's tsrp with the lesson's tsta, and
 * main-thread tasks move tsrp forward and redraw the state when the 20-minute and start thresholds
 * pass. Playback and download go through requestDownloadAuth, then PlayAuthCallback, which either
 * calls view.playTapedVideo or, for play type 2, setChooseListener(null), which hands the stored
 * auth to videoModel.playVideo. Most actions do nothing useful until loadCourseDetail has produced
 * a successful response. EventBus delivery needs loadNextPage first and stops at onLeave; release2
 * cancels pending tasks.
 */
package com.lorrorex.courser.studycenter.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.AppConfig;
import com.lorrorex.base.bean.BaseDataV2;
import com.lorrorex.base.prefs.AppPreferences;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.GsonUtil;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.splash.LiveRemindConfigData;
import com.lorrorex.courser.bean.my.credit.CreditRewardPrompt;
import com.lorrorex.courser.bean.player.AuthUserData;
import com.lorrorex.courser.bean.player.TapedVideoAuth;
import com.lorrorex.courser.bean.studycenter.CourseSingleDetail;
import com.lorrorex.courser.bean.studycenter.CourseSingleDetailResponse;
import com.lorrorex.courser.bean.studycenter.LiveCommentResponse;
import com.lorrorex.courser.bean.studycenter.MinCommentBean;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.courser.common.view.customedialog.SDCardChooseView;
import com.lorrorex.courser.database.greendao.bean.VideoV2;
import com.lorrorex.courser.eventbus.studycenter.ShowCommentEvent;
import com.lorrorex.courser.eventbus.studycenter.ShowCreditEvent;
import com.lorrorex.courser.live.contract2.LiveRoomContract2;
import com.lorrorex.courser.presenter.LiveRoomPresenter;
import com.lorrorex.courser.contract9.PlayerAuthContract;
import com.lorrorex.courser.mvp.impl.LoginModel;
import com.lorrorex.courser.session.SessionState;
import com.lorrorex.courser.contract4.SplashContract;
import com.lorrorex.courser.data.remote.SplashRepository;
import com.lorrorex.courser.studycenter.bean.TapedVideoParam;
import com.lorrorex.courser.contract2.CourseSingleContract;
import com.lorrorex.courser.contract2.VideoActionContract;
import com.lorrorex.courser.studycenter.data.CourseRepository;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Also serves as the callback for the detail request: loadCourseDetail passes this, so onSuccess
 * and onError below receive the lesson detail response.
 */
public class CourseSingleDetailPresenter implements CourseSingleContract.CourseSinglePresenter, ResultCallback2<CourseSingleDetailResponse> {

    private static final String TAG = "CourseSingleDetailPresenter";

    /**
     * Shared fallback toast text, used when a response, body or message is missing or the state is
     * unexpected.
     */
    private static final String NETWORK_ERROR_MSG = "网络不给力";

    private static final String NO_VIDEO_MSG = "该课程无视频";
    private static final String NOT_PURCHASED_MSG = "您尚未购买该课程";
    private static final String RESOURCE_ERROR_MSG = "资源错误";
    private static final String NO_DOWNLOAD_PERMISSION_MSG = "暂无下载权限";

    /**
     * Buckets returned by getDownloadState. refreshDownloadButton turns them into button text, and
     * isDownloadAvailable treats only STATE_FAILED as unavailable.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_DOWNLOADING = 1;
    private static final int STATE_DOWNLOADED = 2;
    private static final int STATE_FAILED = 3;

    /**
     * Every collaborator is created in the constructor, so none of these is null after
     * construction.
     */
    private CourseSingleContract.CourseSingleView view;
    private CourseSingleContract.CourseSingleModel commentModel;
    private PlayerAuthContract.PlayerAuthPresenter downloadModel;
    private VideoActionContract.VideoActionPresenter videoModel;
    private LiveRoomContract2.LiveRoomEventListener studyModel;

    /**
     * Set only by loadCourseDetail when the user is logged in; before that they stay 0.
     */
    private long productId;
    private long lessonId;
    private long courseId;
    /**
     * Assigned only when a response is successful and has a body. Most methods null-check it. The
     * scheduled refresh tasks change its tsrp in place.
     */
    private CourseSingleDetailResponse detailResponse;
    private SplashContract.SplashRequester liveRemindModel;

    /**
     * Computed when the class loads, so the application context must already exist. It is passed
     * to IjkMediaPlayer.getNativeDid to obtain the device id sent with auth requests.
     */
    private static final String FILES_DIR = BaseApplication.getAppContext().getFilesDir().getPath();
    /**
     * 20 minutes is 1,200,000 ms; this is the window before tsta in which getLiveState returns 2
     * instead of 1.
     */
    private static final long TWENTY_MINUTES_MILLIS = TimeUnit.MINUTES.toMillis(20);
    /**
     * Stored by PlayAuthCallback when authorization passes; setChooseListener reads its rpbd video
     * URL.
     */
    private AuthUserData authData;
    /**
     * Created lazily once and reused, so each request must first overwrite its parameters through
     * setRequestParams.
     */
    private PlayAuthCallback authCallback;
    private List<Runnable> delayedTasks;


    /**
     * The presenter builds its own models; videoView goes only to the OfflineCachePresenter that
     * handles local video.
     */
    public CourseSingleDetailPresenter(CourseSingleContract.CourseSingleView view,
                                       VideoActionContract.VideoActionView videoView) {
        this.view = view;
        commentModel = new CourseRepository();
        downloadModel = new LoginModel();
        videoModel = new OfflineCachePresenter(videoView);
        studyModel = new LiveRoomPresenter();
        liveRemindModel = new SplashRepository();
    }

    private String formatTime(long millis) {
        // Example: 3,725,000 ms gives second 3725, minute 62, hour 1, formatted as 1:02:05; 65,000
        // ms gives hour 0 and the short form 01:05.
        long second = millis / 1000;
        long minute = second / 60;
        long hour = minute / 60;
        return hour > 0 ? String.format(Locale.getDefault(), "%d:%02d:%02d", hour, minute % 60, second % 60) : String.format(Locale.getDefault(), "%02d:%02d", minute % 60, second % 60);
    }

    private int getDownloadState() {
        // Maps videoModel's progress code to a bucket: codes 0 to 3 all count as downloading; 5 is
        // downloaded only if isDownloaded confirms it, otherwise failed; any other code, 4
        // included, is idle.
        int progress = videoModel.getProgress(productId, lessonId);
        if (progress == 2) {
            return STATE_DOWNLOADING;
        } else if (progress == 0 || progress == 1) {
            return STATE_DOWNLOADING;
        } else if (progress == 3) {
            return STATE_DOWNLOADING;
        } else if (progress == 5) {
            return videoModel.isDownloaded(productId, lessonId) ? STATE_DOWNLOADED : STATE_FAILED;
        } else {
//            未下载
            return STATE_IDLE;
        }
    }


    private
    @CourseSingleContract.Marker
    int getLiveState() {
        // Returns 0 for vod lessons or missing detail. For live lessons: liveStatus 1 gives 1 or 2
        // before tsta and 3 from tsta on; liveStatus 2 gives 3; any other liveStatus gives 4 for
        // tctp 2, 5 for tctp 1, otherwise 0.
        if (detailResponse != null && detailResponse.getRpbd() != null) {
            CourseSingleDetail courseSingleDetail = detailResponse.getRpbd();
            if ("vod".equals(courseSingleDetail.getLessonType())) {
                return 0;
            } else {
                switch (courseSingleDetail.getLiveStatus()) {
                    case 1:
                        // Uses the timestamp carried in the response, not the device clock.
                        // Example: tsta 10,000,000 and tsrp 9,000,000; the threshold is 8,800,000,
                        // so tsrp is past it and the result is 2; with tsrp 8,000,000 it is 1.
                        long syncTimestamp = detailResponse.tsrp;
                        if (syncTimestamp < courseSingleDetail.getTsta()) {
//                          距开课不足 20 分钟返回 2，否则返回 1
                            return syncTimestamp >= courseSingleDetail.getTsta() - TWENTY_MINUTES_MILLIS ? 2 : 1;
                        }
                        return 3;
                    case 2:
                        return 3;
                    default:
                        if (courseSingleDetail.getTctp() == 2) {
                            return 4;
                        } else if (courseSingleDetail.getTctp() == 1) {
                            return 5;
                        }
                        return 0;
                }
            }
        } else {
            return 0;
        }
    }

    /**
     * Static and holding only weak references, so a pending auth request does not keep the view or
     * presenter alive; if the view is gone, the result is dropped.
     */
    private static class PlayAuthCallback implements ResultCallback2<AuthUserData> {
        private WeakReference<CourseSingleContract.CourseSingleView> viewRef;
        private WeakReference<CourseSingleDetailPresenter> presenterRef;
        private long productId;
        private long lessonId;
        private long classId;
        private String resourceId;
        private int playType;
        private String title;
        private int subjectId;

        @Override
        public void onError(AuthUserData result) {
            // Clears comments and shows the response message, or the network message when the
            // result or its msg is empty.
            CourseSingleContract.CourseSingleView view = viewRef.get();
            if (view != null) {
                view.clearComments();
                String msg = result == null || TextUtils.isEmpty(result.msg) ? NETWORK_ERROR_MSG : result.msg;
                view.showToast(msg, ToastManager.TOAST_TYPE.ERROR);
            }
        }

        @Override
        public void onSuccess(AuthUserData result) {
            CourseSingleContract.CourseSingleView view = viewRef.get();
            CourseSingleDetailPresenter presenter = presenterRef.get();
            // Everything below, storing authData included, runs only while the view is still
            // reachable.
            if (view != null) {
                view.clearComments();
                if (result == null) {
                    view.showToast(NETWORK_ERROR_MSG, ToastManager.TOAST_TYPE.ERROR);
                    return;
                }
                // A non-200 code or a missing body goes through onError, which shows result.msg
                // when present.
                if (result.rpco != 200 || result.rpbd == null) {
                    onError(result);
                    return;
                }
                TapedVideoAuth authData = result.rpbd;
                // When pass is false, the body's msg is shown instead of playing.
                if (authData.pass) {
                    if (presenter != null) {
                        presenter.setAuthData(result);
                    }
                    // Play types 1 and 9 build a TapedVideoParam from the auth body and the stored
                    // request params and play it directly.
                    if (playType == 1 || playType == 9) {
                        TapedVideoParam param = new TapedVideoParam.Builder().setAuthData(result.rpbd).setProductId(productId).setClassId(classId).setLessonId(lessonId).setSubjectId(subjectId).setRsturd(resourceId).setTitle(title).setLiveMode(result.rpbd.liveMode).setLiveVideoReplaced(result.rpbd.liveVideoReplaced).build();
                        view.playTapedVideo(param);
                    } else if (playType == 2) {
                        if (presenter != null) {
                            presenter.setChooseListener(null);
                        }
                    }
                } else {
                    view.showToast(TextUtils.isEmpty(authData.msg) ? NETWORK_ERROR_MSG : result.rpbd.msg, ToastManager.TOAST_TYPE.ERROR);
                }

            }
        }

        /**
         * Must run before every request because one callback instance is shared; if two requests
         * overlap, the later parameters apply to both results.
         */
        public void setRequestParams(String title, long productId, long classId, long lessonId, String resourceId, int playType, int subjectId) {
            this.productId = productId;
            this.lessonId = lessonId;
            this.classId = classId;
            this.playType = playType;
            this.resourceId = resourceId;
            this.title = title;
            this.subjectId = subjectId;
        }

        private PlayAuthCallback(CourseSingleContract.CourseSingleView view, CourseSingleDetailPresenter presenter) {
            viewRef = new WeakReference<>(view);
            presenterRef = new WeakReference<>(presenter);
        }
    }


    /**
     * Builds the update-time label from the weekday and the hour-minute of tsta. startTime carries
     * a leading space, so the output has two spaces before the time.
     */
    private String buildUpdateTimeText(CourseSingleDetail detail) {
        String day = DateTimeUtils.getTimeStrYMD(detail.getTsta());
        String week = DateTimeUtils.getWeek(detail.getTsta());
        String startTime = " " + DateTimeUtils.getCurrentTimeStrHourMinute(detail.getTsta());
        String endTime = DateTimeUtils.getCurrentTimeStrHourMinute(detail.getTsen());
        String UPDATE_TIME_FORMAT = "更新时间： %s %s";
        return String.format(UPDATE_TIME_FORMAT, week, startTime);
    }

    private void reportStudy(long productId, long lessonId, long courseId, String subjectId, String title, String resourceId) {
        // Forwards the lesson identifiers to studyModel as a join event for live lessons that are
        // about to start, starting or running.
        studyModel.onJoinSuccess(productId, lessonId, courseId, subjectId, title, resourceId);
    }

    private void startDownload() {

        // Needs a loaded detail with ishvo true. It then stops if checkDownloadPermission has
        // already prompted the user; otherwise it requests auth with play type 1, which ends in
        // playTapedVideo.
        if (detailResponse == null || detailResponse.getRpbd() == null) {
            view.showToast(NETWORK_ERROR_MSG, ToastManager.TOAST_TYPE.ERROR);
            return;
        }
        CourseSingleDetail courseSingleDetail = detailResponse.getRpbd();
        int subjectId = courseSingleDetail.getSubjectId();
        if (!courseSingleDetail.isIshvo()) {
            view.showToast(NO_VIDEO_MSG, ToastManager.TOAST_TYPE.ERROR);
            return;
        }
        if (checkDownloadPermission(courseSingleDetail.getRsturd(), 1)) {
            return;
        }
        requestDownloadAuth(courseSingleDetail.getCstt(), courseSingleDetail.getRsturd(), 1, subjectId);
    }

    private void scheduleLiveRefresh(long... delay) {
        // Any earlier batch is cancelled first, so only the latest set of refreshes is pending.
        if (delayedTasks == null) {
            delayedTasks = new LinkedList<>();
        }
        if (delayedTasks.size() > 0) {
            cancelScheduledTasks();
        }
        if (delay != null && delay.length > 0) {
            for (final long times : delay) {
                // A negative delay means the threshold has already passed relative to tsrp, so no
                // task is posted.
                if (times < 0) {
                    continue;
                }
                Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        if (detailResponse != null) {
                            // Each task adds its own delay to tsrp, and tasks add up. Example:
                            // tsrp = tsta − 30 min, delays 10 and 30 min. The first task makes
                            // tsrp = tsta − 20 min, giving state 2; the second makes it tsta + 10
                            // min, giving state 3.
                            detailResponse.tsrp += times;
                            updateLessonState();
                        }
                    }
                };
                // Posted on the main handler so updateLessonState touches the view on the UI
                // thread. Kept in the list so cancelScheduledTasks can remove it.
                BaseApplication.getMainHandler().postDelayed(task, times);
                delayedTasks.add(task);
            }
        }
    }

    private void setAuthData(AuthUserData authData) {
        this.authData = authData;
    }

    private void updateWatchProgress(CourseSingleDetail detail) {
        // Vod lessons always pass their watch progress; live lessons pass it only in state 5;
        // otherwise showTitle gets null.
        String lastProgress = "vod".equals(detail.getLessonType()) ? String.valueOf(detail.getWatchProgress()) : (5 == getLiveState() ? String.valueOf(detail.getWatchProgress()) : null);
        view.showTitle(lastProgress);
    }

    private void refreshDownloadButton() {
        // Without a loaded detail, lessonType stays 1, so downloadSupported is true while hasVideo
        // is false and the text is the none label.
        boolean downloadSupported = false;
        boolean hasVideo = false;
        String btnText = "暂无";
        int lessonType = 1;
        if (detailResponse != null && detailResponse.getRpbd() != null) {
            CourseSingleDetail detail = detailResponse.getRpbd();
            hasVideo = detail.isIshvo();
            lessonType = detail.getTctp();
        }
        downloadSupported = lessonType == 1;
        if (hasVideo) {
            int downloadState = getDownloadState();
            if (downloadState == STATE_DOWNLOADING) {
                btnText = "下载中";
            } else if (downloadState == STATE_DOWNLOADED || downloadState == STATE_FAILED) {
                btnText = "已下载";
            } else {
                btnText = "未下载";
            }
        } else {
            btnText = "暂无";
        }
        view.showBottomBar(downloadSupported, hasVideo, btnText);
    }


    /**
     * Called after each detail load and from every scheduled refresh task, so the view follows the
     * live state as tsrp advances.
     */
    private void updateLessonState() {
        if (detailResponse != null && detailResponse.getRpbd() != null) {
            CourseSingleDetail detail = detailResponse.getRpbd();
            int state = getLiveState();
            view.showLesson(detail.getLessonType(), state);
        }
    }

    private void showNetworkError() {
        view.showToast(NETWORK_ERROR_MSG, ToastManager.TOAST_TYPE.ERROR);
    }

    private void requestDownloadAuth(String title, String resourceId, int playType, int subjectId) {
        // Callers check detailResponse and its body first, because classId is read from it below.
        // lessonId and playType are sent as strings.
        view.showLoading();
        if (authCallback == null) {
            authCallback = new PlayAuthCallback(view, this);
        }
        authCallback.setRequestParams(title, productId, detailResponse.getRpbd().getClassId(), lessonId, resourceId, playType, subjectId);
        downloadModel.requestPlayAuth(productId, lessonId + "", playType + "", IjkMediaPlayer.getNativeDid(FILES_DIR), authCallback);
    }

    private void cancelScheduledTasks() {
        // Removes each task from the main handler and the list. It is safe to call when nothing
        // was ever scheduled.
        if (delayedTasks != null) {
            Iterator<Runnable> iterator = delayedTasks.iterator();
            while (iterator.hasNext()) {
                Runnable task = iterator.next();
                if (task != null) {
                    BaseApplication.getMainHandler().removeCallbacks(task);
                    iterator.remove();
                }
            }
        }
    }

    private void updateCta(int state) {
        // Switches the view's tab and writes it back into the detail, so getTabIndex and onDestroy
        // later see the same value. It is called with 2 after a successful comment and with 1 on
        // ShowCommentEvent.
        if (detailResponse != null && detailResponse.getRpbd() != null) {
            view.setTabIndex(state);
            detailResponse.getRpbd().setCta(state);
        }
    }

    //    是否可下载
    private boolean isDownloadAvailable() {
        // False only when progress is 5 and isDownloaded returns false.
        return getDownloadState() != STATE_FAILED;
    }

    /**
     * 检查下载权限
     *
     * @return true 表示已提示用户，调用方应停止
     */
    private boolean checkDownloadPermission(String rsturd, int playType) {
        // 0b1 is simply 1. setScroll gets 1 for an unavailable local copy and 0 when the stored
        // copy's rsturd differs from the lesson's.
        if (!isDownloadAvailable()) {
            view.setScroll(0b1, playType);
            return true;
        }
        if (isRsturdChanged(rsturd, playType)) {
            view.setScroll(0, playType);
            return true;
        }
        return false;
    }

    private boolean isRsturdChanged(String rsturd, int playType) {
        int downloadState = getDownloadState();
        // Play type 1 checks only finished downloads; other play types also count a download in
        // progress.
        boolean downloaded = playType == 1 ? downloadState == STATE_DOWNLOADED : downloadState == STATE_DOWNLOADED || downloadState == STATE_DOWNLOADING;
        if (downloaded) {
            VideoV2 video = videoModel.getVideo(productId, lessonId);
            // Reports a change only when a local record exists, the incoming rsturd is non-empty
            // and it differs from the stored one.
            if (video != null && !TextUtils.isEmpty(rsturd) && !rsturd.equals(video.getRsturd())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onStart() {
        // Sends "0" as the student id when the user is logged out or has no leid.
        String studentId = "0";
        if (Session.initInstance().isLogin() && !TextUtils.isEmpty(Session.initInstance().getUserInfo().leid)) {
            studentId = Session.initInstance().getUserInfo().leid;
        }
        // setShowGift falls back to true on any error, non-200 code or missing body; only a valid
        // body's liveCompliance can change it.
        liveRemindModel.requestLiveRemind(studentId, new ResultCallback2<LiveRemindConfigData>() {
            @Override
            public void onError(LiveRemindConfigData result) {
                SessionState.getInstance().setShowGift(true);
            }

            @Override
            public void onSuccess(LiveRemindConfigData result) {
                if (result != null && result.rpco == 200 && result.rpbd != null) {
                    SessionState.getInstance().setShowGift(result.rpbd.liveCompliance);
                } else {
                    SessionState.getInstance().setShowGift(true);
                }
            }
        });
    }

    @Override
    public void requestCourse(long productId, long lessonId, long courseId) {
        // A logged-out user gets the no-data view and no request is made.
        if (!Session.initInstance().isLogin()) {
            view.showNoData();
        } else {
            loadCourseDetail(productId, lessonId, courseId);
        }
    }

    @Override
    public void requestLiveComments(boolean isVideo, String content, long lessonId, int starLevel, List<String> lables) {
        // On code 200 the comment panel is hidden, and the credit reward dialog appears only when
        // push is disabled and the body carries a prompt.
        commentModel.loadLiveComments(isVideo, content, lessonId, starLevel, lables, new ResultCallback2<LiveCommentResponse>() {
            @Override
            public void onError(LiveCommentResponse result) {
                view.showMessage("评价失败，请检查网络");
            }

            @Override
            public void onSuccess(LiveCommentResponse result) {
                if (result != null) {
                    if (result.rpco == 200) {
                        view.hideComments();
                        boolean pushEnabled = AppConfig.isPushEnabled();
                        if (!pushEnabled) {
                            LiveCommentResponse.Body body = result.rpbd;
                            if (body != null && body.creditRewardPrompt != null) {
                                CreditRewardPrompt prompt = body.creditRewardPrompt;
                                view.showDialog(prompt.title, prompt.creditPoint, null);
                            }
                        }
                    } else {
                        // Concatenating with an empty string shows a null msg as the text null
                        // instead of throwing.
                        view.showMessage(result.msg + "");
                    }

                } else {
                    view.showMessage(NETWORK_ERROR_MSG);
                }

                // The tab switch depends on isSuccess, checked separately from the code-200 branch
                // above.
                if (result != null && result.isSuccess()) {
                    updateCta(2);
                }
            }
        });
    }

    @Override
    public CourseSingleDetail getCourseDetail() {
        return detailResponse != null ? detailResponse.getRpbd() : null;
    }

    @Override
    public void onError(CourseSingleDetailResponse result) {
        // A null result shows an empty message in both the toast and the error view. Also reached
        // from onSuccess when the response is unsuccessful.
        String msg = result != null ? result.msg : "";
        view.showToast(msg, ToastManager.TOAST_TYPE.ERROR);
        view.showNetworkError(msg);
    }


    @Override
    public void setChooseListener(SDCardChooseView.ChooseListener chooseListener) {
        // Returns early only when the user is logged out and no authorization is stored. Otherwise
        // it reads authData and detailResponse, so auth must have passed and the detail must be
        // loaded.
        if (!Session.initInstance().isLogin() && authData == null) {
            return;
        }
        if (chooseListener != null) {
            // Choosing SD card or phone storage clears the first-download flag; null, which
            // PlayAuthCallback passes, skips this.
            switch (chooseListener) {
                case SD_CARD:
                case PHONE_STORAGE:
                    AppPreferences.getInstance(BaseApplication.getAppContext()).setFirstDownload(false);
                    break;
                default:
                    break;
            }
        }
        String video = authData.rpbd.getVideoUrl();
        CourseSingleDetail detail = detailResponse.getRpbd();
        // The full auth object is serialized to JSON with GsonUtil and passed to videoModel along
        // with the lesson fields.
        videoModel.playVideo(BaseApplication.getAppContext(), video, productId, detail.getPrnme(), detail.getGoodsType(), detail.getClassId(), detail.getClassName(), detail.getCsid(), detail.getCstt(), detail.getRid(), detail.getRsturd(), detail.getTstcut(), true, GsonUtil.GsonString(authData));
        view.showTeacherProfile(productId,detail.getPrnme(), detail.getGoodsType());
        refreshDownloadButton();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onSuccess(CourseSingleDetailResponse result) {
        // A response is kept only if isSuccess is true and the body exists; anything else goes to
        // onError and the previous detailResponse stays.
        CourseSingleDetail detail = result.getRpbd();
        if (result.isSuccess() && detail != null) {
            detailResponse = result;
            String endTimeOrUpdateTime;
            // Vod lessons show an expiry line from tedm when pens is true, otherwise nothing; live
            // lessons show the update-time text.
            if ("vod".equals(detail.getLessonType())) {
//              点播课程
                if (detail.isPens()) {
                    endTimeOrUpdateTime = DateTimeUtils.millis2String("有效期至：yyyy.MM.dd HH:mm", detail.getTedm());
                } else {
                    endTimeOrUpdateTime = "";
                }

            } else {
                endTimeOrUpdateTime = buildUpdateTimeText(detail);
            }
            view.showTeachers(detail.getCstt(), endTimeOrUpdateTime, detail.getTrbs());
            view.showHeadTeacher(detail.isHaveHeadTeacher(), detail.getHeadTeacherInfo());
            updateLessonState();
            updateWatchProgress(detail);
            refreshDownloadButton();
            view.setCreditVisible(true, detail.getAtct());
            view.updateTabCount(detail.getTopicNum());
            // Example: tsta − tsrp = 50 min gives state 1, so refreshes are scheduled at 30 and 50
            // minutes. In state 2 only the start time remains.
            int status = getLiveState();
            if (status > 0) {
                if (status == 1) {
                    scheduleLiveRefresh(detail.getTsta() - TWENTY_MINUTES_MILLIS - result.tsrp, detail.getTsta() - result.tsrp);
                } else if (status == 2) {
                    scheduleLiveRefresh(detail.getTsta() - result.tsrp);
                }
            }
            view.setTabIndex(detail.getCta());
            view.hideLoading();
            // The return value is ignored; the call matters for its setScroll prompt when the
            // local copy is unavailable or its resource changed.
            checkDownloadPermission(detail.getRsturd(), 2);

            studyModel.showTeachers(detail.getTrbs(), detail.getPrnme(), detail.getSubjectName(), detail.getTsta());
            // Homework views and the page count are shown together only when the lesson is
            // assigned.
            if (detail.isAssigned()) {
//                作业回显
                view.setHomeworkVisible(View.VISIBLE);
                view.showAlert(detail.getHomeworkStatus());
                view.setPageCount(View.VISIBLE);
                view.showSubtitle(detail.getHomeworkReportStr());
            } else {
                view.setHomeworkVisible(View.GONE);
                view.setPageCount(View.GONE);
            }
            view.showCollectState(detail.getIsHaveStudyReport(), detail.getStudyReportJumpUrl());
        } else {
            onError(result);
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public int getTabIndex() {
        // 0 until a detail with a body is loaded.
        return detailResponse != null && detailResponse.getRpbd() != null ? detailResponse.getRpbd().getCta() : 0;
    }

    @Override
    public void onDestroy() {
        // When offline, only a toast is shown. Otherwise tab 0 or 1 shows the record id, tab 2
        // shows empty data, and any other tab does nothing.
        if (!NetworkUtils.isConnected(BaseApplication.getAppContext())) {
            view.showToast(NETWORK_ERROR_MSG, ToastManager.TOAST_TYPE.ERROR);
            return;
        }
        int tabIndex = getTabIndex();
        if (tabIndex != 0 && tabIndex != 1) {
            if (tabIndex == 2) {
                view.showData(null);
            }
        } else {
            view.showRecordId(lessonId);
        }
    }

    @Override
    public void release2() {
        // Cancels pending live refreshes too; EventBus unregistration is left to onLeave.
        commentModel.release();
        downloadModel.release();
        cancelScheduledTasks();
    }

    @Override
    public void loadCourseDetail(long productId, long lessonId, long courseId) {
        // When logged out, the ids are not stored and no request is sent.
        if (!Session.initInstance().isLogin()) {
            view.showNetworkError("未登录");
        } else {
            this.productId = productId;
            this.lessonId = lessonId;
            this.courseId = courseId;
            commentModel.loadCourseSingle(productId, lessonId, courseId, this);
        }
    }

    @Override
    public String getCourseId() {
        Session session = Session.initInstance();
        UserInfoDetail detail = session.getUserInfo();
        // Uses the logged-in user's leid, or the device tag when there is no user info or it is
        // not in a logged-in state.
        return detail != null && detail.getLoginState() ? detail.leid : AppUtils.getDeviceTag(BaseApplication.getAppContext());
    }

    @Override
    public void onLiveStarted() {
        // Does nothing before a detail has loaded; icdv 0 opens the live info, any other value
        // shows the no-permission toast.
        if (detailResponse != null) {
            CourseSingleDetail data = detailResponse.getRpbd();
            if (data != null) {
                if (data.getIcdv() == 0) {
                    view.showLiveInfo(productId, lessonId, data.getCstt(), data.getPrnme(), data.getGoodsType(), data.getClassId(), data.getClassName());
                } else {
                    view.showToast(NO_DOWNLOAD_PERMISSION_MSG, ToastManager.TOAST_TYPE.ERROR);
                }
            } else {
                showNetworkError();
            }
        }
    }

    @Override
    public void onRefresh() {
        // The fetched video record is discarded; the button is then rebuilt from the current
        // download state.
        videoModel.getVideo(productId, lessonId);
        refreshDownloadButton();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentEvent(ShowCommentEvent event) {
        if (event != null) {
            updateCta(1);
            view.showRefreshing();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreditEvent(ShowCreditEvent event) {
        if (event != null) {
            view.onCreditEvent(event);
        }
    }

    @Override
    public void attachView(LiveRoomContract2.LiveRoomView studyView) {
        studyModel.attachRoomView(studyView);
    }

    @Override
    public void loadNextPage() {
        // Registering twice without onLeave in between makes EventBus throw, because the
        // subscriber is already registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public long getLessonId() {
        // Returns the stored productId field, not lessonId.
        return productId;
    }

    @Override
    @SuppressLint("WrongConstant")
    public int getViewMode() {
        // tctp of a successful response, or 0 when nothing usable is loaded.
        return detailResponse != null && detailResponse.isSuccess() && detailResponse.getRpbd() != null ? detailResponse.getRpbd().getTctp() : 0;
    }

    @Override
    public void onTabChanged() {
        if (detailResponse != null) {
            CourseSingleDetail courseSingleDetail = detailResponse.getRpbd();
            if (courseSingleDetail != null) {
                // Vod lessons go straight to the download or play flow; live lessons branch on
                // getLiveState.
                if ("vod".equals(courseSingleDetail.getLessonType())) {
                    startDownload();
                } else {
                    int status = getLiveState();
                    switch (status) {
                        case 1:
                        case 2:
                        case 3:
                            // States 1 to 3 (upcoming, near start, started) report a join; state 4
                            // shows a notice; state 5 takes the same path as vod.
                            reportStudy(productId, lessonId, courseId, courseSingleDetail.getSubjectId() + "", courseSingleDetail.getCstt(), courseSingleDetail.getRsturd());
                            break;
                        case 4:
                            view.showToast(AppRes.getString(R.string.course_live_watch_error_msg), ToastManager.TOAST_TYPE.ATTENTION);
                            break;
                        case 5:
                            startDownload();
                            break;
                        default:
                            view.showToast(NETWORK_ERROR_MSG, ToastManager.TOAST_TYPE.ERROR);
                            break;
                    }
                }
            } else {
                showNetworkError();
            }
        }
    }

    @Override
    public void saveNote(String note, long timestamp) {
        if (commentModel != null) {
            // Neither outcome of the submission reaches the view.
            commentModel.submitComment(note, timestamp, new ResultCallback2<BaseDataV2>() {
                @Override
                public void onError(BaseDataV2 result) {

                }

                @Override
                public void onSuccess(BaseDataV2 result) {

                }
            });
        }

    }

    @Override
    public void updateProgress(long commentId, int action) {
        // On code 200, action 2 replaces the comment and every other action appends it; failures
        // pass the message, or null, to showShareLink.
        commentModel.loadComment(commentId, new ResultCallback2<MinCommentBean>() {
            @Override
            public void onError(MinCommentBean result) {
                if (result != null) {
                    view.showShareLink(result.msg);
                } else {
                    view.showShareLink(null);
                }
            }

            @Override
            public void onSuccess(MinCommentBean result) {
                if (result != null) {
                    if (result.rpco == 200) {
                        if (action == 2) {
                            view.replaceComment(result);
                        } else if (action == 1) {
                            view.appendComment(result);
                        } else {
                            view.appendComment(result);
                        }
                    } else {
                        view.showShareLink(result.msg);
                    }

                } else {
                    view.showShareLink(null);
                }
            }
        });
    }

    @Override
    public void onLeave() {
        // Pairs with loadNextPage; after this, comment and credit events no longer arrive.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        if (detailResponse != null) {
            CourseSingleDetail detail = detailResponse.getRpbd();
            if (detail != null) {
                // Only tctp 1 lessons continue; they also need ishvo true (otherwise a silent
                // return) and icdv 0.
                if (detail.getTctp() == 1) {
                    if (!detail.isIshvo()) {
                        return;
                    }
                    if (detail.getIcdv() != 0) {
                        view.showToast(NO_DOWNLOAD_PERMISSION_MSG, ToastManager.TOAST_TYPE.ERROR);
                        return;
                    }
                    // Only ibty values 1 to 4 get past these two checks; for example, ibty 0 with
                    // pens true passes the first check but stops at the second.
                    if (detail.getIbty() == 0 && !detail.isPens()) {
                        view.showToast(NOT_PURCHASED_MSG, ToastManager.TOAST_TYPE.ERROR);
                        return;
                    }
                    if (detail.getIbty() != 1 && detail.getIbty() != 2 && detail.getIbty() != 3 && detail.getIbty() != 4) {
                        view.showToast(NOT_PURCHASED_MSG, ToastManager.TOAST_TYPE.ERROR);
                        return;
                    }
                    // With no local copy, auth is requested with play type 2, whose callback then
                    // plays through setChooseListener(null); otherwise the local copy is validated
                    // first.
                    boolean noLocalVideo = getDownloadState() == STATE_IDLE;
                    if (noLocalVideo) {
                        requestDownloadAuth(detail.getCstt(), detail.getRsturd(), 2, detail.getSubjectId());
                    } else {
                        if (checkDownloadPermission(detail.getRsturd(), 2)) {
                            return;
                        }
                        view.showTeacherProfile(productId,detail.getPrnme(), detail.getGoodsType());
                    }
                } else {
                    showNetworkError();
                }
            } else {
                showNetworkError();
            }
        }
    }

    /**
     * Source-retention marker; it is discarded at compile time and has no effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface PlayTypeMarker {}
}

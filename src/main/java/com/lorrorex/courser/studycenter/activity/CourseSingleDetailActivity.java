/*
 * Shows one scheduled lesson's detail page and routes its buttons. onCreate builds a presenter
 * that is handed this activity as its view, and onResume asks it to load the course by the
 * product, schedule and class ids read from the launching intent. The presenter's results come
 * back through the contract methods here, which fill the title, teachers, watch button, credit,
 * download, homework, report and head-teacher rows. Clicks go through onClick, which filters
 * repeats by view id, then either calls the presenter or opens another screen through
 * ActivityNavigator. One progress dialog is shared: showRating shows it, and clearComments and the
 * methods that call it dismiss it. Playback and download are gated on network type, a stored wifi
 * switch and the storage permission.
 */
package com.lorrorex.courser.studycenter.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.adapter.multitype.ClickUtils2;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.ClickUtils;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.base.util.ViewUtils;
import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.MobclickStatistics;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.main.PublicClassInfo;
import com.lorrorex.courser.bean.my.credit.CreditReward;
import com.lorrorex.courser.bean.product.GoodsType;
import com.lorrorex.courser.bean.studycenter.CourseSingleDetail;
import com.lorrorex.courser.bean.studycenter.MinCommentBean;
import com.lorrorex.courser.bean.studycenter.Teacher;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.courser.common.util.SdCardChooseListener;
import com.lorrorex.courser.common.util.SignatureVerifier;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.common.view.customedialog.SDCardChooseView;
import com.lorrorex.courser.contract2.CourseSingleContract;
import com.lorrorex.courser.contract2.VideoActionContract;
import com.lorrorex.courser.studycenter.helper.CurriculumListener;
import com.lorrorex.courser.studycenter.presenter.CourseSingleDetailPresenter;
import com.lorrorex.courser.credit.ui.CreditTipsDialogs;
import com.lorrorex.courser.data.remote.EventReporter;
import com.lorrorex.courser.eventbus.knowledge.KnowledgeTreeTestFinishEvent;
import com.lorrorex.courser.eventbus.studycenter.ShowCreditEvent;
import com.lorrorex.courser.live.widget.EmotionManager;
import com.lorrorex.courser.live.contract2.LiveRoomContract2;
import com.lorrorex.courser.main.view.TeacherInfoView;
import com.lorrorex.courser.session.SessionState;
import com.lorrorex.courser.studycenter.bean.NormalLive;
import com.lorrorex.courser.studycenter.bean.SplitInteractive;
import com.lorrorex.courser.studycenter.bean.TapedVideoParam;
import com.lorrorex.courser.studycenter.view.ReviewDialogUtil;
import com.lorrorex.courser.wxapi.WeChatApi;

import security.envcheck.api.CheckCallback;
import security.envcheck.api.CheckResultCallback;
import security.envcheck.api.EmulatorCheckUtil;
import security.envcheck.api.EnvironmentChecker;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The presenter receives this activity both as context and as its view, so load results, dialogs
 * and navigation requests arrive through the overridden contract methods below. The head bar and
 * each bound row also report their clicks here.
 */
public class CourseSingleDetailActivity extends BaseActivity implements CourseSingleContract.CourseSingleView,
        CommonHeadBar.OnHeadBarClickListener, View.OnClickListener, VideoActionContract.VideoActionView, LiveRoomContract2.LiveRoomView {
    /**
     * This key is public so other code can read the schedule id. All three keys are written only
     * by startWithClassId, and a missing extra reads back as 0.
     */
    public static final String EXTRA_KEY_COURSE_CSID = "extra_key_course_csid";
    private static final String EXTRA_KEY_COURSE_PRID = "extra_key_course_prid";
    private static final String EXTRA_KEY_COURSE_CLASS_ID = "extra_key_course_class_id";
    @BindView(R.id.hb_title_bar)
    CommonHeadBar mHeadBar;
    @BindView(R.id.tv_course_title)
    TextView mTitleTv;
    @BindView(R.id.tv_course_expired_day)
    TextView mExpiredDayTv;
    @BindView(R.id.tv_course_watch_state_txt)
    TextView mWatchVideoStateTv;
    @BindView(R.id.iv_courser_video_state_icon)
    ImageView mWatchVideoStateIv;
    @BindView(R.id.ll_course_watch_video)
    LinearLayout mWatchVideoLL;
    @BindView(R.id.ll_course_preview_material)
    LinearLayout mPreviewMaterialLL;
    @BindView(R.id.tv_course_comment)
    TextView mCommentStateTv;
    @BindView(R.id.ll_course_comment)
    View mCourseCommentView;
    @BindView(R.id.ll_course_teacher_wechat)
    LinearLayout mTeacherWechat;
    @BindView(R.id.ll_course_download_video)
    LinearLayout mDownloadVideoLL;
    /**
     * Holds the formatted credit count set by setCreditVisible, or blank when the credit is zero
     * or less.
     */
    @BindView(R.id.tv_course_material_count)
    TextView mMaterialCountTv;

    @BindView(R.id.tv_course_download_state)
    TextView mDownloadStateTv;
    @BindView(R.id.ll_course_screen_shot)
    View mScreenShotView;
    /**
     * Holds the screenshot count set by updateTabCount, or blank when the count is zero or less.
     */
    @BindView(R.id.tv_course_screen_shot_count)
    TextView mScreenShotCountTv;
    @BindView(R.id.fl_error_container)
    FrameLayout mErrorContainer;
    @BindView(R.id.teacherInfoView)
    TeacherInfoView teacherInfoView;
    @BindView(R.id.tv_course_study_report_des)
    TextView tvCourseStudyReportDes;
    @BindView(R.id.ll_course_study_report)
    LinearLayout llCourseStudyReport;
    @BindView(R.id.tv_course_homework_report_state)
    TextView tvHomeworkReportState;
    @BindView(R.id.tv_course_homework_state)
    TextView tvHomeworkState;
    /**
     * Holds the watch percentage from showTitle, with a "%" appended. It is hidden when showTitle
     * gets null.
     */
    @BindView(R.id.tv_watchPercent)
    TextView tv_watchPercent;
    /**
     * Visibility is driven directly by setPageCount, which passes a View visibility constant
     * straight through.
     */
    @BindView(R.id.ll_course_homework_report)
     View llHomeworkReport;
    /**
     * Visibility is driven by setHomeworkVisible, and clicks are handled by the homework branch of
     * onClick.
     */
    @BindView(R.id.ll_course_homework)
     View llHomework;
    @BindView(R.id.tvTeacherName)
    TextView tvTeacherName;
    @BindView(R.id.ll_course_answer_question)
    View mAnswerQuestionView;
    @BindView(R.id.ll_course_bind_wechat_subscribe)
     LinearLayout llBindWeChatSubscribe;
    /**
     * These three ids are filled from the intent in onCreate and always passed to the presenter
     * together, by onResume and onRefreshData.
     */
    private long productId;
    private long courseId;
    private long classId;
    private Unbinder unbinder;
    private CourseSingleContract.CourseSinglePresenter presenter;
    /**
     * The same request code is used by checkStoragePermission and by the download click, so
     * onRequestPermissionsResult handles both the same way.
     */
    private static final int REQUEST_CODE_STORAGE = 1000;
    /**
     * Created lazily on the first permanent denial and reused, so repeated denials never stack a
     * second settings dialog.
     */
    private CustomDialog permissionDialog;
    /**
     * The single progress dialog, created by showRating and dismissed by clearComments. It stays
     * allocated between uses and is dismissed in onDestroy.
     */
    private Dialog progressDialog;
    /**
     * Built once by onError and reused. Only its message changes on later calls.
     */
    private CustomDialog errorDialog;
    private boolean studyReportEnabled;
    /**
     * Last comment state, written by setTabIndex with the index it gets and by showRefreshing with
     * 1. showRecordId, showData and the showRefreshing dialog send it to presenter.updateProgress.
     */
    int commentState;
    // 视频更新
    private static final String VIDEO_UPDATED_MSG = "视频已经更新，请删除本地缓存后重新下载";
    // 视频损坏
    private static final String VIDEO_CORRUPTED_MSG = "视频文件已损坏，请删除本地缓存后重新下载";
    /**
     * Stored by showHeadTeacher even when the row is hidden. The WeChat click reads it and does
     * nothing while it is null.
     */
    CourseSingleDetail.HeadTeacherInfo headTeacherInfo;
    /**
     * Reset to an empty string at the start of every runEnvironmentChecks.
     */
    String extraInfo;
    /**
     * Holds one '0' or '1' character per environment check, appended in a fixed order by
     * runEnvironmentChecks. It is cleared at the start of each run, so it always ends up seven
     * characters long.
     */
    String checkFlags = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The light status bar flag and setStatusBarColor need API 23 or higher, so older devices
        // keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            //设置状态栏颜色
            getWindow().setStatusBarColor(AppRes.getColor(R.color.white));
        }
        setContentView(R.layout.activity_course_single_detail);
        // Binding must happen before initView and before any presenter callback, because both
        // touch the bound views.
        unbinder = ButterKnife.bind(this);
        // The presenter is constructed and started before the intent ids are read. The detail
        // itself is fetched in onResume, which runs after onCreate, so the ids are set by the time
        // the load request uses them.
        presenter = new CourseSingleDetailPresenter(this, this);
        presenter.loadNextPage();
        presenter.attachView(this);
        presenter.onStart();
        // A missing extra reads back as 0. start() also passes 0 for the class id on purpose.
        productId = getIntent().getLongExtra(EXTRA_KEY_COURSE_PRID, 0);
        courseId = getIntent().getLongExtra(EXTRA_KEY_COURSE_CSID, 0);
        classId = getIntent().getLongExtra(EXTRA_KEY_COURSE_CLASS_ID, 0);
        initView();
        // The error container shows its Loading state until hideLoading, or showNetworkError
        // switches it to Error.
        showLoading();
        // Storage permission is asked for only for a logged-in user. A guest is asked only when
        // tapping download.
        if (Session.initInstance().isLogin()) {
            checkStoragePermission();
        }
        // The environment checks run on every creation of this screen. They send their result only
        // when a user is logged in.
        runEnvironmentChecks();
    }

    /**
     * Maps each Teacher's tid, tnme and tion to a TeacherInfo, keeping the list order, so two
     * teachers give two entries in the same order. A null or empty input returns a new empty list
     * rather than null, so TeacherInfoView.setData always gets a list.
     */
    private List<PublicClassInfo.TeacherInfo> buildTeacherInfos(List<Teacher> teachers) {
        if (teachers == null || teachers.isEmpty()) {
            return new ArrayList<>();
        }

        List<PublicClassInfo.TeacherInfo> teacherInfos = new ArrayList<>();
        for (int i = 0; i < teachers.size(); i++) {
            Teacher teacher = teachers.get(i);
            PublicClassInfo.TeacherInfo teacherInfo = new PublicClassInfo.TeacherInfo();
            teacherInfo.teacherId = teacher.getTid();
            teacherInfo.teacherName = teacher.getTnme();
            teacherInfo.userIcon = teacher.getTion();
            teacherInfos.add(teacherInfo);
        }
        return teacherInfos;
    }

    /**
     * Open dialogs are dismissed so they do not leak the activity window. The knowledge-tree event
     * is posted on every destroy. release2 and onLeave run before unbinding, so any presenter work
     * they trigger still sees bound views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        EventBus.getDefault().post(KnowledgeTreeTestFinishEvent.build());
        presenter.release2();
        presenter.onLeave();
        ToastManager.getInstance().onDestroy();
        unbinder.unbind();
    }


    /**
     * Three outcomes. Offline shows an error toast. Wifi calls presenter.onResume directly. Mobile
     * data checks the "wifi_switch" preference, which defaults to false: when it is true, a
     * confirmation dialog calls presenter.onResume only on its right button; when it is false, a
     * toast refuses the download. The cast expects a Boolean to be stored under that key.
     */
    private void checkNetworkAndDownload() {
        if (!NetworkUtils.isConnected(this)) {
            showToast(R.string.no_internet_available, ToastManager.TOAST_TYPE.ERROR);
        } else if (NetworkUtils.isWifiConnected(this)) {
            // wifi
            presenter.onResume();
        } else {
            // 射频开关处于打开状态
            if ((Boolean) SharedPrefsUtil.getDefault(this, "wifi_switch", false)) {
                // 弹出wifi提示弹窗
                CustomDialogs.showTitleDialog(this, "", getString(R.string.course_main_dialog_download_non_wifi_title),
                        getString(R.string.course_main_dialog_non_wifi_left),
                        getString(R.string.course_main_dialog_download_non_wifi_right),
                        new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                                if (dialogButton == CustomDialog.DialogButton.RIGHT) {
                                    presenter.onResume();
                                }
                            }
                        });
            } else {
                showToast(R.string.can_not_download_non_wifi, ToastManager.TOAST_TYPE.ERROR);
            }
        }
    }

    /**
     * When the permission is missing, the request goes out and the answer arrives in
     * onRequestPermissionsResult. When it is already granted, EmotionManager's singleton is
     * obtained with the application context instead.
     */
    private void checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_CODE_STORAGE);
        } else {
            EmotionManager.getInstance(BaseApplication.getContext());
        }
    }

    /**
     * Same as startWithClassId with class id 0, which is also what the activity reads when the
     * extra is absent.
     */
    public static void start(Context context, long productId, long courseSchedleId) {
        startWithClassId(context, productId, courseSchedleId, 0);
    }

    /**
     * Starting an activity from a context that is not an Activity requires FLAG_ACTIVITY_NEW_TASK,
     * so a service or application context gets it added here.
     */
    public static void startWithClassId(Context context, long productId, long courseSchedleId, long classId) {
        Intent intent = new Intent(context, CourseSingleDetailActivity.class);
        intent.putExtra(EXTRA_KEY_COURSE_PRID, productId);
        intent.putExtra(EXTRA_KEY_COURSE_CSID, courseSchedleId);
        intent.putExtra(EXTRA_KEY_COURSE_CLASS_ID, classId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The two analytics events fire before the null check, so a tap before the detail has loaded
     * still counts. Only the JSON event needs the detail. View mode 1 logs the video-module event,
     * and every other mode logs the live-module event.
     */
    private void reportWatchClick() {
        MobclickStatistics.getInstance().onEvent("Enter_liveroom");
        String courseType;
        if (presenter.getViewMode() == 1) {
            StatLogger.logInfo("DetailPage_VideoModulemodule_WatchBtn");
            courseType = "";
        } else {
            StatLogger.logInfo("DetailPage_LiveModulemodule_WatchBtn");
            courseType = "";
        }
        CourseSingleDetail detail = this.presenter.getCourseDetail();
        if (detail == null) return;
        String teacherName = "";
        // Only the first teacher's name is reported. With no teachers, the name stays an empty
        // string.
        if (detail.getTrbs() != null && detail.getTrbs().size() > 0) {
            teacherName = detail.getTrbs().get(0).getTnme();
        }
        String courseCate = GoodsType.LESSON.value().equals(presenter.getCourseDetail().getGoodsType()) ? "" : "";

        try {
            // Ids are converted with String.valueOf so every JSON value is a string. A
            // JSONException drops only this event and prints the stack trace.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("course_id", String.valueOf(courseId));
            jsonObject.put("course_name", detail.getCstt());
            jsonObject.put("course_subject", String.valueOf(detail.getSubjectId()));
            jsonObject.put("teacher_name", teacherName);
            jsonObject.put("course_cate", courseCate);
            jsonObject.put("course_type", courseType);
            jsonObject.put("product_id", String.valueOf(productId));
            jsonObject.put("card_name", detail.getPrnme());
            StatLogger.logJson("couesrCLick", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds comma-separated teacher ids and names. For tids 11 and 12 the builder first holds
     * "11,12," and the trailing comma is removed, giving "11,12". An empty teacher list leaves
     * length 0, so nothing is deleted and an empty string is sent.
     */
    private void reportDownloadClick() {
        StatLogger.logInfo("DetailPage_VideoModulemodule_Download");
        CourseSingleDetail detail = this.presenter.getCourseDetail();
        if (detail == null) return;
        // A null teacher list is replaced by an empty one, so the loops below never see null.
        List<Teacher> teachers = detail.getTrbs() != null ? detail.getTrbs() : new ArrayList<Teacher>();
        try {
            StringBuilder teacherIds = new StringBuilder();
            for (Teacher teacher : teachers){
                teacherIds.append(teacher.getTid()).append(",");
            }
            if (teacherIds.length() > 0) {
                teacherIds.deleteCharAt(teacherIds.length()-1);
            }

            StringBuilder teacherNames = new StringBuilder();
            for (Teacher teacher : teachers){
                teacherNames.append(teacher.getTnme()).append(",");
            }
            if (teacherNames.length() > 0) {
                teacherNames.deleteCharAt(teacherNames.length()-1);
            }

            // The course category is 6 when the goods type equals the LESSON value, and 7 for any
            // other value, including null.
            int contentType1 =GoodsType.LESSON.value().equals(presenter.getCourseDetail().getGoodsType())?6:7;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("page_name", "");
            jsonObject.put("course_id", String.valueOf(detail.getCsid()));
            jsonObject.put("course_name", detail.getCstt());
            jsonObject.put("course_grade", "");
            jsonObject.put("course_subject", "");
            jsonObject.put("teacher_id", teacherIds.toString());
            jsonObject.put("teacher_name", teacherNames.toString());
            jsonObject.put("course_cate", String.valueOf(contentType1));
            jsonObject.put("course_type", String.valueOf(detail.getTctp()));
            jsonObject.put("product_id", String.valueOf(productId));
            jsonObject.put("product_name", detail.getPrnme());
            StatLogger.logJson("download_click", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A denial that can no longer be prompted shows the settings dialog.
        if (requestCode == REQUEST_CODE_STORAGE && grantResults.length > 0
                && grantResults[0] != PackageManager.PERMISSION_GRANTED
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showStoragePermissionDialog();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 提示需要SDCard存储权限
     */
    private void showStoragePermissionDialog() {
        // The dialog is built once and kept in the field. The isShowing check stops a second show
        // call while it is already visible. The right button opens this app's system settings page
        // so the user can grant storage by hand.
        if (permissionDialog == null) {
            permissionDialog = CustomDialogs.showTitleDialog(
                    this,
                    getResources().getString(R.string.permission_request_title),
                    getResources().getString(R.string.first_open_storage_permission),
                    getResources().getString(R.string.cancel_text),
                    getResources().getString(R.string.permission_setting),
                    new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                            if (dialogButton == CustomDialog.DialogButton.RIGHT) {
                                AppUtils.openOwnAppSettings(CourseSingleDetailActivity.this);
                            }
                        }
                    }
            );
        }
        if (permissionDialog != null && !permissionDialog.isShowing()) {
            permissionDialog.show();
        }
    }

    private void initView() {
        mHeadBar.setOnHeadBarClickListener(this);
        // A teacher tap opens that teacher's detail page, then logs per view mode. Modes other
        // than 1 and 2 log nothing.
        teacherInfoView.setTeacherClickListener(new TeacherInfoView.TeacherClickListener() {
            @Override
            public void onTeacherClick(PublicClassInfo.TeacherInfo teacherInfo) {
                ActivityNavigator.openTeacherDetail(CourseSingleDetailActivity.this, teacherInfo.teacherId);
                if (presenter.getViewMode() == 1) {
                    StatLogger.logInfo("DetailPage_VideoModulemodule_Teacher");
                } else if (presenter.getViewMode() == 2) {
                    StatLogger.logInfo("DetailPage_LiveModulemodule_Teacher");
                }

            }
        });

        mTeacherWechat.setOnClickListener(this);

        mDownloadVideoLL.setOnClickListener(this);
        mPreviewMaterialLL.setOnClickListener(this);
        mWatchVideoLL.setOnClickListener(this);
        mWatchVideoStateTv.setOnClickListener(this);
        mWatchVideoStateIv.setOnClickListener(this);
        // 初始化为不可用
        mDownloadVideoLL.setEnabled(false);
        mPreviewMaterialLL.setEnabled(false);
        // Attaches the container that later switches between Loading and Error states and is
        // hidden by hideLoading.
        setupErrorView(mErrorContainer);
        mCourseCommentView.setOnClickListener(this);
        mScreenShotView.setOnClickListener(this);
        mAnswerQuestionView.setOnClickListener(this);
        llHomework.setOnClickListener(this);
        llHomeworkReport.setOnClickListener(this);
        llBindWeChatSubscribe.setOnClickListener(this);

    }

    /**
     * Only a connected device reaches presenter.onTabChanged. Offline taps just show the
     * no-internet toast. The watch row and its text and icon use this path.
     */
    private void checkNetworkAndChangeTab() {
        if (!NetworkUtils.isConnected(this)) {
            showToast(R.string.no_internet_available, ToastManager.TOAST_TYPE.ERROR);
        } else {
            this.presenter.onTabChanged();
        }
    }

    @Override
    public void showRecordId(long recordId){
        showRating();
        presenter.updateProgress(courseId, commentState);
    }


    @Override
    public void showMessage(String msg) {
        // Concatenating with an empty string turns a null message into the text "null". So the
        // empty-text fallback in showToast only applies to an empty message.
        showToast("" + msg, ToastManager.TOAST_TYPE.ERROR);
    }

    @Override
    public void showEmptyComment() {
        CustomDialogs.showSdCardChooseDialog(this, new SdCardChooseListener() {
            @Override
            public void onSdCardChosen(SDCardChooseView.ChooseListener chooseListener) {
                presenter.setChooseListener(chooseListener);
            }
        }).show();
    }

    @Override
    public void updateTabCount(int count) {
        // A count of zero or less clears the label. For 3, the course_screen_shot_count format
        // string is filled with 3.
        mScreenShotCountTv.setText(count <= 0 ? "" : String.format(getString(R.string.course_screen_shot_count), count));
    }

    @Override
    public void hideComments() {
        // Shows a success toast saying the review was submitted.
        showToast("评价已提交成功", ToastManager.TOAST_TYPE.DONE);
    }

    @Override
    public void showBottomBar(boolean enableDownloadVideo, boolean challenge, String challengeTitle) {
        // Visibility and enabled state are set separately, so the download row can be visible yet
        // disabled when challenge is false. The state text is set in either case.
        mDownloadVideoLL.setVisibility(enableDownloadVideo ? View.VISIBLE : View.GONE);
        mDownloadVideoLL.setEnabled(challenge);
        mDownloadStateTv.setText(challengeTitle);
    }


    @Override
    public void setCreditVisible(boolean creditEnabled, int courseCredit) {
        mPreviewMaterialLL.setEnabled(creditEnabled);
        // A credit of zero or less blanks the count. A positive value is formatted with
        // course_material_count.
        mMaterialCountTv.setText(courseCredit <= 0 ? "" : String.format(getString(R.string.course_material_count), courseCredit));
    }

    @Override
    public void appendComment(MinCommentBean mCommentModel) {
        // The progress dialog is dismissed before the review dialog opens. A submit forwards every
        // field to presenter.requestLiveComments and logs the submit event. Closing only logs.
        clearComments();
        ReviewDialogUtil.createNotReviewedDialog(this,mCommentModel,courseId,new CurriculumListener() {
            @Override
            public void onCurriculumChanged(boolean isOnline, String commentItems, long csId, int score, List<String> imageUrls) {
                //提交
                presenter.requestLiveComments(isOnline,commentItems,csId,score,imageUrls);
                StatLogger.logInfo("EvaluationPpage_Submit");
            }

            @Override
            public void onRefresh() {
                //关闭
                StatLogger.logInfo("EvaluationPpage_Close");
            }
        }).show();
    }

    @Override
    public void showLesson(String name, @CourseSingleContract.PlayState int playState) {
        // Every call first resets the button to a blue capsule with white text and a hidden icon,
        // so each play state starts from the same look.
        mWatchVideoLL.setBackgroundResource(R.drawable.shape_capsule_solid_ff0082fe);
        mWatchVideoStateTv.setTextColor(AppRes.getColor(R.color.cl_ffffffff));
        mWatchVideoStateIv.setVisibility(View.GONE);
        mWatchVideoStateIv.setImageResource(R.drawable.icon_play);

        String stateText = AppRes.getString(R.string.course_live_go_to_class);
        // An empty name activates the button whatever playState is. A null name fails this equals
        // check and goes through the switch.
        if ("".equals(name)) {
            stateText = AppRes.getString(R.string.course_live_go_to_class);
            mWatchVideoLL.setActivated(true);
        } else {
            switch (playState) {
                // State 1 deactivates the button and switches it to a grey background and text.
                // State 4 also deactivates it but keeps the blue look.
                case 1: {
                    stateText = AppRes.getString(R.string.course_live_go_to_class);
                    // 禁用观看视频按钮
                    mWatchVideoLL.setActivated(false);
                    mWatchVideoLL.setBackgroundResource(R.drawable.shape_capsule_solid_fff8f8f8);
                    mWatchVideoStateTv.setTextColor(getResources().getColor(R.color.cl_ff888880));
                    break;
                }
                case 2:
                case 3: {
                    // 启用观看视频按钮
                    mWatchVideoLL.setActivated(true);
                    break;
                }
                case 4: {
                    // 禁用观看视频按钮
                    mWatchVideoLL.setActivated(false);
                    break;
                }
                // Only state 5 shows the play icon. States outside 1 to 5 leave the activated flag
                // as it was.
                case 5: {
                    mWatchVideoStateIv.setVisibility(View.VISIBLE);
                    mWatchVideoStateIv.setImageResource(R.drawable.icon_play);
                    // 启用观看视频按钮
                    mWatchVideoLL.setActivated(true);
                    break;
                }
                default:
                    break;
            }
        }
        if (mWatchVideoStateTv != null) {
            // The text is the go-to-class string on every path, so only the colors, icon and
            // activated flag tell states apart.
            mWatchVideoStateTv.setText(stateText);
        }
    }

    @Override
    public void showTeacherProfile(long id, String name, String courseType) {
        // A LESSON goods type opens the cached-course screen. Any other type, including null,
        // opens the single-course screen with the id and name.
        if (courseType != null) {
            if (GoodsType.LESSON.value().equals(courseType)) {
                ActivityNavigator.openCacheCourse(this);
            } else {
                ActivityNavigator.openSingleCourse(this, id, name);
            }
        } else {
            ActivityNavigator.openSingleCourse(this, id, name);
        }

    }

    @Override
    public void onInteractiveLoaded(SplitInteractive interactive) {
        //判断网络状态
        if (!NetworkUtils.isWifiConnected(this) && !SessionState.getInstance().isWifiSwitchOn(this)) {
            if (NetworkUtils.isConnected(this)) {
                //2G/3G网络进行弹窗
                CustomDialogs.showSimpleDialog(this,
                        getResources().getString(R.string.course_main_dialog_play_non_wifi_title),
                        "", "", new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                                if (dialogButton == CustomDialog.DialogButton.LEFT) {
                                    SessionState.getInstance().setWifiSwitchOn(true);
                                    ActivityNavigator.openInteractiveFullScreen(CourseSingleDetailActivity.this, interactive);
                                }
                            }
                        });
            }
        } else {
            ActivityNavigator.openInteractiveFullScreen(CourseSingleDetailActivity.this, interactive);
        }
    }

    @Override
    public void showNetworkError(String msg) {
        // The message is not shown. The container just switches to its Error state.
        setupErrorView(BaseErrorView.ErrorState.Error);
    }

    @Override
    public void showAlert(String bindWechatState) {
        // Each known homework status sets the state label, and an unknown status leaves the label
        // as it was. The argument must be non-null, because a switch on a null String throws
        // NullPointerException.
        switch (bindWechatState) {
            case "live_no_finish":
                //直播未完成
                tvHomeworkState.setText("");
                break;
            case "no_learn":
                //未学习
                tvHomeworkState.setText("");
                break;
            case "homework_no_submit":
                //作业未提交
                tvHomeworkState.setText("");
                break;
            case "homework_submit":
                //作业待批改
                tvHomeworkState.setText("");
                break;
            case "homework_comment":
                //作业已批改
                tvHomeworkState.setText("");
                break;
            case "homework_reject":
                //作业被打回
                tvHomeworkState.setText("");
                break;
            case "homework_not_submit":
                //作业未提交
                tvHomeworkState.setText("");
                break;
            case "homework_un_correct":
                //作业未批改
                tvHomeworkState.setText("");
                break;
            case "homework_finished":
                //作业已完成
                tvHomeworkState.setText("");
                break;
            case "un_revise":
                //订正未开始
                tvHomeworkState.setText("");
                break;
            case "revising":
                //订正中
                tvHomeworkState.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void onNormalLiveLoaded(NormalLive normalLive, String status) {
        //判断网络状态
        if (!NetworkUtils.isWifiConnected(this) && !SessionState.getInstance().isWifiSwitchOn(this)) {
            if (NetworkUtils.isConnected(this)) {
                //2G/3G网络进行弹窗
                CustomDialogs.showSimpleDialog(this,
                        getResources().getString(R.string.course_main_dialog_play_non_wifi_title),
                        "", "", new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                                if (dialogButton == CustomDialog.DialogButton.LEFT) {
                                    SessionState.getInstance().setWifiSwitchOn(true);
                                    ActivityNavigator.openLive(CourseSingleDetailActivity.this, normalLive);
                                }
                            }
                        });
            }
        } else {
            ActivityNavigator.openLive(CourseSingleDetailActivity.this, normalLive);

        }
    }

    @Override
    public void showLiveInfo(long livePeriod, long recordId, String recordFrom, String onAirTime, String recorder, long schId, String testPaper) {

        // openBrowseData takes the air time, recorder, schedule id and test paper before the
        // record id and source, so the order differs from this method's parameters.
        ActivityNavigator.openBrowseData(this, livePeriod, onAirTime, recorder, schId, testPaper, recordId, recordFrom);
    }




    @Override
    public void showDialog(String name, int credit, DialogInterface.OnDismissListener dismissListener) {
        // The dismiss listener may be null, as onCreditEvent passes when there is no follow-up
        // review prompt.
        CreditTipsDialogs.showCreditTipsWithListener(this, name, credit, dismissListener);
    }

    @Override
    public void showTeachers(String title, String validTime, List<Teacher> teachers) {
        mTitleTv.setText(title);
        // An empty or null validity text hides the expiry label.
        mExpiredDayTv.setVisibility(TextUtils.isEmpty(validTime) ? View.GONE : View.VISIBLE);
        mExpiredDayTv.setText(validTime);
        if (teacherInfoView != null) {
            teacherInfoView.setData(buildTeacherInfos(teachers));
        }
    }

    @Override
    public void showCollectState(boolean reportFinished, String reportUrl) {
        // The row's listener is replaced on every call, so only the most recent state and URL
        // apply. When the report is finished, a tap opens a web view titled for the user's study
        // report at reportUrl. Otherwise it shows the no_report toast. Both listeners are
        // debounced.
        studyReportEnabled = reportFinished;
        if (studyReportEnabled) {
            ViewUtils.setText(tvCourseStudyReportDes, "");
            llCourseStudyReport.setOnClickListener(new ClickUtils2.DebouncedClickListener() {
                @Override
                protected void onDebouncedClick(View v) {
                    ActivityNavigator.openCustomWebView(CourseSingleDetailActivity.this, "我的学习报告", reportUrl, false);
                }
            });
        } else {
            ViewUtils.setText(tvCourseStudyReportDes, "");
            llCourseStudyReport.setOnClickListener(new ClickUtils2.DebouncedClickListener() {
                @Override
                protected void onDebouncedClick(View v) {
                    ToastManager.getInstance().showToastCenter(AppRes.getString(R.string.no_report));
                }
            });
        }

    }


    /**
     * Seven checks run in a fixed order: signature, emulator, device, context, context with
     * callback, key, and runtime. Each appends '1' when its call returns true, so the first
     * character is the signature result and becomes the highest bit. For example, "1000000" parses
     * to 64, which equals the constant, and nothing is sent. "1100000" parses to 96, so
     * presenter.saveNote gets the user's leid and 96.
     */
    public void runEnvironmentChecks() {
        extraInfo = "";
        checkFlags = "";
        // 每项检测结果依次拼成一位二进制，结果不为 1000000 时上报
        SignatureVerifier signatureVerifier = new SignatureVerifier(BaseApplication.getContext(), "");
        if (signatureVerifier.isValid()) {
            checkFlags += "1";
        } else checkFlags += "0";
        if (EmulatorCheckUtil.getInstance().check("", new CheckCallback() {
            @Override
            public void onCheck() {

            }

        })) {
            checkFlags += "1";
        } else checkFlags += "0";

        if (EnvironmentChecker.checkDevice()) {
            checkFlags += "1";
        } else checkFlags += "0";

        if (EnvironmentChecker.checkContext(this.getApplicationContext())) {
            checkFlags += "1";
        } else checkFlags += "0";
        if (EnvironmentChecker.checkContextWithCallback(getApplicationContext(), new CheckResultCallback() {
            @Override
            public void onResult(String result) {

            }

        })) {
            checkFlags += "1";
        } else checkFlags += "0";

        if (EnvironmentChecker.checkKeyWithCallback("", new CheckCallback() {

            @Override
            public void onCheck() {

            }

        })) {
            checkFlags += "1";
        } else checkFlags += "0";

        if (EnvironmentChecker.checkRuntime())
            checkFlags += "1";
        else
            checkFlags += "0";
        // Parsing with radix 2 is safe because checkFlags always holds exactly seven '0' or '1'
        // characters here. The login check comes first, so getUserInfo is read only for a
        // logged-in user.
        if (Session.initInstance().isLogin() && Integer.parseInt(checkFlags, 2) != 0b1000000) {
            presenter.saveNote(Session.initInstance().getUserInfo().leid,Integer.parseInt(checkFlags, 2));
        }

    }

    @Override
    public void showData(Object data) {
        showRating();
        presenter.updateProgress(courseId, commentState);
    }

    @Override
    public void setHomeworkVisible(int visibility) {
        // The argument is a View visibility constant passed straight through.
        llHomework.setVisibility(visibility);
    }

    @Override
    public void hideLoading() {
        // Hiding the error view also removes the Loading state set in onCreate.
        hideErrorView();
    }

    @Override
    public void replaceComment(MinCommentBean mCommentModel) {
        // The progress dialog is dismissed first. The reviewed dialog gets a listener whose two
        // callbacks do nothing.
        clearComments();
        ReviewDialogUtil.createReviewedDialog(this,mCommentModel,courseId,new CurriculumListener() {
            @Override
            public void onCurriculumChanged(boolean isOnline, String commentItems, long csId, int score, List<String> imageUrls) {

            }

            @Override
            public void onRefresh() {

            }
        }).show();
    }

    @Override
    public void setPageCount(int isGone) {
        // Despite the parameter name, this is a View visibility constant applied to the homework
        // report row.
        llHomeworkReport.setVisibility(isGone);
    }

    @Override
    public void showLoading() {
        setupErrorView(BaseErrorView.ErrorState.Loading);
    }

    @Override
    public void playTapedVideo(TapedVideoParam param) {
        ActivityNavigator.openNewRecorded(this, param);
    }

    @Override
    public void showRating() {
        // The dialog is created lazily and then reused. The isShowing check keeps repeated calls
        // from showing it twice.
        if (progressDialog == null) {
            progressDialog = CustomDialogs.showProgressDialog(this, "", false, false);
        }
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void clearComments() {
        // Only dismisses. The instance is kept so showRating can show it again.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showRefreshing() {
        // commentState is set to 1 before the dialog opens, so a RIGHT tap sends 1 to
        // updateProgress. Each button logs its own event.
        commentState = 1;

        Dialog dialog = CustomDialogs.showSimpleDialog(this,
            getString(R.string.course_choose_comment_dialog_title),
            getString(R.string.course_choose_comment_dialog_left),
            getString(R.string.course_choose_comment_dialog_right),
            new CustomDialog.CustomDialogClickListener() {
                @Override
                public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                    if (dialogButton == CustomDialog.DialogButton.RIGHT) {
                        presenter.updateProgress(courseId,commentState);
                    }
                    if(dialogButton == CustomDialog.DialogButton.RIGHT){
                        StatLogger.logInfo("EvaluatingPrompts_Choose");
                    }else if(dialogButton == CustomDialog.DialogButton.LEFT){
                        StatLogger.logInfo("EvaluatingPrompts_Refuse");
                    }
                }
            });
        // The message view is looked up by id and centered only if both the dialog and the view
        // exist.
        if(dialog != null){
            TextView textView = (TextView) dialog.findViewById(R.id.custom_dialog_message);
            if(textView != null) {
                textView.setGravity(Gravity.CENTER);
            }
        }
    }

    @Override
    public void showShareLink(String shareUrl) {
        // This calls ToastManager directly, so the empty-text fallback in this class's showToast
        // override does not apply. An empty URL shows an empty error toast.
        clearComments();
        if (TextUtils.isEmpty(shareUrl)) {
            ToastManager.getInstance().showToastCenter("", ToastManager.TOAST_TYPE.ERROR);
        } else {
            ToastManager.getInstance().showToastCenter(shareUrl, ToastManager.TOAST_TYPE.ATTENTION);
        }
    }
    @Override
    protected void onRefreshData() {
        // This BaseActivity hook asks the presenter with the same three ids used for the initial
        // load.
        presenter.requestCourse(this.productId, this.courseId,this.classId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail reloads on every resume, so coming back from live, homework, settings or
        // login screens refreshes the page.
        presenter.loadCourseDetail(this.productId, this.courseId,this.classId);
    }

    @Override
    public void showHeadTeacher(boolean enabled, CourseSingleDetail.HeadTeacherInfo headTeacherInfo) {
        // The info is stored even when the row ends up hidden. The row shows only when enabled is
        // true and the info is non-null. A null name would display as the text "null".
        this.headTeacherInfo = headTeacherInfo;
        if (mTeacherWechat != null) {
            if (headTeacherInfo == null || !enabled) {
                mTeacherWechat.setVisibility(View.GONE);
            } else {
                mTeacherWechat.setVisibility(View.VISIBLE);
                tvTeacherName.setText("" + this.headTeacherInfo.headTeacherName);
            }
        }

    }
    @Override
    public void onInteractiveStarted(SplitInteractive interactive, String teacherId) {
        //判断网络状态
        if (!NetworkUtils.isWifiConnected(this) && !SessionState.getInstance().isWifiSwitchOn(this)) {
            if (NetworkUtils.isConnected(this)) {
                //2G/3G网络进行弹窗
                CustomDialogs.showSimpleDialog(this,
                        getResources().getString(R.string.course_main_dialog_play_non_wifi_title),
                        "", "", new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                                if (dialogButton == CustomDialog.DialogButton.LEFT) {
                                    SessionState.getInstance().setWifiSwitchOn(true);
                                    ActivityNavigator.openMultiLive(CourseSingleDetailActivity.this, interactive, teacherId);
                                }
                            }
                        });
            }
        } else {
            ActivityNavigator.openMultiLive(CourseSingleDetailActivity.this, interactive, teacherId);

        }

    }

    @Override
    public void onHeadBarClick(CommonHeadBar.HeadBarButton headBarButton) {
        // Back finishes the screen. Customer service opens the feedback page and reports the same
        // event name to two analytics sinks. Other buttons do nothing.
        if (headBarButton == CommonHeadBar.HeadBarButton.Back) {
            finish();
        } else if (headBarButton == CommonHeadBar.HeadBarButton.CustomerService) {
            ActivityNavigator.openWeChatFeedBack(this);
            new EventReporter().reportEvent("LessonPage_OnlineCustomerService");
            MobclickStatistics.getInstance().onEvent("LessonPage_OnlineCustomerService");
        }
    }

    @Override
    public void onCreditEvent(ShowCreditEvent creditEvent) {
        // Nothing is shown for a null event, a null reward, or a reward whose result is false.
        if (creditEvent == null) {
            return;
        }
        CreditReward creditReward = creditEvent.creditReward;

        if (creditReward == null || !creditReward.rewardResult) {
            return;
        }

        // When the event carries a comment, dismissing the credit dialog opens the review prompt
        // from showRefreshing. Otherwise the credit dialog has no dismiss action.
        if (creditEvent.hasCommentEvent) {
            showDialog(creditReward.rewardPromptTitle, creditReward.rewardCreditPoint, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    showRefreshing();
                }
            });
        } else {
            showDialog(creditReward.rewardPromptTitle, creditReward.rewardCreditPoint, null);
        }
    }

    @Override
    public void setTabIndex(int index) {
        // commentState is stored before the isFinishing check, so the value updates even on a
        // closing screen. Only the views are skipped then.
        commentState = index;
        if (isFinishing()){
            return;
        }
        // Indices 0 to 2 set the same label and enable the comment row. Any other index leaves
        // both views unchanged.
        switch (index) {
            case 0: {
                mCommentStateTv.setText("");
                mCourseCommentView.setEnabled(true);
                break;
            }
            case 1: {
                mCommentStateTv.setText("");
                mCourseCommentView.setEnabled(true);
                break;
            }
            case 2: {
                mCommentStateTv.setText("");
                mCourseCommentView.setEnabled(true);
                break;
            }
        }
    }

    @Override
    public void showToast(String content, ToastManager.TOAST_TYPE type) {
        // Null or empty content falls back to the no-internet string, so callers passing blank
        // text still show a message.
        super.showToast(TextUtils.isEmpty(content) ? AppRes.getString(R.string.no_internet_available) : content, type);
    }

    @Override
    public void onDataChanged() {
    }

    @Override
    public void showTitle(String prc) {
        // The text is the value plus a percent sign, so "85" shows "85%". Null hides the label.
        if (prc != null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("");
            stringBuilder.append(prc);
            stringBuilder.append("%");
            tv_watchPercent.setVisibility(View.VISIBLE);
            tv_watchPercent.setText(stringBuilder.toString());
        } else {
            tv_watchPercent.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSubtitle(String pageCount) {
        // Empty or null text sets an empty label. Otherwise the given text is shown as is.
        if (TextUtils.isEmpty(pageCount)) {
            tvHomeworkReportState.setText("");
        } else {
            tvHomeworkReportState.setText(pageCount);
        }
    }

    @Override
    public void showNoData() {
        // When there is no data, this opens the login screen.
        ActivityNavigator.openLogin(this);
    }

    @Override
    public void onError(String msg) {
        // Built once with the right button hidden, and outside touches cannot close it. Later
        // calls only replace the message and show it if it is hidden.
        if (errorDialog == null) {
            errorDialog = new CustomDialog(this, R.style.Custome_Dialog_Style);
            errorDialog.setHideRightButton(true);
            errorDialog.setCanceledOnTouchOutside(false);
            errorDialog.setLeftText("");
        }
        errorDialog.setMessage(msg);
        if (!errorDialog.isShowing()) {
            errorDialog.show();
        }
    }

    @Override
    public void setScroll(int newState, int scrollY) {
        // A newState of 0 picks the "video updated, delete cache and download again" message, and
        // any other value picks the "video corrupted" one. scrollY is not read. The LEFT button
        // calls presenter.onRefresh.
        CustomDialogs.showCheckboxDialog(this,
                newState == 0 ? (VIDEO_UPDATED_MSG) : (VIDEO_CORRUPTED_MSG),
                "", new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                        if (dialogButton == CustomDialog.DialogButton.LEFT) {
                            presenter.onRefresh();
                        }
                    }
                });
    }

    /**
     * The switch runs only when ClickUtils.preventRepeatedClick returns true for the view id, so
     * quick repeats on the same id are dropped.
     */
    @Override
    public void onClick(View v) {
        // 防止重复点击
        if (ClickUtils.preventRepeatedClick(v.getId())) {
            switch (v.getId()) {
                case R.id.ll_course_comment: {
                    // A comment-row tap calls presenter.onDestroy, then logs per view mode.
                    presenter.onDestroy();
                    if (presenter.getViewMode() == 1) {
                        StatLogger.logInfo("DetailPage_VideoModulemodule_Evaluate");
                    } else if (presenter.getViewMode() == 2) {
                        StatLogger.logInfo("DetailPage_LiveModulemodule_Evaluate");
                    }
                    break;
                }
                // The icon, the text and the watch row itself share the same path: a network check
                // before changing tab, then the watch analytics.
                case R.id.iv_courser_video_state_icon:
                case R.id.tv_course_watch_state_txt:
                case R.id.ll_course_watch_video: {
                    checkNetworkAndChangeTab();
                    reportWatchClick();
                    break;
                }
                case R.id.ll_course_preview_material: {
                    // A preview-material tap calls presenter.onLiveStarted, then logs per view
                    // mode.
                    presenter.onLiveStarted();
                    if (presenter.getViewMode() == 1) {
                        StatLogger.logInfo("DetailPage_VideoModulemodule_File");
                    } else if (presenter.getViewMode() == 2) {
                        StatLogger.logInfo("DetailPage_LiveModulemodule_File");
                    }
                    break;
                }
                case R.id.ll_course_download_video: {
                    // Without the permission, this tap only requests it and does not download, so
                    // the user must tap again after granting. Download analytics are sent only in
                    // view mode 1.
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                REQUEST_CODE_STORAGE);
                    } else {
                        checkNetworkAndDownload();
                        if (presenter.getViewMode() == 1) {
                            reportDownloadClick();
                        }
                    }
                    break;
                }
                case R.id.ll_course_answer_question: {
                    // Nothing opens until the course detail has loaded.
                    if (presenter.getCourseDetail()!=null){
                        int subjectId = presenter.getCourseDetail().getSubjectId();
                        ActivityNavigator.openCommunityCenterBySubject(this,presenter.getCourseDetail().getSubjectName(),subjectId);
                    }
                    break;
                }
                case R.id.ll_course_screen_shot: {
                    ActivityNavigator.openCourseScreen(this, this.courseId);
                    if (presenter.getViewMode() == 1) {
                        StatLogger.logInfo("detailpage_videomodulemodule_screenshot");
                    } else if(presenter.getViewMode() == 2){
                        StatLogger.logInfo("detailpage_livemodulemodule_screenshot");
                    }
                    break;
                }
                case R.id.ll_course_teacher_wechat: {
                    if (headTeacherInfo != null) {
                        ActivityNavigator.openWeChatFeedBackForEmployee(this, this.headTeacherInfo.headTeacherId);
                    }
                    break;
                }
                case R.id.ll_course_bind_wechat_subscribe: {
                    // Without WeChat installed, only an error toast is shown. The return here ends
                    // onClick just as break would.
                    if (!WeChatApi.isInstalled()) {
                        showToast(AppRes.getString(R.string.not_install_wei_chat), ToastManager.TOAST_TYPE.ERROR);
                        return;
                    }
                    ActivityNavigator.registerWeChat();
                    break;
                }
                case R.id.ll_course_homework_report: {
                    // The report page opens only when the detail exists and has a non-empty report
                    // URL.
                    if (presenter.getCourseDetail() == null || TextUtils.isEmpty(presenter.getCourseDetail().getHomeworkReportUrl())) {
                        return;
                    }
                    ActivityNavigator.openWebPage(this, "", presenter.getCourseDetail().getHomeworkReportUrl());

                    break;
                }
                case R.id.ll_course_homework: {
                    // The homework row does nothing unless the detail exists, is assigned and has
                    // a homework URL. A null status throws NullPointerException from the string
                    // switch.
                    if (presenter.getCourseDetail() != null && presenter.getCourseDetail().isAssigned()) {
                        if (TextUtils.isEmpty(presenter.getCourseDetail().getHomeworkUrl())) {
                            return;
                        }
                        switch (presenter.getCourseDetail().getHomeworkStatus()) {
                            // Two statuses show a toast instead of opening the page: one asks the
                            // user to come back after the class ends, the other to study before
                            // practicing. Every other listed status opens the homework URL, and an
                            // unlisted status does nothing.
                            case "live_no_finish":
                                //直播未完成
                                ToastManager.getInstance().showToast("课程结束后再来吧");
                                break;
                            case "no_learn":
                                //未学习
                                ToastManager.getInstance().showToast("学习后再去做练习吧");
                                break;
                            case "homework_no_submit":
                                //作业未提交
                                    ActivityNavigator.openWebPage(this, "", presenter.getCourseDetail().getHomeworkUrl());
                                break;
                            case "homework_submit":
                                //作业待批改
                                ActivityNavigator.openWebPage(this, "", presenter.getCourseDetail().getHomeworkUrl());
                                break;
                            case "homework_comment":
                                //作业已批改
                                ActivityNavigator.openWebPage(this, "", presenter.getCourseDetail().getHomeworkUrl());
                                break;
                            case "homework_reject":
                                //作业被打回
                                ActivityNavigator.openWebPage(this, "", presenter.getCourseDetail().getHomeworkUrl());
                                break;
                            case "homework_not_submit":
                                //作业未提交
                                ActivityNavigator.openWebPage(this, "", presenter.getCourseDetail().getHomeworkUrl());
                                break;
                            case "homework_un_correct":
                                //作业未批改
                                ActivityNavigator.openWebPage(this, "", presenter.getCourseDetail().getHomeworkUrl());
                                break;
                            case "homework_finished":
                                //作业已完成
                                ActivityNavigator.openWebPage(this, "", presenter.getCourseDetail().getHomeworkUrl());
                                break;
                            case "un_revise":
                                //订正未开始
                                ActivityNavigator.openWebPage(this, "", presenter.getCourseDetail().getHomeworkUrl());
                                break;
                            case "revising":
                                //订正中
                                ActivityNavigator.openWebPage(this, "", presenter.getCourseDetail().getHomeworkUrl());
                                break;
                            default:
                                break;

                        }

                    }
                    break;
                }

            }
        }
    }
}

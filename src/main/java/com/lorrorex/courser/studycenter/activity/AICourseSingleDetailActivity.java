/*
 * Shows one AI course lesson with its links, teachers, learning-report entry and head-teacher
 * contact. onCreate reads the three ids from the intent, binds the views, creates the presenter
 * and builds the link list. Each onResume or refresh calls loadDetail, and the presenter answers
 * through showLoading, hideLoading, showError or showDetail. showDetail stores detailBean, which
 * link clicks and the target-note dialog later read to open the video with the resource id, the
 * course ids and the clicked link id. onDestroy posts an event, unbinds the views and releases the
 * presenter.
 */
package com.lorrorex.courser.studycenter.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.contract2.AICourseContract;
import com.lorrorex.courser.studycenter.presenter.AICourseSingleDetailPresenter;
import com.lorrorex.courser.analytics.MobclickStatistics;
import com.lorrorex.courser.bean.main.PublicClassInfo;
import com.lorrorex.courser.bean.studycenter.aicourse.AICourseSingleDetailResponse;
import com.lorrorex.courser.bean.studycenter.aicourse.AICourseSingleLearnProgressBean;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.data.remote.EventReporter;
import com.lorrorex.courser.eventbus.knowledge.KnowledgeTreeTestFinishEvent;
import com.lorrorex.courser.main.view.TeacherInfoView;
import com.lorrorex.courser.studycenter.adapter.AICourseSingleLearnProgressAdapter;
import com.lorrorex.courser.studycenter.widget.aicourse.TargetNoteDialog;

import org.greenrobot.eventbus.EventBus;

public class AICourseSingleDetailActivity extends BaseActivity implements AICourseContract.AICourseView, CommonHeadBar.OnHeadBarClickListener {

    /**
     * launch writes the intent extras under these keys and onCreate reads them back; the csid key
     * is public.
     */
    private static final String EXTRA_KEY_COURSE_PRID = "extra_key_course_prid";
    public static final String EXTRA_KEY_COURSE_CSID = "extra_key_course_csid";
    private static final String EXTRA_KEY_COURSE_CLASS_ID = "extra_key_course_class_id";
    private static final String EXTRA_KEY_COURSEWARE_ID = "coursewareId";
    private AICourseSingleLearnProgressAdapter mAdapter;
    /**
     * Each id is 0 when its extra is absent, and the same values are passed to every presenter and
     * navigator call.
     */
    private long coursePrid, courseCsid, courseClassId;
    private AICourseContract.AICoursePresenter presenter;
    /**
     * Stays "" until showDetail sets it to the lesson type, or to "vod" when the lesson has none;
     * every playback report sends it.
     */
    private String lessonType = "";
    /**
     * Null until the first showDetail, and both link clicks and the dialog dereference it.
     */
    private AICourseSingleDetailResponse.AICourseSingleDetailBean detailBean;

    @BindView(R.id.hb_title_bar)
    CommonHeadBar hbTitleBar;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.teacherInfoView)
    TeacherInfoView teacherInfoView;
    @BindView(R.id.ai_course_recyclerview)
    RecyclerView aiCourseRecyclerview;
    @BindView(R.id.tv_ai_learning_report)
    TextView tvAiLearningReport;
    @BindView(R.id.tv_ai_learning_report_state)
    TextView tvAiLearningReportState;
    @BindView(R.id.ll_ai_learning_report)
    LinearLayout llAiLearningReport;
    @BindView(R.id.fl_error_container)
    FrameLayout flErrorContainer;
    @BindView(R.id.ll_course_teacher_wechat)
    LinearLayout mTeacherWechat;
    @BindView(R.id.tvTeacherName)
    TextView tvTeacherName;

    private Unbinder unbinder;
    /**
     * 提示dialog
     */
    private TargetNoteDialog targetNoteDialog;
    /**
     * The dialog's confirm listener is created only once, so it reads this field to open the link
     * from the latest click rather than the first.
     */
    private String targetNoteLinkId;
    /**
     * Only loadDetail sets this, to true, so the login screen opens at most once per activity
     * instance.
     */
    private boolean loginOpened;


    /**
     * Runs from onResume. When the user is not logged in, the login screen opens and the load is
     * retried when this screen resumes. If the user comes back still logged out, the screen closes.
     */
    private void loadDetail() {
        if (Session.initInstance().isLogin()) {
            presenter.loadCourse(coursePrid, courseCsid, courseClassId);
        } else if (loginOpened) {
            finish();
        } else {
            loginOpened = true;
            ActivityNavigator.openLogin(this);
        }
    }


    public static void launch(Context context, long coursePrId, long courseCsid, long courseClassId) {
        Intent intent = new Intent(context, AICourseSingleDetailActivity.class);
        intent.putExtra(EXTRA_KEY_COURSE_PRID, coursePrId);
        intent.putExtra(EXTRA_KEY_COURSE_CSID, courseCsid);
        intent.putExtra(EXTRA_KEY_COURSE_CLASS_ID, courseClassId);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, which
        // is why the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    /**
     * 显示目标注释
     */
    private void showTargetNote(String linkId) {
        // With no target note the video opens directly. Requires showDetail to have set
        // detailBean.
        if (TextUtils.isEmpty(detailBean.lessonTargetNote)) {
            if (presenter != null) {
                // Every path that opens the video first reports playback with the current
                // lessonType.
                presenter.reportPlayback(coursePrid, courseCsid, lessonType);
            }
            ActivityNavigator.openAiVideo(AICourseSingleDetailActivity.this
                    , detailBean.aiResourceId, "", courseCsid, coursePrid, courseClassId, linkId);
            return;
        }
        // Set before the dialog shows, so confirm uses this click's link.
        targetNoteLinkId = linkId;
        // The dialog is built lazily on the first note and then reused.
        if (targetNoteDialog == null) {
            targetNoteDialog = new TargetNoteDialog(AICourseSingleDetailActivity.this);
            targetNoteDialog.setOnConfirmClickListener(new TargetNoteDialog.OnConfirmClickListener() {
                @Override
                public void onConfirmClick(View v) {
                    if (presenter != null) {
                        presenter.reportPlayback(coursePrid, courseCsid, lessonType);
                    }
                    ActivityNavigator.openAiVideo(AICourseSingleDetailActivity.this
                            , detailBean.aiResourceId
                            , ""
                            , courseCsid
                            , coursePrid
                            , courseClassId
                            , targetNoteLinkId
                    );
                    // The video opens first, and the dialog closes only if it is still showing.
                    if (targetNoteDialog.isShowing()) {
                        targetNoteDialog.dismiss();
                    }
                }
            });
        }
        // While the dialog is already visible a repeat click does nothing, so the note is not set
        // again.
        if (!targetNoteDialog.isShowing()) {
            targetNoteDialog.show();
            targetNoteDialog.setNote(detailBean.lessonTargetNote);
        }
    }


    private void initView() {
        setupErrorView(flErrorContainer);
        hbTitleBar.setOnHeadBarClickListener(this);
        aiCourseRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AICourseSingleLearnProgressAdapter();
        aiCourseRecyclerview.setAdapter(mAdapter);
        // Links whose status equals "unlock" only show a toast. Otherwise the first link goes
        // through showTargetNote and the others open the video directly.
        mAdapter.setListener(new AICourseSingleLearnProgressAdapter.OnLinkClickListener() {
            @Override
            public void onLinkClick(View view, AICourseSingleLearnProgressBean bean, boolean isFirst) {
                if (isFirst) {
                    if (bean.linkLearnStatus.equals("unlock")) {
                        showToast(AppRes.getString(R.string.ai_course_single_unlock_tips), ToastManager.TOAST_TYPE.ATTENTION);
                    } else {
                        showTargetNote(bean.linkId);
                    }
                } else {
                    if (bean.linkLearnStatus.equals("unlock")) {
                        showToast(AppRes.getString(R.string.ai_course_single_unlock_tips), ToastManager.TOAST_TYPE.ATTENTION);
                    } else {
                        if (presenter != null) {
                            presenter.reportPlayback(coursePrid, courseCsid, lessonType);
                        }
                        ActivityNavigator.openAiVideo(AICourseSingleDetailActivity.this
                                , detailBean.aiResourceId
                                , ""
                                , courseCsid
                                , coursePrid
                                , courseClassId
                                , bean.linkId
                        );

                    }
                }

            }
        });
    }

    @Override
    public void showError(String message) {
        // The error view always switches to the error state, while the toast appears only for a
        // non-empty message.
        setupErrorView(BaseErrorView.ErrorState.Error);
        if (!TextUtils.isEmpty(message)) {
            showToast(message, ToastManager.TOAST_TYPE.ERROR);
        }
    }

    @Override
    public void hideLoading() {
        // Ending a load hides the shared error view entirely, which also clears the loading state.
        hideErrorView();
    }

    @Override
    public void showLoading() {
        setupErrorView(BaseErrorView.ErrorState.Loading);
    }

    @Override
    public void onHeadBarClick(CommonHeadBar.HeadBarButton headBarButton) {
        if (headBarButton == CommonHeadBar.HeadBarButton.Back) {
            finish();
        } else if (headBarButton == CommonHeadBar.HeadBarButton.CustomerService) {  //客服
            ActivityNavigator.openWeChatFeedBack(AICourseSingleDetailActivity.this);
            // The customer-service click goes to two separate event sinks under the same event
            // name.
            new EventReporter().reportEvent("LessonPage_OnlineCustomerService");
            MobclickStatistics.getInstance().onEvent("LessonPage_OnlineCustomerService");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The light status bar flag needs API 23; it gives dark status icons on the white bar set
        // below.
        if (Build.VERSION.SDK_INT >= 23) {
            // 更改状态栏字体颜色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(AppRes.getColor(R.color.white));
        }
        setContentView(R.layout.activity_aicourse_single_detail);
        // Binding must follow setContentView so the views exist, and it must precede initView,
        // which uses the bound fields.
        unbinder = ButterKnife.bind(this);
        coursePrid = getIntent().getLongExtra(EXTRA_KEY_COURSE_PRID, 0);
        courseCsid = getIntent().getLongExtra(EXTRA_KEY_COURSE_CSID, 0);
        courseClassId = getIntent().getLongExtra(EXTRA_KEY_COURSE_CLASS_ID, 0);
        // The presenter is created here, before onResume first calls loadDetail, which uses it.
        presenter = new AICourseSingleDetailPresenter(this);
        initView();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The event is posted on every destroy, whether or not a detail was loaded.
        EventBus.getDefault().post(KnowledgeTreeTestFinishEvent.build());
        // Unbinding nulls the view fields, so a presenter callback after this point would find
        // null views.
        unbinder.unbind();
        if (presenter != null) {
            // The presenter is released last, after the event and the unbind.
            presenter.onDestroy();
        }
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        // A refresh goes through the same login check as onResume.
        loadDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from login, the video or the report fetches fresh
        // link progress.
        loadDetail();
    }

    @Override
    public void showDetail(final AICourseSingleDetailResponse.AICourseSingleDetailBean detail) {
        detailBean = detail;
        if (TextUtils.isEmpty(detail.lessonType)) {
            lessonType = "vod";
        } else {
            lessonType = detailBean.lessonType;
        }
        if (!TextUtils.isEmpty(detailBean.lessonName)) {
            tvCourseTitle.setText(detailBean.lessonName);
        }
        // Links replace the adapter's list only when the list is non-empty.
        if (detailBean.lessonLinks != null && detailBean.lessonLinks.size() > 0) {
            mAdapter.setItems(detailBean.lessonLinks);
        }
        if (teacherInfoView != null) {
            // The teacher list passes through the presenter's converter before the view gets it.
            teacherInfoView.setData(presenter.convertTeachers(detailBean.teacherInfos));
            teacherInfoView.setTeacherClickListener(new TeacherInfoView.TeacherClickListener() {
                @Override
                public void onTeacherClick(PublicClassInfo.TeacherInfo teacherInfo) {
                    ActivityNavigator.openTeacherDetail(AICourseSingleDetailActivity.this, teacherInfo.teacherId);
                }
            });

        }
        // When the report is enabled, the row click opens the web page only if the URL is
        // non-empty. When it is disabled, no click handler is set here.
        if (detail.enableLearnReport) {
            llAiLearningReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(detail.learnReportUrl)) {
                        ActivityNavigator.openCustomWebView(AICourseSingleDetailActivity.this, AppRes.getString(R.string.ai_course_single_custom_learning_report), detail.learnReportUrl, false);
                    }
                }
            });
            Drawable left = getResources().getDrawable(R.drawable.icon_baogao);
            // setCompoundDrawables draws with the drawable's own bounds, so each icon is sized to
            // its minimum width and height before it is attached.
            left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
            tvAiLearningReport.setTextColor(AppRes.getColor(R.color.cl_131313));
            tvAiLearningReport.setCompoundDrawables(left, null, null, null);
            tvAiLearningReportState.setText(AppRes.getString(R.string.ai_course_single_are_unlock));
            Drawable right = getResources().getDrawable(R.drawable.ai_course_arrow);
            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
            tvAiLearningReportState.setCompoundDrawables(null, null, right, null);
        } else {
            tvAiLearningReport.setTextColor(AppRes.getColor(R.color.cl_999999));
            Drawable left = getResources().getDrawable(R.drawable.icon_baogao_grey);
            left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
            tvAiLearningReport.setCompoundDrawables(left, null, null, null);
            tvAiLearningReportState.setText(AppRes.getString(R.string.ai_course_single_completed_unlock));
            Drawable right = getResources().getDrawable(R.drawable.ai_course_arrow_grey);
            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
            tvAiLearningReportState.setCompoundDrawables(null, null, right, null);
        }
        // The contact row is touched only when both views are bound.
        if (mTeacherWechat != null && tvTeacherName != null) {
            if (detail.haveHeadTeacher) {
                mTeacherWechat.setVisibility(View.VISIBLE);
                // When haveHeadTeacher is true, headTeacherInfo is dereferenced both here and in
                // the click handler.
                tvTeacherName.setText(detail.headTeacherInfo.headTeacherName);
                mTeacherWechat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityNavigator.openWeChatFeedBackForEmployee(AICourseSingleDetailActivity.this, detail.headTeacherInfo.headTeacherId);
                    }
                });
            } else {
                // Hidden with GONE, so the row takes no space for lessons without a head teacher.
                mTeacherWechat.setVisibility(View.GONE);
            }
        }


    }
}

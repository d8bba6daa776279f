/*
 * Shows a student profile page for either the signed-in student or another user, chosen by
 * comparing the user id in the launching intent with the session's own id. onCreate binds the
 * views, creates the presenter and calls loadStudentHome, which asks the presenter for the profile
 * and puts the page in its loading state. The presenter answers through showStudentHome or
 * showError. EventBus events and the base class's refresh hook rerun the same load. Click handlers
 * open the edit, credit and statistics pages, or the login page when no session is active.
 */
package com.lorrorex.courser.my.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.my.StudentHomeResult;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.contract6.StudentHomeContract;
import com.lorrorex.courser.exchange.presenter.StudentHomePresenter;
import com.lorrorex.courser.eventbus.my.ChooseDecorateSuccessEvent;
import com.lorrorex.courser.eventbus.my.UpdateUserInfoEvent;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import image.loader.core.ImageLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the view side of the student home contract: the presenter created in onCreate calls
 * showStudentHome or showError back on this instance.
 */
public class StudentHomeActivity extends BaseActivity implements StudentHomeContract.StudentHomeView {
    /**
     * Intent extra key under which start stores the id of the profile to show; onCreate reads it
     * back with the same key.
     */
    public static final String USER_ID = "user_id";

    /**
     * The views below are filled by ButterKnife.bind in onCreate and set back to null by unbind in
     * onDestroy, so they may only be touched between those two calls.
     */
    @BindView(R.id.tv_top_bg)
    SimpleDraweeView tvTopBg;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_edit_student_info)
    TextView tvEditStudentInfo;
    @BindView(R.id.tv_into_complete)
    TextView tvIntoComplete;
    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.img_student_level)
    SimpleDraweeView imgStudentLevel;
    @BindView(R.id.tv_lorrorex_number)
    TextView tvLorrorexNumber;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.empty_school_divider)
    RelativeLayout emptySchoolDivider;
    @BindView(R.id.empty_grade_divider)
    RelativeLayout emptyGradeDivider;
    @BindView(R.id.tv_student_credit_point)
    TextView tvStudentCreditPoint;
    @BindView(R.id.btn_my_credit_point)
    RelativeLayout btnMyCreditPoint;
    @BindView(R.id.tv_mine_credit_point_name)
    TextView tvMineCreditPointName;
    @BindView(R.id.tv_mine_credit_point)
    TextView tvMineCreditPoint;
    @BindView(R.id.student_home_same_grade_ranking_name)
    TextView studentHomeSameGradeRankingName;
    @BindView(R.id.student_home_same_grade_ranking)
    TextView studentHomeSameGradeRanking;
    @BindView(R.id.student_home_add_up_study_day_name)
    TextView studentHomeAddUpStudyDayName;
    @BindView(R.id.student_home_add_up_study_day)
    TextView studentHomeAddUpStudyDay;
    @BindView(R.id.ll_mine_credit_point)
    LinearLayout llMineCreditPoint;
    @BindView(R.id.tv_student_study_statistics)
    TextView tvStudentStudyStatistics;
    @BindView(R.id.btn_student_study_statistics)
    RelativeLayout btnStudentStudyStatistics;
    @BindView(R.id.tv_current_week_time_name)
    TextView tvCurrentWeekTimeName;
    @BindView(R.id.tv_current_week_time)
    TextView tvCurrentWeekTime;
    @BindView(R.id.student_home_add_up_study_hour_name)
    TextView studentHomeAddUpStudyHourName;
    @BindView(R.id.student_home_add_up_study_hour)
    TextView studentHomeAddUpStudyHour;
    @BindView(R.id.student_home_already_study_course_name)
    TextView studentHomeAlreadyStudyCourseName;
    @BindView(R.id.student_home_already_study_course)
    TextView studentHomeAlreadyStudyCourse;
    @BindView(R.id.ll_mine_current_week_time)
    LinearLayout llMineCurrentWeekTime;
    @BindView(R.id.headSDV)
    SimpleDraweeView headSDV;
    @BindView(R.id.sexIV)
    ImageView sexIV;
    @BindView(R.id.userDecorate)
    SimpleDraweeView userDecorate;
    @BindView(R.id.headFL)
    FrameLayout headFL;

    /**
     * Created in onCreate and released in onDestroy; loadStudentHome skips the request when it is
     * null.
     */
    private StudentHomeContract.StudentHomePresenter presenter;
    /**
     * Id of the profile being viewed, taken from the intent extra; it is compared with myLeId to
     * choose between the own-profile and other-user layouts.
     */
    private String userId;
    private Unbinder unbinder;
    @BindView(R.id.defaultErrorView)
    RelativeLayout defaultErrorView;
    /**
     * The signed-in student's own id, read from the session in onCreate before the first load,
     * because loadStudentHome and showStudentHome both compare it with userId.
     */
    private String myLeId;

    /**
     * Launches the page for the given user id; passing the signed-in user's own id shows the
     * own-profile variant with its edit and navigation controls.
     */
    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, StudentHomeActivity.class);
        intent.putExtra(USER_ID, userId);
        context.startActivity(intent);
    }


    /**
     * The own profile is requested with an empty id rather than userId, so the presenter gets ""
     * for self and the real id for anyone else. The error view is switched to Loading on every
     * call, including when there is no presenter.
     */
    private void loadStudentHome() {
        if (presenter != null) {
            if (!userId.equals(myLeId)) {
                presenter.requestStudentHome(userId);//请求他人信息
            } else {
                presenter.requestStudentHome("");//请求自己信息
            }
        }
        this.setupErrorView(BaseErrorView.ErrorState.Loading);
    }


    @Override
    public void showError(String errorMsg) {
        // On failure the top banner is reset to the local default background before the error
        // state is shown.
        ImageLoader.with(this).loadResource(R.drawable.mine_personalcenter_bg).displayType(1).into(tvTopBg);
        this.setupErrorView(BaseErrorView.ErrorState.Error);
        // A toast appears only when the presenter supplied a message; a null or empty message
        // shows the error view alone.
        if (!TextUtils.isEmpty(errorMsg)) {
            showToast(errorMsg, ToastManager.TOAST_TYPE.ERROR);
        }
    }

    @Override
    public void showStudentHome(StudentHomeResult.StudentHomeBean studentHomeBean) {
        // Clears the loading or error state set by loadStudentHome or showError before the fields
        // are filled.
        this.hideErrorView();
        // A null or empty nickname falls back to a fixed placeholder name.
        tvStudentName.setText(TextUtils.isEmpty(studentHomeBean.userNick) ? "小明" : studentHomeBean.userNick);
        // The avatar, decoration frame and level icon load only when their URLs are non-empty;
        // otherwise those views keep what the layout or an earlier load left in them.
        if (!TextUtils.isEmpty(studentHomeBean.userIcon)) {
            ImageLoader.with(this).placeholder(R.drawable.my_portrait).backgroundColor(AppRes.getColor(R.color.white)).border(2, AppRes.getColor(R.color.white)).fallbackImage(R.drawable.my_portrait, true).load(studentHomeBean.userIcon).into(headSDV);
        }
        ImageLoader.with(this).fallbackImage(R.drawable.mine_personalcenter_bg, true).displayType(1).into(tvTopBg);
        // userSex 0 maps to the neutral icon, 1 to the girl icon, and every other value, including
        // 2, to the boy icon.
        sexIV.setImageResource(studentHomeBean.userSex == 0 ? R.drawable.my_sex_nothing : studentHomeBean.userSex == 1 ? R.drawable.my_girl : R.drawable.my_boy);
        if (studentHomeBean.userGraph != null && !TextUtils.isEmpty(studentHomeBean.userGraph.decorationIcon)) {
            ImageLoader.with(this).load(studentHomeBean.userGraph.decorationIcon).displayType(6).into(userDecorate);
        }
        if (studentHomeBean.studyData != null && !TextUtils.isEmpty(studentHomeBean.studyData.creditLevelIcon)) {
            ImageLoader.with(this).placeholder(R.drawable.my_icon_xuefen).load(studentHomeBean.studyData.creditLevelIcon).into(imgStudentLevel);
        }
        //判断用户id是否相等
        if (myLeId.equals(userId)) {
            // Own-profile branch: the number line and the edit, completion, credit and statistics
            // controls are shown. The completion link is made visible here but may be hidden again
            // further down once the completion rate is checked.
            tvLorrorexNumber.setText(String.format(AppRes.getString(R.string.student_home_lorrorex_number), studentHomeBean.leId));
            tvLorrorexNumber.setVisibility(View.VISIBLE);
            btnStudentStudyStatistics.setVisibility(View.VISIBLE);
            btnMyCreditPoint.setVisibility(View.VISIBLE);
            tvEditStudentInfo.setVisibility(View.VISIBLE);
            tvIntoComplete.setVisibility(View.VISIBLE);
            tvStudentCreditPoint.setText(AppRes.getString(R.string.student_home_credit_point));
        } else {
            // Other-user branch: the number line is removed with GONE, while the buttons and links
            // use INVISIBLE and so keep their layout space. The school divider set here is
            // recomputed below from the number line's visibility.
            tvLorrorexNumber.setVisibility(View.GONE);
            emptySchoolDivider.setVisibility(View.GONE);
            btnStudentStudyStatistics.setVisibility(View.INVISIBLE);
            btnMyCreditPoint.setVisibility(View.INVISIBLE);
            tvEditStudentInfo.setVisibility(View.INVISIBLE);
            tvIntoComplete.setVisibility(View.INVISIBLE);
            // The pronoun in the credit title follows userSex: 1 and 2 get their own pronouns, and
            // 0 or any other value takes the default branch.
            switch (studentHomeBean.userSex) {//0未知 1女 2男
                default:
                    tvStudentCreditPoint.setText(String.format(AppRes.getString(R.string.student_home_credit_point_format), "TA"));
                    break;
                case 1:
                    tvStudentCreditPoint.setText(String.format(AppRes.getString(R.string.student_home_credit_point_format), "她"));
                    break;
                case 2:
                    tvStudentCreditPoint.setText(String.format(AppRes.getString(R.string.student_home_credit_point_format), "他"));
                    break;
            }
        }
        // The school and grade lines each hide with GONE when their text is empty.
        if (!TextUtils.isEmpty(studentHomeBean.schoolName)) {
            tvSchool.setVisibility(View.VISIBLE);
            tvSchool.setText(studentHomeBean.schoolName);
        } else {
            tvSchool.setVisibility(View.GONE);
        }
        // The school divider follows the number line, so it shows only on the own profile.
        if (tvLorrorexNumber.getVisibility() == View.VISIBLE) {
            emptySchoolDivider.setVisibility(View.VISIBLE);
        } else {
            emptySchoolDivider.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(studentHomeBean.gradeName)) {
            tvGrade.setVisibility(View.VISIBLE);
            tvGrade.setText(studentHomeBean.gradeName);
        } else {
            tvGrade.setVisibility(View.GONE);
        }
        // The grade divider follows the school line. Example: on the own profile with a school but
        // no grade, the number line, school divider, school and grade divider are visible and only
        // the grade line is gone.
        if (tvSchool.getVisibility() == View.VISIBLE) {
            emptyGradeDivider.setVisibility(View.VISIBLE);
        } else {
            emptyGradeDivider.setVisibility(View.GONE);
        }
        // The completion prompt applies only to the own profile. A rate of exactly 100 hides it;
        // any other value, say 80, is formatted into the prompt string with "%" appended. Other
        // users keep the INVISIBLE state set above.
        if (myLeId.equals(userId)) {
            if (studentHomeBean.profileCompletionRate == 100) {
                tvIntoComplete.setVisibility(View.INVISIBLE);
            } else {
                tvIntoComplete.setVisibility(View.VISIBLE);
                tvIntoComplete.setText(String.format(AppRes.getString(R.string.student_home_into_complete), studentHomeBean.profileCompletionRate) + "%");
            }
        }
        // The statistics fields are left untouched when studyData is null, so they keep their
        // layout defaults or values from an earlier load. The rank gets a trailing "%", and the
        // hour values go through StringUtils.convertDoubleToString.
        if (studentHomeBean.studyData != null) {
            tvMineCreditPoint.setText(String.valueOf(studentHomeBean.studyData.creditPoint));
            studentHomeSameGradeRanking.setText(String.valueOf(studentHomeBean.studyData.creditPointPercentageRank) + "%");
            studentHomeAddUpStudyDay.setText(String.valueOf(studentHomeBean.studyData.totalStudyDays));
            tvCurrentWeekTime.setText(StringUtils.convertDoubleToString(studentHomeBean.studyData.weekStudyHours));
            studentHomeAddUpStudyHour.setText(StringUtils.convertDoubleToString(studentHomeBean.studyData.totalStudyHours));
            studentHomeAlreadyStudyCourse.setText(String.valueOf(studentHomeBean.studyData.totalCompleteLessonCount));
        }

        // Logs a page-view event with the profile's id, nickname and grade; the credit level is
        // added only when studyData exists. A JSONException only prints its stack trace, and the
        // screen is already filled by then.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("le_id", studentHomeBean.leId);
            jsonObject.put("user_nickname", studentHomeBean.userNick);
            jsonObject.put("user_class", studentHomeBean.gradeName);
            if (studentHomeBean.studyData != null) {
                jsonObject.put("user_rank", studentHomeBean.studyData.creditLevel);
            }
            StatLogger.logJson("student_detail_page", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views must be bound before setupErrorView receives defaultErrorView, and
        // userId and myLeId must be set before loadStudentHome compares them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_home);
        unbinder = ButterKnife.bind(this);
        userId = getIntent().getStringExtra(USER_ID);
        presenter = new StudentHomePresenter(this);
        this.setupErrorView(defaultErrorView);
        myLeId = Session.initInstance().getUserInfo().leid;//自己的学生id
        StatusBarUtils.makeStatusBarTranslucentWithDarkIcons(this,true);
        // This registration pairs with the unregister in onDestroy; the two @Subscribe handlers
        // below reload the profile.
        EventBus.getDefault().register(this);
        loadStudentHome();
    }

    @Override
    protected void onDestroy() {
        // unbind nulls every bound view and detaches the click listeners, so nothing may touch the
        // views afterwards. The presenter is then told that the view is going away.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    /**
     * 刷新信息
     *
     * @param userInfoEvent 事件
     */
    @Subscribe
    public void onEvent(UpdateUserInfoEvent userInfoEvent) {
        // A user info update triggers a full reload rather than patching individual fields.
        loadStudentHome();
    }

    /**
     * 刷新头像框
     *
     * @param event 事件
     */
    @Subscribe
    public void onEvent(ChooseDecorateSuccessEvent event) {
        // Choosing a new decoration frame reloads the whole profile, so userDecorate picks up the
        // icon URL from the fresh result.
        loadStudentHome();
    }

    @Override
    protected void onRefreshData() {
        // The base class's refresh hook reruns the same load that onCreate starts.
        super.onRefreshData();
        loadStudentHome();
    }

    /**
     * 判断登录
     *
     * @return 是否登录
     */
    private boolean isLoggedIn() {
        return Session.initInstance().isLogin();
    }


    @OnClick({R.id.tv_edit_student_info, R.id.tv_into_complete, R.id.btn_my_credit_point, R.id.btn_student_study_statistics, R.id.img_back})
    public void onViewClicked(View view) {
        // The edit and completion links share one branch. Credit and statistics clicks log their
        // event before the login check, so they are recorded even when the user is sent to login;
        // the edit event is logged only after a logged-in navigation. Back just finishes the
        // activity.
        switch (view.getId()) {
            case R.id.tv_edit_student_info://编辑资料或补全资料
            case R.id.tv_into_complete:
                //跳转编辑页面
                if (isLoggedIn()) {
                    ActivityNavigator.openMyUserInfo(this);
                    StatLogger.logInfo("edit_Info");
                } else {
                    ActivityNavigator.openLogin(StudentHomeActivity.this);
                }
                break;
            case R.id.btn_my_credit_point:
                StatLogger.logInfo("goto_credit");
                //跳转我的学分页面
                if (isLoggedIn()) {
                    ActivityNavigator.openMyCredit(StudentHomeActivity.this);
                } else {
                    ActivityNavigator.openLogin(StudentHomeActivity.this);
                }
                break;
            case R.id.btn_student_study_statistics:
                // 跳转学习统计页
                StatLogger.logInfo("goto_data");
                if (isLoggedIn()) {
                    ActivityNavigator.openStudyStatistics(StudentHomeActivity.this);
                } else {
                    ActivityNavigator.openLogin(StudentHomeActivity.this);
                }
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }
}

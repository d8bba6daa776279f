/*
 * Connects StudentHomeActivity's annotated fields and click handler to the views in its layout.
 * The constructor looks up each view by id under a source view, checks its type and stores it in
 * the matching activity field; the five clickable views also get a listener that forwards to
 * onViewClicked. unbind later clears every field and listener, and it can run only once per
 * instance.
 */
package com.lorrorex.courser.my.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

/**
 * ButterKnife.bind in onCreate returns an instance of this class as the activity's Unbinder, and
 * the activity calls unbind from onDestroy.
 */
public class StudentHomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private StudentHomeActivity target;

  /**
   * The clickable views are kept separately so unbind can still remove their listeners after the
   * activity fields have been nulled.
   */
  private View imgBackView;
  private View editStudentInfoView;
  private View intoCompleteView;
  private View myCreditPointView;
  private View studyStatisticsView;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's content layout
   * can be found.
   */
  @UiThread
  public StudentHomeActivity_ViewBinding(StudentHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run after setContentView, since every lookup below needs the inflated layout.
   */
  @UiThread
  public StudentHomeActivity_ViewBinding(final StudentHomeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the quoted field when the id is absent
    // or the view is not of the given class, so a layout change shows up at bind time instead of
    // as a later null.
    target.tvTopBg = Utils.findRequiredViewAsType(source, R.id.tv_top_bg, "field 'tvTopBg'", SimpleDraweeView.class);
    // Clickable views are first found as a plain View and then cast, so the same instance can be
    // stored in the activity field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick runs, and every
    // clickable view forwards to the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_student_info, "field 'tvEditStudentInfo' and method 'onViewClicked'");
    target.tvEditStudentInfo = Utils.castView(view, R.id.tv_edit_student_info, "field 'tvEditStudentInfo'", TextView.class);
    editStudentInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The completion link shares onViewClicked's edit branch, so it opens the same user info page
    // as the edit link.
    view = Utils.findRequiredView(source, R.id.tv_into_complete, "field 'tvIntoComplete' and method 'onViewClicked'");
    target.tvIntoComplete = Utils.castView(view, R.id.tv_into_complete, "field 'tvIntoComplete'", TextView.class);
    intoCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views need just a typed lookup; no extra reference is kept because no listener
    // is attached.
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.imgStudentLevel = Utils.findRequiredViewAsType(source, R.id.img_student_level, "field 'imgStudentLevel'", SimpleDraweeView.class);
    target.tvLorrorexNumber = Utils.findRequiredViewAsType(source, R.id.tv_lorrorex_number, "field 'tvLorrorexNumber'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.emptySchoolDivider = Utils.findRequiredViewAsType(source, R.id.empty_school_divider, "field 'emptySchoolDivider'", RelativeLayout.class);
    target.emptyGradeDivider = Utils.findRequiredViewAsType(source, R.id.empty_grade_divider, "field 'emptyGradeDivider'", RelativeLayout.class);
    target.tvStudentCreditPoint = Utils.findRequiredViewAsType(source, R.id.tv_student_credit_point, "field 'tvStudentCreditPoint'", TextView.class);
    // The credit and statistics buttons follow the same clickable pattern as the back button and
    // the links.
    view = Utils.findRequiredView(source, R.id.btn_my_credit_point, "field 'btnMyCreditPoint' and method 'onViewClicked'");
    target.btnMyCreditPoint = Utils.castView(view, R.id.btn_my_credit_point, "field 'btnMyCreditPoint'", RelativeLayout.class);
    myCreditPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMineCreditPointName = Utils.findRequiredViewAsType(source, R.id.tv_mine_credit_point_name, "field 'tvMineCreditPointName'", TextView.class);
    target.tvMineCreditPoint = Utils.findRequiredViewAsType(source, R.id.tv_mine_credit_point, "field 'tvMineCreditPoint'", TextView.class);
    target.studentHomeSameGradeRankingName = Utils.findRequiredViewAsType(source, R.id.student_home_same_grade_ranking_name, "field 'studentHomeSameGradeRankingName'", TextView.class);
    target.studentHomeSameGradeRanking = Utils.findRequiredViewAsType(source, R.id.student_home_same_grade_ranking, "field 'studentHomeSameGradeRanking'", TextView.class);
    target.studentHomeAddUpStudyDayName = Utils.findRequiredViewAsType(source, R.id.student_home_add_up_study_day_name, "field 'studentHomeAddUpStudyDayName'", TextView.class);
    target.studentHomeAddUpStudyDay = Utils.findRequiredViewAsType(source, R.id.student_home_add_up_study_day, "field 'studentHomeAddUpStudyDay'", TextView.class);
    target.llMineCreditPoint = Utils.findRequiredViewAsType(source, R.id.ll_mine_credit_point, "field 'llMineCreditPoint'", LinearLayout.class);
    target.tvStudentStudyStatistics = Utils.findRequiredViewAsType(source, R.id.tv_student_study_statistics, "field 'tvStudentStudyStatistics'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_student_study_statistics, "field 'btnStudentStudyStatistics' and method 'onViewClicked'");
    target.btnStudentStudyStatistics = Utils.castView(view, R.id.btn_student_study_statistics, "field 'btnStudentStudyStatistics'", RelativeLayout.class);
    studyStatisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCurrentWeekTimeName = Utils.findRequiredViewAsType(source, R.id.tv_current_week_time_name, "field 'tvCurrentWeekTimeName'", TextView.class);
    target.tvCurrentWeekTime = Utils.findRequiredViewAsType(source, R.id.tv_current_week_time, "field 'tvCurrentWeekTime'", TextView.class);
    target.studentHomeAddUpStudyHourName = Utils.findRequiredViewAsType(source, R.id.student_home_add_up_study_hour_name, "field 'studentHomeAddUpStudyHourName'", TextView.class);
    target.studentHomeAddUpStudyHour = Utils.findRequiredViewAsType(source, R.id.student_home_add_up_study_hour, "field 'studentHomeAddUpStudyHour'", TextView.class);
    target.studentHomeAlreadyStudyCourseName = Utils.findRequiredViewAsType(source, R.id.student_home_already_study_course_name, "field 'studentHomeAlreadyStudyCourseName'", TextView.class);
    target.studentHomeAlreadyStudyCourse = Utils.findRequiredViewAsType(source, R.id.student_home_already_study_course, "field 'studentHomeAlreadyStudyCourse'", TextView.class);
    target.llMineCurrentWeekTime = Utils.findRequiredViewAsType(source, R.id.ll_mine_current_week_time, "field 'llMineCurrentWeekTime'", LinearLayout.class);
    target.headSDV = Utils.findRequiredViewAsType(source, R.id.headSDV, "field 'headSDV'", SimpleDraweeView.class);
    target.sexIV = Utils.findRequiredViewAsType(source, R.id.sexIV, "field 'sexIV'", ImageView.class);
    target.userDecorate = Utils.findRequiredViewAsType(source, R.id.userDecorate, "field 'userDecorate'", SimpleDraweeView.class);
    target.headFL = Utils.findRequiredViewAsType(source, R.id.headFL, "field 'headFL'", FrameLayout.class);
    // defaultErrorView is bound here, and onCreate passes it to setupErrorView only after bind
    // returns.
    target.defaultErrorView = Utils.findRequiredViewAsType(source, R.id.defaultErrorView, "field 'defaultErrorView'", RelativeLayout.class);
  }

  /**
   * Call at most once; the activity's own unbinder null check does not stop a second call on this
   * instance.
   */
  @Override
  @CallSuper
  public void unbind() {
    StudentHomeActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeat call is caught even if a later step
    // throws.
    this.target = null;

    // After this point every view field in the activity is null, so activity code must not read
    // them after onDestroy.
    target.tvTopBg = null;
    target.imgBack = null;
    target.tvEditStudentInfo = null;
    target.tvIntoComplete = null;
    target.tvStudentName = null;
    target.imgStudentLevel = null;
    target.tvLorrorexNumber = null;
    target.tvSchool = null;
    target.tvGrade = null;
    target.emptySchoolDivider = null;
    target.emptyGradeDivider = null;
    target.tvStudentCreditPoint = null;
    target.btnMyCreditPoint = null;
    target.tvMineCreditPointName = null;
    target.tvMineCreditPoint = null;
    target.studentHomeSameGradeRankingName = null;
    target.studentHomeSameGradeRanking = null;
    target.studentHomeAddUpStudyDayName = null;
    target.studentHomeAddUpStudyDay = null;
    target.llMineCreditPoint = null;
    target.tvStudentStudyStatistics = null;
    target.btnStudentStudyStatistics = null;
    target.tvCurrentWeekTimeName = null;
    target.tvCurrentWeekTime = null;
    target.studentHomeAddUpStudyHourName = null;
    target.studentHomeAddUpStudyHour = null;
    target.studentHomeAlreadyStudyCourseName = null;
    target.studentHomeAlreadyStudyCourse = null;
    target.llMineCurrentWeekTime = null;
    target.headSDV = null;
    target.sexIV = null;
    target.userDecorate = null;
    target.headFL = null;
    target.defaultErrorView = null;

    // The listeners are removed because each anonymous listener holds the final target reference;
    // without this, the views would keep the activity reachable.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    editStudentInfoView.setOnClickListener(null);
    editStudentInfoView = null;
    intoCompleteView.setOnClickListener(null);
    intoCompleteView = null;
    myCreditPointView.setOnClickListener(null);
    myCreditPointView = null;
    studyStatisticsView.setOnClickListener(null);
    studyStatisticsView = null;
  }
}

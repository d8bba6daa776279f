/*
 * Binds the activity_student_home layout, whose root is a ScrollView, to 35 typed child-view
 * fields: buttons, image views, containers and text views. The inflate overloads create the view
 * tree and pass its root to bind. bind resolves every child by id in a fixed order inside a
 * labeled block. It then either builds the binding through the private constructor or throws,
 * naming the first id not found. The only state is the final fields, set once, so a binding holds
 * references into exactly one view tree.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public final class StudentHomeBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot. getRoot's ScrollView return type relies on
   * bind casting rootView to ScrollView.
   */
  @androidx.annotation.NonNull
  private final ScrollView rootScrollView;

  /**
   * Each public field is final and assigned only by the constructor. bind calls the constructor
   * only after every lookup has returned non-null, so callers may use these fields without null
   * checks for as long as they hold the binding.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout btnMyCreditPoint;

  @androidx.annotation.NonNull
  public final RelativeLayout btnStudentStudyStatistics;

  @androidx.annotation.NonNull
  public final RelativeLayout defaultErrorView;

  @androidx.annotation.NonNull
  public final RelativeLayout emptyGradeDivider;

  @androidx.annotation.NonNull
  public final RelativeLayout emptySchoolDivider;

  @androidx.annotation.NonNull
  public final FrameLayout headFL;

  /**
   * headSDV, imgStudentLevel, tvTopBg and userDecorate are Fresco SimpleDraweeView instances. If
   * the layout declares a different class under one of their ids, the mismatch surfaces as a
   * ClassCastException inside bind, not at compile time.
   */
  @androidx.annotation.NonNull
  public final SimpleDraweeView headSDV;

  @androidx.annotation.NonNull
  public final ImageView imgBack;

  @androidx.annotation.NonNull
  public final SimpleDraweeView imgStudentLevel;

  @androidx.annotation.NonNull
  public final LinearLayout llMineCreditPoint;

  @androidx.annotation.NonNull
  public final LinearLayout llMineCurrentWeekTime;

  @androidx.annotation.NonNull
  public final ImageView sexIV;

  @androidx.annotation.NonNull
  public final TextView studentHomeAddUpStudyDay;

  @androidx.annotation.NonNull
  public final TextView studentHomeAddUpStudyDayName;

  @androidx.annotation.NonNull
  public final TextView studentHomeAddUpStudyHour;

  @androidx.annotation.NonNull
  public final TextView studentHomeAddUpStudyHourName;

  @androidx.annotation.NonNull
  public final TextView studentHomeAlreadyStudyCourse;

  @androidx.annotation.NonNull
  public final TextView studentHomeAlreadyStudyCourseName;

  @androidx.annotation.NonNull
  public final TextView studentHomeSameGradeRanking;

  @androidx.annotation.NonNull
  public final TextView studentHomeSameGradeRankingName;

  /**
   * Also a ConstraintLayout, but only the outer rootView is cast from the argument. This one is
   * found by id like any other child.
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout studentInfoRoot;

  @androidx.annotation.NonNull
  public final TextView tvCurrentWeekTime;

  @androidx.annotation.NonNull
  public final TextView tvCurrentWeekTimeName;

  @androidx.annotation.NonNull
  public final TextView tvEditStudentInfo;

  @androidx.annotation.NonNull
  public final TextView tvGrade;

  @androidx.annotation.NonNull
  public final TextView tvIntoComplete;

  /**
   * Bound from the id tv_lorrorex_number, not an id matching the field name, so a missing view is
   * reported under tv_lorrorex_number.
   */
  @androidx.annotation.NonNull
  public final TextView tvUserNumber;

  @androidx.annotation.NonNull
  public final TextView tvMineCreditPoint;

  @androidx.annotation.NonNull
  public final TextView tvMineCreditPointName;

  @androidx.annotation.NonNull
  public final TextView tvSchool;

  @androidx.annotation.NonNull
  public final TextView tvStudentCreditPoint;

  @androidx.annotation.NonNull
  public final TextView tvStudentName;

  @androidx.annotation.NonNull
  public final TextView tvStudentStudyStatistics;

  @androidx.annotation.NonNull
  public final SimpleDraweeView tvTopBg;

  @androidx.annotation.NonNull
  public final SimpleDraweeView userDecorate;

  /**
   * Private, so instances come only from bind. The 36 parameters are positional and 20 of them are
   * TextView. Their order must match the argument list in bind, because a swap there would still
   * compile and silently bind the wrong views.
   */
  private StudentHomeBinding(@androidx.annotation.NonNull ScrollView rootScrollView,
      @androidx.annotation.NonNull RelativeLayout btnMyCreditPoint,
      @androidx.annotation.NonNull RelativeLayout btnStudentStudyStatistics,
      @androidx.annotation.NonNull RelativeLayout defaultErrorView, @androidx.annotation.NonNull RelativeLayout emptyGradeDivider,
      @androidx.annotation.NonNull RelativeLayout emptySchoolDivider, @androidx.annotation.NonNull FrameLayout headFL,
      @androidx.annotation.NonNull SimpleDraweeView headSDV, @androidx.annotation.NonNull ImageView imgBack,
      @androidx.annotation.NonNull SimpleDraweeView imgStudentLevel,
      @androidx.annotation.NonNull LinearLayout llMineCreditPoint,
      @androidx.annotation.NonNull LinearLayout llMineCurrentWeekTime, @androidx.annotation.NonNull ImageView sexIV,
      @androidx.annotation.NonNull TextView studentHomeAddUpStudyDay,
      @androidx.annotation.NonNull TextView studentHomeAddUpStudyDayName,
      @androidx.annotation.NonNull TextView studentHomeAddUpStudyHour,
      @androidx.annotation.NonNull TextView studentHomeAddUpStudyHourName,
      @androidx.annotation.NonNull TextView studentHomeAlreadyStudyCourse,
      @androidx.annotation.NonNull TextView studentHomeAlreadyStudyCourseName,
      @androidx.annotation.NonNull TextView studentHomeSameGradeRanking,
      @androidx.annotation.NonNull TextView studentHomeSameGradeRankingName,
      @androidx.annotation.NonNull ConstraintLayout studentInfoRoot,
      @androidx.annotation.NonNull TextView tvCurrentWeekTime,
      @androidx.annotation.NonNull TextView tvCurrentWeekTimeName,
      @androidx.annotation.NonNull TextView tvEditStudentInfo, @androidx.annotation.NonNull TextView tvGrade,
      @androidx.annotation.NonNull TextView tvIntoComplete, @androidx.annotation.NonNull TextView tvUserNumber,
      @androidx.annotation.NonNull TextView tvMineCreditPoint,
      @androidx.annotation.NonNull TextView tvMineCreditPointName, @androidx.annotation.NonNull TextView tvSchool,
      @androidx.annotation.NonNull TextView tvStudentCreditPoint, @androidx.annotation.NonNull TextView tvStudentName,
      @androidx.annotation.NonNull TextView tvStudentStudyStatistics,
      @androidx.annotation.NonNull SimpleDraweeView tvTopBg, @androidx.annotation.NonNull SimpleDraweeView userDecorate) {
    this.rootScrollView = rootScrollView;
    this.btnMyCreditPoint = btnMyCreditPoint;
    this.btnStudentStudyStatistics = btnStudentStudyStatistics;
    this.defaultErrorView = defaultErrorView;
    this.emptyGradeDivider = emptyGradeDivider;
    this.emptySchoolDivider = emptySchoolDivider;
    this.headFL = headFL;
    this.headSDV = headSDV;
    this.imgBack = imgBack;
    this.imgStudentLevel = imgStudentLevel;
    this.llMineCreditPoint = llMineCreditPoint;
    this.llMineCurrentWeekTime = llMineCurrentWeekTime;
    this.sexIV = sexIV;
    this.studentHomeAddUpStudyDay = studentHomeAddUpStudyDay;
    this.studentHomeAddUpStudyDayName = studentHomeAddUpStudyDayName;
    this.studentHomeAddUpStudyHour = studentHomeAddUpStudyHour;
    this.studentHomeAddUpStudyHourName = studentHomeAddUpStudyHourName;
    this.studentHomeAlreadyStudyCourse = studentHomeAlreadyStudyCourse;
    this.studentHomeAlreadyStudyCourseName = studentHomeAlreadyStudyCourseName;
    this.studentHomeSameGradeRanking = studentHomeSameGradeRanking;
    this.studentHomeSameGradeRankingName = studentHomeSameGradeRankingName;
    this.studentInfoRoot = studentInfoRoot;
    this.tvCurrentWeekTime = tvCurrentWeekTime;
    this.tvCurrentWeekTimeName = tvCurrentWeekTimeName;
    this.tvEditStudentInfo = tvEditStudentInfo;
    this.tvGrade = tvGrade;
    this.tvIntoComplete = tvIntoComplete;
    this.tvUserNumber = tvUserNumber;
    this.tvMineCreditPoint = tvMineCreditPoint;
    this.tvMineCreditPointName = tvMineCreditPointName;
    this.tvSchool = tvSchool;
    this.tvStudentCreditPoint = tvStudentCreditPoint;
    this.tvStudentName = tvStudentName;
    this.tvStudentStudyStatistics = tvStudentStudyStatistics;
    this.tvTopBg = tvTopBg;
    this.userDecorate = userDecorate;
  }

  /**
   * Narrows the ViewBinding return type from View to ScrollView, so callers get the root without a
   * cast.
   */
  @Override
  @androidx.annotation.NonNull
  public ScrollView getRoot() {
    return rootScrollView;
  }

  /**
   * Inflates with no parent and no attachment. With no parent, the inflater has no ViewGroup to
   * build LayoutParams from, so the root's layout_ attributes from the XML are not turned into
   * LayoutParams.
   */
  @androidx.annotation.NonNull
  public static StudentHomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static StudentHomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's ScrollView, which bind
    // must receive, rather than the parent. A given parent still supplies the LayoutParams for the
    // root.
    View root = inflater.inflate(R.layout.activity_student_home, parent, false);
    if (attachToParent) {
      // Attachment happens here rather than through the inflater. Passing attachToParent true with
      // a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all 35 required children under rootView. The labeled block lets any failed lookup
   * jump past the constructor call to the error path. The method therefore has two outcomes: a
   * fully populated binding or an exception.
   */
  @androidx.annotation.NonNull
  public static StudentHomeBinding bind(@androidx.annotation.NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The order of these steps decides which id is reported when several views are missing at
      // once: only the earliest is named.
      id = R.id.btn_my_credit_point;
      // findViewById checks rootView itself, then its descendants, and returns null when nothing
      // carries the id. The generic result is cast to RelativeLayout on assignment, so a view of
      // another class under this id throws ClassCastException instead of taking the null path.
      RelativeLayout btnMyCreditPoint = rootView.findViewById(R.id.btn_my_credit_point);
      if (btnMyCreditPoint == null) {
        break missingId;
      }
      id = R.id.btn_student_study_statistics;
      RelativeLayout btnStudentStudyStatistics = rootView.findViewById(R.id.btn_student_study_statistics);
      if (btnStudentStudyStatistics == null) {
        break missingId;
      }
      id = R.id.defaultErrorView;
      RelativeLayout defaultErrorView = rootView.findViewById(R.id.defaultErrorView);
      if (defaultErrorView == null) {
        break missingId;
      }
      id = R.id.empty_grade_divider;
      RelativeLayout emptyGradeDivider = rootView.findViewById(R.id.empty_grade_divider);
      if (emptyGradeDivider == null) {
        break missingId;
      }
      id = R.id.empty_school_divider;
      RelativeLayout emptySchoolDivider = rootView.findViewById(R.id.empty_school_divider);
      if (emptySchoolDivider == null) {
        break missingId;
      }
      id = R.id.headFL;
      FrameLayout headFL = rootView.findViewById(R.id.headFL);
      if (headFL == null) {
        break missingId;
      }
      id = R.id.headSDV;
      SimpleDraweeView headSDV = rootView.findViewById(R.id.headSDV);
      if (headSDV == null) {
        break missingId;
      }
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(R.id.img_back);
      if (imgBack == null) {
        break missingId;
      }
      id = R.id.img_student_level;
      SimpleDraweeView imgStudentLevel = rootView.findViewById(R.id.img_student_level);
      if (imgStudentLevel == null) {
        break missingId;
      }
      id = R.id.ll_mine_credit_point;
      LinearLayout llMineCreditPoint = rootView.findViewById(R.id.ll_mine_credit_point);
      if (llMineCreditPoint == null) {
        break missingId;
      }
      id = R.id.ll_mine_current_week_time;
      LinearLayout llMineCurrentWeekTime = rootView.findViewById(R.id.ll_mine_current_week_time);
      if (llMineCurrentWeekTime == null) {
        break missingId;
      }
      id = R.id.sexIV;
      ImageView sexIV = rootView.findViewById(R.id.sexIV);
      if (sexIV == null) {
        break missingId;
      }
      // From here through student_home_same_grade_ranking_name, each student_home_* id is paired
      // with a _name id. Both ids of every pair are checked separately, so a layout lacking only a
      // _name view still makes bind fail.
      id = R.id.student_home_add_up_study_day;
      TextView studentHomeAddUpStudyDay = rootView.findViewById(R.id.student_home_add_up_study_day);
      if (studentHomeAddUpStudyDay == null) {
        break missingId;
      }
      id = R.id.student_home_add_up_study_day_name;
      TextView studentHomeAddUpStudyDayName = rootView.findViewById(R.id.student_home_add_up_study_day_name);
      if (studentHomeAddUpStudyDayName == null) {
        break missingId;
      }
      id = R.id.student_home_add_up_study_hour;
      TextView studentHomeAddUpStudyHour = rootView.findViewById(R.id.student_home_add_up_study_hour);
      if (studentHomeAddUpStudyHour == null) {
        break missingId;
      }
      id = R.id.student_home_add_up_study_hour_name;
      TextView studentHomeAddUpStudyHourName = rootView.findViewById(R.id.student_home_add_up_study_hour_name);
      if (studentHomeAddUpStudyHourName == null) {
        break missingId;
      }
      id = R.id.student_home_already_study_course;
      TextView studentHomeAlreadyStudyCourse = rootView.findViewById(R.id.student_home_already_study_course);
      if (studentHomeAlreadyStudyCourse == null) {
        break missingId;
      }
      id = R.id.student_home_already_study_course_name;
      TextView studentHomeAlreadyStudyCourseName = rootView.findViewById(R.id.student_home_already_study_course_name);
      if (studentHomeAlreadyStudyCourseName == null) {
        break missingId;
      }
      id = R.id.student_home_same_grade_ranking;
      TextView studentHomeSameGradeRanking = rootView.findViewById(R.id.student_home_same_grade_ranking);
      if (studentHomeSameGradeRanking == null) {
        break missingId;
      }
      id = R.id.student_home_same_grade_ranking_name;
      TextView studentHomeSameGradeRankingName = rootView.findViewById(R.id.student_home_same_grade_ranking_name);
      if (studentHomeSameGradeRankingName == null) {
        break missingId;
      }
      id = R.id.student_info_root;
      ConstraintLayout studentInfoRoot = rootView.findViewById(R.id.student_info_root);
      if (studentInfoRoot == null) {
        break missingId;
      }
      // tv_current_week_time and tv_current_week_time_name form another such pair, as do
      // tv_mine_credit_point and its _name id further down.
      id = R.id.tv_current_week_time;
      TextView tvCurrentWeekTime = rootView.findViewById(R.id.tv_current_week_time);
      if (tvCurrentWeekTime == null) {
        break missingId;
      }
      id = R.id.tv_current_week_time_name;
      TextView tvCurrentWeekTimeName = rootView.findViewById(R.id.tv_current_week_time_name);
      if (tvCurrentWeekTimeName == null) {
        break missingId;
      }
      id = R.id.tv_edit_student_info;
      TextView tvEditStudentInfo = rootView.findViewById(R.id.tv_edit_student_info);
      if (tvEditStudentInfo == null) {
        break missingId;
      }
      id = R.id.tv_grade;
      TextView tvGrade = rootView.findViewById(R.id.tv_grade);
      if (tvGrade == null) {
        break missingId;
      }
      id = R.id.tv_into_complete;
      TextView tvIntoComplete = rootView.findViewById(R.id.tv_into_complete);
      if (tvIntoComplete == null) {
        break missingId;
      }
      id = R.id.tv_lorrorex_number;
      TextView tvUserNumber = rootView.findViewById(R.id.tv_lorrorex_number);
      if (tvUserNumber == null) {
        break missingId;
      }
      id = R.id.tv_mine_credit_point;
      TextView tvMineCreditPoint = rootView.findViewById(R.id.tv_mine_credit_point);
      if (tvMineCreditPoint == null) {
        break missingId;
      }
      id = R.id.tv_mine_credit_point_name;
      TextView tvMineCreditPointName = rootView.findViewById(R.id.tv_mine_credit_point_name);
      if (tvMineCreditPointName == null) {
        break missingId;
      }
      id = R.id.tv_school;
      TextView tvSchool = rootView.findViewById(R.id.tv_school);
      if (tvSchool == null) {
        break missingId;
      }
      id = R.id.tv_student_credit_point;
      TextView tvStudentCreditPoint = rootView.findViewById(R.id.tv_student_credit_point);
      if (tvStudentCreditPoint == null) {
        break missingId;
      }
      id = R.id.tv_student_name;
      TextView tvStudentName = rootView.findViewById(R.id.tv_student_name);
      if (tvStudentName == null) {
        break missingId;
      }
      id = R.id.tv_student_study_statistics;
      TextView tvStudentStudyStatistics = rootView.findViewById(R.id.tv_student_study_statistics);
      if (tvStudentStudyStatistics == null) {
        break missingId;
      }
      id = R.id.tv_top_bg;
      SimpleDraweeView tvTopBg = rootView.findViewById(R.id.tv_top_bg);
      if (tvTopBg == null) {
        break missingId;
      }
      // Last lookup; once it passes, all 35 children exist with the expected classes.
      id = R.id.userDecorate;
      SimpleDraweeView userDecorate = rootView.findViewById(R.id.userDecorate);
      if (userDecorate == null) {
        break missingId;
      }

      // Reached only when no break ran. The cast makes bind throw ClassCastException unless the
      // layout's root is a ScrollView. Each argument lands in the constructor parameter at the
      // same position.
      return new StudentHomeBinding((ScrollView) rootView, btnMyCreditPoint, btnStudentStudyStatistics,
          defaultErrorView, emptyGradeDivider, emptySchoolDivider, headFL, headSDV, imgBack, imgStudentLevel,
          llMineCreditPoint, llMineCurrentWeekTime, sexIV, studentHomeAddUpStudyDay, studentHomeAddUpStudyDayName,
          studentHomeAddUpStudyHour, studentHomeAddUpStudyHourName, studentHomeAlreadyStudyCourse,
          studentHomeAlreadyStudyCourseName, studentHomeSameGradeRanking, studentHomeSameGradeRankingName,
          studentInfoRoot, tvCurrentWeekTime, tvCurrentWeekTimeName, tvEditStudentInfo, tvGrade, tvIntoComplete,
          tvUserNumber, tvMineCreditPoint, tvMineCreditPointName, tvSchool, tvStudentCreditPoint, tvStudentName,
          tvStudentStudyStatistics, tvTopBg, userDecorate);
    }
    // id holds the value assigned just before the failing lookup. For example, if
    // btn_my_credit_point is found but btn_student_study_statistics is not, id is
    // R.id.btn_student_study_statistics, and getResourceName yields a name of the form
    // package:id/btn_student_study_statistics.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it propagates out of bind and through both inflate
    // overloads without a throws clause. A partly filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

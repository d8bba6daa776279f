/*
 * Wraps the view_course_courseview layout so callers reach its child views through typed final
 * fields instead of repeated findViewById calls. Either inflate overload builds the hierarchy and
 * passes its root to bind, which looks up each required child once, in a fixed order, and hands
 * them all to the private constructor. bind can also be called directly on a view that was
 * inflated elsewhere. The fields are final and set once, and a missing child makes bind throw
 * instead of returning a partial binding.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;

/**
 * Binding for view_course_courseview: seventeen required child views under a LinearLayout root,
 * including two ViewStubs and a LorrorexTitle.
 */
public final class CourseViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the incoming view to LinearLayout
   * to fill it, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomTitleView;

  @NonNull
  public final LinearLayout courseViewLl;

  @NonNull
  public final TextView courserLearningProgressTxt;

  @NonNull
  public final CheckBox downloadCourseDelCheck;

  @NonNull
  public final LinearLayout downloadCourseDelLl;

  @NonNull
  public final LinearLayout teacherLl;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final View topMarginView;

  @NonNull
  public final LinearLayout topTitleView;

  @NonNull
  public final RelativeLayout viewCourseCourseviewBack;

  /**
   * Refers to the ViewStub placeholder itself. Under the platform's ViewStub behaviour, once
   * inflate() is called on it the stub leaves the hierarchy, and this field does not point at the
   * inflated content, so keep the view that inflate() returns.
   */
  @NonNull
  public final ViewStub viewCourseCourseviewBackViewstub;

  @NonNull
  public final RelativeLayout viewCourseCourseviewFront;

  /**
   * The same stub rule as for the back stub applies here.
   */
  @NonNull
  public final ViewStub viewCourseCourseviewStatusViewstub;

  @NonNull
  public final TextView viewCourseCourseviewTeacherName;

  @NonNull
  public final LorrorexTitle viewCourseCourseviewTitle;

  @NonNull
  public final LinearLayout viewStudyBottom;

  @NonNull
  public final LinearLayout viewStudyLiveHead;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private CourseViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomTitleView,
      @NonNull LinearLayout courseViewLl, @NonNull TextView courserLearningProgressTxt,
      @NonNull CheckBox downloadCourseDelCheck, @NonNull LinearLayout downloadCourseDelLl,
      @NonNull LinearLayout teacherLl, @NonNull TextView timeTv, @NonNull View topMarginView,
      @NonNull LinearLayout topTitleView, @NonNull RelativeLayout viewCourseCourseviewBack,
      @NonNull ViewStub viewCourseCourseviewBackViewstub, @NonNull RelativeLayout viewCourseCourseviewFront,
      @NonNull ViewStub viewCourseCourseviewStatusViewstub,
      @NonNull TextView viewCourseCourseviewTeacherName, @NonNull LorrorexTitle viewCourseCourseviewTitle,
      @NonNull LinearLayout viewStudyBottom, @NonNull LinearLayout viewStudyLiveHead) {
    this.rootView = rootView;
    this.bottomTitleView = bottomTitleView;
    this.courseViewLl = courseViewLl;
    this.courserLearningProgressTxt = courserLearningProgressTxt;
    this.downloadCourseDelCheck = downloadCourseDelCheck;
    this.downloadCourseDelLl = downloadCourseDelLl;
    this.teacherLl = teacherLl;
    this.timeTv = timeTv;
    this.topMarginView = topMarginView;
    this.topTitleView = topTitleView;
    this.viewCourseCourseviewBack = viewCourseCourseviewBack;
    this.viewCourseCourseviewBackViewstub = viewCourseCourseviewBackViewstub;
    this.viewCourseCourseviewFront = viewCourseCourseviewFront;
    this.viewCourseCourseviewStatusViewstub = viewCourseCourseviewStatusViewstub;
    this.viewCourseCourseviewTeacherName = viewCourseCourseviewTeacherName;
    this.viewCourseCourseviewTitle = viewCourseCourseviewTitle;
    this.viewStudyBottom = viewStudyBottom;
    this.viewStudyLiveHead = viewStudyLiveHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes from the XML are not resolved
    // against any container; use the three-argument overload when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent is only used to build layout
    // parameters for the root. Attachment happens through addView below, which keeps the returned
    // view the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.view_course_courseview, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseViewBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. It is set before each findViewById so that, when a lookup
    // breaks out of the labeled block, it names exactly the view that failed.
    int id;
    // Lookups run in a fixed order and stop at the first null. For example, if bottom_title_view
    // is found but course_courseview_ll is not, the break leaves id equal to
    // R.id.course_courseview_ll, the remaining fifteen lookups are skipped, and the exception
    // names that ID.
    missingId: {
      id = R.id.bottom_title_view;
      // findViewById searches the root itself and all its descendants, so the view may sit at any
      // depth of the layout.
      LinearLayout bottomTitleView = rootView.findViewById(R.id.bottom_title_view);
      if (bottomTitleView == null) {
        break missingId;
      }

      id = R.id.course_courseview_ll;
      LinearLayout courseViewLl = rootView.findViewById(R.id.course_courseview_ll);
      if (courseViewLl == null) {
        break missingId;
      }

      id = R.id.courser_learning_progress_txt;
      TextView courserLearningProgressTxt = rootView.findViewById(R.id.courser_learning_progress_txt);
      if (courserLearningProgressTxt == null) {
        break missingId;
      }

      id = R.id.download_course_del_check;
      CheckBox downloadCourseDelCheck = rootView.findViewById(R.id.download_course_del_check);
      if (downloadCourseDelCheck == null) {
        break missingId;
      }

      id = R.id.download_course_del_ll;
      LinearLayout downloadCourseDelLl = rootView.findViewById(R.id.download_course_del_ll);
      if (downloadCourseDelLl == null) {
        break missingId;
      }

      id = R.id.teacherLL;
      LinearLayout teacherLl = rootView.findViewById(R.id.teacherLL);
      if (teacherLl == null) {
        break missingId;
      }

      id = R.id.timeTV;
      TextView timeTv = rootView.findViewById(R.id.timeTV);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.top_margin_view;
      View topMarginView = rootView.findViewById(R.id.top_margin_view);
      if (topMarginView == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      LinearLayout topTitleView = rootView.findViewById(R.id.top_title_view);
      if (topTitleView == null) {
        break missingId;
      }

      id = R.id.view_course_courseview_back;
      RelativeLayout viewCourseCourseviewBack = rootView.findViewById(R.id.view_course_courseview_back);
      if (viewCourseCourseviewBack == null) {
        break missingId;
      }

      id = R.id.view_course_courseview_back_viewstub;
      ViewStub viewCourseCourseviewBackViewstub = rootView.findViewById(R.id.view_course_courseview_back_viewstub);
      if (viewCourseCourseviewBackViewstub == null) {
        break missingId;
      }

      id = R.id.view_course_courseview_front;
      RelativeLayout viewCourseCourseviewFront = rootView.findViewById(R.id.view_course_courseview_front);
      if (viewCourseCourseviewFront == null) {
        break missingId;
      }

      id = R.id.view_course_courseview_status_viewstub;
      ViewStub viewCourseCourseviewStatusViewstub = rootView.findViewById(R.id.view_course_courseview_status_viewstub);
      if (viewCourseCourseviewStatusViewstub == null) {
        break missingId;
      }

      id = R.id.view_course_courseview_teacher_name;
      TextView viewCourseCourseviewTeacherName = rootView.findViewById(R.id.view_course_courseview_teacher_name);
      if (viewCourseCourseviewTeacherName == null) {
        break missingId;
      }

      id = R.id.view_course_courseview_title;
      // The generic findViewById takes its type from the local variable, so a view with this ID
      // that is not a LorrorexTitle throws ClassCastException at this assignment.
      LorrorexTitle viewCourseCourseviewTitle = rootView.findViewById(R.id.view_course_courseview_title);
      if (viewCourseCourseviewTitle == null) {
        break missingId;
      }

      id = R.id.view_study_bottom;
      LinearLayout viewStudyBottom = rootView.findViewById(R.id.view_study_bottom);
      if (viewStudyBottom == null) {
        break missingId;
      }

      id = R.id.view_study_live_head;
      LinearLayout viewStudyLiveHead = rootView.findViewById(R.id.view_study_live_head);
      if (viewStudyLiveHead == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast of rootView happens here,
      // after the child checks.
      return new CourseViewBinding((LinearLayout) rootView, bottomTitleView, courseViewLl,
          courserLearningProgressTxt, downloadCourseDelCheck, downloadCourseDelLl, teacherLl,
          timeTv, topMarginView, topTitleView, viewCourseCourseviewBack,
          viewCourseCourseviewBackViewstub, viewCourseCourseviewFront,
          viewCourseCourseviewStatusViewstub, viewCourseCourseviewTeacherName,
          viewCourseCourseviewTitle, viewStudyBottom, viewStudyLiveHead);
    }
    // Turns the numeric ID into its full resource name (package, type and entry) for a readable
    // message. The labeled block's only normal exit is the return above, so this code runs only
    // after a break.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so no binding ever exists with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

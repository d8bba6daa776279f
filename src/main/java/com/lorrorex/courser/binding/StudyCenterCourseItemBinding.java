/*
 * Holds the sixteen child views of item_study_center_course_list, a LinearLayout row, as final
 * public fields. Nine are TextViews, five are plain Views, one is an ImageView and one is a nested
 * LinearLayout. inflate builds the row and delegates to bind. bind is the only path to the private
 * constructor and either fills every field or throws. The binding does nothing with the views
 * beyond holding the references.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class StudyCenterCourseItemBinding implements ViewBinding {
  /**
   * Top of the row. bind casts the root view to LinearLayout, so the layout must keep a
   * LinearLayout at its top.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * A TextView despite its name. bind types the lookup as TextView, so the element must be a
   * TextView or subclass; a Button would also satisfy it, since Button extends TextView.
   */
  @NonNull
  public final TextView courseButton;

  @NonNull
  public final TextView courseTitle;

  /**
   * Typed only as View, so any widget under R.id.divider passes the lookup, and callers get only
   * View methods on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView latestBuyCourse;

  @NonNull
  public final TextView latestStudyCourse;

  @NonNull
  public final ImageView newCourseImage;

  @NonNull
  public final TextView newCourseTv;

  /**
   * Typed LinearLayout. A different container class under sort_option_layout makes bind throw
   * ClassCastException rather than the missing-ID NullPointerException.
   */
  @NonNull
  public final LinearLayout sortOptionLayout;

  /**
   * The three split views and topSplineLine are plain Views, like divider, so their layout
   * elements may be of any View class.
   */
  @NonNull
  public final View splitNewCourseAndUpdateTime;

  @NonNull
  public final View splitUpdateAndTime;

  @NonNull
  public final View splitVideoTimeAndTime;

  @NonNull
  public final TextView teacherNameList;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final View topSplineLine;

  @NonNull
  public final TextView updateTv;

  @NonNull
  public final TextView videoTimeTv;

  /**
   * Parameters follow the alphabetical order of the fields, and bind passes them by position. Many
   * share a type (nine TextViews, five Views), so swapping two arguments of the same type would
   * still compile and bind the wrong views.
   */
  private StudyCenterCourseItemBinding(@NonNull LinearLayout root, @NonNull TextView courseButton,
      @NonNull TextView courseTitle, @NonNull View divider, @NonNull TextView latestBuyCourse,
      @NonNull TextView latestStudyCourse, @NonNull ImageView newCourseImage, @NonNull TextView newCourseTv,
      @NonNull LinearLayout sortOptionLayout, @NonNull View splitNewCourseAndUpdateTime,
      @NonNull View splitUpdateAndTime, @NonNull View splitVideoTimeAndTime,
      @NonNull TextView teacherNameList, @NonNull TextView timeText, @NonNull View topSplineLine,
      @NonNull TextView updateTv, @NonNull TextView videoTimeTv) {
    this.root = root;
    this.courseButton = courseButton;
    this.courseTitle = courseTitle;
    this.divider = divider;
    this.latestBuyCourse = latestBuyCourse;
    this.latestStudyCourse = latestStudyCourse;
    this.newCourseImage = newCourseImage;
    this.newCourseTv = newCourseTv;
    this.sortOptionLayout = sortOptionLayout;
    this.splitNewCourseAndUpdateTime = splitNewCourseAndUpdateTime;
    this.splitUpdateAndTime = splitUpdateAndTime;
    this.splitVideoTimeAndTime = splitVideoTimeAndTime;
    this.teacherNameList = teacherNameList;
    this.timeText = timeText;
    this.topSplineLine = topSplineLine;
    this.updateTv = updateTv;
    this.videoTimeTv = videoTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StudyCenterCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false; parent, when given, supplies layout params. Calling with
    // attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_study_center_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterCourseItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The sixteen lookups run in field order, and each overwrites id first. For example, if only
      // time_text is missing, the first twelve succeed, id is left at time_text, and the remaining
      // three are skipped.
      id = R.id.course_button;
      TextView courseButton = rootView.findViewById(id);
      if (courseButton == null) {
        break missingId;
      }
      id = R.id.course_title;
      TextView courseTitle = rootView.findViewById(id);
      if (courseTitle == null) {
        break missingId;
      }
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.latest_buy_course;
      TextView latestBuyCourse = rootView.findViewById(id);
      if (latestBuyCourse == null) {
        break missingId;
      }
      id = R.id.latest_study_course;
      TextView latestStudyCourse = rootView.findViewById(id);
      if (latestStudyCourse == null) {
        break missingId;
      }
      id = R.id.new_course_image;
      ImageView newCourseImage = rootView.findViewById(id);
      if (newCourseImage == null) {
        break missingId;
      }
      id = R.id.new_course_tv;
      TextView newCourseTv = rootView.findViewById(id);
      if (newCourseTv == null) {
        break missingId;
      }
      id = R.id.sort_option_layout;
      LinearLayout sortOptionLayout = rootView.findViewById(id);
      if (sortOptionLayout == null) {
        break missingId;
      }
      id = R.id.split_new_course_and_update_time;
      View splitNewCourseAndUpdateTime = rootView.findViewById(id);
      if (splitNewCourseAndUpdateTime == null) {
        break missingId;
      }
      id = R.id.split_update_and_time;
      View splitUpdateAndTime = rootView.findViewById(id);
      if (splitUpdateAndTime == null) {
        break missingId;
      }
      id = R.id.split_video_time_and_time;
      View splitVideoTimeAndTime = rootView.findViewById(id);
      if (splitVideoTimeAndTime == null) {
        break missingId;
      }
      id = R.id.teacher_name_list;
      TextView teacherNameList = rootView.findViewById(id);
      if (teacherNameList == null) {
        break missingId;
      }
      id = R.id.time_text;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }
      id = R.id.top_spline_line;
      View topSplineLine = rootView.findViewById(id);
      if (topSplineLine == null) {
        break missingId;
      }
      id = R.id.update_tv;
      TextView updateTv = rootView.findViewById(id);
      if (updateTv == null) {
        break missingId;
      }
      id = R.id.video_time_tv;
      TextView videoTimeTv = rootView.findViewById(id);
      if (videoTimeTv == null) {
        break missingId;
      }
      // Reached only after all sixteen views were found, so every field of the returned binding is
      // non-null.
      return new StudyCenterCourseItemBinding((LinearLayout) rootView, courseButton, courseTitle,
          divider, latestBuyCourse, latestStudyCourse, newCourseImage, newCourseTv,
          sortOptionLayout, splitNewCourseAndUpdateTime, splitUpdateAndTime,
          splitVideoTimeAndTime, teacherNameList, timeText, topSplineLine, updateTv, videoTimeTv);
    }
    // The message carries the full resource name of the failing ID, for example one ending in
    // id/time_text in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_aicourse_single_detail layout so callers
 * reach them without repeated lookups. Callers either inflate the layout, which hands the new tree
 * to bind, or pass an already inflated tree straight to bind. bind resolves eleven child views by
 * id in a fixed order. It stops at the first one absent and throws a NullPointerException naming
 * it; otherwise it builds one immutable binding holding the root and every child.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.main.view.TeacherInfoView;

public final class AiCourseSingleDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final CommonHeadBar titleBar;

  @NonNull
  public final LinearLayout learningReportLayout;

  @NonNull
  public final LinearLayout teacherWechatLayout;

  @NonNull
  public final TeacherInfoView teacherInfoView;

  @NonNull
  public final TextView learningReportText;

  @NonNull
  public final TextView learningReportStateText;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final TextView teacherName;

  @NonNull
  public final View headerLine;

  /**
   * Private, so each instance comes from bind, which has already found every view before passing
   * it here.
   */
  private AiCourseSingleDetailBinding(@NonNull RelativeLayout root,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout errorContainer,
      @NonNull CommonHeadBar titleBar, @NonNull LinearLayout learningReportLayout,
      @NonNull LinearLayout teacherWechatLayout, @NonNull TeacherInfoView teacherInfoView,
      @NonNull TextView learningReportText, @NonNull TextView learningReportStateText,
      @NonNull TextView courseTitle, @NonNull TextView teacherName, @NonNull View headerLine) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.errorContainer = errorContainer;
    this.titleBar = titleBar;
    this.learningReportLayout = learningReportLayout;
    this.teacherWechatLayout = teacherWechatLayout;
    this.teacherInfoView = teacherInfoView;
    this.learningReportText = learningReportText;
    this.learningReportStateText = learningReportStateText;
    this.courseTitle = courseTitle;
    this.teacherName = teacherName;
    this.headerLine = headerLine;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the root's real type
   * without a cast.
   */
  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AiCourseSingleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes are not turned into LayoutParams and
    // nothing is attached, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiCourseSingleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given. The parent still supplies
    // LayoutParams for the root, and the call returns the layout root rather than the parent,
    // which is the view bind needs. Attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_aicourse_single_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiCourseSingleDetailBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view, with its id kept for the error.
    int id;
    missingId: {
      // When several views are absent, only the first in this lookup order is reported.
      id = R.id.ai_course_recyclerview;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.fl_error_container;
      FrameLayout errorContainer = rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.hb_title_bar;
      CommonHeadBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.ll_ai_learning_report;
      LinearLayout learningReportLayout = rootView.findViewById(id);
      if (learningReportLayout == null) {
        break missingId;
      }

      id = R.id.ll_course_teacher_wechat;
      LinearLayout teacherWechatLayout = rootView.findViewById(id);
      if (teacherWechatLayout == null) {
        break missingId;
      }

      id = R.id.teacherInfoView;
      TeacherInfoView teacherInfoView = rootView.findViewById(id);
      if (teacherInfoView == null) {
        break missingId;
      }

      id = R.id.tv_ai_learning_report;
      TextView learningReportText = rootView.findViewById(id);
      if (learningReportText == null) {
        break missingId;
      }

      id = R.id.tv_ai_learning_report_state;
      TextView learningReportStateText = rootView.findViewById(id);
      if (learningReportStateText == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView courseTitle = rootView.findViewById(id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.tvTeacherName;
      TextView teacherName = rootView.findViewById(id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.view_header_line;
      View headerLine = rootView.findViewById(id);
      if (headerLine == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed; the cast then throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new AiCourseSingleDetailBinding((RelativeLayout) rootView, recyclerView, errorContainer,
          titleBar, learningReportLayout, teacherWechatLayout, teacherInfoView,
          learningReportText, learningReportStateText, courseTitle, teacherName, headerLine);
    }
    // Reached only through a break, so id still holds the view that was not found. For example, if
    // the recycler view is found but fl_error_container is not, the message ends with that view's
    // name in the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

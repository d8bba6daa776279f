/*
 * Holds typed references to an options panel's LinearLayout root and seven required child views of
 * four widget types. Both inflate overloads end in bind, which looks up each child by ID in a
 * fixed order and is the only caller of the private constructor, so every instance has all eight
 * references set. The first missing child aborts bind with an exception naming its ID.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class StudyCenterOptionsBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the children, it is never searched for.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final ImageView studyReportIcon;

  @NonNull
  public final LinearLayout taskContent;

  @NonNull
  public final ImageView reportRedDot;

  @NonNull
  public final LinearLayout studyCalendar;

  @NonNull
  public final RelativeLayout studyTask;

  @NonNull
  public final TextView studyReportText;

  private StudyCenterOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout historyLayout, @NonNull ImageView studyReportIcon,
      @NonNull LinearLayout taskContent, @NonNull ImageView reportRedDot,
      @NonNull LinearLayout studyCalendar, @NonNull RelativeLayout studyTask,
      @NonNull TextView studyReportText) {
    this.rootView = rootView;
    this.historyLayout = historyLayout;
    this.studyReportIcon = studyReportIcon;
    this.taskContent = taskContent;
    this.reportRedDot = reportRedDot;
    this.studyCalendar = studyCalendar;
    this.studyTask = studyTask;
    this.studyReportText = studyReportText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // the parent, which bind needs. Attaching is then done by hand, and a null parent there throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_study_center_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id, so on a break the exception names exactly the view
    // not found. history_layout is checked first, so if it and later views are missing, only it is
    // named.
    missingId: {
      id = R.id.history_layout;
      LinearLayout historyLayout = rootView.findViewById(id);
      if (historyLayout == null) {
        break missingId;
      }

      // The resource ID is matched exactly as spelled. Renaming it in the layout without changing
      // it here makes bind throw.
      id = R.id.iv_stydy_report;
      ImageView studyReportIcon = rootView.findViewById(id);
      if (studyReportIcon == null) {
        break missingId;
      }

      id = R.id.llTaskContent;
      LinearLayout taskContent = rootView.findViewById(id);
      if (taskContent == null) {
        break missingId;
      }

      id = R.id.report_red_round_tip;
      ImageView reportRedDot = rootView.findViewById(id);
      if (reportRedDot == null) {
        break missingId;
      }

      id = R.id.study_calendar;
      LinearLayout studyCalendar = rootView.findViewById(id);
      if (studyCalendar == null) {
        break missingId;
      }

      id = R.id.study_task;
      // Typed as RelativeLayout; another view type under study_task throws ClassCastException at
      // this assignment.
      RelativeLayout studyTask = rootView.findViewById(id);
      if (studyTask == null) {
        break missingId;
      }

      id = R.id.tv_stydy_report;
      TextView studyReportText = rootView.findViewById(id);
      if (studyReportText == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups, so a root that is not a LinearLayout is
      // reported only when every child exists.
      return new StudyCenterOptionsBinding((LinearLayout) rootView, historyLayout, studyReportIcon,
          taskContent, reportRedDot, studyCalendar, studyTask, studyReportText);
    }
    // The resource name replaces the raw ID in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

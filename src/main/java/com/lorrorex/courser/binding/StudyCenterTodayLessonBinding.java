/*
 * Binds view_study_center_today_lesson: a LinearLayout root containing an image view, two
 * LinearLayouts, a LorrorexTitle, a RelativeLayout, a NewCommonTeacherView and three text views.
 * inflate creates the root detached, adds it to a parent only on request, and calls bind. bind
 * checks the children in a fixed order and throws NullPointerException with the first missing id.
 * llRoot is not looked up at all; it is the root itself.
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

import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.goodslist.NewCommonTeacherView;

public final class StudyCenterTodayLessonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFloatLive;

  @NonNull
  public final LinearLayout llLiveStatus;

  @NonNull
  public final LinearLayout llLiveTime;

  /**
   * This is the same object as rootView and getRoot; it is never looked up by id.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LorrorexTitle lxTitle;

  @NonNull
  public final RelativeLayout relContent;

  @NonNull
  public final NewCommonTeacherView teacherView;

  @NonNull
  public final TextView tvLiveStatus;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvTodayCourse;

  /**
   * The parameters follow the field order, and rootView and llRoot receive the same reference from
   * bind.
   */
  private StudyCenterTodayLessonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFloatLive, @NonNull LinearLayout llLiveStatus,
      @NonNull LinearLayout llLiveTime, @NonNull LinearLayout llRoot,
      @NonNull LorrorexTitle lxTitle, @NonNull RelativeLayout relContent,
      @NonNull NewCommonTeacherView teacherView, @NonNull TextView tvLiveStatus,
      @NonNull TextView tvLiveTime, @NonNull TextView tvTodayCourse) {
    this.rootView = rootView;
    this.ivFloatLive = ivFloatLive;
    this.llLiveStatus = llLiveStatus;
    this.llLiveTime = llLiveTime;
    this.llRoot = llRoot;
    this.lxTitle = lxTitle;
    this.relContent = relContent;
    this.teacherView = teacherView;
    this.tvLiveStatus = tvLiveStatus;
    this.tvLiveTime = tvLiveTime;
    this.tvTodayCourse = tvTodayCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterTodayLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterTodayLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so inflate returns the new root for bind to search. The parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.view_study_center_today_lesson, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterTodayLessonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
    missingId: {
      ImageView ivFloatLive = rootView.findViewById(R.id.iv_float_live);
      if (ivFloatLive == null) {
        id = R.id.iv_float_live;
        break missingId;
      }

      LinearLayout llLiveStatus = rootView.findViewById(R.id.llLiveStatus);
      if (llLiveStatus == null) {
        id = R.id.llLiveStatus;
        break missingId;
      }

      LinearLayout llLiveTime = rootView.findViewById(R.id.ll_live_time);
      if (llLiveTime == null) {
        id = R.id.ll_live_time;
        break missingId;
      }

      // Taken from the root by cast rather than by id, so there is no null check. A root that is
      // not a LinearLayout throws ClassCastException here, after the first three lookups have
      // succeeded.
      LinearLayout llRoot = (LinearLayout) rootView;

      // LorrorexTitle and NewCommonTeacherView are cast implicitly at assignment. Another view class
      // under these ids throws ClassCastException instead of a missing-view error.
      LorrorexTitle lxTitle = rootView.findViewById(R.id.lx_title);
      if (lxTitle == null) {
        id = R.id.lx_title;
        break missingId;
      }

      RelativeLayout relContent = rootView.findViewById(R.id.rel_content);
      if (relContent == null) {
        id = R.id.rel_content;
        break missingId;
      }

      NewCommonTeacherView teacherView = rootView.findViewById(R.id.teacherView);
      if (teacherView == null) {
        id = R.id.teacherView;
        break missingId;
      }

      TextView tvLiveStatus = rootView.findViewById(R.id.tv_live_status);
      if (tvLiveStatus == null) {
        id = R.id.tv_live_status;
        break missingId;
      }

      TextView tvLiveTime = rootView.findViewById(R.id.tv_live_time);
      if (tvLiveTime == null) {
        id = R.id.tv_live_time;
        break missingId;
      }

      // This is the last lookup: a binding is returned only after all nine lookups by id have
      // succeeded.
      TextView tvTodayCourse = rootView.findViewById(R.id.tvTodayCourse);
      if (tvTodayCourse == null) {
        id = R.id.tvTodayCourse;
        break missingId;
      }

      return new StudyCenterTodayLessonBinding((LinearLayout) rootView, ivFloatLive, llLiveStatus,
          llLiveTime, llRoot, lxTitle, relContent, teacherView, tvLiveStatus, tvLiveTime,
          tvTodayCourse);
    }
    // Only the first missing child in lookup order is named. For example, if both the title and
    // the teacher view are missing, the message names lx_title, because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

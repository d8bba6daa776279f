/*
 * Holds the views of the view_sutdent_camera layout: an ImageView, a SimpleDraweeView in a
 * LinearLayout, a TextView in a RelativeLayout and a MultiLiveContainer, with the root itself kept
 * as studentRootLayout. inflate creates the tree, and bind looks up the six child ids in order,
 * throwing with the first one missing.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.threescreen.widget.MultiLiveContainer;

/**
 * @实现功能: 学生画面布局
 */
public final class StudentCameraBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  /**
   * Ids differ from field names: micIcon is imgMic, studentHead is imgStudentHead,
   * studentHeadContainer is llStudentHead, studentNameContainer is llStudentName, screenContent is
   * studentScreenContent and studentName is tvStudentName.
   */
  @androidx.annotation.NonNull
  public final ImageView micIcon;

  @androidx.annotation.NonNull
  public final SimpleDraweeView studentHead;

  @androidx.annotation.NonNull
  public final LinearLayout studentHeadContainer;

  @androidx.annotation.NonNull
  public final RelativeLayout studentNameContainer;

  @androidx.annotation.NonNull
  public final RelativeLayout studentRootLayout;

  @androidx.annotation.NonNull
  public final MultiLiveContainer screenContent;

  @androidx.annotation.NonNull
  public final TextView studentName;

  /**
   * Private; bind alone calls it, with rootView also passed as studentRootLayout.
   */
  private StudentCameraBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ImageView micIcon, @androidx.annotation.NonNull SimpleDraweeView studentHead,
      @androidx.annotation.NonNull LinearLayout studentHeadContainer,
      @androidx.annotation.NonNull RelativeLayout studentNameContainer,
      @androidx.annotation.NonNull RelativeLayout studentRootLayout,
      @androidx.annotation.NonNull MultiLiveContainer screenContent,
      @androidx.annotation.NonNull TextView studentName) {
    this.rootView = rootView;
    this.micIcon = micIcon;
    this.studentHead = studentHead;
    this.studentHeadContainer = studentHeadContainer;
    this.studentNameContainer = studentNameContainer;
    this.studentRootLayout = studentRootLayout;
    this.screenContent = screenContent;
    this.studentName = studentName;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static StudentCameraBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Nothing is attached, and the root's layout_ attributes get no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static StudentCameraBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams, and addView attaches afterwards, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_sutdent_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static StudentCameraBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // id is assigned before every search, so a null result exits with the missing view's id, and
    // no later id is tried.
    missingId: {
      id = R.id.imgMic;
      ImageView micIcon = rootView.findViewById(id);
      if (micIcon == null) {
        break missingId;
      }

      id = R.id.imgStudentHead;
      SimpleDraweeView studentHead = rootView.findViewById(id);
      if (studentHead == null) {
        break missingId;
      }

      id = R.id.llStudentHead;
      LinearLayout studentHeadContainer = rootView.findViewById(id);
      if (studentHeadContainer == null) {
        break missingId;
      }

      id = R.id.llStudentName;
      RelativeLayout studentNameContainer = rootView.findViewById(id);
      if (studentNameContainer == null) {
        break missingId;
      }

      // Taken from the root without a lookup. The cast happens after four lookups, so a root that
      // is not a RelativeLayout throws ClassCastException here, before screenContent and
      // studentName are checked.
      RelativeLayout studentRootLayout = (RelativeLayout) rootView;

      id = R.id.studentScreenContent;
      MultiLiveContainer screenContent = rootView.findViewById(id);
      if (screenContent == null) {
        break missingId;
      }

      id = R.id.tvStudentName;
      TextView studentName = rootView.findViewById(id);
      if (studentName == null) {
        break missingId;
      }

      return new StudentCameraBinding((RelativeLayout) rootView, micIcon, studentHead,
          studentHeadContainer, studentNameContainer, studentRootLayout, screenContent, studentName);
    }
    // Example: if llStudentName is missing, imgMic, imgStudentHead and llStudentHead were found,
    // and the message names llStudentName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

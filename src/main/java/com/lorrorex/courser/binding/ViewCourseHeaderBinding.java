/*
 * Wraps the view_course_header layout, a LinearLayout holding three groups named Status, Subject
 * and Type. Each group is made of a LinearLayout, an ImageView and a TextView found by id. inflate
 * builds the tree and passes its root to bind, which looks up all nine children in the order img,
 * ll, tv and builds the binding only when none is absent. headerContainer is the root itself, so
 * the constructor receives the same LinearLayout twice, as rootView and as headerContainer. The
 * binding only holds the views and adds no behavior to them.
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

public final class ViewCourseHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFiltrateStatus;

  @NonNull
  public final ImageView imgFiltrateSubject;

  @NonNull
  public final ImageView imgFiltrateType;

  @NonNull
  public final LinearLayout llFiltrateStatus;

  @NonNull
  public final LinearLayout llFiltrateSubject;

  @NonNull
  public final LinearLayout llFiltrateType;

  /**
   * This is the same object that getRoot returns; it is not looked up by id.
   */
  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final TextView tvFiltrateStatus;

  @NonNull
  public final TextView tvFiltrateSubject;

  @NonNull
  public final TextView tvFiltrateType;

  private ViewCourseHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFiltrateStatus,
      @NonNull ImageView imgFiltrateSubject, @NonNull ImageView imgFiltrateType,
      @NonNull LinearLayout llFiltrateStatus, @NonNull LinearLayout llFiltrateSubject,
      @NonNull LinearLayout llFiltrateType, @NonNull LinearLayout headerContainer,
      @NonNull TextView tvFiltrateStatus, @NonNull TextView tvFiltrateSubject,
      @NonNull TextView tvFiltrateType) {
    this.rootView = rootView;
    this.imgFiltrateStatus = imgFiltrateStatus;
    this.imgFiltrateSubject = imgFiltrateSubject;
    this.imgFiltrateType = imgFiltrateType;
    this.llFiltrateStatus = llFiltrateStatus;
    this.llFiltrateSubject = llFiltrateSubject;
    this.llFiltrateType = llFiltrateType;
    this.headerContainer = headerContainer;
    this.tvFiltrateStatus = tvFiltrateStatus;
    this.tvFiltrateSubject = tvFiltrateSubject;
    this.tvFiltrateType = tvFiltrateType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build the root's layout params from until the
   * root is added somewhere.
   */
  @NonNull
  public static ViewCourseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCourseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed but attachToRoot is false. When attachToParent is true, addView adds the
    // root afterward, and that call throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.view_course_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCourseHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so a break leaves id naming the first absent
    // child in this order. If llFiltrateSubject and tvFiltrateType are both absent, the message
    // names llFiltrateSubject and no later lookups run.
    missingId: {
      id = R.id.imgFiltrateStatus;
      ImageView imgFiltrateStatus = rootView.findViewById(R.id.imgFiltrateStatus);
      if (imgFiltrateStatus == null) {
        break missingId;
      }

      id = R.id.imgFiltrateSubject;
      ImageView imgFiltrateSubject = rootView.findViewById(R.id.imgFiltrateSubject);
      if (imgFiltrateSubject == null) {
        break missingId;
      }

      id = R.id.imgFiltrateType;
      ImageView imgFiltrateType = rootView.findViewById(R.id.imgFiltrateType);
      if (imgFiltrateType == null) {
        break missingId;
      }

      id = R.id.llFiltrateStatus;
      LinearLayout llFiltrateStatus = rootView.findViewById(R.id.llFiltrateStatus);
      if (llFiltrateStatus == null) {
        break missingId;
      }

      id = R.id.llFiltrateSubject;
      LinearLayout llFiltrateSubject = rootView.findViewById(R.id.llFiltrateSubject);
      if (llFiltrateSubject == null) {
        break missingId;
      }

      id = R.id.llFiltrateType;
      LinearLayout llFiltrateType = rootView.findViewById(R.id.llFiltrateType);
      if (llFiltrateType == null) {
        break missingId;
      }

      // The cast is unchecked. A root that is not a LinearLayout throws ClassCastException here,
      // after the six lookups above have already succeeded.
      LinearLayout headerContainer = (LinearLayout) rootView;

      id = R.id.tvFiltrateStatus;
      TextView tvFiltrateStatus = rootView.findViewById(R.id.tvFiltrateStatus);
      if (tvFiltrateStatus == null) {
        break missingId;
      }

      id = R.id.tvFiltrateSubject;
      TextView tvFiltrateSubject = rootView.findViewById(R.id.tvFiltrateSubject);
      if (tvFiltrateSubject == null) {
        break missingId;
      }

      id = R.id.tvFiltrateType;
      TextView tvFiltrateType = rootView.findViewById(R.id.tvFiltrateType);
      if (tvFiltrateType == null) {
        break missingId;
      }

      return new ViewCourseHeaderBinding(headerContainer, imgFiltrateStatus, imgFiltrateSubject,
          imgFiltrateType, llFiltrateStatus, llFiltrateSubject, llFiltrateType, headerContainer,
          tvFiltrateStatus, tvFiltrateSubject, tvFiltrateType);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

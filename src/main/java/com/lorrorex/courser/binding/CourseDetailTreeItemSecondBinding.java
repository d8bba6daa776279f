/*
 * Binds one second-level row of the course detail tree to typed view references. inflate builds
 * view_course_detail_tree_item_second and passes its root to bind. bind fetches seven children by
 * id and builds the binding only when every one is found. Callers inflate a row or bind an
 * existing one, then work through the public fields and getRoot.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.studycenter.widget.CourseLivePropertyContainer;

public final class CourseDetailTreeItemSecondBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCourseNewSign;

  /**
   * A plain View read from the id line, not from an id that matches this field's name.
   */
  @NonNull
  public final View courseLine;

  @NonNull
  public final CourseLivePropertyContainer llCoursePropertiesContainer;

  @NonNull
  public final TextView tvCourseNumber;

  @NonNull
  public final TextView tvCourseTitle;

  /**
   * Typed as TextView, while its counterpart viewCourseTopGap is a plain View. The layout must
   * therefore declare this bottom gap as a TextView or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final TextView viewCourseBottomGap;

  @NonNull
  public final View viewCourseTopGap;

  private CourseDetailTreeItemSecondBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCourseNewSign, @NonNull View courseLine,
      @NonNull CourseLivePropertyContainer llCoursePropertiesContainer,
      @NonNull TextView tvCourseNumber, @NonNull TextView tvCourseTitle,
      @NonNull TextView viewCourseBottomGap, @NonNull View viewCourseTopGap) {
    this.rootView = rootView;
    this.ivCourseNewSign = ivCourseNewSign;
    this.courseLine = courseLine;
    this.llCoursePropertiesContainer = llCoursePropertiesContainer;
    this.tvCourseNumber = tvCourseNumber;
    this.tvCourseTitle = tvCourseTitle;
    this.viewCourseBottomGap = viewCourseBottomGap;
    this.viewCourseTopGap = viewCourseTopGap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailTreeItemSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row. The caller supplies layout params and attaches getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailTreeItemSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the row root, not the parent. When
    // attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.view_course_detail_tree_item_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailTreeItemSecondBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the exception below.
    int id;
    missingId: {
      id = R.id.iv_course_new_sign;
      ImageView ivCourseNewSign = rootView.findViewById(id);
      if (ivCourseNewSign == null) {
        break missingId;
      }

      // The id line does not match the field name courseLine, so search by line when tracing this
      // view.
      id = R.id.line;
      View courseLine = rootView.findViewById(id);
      if (courseLine == null) {
        break missingId;
      }

      id = R.id.ll_course_properties_container;
      // If the view at ll_course_properties_container is not a CourseLivePropertyContainer, the
      // implicit cast throws ClassCastException instead of taking the missing-id path.
      CourseLivePropertyContainer llCoursePropertiesContainer = rootView.findViewById(id);
      if (llCoursePropertiesContainer == null) {
        break missingId;
      }

      id = R.id.tv_course_number;
      TextView tvCourseNumber = rootView.findViewById(id);
      if (tvCourseNumber == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = rootView.findViewById(id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.view_course_bottom_gap;
      TextView viewCourseBottomGap = rootView.findViewById(id);
      if (viewCourseBottomGap == null) {
        break missingId;
      }

      id = R.id.view_course_top_gap;
      View viewCourseTopGap = rootView.findViewById(id);
      if (viewCourseTopGap == null) {
        break missingId;
      }

      return new CourseDetailTreeItemSecondBinding((RelativeLayout) rootView, ivCourseNewSign,
          courseLine, llCoursePropertiesContainer, tvCourseNumber, tvCourseTitle,
          viewCourseBottomGap, viewCourseTopGap);
    }
    // Example: when only view_course_top_gap is missing, the first six lookups pass and the
    // exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

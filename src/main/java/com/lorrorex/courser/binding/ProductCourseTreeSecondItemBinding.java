/*
 * Binds the views of the product_course_tree_item_second layout under a RelativeLayout root. Two
 * of them are app-specific widgets, a KernelCourseView and a CourseLivePropertyContainer. inflate
 * builds the row and passes it to bind, which resolves nine ids in a fixed order. It returns the
 * binding only when every lookup succeeds; otherwise it throws, naming the first missing view.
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
import com.lorrorex.courser.product.widget.KernelCourseView;
import com.lorrorex.courser.studycenter.widget.CourseLivePropertyContainer;

public final class ProductCourseTreeSecondItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView newSign;

  @NonNull
  public final ImageView openArrow;

  @NonNull
  public final KernelCourseView kernelCourseView;

  @NonNull
  public final CourseLivePropertyContainer coursePropertiesContainer;

  @NonNull
  public final View secondLine;

  @NonNull
  public final TextView courseNumber;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final TextView bottomGap;

  @NonNull
  public final View topGap;

  private ProductCourseTreeSecondItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView newSign, @NonNull ImageView openArrow,
      @NonNull KernelCourseView kernelCourseView,
      @NonNull CourseLivePropertyContainer coursePropertiesContainer, @NonNull View secondLine,
      @NonNull TextView courseNumber, @NonNull TextView courseTitle, @NonNull TextView bottomGap,
      @NonNull View topGap) {
    this.rootView = rootView;
    this.newSign = newSign;
    this.openArrow = openArrow;
    this.kernelCourseView = kernelCourseView;
    this.coursePropertiesContainer = coursePropertiesContainer;
    this.secondLine = secondLine;
    this.courseNumber = courseNumber;
    this.courseTitle = courseTitle;
    this.bottomGap = bottomGap;
    this.topGap = topGap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCourseTreeSecondItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached and without parent layout params; callers that need those should use
    // the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductCourseTreeSecondItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; whether the row is actually added depends on
    // attachToParent in the next step.
    View root = inflater.inflate(R.layout.product_course_tree_item_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCourseTreeSecondItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block, so the constructor call at its end runs only
    // when all nine views were found.
    missingId: {
      id = R.id.iv_course_new_sign;
      ImageView newSign = rootView.findViewById(id);
      if (newSign == null) {
        break missingId;
      }

      id = R.id.iv_open_arrow;
      ImageView openArrow = rootView.findViewById(id);
      if (openArrow == null) {
        break missingId;
      }

      id = R.id.kernel_course_view;
      // findViewById is generic, so the cast to KernelCourseView happens at this assignment; a
      // view of another class under this id throws ClassCastException here, not a null-view error.
      KernelCourseView kernelCourseView = rootView.findViewById(id);
      if (kernelCourseView == null) {
        break missingId;
      }

      id = R.id.ll_course_properties_container;
      CourseLivePropertyContainer coursePropertiesContainer = rootView.findViewById(id);
      if (coursePropertiesContainer == null) {
        break missingId;
      }

      id = R.id.second_line;
      View secondLine = rootView.findViewById(id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.tv_course_number;
      TextView courseNumber = rootView.findViewById(id);
      if (courseNumber == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView courseTitle = rootView.findViewById(id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.view_course_bottom_gap;
      // The view under this id must be a TextView even though it pairs with the plain View used
      // for the top gap; a plain View here would fail the assignment's cast.
      TextView bottomGap = rootView.findViewById(id);
      if (bottomGap == null) {
        break missingId;
      }

      id = R.id.view_course_top_gap;
      View topGap = rootView.findViewById(id);
      if (topGap == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout for this cast to succeed.
      return new ProductCourseTreeSecondItemBinding((RelativeLayout) rootView, newSign, openArrow,
          kernelCourseView, coursePropertiesContainer, secondLine, courseNumber, courseTitle,
          bottomGap, topGap);
    }
    // Reports the first absent view by its full resource name, taken from the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the syllabus_item layout, which holds nine children under a RelativeLayout root: an arrow
 * image, a KernelCourseView, a sub-description container, four TextViews, and top and bottom line
 * Views. inflate creates the tree and calls bind. bind resolves every child once, in field order,
 * and fails on the first one that is absent, so a binding never carries a null field. The fields
 * always point at the same view objects for the life of the binding, so a list item can be rebound
 * by writing to them directly.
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

public final class SyllabusItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView openArrow;

  /**
   * KernelCourseView is a custom view type. Assigning findViewById's result enforces that type, so
   * an ID that names a different class throws ClassCastException.
   */
  @NonNull
  public final KernelCourseView courseView;

  @NonNull
  public final RelativeLayout subDescLayout;

  @NonNull
  public final TextView freeText;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final TextView syllabusText;

  @NonNull
  public final TextView syllabusInfoText;

  /**
   * bottomLine and topLine are plain Views, so only base View methods such as visibility apply to
   * them without a cast.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final View topLine;

  private SyllabusItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView openArrow,
      @NonNull KernelCourseView courseView, @NonNull RelativeLayout subDescLayout,
      @NonNull TextView freeText, @NonNull TextView orderText, @NonNull TextView syllabusText,
      @NonNull TextView syllabusInfoText, @NonNull View bottomLine, @NonNull View topLine) {
    this.rootView = rootView;
    this.openArrow = openArrow;
    this.courseView = courseView;
    this.subDescLayout = subDescLayout;
    this.freeText = freeText;
    this.orderText = orderText;
    this.syllabusText = syllabusText;
    this.syllabusInfoText = syllabusInfoText;
    this.bottomLine = bottomLine;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyllabusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SyllabusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params that match the
    // parent. With attachToParent true, the addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.syllabus_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SyllabusItemBinding bind(@NonNull View rootView) {
    // Nine lookups follow, each one checked before the next. Only the first missing ID is
    // reported: for example, a layout lacking both tv_free and view_top throws for tv_free, and
    // view_top is never reached.
    ImageView openArrow = rootView.findViewById(R.id.iv_open_arrow);
    if (openArrow == null) {
        throw new NullPointerException("Missing required view with ID: " 
            + rootView.getResources().getResourceName(R.id.iv_open_arrow));
    }

    KernelCourseView courseView = rootView.findViewById(R.id.kernel_course_view);
    if (courseView == null) {
        throw new NullPointerException("Missing required view with ID: " 
            + rootView.getResources().getResourceName(R.id.kernel_course_view));
    }

    // Typed as RelativeLayout, so children inside this container can be arranged or hidden as a
    // group through one field.
    RelativeLayout subDescLayout = rootView.findViewById(R.id.rl_sub_des);
    if (subDescLayout == null) {
        throw new NullPointerException("Missing required view with ID: " 
            + rootView.getResources().getResourceName(R.id.rl_sub_des));
    }

    TextView freeText = rootView.findViewById(R.id.tv_free);
    if (freeText == null) {
        throw new NullPointerException("Missing required view with ID: " 
            + rootView.getResources().getResourceName(R.id.tv_free));
    }

    TextView orderText = rootView.findViewById(R.id.tv_order);
    if (orderText == null) {
        throw new NullPointerException("Missing required view with ID: " 
            + rootView.getResources().getResourceName(R.id.tv_order));
    }

    TextView syllabusText = rootView.findViewById(R.id.tv_syllabus);
    if (syllabusText == null) {
        throw new NullPointerException("Missing required view with ID: " 
            + rootView.getResources().getResourceName(R.id.tv_syllabus));
    }

    TextView syllabusInfoText = rootView.findViewById(R.id.tv_syllabus_info);
    if (syllabusInfoText == null) {
        throw new NullPointerException("Missing required view with ID: " 
            + rootView.getResources().getResourceName(R.id.tv_syllabus_info));
    }

    View bottomLine = rootView.findViewById(R.id.view_bottom);
    if (bottomLine == null) {
        throw new NullPointerException("Missing required view with ID: " 
            + rootView.getResources().getResourceName(R.id.view_bottom));
    }

    // view_top is checked last. A layout that is missing only this view still fails, because every
    // field is required.
    View topLine = rootView.findViewById(R.id.view_top);
    if (topLine == null) {
        throw new NullPointerException("Missing required view with ID: " 
            + rootView.getResources().getResourceName(R.id.view_top));
    }

    // The cast of the root to RelativeLayout happens only after all nine children are found. A
    // root of another type then fails with ClassCastException.
    return new SyllabusItemBinding((RelativeLayout) rootView, openArrow, courseView, subDescLayout,
        freeText, orderText, syllabusText, syllabusInfoText, bottomLine, topLine);
  }
}

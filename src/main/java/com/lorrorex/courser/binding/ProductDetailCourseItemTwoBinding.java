/*
 * Binds a course list item layout whose RelativeLayout root holds a title row, a title text, two
 * image views and two line views. inflate inflates the layout detached, optionally adds it to the
 * parent, and passes the root to bind. bind checks six child IDs in order and throws a
 * NullPointerException naming the first one missing. The root itself is exposed twice: through
 * getRoot() and as the rootLayout field.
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

public final class ProductDetailCourseItemTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fragmentCourseIcon;

  @NonNull
  public final ImageView fragmentCoursePdf;

  @NonNull
  public final TextView fragmentCourseTitle;

  @NonNull
  public final RelativeLayout fragmentCourseTitleLay;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  /**
   * Private; bind is the only caller and passes the same root reference as both rootView and
   * rootLayout.
   */
  private ProductDetailCourseItemTwoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fragmentCourseIcon, @NonNull ImageView fragmentCoursePdf,
      @NonNull TextView fragmentCourseTitle, @NonNull RelativeLayout fragmentCourseTitleLay,
      @NonNull RelativeLayout rootLayout, @NonNull View line, @NonNull View line1) {
    this.rootView = rootView;
    this.fragmentCourseIcon = fragmentCourseIcon;
    this.fragmentCoursePdf = fragmentCoursePdf;
    this.fragmentCourseTitle = fragmentCourseTitle;
    this.fragmentCourseTitleLay = fragmentCourseTitleLay;
    this.rootLayout = rootLayout;
    this.line = line;
    this.line1 = line1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailCourseItemTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailCourseItemTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_productdetail_course_item_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailCourseItemTwoBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its findViewById, so a break leaves id naming the view that was
    // not found. For example, if line1 is absent, the five earlier checks have passed and the
    // message names line1.
    missingId: {
      id = R.id.fragmentCourseIcon;
      ImageView fragmentCourseIcon = rootView.findViewById(id);
      if (fragmentCourseIcon == null) {
        break missingId;
      }

      id = R.id.fragmentCoursePdf;
      ImageView fragmentCoursePdf = rootView.findViewById(id);
      if (fragmentCoursePdf == null) {
        break missingId;
      }

      id = R.id.fragmentCourseTitle;
      TextView fragmentCourseTitle = rootView.findViewById(id);
      if (fragmentCourseTitle == null) {
        break missingId;
      }

      id = R.id.fragmentCourseTitleLay;
      RelativeLayout fragmentCourseTitleLay = rootView.findViewById(id);
      if (fragmentCourseTitleLay == null) {
        break missingId;
      }

      // This field has no ID lookup or null check; the root is cast directly, so unlike the others
      // it cannot take the missing-ID path. A root that is not a RelativeLayout throws
      // ClassCastException here instead.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      return new ProductDetailCourseItemTwoBinding((RelativeLayout) rootView, fragmentCourseIcon,
          fragmentCoursePdf, fragmentCourseTitle, fragmentCourseTitleLay, rootLayout, line, line1);
    }
    // Reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

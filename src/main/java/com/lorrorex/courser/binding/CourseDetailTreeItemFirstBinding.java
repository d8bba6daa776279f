/*
 * Holds direct references to the views of the view_course_detail_tree_item_first layout, whose
 * root is a RelativeLayout, so callers can reach them without repeated lookups. Both inflate
 * overloads build the layout and pass its root to bind, which finds each required child by id and
 * constructs the instance. bind can also be called on a view inflated elsewhere. Every field is
 * final and set only in the private constructor.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.courser.R;
import androidx.viewbinding.ViewBinding;

public final class CourseDetailTreeItemFirstBinding implements ViewBinding {
  /**
   * bind casts the view it receives to RelativeLayout, so the layout's top-level element must be
   * one or bind throws ClassCastException.
   */
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final View firstItemBottom;

  @androidx.annotation.NonNull
  public final View firstItemTop;

  @androidx.annotation.NonNull
  public final RelativeLayout item;

  @androidx.annotation.NonNull
  public final ImageView expandSign;

  @androidx.annotation.NonNull
  public final TextView courseCount;

  @androidx.annotation.NonNull
  public final TextView courseTitle;

  private CourseDetailTreeItemFirstBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull View firstItemBottom, @androidx.annotation.NonNull View firstItemTop,
      @androidx.annotation.NonNull RelativeLayout item, @androidx.annotation.NonNull ImageView expandSign,
      @androidx.annotation.NonNull TextView courseCount, @androidx.annotation.NonNull TextView courseTitle) {
    this.rootView = rootView;
    this.firstItemBottom = firstItemBottom;
    this.firstItemTop = firstItemTop;
    this.item = item;
    this.expandSign = expandSign;
    this.courseCount = courseCount;
    this.courseTitle = courseTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root element are not turned into layout
   * params until the view is added to a container.
   */
  @androidx.annotation.NonNull
  public static CourseDetailTreeItemFirstBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent always goes to the inflater with attachToParent false, so it only supplies layout
   * params, and attaching is done separately by addView; a true attachToParent therefore needs a
   * non-null parent.
   */
  @androidx.annotation.NonNull
  public static CourseDetailTreeItemFirstBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_course_detail_tree_item_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static CourseDetailTreeItemFirstBinding bind(@androidx.annotation.NonNull View rootView) {
    // Holds the id currently being looked up; after a break it still names the first view that was
    // not found.
    int id;
    missingId: {
      id = R.id.first_item_view_bottom;
      View firstItemBottom = rootView.findViewById(id);
      if (firstItemBottom == null) {
        break missingId;
      }

      id = R.id.first_item_view_top;
      View firstItemTop = rootView.findViewById(id);
      if (firstItemTop == null) {
        break missingId;
      }

      id = R.id.item;
      RelativeLayout item = rootView.findViewById(id);
      if (item == null) {
        break missingId;
      }

      id = R.id.iv_course_expand_sign;
      ImageView expandSign = rootView.findViewById(id);
      if (expandSign == null) {
        break missingId;
      }

      id = R.id.tv_course_count;
      TextView courseCount = rootView.findViewById(id);
      if (courseCount == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView courseTitle = rootView.findViewById(id);
      if (courseTitle == null) {
        break missingId;
      }

      return new CourseDetailTreeItemFirstBinding((RelativeLayout) rootView, firstItemBottom,
          firstItemTop, item, expandSign, courseCount, courseTitle);
    }
    // For example, if the first four lookups succeed but tv_course_count is absent, id is
    // R.id.tv_course_count and the message ends with its resource name, of the form
    // package:id/tv_course_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

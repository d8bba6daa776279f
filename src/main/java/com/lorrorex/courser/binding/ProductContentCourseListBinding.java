/*
 * Exposes the views of the activity_product_content_course_list layout, rooted in a
 * RelativeLayout, as final typed fields. The inflate overloads produce the tree and defer to bind,
 * which verifies five required children in order and then calls the private constructor, so each
 * binding object carries every one of them.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ProductContentCourseListBinding implements ViewBinding {

  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final RelativeLayout errorView;

  @androidx.annotation.NonNull
  public final CommonHeadBar headBar;

  /**
   * Typed as plain View, so whatever view carries this ID is accepted without a cast failure.
   */
  @androidx.annotation.NonNull
  public final View divider;

  @androidx.annotation.NonNull
  public final SmartRefreshLayout refreshLayout;

  @androidx.annotation.NonNull
  public final RecyclerView courseList;

  private ProductContentCourseListBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull RelativeLayout errorView,
      @androidx.annotation.NonNull CommonHeadBar headBar, @androidx.annotation.NonNull View divider,
      @androidx.annotation.NonNull SmartRefreshLayout refreshLayout,
      @androidx.annotation.NonNull RecyclerView courseList) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.headBar = headBar;
    this.divider = divider;
    this.refreshLayout = refreshLayout;
    this.courseList = courseList;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ProductContentCourseListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ProductContentCourseListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater, so this returns the layout root; when
    // attachToParent is true, parent must not be null for the addView below.
    View root = inflater.inflate(R.layout.activity_product_content_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ProductContentCourseListBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // After a break, control skips the constructor and falls through to the name lookup for
    // whichever id was last assigned; if line were missing, the third check would break and the
    // error would name line.
    missingId: {
      id = R.id.errorView;
      RelativeLayout errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.headBar;
      CommonHeadBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.line;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.productContentCourseList;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.productContentCourseListView;
      RecyclerView courseList = rootView.findViewById(id);
      if (courseList == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root element is a
      // RelativeLayout.
      return new ProductContentCourseListBinding((RelativeLayout) rootView, errorView, headBar,
          divider, refreshLayout, courseList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

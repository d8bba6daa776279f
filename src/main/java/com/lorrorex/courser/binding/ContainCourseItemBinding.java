/*
 * Gives typed access to the views of the contain_course_item layout. inflate builds that layout
 * and hands its root to bind, and bind can also be called on a tree that already holds the layout.
 * bind looks up nine child views by ID under a RelativeLayout root and passes them with the root
 * to the private constructor, so every returned instance has all fields set. If any ID is absent,
 * bind throws a NullPointerException naming it rather than returning a partial binding.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.goodslist.TeacherView;

public final class ContainCourseItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LorrorexTitle itemContainCourseTitle;

  @NonNull
  public final LinearLayout llAvalidStarttime;

  @NonNull
  public final TeacherView teacherView;

  @NonNull
  public final TextView tvContainCoursePrice;

  @NonNull
  public final TextView tvContainCoursePriceIcon;

  @NonNull
  public final TextView tvContainCourseTag;

  @NonNull
  public final TextView tvContainCourseTagPrice;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  private ContainCourseItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LorrorexTitle itemContainCourseTitle, @NonNull LinearLayout llAvalidStarttime,
      @NonNull TeacherView teacherView, @NonNull TextView tvContainCoursePrice,
      @NonNull TextView tvContainCoursePriceIcon, @NonNull TextView tvContainCourseTag,
      @NonNull TextView tvContainCourseTagPrice, @NonNull TextView tvState,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.itemContainCourseTitle = itemContainCourseTitle;
    this.llAvalidStarttime = llAvalidStarttime;
    this.teacherView = teacherView;
    this.tvContainCoursePrice = tvContainCoursePrice;
    this.tvContainCoursePriceIcon = tvContainCoursePriceIcon;
    this.tvContainCourseTag = tvContainCourseTag;
    this.tvContainCourseTagPrice = tvContainCourseTagPrice;
    this.tvState = tvState;
    this.tvTime = tvTime;
  }

  /**
   * Returns the root given to bind, typed as RelativeLayout rather than View so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams suited to parent while
    // still returning the layout's own root, which bind needs; attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.contain_course_item, parent, false);
    // When attachToParent is true, parent must be non-null or addView fails with a
    // NullPointerException; the one-argument inflate always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root, because it is cast to RelativeLayout; a view found under
   * an ID but of a different type fails its assignment with a ClassCastException.
   */
  @NonNull
  public static ContainCourseItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leads to the exception below.
    int id;
    // A failed lookup breaks out of this block past the return and leaves id set to the absent
    // view's ID; if tv_contain_course_price is absent, for example, id equals
    // R.id.tv_contain_course_price and the five lookups after it never run.
    missingId: {
      id = R.id.item_contain_course_title;
      LorrorexTitle itemContainCourseTitle = rootView.findViewById(id);
      if (itemContainCourseTitle == null) {
        break missingId;
      }

      id = R.id.ll_avalid_starttime;
      LinearLayout llAvalidStarttime = rootView.findViewById(id);
      if (llAvalidStarttime == null) {
        break missingId;
      }

      id = R.id.teacherView;
      TeacherView teacherView = rootView.findViewById(id);
      if (teacherView == null) {
        break missingId;
      }

      id = R.id.tv_contain_course_price;
      TextView tvContainCoursePrice = rootView.findViewById(id);
      if (tvContainCoursePrice == null) {
        break missingId;
      }

      id = R.id.tv_contain_course_price_icon;
      TextView tvContainCoursePriceIcon = rootView.findViewById(id);
      if (tvContainCoursePriceIcon == null) {
        break missingId;
      }

      id = R.id.tv_contain_course_tag;
      TextView tvContainCourseTag = rootView.findViewById(id);
      if (tvContainCourseTag == null) {
        break missingId;
      }

      id = R.id.tv_contain_course_tag_price;
      TextView tvContainCourseTagPrice = rootView.findViewById(id);
      if (tvContainCourseTagPrice == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ContainCourseItemBinding((RelativeLayout) rootView, itemContainCourseTitle,
          llAvalidStarttime, teacherView, tvContainCoursePrice, tvContainCoursePriceIcon,
          tvContainCourseTag, tvContainCourseTagPrice, tvState, tvTime);
    }
    // getResourceName turns the numeric ID into its readable package:id/entry form, so the message
    // names e.g. tv_contain_course_price instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

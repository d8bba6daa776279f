/*
 * Binds the layout_contain_course layout, whose views are inflated straight into a caller-supplied
 * parent that then serves as the binding's root. inflate attaches the layout's views to parent and
 * runs bind on parent itself. bind finds four required children by id anywhere under that view.
 * There is no inflate without a parent, and getRoot returns a plain View.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class ContainCourseLayoutBinding implements ViewBinding {
  /**
   * Is the parent passed to inflate, or the view bind was called on; unlike single-root layouts it
   * is never cast to a layout type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout rlContainCourse;

  @NonNull
  public final RecyclerView rvContainCourse;

  @NonNull
  public final TextView tvLectureTitle;

  @NonNull
  public final TextView tvViewMore;

  private ContainCourseLayoutBinding(@NonNull View rootView,
      @NonNull RelativeLayout rlContainCourse, @NonNull RecyclerView rvContainCourse,
      @NonNull TextView tvLectureTitle, @NonNull TextView tvViewMore) {
    this.rootView = rootView;
    this.rlContainCourse = rlContainCourse;
    this.rvContainCourse = rvContainCourse;
    this.tvLectureTitle = tvLectureTitle;
    this.tvViewMore = tvViewMore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainCourseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with the message "parent" before inflating; the
    // annotation alone does not stop a null at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null parent with no attach flag makes inflate add the layout's views to parent, so
    // bind reads them from parent, not from the returned view.
    inflater.inflate(R.layout.layout_contain_course, parent);
    return bind(parent);
  }

  @NonNull
  public static ContainCourseLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.rl_contain_course;
      RelativeLayout rlContainCourse = rootView.findViewById(id);
      if (rlContainCourse == null) {
        break missingId;
      }

      id = R.id.rv_contain_course;
      RecyclerView rvContainCourse = rootView.findViewById(id);
      if (rvContainCourse == null) {
        break missingId;
      }

      id = R.id.tv_lecture_title;
      TextView tvLectureTitle = rootView.findViewById(id);
      if (tvLectureTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_more;
      TextView tvViewMore = rootView.findViewById(id);
      if (tvViewMore == null) {
        break missingId;
      }

      return new ContainCourseLayoutBinding(rootView, rlContainCourse, rvContainCourse,
          tvLectureTitle, tvViewMore);
    }
    // id holds the lookup that failed; because lookups search the whole parent, a view with the
    // same id elsewhere in parent would be returned rather than reported missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

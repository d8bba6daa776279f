/*
 * Binds the views of the view_error_note_lessons_shot_item layout, whose root is a
 * SwipeMenuLayout, to typed fields. Callers can either inflate, which builds the layout and hands
 * its root to bind, or call bind on a view that is already inflated. bind looks up the four
 * required children by id in a fixed order. It then builds the holder, or throws naming the first
 * id it could not find. Once built, the holder keeps no state beyond these final references.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.widget.SwipeMenuLayout;

public final class ErrorNoteLessonsShotItemBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Button btnShotDelete;

  @NonNull
  public final RelativeLayout rlCourseScreenshotTitleContainer;

  @NonNull
  public final TextView tvCourseShotCount;

  @NonNull
  public final TextView tvCourseTitle;

  private ErrorNoteLessonsShotItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull Button btnShotDelete, @NonNull RelativeLayout rlCourseScreenshotTitleContainer,
      @NonNull TextView tvCourseShotCount, @NonNull TextView tvCourseTitle) {
    this.rootView = rootView;
    this.btnShotDelete = btnShotDelete;
    this.rlCourseScreenshotTitleContainer = rlCourseScreenshotTitleContainer;
    this.tvCourseShotCount = tvCourseShotCount;
    this.tvCourseTitle = tvCourseTitle;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * unattached.
   */
  @NonNull
  public static ErrorNoteLessonsShotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorNoteLessonsShotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root. Passing false keeps the
    // root unattached and makes inflate return the layout's own root rather than parent. Attaching
    // is then done by hand, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_error_note_lessons_shot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorNoteLessonsShotItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_shot_delete;
      Button btnShotDelete = rootView.findViewById(id);
      if (btnShotDelete == null) {
        break missingId;
      }

      id = R.id.rl_course_screenshot_title_container;
      RelativeLayout rlCourseScreenshotTitleContainer = rootView.findViewById(id);
      if (rlCourseScreenshotTitleContainer == null) {
        break missingId;
      }

      id = R.id.tv_course_shot_count;
      TextView tvCourseShotCount = rootView.findViewById(id);
      if (tvCourseShotCount == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = rootView.findViewById(id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a SwipeMenuLayout, so bind only
      // suits views whose root is that type.
      return new ErrorNoteLessonsShotItemBinding((SwipeMenuLayout) rootView, btnShotDelete,
          rlCourseScreenshotTitleContainer, tvCourseShotCount, tvCourseTitle);
    }
    // getResourceName turns the numeric id into its resource name; for example, a missing
    // tv_course_shot_count gives a message ending in id/tv_course_shot_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

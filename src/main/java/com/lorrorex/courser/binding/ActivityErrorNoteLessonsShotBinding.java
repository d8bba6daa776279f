/*
 * Binds the activity_error_note_lessons_shot layout to typed view references plus its root, using
 * the same inflate-then-bind path as the other bindings. inflate builds the view tree, and bind
 * looks up each required id in order and throws a NullPointerException naming the first one it
 * does not find. Unlike the other fields, container does not come from a lookup: it is the root
 * view itself.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 错题本 课程 活动-截屏
 */
public final class ActivityErrorNoteLessonsShotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Same object as rootView and getRoot(), not a separate child view. bind assigns it from the
   * cast root without any id lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerView screenShotList;

  @NonNull
  public final SmartRefreshLayout loadMoreContainer;

  @NonNull
  public final CommonHeadBar titleBar;

  private ActivityErrorNoteLessonsShotBinding(@NonNull RelativeLayout rootView,
      @NonNull View divider, @NonNull RelativeLayout container,
      @NonNull RecyclerView screenShotList, @NonNull SmartRefreshLayout loadMoreContainer,
      @NonNull CommonHeadBar titleBar) {
    this.rootView = rootView;
    this.divider = divider;
    this.container = container;
    this.screenShotList = screenShotList;
    this.loadMoreContainer = loadMoreContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorNoteLessonsShotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorNoteLessonsShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_error_note_lessons_shot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorNoteLessonsShotBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // This cast sits between lookups. Once divider is found, a root that is not a RelativeLayout
      // fails here with ClassCastException before the remaining ids are checked; if divider is
      // missing, the NullPointerException for divider is thrown first.
      RelativeLayout container = (RelativeLayout) rootView;

      // For this lookup and the next two, a missing-view message shows the id names
      // rv_course_screen_shot, sl_load_more_container or title_bar, not the field names.
      id = R.id.rv_course_screen_shot;
      RecyclerView screenShotList = rootView.findViewById(id);
      if (screenShotList == null) {
        break missingId;
      }

      id = R.id.sl_load_more_container;
      SmartRefreshLayout loadMoreContainer = rootView.findViewById(id);
      if (loadMoreContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonHeadBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when divider and the three later lookups all found a view; container and
      // rootView are passed as the same object.
      return new ActivityErrorNoteLessonsShotBinding((RelativeLayout) rootView, divider, container,
          screenShotList, loadMoreContainer, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

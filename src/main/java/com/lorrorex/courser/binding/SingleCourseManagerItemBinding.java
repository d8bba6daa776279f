/*
 * Gathers typed references to the eleven children of the item_single_course_manager layout under a
 * LinearLayout root. The inflate methods create the layout, optionally add it to a parent, and
 * pass the root to bind. bind looks each child up by id in declaration order, so the first missing
 * one decides the reported id. It then builds the instance through the private constructor.
 * Besides platform widgets it exposes a DownloadProgressButton and a SwipeMenuLayout, both checked
 * by class as they are assigned.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.base.view.progressbar.DownloadProgressButton;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.widget.SwipeMenuLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class SingleCourseManagerItemBinding implements ViewBinding {
  /**
   * Returned by getRoot and set from a cast of the bound root to LinearLayout, so binding a root
   * of any other type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout checkboxContain;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final Button delete;

  @NonNull
  public final DownloadProgressButton downloadState;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView progress;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final TextView totalSize;

  private SingleCourseManagerItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkbox, @NonNull LinearLayout checkboxContain,
      @NonNull RelativeLayout content, @NonNull TextView courseName,
      @NonNull Button delete, @NonNull DownloadProgressButton downloadState,
      @NonNull TextView duration, @NonNull TextView progress, @NonNull RelativeLayout rl,
      @NonNull SwipeMenuLayout swipeMenuLayout, @NonNull TextView totalSize) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.checkboxContain = checkboxContain;
    this.content = content;
    this.courseName = courseName;
    this.delete = delete;
    this.downloadState = downloadState;
    this.duration = duration;
    this.progress = progress;
    this.rl = rl;
    this.swipeMenuLayout = swipeMenuLayout;
    this.totalSize = totalSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleCourseManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleCourseManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent supplies layout params
    // only; addView then attaches the root if attachToParent is true, throwing if parent is null.
    View root = inflater.inflate(R.layout.item_single_course_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleCourseManagerItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Order matters for diagnostics: if both checkbox and total_size were missing, only checkbox
    // would be named in the exception.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checkboxContain;
      LinearLayout checkboxContain = rootView.findViewById(id);
      if (checkboxContain == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.course_name;
      TextView courseName = rootView.findViewById(id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.delete;
      Button delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.download_state;
      // findViewById returns its result cast to DownloadProgressButton; a plain view under
      // download_state passes the null check but fails this assignment with ClassCastException.
      DownloadProgressButton downloadState = rootView.findViewById(id);
      if (downloadState == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.swipeMenuLayout;
      // As with downloadState, a view of another class under swipeMenuLayout throws
      // ClassCastException here rather than being reported missing.
      SwipeMenuLayout swipeMenuLayout = rootView.findViewById(id);
      if (swipeMenuLayout == null) {
        break missingId;
      }

      id = R.id.total_size;
      TextView totalSize = rootView.findViewById(id);
      if (totalSize == null) {
        break missingId;
      }

      return new SingleCourseManagerItemBinding((LinearLayout) rootView, checkbox, checkboxContain,
          content, courseName, delete, downloadState, duration, progress, rl, swipeMenuLayout,
          totalSize);
    }
    // id was last assigned just before the failed lookup, so its resource name identifies exactly
    // which child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

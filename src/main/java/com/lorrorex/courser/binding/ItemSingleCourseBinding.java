/*
 * Binds the item_single_course layout, a LinearLayout root holding a content RelativeLayout, name,
 * duration, progress and size texts, a delete Button and a DownloadProgressButton. inflate builds
 * the view tree and bind pulls the seven named children out of it, so either path yields the same
 * kind of object. A lookup miss stops bind at once with a NullPointerException naming the resource
 * id, so a layout edit that drops or renames one of these ids fails on the first bind.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.base.view.progressbar.DownloadProgressButton;
import com.lorrorex.courser.R;

public final class ItemSingleCourseBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final RelativeLayout content;

  @androidx.annotation.NonNull
  public final TextView courseName;

  /**
   * Looked up as a Button, so the view with id delete must be a Button or a subclass, and a
   * different widget under that id fails the assignment in bind with ClassCastException.
   */
  @androidx.annotation.NonNull
  public final Button delete;

  @androidx.annotation.NonNull
  public final DownloadProgressButton downloadState;

  @androidx.annotation.NonNull
  public final TextView duration;

  @androidx.annotation.NonNull
  public final TextView progress;

  @androidx.annotation.NonNull
  public final TextView totalSize;

  private ItemSingleCourseBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull RelativeLayout content, @androidx.annotation.NonNull TextView courseName,
      @androidx.annotation.NonNull Button delete,
      @androidx.annotation.NonNull DownloadProgressButton downloadState,
      @androidx.annotation.NonNull TextView duration, @androidx.annotation.NonNull TextView progress,
      @androidx.annotation.NonNull TextView totalSize) {
    this.root = root;
    this.content = content;
    this.courseName = courseName;
    this.delete = delete;
    this.downloadState = downloadState;
    this.duration = duration;
    this.progress = progress;
    this.totalSize = totalSize;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static ItemSingleCourseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for, so the root's
    // own width and height attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemSingleCourseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root itself. With true it would
    // return parent, and the cast in bind would then apply to the wrong view.
    View root = inflater.inflate(R.layout.item_single_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemSingleCourseBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // Checks run top to bottom and stop at the first miss. If both delete and progress are absent,
    // only delete is reported because its lookup comes first.
    missingId: {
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

      id = R.id.total_size;
      TextView totalSize = rootView.findViewById(id);
      if (totalSize == null) {
        break missingId;
      }

      return new ItemSingleCourseBinding((LinearLayout) rootView, content, courseName, delete,
          downloadState, duration, progress, totalSize);
    }
    // Reached only after a break, so id is the last id assigned, which is the one that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

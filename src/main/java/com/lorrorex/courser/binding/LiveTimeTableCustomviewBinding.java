/*
 * Binds the live time-table item layout, rooted in a RelativeLayout, to six required TextViews,
 * one plain View and the root itself. bind casts the root first and then resolves each id in the
 * order the fields are declared; the first id that yields null leaves the block and is reported by
 * resource name in a NullPointerException. A returned binding therefore has every field non-null.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class LiveTimeTableCustomviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Typed as plain View, so whatever class the layout uses for llView is accepted without a cast
   * failure.
   */
  @NonNull
  public final View liveInfoView;

  @NonNull
  public final TextView downloadDataText;

  @NonNull
  public final TextView downloadVideoText;

  @NonNull
  public final TextView liveStateText;

  @NonNull
  public final TextView liveTimeText;

  @NonNull
  public final TextView teacherNameText;

  @NonNull
  public final TextView titleText;

  private LiveTimeTableCustomviewBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout rootLayout, @NonNull View liveInfoView,
      @NonNull TextView downloadDataText, @NonNull TextView downloadVideoText,
      @NonNull TextView liveStateText, @NonNull TextView liveTimeText,
      @NonNull TextView teacherNameText, @NonNull TextView titleText) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.liveInfoView = liveInfoView;
    this.downloadDataText = downloadDataText;
    this.downloadVideoText = downloadVideoText;
    this.liveStateText = liveStateText;
    this.liveTimeText = liveTimeText;
    this.teacherNameText = teacherNameText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveTimeTableCustomviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not generated; the caller must add getRoot()
    // somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTimeTableCustomviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater only reads layout params from parent;
    // the explicit addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_live_time_table_customview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTimeTableCustomviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    missingId: {
      // rootLayout and the root field end up as the same object; the cast precedes the lookups, so
      // a wrong root class fails before any id is checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.llView;
      View liveInfoView = rootView.findViewById(id);
      if (liveInfoView == null) {
        break missingId;
      }

      id = R.id.tvDownloadData;
      // Each TextView assignment casts the found view implicitly, throwing ClassCastException if
      // the layout holds another class under that id.
      TextView downloadDataText = rootView.findViewById(id);
      if (downloadDataText == null) {
        break missingId;
      }

      id = R.id.tvDownloadVideo;
      TextView downloadVideoText = rootView.findViewById(id);
      if (downloadVideoText == null) {
        break missingId;
      }

      id = R.id.tvLiveState;
      TextView liveStateText = rootView.findViewById(id);
      if (liveStateText == null) {
        break missingId;
      }

      id = R.id.tvLiveTime;
      TextView liveTimeText = rootView.findViewById(id);
      if (liveTimeText == null) {
        break missingId;
      }

      id = R.id.tvTeacherName;
      TextView teacherNameText = rootView.findViewById(id);
      if (teacherNameText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new LiveTimeTableCustomviewBinding((RelativeLayout) rootView, rootLayout, liveInfoView,
          downloadDataText, downloadVideoText, liveStateText, liveTimeText, teacherNameText,
          titleText);
    }
    // With tvDownloadData present but tvDownloadVideo absent, id is R.id.tvDownloadVideo at the
    // break, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

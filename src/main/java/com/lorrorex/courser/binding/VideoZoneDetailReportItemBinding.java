/*
 * Binds the single text view of the item_video_zone_detail_report_list_view layout under a
 * RelativeLayout root. inflate builds the item and passes it to bind, which either wraps the root
 * and its one view or throws, naming the id it could not find.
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

public final class VideoZoneDetailReportItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  private VideoZoneDetailReportItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoZoneDetailReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the item detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoZoneDetailReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the item is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_video_zone_detail_report_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoZoneDetailReportItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With a single lookup, leaving this block can only mean that this one view was not found.
    missingId: {
      id = R.id.tvContent;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // Requires the layout's root to be a RelativeLayout; any other class fails the cast.
      return new VideoZoneDetailReportItemBinding((RelativeLayout) rootView, content);
    }
    // Resolves the missing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

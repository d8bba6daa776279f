/*
 * Binds the fragment_video_zone_message_list layout. inflate builds the tree and passes its root
 * to bind. bind finds six children (the content list, error view, back image, refresh layout, top
 * title layout and center title text) and stores them with the RelativeLayout root. Every field is
 * non-null in a returned binding, since bind throws at the first view it cannot find.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class VideoZoneMessageListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final RelativeLayout errorView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final RelativeLayout topTitleLayout;

  @NonNull
  public final TextView centerTitleText;

  private VideoZoneMessageListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView contentList, @NonNull RelativeLayout errorView, @NonNull ImageView backImage,
      @NonNull SmartRefreshLayout refreshView, @NonNull RelativeLayout topTitleLayout,
      @NonNull TextView centerTitleText) {
    this.rootView = rootView;
    this.contentList = contentList;
    this.errorView = errorView;
    this.backImage = backImage;
    this.refreshView = refreshView;
    this.topTitleLayout = topTitleLayout;
    this.centerTitleText = centerTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoZoneMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoZoneMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false at the inflater, and parent only provides layout params. The
    // addView below attaches when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_zone_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoZoneMessageListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so a break leaves id naming the absent view. The
    // checks run in the order shown, so when several are missing only the first is reported.
    missingId: {
      id = R.id.contentRecyclerView;
      RecyclerView contentList = rootView.findViewById(R.id.contentRecyclerView);
      if (contentList == null) {
        break missingId;
      }

      // The ID here is homeerrorView while the field is errorView; a layout change must keep that
      // ID for the lookup to succeed.
      id = R.id.homeerrorView;
      RelativeLayout errorView = rootView.findViewById(R.id.homeerrorView);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.imgLeftBack;
      ImageView backImage = rootView.findViewById(R.id.imgLeftBack);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SmartRefreshLayout refreshView = rootView.findViewById(R.id.refreshView);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.relTopTitle;
      RelativeLayout topTitleLayout = rootView.findViewById(R.id.relTopTitle);
      if (topTitleLayout == null) {
        break missingId;
      }

      id = R.id.tvCenterTitle;
      TextView centerTitleText = rootView.findViewById(R.id.tvCenterTitle);
      if (centerTitleText == null) {
        break missingId;
      }

      // Built only once all six lookups succeed; the root must be a RelativeLayout or the cast
      // throws.
      return new VideoZoneMessageListBinding((RelativeLayout) rootView, contentList, errorView,
          backImage, refreshView, topTitleLayout, centerTitleText);
    }
    // For a missing back image the message ends in id/imgLeftBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

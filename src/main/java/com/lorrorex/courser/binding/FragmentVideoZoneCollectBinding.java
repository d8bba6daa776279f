/*
 * Groups the views of the fragment_video_zone_collect layout: a RelativeLayout root with a
 * RecyclerView, a SmartRefreshLayout, an ImageView, two RelativeLayouts and a TextView. Both
 * inflate overloads inflate the layout and pass its root to bind. bind alone decides whether a
 * holder is produced: it checks each of the six ids in turn and throws for the first one that is
 * missing.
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

public final class FragmentVideoZoneCollectBinding implements ViewBinding {
  /**
   * Private and final; getRoot exposes it typed as RelativeLayout, which the cast in bind
   * guarantees.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final RelativeLayout homeErrorView;

  @NonNull
  public final ImageView imgLeftBack;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final RelativeLayout relTopTitle;

  @NonNull
  public final TextView tvCenterTitle;

  private FragmentVideoZoneCollectBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView contentRecyclerView, @NonNull RelativeLayout homeErrorView,
      @NonNull ImageView imgLeftBack, @NonNull SmartRefreshLayout refreshView,
      @NonNull RelativeLayout relTopTitle, @NonNull TextView tvCenterTitle) {
    this.rootView = rootView;
    this.contentRecyclerView = contentRecyclerView;
    this.homeErrorView = homeErrorView;
    this.imgLeftBack = imgLeftBack;
    this.refreshView = refreshView;
    this.relTopTitle = relTopTitle;
    this.tvCenterTitle = tvCenterTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoZoneCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is detached and carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoZoneCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root. Passing true would return the
    // parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_video_zone_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoZoneCollectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups follow field order, so the reported id is the first absent one in that order. For
    // example, if refreshView is missing, relTopTitle and tvCenterTitle are never searched.
    missingId: {
      id = R.id.contentRecyclerView;
      RecyclerView contentRecyclerView = rootView.findViewById(id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      // The resource id is spelled homeerrorView while the field is homeErrorView. The layout's id
      // must keep this exact spelling or this lookup fails.
      id = R.id.homeerrorView;
      RelativeLayout homeErrorView = rootView.findViewById(id);
      if (homeErrorView == null) {
        break missingId;
      }

      id = R.id.imgLeftBack;
      ImageView imgLeftBack = rootView.findViewById(id);
      if (imgLeftBack == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SmartRefreshLayout refreshView = rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.relTopTitle;
      RelativeLayout relTopTitle = rootView.findViewById(id);
      if (relTopTitle == null) {
        break missingId;
      }

      id = R.id.tvCenterTitle;
      TextView tvCenterTitle = rootView.findViewById(id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new FragmentVideoZoneCollectBinding((RelativeLayout) rootView, contentRecyclerView,
          homeErrorView, imgLeftBack, refreshView, relTopTitle, tvCenterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

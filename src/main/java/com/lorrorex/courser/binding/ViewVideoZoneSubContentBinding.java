/*
 * Wraps an inflated LinearLayout tree that holds a BannerView, a RelativeLayout, a RecyclerView
 * and a title TextView, and exposes them as typed fields. The inflate overloads inflate the layout
 * and pass its root to bind. bind looks up each view by id in a fixed order and stops at the first
 * missing one with a NullPointerException carrying its resource name. The fields are final and set
 * only by the private constructor, which bind calls after every lookup succeeds.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.BannerView;

/**
 * A view binding representing a {@link LinearLayout} view tree.
 */
public final class ViewVideoZoneSubContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerView banner;

  @NonNull
  public final RelativeLayout bannerRL;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final TextView tvBannerTitle;

  private ViewVideoZoneSubContentBinding(@NonNull LinearLayout rootView, @NonNull BannerView banner,
      @NonNull RelativeLayout bannerRL, @NonNull RecyclerView contentRecyclerView,
      @NonNull TextView tvBannerTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerRL = bannerRL;
    this.contentRecyclerView = contentRecyclerView;
    this.tvBannerTitle = tvBannerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoZoneSubContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoZoneSubContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater returns the layout root rather than the
    // parent; the parent supplies only layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.view_video_zone_sub_content, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoZoneSubContentBinding bind(@NonNull View rootView) {
    // Holds the id being searched for, so after a break the message reports the view that was
    // absent.
    int id;
    missingId: {
      id = R.id.banner;
      // The found view is cast to BannerView on assignment, so a view with this id but a different
      // class throws ClassCastException rather than taking the missing-id path.
      BannerView banner = rootView.findViewById(R.id.banner);
      if (banner == null) {
        break missingId;
      }

      // Lookups run banner, bannerRL, contentRecyclerView, tvBannerTitle, and only the first
      // absent one in that order is reported.
      id = R.id.bannerRL;
      RelativeLayout bannerRL = rootView.findViewById(R.id.bannerRL);
      if (bannerRL == null) {
        break missingId;
      }

      id = R.id.contentRecyclerView;
      RecyclerView contentRecyclerView = rootView.findViewById(R.id.contentRecyclerView);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvBannerTitle;
      TextView tvBannerTitle = rootView.findViewById(R.id.tvBannerTitle);
      if (tvBannerTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here, after
      // all four children were found.
      return new ViewVideoZoneSubContentBinding((LinearLayout) rootView, banner, bannerRL,
          contentRecyclerView, tvBannerTitle);
    }
    // Converts the numeric id into its resource name, so a missing RecyclerView is reported with a
    // name ending in id/contentRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

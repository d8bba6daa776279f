/*
 * Collects the views of the live front layout: a LinearLayout root and, below it, two LinearLayout
 * containers, six ImageViews and a title TextView. inflate builds the layout, optionally under a
 * parent, and passes it to bind. bind fetches nine children by id in a fixed order and throws on
 * the first one that is absent. topContainer is not looked up: it is the root cast to
 * LinearLayout, so topContainer and getRoot() return one object.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;

public final class LiveFrontBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backContainer;

  @NonNull
  public final ImageView btEyesCare;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final ImageView imgScreenCut;

  @NonNull
  public final ImageView imgScreenFull;

  @NonNull
  public final LinearLayout llExtBtsView;

  /**
   * Alias of the root, filled by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final ImageView skinImage;

  @NonNull
  public final ImageView videoPlayerBackBtn;

  @NonNull
  public final TextView videoPlayerTitle;

  private LiveFrontBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backContainer, @NonNull ImageView btEyesCare,
      @NonNull ImageView imgRefresh, @NonNull ImageView imgScreenCut,
      @NonNull ImageView imgScreenFull, @NonNull LinearLayout llExtBtsView,
      @NonNull LinearLayout topContainer, @NonNull ImageView skinImage,
      @NonNull ImageView videoPlayerBackBtn, @NonNull TextView videoPlayerTitle) {
    this.rootView = rootView;
    this.backContainer = backContainer;
    this.btEyesCare = btEyesCare;
    this.imgRefresh = imgRefresh;
    this.imgScreenCut = imgScreenCut;
    this.imgScreenFull = imgScreenFull;
    this.llExtBtsView = llExtBtsView;
    this.topContainer = topContainer;
    this.skinImage = skinImage;
    this.videoPlayerBackBtn = videoPlayerBackBtn;
    this.videoPlayerTitle = videoPlayerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFrontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done explicitly below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_live_front, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFrontBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order, and that order decides which id the error names when
      // several views are absent: backContainer is checked first and video_player_title last.
      id = R.id.backContainer;
      LinearLayout backContainer = rootView.findViewById(id);
      if (backContainer == null) {
        break missingId;
      }

      id = R.id.btEyesCare;
      ImageView btEyesCare = rootView.findViewById(id);
      if (btEyesCare == null) {
        break missingId;
      }

      id = R.id.imgRefresh;
      ImageView imgRefresh = rootView.findViewById(id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.imgScreenCut;
      ImageView imgScreenCut = rootView.findViewById(id);
      if (imgScreenCut == null) {
        break missingId;
      }

      id = R.id.imgScreenFull;
      ImageView imgScreenFull = rootView.findViewById(id);
      if (imgScreenFull == null) {
        break missingId;
      }

      // From here the ids are snake case (ll_ext_bts_view, skin_image, video_player_*) while the
      // fields stay camel case. Search the layout by the id spelling.
      id = R.id.ll_ext_bts_view;
      LinearLayout llExtBtsView = rootView.findViewById(id);
      if (llExtBtsView == null) {
        break missingId;
      }

      // This cast depends on no lookup, but it runs only after the six earlier children were
      // found. A missing earlier child is therefore reported before a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout topContainer = (LinearLayout) rootView;

      id = R.id.skin_image;
      ImageView skinImage = rootView.findViewById(id);
      if (skinImage == null) {
        break missingId;
      }

      id = R.id.video_player_back_btn;
      ImageView videoPlayerBackBtn = rootView.findViewById(id);
      if (videoPlayerBackBtn == null) {
        break missingId;
      }

      id = R.id.video_player_title;
      TextView videoPlayerTitle = rootView.findViewById(id);
      if (videoPlayerTitle == null) {
        break missingId;
      }

      // rootView and topContainer receive the same object.
      return new LiveFrontBinding((LinearLayout) rootView, backContainer, btEyesCare, imgRefresh,
          imgScreenCut, imgScreenFull, llExtBtsView, topContainer, skinImage, videoPlayerBackBtn,
          videoPlayerTitle);
    }
    // Example: if imgRefresh is absent, the break happens while id holds R.id.imgRefresh. The
    // message is "Missing required view with ID: " followed by the name in package:id/imgRefresh
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_video_zone_main layout: a title bar with
 * back, search and more icons, a grade selector, a sliding title strip, an error view and a
 * ViewPager. The inflate methods create the layout and pass its root to bind. bind looks up eleven
 * children in a fixed order and casts the root to RelativeLayout. The first id not found is
 * reported by resource name in a NullPointerException. All references are fixed after
 * construction; this code holds no other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.viewpagerindicator.HomeTitleSlidingView;

public final class VideoZoneMainFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; comes from casting the bound root to RelativeLayout, so any other root
   * type makes bind throw ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout homeErrorView;

  @NonNull
  public final ImageView imageViewSearch;

  @NonNull
  public final ImageView imgLeftBack;

  @NonNull
  public final RelativeLayout llTitleView;

  @NonNull
  public final ViewPager mainViewPager;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final RelativeLayout relTopTitle;

  @NonNull
  public final HomeTitleSlidingView titleView;

  @NonNull
  public final TextView tvCenterTitle;

  @NonNull
  public final TextView tvSelectGrade;

  @NonNull
  public final View viewLine;

  private VideoZoneMainFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout homeErrorView, @NonNull ImageView imageViewSearch,
      @NonNull ImageView imgLeftBack, @NonNull RelativeLayout llTitleView,
      @NonNull ViewPager mainViewPager, @NonNull ImageView moreImage,
      @NonNull RelativeLayout relTopTitle, @NonNull HomeTitleSlidingView titleView,
      @NonNull TextView tvCenterTitle, @NonNull TextView tvSelectGrade,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.homeErrorView = homeErrorView;
    this.imageViewSearch = imageViewSearch;
    this.imgLeftBack = imgLeftBack;
    this.llTitleView = llTitleView;
    this.mainViewPager = mainViewPager;
    this.moreImage = moreImage;
    this.relTopTitle = relTopTitle;
    this.titleView = titleView;
    this.tvCenterTitle = tvCenterTitle;
    this.tvSelectGrade = tvSelectGrade;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoZoneMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is detached and built without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoZoneMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate never attaches; addView does it on request and throws if
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.fragment_video_zone_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoZoneMainFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The field homeErrorView is looked up under the id homeerrorView, which differs in letter
      // case, so a search by field name will not find the layout id.
      id = R.id.homeerrorView;
      RelativeLayout homeErrorView = rootView.findViewById(id);
      if (homeErrorView == null) {
        break missingId;
      }

      id = R.id.imageViewSearch;
      ImageView imageViewSearch = rootView.findViewById(id);
      if (imageViewSearch == null) {
        break missingId;
      }

      id = R.id.imgLeftBack;
      ImageView imgLeftBack = rootView.findViewById(id);
      if (imgLeftBack == null) {
        break missingId;
      }

      id = R.id.llTitleView;
      RelativeLayout llTitleView = rootView.findViewById(id);
      if (llTitleView == null) {
        break missingId;
      }

      id = R.id.mainViewPager;
      ViewPager mainViewPager = rootView.findViewById(id);
      if (mainViewPager == null) {
        break missingId;
      }

      // The field moreImage is found under more_image; likewise viewLine below is found under
      // view_line.
      id = R.id.more_image;
      ImageView moreImage = rootView.findViewById(id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.relTopTitle;
      RelativeLayout relTopTitle = rootView.findViewById(id);
      if (relTopTitle == null) {
        break missingId;
      }

      id = R.id.titleView;
      // Assigning to HomeTitleSlidingView casts the found view, so a view of another class under
      // titleView throws ClassCastException here.
      HomeTitleSlidingView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvCenterTitle;
      TextView tvCenterTitle = rootView.findViewById(id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = R.id.tvSelectGrade;
      TextView tvSelectGrade = rootView.findViewById(id);
      if (tvSelectGrade == null) {
        break missingId;
      }

      id = R.id.view_line;
      // The last lookup; only after it succeeds are all eleven children known to be present and
      // the instance built.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new VideoZoneMainFragmentBinding((RelativeLayout) rootView, homeErrorView,
          imageViewSearch, imgLeftBack, llTitleView, mainViewPager, moreImage, relTopTitle,
          titleView, tvCenterTitle, tvSelectGrade, viewLine);
    }
    // id still holds the lookup that broke out, so the message names exactly the first absent
    // child in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

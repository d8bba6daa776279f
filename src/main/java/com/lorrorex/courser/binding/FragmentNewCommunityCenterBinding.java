/*
 * Maps the community center fragment layout onto typed fields: a RelativeLayout root with fifteen
 * child views. Among them are a ViewPager, a HomeTitleSlidingView, several title texts and images,
 * and two views typed only as View. inflate builds the view tree from its layout and passes it to
 * bind. bind looks up each child by ID in a fixed order and stops at the first one missing. Each
 * field is final and set only by the private constructor, which bind calls only after all fifteen
 * lookups succeed.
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
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.viewpagerindicator.HomeTitleSlidingView;

public final class FragmentNewCommunityCenterBinding implements ViewBinding {
  /**
   * The RelativeLayout root that bind was given; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound to the ID homeerrorView, whose casing differs from the field name.
   */
  @NonNull
  public final RelativeLayout homeErrorView;

  @NonNull
  public final ImageView imgGoalTable;

  @NonNull
  public final ImageView imgLeftBack;

  @NonNull
  public final ViewPager mainViewPager;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final TextView postMessage;

  @NonNull
  public final RelativeLayout relTitleView;

  @NonNull
  public final RelativeLayout relTopTitle;

  @NonNull
  public final TextView returnTop;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final HomeTitleSlidingView titleView;

  @NonNull
  public final TextView tvCenterTitle;

  @NonNull
  public final TextView tvLeftTitle;

  /**
   * Typed as plain View, so bind accepts any view class under the ID view_line.
   */
  @NonNull
  public final View viewLine;

  /**
   * Also a plain View, found under the ID viewTitleLine.
   */
  @NonNull
  public final View viewTitleLine;

  /**
   * Private, so all sixteen references come through bind, each already checked as non-null.
   */
  private FragmentNewCommunityCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout homeErrorView, @NonNull ImageView imgGoalTable,
      @NonNull ImageView imgLeftBack, @NonNull ViewPager mainViewPager,
      @NonNull ImageView moreImage, @NonNull TextView postMessage,
      @NonNull RelativeLayout relTitleView, @NonNull RelativeLayout relTopTitle,
      @NonNull TextView returnTop, @NonNull ImageView searchImage,
      @NonNull HomeTitleSlidingView titleView, @NonNull TextView tvCenterTitle,
      @NonNull TextView tvLeftTitle, @NonNull View viewLine, @NonNull View viewTitleLine) {
    this.rootView = rootView;
    this.homeErrorView = homeErrorView;
    this.imgGoalTable = imgGoalTable;
    this.imgLeftBack = imgLeftBack;
    this.mainViewPager = mainViewPager;
    this.moreImage = moreImage;
    this.postMessage = postMessage;
    this.relTitleView = relTitleView;
    this.relTopTitle = relTopTitle;
    this.returnTop = returnTop;
    this.searchImage = searchImage;
    this.titleView = titleView;
    this.tvCenterTitle = tvCenterTitle;
    this.tvLeftTitle = tvLeftTitle;
    this.viewLine = viewLine;
    this.viewTitleLine = viewTitleLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewCommunityCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without parent layout parameters and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewCommunityCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the code below decide on attaching. parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_community_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewCommunityCenterBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each id assignment comes before its lookup, so a break leaves id on the missing view. For
    // example, if more_image is absent, the four lookups before it succeed and id is
    // R.id.more_image at the break. The remaining ten IDs are never checked.
    missingId: {
      id = R.id.homeerrorView;
      RelativeLayout homeErrorView = rootView.findViewById(id);
      if (homeErrorView == null) {
        break missingId;
      }

      id = R.id.imgGoalTable;
      ImageView imgGoalTable = rootView.findViewById(id);
      if (imgGoalTable == null) {
        break missingId;
      }

      id = R.id.imgLeftBack;
      ImageView imgLeftBack = rootView.findViewById(id);
      if (imgLeftBack == null) {
        break missingId;
      }

      id = R.id.mainViewPager;
      ViewPager mainViewPager = rootView.findViewById(id);
      if (mainViewPager == null) {
        break missingId;
      }

      id = R.id.more_image;
      ImageView moreImage = rootView.findViewById(id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.postMessage;
      TextView postMessage = rootView.findViewById(id);
      if (postMessage == null) {
        break missingId;
      }

      id = R.id.relTitleView;
      RelativeLayout relTitleView = rootView.findViewById(id);
      if (relTitleView == null) {
        break missingId;
      }

      id = R.id.relTopTitle;
      RelativeLayout relTopTitle = rootView.findViewById(id);
      if (relTopTitle == null) {
        break missingId;
      }

      id = R.id.returnTop;
      TextView returnTop = rootView.findViewById(id);
      if (returnTop == null) {
        break missingId;
      }

      id = R.id.search_image;
      ImageView searchImage = rootView.findViewById(id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.titleView;
      HomeTitleSlidingView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvCenterTitle;
      TextView tvCenterTitle = rootView.findViewById(id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = R.id.tvLeftTitle;
      TextView tvLeftTitle = rootView.findViewById(id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewTitleLine;
      View viewTitleLine = rootView.findViewById(id);
      if (viewTitleLine == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. The argument order must match the constructor's
      // parameter order; many neighbours share a type, so a swap would still compile.
      return new FragmentNewCommunityCenterBinding((RelativeLayout) rootView, homeErrorView,
          imgGoalTable, imgLeftBack, mainViewPager, moreImage, postMessage, relTitleView,
          relTopTitle, returnTop, searchImage, titleView, tvCenterTitle, tvLeftTitle, viewLine,
          viewTitleLine);
    }
    // getResourceName yields a package:id/entry name, so the message shows the readable ID rather
    // than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

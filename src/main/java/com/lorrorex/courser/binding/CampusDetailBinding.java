/*
 * Holds typed references to the views of the campus detail screen so callers need no lookups of
 * their own. Either inflate overload builds the view tree from the layout resource and hands its
 * root to bind. bind looks up each required id in a fixed order, wraps the banner video container
 * in its own nested binding, and then builds the instance through the private constructor. bind
 * only returns once every lookup has found a view, so every field of a returned binding is
 * non-null; otherwise it throws. All fields are final and set once, so the binding keeps pointing
 * at the view tree it was built from.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.BannerView;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;

public final class CampusDetailBinding implements ViewBinding {
  /**
   * The root of the bound tree; getRoot returns it, and contentLayout holds the same object.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button selectCourseButton;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final FrameLayout selectCourseContainer;

  @NonNull
  public final LinearLayout courseContainer;

  @NonNull
  public final LinearLayout lookMoreLayout;

  @NonNull
  public final LinearLayout styleContainer;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it is the same view
   * as root.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RecyclerView courseList;

  @NonNull
  public final RecyclerView styleList;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final CommonHeadBar titleBar;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView lookMoreText;

  @NonNull
  public final TextView titleText;

  /**
   * Holds a nested binding built from the view found by the banner video container id, not that
   * raw view, so its children are reached through this object.
   */
  @NonNull
  public final ProductVideoViewControlBinding bannerVideoContainer;

  @NonNull
  public final View underTitleView;

  /**
   * Private so that bind is the only way to create an instance, which means every argument has
   * already passed the null checks there.
   */
  private CampusDetailBinding(@NonNull RelativeLayout root, @NonNull Button selectCourseButton,
      @NonNull BannerView bannerView, @NonNull FrameLayout selectCourseContainer,
      @NonNull LinearLayout courseContainer, @NonNull LinearLayout lookMoreLayout,
      @NonNull LinearLayout styleContainer, @NonNull RelativeLayout contentLayout,
      @NonNull RecyclerView courseList, @NonNull RecyclerView styleList,
      @NonNull NestedScrollView contentScroll, @NonNull CommonHeadBar titleBar,
      @NonNull TextView descText, @NonNull TextView lookMoreText, @NonNull TextView titleText,
      @NonNull ProductVideoViewControlBinding bannerVideoContainer, @NonNull View underTitleView) {
    this.root = root;
    this.selectCourseButton = selectCourseButton;
    this.bannerView = bannerView;
    this.selectCourseContainer = selectCourseContainer;
    this.courseContainer = courseContainer;
    this.lookMoreLayout = lookMoreLayout;
    this.styleContainer = styleContainer;
    this.contentLayout = contentLayout;
    this.courseList = courseList;
    this.styleList = styleList;
    this.contentScroll = contentScroll;
    this.titleBar = titleBar;
    this.descText = descText;
    this.lookMoreText = lookMoreText;
    this.titleText = titleText;
    this.bannerVideoContainer = bannerVideoContainer;
    this.underTitleView = underTitleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CampusDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; the caller has
    // to attach it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampusDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent,
    // while a given parent still supplies layout params; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_campus_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampusDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id being
    // searched, so the code after the block knows which one was missing; a full pass returns from
    // inside and never reaches the throw.
    missingId: {
      id = R.id.btn_campus_select_course;
      Button selectCourseButton = rootView.findViewById(id);
      if (selectCourseButton == null) {
        break missingId;
      }

      id = R.id.campus_banner_view;
      BannerView bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.fl_campus_select_course_container;
      FrameLayout selectCourseContainer = rootView.findViewById(id);
      if (selectCourseContainer == null) {
        break missingId;
      }

      id = R.id.ll_campus_course_container;
      LinearLayout courseContainer = rootView.findViewById(id);
      if (courseContainer == null) {
        break missingId;
      }

      id = R.id.ll_campus_look_more;
      LinearLayout lookMoreLayout = rootView.findViewById(id);
      if (lookMoreLayout == null) {
        break missingId;
      }

      id = R.id.ll_campus_style_container;
      LinearLayout styleContainer = rootView.findViewById(id);
      if (styleContainer == null) {
        break missingId;
      }

      // The cast happens here, between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException even when ids checked later are also missing.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.rv_campus_course;
      RecyclerView courseList = rootView.findViewById(id);
      if (courseList == null) {
        break missingId;
      }

      id = R.id.rv_campus_style;
      RecyclerView styleList = rootView.findViewById(id);
      if (styleList == null) {
        break missingId;
      }

      id = R.id.sv_campus_content;
      NestedScrollView contentScroll = rootView.findViewById(id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonHeadBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_campus_desc;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_campus_look_more;
      TextView lookMoreText = rootView.findViewById(id);
      if (lookMoreText == null) {
        break missingId;
      }

      id = R.id.tv_campus_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_banner_video_container;
      View bannerVideoContainer = rootView.findViewById(id);
      if (bannerVideoContainer == null) {
        break missingId;
      }
      // The included container gets its own binding before the last lookup runs, so the view under
      // the title is only searched after that nested bind has returned.
      ProductVideoViewControlBinding bindingBannerVideoContainer = ProductVideoViewControlBinding.bind(bannerVideoContainer);

      id = R.id.view_campus_under_title;
      View underTitleView = rootView.findViewById(id);
      if (underTitleView == null) {
        break missingId;
      }

      return new CampusDetailBinding((RelativeLayout) rootView, selectCourseButton, bannerView,
          selectCourseContainer, courseContainer, lookMoreLayout, styleContainer, contentLayout,
          courseList, styleList, contentScroll, titleBar, descText, lookMoreText, titleText,
          bindingBannerVideoContainer, underTitleView);
    }
    // getResourceName turns the numeric id into its qualified name, in the form package:id/entry,
    // so the message names the missing view; throwing instead of returning null keeps callers from
    // ever holding a partly bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, null-checked access to the views of the course detail layout. Either inflate
 * overload builds the layout's view tree and hands its root to bind. bind looks up each required
 * child by id in a fixed order, stops at the first one that is absent and throws, and otherwise
 * passes every found view to the private constructor. The returned object only holds references
 * and never looks views up again, so its fields reflect the tree as it was when bind ran.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;

public final class ActivityCourseDetailBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, so getRoot can return it with its concrete CoordinatorLayout
   * type instead of plain View.
   */
  @androidx.annotation.NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of looking up a child, so this
   * field needs no id of its own.
   */
  @androidx.annotation.NonNull
  public final CoordinatorLayout coordinatorLayout;

  @androidx.annotation.NonNull
  public final AppBarLayout appBar;

  @androidx.annotation.NonNull
  public final CommonHeadBar headBar;

  @androidx.annotation.NonNull
  public final FrameLayout errorContainer;

  @androidx.annotation.NonNull
  public final ImageView backImage;

  @androidx.annotation.NonNull
  public final ImageView noteImage;

  @androidx.annotation.NonNull
  public final ImageView scrollToTopImage;

  @androidx.annotation.NonNull
  public final LinearLayout backLayout;

  @androidx.annotation.NonNull
  public final LinearLayout treeTitleTipsLayout;

  @androidx.annotation.NonNull
  public final Toolbar toolbar;

  @androidx.annotation.NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Private, so instances only come from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityCourseDetailBinding(@androidx.annotation.NonNull CoordinatorLayout rootView,
      @androidx.annotation.NonNull CoordinatorLayout coordinatorLayout,
      @androidx.annotation.NonNull AppBarLayout appBar, @androidx.annotation.NonNull CommonHeadBar headBar,
      @androidx.annotation.NonNull FrameLayout errorContainer, @androidx.annotation.NonNull ImageView backImage,
      @androidx.annotation.NonNull ImageView noteImage, @androidx.annotation.NonNull ImageView scrollToTopImage,
      @androidx.annotation.NonNull LinearLayout backLayout,
      @androidx.annotation.NonNull LinearLayout treeTitleTipsLayout, @androidx.annotation.NonNull Toolbar toolbar,
      @androidx.annotation.NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.appBar = appBar;
    this.headBar = headBar;
    this.errorContainer = errorContainer;
    this.backImage = backImage;
    this.noteImage = noteImage;
    this.scrollToTopImage = scrollToTopImage;
    this.backLayout = backLayout;
    this.treeTitleTipsLayout = treeTitleTipsLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityCourseDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityCourseDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies the root's layout
    // parameters. Attaching is done separately below so that bind always receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_course_detail, parent, false);
    // A true flag needs a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityCourseDetailBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaving the block early keeps id at the first view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CoordinatorLayout fails with
      // ClassCastException rather than with the missing-view message.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
      id = R.id.course_detail_app_bar;
      // findViewById searches the root and its descendants. The assignment casts the result, so a
      // view that has this id but a different class also throws.
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      id = R.id.course_detail_head_bar;
      CommonHeadBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }
      id = R.id.fl_course_error_container;
      FrameLayout errorContainer = rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }
      id = R.id.imgTopBack;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }
      id = R.id.imgTopNote;
      ImageView noteImage = rootView.findViewById(id);
      if (noteImage == null) {
        break missingId;
      }
      id = R.id.iv_course_scroll_2_top;
      ImageView scrollToTopImage = rootView.findViewById(id);
      if (scrollToTopImage == null) {
        break missingId;
      }
      id = R.id.llBack;
      LinearLayout backLayout = rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }
      id = R.id.ll_course_tree_title_tips;
      LinearLayout treeTitleTipsLayout = rootView.findViewById(id);
      if (treeTitleTipsLayout == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      return new ActivityCourseDetailBinding((CoordinatorLayout) rootView, coordinatorLayout, appBar,
          headBar, errorContainer, backImage, noteImage, scrollToTopImage, backLayout,
          treeTitleTipsLayout, toolbar, toolbarLayout);
    }
    // Example: if the app bar and head bar are found but fl_course_error_container is not, id
    // still holds that third id. The message then ends with its resource name in package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

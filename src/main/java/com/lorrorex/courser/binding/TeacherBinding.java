/*
 * Wraps the activity_teacher layout in a holder of typed view references. inflate builds the tree
 * and hands its root to bind. bind looks up thirteen views by id in a fixed order and casts the
 * root to FrameLayout partway through. It returns a binding only when every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first id that was not found, or a
 * ClassCastException when a view or the root has the wrong type.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.tab.tablayout.CommonTabLayout;

public final class TeacherBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final FrameLayout root;

  @androidx.annotation.NonNull
  public final CommonTabLayout tabIndicator;

  @androidx.annotation.NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Declared as plain View, so any view type with the bg id is accepted.
   */
  @androidx.annotation.NonNull
  public final View background;

  @androidx.annotation.NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @androidx.annotation.NonNull
  public final ImageView shareIcon;

  /**
   * The same object as the root, because bind uses the root view for both fields.
   */
  @androidx.annotation.NonNull
  public final FrameLayout contentFrame;

  @androidx.annotation.NonNull
  public final RelativeLayout errorView;

  @androidx.annotation.NonNull
  public final ImageView backIcon;

  @androidx.annotation.NonNull
  public final SimpleDraweeView toolbarImage;

  @androidx.annotation.NonNull
  public final TextView toolbarName;

  @androidx.annotation.NonNull
  public final LinearLayout toolbarTextContainer;

  @androidx.annotation.NonNull
  public final LinearLayout titleBar;

  @androidx.annotation.NonNull
  public final Toolbar toolbar;

  @androidx.annotation.NonNull
  public final ViewPager viewPager;

  /**
   * Private. Only bind constructs instances, after all its lookups have passed.
   */
  private TeacherBinding(@androidx.annotation.NonNull FrameLayout root,
      @androidx.annotation.NonNull CommonTabLayout tabIndicator,
      @androidx.annotation.NonNull AppBarLayout appBarLayout, @androidx.annotation.NonNull View background,
      @androidx.annotation.NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @androidx.annotation.NonNull ImageView shareIcon, @androidx.annotation.NonNull FrameLayout contentFrame,
      @androidx.annotation.NonNull RelativeLayout errorView, @androidx.annotation.NonNull ImageView backIcon,
      @androidx.annotation.NonNull SimpleDraweeView toolbarImage,
      @androidx.annotation.NonNull TextView toolbarName,
      @androidx.annotation.NonNull LinearLayout toolbarTextContainer,
      @androidx.annotation.NonNull LinearLayout titleBar, @androidx.annotation.NonNull Toolbar toolbar,
      @androidx.annotation.NonNull ViewPager viewPager) {
    this.root = root;
    this.tabIndicator = tabIndicator;
    this.appBarLayout = appBarLayout;
    this.background = background;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.shareIcon = shareIcon;
    this.contentFrame = contentFrame;
    this.errorView = errorView;
    this.backIcon = backIcon;
    this.toolbarImage = toolbarImage;
    this.toolbarName = toolbarName;
    this.toolbarTextContainer = toolbarTextContainer;
    this.titleBar = titleBar;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static TeacherBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static TeacherBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params match it. addView attaches afterwards
    // and throws if attachToParent is true while the parent is null.
    View root = inflater.inflate(R.layout.activity_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static TeacherBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run top to bottom, and id is set before each one. When several views are missing,
      // the earliest one in this sequence is the one reported.
      id = R.id.a_user_login_rl_tab_indicator;
      CommonTabLayout tabIndicator = rootView.findViewById(id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bg;
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      // CollapsingToolbarLayout and AppBarLayout come from the Material Components library. Here
      // they are only found and stored, never configured.
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView shareIcon = rootView.findViewById(id);
      if (shareIcon == null) {
        break missingId;
      }

      // This cast comes after the first five lookups. If one of those views is missing, the
      // exception names it even when the root is not a FrameLayout.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = R.id.teacherError;
      RelativeLayout errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.teacherHeaderIctIconBack;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.teacherToolbarImg;
      SimpleDraweeView toolbarImage = rootView.findViewById(id);
      if (toolbarImage == null) {
        break missingId;
      }

      id = R.id.teacherToolbarName;
      TextView toolbarName = rootView.findViewById(id);
      if (toolbarName == null) {
        break missingId;
      }

      id = R.id.teacherToolbarText;
      LinearLayout toolbarTextContainer = rootView.findViewById(id);
      if (toolbarTextContainer == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // titleBar must be a LinearLayout in this layout, and toolbar must be the androidx Toolbar.
      // The import fixes which Toolbar class is required.
      LinearLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast here repeats the one made for contentFrame, so it cannot fail once that
      // earlier cast has passed.
      return new TeacherBinding((FrameLayout) rootView, tabIndicator, appBarLayout, background,
          collapsingToolbarLayout, shareIcon, contentFrame, errorView, backIcon, toolbarImage,
          toolbarName, toolbarTextContainer, titleBar, toolbar, viewPager);
    }
    // Reached only through a break. For example, if everything up to toolbar is found but
    // viewPager is not, id still holds the viewPager id, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

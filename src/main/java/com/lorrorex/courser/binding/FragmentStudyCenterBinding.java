/*
 * Binds the study center fragment layout, rooted at a FlippableLayout, to fifteen typed child
 * views. These include app bar and toolbar parts, a SmartRefreshLayout, two FrameLayout
 * containers, and several texts and images. inflate builds the tree from the layout resource and
 * hands it to bind. bind finds each child by ID in a fixed order, stops at the first one absent
 * and reports its ID. Every field is final and filled only by the private constructor, so a
 * returned holder has all sixteen references non-null.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorrorex.courser.R;
import com.lorrorex.courser.studycenter.widget.FlippableLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentStudyCenterBinding implements ViewBinding {
  /**
   * The root given to bind, cast to FlippableLayout; getRoot exposes it with that type.
   */
  @NonNull
  private final FlippableLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView closeLastLessonView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final FrameLayout headLayout;

  @NonNull
  public final ImageView imgLeftBack;

  @NonNull
  public final LinearLayout lastLessonLayout;

  @NonNull
  public final TextView lessonProgress;

  @NonNull
  public final TextView lessonTitle;

  @NonNull
  public final LinearLayout loginView;

  @NonNull
  public final FrameLayout myClassContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvStudyCenter;

  @NonNull
  public final TextView tvVip;

  /**
   * Private. bind is the only caller and passes views already checked as non-null, in the
   * parameter order shown, where many neighbours share a type.
   */
  private FragmentStudyCenterBinding(@NonNull FlippableLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView closeLastLessonView,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull FrameLayout headLayout,
      @NonNull ImageView imgLeftBack, @NonNull LinearLayout lastLessonLayout,
      @NonNull TextView lessonProgress, @NonNull TextView lessonTitle,
      @NonNull LinearLayout loginView, @NonNull FrameLayout myClassContainer,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvCache, @NonNull TextView tvStudyCenter, @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.closeLastLessonView = closeLastLessonView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.headLayout = headLayout;
    this.imgLeftBack = imgLeftBack;
    this.lastLessonLayout = lastLessonLayout;
    this.lessonProgress = lessonProgress;
    this.lessonTitle = lessonTitle;
    this.loginView = loginView;
    this.myClassContainer = myClassContainer;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tvCache = tvCache;
    this.tvStudyCenter = tvStudyCenter;
    this.tvVip = tvVip;
  }

  /**
   * Covariant return, so callers get the FlippableLayout root without a cast.
   */
  @Override
  @NonNull
  public FlippableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. The manual addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_study_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyCenterBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Lookup order decides which ID is reported. If both tvCache and tvVip are missing, the block
    // exits at tvCache, the thirteenth lookup, so tvVip is never checked.
    missingId: {
      id = R.id.appBarLayout;
      // The result of findViewById is cast to the local's type on assignment. A view of another
      // class under this ID throws ClassCastException rather than being reported as missing.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.close_last_lesson_view;
      ImageView closeLastLessonView = rootView.findViewById(id);
      if (closeLastLessonView == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.head_layout;
      FrameLayout headLayout = rootView.findViewById(id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.imgLeftBack;
      ImageView imgLeftBack = rootView.findViewById(id);
      if (imgLeftBack == null) {
        break missingId;
      }

      id = R.id.last_lesson_layout;
      LinearLayout lastLessonLayout = rootView.findViewById(id);
      if (lastLessonLayout == null) {
        break missingId;
      }

      id = R.id.lesson_progress;
      TextView lessonProgress = rootView.findViewById(id);
      if (lessonProgress == null) {
        break missingId;
      }

      id = R.id.lesson_title;
      TextView lessonTitle = rootView.findViewById(id);
      if (lessonTitle == null) {
        break missingId;
      }

      id = R.id.login_view;
      LinearLayout loginView = rootView.findViewById(id);
      if (loginView == null) {
        break missingId;
      }

      id = R.id.my_class_container;
      FrameLayout myClassContainer = rootView.findViewById(id);
      if (myClassContainer == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCache;
      TextView tvCache = rootView.findViewById(id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_study_center;
      TextView tvStudyCenter = rootView.findViewById(id);
      if (tvStudyCenter == null) {
        break missingId;
      }

      id = R.id.tvVip;
      TextView tvVip = rootView.findViewById(id);
      if (tvVip == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the tree's root is a FlippableLayout.
      return new FragmentStudyCenterBinding((FlippableLayout) rootView, appBarLayout,
          closeLastLessonView, collapsingToolbarLayout, headLayout, imgLeftBack, lastLessonLayout,
          lessonProgress, lessonTitle, loginView, myClassContainer, refreshLayout, toolbar, tvCache,
          tvStudyCenter, tvVip);
    }
    // Turns the stored ID into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

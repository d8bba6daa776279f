/*
 * Binds the pull_head_listview layout, rooted at a LinearLayout, to five typed child views, among
 * them an ImageProgressBar and a standard ProgressBar under separate ids. inflate builds the tree
 * and hands its root to bind, which requires every child to be present and otherwise throws,
 * naming the first absent id.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrorex.base.view.custom.ImageProgressBar;
import com.lorrorex.courser.R;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the {@code pull_head_listview} layout.
 */
public final class PullHeadListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final View headBgProgress;

  @NonNull
  public final LinearLayout headContentContainer;

  @NonNull
  public final ImageProgressBar headProgress;

  @NonNull
  public final ProgressBar headProgressBar;

  @NonNull
  public final TextView headTipsTextView;

  private PullHeadListviewBinding(
      @NonNull LinearLayout rootLayout,
      @NonNull View headBgProgress,
      @NonNull LinearLayout headContentContainer,
      @NonNull ImageProgressBar headProgress,
      @NonNull ProgressBar headProgressBar,
      @NonNull TextView headTipsTextView) {
    this.rootLayout = rootLayout;
    this.headBgProgress = headBgProgress;
    this.headContentContainer = headContentContainer;
    this.headProgress = headProgress;
    this.headProgressBar = headProgressBar;
    this.headTipsTextView = headTipsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PullHeadListviewBinding inflate(@NonNull LayoutInflater inflater) {
    // This leaves the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullHeadListviewBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // inflate is told not to attach so that it returns the layout root rather than parent. A
    // requested attach is then done by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.pull_head_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullHeadListviewBinding bind(@NonNull View rootView) {
    // Id of the view being looked up; reported if that view is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, and the first null result stops the rest, so later ids
      // are not checked once one is missing.
      id = R.id.head_bg_progress;
      View headBgProgress = rootView.findViewById(id);
      if (headBgProgress == null) {
        break missingId;
      }

      id = R.id.head_content_container;
      LinearLayout headContentContainer = rootView.findViewById(id);
      if (headContentContainer == null) {
        break missingId;
      }

      id = R.id.head_progress;
      // The declared type of each local decides the cast applied to the lookup result; a view of
      // another class under this id throws ClassCastException, not the missing-view error.
      ImageProgressBar headProgress = rootView.findViewById(id);
      if (headProgress == null) {
        break missingId;
      }

      id = R.id.head_progressBar;
      ProgressBar headProgressBar = rootView.findViewById(id);
      if (headProgressBar == null) {
        break missingId;
      }

      id = R.id.head_tipsTextView;
      TextView headTipsTextView = rootView.findViewById(id);
      if (headTipsTextView == null) {
        break missingId;
      }

      // The root is cast last, once all five children have been found.
      return new PullHeadListviewBinding((LinearLayout) rootView, headBgProgress,
          headContentContainer, headProgress, headProgressBar, headTipsTextView);
    }
    // id names the lookup that failed. For example, when only the tips text view is missing, the
    // message names head_tipsTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

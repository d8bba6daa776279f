/*
 * Binds the credit screen layout to typed view references. inflate builds the view tree from the
 * activity_my_credit layout and hands it to bind. bind looks up each required child by id and
 * either returns a binding holding all nine child references or throws, naming the first child it
 * could not find. Callers may also call bind directly on a tree they inflated themselves. The
 * binding keeps no state beyond final fields set once in the constructor, and getRoot returns the
 * same root that was passed to bind.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.my.credit.view.MyCreditHeaderView;

public final class ActivityMyCreditBinding implements ViewBinding {
  /**
   * Root of the inflated tree. getRoot exposes it, while the children are exposed as public
   * fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout errorView;

  @NonNull
  public final FrameLayout flTitlebarContainer;

  @NonNull
  public final MyCreditHeaderView headerView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final View viewDividerLine;

  private ActivityMyCreditBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout errorView, @NonNull FrameLayout flTitlebarContainer,
      @NonNull MyCreditHeaderView headerView, @NonNull ImageView ivBack,
      @NonNull ImageView ivHelp, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvTitleName,
      @NonNull View viewDividerLine) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.flTitlebarContainer = flTitlebarContainer;
    this.headerView = headerView;
    this.ivBack = ivBack;
    this.ivHelp = ivHelp;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tvTitleName = tvTitleName;
    this.viewDividerLine = viewDividerLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from any parent and stays
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so inflate returns the
    // layout root itself rather than the parent. The root is then added by hand below. When
    // attachToParent is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCreditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup leaves this block at once and skips the remaining lookups, so id holds
    // the id of the first missing view. For example, with iv_back absent, id equals R.id.iv_back,
    // and iv_help through view_divider_line are never searched.
    missingId: {
      id = R.id.errorView;
      RelativeLayout errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.fl_titlebar_container;
      FrameLayout flTitlebarContainer = rootView.findViewById(id);
      if (flTitlebarContainer == null) {
        break missingId;
      }

      id = R.id.headerView;
      MyCreditHeaderView headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = rootView.findViewById(id);
      if (ivHelp == null) {
        break missingId;
      }

      // The id rv is exposed under the field name recyclerView.
      id = R.id.rv;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_titleName;
      TextView tvTitleName = rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.view_divider_line;
      View viewDividerLine = rootView.findViewById(id);
      if (viewDividerLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a RelativeLayout.
      return new ActivityMyCreditBinding((RelativeLayout) rootView, errorView, flTitlebarContainer,
          headerView, ivBack, ivHelp, recyclerView, scrollView, tvTitleName, viewDividerLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

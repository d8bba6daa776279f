/*
 * Binds fragment_home_subfragment to typed fields for its RelativeLayout root and seven further
 * references. The inflate overloads create the view tree and hand it to bind, which checks six
 * child ids in order and throws on the first one absent. The root is stored twice, as rootView for
 * getRoot and as the public rootContainer, so callers can reach it either way.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.base.lexuetablayout.LeXuTablayout;
import com.lorrorex.courser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A view binding for fragment_home_subfragment
 */
public final class HomeSubFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout errorView;

  /**
   * Same object as rootView. bind takes it from the root rather than by id lookup, so it can never
   * be the view reported as missing.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final View gradualBgView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LeXuTablayout tabLayout;

  /**
   * Looked up last, under R.id.view_interval, so a layout without it fails only after every other
   * lookup has succeeded.
   */
  @NonNull
  public final View intervalView;

  private HomeSubFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout errorView, @NonNull RelativeLayout rootContainer,
      @NonNull View gradualBgView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LeXuTablayout tabLayout,
      @NonNull View intervalView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.rootContainer = rootContainer;
    this.gradualBgView = gradualBgView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.intervalView = intervalView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSubFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, and its root has no layout params from a parent; callers adding it
    // themselves may need to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSubFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built for it. Attaching is done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_subfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSubFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.defaultErrorView;
      RelativeLayout errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Any other type throws ClassCastException here, after
      // errorView was already found, and id is not updated for this step.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.gradual_bg_view;
      View gradualBgView = rootView.findViewById(id);
      if (gradualBgView == null) {
        break missingId;
      }

      id = R.id.subFragmentRecyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subFragmentRefreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LeXuTablayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_interval;
      View intervalView = rootView.findViewById(id);
      if (intervalView == null) {
        break missingId;
      }

      return new HomeSubFragmentBinding((RelativeLayout) rootView, errorView, rootContainer,
          gradualBgView, recyclerView, refreshLayout, tabLayout, intervalView);
    }
    // Names the first absent view. For example, if the error view and gradient view exist but the
    // RecyclerView does not, the message names R.id.subFragmentRecyclerView, and later ids such as
    // R.id.tab_layout are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

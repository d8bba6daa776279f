/*
 * Binds activity_study_center_user_buy_course to typed fields for its RelativeLayout root and
 * eight child views. Both inflate overloads inflate the layout without attaching it during
 * inflation and then call bind. bind can also be used alone on a root inflated elsewhere. It
 * resolves the eight ids in a fixed order, stops at the first absent one and throws with its
 * resource name, so a returned binding never holds a null field.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.HeadBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A view binding for activity_study_center_user_buy_course
 */
public final class StudyCenterBuyCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Resolved by a child lookup under R.id.errorViewRoot, so it is distinct from rootView; it is
   * the first id checked.
   */
  @NonNull
  public final RelativeLayout errorViewRoot;

  @NonNull
  public final HeadBar headBar;

  @NonNull
  public final ImageView headerFilterImage;

  @NonNull
  public final LinearLayout headerFilterContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView headerFilterText;

  @NonNull
  public final View topLine;

  private StudyCenterBuyCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout errorViewRoot, @NonNull HeadBar headBar,
      @NonNull ImageView headerFilterImage, @NonNull LinearLayout headerFilterContainer,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView headerFilterText, @NonNull View topLine) {
    this.rootView = rootView;
    this.errorViewRoot = errorViewRoot;
    this.headBar = headBar;
    this.headerFilterImage = headerFilterImage;
    this.headerFilterContainer = headerFilterContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.headerFilterText = headerFilterText;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterBuyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, and its root carries no layout params from a parent until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterBuyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params can be built for it. Attaching is left to addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_study_center_user_buy_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterBuyCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.errorViewRoot;
      RelativeLayout errorViewRoot = rootView.findViewById(id);
      if (errorViewRoot == null) {
        break missingId;
      }

      // The view found under R.id.headBar is assigned as a HeadBar. If the layout holds a
      // different view type under that id, this assignment throws ClassCastException rather than
      // reaching the missing-view path.
      id = R.id.headBar;
      HeadBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.imgHeaderFilter;
      ImageView headerFilterImage = rootView.findViewById(id);
      if (headerFilterImage == null) {
        break missingId;
      }

      id = R.id.llHeaderFilterBtnContainer;
      LinearLayout headerFilterContainer = rootView.findViewById(id);
      if (headerFilterContainer == null) {
        break missingId;
      }

      id = R.id.recyclerViewList;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvHeaderFilter;
      TextView headerFilterText = rootView.findViewById(id);
      if (headerFilterText == null) {
        break missingId;
      }

      id = R.id.viewTopLine;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      // The root view must be a RelativeLayout, or this cast throws ClassCastException before a
      // binding is built.
      return new StudyCenterBuyCourseBinding((RelativeLayout) rootView, errorViewRoot, headBar,
          headerFilterImage, headerFilterContainer, recyclerView, refreshLayout, headerFilterText,
          topLine);
    }
    // For example, if every view up to R.id.refreshLayout exists but R.id.tvHeaderFilter does not,
    // the message names R.id.tvHeaderFilter, and R.id.viewTopLine is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Typed access to the views of the fragment_study_center_goods_filter_list layout: a filter view,
 * a RecyclerView, a SmartRefreshLayout and an error area in a NestedScrollView. inflate builds the
 * tree, and bind looks up five required children by ID under a RelativeLayout root. The first
 * absent child makes bind throw with its resource name.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.studycenter.widget.filter.StudyCenterFilterView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class StudyCenterGoodsFilterListBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView errorScrollView;

  /**
   * Distinct from rootView: it is found by the errorViewRoot ID, not aliased to the layout root.
   */
  @NonNull
  public final RelativeLayout errorViewRoot;

  @NonNull
  public final StudyCenterFilterView filterView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private StudyCenterGoodsFilterListBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView errorScrollView, @NonNull RelativeLayout errorViewRoot,
      @NonNull StudyCenterFilterView filterView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.errorScrollView = errorScrollView;
    this.errorViewRoot = errorViewRoot;
    this.filterView = filterView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterGoodsFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterGoodsFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name carries a fragment prefix while the class name does not, so the resource to
    // edit is fragment_study_center_goods_filter_list.
    View root = inflater.inflate(R.layout.fragment_study_center_goods_filter_list, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterGoodsFilterListBinding bind(@NonNull View rootView) {
    int id;
    // IDs mix camelCase and snake_case names, and each must match the layout exactly; the checks
    // go in the order shown.
    missingId: {
      id = R.id.errorScrollView;
      NestedScrollView errorScrollView = rootView.findViewById(id);
      if (errorScrollView == null) {
        break missingId;
      }

      id = R.id.errorViewRoot;
      RelativeLayout errorViewRoot = rootView.findViewById(id);
      if (errorViewRoot == null) {
        break missingId;
      }

      id = R.id.filter_view;
      StudyCenterFilterView filterView = rootView.findViewById(id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.recyclerViewList;
      // The field name differs from its ID, recyclerViewList, so search by that ID to find the
      // layout entry.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the root must still be a RelativeLayout
      // for the cast.
      return new StudyCenterGoodsFilterListBinding((RelativeLayout) rootView, errorScrollView,
          errorViewRoot, filterView, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

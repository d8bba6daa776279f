/*
 * Binds the product-detail evaluation screen layout (fragment_productdetail_evaluate): a
 * SmartRefreshLayout around a RecyclerView, plus an error view and a nested scroll view, under a
 * RelativeLayout root. The inflate methods inflate this layout and hand the root to bind. bind
 * checks four ids in a fixed order and builds the holder only if all four exist. The class name
 * does not match the layout name, so the layout is identified only by the resource used in
 * inflate.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ProductDetailEvaluateBinding2 implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the fragment layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is found under defaultErrorScrollView, so its name hides the id it comes from.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout errorView;

  /**
   * The refresh container is found under productDetailEvaluate, and the list under
   * productDetailEvaluateListView; both ids must exist in the layout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ProductDetailEvaluateBinding2(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView scrollView, @NonNull RelativeLayout errorView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.errorView = errorView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailEvaluateBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailEvaluateBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it without attaching. A null
    // parent combined with attachToParent true fails at addView below.
    View root = inflater.inflate(R.layout.fragment_productdetail_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailEvaluateBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each search so the error names the failed one. If errorView and
      // productDetailEvaluateListView are both absent, errorView is reported, since it is checked
      // second.
      id = R.id.defaultErrorScrollView;
      NestedScrollView scrollView = rootView.findViewById(R.id.defaultErrorScrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.errorView;
      RelativeLayout errorView = rootView.findViewById(R.id.errorView);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.productDetailEvaluate;
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.productDetailEvaluate);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.productDetailEvaluateListView;
      RecyclerView recyclerView = rootView.findViewById(R.id.productDetailEvaluateListView);
      if (recyclerView == null) {
        break missingId;
      }

      return new ProductDetailEvaluateBinding2((RelativeLayout) rootView, scrollView, errorView,
          refreshLayout, recyclerView);
    }
    // The thrown NullPointerException carries the full resource name of the first missing view
    // rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

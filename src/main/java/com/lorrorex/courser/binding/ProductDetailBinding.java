/*
 * Binds the fragment_secondkill_productdetail layout, exposing a SmartRefreshLayout and a
 * RecyclerView under a RelativeLayout root. inflate creates the tree without attaching it,
 * optionally adds it to the parent, and passes it to bind. bind checks both ids in order before it
 * builds the instance.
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

import com.lorrorex.courser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ProductDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView listView;

  private ProductDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.listView = listView;
  }

  @NonNull
  public static ProductDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    // Ids are checked refresh layout first, then list. If both are absent, the message names
    // productDetailFragment.
    missingId: {
      // The field refreshLayout is found under the id productDetailFragment, and listView under
      // productDetailFragmentListView. Searching the layout for the field names will not find
      // these elements.
      id = R.id.productDetailFragment;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.productDetailFragmentListView;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // This is reached only when both lookups returned non-null, which matches the NonNull
      // fields.
      return new ProductDetailBinding((RelativeLayout) rootView, refreshLayout, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params. When attachToParent
    // is true, the addView below attaches the root; when it is false, the root stays detached.
    View root = inflater.inflate(R.layout.fragment_secondkill_productdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, typed more narrowly than the View the
    // interface declares.
    return rootView;
  }
}

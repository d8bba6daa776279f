/*
 * Binds fragment_my_orderlist, a RelativeLayout root holding an error RelativeLayout, a
 * RecyclerView and a SmartRefreshLayout, all exposed as public final fields. inflate builds the
 * tree and passes it to bind. bind looks up the three children in order and either constructs the
 * binding or throws, naming the first id it failed to find.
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

public final class FragmentMyOrderlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout defaultErrorView;

  @NonNull
  public final RecyclerView myOrderRecyclerView;

  @NonNull
  public final SmartRefreshLayout myOrderRefreshLayout;

  /**
   * Only bind calls this, so every argument has already been checked for null.
   */
  private FragmentMyOrderlistBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout defaultErrorView, @NonNull RecyclerView myOrderRecyclerView,
      @NonNull SmartRefreshLayout myOrderRefreshLayout) {
    this.rootView = rootView;
    this.defaultErrorView = defaultErrorView;
    this.myOrderRecyclerView = myOrderRecyclerView;
    this.myOrderRefreshLayout = myOrderRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyOrderlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyOrderlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument means the inflater never attaches the root. The parent, if any, only
    // supplies layout params, and the addView below attaches on request.
    View root = inflater.inflate(R.layout.fragment_my_orderlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyOrderlistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.defaultErrorView;
      RelativeLayout defaultErrorView = rootView.findViewById(id);
      if (defaultErrorView == null) {
        break missingId;
      }

      // The layout id myOrderListview is held in a RecyclerView field; because findViewById is
      // generic, a view of another class under this id throws ClassCastException at this
      // assignment.
      id = R.id.myOrderListview;
      RecyclerView myOrderRecyclerView = rootView.findViewById(id);
      if (myOrderRecyclerView == null) {
        break missingId;
      }

      id = R.id.myOrderlistRefreshLayout;
      SmartRefreshLayout myOrderRefreshLayout = rootView.findViewById(id);
      if (myOrderRefreshLayout == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a RelativeLayout; any other root fails here
      // after all three lookups have succeeded.
      return new FragmentMyOrderlistBinding((RelativeLayout) rootView, defaultErrorView,
          myOrderRecyclerView, myOrderRefreshLayout);
    }
    // id still holds the id of the lookup that returned null. If myOrderlistRefreshLayout is
    // absent, its resource name is reported, after the first two lookups have passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

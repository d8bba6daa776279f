/*
 * Binds the fragment_productdetail_teacher layout, a RelativeLayout root, to three children: an
 * error RelativeLayout, a RecyclerView and a SmartRefreshLayout. inflate creates the tree and
 * calls bind, which looks the children up in order and either returns a fully populated binding or
 * throws naming the first missing ID.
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

public final class FragmentProductdetailTeacherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout errorView;

  @NonNull
  public final RecyclerView productDetailFragmentTeacherListView;

  /**
   * Despite its name, this field holds the SmartRefreshLayout with ID
   * productDetailTeacherFragment, not a fragment.
   */
  @NonNull
  public final SmartRefreshLayout productDetailTeacherFragment;

  private FragmentProductdetailTeacherBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout errorView,
      @NonNull RecyclerView productDetailFragmentTeacherListView,
      @NonNull SmartRefreshLayout productDetailTeacherFragment) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.productDetailFragmentTeacherListView = productDetailFragmentTeacherListView;
    this.productDetailTeacherFragment = productDetailTeacherFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductdetailTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductdetailTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only shapes layout params. Attaching happens in
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_productdetail_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductdetailTeacherBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first view that was not found.
    // For example, if errorView exists but the RecyclerView does not, id holds
    // productDetailFragmentTeacherListView.
    missingId: {
      id = R.id.errorView;
      RelativeLayout errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.productDetailFragmentTeacherListView;
      RecyclerView productDetailFragmentTeacherListView = rootView.findViewById(id);
      if (productDetailFragmentTeacherListView == null) {
        break missingId;
      }

      id = R.id.productDetailTeacherFragment;
      SmartRefreshLayout productDetailTeacherFragment = rootView.findViewById(id);
      if (productDetailTeacherFragment == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. Any other root type throws ClassCastException
      // after all three children were found.
      return new FragmentProductdetailTeacherBinding((RelativeLayout) rootView, errorView,
          productDetailFragmentTeacherListView, productDetailTeacherFragment);
    }
    // The ID is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the product detail course fragment layout: a RelativeLayout holding an error view, a
 * SmartRefreshLayout and a RecyclerView. inflate creates the tree from
 * R.layout.fragment_productdetail_course and passes it to bind. bind resolves each ID in
 * declaration order, and the first one that is missing raises NullPointerException with that ID's
 * resource name.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.courser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentProductDetailCourseBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final RelativeLayout errorView;

  /**
   * Holds the SmartRefreshLayout found at the ID of the same name. It is a view, not a Fragment
   * object.
   */
  @androidx.annotation.NonNull
  public final SmartRefreshLayout productDetailCourseFragment;

  /**
   * Typed as a RecyclerView, although its name says ListView.
   */
  @androidx.annotation.NonNull
  public final RecyclerView productDetailFragmentCourseListView;

  private FragmentProductDetailCourseBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull RelativeLayout errorView,
      @androidx.annotation.NonNull SmartRefreshLayout productDetailCourseFragment,
      @androidx.annotation.NonNull RecyclerView productDetailFragmentCourseListView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.productDetailCourseFragment = productDetailCourseFragment;
    this.productDetailFragmentCourseListView = productDetailFragmentCourseListView;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentProductDetailCourseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentProductDetailCourseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_productdetail_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentProductDetailCourseBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      // Here the ID is plain errorView. FragmentSystemNewsBinding's field of the same name reads a
      // different ID, so the two layouts do not share this ID.
      id = R.id.errorView;
      RelativeLayout errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.productDetailCourseFragment;
      // If the view at this ID is present but not a SmartRefreshLayout, the assignment throws
      // ClassCastException rather than reaching the missing-ID message.
      SmartRefreshLayout productDetailCourseFragment = rootView.findViewById(id);
      if (productDetailCourseFragment == null) {
        break missingId;
      }

      id = R.id.productDetailFragmentCourseListView;
      RecyclerView productDetailFragmentCourseListView = rootView.findViewById(id);
      if (productDetailFragmentCourseListView == null) {
        break missingId;
      }

      // This line is reached only after all three lookups have succeeded. The root must be a
      // RelativeLayout, or the cast fails.
      return new FragmentProductDetailCourseBinding((RelativeLayout) rootView, errorView,
          productDetailCourseFragment, productDetailFragmentCourseListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_golden_bean_detail layout, which has a RelativeLayout root holding an error
 * view, a RecyclerView and a SmartRefreshLayout. Both inflate overloads end in bind. bind checks
 * the three children by id, in order, and passes them with the root to the private constructor.
 * The first id it cannot find is reported in a NullPointerException, so a returned binding never
 * holds a null field.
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

public final class GoldenBeanDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout defaultErrorView;

  @NonNull
  public final RecyclerView goldenBeanDetailRecyclerView;

  @NonNull
  public final SmartRefreshLayout goldenBeanDetailRefreshLayout;

  private GoldenBeanDetailFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout defaultErrorView,
      @NonNull RecyclerView goldenBeanDetailRecyclerView,
      @NonNull SmartRefreshLayout goldenBeanDetailRefreshLayout) {
    this.rootView = rootView;
    this.defaultErrorView = defaultErrorView;
    this.goldenBeanDetailRecyclerView = goldenBeanDetailRecyclerView;
    this.goldenBeanDetailRefreshLayout = goldenBeanDetailRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoldenBeanDetailFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoldenBeanDetailFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach off returns the layout root itself rather than parent, so bind can
    // search it directly.
    View root = inflater.inflate(R.layout.fragment_golden_bean_detail, parent, false);
    // Attaching is done only on request; parent must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoldenBeanDetailFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    missingId: {
      // Before each lookup, id is updated to the id being sought, so the message after a break
      // names exactly that view; if only goldenBeanDetailRecView is absent, id is still that value
      // when the block is left.
      id = R.id.defaultErrorView;
      RelativeLayout defaultErrorView = rootView.findViewById(R.id.defaultErrorView);
      if (defaultErrorView == null) {
        break missingId;
      }

      id = R.id.goldenBeanDetailRecView;
      RecyclerView goldenBeanDetailRecyclerView = rootView.findViewById(R.id.goldenBeanDetailRecView);
      if (goldenBeanDetailRecyclerView == null) {
        break missingId;
      }

      id = R.id.goldenBeanDetailRefreshLayout;
      SmartRefreshLayout goldenBeanDetailRefreshLayout = rootView.findViewById(R.id.goldenBeanDetailRefreshLayout);
      if (goldenBeanDetailRefreshLayout == null) {
        break missingId;
      }

      // Reached only after all three finds returned non-null; the root must be a RelativeLayout
      // for the cast to succeed.
      return new GoldenBeanDetailFragmentBinding((RelativeLayout) rootView, defaultErrorView,
          goldenBeanDetailRecyclerView, goldenBeanDetailRefreshLayout);
    }
    // Runs only on a break, and maps the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

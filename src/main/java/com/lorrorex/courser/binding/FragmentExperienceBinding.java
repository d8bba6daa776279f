/*
 * Gives typed access to the experience fragment layout: a RelativeLayout root holding an error
 * view, a RecyclerView and a SmartRefreshLayout. inflate builds the tree from its layout resource
 * and delegates to bind. bind finds the three children in a fixed order and throws on the first
 * absent one. The constructor is private, so each field holds a view that bind found.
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

public final class FragmentExperienceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout experienceErrorView;

  @NonNull
  public final RecyclerView experienceRecyclerView;

  @NonNull
  public final SmartRefreshLayout experienceRefreshLayout;

  private FragmentExperienceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout experienceErrorView, @NonNull RecyclerView experienceRecyclerView,
      @NonNull SmartRefreshLayout experienceRefreshLayout) {
    this.rootView = rootView;
    this.experienceErrorView = experienceErrorView;
    this.experienceRecyclerView = experienceRecyclerView;
    this.experienceRefreshLayout = experienceRefreshLayout;
  }

  /**
   * Returns the root with its RelativeLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only takes layout parameters from parent. When attachToParent
    // is true, the root is added to parent below, which then must not be null.
    View root = inflater.inflate(R.layout.fragment_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExperienceBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // If experienceErrorView is present but experience_recyclerView is not, id still holds
    // R.id.experience_recyclerView at the break, and the message names that ID.
    // experience_refreshLayout is then never looked up.
    missingId: {
      id = R.id.experienceErrorView;
      RelativeLayout experienceErrorView = rootView.findViewById(id);
      if (experienceErrorView == null) {
        break missingId;
      }

      id = R.id.experience_recyclerView;
      RecyclerView experienceRecyclerView = rootView.findViewById(id);
      if (experienceRecyclerView == null) {
        break missingId;
      }

      id = R.id.experience_refreshLayout;
      SmartRefreshLayout experienceRefreshLayout = rootView.findViewById(id);
      if (experienceRefreshLayout == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root, or ClassCastException is thrown.
      return new FragmentExperienceBinding((RelativeLayout) rootView, experienceErrorView,
          experienceRecyclerView, experienceRefreshLayout);
    }
    // Converts the failed ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

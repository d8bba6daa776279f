/*
 * Gives typed access to the fragment_lates_news layout: a RelativeLayout root, a refresh layout, a
 * RecyclerView, an error container and two TextViews. inflate builds the tree and hands it to
 * bind, which resolves five ids in order and takes the root itself as rootContainer. It then
 * either builds the binding or throws a NullPointerException naming the first missing id.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentLatesNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout, so bind accepts only a RelativeLayout or a subclass at this id.
   */
  @NonNull
  public final RelativeLayout defaultErrorView;

  /**
   * Same object as rootView; bind fills it from the root, not from a lookup.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final RecyclerView latestNewsFragmentRecyclerView;

  @NonNull
  public final SmartRefreshLayout latestNewsFragmentRefreshLayout;

  @NonNull
  public final TextView postMessage;

  @NonNull
  public final TextView returnTop;

  private FragmentLatesNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout defaultErrorView, @NonNull RelativeLayout rootContainer,
      @NonNull RecyclerView latestNewsFragmentRecyclerView,
      @NonNull SmartRefreshLayout latestNewsFragmentRefreshLayout,
      @NonNull TextView postMessage, @NonNull TextView returnTop) {
    this.rootView = rootView;
    this.defaultErrorView = defaultErrorView;
    this.rootContainer = rootContainer;
    this.latestNewsFragmentRecyclerView = latestNewsFragmentRecyclerView;
    this.latestNewsFragmentRefreshLayout = latestNewsFragmentRefreshLayout;
    this.postMessage = postMessage;
    this.returnTop = returnTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLatesNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLatesNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root itself even when a parent is given, and that root
    // is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_lates_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLatesNewsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.defaultErrorView;
      RelativeLayout defaultErrorView = rootView.findViewById(id);
      if (defaultErrorView == null) {
        break missingId;
      }

      // This cast runs after the defaultErrorView lookup, so a missing defaultErrorView is
      // reported even when the root has the wrong type; otherwise a non-RelativeLayout root throws
      // ClassCastException here.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.latestNewsFragmentRecyclerView;
      RecyclerView latestNewsFragmentRecyclerView = rootView.findViewById(id);
      if (latestNewsFragmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.latestNewsFragmentRefreshLayout;
      // The assignment casts to SmartRefreshLayout, so another class at this id throws
      // ClassCastException instead of the missing-view error.
      SmartRefreshLayout latestNewsFragmentRefreshLayout = rootView.findViewById(id);
      if (latestNewsFragmentRefreshLayout == null) {
        break missingId;
      }

      id = R.id.postMessage;
      TextView postMessage = rootView.findViewById(id);
      if (postMessage == null) {
        break missingId;
      }

      id = R.id.returnTop;
      TextView returnTop = rootView.findViewById(id);
      if (returnTop == null) {
        break missingId;
      }

      // rootView and rootContainer get the same object, so getRoot() == rootContainer.
      return new FragmentLatesNewsBinding((RelativeLayout) rootView, defaultErrorView, rootContainer,
          latestNewsFragmentRecyclerView, latestNewsFragmentRefreshLayout, postMessage, returnTop);
    }
    // Reached only through a break, e.g. with id = R.id.postMessage when that view is absent,
    // giving a message ending in package:id/postMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

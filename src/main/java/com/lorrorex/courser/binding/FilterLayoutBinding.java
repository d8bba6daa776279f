/*
 * Binds the layout_filter layout to typed fields. inflate builds the view tree from that layout
 * and hands its root to bind, which looks up three child views by id and throws if any is absent.
 * The root is cast to RelativeLayout and stored twice: once in the private field returned by
 * getRoot and once in the public rootView field, so both always refer to the same object.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.courser.R;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the {@code layout_filter} layout.
 */
public final class FilterLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RelativeLayout rightDrawerLayout;

  private FilterLayoutBinding(
      @NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout rootView,
      @NonNull View line,
      @NonNull RecyclerView mRecyclerView,
      @NonNull RelativeLayout rightDrawerLayout) {
    this.rootLayout = rootLayout;
    this.rootView = rootView;
    this.line = line;
    this.mRecyclerView = mRecyclerView;
    this.rightDrawerLayout = rightDrawerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterLayoutBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent without attaching lets the parent supply layout params for the root, and
    // inflate then returns the layout root itself rather than parent. If attachToParent is true,
    // addView is called on parent, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.layout_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterLayoutBinding bind(@NonNull View rootView) {
    final RelativeLayout root;

    // Id of the view being looked up; reported if that view is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any missing-view check.
      root = (RelativeLayout) rootView;

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.right_drawer_layout;
      RelativeLayout rightDrawerLayout = rootView.findViewById(id);
      if (rightDrawerLayout == null) {
        break missingId;
      }

      return new FilterLayoutBinding(root, root, line, mRecyclerView,
          rightDrawerLayout);
    }
    // This is reached only through break, and id still holds the last id tried, so the message
    // names the first missing view. For example, if the line view is found but the recycler view
    // is not, the message ends in id/mRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

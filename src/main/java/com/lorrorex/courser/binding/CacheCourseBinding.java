/*
 * Wraps the fragment_cache_course layout in a holder of typed view references. inflate builds the
 * view tree and passes its root to bind. bind looks up the empty view and then the recycler view,
 * and it returns a binding only when both exist.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.studycenter.view.EmptyView;

public final class CacheCourseBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout root;

  @androidx.annotation.NonNull
  public final EmptyView emptyView;

  @androidx.annotation.NonNull
  public final RelativeLayout container;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so bind is the only way to get an instance, and every field is already non-null by
   * then.
   */
  private CacheCourseBinding(@androidx.annotation.NonNull RelativeLayout root,
      @androidx.annotation.NonNull EmptyView emptyView,
      @androidx.annotation.NonNull RelativeLayout container,
      @androidx.annotation.NonNull RecyclerView recyclerView) {
    this.root = root;
    this.emptyView = emptyView;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static CacheCourseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CacheCourseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in a separate step so that
    // bind always receives the inflated root. Passing attachToParent as true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_cache_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static CacheCourseBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      // The root is reused as container, so container and getRoot return the same view. A root
      // that is not a RelativeLayout throws ClassCastException here, after the emptyView lookup.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new CacheCourseBinding((RelativeLayout) rootView, emptyView, container, recyclerView);
    }
    // Reached only by a break, with id still set to the lookup that failed. For example, if
    // emptyView is found but recyclerView is not, the message names recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

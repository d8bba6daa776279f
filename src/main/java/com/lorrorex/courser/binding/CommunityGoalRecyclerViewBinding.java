/*
 * Wraps the view_community_goal_recyclerview layout in an object that holds typed references to
 * its root RelativeLayout and its RecyclerView. Either inflate overload builds the view tree and
 * passes it to bind. bind resolves the child by ID once, so callers read the public fields instead
 * of repeating findViewById.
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

public final class CommunityGoalRecyclerViewBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; bind stores this same object in
   * container as well.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView goalRecyclerView;

  @NonNull
  public final RelativeLayout container;

  private CommunityGoalRecyclerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView goalRecyclerView, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.goalRecyclerView = goalRecyclerView;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityGoalRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityGoalRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so LayoutInflater can still derive layout
    // params from it while the branch below decides on attaching. With attachToParent true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_community_goal_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityGoalRecyclerViewBinding bind(@NonNull View rootView) {
    // The search covers the whole subtree under rootView. A missing ID throws with the resource
    // name, so the layout that lacks the view can be identified.
    RecyclerView goalRecyclerView = rootView.findViewById(R.id.recyclerViewGoal);
    if (goalRecyclerView == null) {
        throw new NullPointerException("Missing required view with ID: " 
            + rootView.getResources().getResourceName(R.id.recyclerViewGoal));
    }

    // container is the root itself. The cast runs after the lookup, so a missing RecyclerView is
    // reported before a root of the wrong type fails with ClassCastException.
    RelativeLayout container = (RelativeLayout) rootView;

    return new CommunityGoalRecyclerViewBinding((RelativeLayout) rootView, goalRecyclerView,
        container);
  }
}

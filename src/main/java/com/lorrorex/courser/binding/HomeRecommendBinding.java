/*
 * Wraps a layout holding a title text, a subtitle text and a RecyclerViewForScrollView list in an
 * object with typed, non-null references, plus its RelativeLayout root. inflate creates the layout
 * and passes its root to bind. bind finds the three children by id and throws on the first missing
 * one. The root itself fills the container field.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.base.view.recyclerview.RecyclerViewForScrollView;
import com.lorrorex.courser.R;

public final class HomeRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Same object as the root: bind assigns the cast root view here instead of looking up a child.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerViewForScrollView recommendRecyclerView;

  @NonNull
  public final TextView recommendSubtitle;

  @NonNull
  public final TextView recommendTitle;

  private HomeRecommendBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout container,
      @NonNull RecyclerViewForScrollView recommendRecyclerView, @NonNull TextView recommendSubtitle,
      @NonNull TextView recommendTitle) {
    this.root = root;
    this.container = container;
    this.recommendRecyclerView = recommendRecyclerView;
    this.recommendSubtitle = recommendSubtitle;
    this.recommendTitle = recommendTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root, not parent; attaching is done
    // separately so bind gets the right view.
    View root = inflater.inflate(R.layout.view_home_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecommendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when all children exist.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.recommend_recyclerView;
      // If the view with this id is not a RecyclerViewForScrollView, the assignment throws
      // ClassCastException before the null check.
      RecyclerViewForScrollView recommendRecyclerView = rootView.findViewById(id);
      if (recommendRecyclerView == null) {
        break missingId;
      }

      id = R.id.recommend_subtitle;
      TextView recommendSubtitle = rootView.findViewById(id);
      if (recommendSubtitle == null) {
        break missingId;
      }

      id = R.id.recommend_title;
      TextView recommendTitle = rootView.findViewById(id);
      if (recommendTitle == null) {
        break missingId;
      }

      return new HomeRecommendBinding((RelativeLayout) rootView, container, recommendRecyclerView,
          recommendSubtitle, recommendTitle);
    }
    // id holds the last lookup attempted. For example, it is R.id.recommend_subtitle when the list
    // was found but the subtitle was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

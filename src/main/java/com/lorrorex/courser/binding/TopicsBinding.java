/*
 * Binds the activity_topics layout: a head bar, a view named line, a SmartRefreshLayout and a
 * RecyclerView, plus container, which is the RelativeLayout root itself. bind checks four ids in
 * order and throws with the name of the first one missing. inflate creates the tree detached,
 * optionally attaches it, then binds it.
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
import com.lorrorex.courser.common.view.custom.HeadBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class TopicsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadBar headBar;

  @NonNull
  public final View line;

  /**
   * container and the value from getRoot are the same object, because bind fills both from the
   * root view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RecyclerView topicsRecycler;

  private TopicsBinding(@NonNull RelativeLayout rootView, @NonNull HeadBar headBar, @NonNull View line,
      @NonNull RelativeLayout container, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull RecyclerView topicsRecycler) {
    this.rootView = rootView;
    this.headBar = headBar;
    this.line = line;
    this.container = container;
    this.smartRefreshLayout = smartRefreshLayout;
    this.topicsRecycler = topicsRecycler;
  }

  @NonNull
  public static TopicsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.headBar;
      HeadBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.line;
      // line is typed as plain View, so any view type with this id is accepted.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // No lookup happens here: container is the root cast to RelativeLayout. This step has no
      // null check and cannot take the error path; a root of another type throws
      // ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.topicsRecycler;
      RecyclerView topicsRecycler = rootView.findViewById(id);
      if (topicsRecycler == null) {
        break missingId;
      }

      // The root appears twice in this call, once as rootView and once through container.
      return new TopicsBinding((RelativeLayout) rootView, headBar, line, container,
          smartRefreshLayout, topicsRecycler);
    }
    // id holds whichever of the four looked-up ids failed. container is never the cause, since it
    // has no id of its own here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With false, the inflater returns the RelativeLayout root itself, which bind needs for both
    // of its casts.
    View root = inflater.inflate(R.layout.activity_topics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}

/*
 * Binds view_latest_news_head, a LinearLayout root containing post and topic sections and a
 * horizontal recycler for topics. bind resolves four children by ID in a fixed order and throws on
 * the first missing one, so every field of a returned binding is set.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.view.widget.HorRecyclerView;

public final class LatestNewsHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout postLayout;

  @NonNull
  public final LinearLayout topicHeadLine;

  @NonNull
  public final LinearLayout topicLayout;

  /**
   * The field name topicRec differs from its ID: the layout must declare R.id.topicRecycleView.
   */
  @NonNull
  public final HorRecyclerView topicRec;

  private LatestNewsHeadBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout postLayout,
      @NonNull LinearLayout topicHeadLine, @NonNull LinearLayout topicLayout,
      @NonNull HorRecyclerView topicRec) {
    this.rootView = rootView;
    this.postLayout = postLayout;
    this.topicHeadLine = topicHeadLine;
    this.topicLayout = topicLayout;
    this.topicRec = topicRec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LatestNewsHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // This equals calling the three-argument inflate with no parent and no attachment, so the
    // root's layout attributes get no parent to produce layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LatestNewsHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_latest_news_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LatestNewsHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.postLayout;
      LinearLayout postLayout = rootView.findViewById(id);
      if (postLayout == null) {
        break missingId;
      }

      id = R.id.topicHeadLine;
      LinearLayout topicHeadLine = rootView.findViewById(id);
      if (topicHeadLine == null) {
        break missingId;
      }

      id = R.id.topicLayout;
      LinearLayout topicLayout = rootView.findViewById(id);
      if (topicLayout == null) {
        break missingId;
      }

      id = R.id.topicRecycleView;
      HorRecyclerView topicRec = rootView.findViewById(id);
      if (topicRec == null) {
        break missingId;
      }

      return new LatestNewsHeadBinding((LinearLayout) rootView, postLayout, topicHeadLine,
          topicLayout, topicRec);
    }
    // For example, if topicLayout is absent, id still holds R.id.topicLayout, and the message ends
    // with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_topic_detail layout to typed fields. inflate builds the tree and hands its
 * root to bind. bind finds six children (the error view, head bar, post message, list, refresh
 * layout and return-to-top text) and wraps them with the FrameLayout root. It returns only a
 * complete binding; the first absent view makes it throw with that view's resource name.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class TopicDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout errorView;

  /**
   * CommonHeadBar is a view class of this app; the view at headBar must be of that class or a
   * subclass, or the typed lookup fails.
   */
  @NonNull
  public final CommonHeadBar headBar;

  @NonNull
  public final TextView postMessage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final TextView returnTop;

  private TopicDetailBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout errorView,
      @NonNull CommonHeadBar headBar, @NonNull TextView postMessage, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshView, @NonNull TextView returnTop) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.headBar = headBar;
    this.postMessage = postMessage;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.returnTop = returnTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the inflater never attaches. The addView below does
    // that when attachToParent is true, so the view is added at most once.
    View root = inflater.inflate(R.layout.activity_topic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, the throw below reports the view
    // that was not found rather than any other.
    missingId: {
      id = R.id.error_view;
      RelativeLayout errorView = rootView.findViewById(R.id.error_view);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.headBar;
      CommonHeadBar headBar = rootView.findViewById(R.id.headBar);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.post_message;
      TextView postMessage = rootView.findViewById(R.id.post_message);
      if (postMessage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SmartRefreshLayout refreshView = rootView.findViewById(R.id.refreshView);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.return_top;
      TextView returnTop = rootView.findViewById(R.id.return_top);
      if (returnTop == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the cast then requires the root to be a
      // FrameLayout.
      return new TopicDetailBinding((FrameLayout) rootView, errorView, headBar, postMessage,
          recyclerView, refreshView, returnTop);
    }
    // For a missing return-to-top text this gives a name ending in id/return_top, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_video_zone_search_result layout: an error panel, a content list, a
 * SmartRefreshLayout, a second RecyclerView for sort selection and a view named viewLine, all
 * under a RelativeLayout root. inflate creates the tree detached, optionally attaches it, and
 * passes it to bind. bind resolves the five ids in a fixed order and throws, naming the first one
 * that is absent.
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

public final class VideoZoneSearchResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout errorView;

  @NonNull
  public final RecyclerView contentRecycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView sortSelectRecycler;

  @NonNull
  public final View viewLine;

  /**
   * Two parameters are RecyclerView. Since arguments are positional, swapping contentRecycler and
   * sortSelectRecycler at a call site would compile and mix up the two lists.
   */
  private VideoZoneSearchResultBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout errorView, @NonNull RecyclerView contentRecycler,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView sortSelectRecycler,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.contentRecycler = contentRecycler;
    this.refreshLayout = refreshLayout;
    this.sortSelectRecycler = sortSelectRecycler;
    this.viewLine = viewLine;
  }

  @NonNull
  public static VideoZoneSearchResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    // The lookups run error view, content list, refresh layout, sort list, then viewLine. For
    // example, if refreshView and viewLine are both absent, id is refreshView when the break
    // fires, so only that view is named.
    missingId: {
      id = R.id.error_view;
      RelativeLayout errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.recyclerViewContent;
      // Field names differ from the ids. contentRecycler is found through recyclerViewContent,
      // refreshLayout through refreshView, and sortSelectRecycler through sortSelectRecyclerView.
      RecyclerView contentRecycler = rootView.findViewById(id);
      if (contentRecycler == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sortSelectRecyclerView;
      RecyclerView sortSelectRecycler = rootView.findViewById(id);
      if (sortSelectRecycler == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // viewLine is typed as plain View, so any view type with this id is accepted.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // This is reached only after all five lookups succeeded, so no field of the binding is null.
      return new VideoZoneSearchResultBinding((RelativeLayout) rootView, errorView, contentRecycler,
          refreshLayout, sortSelectRecycler, viewLine);
    }
    // getResourceName turns the failing id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VideoZoneSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoZoneSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the inflated root, not the parent. That root is what bind
    // casts to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_video_zone_search_result, parent, false);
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

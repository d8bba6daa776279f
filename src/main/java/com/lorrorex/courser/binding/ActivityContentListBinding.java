/*
 * Binds the activity_content_list layout, which has a RelativeLayout root, to seven typed child
 * references. The views include a filter icon and its container, an error container, a head bar, a
 * list, its refresh wrapper and a filter label. inflate builds the view tree and hands its root to
 * bind. bind checks the ids one by one in a fixed order and fails on the first one that is absent.
 * The finished binding is immutable, and all seven children come from a single pass over the tree.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.HeadBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityContentListBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, which returns the same object every
   * time.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * This field is bound from the id header_filter_btn, not from an id named after the field.
   * Renaming either side breaks the lookup in bind.
   */
  @NonNull
  public final ImageView filterButton;

  @NonNull
  public final LinearLayout headerFilterBtnContainer;

  @NonNull
  public final RelativeLayout topicErrorviewContainer;

  @NonNull
  public final HeadBar topicHeadBar;

  @NonNull
  public final RecyclerView topicListView;

  @NonNull
  public final SmartRefreshLayout topicListViewRefreshLayout;

  @NonNull
  public final TextView tvFilter;

  private ActivityContentListBinding(@NonNull RelativeLayout root,
      @NonNull ImageView filterButton, @NonNull LinearLayout headerFilterBtnContainer,
      @NonNull RelativeLayout topicErrorviewContainer, @NonNull HeadBar topicHeadBar,
      @NonNull RecyclerView topicListView, @NonNull SmartRefreshLayout topicListViewRefreshLayout,
      @NonNull TextView tvFilter) {
    this.root = root;
    this.filterButton = filterButton;
    this.headerFilterBtnContainer = headerFilterBtnContainer;
    this.topicErrorviewContainer = topicErrorviewContainer;
    this.topicHeadBar = topicHeadBar;
    this.topicListView = topicListView;
    this.topicListViewRefreshLayout = topicListViewRefreshLayout;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityContentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets correct layout params. Attaching is done
    // separately below so that the return value stays the inflated root.
    View root = inflater.inflate(R.layout.activity_content_list, parent, false);
    // If attachToParent is true with a null parent, this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.header_filter_btn;
      // findViewById searches rootView and its descendants. If the layout repeats an id, the view
      // it finds first is the one that gets bound.
      ImageView filterButton = rootView.findViewById(id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.header_filter_btn_container;
      LinearLayout headerFilterBtnContainer = rootView.findViewById(id);
      if (headerFilterBtnContainer == null) {
        break missingId;
      }

      id = R.id.topic_errorview_container;
      RelativeLayout topicErrorviewContainer = rootView.findViewById(id);
      if (topicErrorviewContainer == null) {
        break missingId;
      }

      id = R.id.topic_headBar;
      HeadBar topicHeadBar = rootView.findViewById(id);
      if (topicHeadBar == null) {
        break missingId;
      }

      id = R.id.topic_listView;
      RecyclerView topicListView = rootView.findViewById(id);
      if (topicListView == null) {
        break missingId;
      }

      id = R.id.topic_listView_refreshLayout;
      SmartRefreshLayout topicListViewRefreshLayout = rootView.findViewById(id);
      if (topicListViewRefreshLayout == null) {
        break missingId;
      }

      // The id here is tvfilter in lower case, while the field is named tvFilter.
      id = R.id.tvfilter;
      TextView tvFilter = rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      // This cast requires the layout root to be a RelativeLayout, or it throws
      // ClassCastException.
      return new ActivityContentListBinding((RelativeLayout) rootView, filterButton,
          headerFilterBtnContainer, topicErrorviewContainer, topicHeadBar, topicListView,
          topicListViewRefreshLayout, tvFilter);
    }
    // Because every lookup runs in the order written, only the first missing id is reported. If
    // both topic_listView and tvfilter were absent, the message would name topic_listView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the five child views of the activity_notice_result_list layout: a
 * RelativeLayout, a CommonHeadBar, a plain View, a RecyclerView and a SmartRefreshLayout. inflate
 * builds the layout and hands the root to bind, and bind also accepts a root inflated elsewhere.
 * Lookups run in a fixed order and the binding is constructed only after all five succeed, so a
 * returned instance never has a null field.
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
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class NoticeResultListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout errorviewContainer;

  @NonNull
  public final CommonHeadBar headBar;

  @NonNull
  public final View headerLine;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private NoticeResultListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout errorviewContainer, @NonNull CommonHeadBar headBar,
      @NonNull View headerLine, @NonNull RecyclerView listView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.errorviewContainer = errorviewContainer;
    this.headBar = headBar;
    this.headerLine = headerLine;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeResultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned root is the layout's own, as bind requires; parent, when
    // present, only provides LayoutParams and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notice_result_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to RelativeLayout only in the final constructor call, so a root of another
   * type fails with ClassCastException even when every child is found.
   */
  @NonNull
  public static NoticeResultListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leads to the exception below.
    int id;
    // If headerLine is absent, the break leaves id as R.id.headerLine, the listView and
    // refreshLayout lookups are skipped, and the message names headerLine.
    missingId: {
      id = R.id.errorview_container;
      RelativeLayout errorviewContainer = rootView.findViewById(id);
      if (errorviewContainer == null) {
        break missingId;
      }

      id = R.id.headBar;
      CommonHeadBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.headerLine;
      View headerLine = rootView.findViewById(id);
      if (headerLine == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new NoticeResultListBinding((RelativeLayout) rootView, errorviewContainer, headBar,
          headerLine, listView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

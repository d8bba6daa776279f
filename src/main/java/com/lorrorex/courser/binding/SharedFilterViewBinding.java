/*
 * Holds the views of the view_shared_filterview layout: a DefaultErrorView, two LinearLayout and
 * TextView pairs, a background View, a content RelativeLayout, a ListView and a top line. inflate
 * produces the tree, and bind resolves nine child ids in order, taking the root itself as
 * filterRootLayout. The first id not found ends the search and is reported in a
 * NullPointerException.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrorex.base.error.DefaultErrorView;
import com.lorrorex.courser.R;

/**
 * @实现功能: 列表筛选控件
 */
public final class SharedFilterViewBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  /**
   * DefaultErrorView is imported from com.lorrorex.base.error; bind only requires a view of that
   * type under filter_container_error_view.
   */
  @androidx.annotation.NonNull
  public final DefaultErrorView errorView;

  @androidx.annotation.NonNull
  public final LinearLayout filterCancelContainer;

  @androidx.annotation.NonNull
  public final TextView filterCancelText;

  @androidx.annotation.NonNull
  public final LinearLayout filterOkContainer;

  @androidx.annotation.NonNull
  public final TextView filterOkText;

  @androidx.annotation.NonNull
  public final View filterBackground;

  @androidx.annotation.NonNull
  public final RelativeLayout filterRootLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout contentContainer;

  @androidx.annotation.NonNull
  public final ListView filterListView;

  @androidx.annotation.NonNull
  public final View topLine;

  /**
   * Private; bind passes the root twice, as rootView and as filterRootLayout, and only after all
   * nine lookups succeed.
   */
  private SharedFilterViewBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull DefaultErrorView errorView,
      @androidx.annotation.NonNull LinearLayout filterCancelContainer,
      @androidx.annotation.NonNull TextView filterCancelText,
      @androidx.annotation.NonNull LinearLayout filterOkContainer,
      @androidx.annotation.NonNull TextView filterOkText, @androidx.annotation.NonNull View filterBackground,
      @androidx.annotation.NonNull RelativeLayout filterRootLayout,
      @androidx.annotation.NonNull RelativeLayout contentContainer,
      @androidx.annotation.NonNull ListView filterListView, @androidx.annotation.NonNull View topLine) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.filterCancelContainer = filterCancelContainer;
    this.filterCancelText = filterCancelText;
    this.filterOkContainer = filterOkContainer;
    this.filterOkText = filterOkText;
    this.filterBackground = filterBackground;
    this.filterRootLayout = filterRootLayout;
    this.contentContainer = contentContainer;
    this.filterListView = filterListView;
    this.topLine = topLine;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static SharedFilterViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent: nothing is attached, and the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SharedFilterViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is the inflated layout and parent only shapes
    // its LayoutParams. With attachToParent true, a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_shared_filterview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SharedFilterViewBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Breaking out of this block is the single error path. Each step assigns id before its search,
    // so the id left behind is the first missing one, and later ids are not checked.
    missingId: {
      id = R.id.filter_container_error_view;
      DefaultErrorView errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.filter_headbar_cancel_btn_container;
      LinearLayout filterCancelContainer = rootView.findViewById(id);
      if (filterCancelContainer == null) {
        break missingId;
      }

      id = R.id.filter_headbar_cancel_text;
      TextView filterCancelText = rootView.findViewById(id);
      if (filterCancelText == null) {
        break missingId;
      }

      id = R.id.filter_headbar_ok_btn_container;
      LinearLayout filterOkContainer = rootView.findViewById(id);
      if (filterOkContainer == null) {
        break missingId;
      }

      id = R.id.filter_headbar_ok_text;
      TextView filterOkText = rootView.findViewById(id);
      if (filterOkText == null) {
        break missingId;
      }

      id = R.id.filterview_filter_background;
      View filterBackground = rootView.findViewById(id);
      if (filterBackground == null) {
        break missingId;
      }

      // The root needs no lookup. The cast sits between lookups, so a root that is not a
      // RelativeLayout throws ClassCastException before contentContainer, filterListView and
      // topLine are checked.
      RelativeLayout filterRootLayout = (RelativeLayout) rootView;

      id = R.id.filterview_filter_content_container;
      RelativeLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.filterview_filter_listview;
      ListView filterListView = rootView.findViewById(id);
      if (filterListView == null) {
        break missingId;
      }

      id = R.id.view_filter_top_line;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      return new SharedFilterViewBinding((RelativeLayout) rootView, errorView, filterCancelContainer,
          filterCancelText, filterOkContainer, filterOkText, filterBackground, filterRootLayout,
          contentContainer, filterListView, topLine);
    }
    // Example: if filterview_filter_listview is absent, the seven earlier lookups succeed, id
    // holds that listview id, and the thrown message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

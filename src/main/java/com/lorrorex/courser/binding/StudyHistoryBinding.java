/*
 * Binds the five public view fields of the activity_study_history layout in one object:
 * contentLayout, which is the root RelativeLayout itself, plus four children found by id. The
 * inflate methods build the tree and hand its root to bind. bind throws a NullPointerException
 * naming the first missing id and otherwise calls the private constructor.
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

public final class StudyHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonHeadBar headBar;

  @NonNull
  public final View headBottomLine;

  /**
   * Only bind calls this, and rootView and contentLayout arrive as the same object.
   */
  private StudyHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull CommonHeadBar headBar,
      @NonNull View headBottomLine) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.headBar = headBar;
    this.headBottomLine = headBottomLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's parent-dependent layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate does not attach, so it returns the new root for bind; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_study_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException even when every child exists; no id is set because the root needs no
      // search.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // id is set before each search, so a break leaves it naming the view that was not found.
      id = R.id.rv_study_history_content;
      RecyclerView recyclerView = rootView.findViewById(R.id.rv_study_history_content);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srl_refresh_view;
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.srl_refresh_view);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.study_history_head_bar;
      CommonHeadBar headBar = rootView.findViewById(R.id.study_history_head_bar);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.view_header_bottom_line;
      View headBottomLine = rootView.findViewById(R.id.view_header_bottom_line);
      if (headBottomLine == null) {
        break missingId;
      }

      return new StudyHistoryBinding((RelativeLayout) rootView, contentLayout, recyclerView,
          refreshLayout, headBar, headBottomLine);
    }
    // For example, a missing refresh layout yields a message ending in id/srl_refresh_view, thrown
    // as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

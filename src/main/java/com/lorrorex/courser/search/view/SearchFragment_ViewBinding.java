/*
 * Wires SearchFragment's @BindView fields and its @OnClick handler to views in the inflated
 * layout, following ButterKnife's binding pattern. The constructor looks up each required view and
 * attaches the click listener, and unbind reverses both. SearchFragment gets an instance through
 * ButterKnife.bind in onCreateView and calls unbind in onDestroyView.
 */
package com.lorrorex.courser.search.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * Kept so unbind can detach the click listener from the delete-all view.
   */
  private View historyDeleteAllView;

  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from the layout, naming the field in its
    // message.
    target.listViewHot = Utils.findRequiredViewAsType(source, R.id.hot_search_course_view, "field 'listViewHot'", RecyclerView.class);
    target.searchHistoryView = Utils.findRequiredView(source, R.id.search_history_layout, "field 'searchHistoryView'");
    target.listViewHistory = Utils.findRequiredViewAsType(source, R.id.search_history_view, "field 'listViewHistory'", RecyclerView.class);
    target.hotSearchCourse = Utils.findRequiredView(source, R.id.hot_search_course, "field 'hotSearchCourse'");
    view = Utils.findRequiredView(source, R.id.search_history_delall, "method 'onViewClicked'");
    historyDeleteAllView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listViewHot = null;
    target.searchHistoryView = null;
    target.listViewHistory = null;
    target.hotSearchCourse = null;

    historyDeleteAllView.setOnClickListener(null);
    historyDeleteAllView = null;
  }
}

/*
 * Attaches a SearchResultFragment's refresh layout, result list and error container from an
 * inflated view, and detaches them again through unbind. The constructor fills all three fields,
 * and unbind must be called only once.
 */
package com.lorrorex.courser.search.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SearchResultFragment_ViewBinding implements Unbinder {
  private SearchResultFragment target;

  @UiThread
  public SearchResultFragment_ViewBinding(SearchResultFragment target, View source) {
    this.target = target;

    // Each lookup is optional, so a layout without that id leaves the field null instead of
    // failing.
    target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.searchfragment_layout, "field 'refreshLayout'", RefreshLayout.class);
    target.resultList = Utils.findOptionalViewAsType(source, R.id.searchfragment_listview, "field 'recyclerView'", RecyclerView.class);
    target.errorContainer = Utils.findOptionalViewAsType(source, R.id.errorview_content_container, "field 'errorView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after the target reference itself is dropped.
    SearchResultFragment target = this.target;
    // A second unbind, or one after the target is cleared, throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.resultList = null;
    target.errorContainer = null;
  }
}

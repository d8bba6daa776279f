/*
 * Binds the view fields of a StudyCenterGoodsFilterListFragmnet to views looked up by id in its
 * inflated layout, and nulls them on unbind. Each lookup is a ButterKnife required lookup, which
 * throws when the id is missing or the view is of another type. The fragment obtains this binding
 * through ButterKnife.bind in onCreateView and releases it in onDestroyView.
 */
package com.lorrorex.courser.studycenter.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.studycenter.widget.filter.StudyCenterFilterView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudyCenterGoodsFilterListFragmnet_ViewBinding implements Unbinder {
  private StudyCenterGoodsFilterListFragmnet target;

  @UiThread
  public StudyCenterGoodsFilterListFragmnet_ViewBinding(StudyCenterGoodsFilterListFragmnet target,
      View source) {
    this.target = target;

    target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recyclerViewList, "field 'recyclerViewList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.errorViewRoot = Utils.findRequiredViewAsType(source, R.id.errorViewRoot, "field 'errorViewRoot'", RelativeLayout.class);
    target.errorScrollView = Utils.findRequiredViewAsType(source, R.id.errorScrollView, "field 'errorScrollView'", NestedScrollView.class);
    // filterView is bound like the other fields even though the fragment's shown code never reads
    // it.
    target.filterView = Utils.findRequiredViewAsType(source, R.id.filter_view, "field 'filterView'", StudyCenterFilterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyCenterGoodsFilterListFragmnet target = this.target;
    // Clearing target marks the binding as released. A repeated unbind throws here instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewList = null;
    target.refreshLayout = null;
    target.errorViewRoot = null;
    target.errorScrollView = null;
    target.filterView = null;
  }
}

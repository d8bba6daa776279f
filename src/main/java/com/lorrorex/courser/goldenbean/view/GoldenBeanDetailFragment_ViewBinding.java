/*
 * Looks up the fragment's three bound views in the inflated layout and writes them into its
 * fields, and clears those fields again on unbind.
 */
package com.lorrorex.courser.goldenbean.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoldenBeanDetailFragment_ViewBinding implements Unbinder {
  private GoldenBeanDetailFragment target;

  @UiThread
  public GoldenBeanDetailFragment_ViewBinding(GoldenBeanDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is missing from
    // the layout or the view has another type.
    target.goldenBeanDetailRecView = Utils.findRequiredViewAsType(source, R.id.goldenBeanDetailRecView, "field 'goldenBeanDetailRecView'", RecyclerView.class);
    target.goldenBeanDetailRefreshLayout = Utils.findRequiredViewAsType(source, R.id.goldenBeanDetailRefreshLayout, "field 'goldenBeanDetailRefreshLayout'", SmartRefreshLayout.class);
    target.defaultErrorView = Utils.findRequiredViewAsType(source, R.id.defaultErrorView, "field 'defaultErrorView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldenBeanDetailFragment target = this.target;
    // A second unbind throws because the first clears target; the fragment calls unbind once per
    // onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goldenBeanDetailRecView = null;
    target.goldenBeanDetailRefreshLayout = null;
    target.defaultErrorView = null;
  }
}

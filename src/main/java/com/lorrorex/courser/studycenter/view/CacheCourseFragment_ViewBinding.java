/*
 * Connects CacheCourseFragment's two view fields to the matching views in its layout when
 * ButterKnife.bind(this, rootView) runs, and clears them again when the returned Unbinder is
 * unbound.
 */
package com.lorrorex.courser.studycenter.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

/**
 * 缓存课程页面
 */
public class CacheCourseFragment_ViewBinding implements Unbinder {
  private CacheCourseFragment target;

  @UiThread
  public CacheCourseFragment_ViewBinding(CacheCourseFragment target, View source) {
    this.target = target;

    // Each lookup carries the field's name, which appears in the error raised if the id is missing
    // from the layout or the view has a different type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CacheCourseFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyView = null;
  }
}

/*
 * Binds the fragment's three view fields. The constructor looks up each id in the source view and
 * assigns it, failing if a view is missing or of the wrong type. unbind clears those fields and
 * forgets the fragment, so a second unbind throws.
 */
package com.lorrorex.courser.studycenter.view;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlayBackFragment_ViewBinding implements Unbinder {
  private PlayBackFragment target;

  @UiThread
  public PlayBackFragment_ViewBinding(PlayBackFragment target, View source) {
    this.target = target;

    // Each lookup names its field, so an error shows which binding failed.
    target.reportRv = Utils.findRequiredViewAsType(source, R.id.report_rv, "field 'reportRv'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.errorContainer = Utils.findRequiredViewAsType(source, R.id.error_container, "field 'errorContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayBackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind call hit the exception above.
    this.target = null;

    target.reportRv = null;
    target.smartRefreshLayout = null;
    target.errorContainer = null;
  }
}

/*
 * Binds the views of HighQualityReadArticleListActivity's layout to its fields, then clears them
 * again. A constructor looks up each view by resource id under a root view and assigns it to the
 * activity's matching field. unbind nulls the same fields so the activity no longer holds its
 * views, and it may be called only once per binding.
 */
package com.lorrorex.courser.community.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HighQualityReadArticleListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are written. The constructor sets it and unbind nulls it, which is how a
   * second unbind is detected.
   */
  private HighQualityReadArticleListActivity target;

  @UiThread
  public HighQualityReadArticleListActivity_ViewBinding(HighQualityReadArticleListActivity target) {
    // With no root given, lookups start at the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HighQualityReadArticleListActivity_ViewBinding(HighQualityReadArticleListActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the named class. The quoted
    // text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.normalView = Utils.findRequiredViewAsType(source, R.id.normal_view, "field 'normalView'", LinearLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", RelativeLayout.class);
    target.headerBar = Utils.findRequiredViewAsType(source, R.id.headerBar, "field 'headerBar'", CommonHeadBar.class);
    // This field is typed as a plain View, so the untyped lookup is used and no cast is needed.
    target.productDetailHeadbarLine = Utils.findRequiredView(source, R.id.productDetailHeadbarLine, "field 'productDetailHeadbarLine'");
    target.topicCover = Utils.findRequiredViewAsType(source, R.id.topic_cover, "field 'topicCover'", SimpleDraweeView.class);
    target.topicName = Utils.findRequiredViewAsType(source, R.id.topic_name, "field 'topicName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HighQualityReadArticleListActivity target = this.target;
    // A second call lands here, because the first call already set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.normalView = null;
    target.errorLayout = null;
    target.headerBar = null;
    target.productDetailHeadbarLine = null;
    target.topicCover = null;
    target.topicName = null;
  }
}

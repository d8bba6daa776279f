/*
 * Binds the four views of HighQualityReadTopicListActivity (list, refresh layout, normal and error
 * containers) to its fields by resource id, and clears them on unbind. The one-argument
 * constructor searches from the window's decor view. Each lookup throws if its view is missing or
 * of another class.
 */
package com.lorrorex.courser.community.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HighQualityReadTopicListActivity_ViewBinding implements Unbinder {
  private HighQualityReadTopicListActivity target;

  @UiThread
  public HighQualityReadTopicListActivity_ViewBinding(HighQualityReadTopicListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HighQualityReadTopicListActivity_ViewBinding(HighQualityReadTopicListActivity target,
      View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the id is absent or the view has
    // the wrong class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.normalView = Utils.findRequiredViewAsType(source, R.id.normal_view, "field 'normalView'", LinearLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HighQualityReadTopicListActivity target = this.target;
    // A second unbind throws here, since the first one nulled the target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulls each field set in the constructor so the activity stops holding its views.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.normalView = null;
    target.errorLayout = null;
  }
}

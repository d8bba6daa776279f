/*
 * Looks up the five view fields of ChooseTopicListActivity by id, assigns them, and clears them
 * again on unbind. The one-argument constructor uses the activity window's decor view as the
 * search root and delegates to the two-argument one, which does the lookups. unbind can succeed
 * only once, since it nulls its own target and throws on a second call.
 */
package com.lorrorex.courser.coffee.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChooseTopicListActivity_ViewBinding implements Unbinder {
  private ChooseTopicListActivity target;

  @UiThread
  public ChooseTopicListActivity_ViewBinding(ChooseTopicListActivity target) {
    // Searching from the decor view covers the whole window content, so every id set by
    // setContentView can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseTopicListActivity_ViewBinding(ChooseTopicListActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view has another
    // type, so the layout must contain all five ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
    target.normalLayout = Utils.findRequiredViewAsType(source, R.id.normalLayout, "field 'normalLayout'", LinearLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", RelativeLayout.class);
    target.headBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'headBar'", CommonHeadBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseTopicListActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of touching an
    // activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the view references so the activity no longer holds them once unbinding is done.
    target.recyclerView = null;
    target.refreshView = null;
    target.normalLayout = null;
    target.errorLayout = null;
    target.headBar = null;
  }
}

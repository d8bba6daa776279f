/*
 * Finds TopicDetailActivity's error view, head bar, list, refresh layout and two buttons under a
 * root view and stores them in the activity's fields. Clicks on both buttons go to
 * onViewClicked(View), which tells them apart by id. The one-argument constructor searches the
 * window's decor view, so the layout must already be set. unbind nulls the fields, clears both
 * click listeners and throws if called again.
 */
package com.lorrorex.courser.coffee.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TopicDetailActivity_ViewBinding implements Unbinder {
  private TopicDetailActivity target;

  private View returnTopClickListener;

  private View postMessageClickListener;

  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
    this.target = target;

    View view;
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", RelativeLayout.class);
    target.headBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'headBar'", CommonHeadBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.return_top, "field 'returnTop' and method 'onViewClicked'");
    // returnTop is declared as a plain View, so no cast step is needed here.
    target.returnTop = view;
    returnTopClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing the clicked view lets the activity switch on its id to pick the action.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.post_message, "field 'postMessage' and method 'onViewClicked'");
    target.postMessage = view;
    postMessageClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailActivity target = this.target;
    // A null target means unbind already ran; throwing prevents clearing the listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorView = null;
    target.headBar = null;
    target.recyclerView = null;
    target.refreshView = null;
    target.returnTop = null;
    target.postMessage = null;

    // Detaching the listeners drops their references to the unbound activity.
    returnTopClickListener.setOnClickListener(null);
    returnTopClickListener = null;
    postMessageClickListener.setOnClickListener(null);
    postMessageClickListener = null;
  }
}

/*
 * Looks up the reply-detail screen's views under a root view and stores them into the activity's
 * fields. It also sends clicks on the gray background and on the back-to-top button to the
 * activity's two onViewClicked overloads. The one-argument constructor searches the activity
 * window's decor view, so the activity's content view must already be set. unbind clears the
 * activity's view fields and detaches both click listeners, and a second call throws because
 * target is already null.
 */
package com.lorrorex.courser.coffee.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.view.widget.postinput.PostInputBoxView;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReplyDetailActivity_ViewBinding implements Unbinder {
  private ReplyDetailActivity target;

  /**
   * Held only so unbind can remove the click listener from the gray background view later.
   */
  private View grayBackgroundClickListener;

  private View returnTopClickListener;

  @UiThread
  public ReplyDetailActivity_ViewBinding(ReplyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplyDetailActivity_ViewBinding(final ReplyDetailActivity target, View source) {
    this.target = target;

    View view;
    target.headBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'headBar'", CommonHeadBar.class);
    target.replyRecycleView = Utils.findRequiredViewAsType(source, R.id.replyRecycleView, "field 'replyRecycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // findRequiredView throws if the id is absent under source, so the layout must contain every
    // id bound here.
    view = Utils.findRequiredView(source, R.id.grayBackgroundView, "field 'grayBackgroundView' and method 'onViewClicked'");
    target.grayBackgroundView = Utils.castView(view, R.id.grayBackgroundView, "field 'grayBackgroundView'", LinearLayout.class);
    grayBackgroundClickListener = view;
    // DebouncingOnClickListener forwards to doClick only the first of clicks that arrive close
    // together, so a double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The gray background calls the no-argument onViewClicked, while the back-to-top button
        // below calls the overload that receives the clicked view.
        target.onViewClicked();
      }
    });
    target.inputBoxView = Utils.findRequiredViewAsType(source, R.id.coffeehouse_cafe_detail_input_box, "field 'inputBoxView'", PostInputBoxView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.to_top_btn, "field 'returnTopView' and method 'onViewClicked'");
    target.returnTopView = Utils.castView(view, R.id.to_top_btn, "field 'returnTopView'", ImageView.class);
    returnTopClickListener = view;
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
    ReplyDetailActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a repeat call throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBar = null;
    target.replyRecycleView = null;
    target.refreshLayout = null;
    target.grayBackgroundView = null;
    target.inputBoxView = null;
    target.errorLayout = null;
    target.returnTopView = null;

    // Removing the listeners drops the anonymous classes' references to the activity once it is
    // unbound.
    grayBackgroundClickListener.setOnClickListener(null);
    grayBackgroundClickListener = null;
    returnTopClickListener.setOnClickListener(null);
    returnTopClickListener = null;
  }
}

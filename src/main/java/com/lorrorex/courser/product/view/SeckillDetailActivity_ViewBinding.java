/*
 * Binds SeckillDetailActivity's view fields with ButterKnife's Utils lookups and wires its back,
 * collect and share buttons to the activity's onViewClicked. The two-argument constructor searches
 * a given source view; the one-argument form searches the window's decor view. unbind clears every
 * bound field and removes the three click listeners, and can succeed only once per binding.
 */
package com.lorrorex.courser.product.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lorrorex.courser.R;
import com.lorrorex.courser.product.widget.ObservableScrollView;
import com.lorrorex.courser.product.widget.videoPlay.ProductVideoViewControl;

public class SeckillDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the binding as already cleared.
   */
  private SeckillDetailActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View viewBack;

  private View viewCollect;

  private View viewShare;

  @UiThread
  public SeckillDetailActivity_ViewBinding(SeckillDetailActivity target) {
    // Searches the whole window, so the activity's content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeckillDetailActivity_ViewBinding(final SeckillDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error message.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.productDetail_scrollview, "field 'scrollview'", ObservableScrollView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.productDetail_tab, "field 'tabLayout'", TabLayout.class);
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'container'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.product_detail_title, "field 'title'", RelativeLayout.class);
    // The raw view is looked up before the cast so the same object is stored, cast into the field,
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat taps; all three buttons share
    // onViewClicked, which receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.productDetailCollect, "field 'collect' and method 'onViewClicked'");
    target.collect = Utils.castView(view, R.id.productDetailCollect, "field 'collect'", ImageView.class);
    viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.productDetailShare, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.productDetailShare, "field 'share'", ImageView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llShareCollect = Utils.findRequiredViewAsType(source, R.id.ll_share_collect, "field 'llShareCollect'", LinearLayout.class);
    target.productDetailBottom = Utils.findRequiredViewAsType(source, R.id.product_detail_bottom, "field 'productDetailBottom'", RelativeLayout.class);
    target.productDetailNew = Utils.findRequiredViewAsType(source, R.id.productDetailNew, "field 'productDetailNew'", RelativeLayout.class);
    target.productDetailPlayLay = Utils.findRequiredViewAsType(source, R.id.productDetailPlayLay, "field 'productDetailPlayLay'", ProductVideoViewControl.class);
    target.tvErrorTitle = Utils.findRequiredViewAsType(source, R.id.tv_error_title, "field 'tvErrorTitle'", TextView.class);
    target.productDetailError = Utils.findRequiredViewAsType(source, R.id.productDetailError, "field 'productDetailError'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeckillDetailActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollview = null;
    target.tabLayout = null;
    target.flTitle = null;
    target.container = null;
    target.title = null;
    target.back = null;
    target.collect = null;
    target.share = null;
    target.llShareCollect = null;
    target.productDetailBottom = null;
    target.productDetailNew = null;
    target.productDetailPlayLay = null;
    target.tvErrorTitle = null;
    target.productDetailError = null;

    // Removing the listeners drops their references to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}

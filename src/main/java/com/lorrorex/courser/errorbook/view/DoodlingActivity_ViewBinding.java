/*
 * Binds the activity's layout views to its fields and sends clicks to onViewClicked. The
 * two-argument constructor looks up seventeen views under the given root and stores them on the
 * target. For the ten clickable ones, it also keeps its own reference and installs a debouncing
 * listener that passes the view to target.onViewClicked. unbind reverses all of this: it nulls the
 * target's fields, removes the listeners and drops its references, and it may run only once.
 */
package com.lorrorex.courser.errorbook.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrorex.base.view.refreshheader.DefaultHeaderView;
import com.lorrorex.courser.R;

public class DoodlingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings have already been cleared.
   */
  private DoodlingActivity target;

  /**
   * These view references exist only so that unbind can remove each click listener later.
   */
  private View ivBackView;
  private View ivCancleView;
  private View tvConfirmeView;
  private View ivPaintView;
  private View ivRouteView;
  private View optimizationView;
  private View tvSaveView;
  private View llOperationView;
  private View rbUndoView;
  private View tvCompleteView;

  @UiThread
  public DoodlingActivity_ViewBinding(DoodlingActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoodlingActivity_ViewBinding(final DoodlingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method in the message;
    // castView then checks that the view has the expected class.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, which filters rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in a single call.
    target.doodleTitle = Utils.findRequiredViewAsType(source, R.id.doodle_title, "field 'doodleTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_cancle, "field 'ivCancle' and method 'onViewClicked'");
    target.ivCancle = Utils.castView(view, R.id.iv_cancle, "field 'ivCancle'", RadioButton.class);
    ivCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirme, "field 'tvConfirme' and method 'onViewClicked'");
    target.tvConfirme = Utils.castView(view, R.id.tv_confirme, "field 'tvConfirme'", ImageView.class);
    tvConfirmeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCrop = Utils.findRequiredViewAsType(source, R.id.rl_crop, "field 'rlCrop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_paint, "field 'ivPaint' and method 'onViewClicked'");
    target.ivPaint = Utils.castView(view, R.id.iv_paint, "field 'ivPaint'", ImageView.class);
    ivPaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_route, "field 'ivRoute' and method 'onViewClicked'");
    target.ivRoute = Utils.castView(view, R.id.iv_route, "field 'ivRoute'", ImageView.class);
    ivRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.optimization, "field 'optimization' and method 'onViewClicked'");
    target.optimization = Utils.castView(view, R.id.optimization, "field 'optimization'", RadioButton.class);
    optimizationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_operation, "field 'llOperation' and method 'onViewClicked'");
    target.llOperation = Utils.castView(view, R.id.ll_operation, "field 'llOperation'", RelativeLayout.class);
    llOperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_undo, "field 'rbUndo' and method 'onViewClicked'");
    target.rbUndo = Utils.castView(view, R.id.rb_undo, "field 'rbUndo'", RadioButton.class);
    rbUndoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views without click handlers; each id must exist in the layout, or
    // construction throws.
    target.rgColor = Utils.findRequiredViewAsType(source, R.id.rg_color, "field 'rgColor'", RadioGroup.class);
    target.rlControl = Utils.findRequiredViewAsType(source, R.id.rl_control, "field 'rlControl'", RelativeLayout.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.doodle_container, "field 'mFrameLayout'", FrameLayout.class);
    target.rgShape = Utils.findRequiredViewAsType(source, R.id.rg_shape, "field 'rgShape'", RadioGroup.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", DefaultHeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoodlingActivity target = this.target;
    // A second call throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields first means the view references are gone from the activity
    // after unbinding.
    target.ivBack = null;
    target.doodleTitle = null;
    target.ivCancle = null;
    target.tvConfirme = null;
    target.rlCrop = null;
    target.ivPaint = null;
    target.ivRoute = null;
    target.optimization = null;
    target.tvSave = null;
    target.llOperation = null;
    target.rbUndo = null;
    target.tvComplete = null;
    target.rgColor = null;
    target.rlControl = null;
    target.mFrameLayout = null;
    target.rgShape = null;
    target.loadingView = null;

    // Each listener is an anonymous class that holds the activity, so removing it stops the view
    // from keeping the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivCancleView.setOnClickListener(null);
    ivCancleView = null;
    tvConfirmeView.setOnClickListener(null);
    tvConfirmeView = null;
    ivPaintView.setOnClickListener(null);
    ivPaintView = null;
    ivRouteView.setOnClickListener(null);
    ivRouteView = null;
    optimizationView.setOnClickListener(null);
    optimizationView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    llOperationView.setOnClickListener(null);
    llOperationView = null;
    rbUndoView.setOnClickListener(null);
    rbUndoView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
  }
}

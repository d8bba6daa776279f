/*
 * Binds CoffeeMainActivity's tab strip, pager and two icon views, and routes clicks on the
 * profile, message and back views to its onViewClicked method. Each clicked view is kept in its
 * own field so unbind can remove its listener later. unbind nulls the activity's fields and those
 * listeners, and throws if it is called a second time.
 */
package com.lorrorex.courser.coffee.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.tab.tablayout.CommonTabLayout;

public class CoffeeMainActivity_ViewBinding implements Unbinder {
  private CoffeeMainActivity target;

  /**
   * Kept so unbind can detach the click listener; the same view is also assigned to
   * target.mineView.
   */
  private View mineClickTarget;

  private View messageClickTarget;

  /**
   * The back view has no field on the activity, so this reference is the only handle for removing
   * its listener.
   */
  private View backClickTarget;

  @UiThread
  public CoffeeMainActivity_ViewBinding(CoffeeMainActivity target) {
    // Searching from the decor view covers all content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoffeeMainActivity_ViewBinding(final CoffeeMainActivity target, View source) {
    this.target = target;

    target.titleIndicate = Utils.findRequiredViewAsType(source, R.id.titleIndicate, "field 'titleIndicate'", CommonTabLayout.class);
    View view;
    // Looked up once as a plain View so the same reference can be cast into the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.mineView, "field 'mineView' and method 'onViewClicked'");
    target.mineView = Utils.castView(view, R.id.mineView, "field 'mineView'", ImageView.class);
    mineClickTarget = view;
    // A DebouncingOnClickListener ignores clicks that arrive right after one it has just passed
    // on, so rapid repeated taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.messageView, "field 'messageView' and method 'onViewClicked'");
    target.messageView = Utils.castView(view, R.id.messageView, "field 'messageView'", ImageView.class);
    messageClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // back_view is bound for its click only, so its error text names the method rather than a
    // field.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
    backClickTarget = view;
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
    CoffeeMainActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleIndicate = null;
    target.mineView = null;
    target.messageView = null;
    target.viewPager = null;

    // The listeners capture target, so removing them stops the views from keeping the activity
    // reachable.
    mineClickTarget.setOnClickListener(null);
    mineClickTarget = null;
    messageClickTarget.setOnClickListener(null);
    messageClickTarget = null;
    backClickTarget.setOnClickListener(null);
    backClickTarget = null;
  }
}

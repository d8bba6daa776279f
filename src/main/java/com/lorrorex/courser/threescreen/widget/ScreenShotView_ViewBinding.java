/*
 * Connects ScreenShotView's annotated fields and click method to the views in its inflated layout.
 * The constructor looks up both required views and routes image clicks to onViewClicked through a
 * debouncing listener. unbind reverses this and can run only once.
 */
package com.lorrorex.courser.threescreen.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.errorbook.view.SignView;

public class ScreenShotView_ViewBinding implements Unbinder {
  private ScreenShotView target;

  private View screenCutView;

  @UiThread
  public ScreenShotView_ViewBinding(ScreenShotView target) {
    // The view itself is used as the root for the lookups.
    this(target, target);
  }

  @UiThread
  public ScreenShotView_ViewBinding(final ScreenShotView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_screen_cut, "field 'imgScreenCut' and method 'onViewClicked'");
    target.imgScreenCut = Utils.castView(view, R.id.img_screen_cut, "field 'imgScreenCut'", ImageView.class);
    // The view is kept so unbind can remove its click listener after the field is cleared.
    screenCutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.signview = Utils.findRequiredViewAsType(source, R.id.signview, "field 'signview'", SignView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenShotView target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgScreenCut = null;
    target.signview = null;

    screenCutView.setOnClickListener(null);
    screenCutView = null;
  }
}

/*
 * Connects BrowseDataActivity's mHeadBar field to the headBar view and clears it again.
 * ButterKnife.bind returns an instance for the activity, and the activity calls unbind in
 * onDestroy.
 */
package com.lorrorex.courser.studycenter.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.HeadBar;

public class BrowseDataActivity_ViewBinding implements Unbinder {
  private BrowseDataActivity target;

  @UiThread
  public BrowseDataActivity_ViewBinding(BrowseDataActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowseDataActivity_ViewBinding(BrowseDataActivity target, View source) {
    this.target = target;

    // Throws if headBar is missing from the layout or is not a HeadBar, instead of leaving the
    // field null.
    target.mHeadBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'mHeadBar'", HeadBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowseDataActivity target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadBar = null;
  }
}

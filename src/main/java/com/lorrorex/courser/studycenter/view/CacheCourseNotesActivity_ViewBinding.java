/*
 * Assigns CacheCourseNotesActivity's header bar, progress bar and storage text fields from the
 * activity's views, and sets them back to null on unbind.
 */
package com.lorrorex.courser.studycenter.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.HeadBar;

public class CacheCourseNotesActivity_ViewBinding implements Unbinder {
  private CacheCourseNotesActivity target;

  @UiThread
  public CacheCourseNotesActivity_ViewBinding(CacheCourseNotesActivity target) {
    // The one-argument form searches the window's decor view, which covers the whole activity
    // layout; ButterKnife.bind(this) on an activity takes this path.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CacheCourseNotesActivity_ViewBinding(CacheCourseNotesActivity target, View source) {
    this.target = target;

    // Each lookup carries the field's name, which appears in the error if the id is missing or the
    // view has a different type.
    target.mHeadBar = Utils.findRequiredViewAsType(source, R.id.headBar, "field 'mHeadBar'", HeadBar.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mStorageState = Utils.findRequiredViewAsType(source, R.id.storage_state, "field 'mStorageState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CacheCourseNotesActivity target = this.target;
    // Unbinding twice throws, so onDestroy must call it only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadBar = null;
    target.mProgress = null;
    target.mStorageState = null;
  }
}

/*
 * Connects a test list row holder to its layout. The constructor finds the title text, the
 * download button and the course id text by id in the source view and assigns them to the holder,
 * and unbind releases them.
 */
package com.lorrorex.courser.studycenter.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class TestAdapter$ItemHolder_ViewBinding implements Unbinder {
  private TestAdapter.ItemHolder target;

  @UiThread
  public TestAdapter$ItemHolder_ViewBinding(TestAdapter.ItemHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mStartDownload = Utils.findRequiredViewAsType(source, R.id.start_download, "field 'mStartDownload'", Button.class);
    target.mCourseId = Utils.findRequiredViewAsType(source, R.id.courseId, "field 'mCourseId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestAdapter.ItemHolder target = this.target;
    // target is cleared before the fields, so unbinding twice throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mStartDownload = null;
    target.mCourseId = null;
  }
}

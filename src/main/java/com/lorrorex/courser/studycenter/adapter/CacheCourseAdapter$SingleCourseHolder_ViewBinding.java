/*
 * Attaches the seven views of a single-lesson row to a SingleCourseHolder's fields and clears them
 * again on unbind. This includes the download progress button. The lookups run once, in the
 * constructor on the UI thread, against the row's root view. unbind clears the stored target
 * first, so a second call throws instead of nulling the fields twice. The holder's url, task and
 * video fields are never touched here.
 */
package com.lorrorex.courser.studycenter.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.base.view.progressbar.DownloadProgressButton;
import com.lorrorex.courser.R;

public class CacheCourseAdapter$SingleCourseHolder_ViewBinding implements Unbinder {
  private CacheCourseAdapter.SingleCourseHolder target;

  @UiThread
  public CacheCourseAdapter$SingleCourseHolder_ViewBinding(
      CacheCourseAdapter.SingleCourseHolder target, View source) {
    this.target = target;

    target.mCourseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'mCourseName'", TextView.class);
    target.mDuration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'mDuration'", TextView.class);
    // The layout must declare a DownloadProgressButton at this id; a view of any other type fails
    // the type check when the row is bound.
    target.mDownloadState = Utils.findRequiredViewAsType(source, R.id.download_state, "field 'mDownloadState'", DownloadProgressButton.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", TextView.class);
    target.mTotalSize = Utils.findRequiredViewAsType(source, R.id.total_size, "field 'mTotalSize'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", RelativeLayout.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'mDelete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CacheCourseAdapter.SingleCourseHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCourseName = null;
    target.mDuration = null;
    target.mDownloadState = null;
    target.mProgress = null;
    target.mTotalSize = null;
    target.mContent = null;
    target.mDelete = null;
  }
}

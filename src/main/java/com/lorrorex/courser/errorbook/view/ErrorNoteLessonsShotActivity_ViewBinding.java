/*
 * Binds the refresh layout and the screenshot list of ErrorNoteLessonsShotActivity into its
 * fields, looking each up by id under the given root (the activity's decor view by default), and
 * clears them again in unbind.
 */
package com.lorrorex.courser.errorbook.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ErrorNoteLessonsShotActivity_ViewBinding implements Unbinder {
  private ErrorNoteLessonsShotActivity target;

  @UiThread
  public ErrorNoteLessonsShotActivity_ViewBinding(ErrorNoteLessonsShotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorNoteLessonsShotActivity_ViewBinding(ErrorNoteLessonsShotActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong view type.
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.sl_load_more_container, "field 'mRefreshView'", SmartRefreshLayout.class);
    target.mScreenShotRv = Utils.findRequiredViewAsType(source, R.id.rv_course_screen_shot, "field 'mScreenShotRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorNoteLessonsShotActivity target = this.target;
    // A second unbind fails here because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
    target.mScreenShotRv = null;
  }
}

/*
 * Attaches the four views of a cached-course card row to a CardCourseHolder's fields, then clears
 * them. The constructor finds each view by id in the row's root view and checks its type. unbind
 * detaches the holder before nulling its fields, so only the first call succeeds and any later
 * call throws.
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

import com.lorrorex.courser.R;

public class CacheCourseAdapter$CardCourseHolder_ViewBinding implements Unbinder {
  private CacheCourseAdapter.CardCourseHolder target;

  @UiThread
  public CacheCourseAdapter$CardCourseHolder_ViewBinding(CacheCourseAdapter.CardCourseHolder target,
      View source) {
    this.target = target;

    // ButterKnife's lookup throws, naming the field, if the id is missing from the layout or the
    // view has a different type.
    target.mCourseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'mCourseName'", TextView.class);
    target.mCacheCount = Utils.findRequiredViewAsType(source, R.id.cache_count, "field 'mCacheCount'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", RelativeLayout.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'mDelete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CacheCourseAdapter.CardCourseHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCourseName = null;
    target.mCacheCount = null;
    target.mContent = null;
    target.mDelete = null;
  }
}

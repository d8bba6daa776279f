/*
 * Connects a SearchTeacherAdapter row holder to its views. The constructor looks up four child
 * views by id and stores them, typed, in the holder's fields, and unbind clears them again.
 */
package com.lorrorex.courser.community.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public class SearchTeacherAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchTeacherAdapter.ViewHolder target;

  @UiThread
  public SearchTeacherAdapter$ViewHolder_ViewBinding(SearchTeacherAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field in the message, if the view is missing or has another
    // type, so the row layout must contain all four ids.
    target.teacherIcon = Utils.findRequiredViewAsType(source, R.id.teacher_icon, "field 'teacherIcon'", SimpleDraweeView.class);
    target.teacherName = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacherName'", TextView.class);
    target.teacherCardNumber = Utils.findRequiredViewAsType(source, R.id.teacher_card_number, "field 'teacherCardNumber'", TextView.class);
    target.followText = Utils.findRequiredViewAsType(source, R.id.follow_text, "field 'followText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTeacherAdapter.ViewHolder target = this.target;
    // Unbinding works once; a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teacherIcon = null;
    target.teacherName = null;
    target.teacherCardNumber = null;
    target.followText = null;
  }
}

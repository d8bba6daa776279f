/*
 * Connects the fields of a teacher row holder to the views of its inflated layout, and releases
 * them again. The constructor looks up each view by id inside source and stores it on the target.
 * unbind nulls the same fields and the stored target, so it works only once per binding.
 */
package com.lorrorex.courser.coffee.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.view.widget.SubjectsView;

public class RecommendTeacherListAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private RecommendTeacherListAdapter.NormalViewHolder target;

  @UiThread
  public RecommendTeacherListAdapter$NormalViewHolder_ViewBinding(
      RecommendTeacherListAdapter.NormalViewHolder target, View source) {
    // The holder is kept so that unbind can reach it later.
    this.target = target;

    // Each required lookup throws if the id is missing from the layout. The typed form also throws
    // if the view is not of the given class. The quoted text names the field in that error.
    target.teacherItem = Utils.findRequiredViewAsType(source, R.id.teacherItem, "field 'teacherItem'", LinearLayout.class);
    target.recommendTitleIcon = Utils.findRequiredViewAsType(source, R.id.recommendTitleIcon, "field 'recommendTitleIcon'", ImageView.class);
    target.recommendTitleLayout = Utils.findRequiredViewAsType(source, R.id.recommendTitleLayout, "field 'recommendTitleLayout'", LinearLayout.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", SimpleDraweeView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.userIntroduction = Utils.findRequiredViewAsType(source, R.id.userIntroduction, "field 'userIntroduction'", TextView.class);
    // The field is named focusOnView, but the layout id it is looked up by is isFocusView.
    target.focusOnView = Utils.findRequiredViewAsType(source, R.id.isFocusView, "field 'focusOnView'", CheckBox.class);
    target.focusNum = Utils.findRequiredViewAsType(source, R.id.focusNum, "field 'focusNum'", TextView.class);
    // splitLine is fetched as a plain View, so no class check is made.
    target.splitLine = Utils.findRequiredView(source, R.id.splitLine, "field 'splitLine'");
    target.subjectsView = Utils.findRequiredViewAsType(source, R.id.subject_view, "field 'subjectsView'", SubjectsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendTeacherListAdapter.NormalViewHolder target = this.target;
    // A second unbind call fails here, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teacherItem = null;
    target.recommendTitleIcon = null;
    target.recommendTitleLayout = null;
    target.userIcon = null;
    target.userName = null;
    target.userIntroduction = null;
    target.focusOnView = null;
    target.focusNum = null;
    target.splitLine = null;
    target.subjectsView = null;
  }
}

/*
 * Wires the six annotated fields of SmallStudentCameraView to views found by id under a source
 * view, and clears them again on unbind. findRequiredViewAsType fails when an id is missing or its
 * view is of another type, naming the field in the message. Because of this, the layout must keep
 * these ids and view types.
 */
package com.lorrorex.courser.threescreen.widget;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;

public class SmallStudentCameraView_ViewBinding implements Unbinder {
  private SmallStudentCameraView target;

  @UiThread
  public SmallStudentCameraView_ViewBinding(SmallStudentCameraView target) {
    // When no separate root is given, the target itself is the source, as with
    // ButterKnife.bind(view).
    this(target, target);
  }

  @UiThread
  public SmallStudentCameraView_ViewBinding(SmallStudentCameraView target, View source) {
    this.target = target;

    target.rlStudentRoot = Utils.findRequiredViewAsType(source, R.id.rlStudentRoot, "field 'rlStudentRoot'", RelativeLayout.class);
    target.llStudentHead = Utils.findRequiredViewAsType(source, R.id.llStudentHead, "field 'llStudentHead'", LinearLayout.class);
    target.imgStudentHead = Utils.findRequiredViewAsType(source, R.id.imgStudentHead, "field 'imgStudentHead'", SimpleDraweeView.class);
    target.studentScreenContent = Utils.findRequiredViewAsType(source, R.id.studentScreenContent, "field 'studentScreenContent'", MultiLiveContainer.class);
    target.llStudentName = Utils.findRequiredViewAsType(source, R.id.llStudentName, "field 'llStudentName'", RelativeLayout.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tvStudentName, "field 'tvStudentName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallStudentCameraView target = this.target;
    // A second unbind throws, because the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so the host view must not touch them again.
    target.rlStudentRoot = null;
    target.llStudentHead = null;
    target.imgStudentHead = null;
    target.studentScreenContent = null;
    target.llStudentName = null;
    target.tvStudentName = null;
  }
}

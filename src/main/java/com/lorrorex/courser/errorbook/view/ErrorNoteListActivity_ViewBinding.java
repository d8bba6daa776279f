/*
 * Looks up the activity's five @BindView views by id in a root view, the window decor view by
 * default, and assigns them to its fields; unbind clears them again.
 */
package com.lorrorex.courser.errorbook.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.tab.tablayout.CommonTabLayout;
import com.lorrorex.courser.common.view.viewpagerscroller.NoScrollHorizontalViewPager;

public class ErrorNoteListActivity_ViewBinding implements Unbinder {
  private ErrorNoteListActivity target;

  @UiThread
  public ErrorNoteListActivity_ViewBinding(ErrorNoteListActivity target) {
    // With only the activity given, views are searched from its window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorNoteListActivity_ViewBinding(ErrorNoteListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or its view has another type; the quoted
    // text names the field in that error.
    target.errorNoteHB = Utils.findRequiredViewAsType(source, R.id.errorNoteHB, "field 'errorNoteHB'", CommonHeadBar.class);
    target.titleCTL = Utils.findRequiredViewAsType(source, R.id.titleCTL, "field 'titleCTL'", CommonTabLayout.class);
    target.errorListVP = Utils.findRequiredViewAsType(source, R.id.errorListVP, "field 'errorListVP'", NoScrollHorizontalViewPager.class);
    target.cameraIV = Utils.findRequiredViewAsType(source, R.id.cameraIV, "field 'cameraIV'", ImageView.class);
    target.tipsIV = Utils.findRequiredViewAsType(source, R.id.tipsIV, "field 'tipsIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorNoteListActivity target = this.target;
    // target doubles as the bound flag: it is nulled before the fields are cleared, so a second
    // unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorNoteHB = null;
    target.titleCTL = null;
    target.errorListVP = null;
    target.cameraIV = null;
    target.tipsIV = null;
  }
}

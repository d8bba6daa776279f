/*
 * Connects BuyClassNotesView's three view fields to views found by id in a source view, and clears
 * them again on unbind.
 */
package com.lorrorex.courser.product.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class BuyClassNotesView_ViewBinding implements Unbinder {
  private BuyClassNotesView target;

  @UiThread
  public BuyClassNotesView_ViewBinding(BuyClassNotesView target) {
    // With one argument the target itself is searched for its child views.
    this(target, target);
  }

  @UiThread
  public BuyClassNotesView_ViewBinding(BuyClassNotesView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type.
    target.tvByclassTitle = Utils.findRequiredViewAsType(source, R.id.tv_byclass_title, "field 'tvByclassTitle'", TextView.class);
    target.tvByClassNoteTitle = Utils.findRequiredViewAsType(source, R.id.tv_by_class_note_title, "field 'tvByClassNoteTitle'", AutoSplitTextView.class);
    target.llByClassNoteImags = Utils.findRequiredViewAsType(source, R.id.ll_by_class_note_imags, "field 'llByClassNoteImags'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyClassNotesView target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvByclassTitle = null;
    target.tvByClassNoteTitle = null;
    target.llByClassNoteImags = null;
  }
}

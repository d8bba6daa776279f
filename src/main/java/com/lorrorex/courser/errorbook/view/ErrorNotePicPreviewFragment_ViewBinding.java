/*
 * Looks up the fragment's image view and marker view by id in the inflated root and stores them in
 * the fragment's fields. unbind clears those fields again.
 */
package com.lorrorex.courser.errorbook.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.piasy.biv.view.BigImageView;
import com.lorrorex.courser.R;

public class ErrorNotePicPreviewFragment_ViewBinding implements Unbinder {
  private ErrorNotePicPreviewFragment target;

  @UiThread
  public ErrorNotePicPreviewFragment_ViewBinding(ErrorNotePicPreviewFragment target,
      View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw if the id is missing from the layout or
    // the view has the wrong type.
    target.mErrorNoteIv = Utils.findRequiredViewAsType(source, R.id.iv_error_note_img, "field 'mErrorNoteIv'", BigImageView.class);
    target.mMarkView = Utils.findRequiredView(source, R.id.iv_error_note_key, "field 'mMarkView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorNotePicPreviewFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mErrorNoteIv = null;
    target.mMarkView = null;
  }
}

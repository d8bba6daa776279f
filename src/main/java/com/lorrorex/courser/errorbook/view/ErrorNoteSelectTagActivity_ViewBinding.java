/*
 * Connects the tag activity's fields to the views in its layout and wires the submit button's
 * clicks to the activity's onClick. The one-argument constructor searches the window's decor view.
 * unbind clears every field, removes the click listener, and can run only once.
 */
package com.lorrorex.courser.errorbook.view;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class ErrorNoteSelectTagActivity_ViewBinding implements Unbinder {
  private ErrorNoteSelectTagActivity target;

  private View submitView;

  @UiThread
  public ErrorNoteSelectTagActivity_ViewBinding(ErrorNoteSelectTagActivity target) {
    // The window's decor view is used as the root, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorNoteSelectTagActivity_ViewBinding(final ErrorNoteSelectTagActivity target,
      View source) {
    this.target = target;

    View view;
    // The submit button is both a bound field and a click target, so the view is kept in
    // submitView to remove its listener later.
    view = Utils.findRequiredView(source, R.id.btn_note_tag_submit, "field 'mNoteSubmitBtn' and method 'onClick'");
    target.mNoteSubmitBtn = Utils.castView(view, R.id.btn_note_tag_submit, "field 'mNoteSubmitBtn'", Button.class);
    submitView = view;
    // DebouncingOnClickListener ignores a click that follows another debounced click too quickly,
    // which keeps submit from firing twice on a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mNoteSubjectTagRv = Utils.findRequiredViewAsType(source, R.id.rv_note_tag_subject, "field 'mNoteSubjectTagRv'", RecyclerView.class);
    target.mNoteSubjectTagContainer = Utils.findRequiredViewAsType(source, R.id.rl_note_tag_subject_container, "field 'mNoteSubjectTagContainer'", RelativeLayout.class);
    target.mNoteSourceTagRv = Utils.findRequiredViewAsType(source, R.id.rv_note_tag_source, "field 'mNoteSourceTagRv'", RecyclerView.class);
    target.mNoteSourceTagContainer = Utils.findRequiredViewAsType(source, R.id.rl_note_tag_source_container, "field 'mNoteSourceTagContainer'", RelativeLayout.class);
    target.mNoteTypeTagRv = Utils.findRequiredViewAsType(source, R.id.rv_note_tag_type, "field 'mNoteTypeTagRv'", RecyclerView.class);
    target.mNoteTypeTagContainer = Utils.findRequiredViewAsType(source, R.id.rl_note_tag_type_container, "field 'mNoteTypeTagContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorNoteSelectTagActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoteSubmitBtn = null;
    target.mNoteSubjectTagRv = null;
    target.mNoteSubjectTagContainer = null;
    target.mNoteSourceTagRv = null;
    target.mNoteSourceTagContainer = null;
    target.mNoteTypeTagRv = null;
    target.mNoteTypeTagContainer = null;

    // Removing the listener means the button no longer holds a reference to the activity after
    // unbind.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}

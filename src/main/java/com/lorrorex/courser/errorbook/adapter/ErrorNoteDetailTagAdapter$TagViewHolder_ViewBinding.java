/*
 * Finds the tag row's radio button and checkbox inside the row's root view and stores them in the
 * holder; unbind clears both fields and refuses a second call.
 */
package com.lorrorex.courser.errorbook.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class ErrorNoteDetailTagAdapter$TagViewHolder_ViewBinding implements Unbinder {
    private ErrorNoteDetailTagAdapter.TagViewHolder target;

    @UiThread
    public ErrorNoteDetailTagAdapter$TagViewHolder_ViewBinding(ErrorNoteDetailTagAdapter.TagViewHolder target, View source) {
        this.target = target;

        // Both controls must exist in the layout even though only one is shown per mode; a missing
        // id or a wrong view type throws with the quoted field name.
        target.tagRb = Utils.findRequiredViewAsType(source, R.id.rb_note_tag_name, "field 'tagRb'", RadioButton.class);
        target.tagCb = Utils.findRequiredViewAsType(source, R.id.cb_note_tag_name, "field 'tagCb'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ErrorNoteDetailTagAdapter.TagViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tagRb = null;
        target.tagCb = null;
    }
}

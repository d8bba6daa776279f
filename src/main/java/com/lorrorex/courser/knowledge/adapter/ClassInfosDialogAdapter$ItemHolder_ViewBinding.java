/*
 * Binds an ItemHolder's radio button, title and divider to the views with matching ids inside the
 * source view, and unbind releases all three again.
 */
package com.lorrorex.courser.knowledge.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class ClassInfosDialogAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ClassInfosDialogAdapter.ItemHolder target;

  @UiThread
  public ClassInfosDialogAdapter$ItemHolder_ViewBinding(ClassInfosDialogAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of the wrong type, naming the field
    // in the message.
    target.rbChoose = Utils.findRequiredViewAsType(source, R.id.rbChoose, "field 'rbChoose'", RadioButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassInfosDialogAdapter.ItemHolder target = this.target;
    // A second unbind throws, since the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbChoose = null;
    target.tvTitle = null;
    target.viewLine = null;
  }
}

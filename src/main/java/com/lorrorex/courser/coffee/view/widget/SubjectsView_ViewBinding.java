package com.lorrorex.courser.coffee.view.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

/**
 * Assigns the three labels of SubjectsView from the source view and releases them in unbind.
 */
public class SubjectsView_ViewBinding implements Unbinder {
  private SubjectsView target;

  @UiThread
  public SubjectsView_ViewBinding(SubjectsView target) {
    this(target, target);
  }

  @UiThread
  public SubjectsView_ViewBinding(SubjectsView target, View source) {
    this.target = target;

    target.subjectOne = Utils.findRequiredViewAsType(source, R.id.subject_one, "field 'subjectOne'", TextView.class);
    target.subjectTwo = Utils.findRequiredViewAsType(source, R.id.subject_two, "field 'subjectTwo'", TextView.class);
    target.subjectThree = Utils.findRequiredViewAsType(source, R.id.subject_three, "field 'subjectThree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectsView target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subjectOne = null;
    target.subjectTwo = null;
    target.subjectThree = null;
  }
}

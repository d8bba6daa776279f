/*
 * Finds the date, answer text, avatar, name, edit and delete buttons, and two divider views of one
 * answer row, and assigns them to the holder's fields; unbind nulls all eight. The constructor
 * must run before the holder is used. A second unbind throws IllegalStateException because the
 * target is already null.
 */
package com.lorrorex.courser.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.textview.ContainTopicTextView;

public class MyAnswersAdapter$ItemHolder_ViewBinding implements Unbinder {
  private MyAnswersAdapter.ItemHolder target;

  @UiThread
  public MyAnswersAdapter$ItemHolder_ViewBinding(MyAnswersAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.mQuestionDate = Utils.findRequiredViewAsType(source, R.id.question_date, "field 'mQuestionDate'", TextView.class);
    // The answer text must be a ContainTopicTextView, because the adapter calls its setText with a
    // width, setMaxLine and expand.
    target.mQuestionText = Utils.findRequiredViewAsType(source, R.id.question_text, "field 'mQuestionText'", ContainTopicTextView.class);
    // The avatar is a plain ImageView that receives both an image and a click listener.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mEditAnswer = Utils.findRequiredViewAsType(source, R.id.edit_answer, "field 'mEditAnswer'", TextView.class);
    target.mDeleteAnswer = Utils.findRequiredViewAsType(source, R.id.delete_answer, "field 'mDeleteAnswer'", TextView.class);
    // The two dividers stay untyped because the adapter only toggles their visibility.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mLine2 = Utils.findRequiredView(source, R.id.line2, "field 'mLine2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAnswersAdapter.ItemHolder target = this.target;
    // Throws instead of returning quietly, so a double unbind of the same holder is noticed at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuestionDate = null;
    target.mQuestionText = null;
    target.mAvatar = null;
    target.mName = null;
    target.mEditAnswer = null;
    target.mDeleteAnswer = null;
    target.mLine = null;
    target.mLine2 = null;
  }
}

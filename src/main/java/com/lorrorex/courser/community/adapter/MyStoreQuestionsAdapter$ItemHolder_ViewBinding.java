/*
 * Copies the seven views of a MyStoreQuestionsAdapter.ItemHolder row from the row's root view into
 * the holder's fields, and unbind nulls them again. The binding keeps the holder in target between
 * these calls. Because target is null afterwards, a second unbind throws.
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

public class MyStoreQuestionsAdapter$ItemHolder_ViewBinding implements Unbinder {
  private MyStoreQuestionsAdapter.ItemHolder target;

  @UiThread
  public MyStoreQuestionsAdapter$ItemHolder_ViewBinding(MyStoreQuestionsAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws, naming the quoted field, if the id is missing from the
    // row or the view's type differs.
    target.mQuestionDate = Utils.findRequiredViewAsType(source, R.id.question_date, "field 'mQuestionDate'", TextView.class);
    target.mQuestionText = Utils.findRequiredViewAsType(source, R.id.question_text, "field 'mQuestionText'", TextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mAnswerCount = Utils.findRequiredViewAsType(source, R.id.answer_count, "field 'mAnswerCount'", TextView.class);
    // mLine and mLine2 are plain Views, so findRequiredView only checks that they exist.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mLine2 = Utils.findRequiredView(source, R.id.line2, "field 'mLine2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStoreQuestionsAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuestionDate = null;
    target.mQuestionText = null;
    target.mAvatar = null;
    target.mName = null;
    target.mAnswerCount = null;
    target.mLine = null;
    target.mLine2 = null;
  }
}

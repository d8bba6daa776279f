/*
 * Looks up each view of one MyQuestionAdapter.ItemHolder row by resource id and stores it in the
 * holder's fields, and unbind later clears those fields again. The constructor fills the holder
 * from the row's root view. Unbind nulls the same ten fields so the holder no longer references
 * the views. The binding keeps the holder in target between the two calls.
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
import com.lorrorex.courser.coffee.view.widget.ninegrid.NineGridLayout;

public class MyQuestionAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder that is being filled; unbind sets it to null, which is how a later call sees that the
   * bindings are already cleared.
   */
  private MyQuestionAdapter.ItemHolder target;

  @UiThread
  public MyQuestionAdapter$ItemHolder_ViewBinding(MyQuestionAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: Utils.findRequiredViewAsType throws if the id is absent from the
    // row layout or the view has a different type, and the quoted field name goes into that error
    // message.
    target.mQuestionDate = Utils.findRequiredViewAsType(source, R.id.question_date, "field 'mQuestionDate'", TextView.class);
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mWantAskImage = Utils.findRequiredViewAsType(source, R.id.want_ask_image, "field 'mWantAskImage'", ImageView.class);
    target.mQuestionText = Utils.findRequiredViewAsType(source, R.id.question_text, "field 'mQuestionText'", TextView.class);
    target.mNineGridLayout = Utils.findRequiredViewAsType(source, R.id.nineGridLayout, "field 'mNineGridLayout'", NineGridLayout.class);
    target.mTopicTitle = Utils.findRequiredViewAsType(source, R.id.topic_title, "field 'mTopicTitle'", TextView.class);
    target.mAnswerCount = Utils.findRequiredViewAsType(source, R.id.answer_count, "field 'mAnswerCount'", TextView.class);
    target.deleteOrDisWantAsk = Utils.findRequiredViewAsType(source, R.id.delete_or_dis_want_ask, "field 'deleteOrDisWantAsk'", TextView.class);
    // mView, mLine and mLine2 are plain Views, so findRequiredView only checks that they exist.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mLine2 = Utils.findRequiredView(source, R.id.line2, "field 'mLine2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQuestionAdapter.ItemHolder target = this.target;
    // A second unbind finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuestionDate = null;
    target.mView = null;
    target.mWantAskImage = null;
    target.mQuestionText = null;
    target.mNineGridLayout = null;
    target.mTopicTitle = null;
    target.mAnswerCount = null;
    target.deleteOrDisWantAsk = null;
    target.mLine = null;
    target.mLine2 = null;
  }
}

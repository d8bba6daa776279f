/*
 * Connects the header holder of the question detail list to the views of its inflated row through
 * ButterKnife's Unbinder contract, and later releases them. The constructor finds each view by
 * resource ID and casts it to the field's declared type, failing at once if a view is absent or of
 * another class. unbind drops every reference so the holder no longer keeps the row's views alive,
 * and it may run only once per binding.
 */
package com.lorrorex.courser.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.view.widget.ninegrid.NineGridLayout;

public class QuestionDetailAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a second unbind call is detected.
   */
  private QuestionDetailAdapter.HeaderViewHolder target;

  @UiThread
  public QuestionDetailAdapter$HeaderViewHolder_ViewBinding(QuestionDetailAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from source or the view is not of the requested
    // class; the quoted field name is used in that error message.
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", SimpleDraweeView.class);
    target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.user_name_text_view, "field 'userNameTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_text_view, "field 'timeTextView'", TextView.class);
    target.collectionImage = Utils.findRequiredViewAsType(source, R.id.collection_image, "field 'collectionImage'", ImageView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.content_text_view, "field 'contentTextView'", TextView.class);
    target.ninePictureLayout = Utils.findRequiredViewAsType(source, R.id.nine_picture_layout, "field 'ninePictureLayout'", NineGridLayout.class);
    target.labelTextView = Utils.findRequiredViewAsType(source, R.id.label_text_view, "field 'labelTextView'", TextView.class);
    target.labelLayout = Utils.findRequiredViewAsType(source, R.id.label_layout, "field 'labelLayout'", LinearLayout.class);
    target.wantQuestionImageView = Utils.findRequiredViewAsType(source, R.id.want_question_image_view, "field 'wantQuestionImageView'", ImageView.class);
    target.wantQuestionTextView = Utils.findRequiredViewAsType(source, R.id.want_question_text_view, "field 'wantQuestionTextView'", TextView.class);
    target.wantQuestionLayout = Utils.findRequiredViewAsType(source, R.id.want_question_layout, "field 'wantQuestionLayout'", LinearLayout.class);
    target.answerImageView = Utils.findRequiredViewAsType(source, R.id.answer_image_view, "field 'answerImageView'", ImageView.class);
    target.answerTextView = Utils.findRequiredViewAsType(source, R.id.answer_text_view, "field 'answerTextView'", TextView.class);
    target.answerLayout = Utils.findRequiredViewAsType(source, R.id.answer_layout, "field 'answerLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionDetailAdapter.HeaderViewHolder target = this.target;
    // Because the null check comes before this.target is cleared, a repeated call reaches it and
    // throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Same fields as the constructor, so every bound view reference is released.
    target.userIcon = null;
    target.userNameTextView = null;
    target.timeTextView = null;
    target.collectionImage = null;
    target.contentTextView = null;
    target.ninePictureLayout = null;
    target.labelTextView = null;
    target.labelLayout = null;
    target.wantQuestionImageView = null;
    target.wantQuestionTextView = null;
    target.wantQuestionLayout = null;
    target.answerImageView = null;
    target.answerTextView = null;
    target.answerLayout = null;
  }
}

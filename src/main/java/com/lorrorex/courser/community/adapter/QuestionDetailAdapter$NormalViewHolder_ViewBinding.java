/*
 * Binds the answer-row holder of the question detail list to its inflated views and releases them
 * again, using the same ButterKnife Unbinder pattern as the header binding. The constructor
 * resolves twenty-three views by resource ID against the whole row. divideLine is taken as a plain
 * View, and every other view is cast to its field's type. unbind nulls the same twenty-three
 * fields and allows just one call per binding.
 */
package com.lorrorex.courser.community.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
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
import com.lorrorex.courser.common.view.textview.ContainTopicTextView;
import com.lorrorex.courser.community.weight.AnswerVideoContainView;
import com.lorrorex.courser.community.weight.CommunityVoiceView;

public class QuestionDetailAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private QuestionDetailAdapter.NormalViewHolder target;

  @UiThread
  public QuestionDetailAdapter$NormalViewHolder_ViewBinding(QuestionDetailAdapter.NormalViewHolder target,
      View source) {
    this.target = target;

    // Lookups run against the whole row view, so every ID listed here must exist in the answer row
    // layout, even parts the adapter may later hide such as the empty frame, reply area or video
    // container.
    target.userImageView = Utils.findRequiredViewAsType(source, R.id.user_image_view, "field 'userImageView'", SimpleDraweeView.class);
    target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.user_name_text_view, "field 'userNameTextView'", TextView.class);
    target.userTypeImageView = Utils.findRequiredViewAsType(source, R.id.user_type_image_view, "field 'userTypeImageView'", ImageView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.content_text_view, "field 'contentTextView'", ContainTopicTextView.class);
    target.communityVoiceView = Utils.findRequiredViewAsType(source, R.id.community_voice_view, "field 'communityVoiceView'", CommunityVoiceView.class);
    target.ninePictureLayout = Utils.findRequiredViewAsType(source, R.id.nine_picture_layout, "field 'ninePictureLayout'", NineGridLayout.class);
    target.replyLayout = Utils.findRequiredViewAsType(source, R.id.reply_layout, "field 'replyLayout'", LinearLayout.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_text_view, "field 'timeTextView'", TextView.class);
    target.acceptAnswerTextView = Utils.findRequiredViewAsType(source, R.id.accept_answer_text_view, "field 'acceptAnswerTextView'", TextView.class);
    // Uses the untyped lookup because the field is declared as View, so any view class with this
    // ID is accepted; it still throws if the ID is absent.
    target.divideLine = Utils.findRequiredView(source, R.id.divide_line, "field 'divideLine'");
    target.replyNumTextView = Utils.findRequiredViewAsType(source, R.id.reply_num_text_view, "field 'replyNumTextView'", TextView.class);
    target.startNumCheckBox = Utils.findRequiredViewAsType(source, R.id.start_num_check_box, "field 'startNumCheckBox'", CheckBox.class);
    target.replyUserImageView = Utils.findRequiredViewAsType(source, R.id.reply_user_image_view, "field 'replyUserImageView'", SimpleDraweeView.class);
    target.replyUserNameTextView = Utils.findRequiredViewAsType(source, R.id.reply_user_name_text_view, "field 'replyUserNameTextView'", TextView.class);
    target.replyContentTextView = Utils.findRequiredViewAsType(source, R.id.reply_content_text_view, "field 'replyContentTextView'", TextView.class);
    target.showMoreReplyTextView = Utils.findRequiredViewAsType(source, R.id.show_more_reply_text_view, "field 'showMoreReplyTextView'", TextView.class);
    target.teacherAcceptLayout = Utils.findRequiredViewAsType(source, R.id.teacher_accept_layout, "field 'teacherAcceptLayout'", LinearLayout.class);
    target.replyUserTypeImageView = Utils.findRequiredViewAsType(source, R.id.reply_user_type_image_view, "field 'replyUserTypeImageView'", ImageView.class);
    target.normalView = Utils.findRequiredViewAsType(source, R.id.normal_view, "field 'normalView'", LinearLayout.class);
    target.reportView = Utils.findRequiredViewAsType(source, R.id.report_view, "field 'reportView'", ImageView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", FrameLayout.class);
    target.replyNinePictureLayoout = Utils.findRequiredViewAsType(source, R.id.reply_nine_picture_layout, "field 'replyNinePictureLayoout'", NineGridLayout.class);
    // The video container must be an AnswerVideoContainView in the layout; a different class at
    // this ID makes the cast check throw here rather than at first use.
    target.productDetailPlayLay = Utils.findRequiredViewAsType(source, R.id.productDetailPlayLay, "field 'productDetailPlayLay'", AnswerVideoContainView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionDetailAdapter.NormalViewHolder target = this.target;
    // Throws when unbind runs a second time, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset here, so a view added to the holder must be
    // added in both places.
    target.userImageView = null;
    target.userNameTextView = null;
    target.userTypeImageView = null;
    target.contentTextView = null;
    target.communityVoiceView = null;
    target.ninePictureLayout = null;
    target.replyLayout = null;
    target.timeTextView = null;
    target.acceptAnswerTextView = null;
    target.divideLine = null;
    target.replyNumTextView = null;
    target.startNumCheckBox = null;
    target.replyUserImageView = null;
    target.replyUserNameTextView = null;
    target.replyContentTextView = null;
    target.showMoreReplyTextView = null;
    target.teacherAcceptLayout = null;
    target.replyUserTypeImageView = null;
    target.normalView = null;
    target.reportView = null;
    target.emptyView = null;
    target.replyNinePictureLayoout = null;
    target.productDetailPlayLay = null;
  }
}

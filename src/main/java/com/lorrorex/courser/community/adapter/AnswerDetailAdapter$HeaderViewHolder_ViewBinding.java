/*
 * Fills the view fields of AnswerDetailAdapter.HeaderViewHolder from the inflated header row, and
 * clears them again when the row is released. The constructor looks up each view by resource id
 * with Utils.findRequiredViewAsType, which throws if an id is missing or the view has another
 * type, so a broken layout fails at bind time rather than later. unbind nulls the same fields and
 * the stored holder, and that can happen only once per binding.
 */
package com.lorrorex.courser.community.adapter;

import android.view.View;
import android.widget.CheckBox;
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
import com.lorrorex.courser.community.weight.AnswerVideoContainView;
import com.lorrorex.courser.community.weight.CommunityVoiceView;

public class AnswerDetailAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets this to null, and that null is how a repeated unbind is
   * detected.
   */
  private AnswerDetailAdapter.HeaderViewHolder target;

  /**
   * Must run on the UI thread. The quoted string in each lookup names the field in the error
   * raised when that view is absent. The field starNumCheckBox is read from the id
   * start_num_check_box.
   */
  @UiThread
  public AnswerDetailAdapter$HeaderViewHolder_ViewBinding(AnswerDetailAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.userImageView = Utils.findRequiredViewAsType(source, R.id.user_image_view, "field 'userImageView'", SimpleDraweeView.class);
    target.userTagImageView = Utils.findRequiredViewAsType(source, R.id.user_tag_image_view, "field 'userTagImageView'", ImageView.class);
    target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.user_name_text_view, "field 'userNameTextView'", TextView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.content_text_view, "field 'contentTextView'", TextView.class);
    target.communityVoiceView = Utils.findRequiredViewAsType(source, R.id.community_voice_view, "field 'communityVoiceView'", CommunityVoiceView.class);
    target.ninePictureLayout = Utils.findRequiredViewAsType(source, R.id.nine_picture_layout, "field 'ninePictureLayout'", NineGridLayout.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_text_view, "field 'timeTextView'", TextView.class);
    target.replyImageView = Utils.findRequiredViewAsType(source, R.id.reply_image_view, "field 'replyImageView'", ImageView.class);
    target.reportImage = Utils.findRequiredViewAsType(source, R.id.reportImage, "field 'reportImage'", ImageView.class);
    target.replyTextView = Utils.findRequiredViewAsType(source, R.id.reply_text_view, "field 'replyTextView'", TextView.class);
    target.starNumCheckBox = Utils.findRequiredViewAsType(source, R.id.start_num_check_box, "field 'starNumCheckBox'", CheckBox.class);
    target.teacherAcceptLayout = Utils.findRequiredViewAsType(source, R.id.teacher_accept_layout, "field 'teacherAcceptLayout'", LinearLayout.class);
    target.acceptAnswerTextView = Utils.findRequiredViewAsType(source, R.id.accept_answer_text_view, "field 'acceptAnswerTextView'", TextView.class);
    // The video container is required like every other view, so the header layout must contain
    // productDetailPlayLay even for answers with no video.
    target.productDetailPlayLay = Utils.findRequiredViewAsType(source, R.id.productDetailPlayLay, "field 'productDetailPlayLay'", AnswerVideoContainView.class);
  }

  /**
   * Subclasses overriding this must call super, as the CallSuper annotation demands.
   */
  @Override
  @CallSuper
  public void unbind() {
    AnswerDetailAdapter.HeaderViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even if unbind is called again later it fails on the check
    // above.
    this.target = null;

    target.userImageView = null;
    target.userTagImageView = null;
    target.userNameTextView = null;
    target.contentTextView = null;
    target.communityVoiceView = null;
    target.ninePictureLayout = null;
    target.timeTextView = null;
    target.replyImageView = null;
    target.reportImage = null;
    target.replyTextView = null;
    target.starNumCheckBox = null;
    target.teacherAcceptLayout = null;
    target.acceptAnswerTextView = null;
    target.productDetailPlayLay = null;
  }
}

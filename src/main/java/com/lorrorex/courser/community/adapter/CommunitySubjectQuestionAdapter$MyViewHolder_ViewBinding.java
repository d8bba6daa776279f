/*
 * Copies view references from an inflated question row into the fields of a
 * CommunitySubjectQuestionAdapter.MyViewHolder and later clears them. The constructor looks up
 * each view by its resource id under the given source view and assigns it to the matching holder
 * field. unbind nulls the same fields and forgets the holder. The holder's own constructor creates
 * this binding through ButterKnife.bind, so the fields are filled before the adapter binds any
 * data. unbind may be called only once per binding.
 */
package com.lorrorex.courser.community.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.view.widget.ninegrid.NineGridLayout;

public class CommunitySubjectQuestionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private CommunitySubjectQuestionAdapter.MyViewHolder target;

  @UiThread
  public CommunitySubjectQuestionAdapter$MyViewHolder_ViewBinding(CommunitySubjectQuestionAdapter.MyViewHolder target,
      View source) {
    // The holder is stored before the lookups so unbind can later reach the same holder.
    this.target = target;

    // Each lookup searches the source view's hierarchy by id and casts the result to the given
    // class. ButterKnife throws an IllegalStateException naming the quoted field if the view is
    // absent or of another type, so the row layout must contain every id listed here.
    target.rel_root = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'rel_root'", RelativeLayout.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", SimpleDraweeView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.questionTime = Utils.findRequiredViewAsType(source, R.id.question_time, "field 'questionTime'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", LinearLayout.class);
    target.questionTvContent = Utils.findRequiredViewAsType(source, R.id.question_tv_content, "field 'questionTvContent'", TextView.class);
    target.questionImageLayout = Utils.findRequiredViewAsType(source, R.id.question_image_layout, "field 'questionImageLayout'", NineGridLayout.class);
    target.questionTopicImg = Utils.findRequiredViewAsType(source, R.id.question_topic_img, "field 'questionTopicImg'", TextView.class);
    target.questionTvTopicTitle = Utils.findRequiredViewAsType(source, R.id.question_tv_topic_title, "field 'questionTvTopicTitle'", TextView.class);
    target.questionRelTopicTitle = Utils.findRequiredViewAsType(source, R.id.question_rel_topic_title, "field 'questionRelTopicTitle'", RelativeLayout.class);
    target.questionTvAskImg = Utils.findRequiredViewAsType(source, R.id.question_tv_ask_img, "field 'questionTvAskImg'", TextView.class);
    target.questionTvAsk = Utils.findRequiredViewAsType(source, R.id.question_tv_ask, "field 'questionTvAsk'", TextView.class);
    target.questionTvAnswerImg = Utils.findRequiredViewAsType(source, R.id.question_tv_answer_img, "field 'questionTvAnswerImg'", TextView.class);
    target.questionTvAnswer = Utils.findRequiredViewAsType(source, R.id.question_tv_answer, "field 'questionTvAnswer'", TextView.class);
    // view_line and topEmptyView are bound as plain View, so no cast is applied to them.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.topEmptyView = Utils.findRequiredView(source, R.id.topEmptyView, "field 'topEmptyView'");
    target.questionAdkLL = Utils.findRequiredViewAsType(source, R.id.question_ask_ll, "field 'questionAdkLL'", LinearLayout.class);
    target.questionAanwerLL = Utils.findRequiredViewAsType(source, R.id.question_answer_ll, "field 'questionAanwerLL'", LinearLayout.class);
    target.recommendImageView = Utils.findRequiredViewAsType(source, R.id.recommend_image_view, "field 'recommendImageView'", ImageView.class);
    target.teacherAcceptLabel = Utils.findRequiredViewAsType(source, R.id.teacher_accept_label, "field 'teacherAcceptLabel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunitySubjectQuestionAdapter.MyViewHolder target = this.target;
    // A second call finds the holder already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks the binding as spent for any later call.
    this.target = null;

    // Nulling every field drops the holder's references to the row's views. Any adapter code that
    // touches these fields afterwards gets null.
    target.rel_root = null;
    target.headImg = null;
    target.userName = null;
    target.questionTime = null;
    target.ivMore = null;
    target.questionTvContent = null;
    target.questionImageLayout = null;
    target.questionTopicImg = null;
    target.questionTvTopicTitle = null;
    target.questionRelTopicTitle = null;
    target.questionTvAskImg = null;
    target.questionTvAsk = null;
    target.questionTvAnswerImg = null;
    target.questionTvAnswer = null;
    target.view_line = null;
    target.topEmptyView = null;
    target.questionAdkLL = null;
    target.questionAanwerLL = null;
    target.recommendImageView = null;
    target.teacherAcceptLabel = null;
  }
}

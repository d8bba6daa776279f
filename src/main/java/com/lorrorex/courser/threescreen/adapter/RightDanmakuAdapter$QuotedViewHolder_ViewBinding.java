/*
 * Generated ButterKnife binding for QuotedViewHolder. The constructor resolves the rating label,
 * the sender name, the quoted-message container and the two content text views from
 * item_right_danmaku_quoted. unbind reverses this. ButterKnife.bind finds the class through the
 * holder's binary name.
 */
package com.lorrorex.courser.threescreen.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.product.widget.assessment.RatingLabelView;

/**
 * {@link RightDanmakuAdapter.QuotedViewHolder} 绑定类
 */
public class RightDanmakuAdapter$QuotedViewHolder_ViewBinding implements Unbinder {
  private RightDanmakuAdapter.QuotedViewHolder target;

  @UiThread
  public RightDanmakuAdapter$QuotedViewHolder_ViewBinding(RightDanmakuAdapter.QuotedViewHolder target,
      View source) {
    this.target = target;

    target.ratingLabelView = Utils.findRequiredViewAsType(source, R.id.rating_label_view, "field 'ratingLabelView'", RatingLabelView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.tv_chat_user_name, "field 'userNameTv'", TextView.class);
    // The container field is a plain View, so findRequiredView is used without a type check. Any
    // view with this id is accepted.
    target.quotedMsgContainer = Utils.findRequiredView(source, R.id.ll_quoted_msg_container, "field 'quotedMsgContainer'");
    target.quotedContentTv = Utils.findRequiredViewAsType(source, R.id.tv_msg_quoted_content, "field 'quotedContentTv'", TextView.class);
    target.msgContentTv = Utils.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'msgContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RightDanmakuAdapter.QuotedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After the first unbind, target is null and any further call throws IllegalStateException.
    this.target = null;

    target.ratingLabelView = null;
    target.userNameTv = null;
    target.quotedMsgContainer = null;
    target.quotedContentTv = null;
    target.msgContentTv = null;
  }
}

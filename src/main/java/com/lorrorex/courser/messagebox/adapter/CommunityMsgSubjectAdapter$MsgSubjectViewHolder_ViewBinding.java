/*
 * Binds and releases the two title and body text views of the subject-message holder. The
 * constructor looks up each view by id and type, and Utils.findRequiredViewAsType throws if a view
 * is absent or of another class. unbind nulls those fields and drops the target.
 */
package com.lorrorex.courser.messagebox.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class CommunityMsgSubjectAdapter$MsgSubjectViewHolder_ViewBinding implements Unbinder {
  private CommunityMsgSubjectAdapter.MsgSubjectViewHolder target;

  @UiThread
  public CommunityMsgSubjectAdapter$MsgSubjectViewHolder_ViewBinding(
      CommunityMsgSubjectAdapter.MsgSubjectViewHolder target, View source) {
    this.target = target;

    target.mMsgTypeName = Utils.findRequiredViewAsType(source, R.id.tv_msg_conversation_name, "field 'mMsgTypeName'", TextView.class);
    target.mMsgContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_conversation_content, "field 'mMsgContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityMsgSubjectAdapter.MsgSubjectViewHolder target = this.target;
    // Because the target is cleared on the first call, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMsgTypeName = null;
    target.mMsgContent = null;
  }
}

/*
 * Connects CommunityMsgCenterFragment's mSubjectMsgRv field to its RecyclerView in an inflated
 * view tree, and clears the field when unbound. After unbind, the target reference is dropped, so
 * a second unbind throws.
 */
package com.lorrorex.courser.messagebox.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;

public class CommunityMsgCenterFragment_ViewBinding implements Unbinder {
  private CommunityMsgCenterFragment target;

  @UiThread
  public CommunityMsgCenterFragment_ViewBinding(CommunityMsgCenterFragment target, View source) {
    this.target = target;

    // Fails if rv_community_msg is missing from source or is not a RecyclerView, so a broken
    // layout shows up at bind time.
    target.mSubjectMsgRv = Utils.findRequiredViewAsType(source, R.id.rv_community_msg, "field 'mSubjectMsgRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityMsgCenterFragment target = this.target;
    // A second unbind throws instead of quietly succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubjectMsgRv = null;
  }
}

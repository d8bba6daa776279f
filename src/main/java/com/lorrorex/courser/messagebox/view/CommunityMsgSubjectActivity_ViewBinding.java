/*
 * Connects the title bar, message list and refresh layout of CommunityMsgSubjectActivity to their
 * views, and sets those fields back to null on unbind. The one-argument constructor uses the
 * window's decor view as the view tree to search. unbind can run only once.
 */
package com.lorrorex.courser.messagebox.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommunityMsgSubjectActivity_ViewBinding implements Unbinder {
  private CommunityMsgSubjectActivity target;

  @UiThread
  public CommunityMsgSubjectActivity_ViewBinding(CommunityMsgSubjectActivity target) {
    // Searches the activity's whole decor view, so the ids may appear anywhere in the content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityMsgSubjectActivity_ViewBinding(CommunityMsgSubjectActivity target,
      View source) {
    this.target = target;

    // Each lookup fails if its id is missing from the layout or has the wrong type, so a broken
    // layout fails at bind time instead of later.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", CommonHeadBar.class);
    target.mMsgSubjectRv = Utils.findRequiredViewAsType(source, R.id.rv_community_msg_subject, "field 'mMsgSubjectRv'", RecyclerView.class);
    target.mMsgSmartLayout = Utils.findRequiredViewAsType(source, R.id.sl_community_msg_content, "field 'mMsgSmartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityMsgSubjectActivity target = this.target;
    // Throws on a second unbind because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mMsgSubjectRv = null;
    target.mMsgSmartLayout = null;
  }
}

/*
 * Binds the activity's view fields to views found by ID in its layout and clears them again. The
 * one-argument constructor searches the window's decor view, and the two-argument form searches
 * any given root. unbind nulls every bound field and the stored target, and it may run only once
 * per binding.
 */
package com.lorrorex.courser.community.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorrorex.courser.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommunityTopicQuestionListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; its null value is how unbind detects a second call.
   */
  private CommunityTopicQuestionListActivity target;

  @UiThread
  public CommunityTopicQuestionListActivity_ViewBinding(CommunityTopicQuestionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityTopicQuestionListActivity_ViewBinding(CommunityTopicQuestionListActivity target,
      View source) {
    this.target = target;

    // Each lookup is required, so an ID missing from the layout or a view of another type makes
    // the constructor throw, naming the field in the message. Dropping or retyping one of these
    // IDs in the layout therefore fails at bind time rather than later as a null field.
    target.topicTopVisibleBg = Utils.findRequiredViewAsType(source, R.id.topic_top_visible_bg, "field 'topicTopVisibleBg'", SimpleDraweeView.class);
    target.topicTopVisibleBack = Utils.findRequiredViewAsType(source, R.id.topic_top_visible_back, "field 'topicTopVisibleBack'", ImageView.class);
    target.topicTopVisibleSubject = Utils.findRequiredViewAsType(source, R.id.topic_top_visible_subject, "field 'topicTopVisibleSubject'", TextView.class);
    target.topicTopVisibleImg = Utils.findRequiredViewAsType(source, R.id.topic_top_visible_img, "field 'topicTopVisibleImg'", SimpleDraweeView.class);
    target.topicVisibleTopTitleBar = Utils.findRequiredViewAsType(source, R.id.topic_visible_top_title_bar, "field 'topicVisibleTopTitleBar'", LinearLayout.class);
    target.topicTopVisibleTitle = Utils.findRequiredViewAsType(source, R.id.topic_top_visible_title, "field 'topicTopVisibleTitle'", TextView.class);
    target.topicTopVisibleDescribe = Utils.findRequiredViewAsType(source, R.id.topic_top_visible_describe, "field 'topicTopVisibleDescribe'", TextView.class);
    target.topicTopVisibleDiscussNum = Utils.findRequiredViewAsType(source, R.id.topic_top_visible_discuss_num, "field 'topicTopVisibleDiscussNum'", TextView.class);
    target.topicTopRoot = Utils.findRequiredViewAsType(source, R.id.topic_top_root, "field 'topicTopRoot'", RelativeLayout.class);
    target.topicTopInvisibleBack = Utils.findRequiredViewAsType(source, R.id.topic_top_invisible_back, "field 'topicTopInvisibleBack'", ImageView.class);
    target.topicTopInvisibleTitle = Utils.findRequiredViewAsType(source, R.id.topic_top_invisible_title, "field 'topicTopInvisibleTitle'", TextView.class);
    target.topicTopInvisibleImg = Utils.findRequiredViewAsType(source, R.id.topic_top_invisible_img, "field 'topicTopInvisibleImg'", SimpleDraweeView.class);
    // Plain findRequiredView with no cast, so any view type carrying this ID is accepted and the
    // field stays typed as View; the same applies to topWhiteCornerBg and topWhiteBg.
    target.titleBarBottomLine = Utils.findRequiredView(source, R.id.titleBarBottomLine, "field 'titleBarBottomLine'");
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Two separate refresh layouts are bound, this one and topic_content_smart_refresh_layout
    // below, and likewise two error containers; each field gets its own view because the IDs
    // differ.
    target.topicListSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.topic_list_smart_refresh_layout, "field 'topicListSmartRefreshLayout'", SmartRefreshLayout.class);
    target.topicErrorView = Utils.findRequiredViewAsType(source, R.id.topic_error_view, "field 'topicErrorView'", RelativeLayout.class);
    target.topicRoot = Utils.findRequiredViewAsType(source, R.id.topic_root, "field 'topicRoot'", FrameLayout.class);
    target.returnTop = Utils.findRequiredViewAsType(source, R.id.returnTop, "field 'returnTop'", TextView.class);
    target.postMessage = Utils.findRequiredViewAsType(source, R.id.postMessage, "field 'postMessage'", TextView.class);
    target.topWhiteCornerBg = Utils.findRequiredView(source, R.id.topWhiteCornerBg, "field 'topWhiteCornerBg'");
    target.topWhiteBg = Utils.findRequiredView(source, R.id.topWhiteBg, "field 'topWhiteBg'");
    target.topicContentSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.topic_content_smart_refresh_layout, "field 'topicContentSmartRefreshLayout'", SmartRefreshLayout.class);
    target.topicErrorViewContent = Utils.findRequiredViewAsType(source, R.id.topic_error_view_content, "field 'topicErrorViewContent'", RelativeLayout.class);
  }

  /**
   * Copies the target into a local and nulls the member first, so a repeated call hits the null
   * check and throws instead of silently passing. Subclasses that override this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommunityTopicQuestionListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing follows the binding order. A field added to the constructor needs a matching line
    // here, or the activity keeps that view referenced after unbinding.
    target.topicTopVisibleBg = null;
    target.topicTopVisibleBack = null;
    target.topicTopVisibleSubject = null;
    target.topicTopVisibleImg = null;
    target.topicVisibleTopTitleBar = null;
    target.topicTopVisibleTitle = null;
    target.topicTopVisibleDescribe = null;
    target.topicTopVisibleDiscussNum = null;
    target.topicTopRoot = null;
    target.topicTopInvisibleBack = null;
    target.topicTopInvisibleTitle = null;
    target.topicTopInvisibleImg = null;
    target.titleBarBottomLine = null;
    target.bg = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.recyclerView = null;
    target.topicListSmartRefreshLayout = null;
    target.topicErrorView = null;
    target.topicRoot = null;
    target.returnTop = null;
    target.postMessage = null;
    target.topWhiteCornerBg = null;
    target.topWhiteBg = null;
    target.topicContentSmartRefreshLayout = null;
    target.topicErrorViewContent = null;
  }
}

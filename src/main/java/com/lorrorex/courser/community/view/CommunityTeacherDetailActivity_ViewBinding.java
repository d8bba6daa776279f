/*
 * Finds the views of the teacher detail screen inside a source view (by default the activity
 * window's decor view) and stores each one in the matching field of the target activity. Clicks on
 * the six back and focus views go to target.onViewClicked through debouncing listeners. Those six
 * views are also kept in this object's own fields so unbind can detach their listeners. unbind
 * nulls every view field on the target and detaches the listeners. It can succeed only once: a
 * second call throws IllegalStateException.
 */
package com.lorrorex.courser.community.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.textview.ContainTopicTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommunityTeacherDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null here means the bindings are already cleared, which is
   * what the guard in unbind checks.
   */
  private CommunityTeacherDetailActivity target;

  /**
   * This and the next five fields keep the clickable views only so that unbind can remove their
   * click listeners after the target's own fields are nulled.
   */
  private View viewTeacherDetailVisibleBack;

  private View viewFocusOnImageView;

  private View viewFocusOnTextView;

  private View viewTeacherDetailInvisibleBack;

  private View viewFocusOnImageViewInvisibility;

  private View viewFocusOnTextViewInvisibility;

  @UiThread
  public CommunityTeacherDetailActivity_ViewBinding(CommunityTeacherDetailActivity target) {
    // Searches the whole window content, so the activity's layout must already be set when this
    // runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityTeacherDetailActivity_ViewBinding(final CommunityTeacherDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the text given here when the id is absent, and
    // castView does the same when the view has a different type; a layout change therefore shows
    // up at bind time, not later as a null field.
    view = Utils.findRequiredView(source, R.id.teacher_detail_visible_back, "field 'teacherDetailVisibleBack' and method 'onViewClicked'");
    target.teacherDetailVisibleBack = Utils.castView(view, R.id.teacher_detail_visible_back, "field 'teacherDetailVisibleBack'", ImageView.class);
    viewTeacherDetailVisibleBack = view;
    // The debouncing listener drops clicks that arrive together, so one double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same onViewClicked with the clicked view, so the activity
        // must tell the buttons apart by the view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.focus_on_image_view, "field 'focusOnImageView' and method 'onViewClicked'");
    target.focusOnImageView = Utils.castView(view, R.id.focus_on_image_view, "field 'focusOnImageView'", ImageView.class);
    viewFocusOnImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.focus_on_text_view, "field 'focusOnTextView' and method 'onViewClicked'");
    target.focusOnTextView = Utils.castView(view, R.id.focus_on_text_view, "field 'focusOnTextView'", TextView.class);
    viewFocusOnTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, views are bound only as typed fields with no listener, so they need no entry
    // among the view fields that unbind clears.
    target.topicVisibleTopTitleBar = Utils.findRequiredViewAsType(source, R.id.topic_visible_top_title_bar, "field 'topicVisibleTopTitleBar'", LinearLayout.class);
    target.teacherIcon = Utils.findRequiredViewAsType(source, R.id.teacher_icon, "field 'teacherIcon'", SimpleDraweeView.class);
    target.teacherDetailRoot = Utils.findRequiredViewAsType(source, R.id.teacher_detail_root, "field 'teacherDetailRoot'", LinearLayout.class);
    target.teacherDetailInvisibleTitle = Utils.findRequiredViewAsType(source, R.id.teacher_detail_invisible_title, "field 'teacherDetailInvisibleTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.teacher_detail_invisible_back, "field 'teacherDetailInvisibleBack' and method 'onViewClicked'");
    target.teacherDetailInvisibleBack = Utils.castView(view, R.id.teacher_detail_invisible_back, "field 'teacherDetailInvisibleBack'", ImageView.class);
    viewTeacherDetailInvisibleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.focus_on_image_view_invisibility, "field 'focusOnImageViewInvisibility' and method 'onViewClicked'");
    target.focusOnImageViewInvisibility = Utils.castView(view, R.id.focus_on_image_view_invisibility, "field 'focusOnImageViewInvisibility'", ImageView.class);
    viewFocusOnImageViewInvisibility = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.focus_on_text_view_invisibility, "field 'focusOnTextViewInvisibility' and method 'onViewClicked'");
    target.focusOnTextViewInvisibility = Utils.castView(view, R.id.focus_on_text_view_invisibility, "field 'focusOnTextViewInvisibility'", TextView.class);
    viewFocusOnTextViewInvisibility = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", FrameLayout.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.titleBarBottomLine = Utils.findRequiredView(source, R.id.titleBarBottomLine, "field 'titleBarBottomLine'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.teacherDetailContentSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.teacher_detail_content_smart_refresh_layout, "field 'teacherDetailContentSmartRefreshLayout'", SmartRefreshLayout.class);
    target.teacherDetailSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.teacher_detail_smart_refresh_layout, "field 'teacherDetailSmartRefreshLayout'", SmartRefreshLayout.class);
    target.teacherDetailErrorView = Utils.findRequiredViewAsType(source, R.id.teacher_detail_error_view, "field 'teacherDetailErrorView'", RelativeLayout.class);
    target.topicRoot = Utils.findRequiredViewAsType(source, R.id.topic_root, "field 'topicRoot'", FrameLayout.class);
    target.teacherName = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacherName'", TextView.class);
    target.teacherSex = Utils.findRequiredViewAsType(source, R.id.teacher_sex, "field 'teacherSex'", ImageView.class);
    target.teacherInfo = Utils.findRequiredViewAsType(source, R.id.teacher_info, "field 'teacherInfo'", ContainTopicTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityTeacherDetailActivity target = this.target;
    // A repeated unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so the binding counts as released even if a later step
    // fails.
    this.target = null;

    target.teacherDetailVisibleBack = null;
    target.focusOnImageView = null;
    target.focusOnTextView = null;
    target.topicVisibleTopTitleBar = null;
    target.teacherIcon = null;
    target.teacherDetailRoot = null;
    target.teacherDetailInvisibleTitle = null;
    target.teacherDetailInvisibleBack = null;
    target.focusOnImageViewInvisibility = null;
    target.focusOnTextViewInvisibility = null;
    target.bg = null;
    target.titleBarBottomLine = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.recyclerView = null;
    target.teacherDetailContentSmartRefreshLayout = null;
    target.teacherDetailSmartRefreshLayout = null;
    target.teacherDetailErrorView = null;
    target.topicRoot = null;
    target.teacherName = null;
    target.teacherSex = null;
    target.teacherInfo = null;

    // Setting each listener to null drops the anonymous listener, which captures the target, so
    // the views no longer reach the activity through it.
    viewTeacherDetailVisibleBack.setOnClickListener(null);
    viewTeacherDetailVisibleBack = null;
    viewFocusOnImageView.setOnClickListener(null);
    viewFocusOnImageView = null;
    viewFocusOnTextView.setOnClickListener(null);
    viewFocusOnTextView = null;
    viewTeacherDetailInvisibleBack.setOnClickListener(null);
    viewTeacherDetailInvisibleBack = null;
    viewFocusOnImageViewInvisibility.setOnClickListener(null);
    viewFocusOnImageViewInvisibility = null;
    viewFocusOnTextViewInvisibility.setOnClickListener(null);
    viewFocusOnTextViewInvisibility = null;
  }
}

/*
 * Binds TeacherDetailActivity's view fields to the views in a layout and sends clicks on three of
 * them to the activity's onClick. The constructor looks up each view by id in the source view and
 * assigns it to the matching field. For the back icon, the title text and the share icon it also
 * installs a click listener and keeps the view in a private field. unbind() reverses this: it
 * nulls every bound field, detaches the three listeners and drops the target, so a second call
 * fails. Create it after the layout is set, and call unbind once when the activity is finished.
 */
package com.lorrorex.courser.teacher.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.lorrorex.base.view.title.LimitRowTagLayout;
import com.lorrorex.base.view.title.SingleLineSubjectView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.tab.tablayout.CommonTabLayout;

/**
 * Holds the activity only between construction and unbind; a null target is the sign that
 * unbinding already happened.
 */
public class TeacherDetailActivity_ViewBinding implements Unbinder {
  private TeacherDetailActivity target;

  /**
   * Kept so unbind can remove this view's click listener, because the matching activity field is
   * set to null before the listeners are detached.
   */
  private View iconBackView;

  private View shareView;

  private View titleView;

  /**
   * Uses the window's decor view as the search root, so every id must already be in the content
   * view; call this after setContentView or the required lookups throw.
   */
  @UiThread
  public TeacherDetailActivity_ViewBinding(TeacherDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherDetailActivity_ViewBinding(final TeacherDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field when the id is absent, so
    // a layout that drops any of these ids fails here rather than leaving a null field.
    target.titleBar = Utils.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    // The view is fetched once as a plain View and then cast, so the same instance serves both the
    // typed field and the listener below; the description string is only used in the failure
    // message.
    view = Utils.findRequiredView(source, R.id.teacherHeaderIctIconBack, "field 'teacherHeaderIctIconBack' and method 'onClick'");
    target.teacherHeaderIctIconBack = Utils.castView(view, R.id.teacherHeaderIctIconBack, "field 'teacherHeaderIctIconBack'", ImageView.class);
    iconBackView = view;
    // The debouncing listener filters rapid repeat clicks. All three clickable views end in the
    // same target.onClick, which must tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.titleBarBackground = Utils.findRequiredView(source, R.id.bg, "field 'titleBarBackground'");
    target.titleBar_title = Utils.findRequiredViewAsType(source, R.id.teacherToolbarName, "field 'titleBar_title'", TextView.class);
    target.teacherToolbarImg = Utils.findRequiredViewAsType(source, R.id.teacherToolbarImg, "field 'teacherToolbarImg'", SimpleDraweeView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.teacherHeaderIctTitle, "field 'teacherHeaderIctTitle' and method 'onClick'");
    target.teacherHeaderIctTitle = Utils.castView(view, R.id.teacherHeaderIctTitle, "field 'teacherHeaderIctTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.feed_detail_content, "field 'relativeLayout'", RelativeLayout.class);
    target.mTabPageIndicator = Utils.findRequiredViewAsType(source, R.id.a_user_login_rl_tab_indicator, "field 'mTabPageIndicator'", CommonTabLayout.class);
    target.iv_teacherHomeImage = Utils.findRequiredViewAsType(source, R.id.iv_teacherHomeImage, "field 'iv_teacherHomeImage'", ImageView.class);
    target.subjectView = Utils.findRequiredViewAsType(source, R.id.subjectView, "field 'subjectView'", SingleLineSubjectView.class);
    target.tv_school = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tv_school'", TextView.class);
    target.tv_degree = Utils.findRequiredViewAsType(source, R.id.tv_degree, "field 'tv_degree'", TextView.class);
    target.limitRowTagLayout = Utils.findRequiredViewAsType(source, R.id.tagLayout, "field 'limitRowTagLayout'", LimitRowTagLayout.class);
    target.rl_right = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rl_right'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.teacherError = Utils.findRequiredViewAsType(source, R.id.teacherError, "field 'teacherError'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherDetailActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of running against
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.teacherHeaderIctIconBack = null;
    target.titleBarBackground = null;
    target.titleBar_title = null;
    target.teacherToolbarImg = null;
    target.appBarLayout = null;
    target.teacherHeaderIctTitle = null;
    target.viewPager = null;
    target.relativeLayout = null;
    target.mTabPageIndicator = null;
    target.iv_teacherHomeImage = null;
    target.subjectView = null;
    target.tv_school = null;
    target.tv_degree = null;
    target.limitRowTagLayout = null;
    target.rl_right = null;
    target.iv_share = null;
    target.teacherError = null;

    // Listeners are removed through the saved views because the activity fields were just nulled;
    // this also drops each anonymous listener's reference to the activity.
    iconBackView.setOnClickListener(null);
    iconBackView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}

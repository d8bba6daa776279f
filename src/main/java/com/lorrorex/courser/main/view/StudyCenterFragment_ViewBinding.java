/*
 * Binds a StudyCenterFragment to its inflated layout. The constructor looks up each required view
 * by id in the source view, stores it in the fragment's field, and attaches a debouncing click
 * listener to eleven of those views. Every listener forwards to the fragment's single
 * onClick(View). The binder keeps its own reference to each clickable view, because four of them
 * have no field on the fragment. unbind() reverses all of this once: it nulls the fragment's
 * fields, detaches every listener, and drops the binder's own references.
 */
package com.lorrorex.courser.main.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.BannerView;
import com.lorrorex.courser.common.view.goodslist.NewCommonTeacherView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudyCenterFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is cleared at the start of unbind(), so null marks a binder that
   * has already been unbound.
   */
  private StudyCenterFragment target;

  /**
   * Each view reference below is held only so unbind() can remove the click listener set in the
   * constructor. The four views with no matching fragment field are reachable only through these
   * references.
   */
  private View viewLlFiltrateStatus;

  private View viewTvVip;

  private View viewTvCache;

  private View viewStudyCalendar;

  private View viewStudyTask;

  private View viewLastLessonLayout;

  private View viewLlFiltrateSubject;

  private View viewLlFiltrateType;

  private View viewImgLeftBack;

  private View viewCloseLastLesson;

  private View viewHistoryLayout;

  @UiThread
  public StudyCenterFragment_ViewBinding(final StudyCenterFragment target, View source) {
    this.target = target;

    target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", FrameLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.studyViewPagerLl = Utils.findRequiredViewAsType(source, R.id.study_viewPager_ll, "field 'studyViewPagerLl'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    // A clickable field view is looked up once, cast for the fragment field, and then kept in the
    // binder's own field for later listener removal.
    view = Utils.findRequiredView(source, R.id.last_lesson_layout, "field 'mLastLessonLayout' and method 'onClick'");
    target.mLastLessonLayout = Utils.castView(view, R.id.last_lesson_layout, "field 'mLastLessonLayout'", LinearLayout.class);
    viewLastLessonLayout = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks. All eleven listeners call the same
    // target.onClick(v), so the view passed in is the only thing telling the clicks apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLessonTitle = Utils.findRequiredViewAsType(source, R.id.lesson_title, "field 'mLessonTitle'", TextView.class);
    target.mLessonProgress = Utils.findRequiredViewAsType(source, R.id.lesson_progress, "field 'mLessonProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvVip, "field 'tvVip' and method 'onClick'");
    target.tvVip = Utils.castView(view, R.id.tvVip, "field 'tvVip'", TextView.class);
    viewTvVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCache, "field 'tvCache' and method 'onClick'");
    target.tvCache = Utils.castView(view, R.id.tvCache, "field 'tvCache'", TextView.class);
    viewTvCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.reportRedRoundTip = Utils.findRequiredViewAsType(source, R.id.report_red_round_tip, "field 'reportRedRoundTip'", ImageView.class);
    target.myClassContainer = Utils.findRequiredViewAsType(source, R.id.my_class_container, "field 'myClassContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.llFiltrateSubject, "field 'llFiltrateSubject' and method 'onClick'");
    target.llFiltrateSubject = Utils.castView(view, R.id.llFiltrateSubject, "field 'llFiltrateSubject'", LinearLayout.class);
    viewLlFiltrateSubject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFiltrateType, "field 'llFiltrateType' and method 'onClick'");
    target.llFiltrateType = Utils.castView(view, R.id.llFiltrateType, "field 'llFiltrateType'", LinearLayout.class);
    viewLlFiltrateType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFiltrateStatus, "field 'llFiltrateStatus' and method 'onClick'");
    target.llFiltrateStatus = Utils.castView(view, R.id.llFiltrateStatus, "field 'llFiltrateStatus'", LinearLayout.class);
    viewLlFiltrateStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvFiltrateSubject = Utils.findRequiredViewAsType(source, R.id.tvFiltrateSubject, "field 'tvFiltrateSubject'", TextView.class);
    target.tvFiltrateType = Utils.findRequiredViewAsType(source, R.id.tvFiltrateType, "field 'tvFiltrateType'", TextView.class);
    target.tvFiltrateStatus = Utils.findRequiredViewAsType(source, R.id.tvFiltrateStatus, "field 'tvFiltrateStatus'", TextView.class);
    target.imgFiltrateSubject = Utils.findRequiredViewAsType(source, R.id.imgFiltrateSubject, "field 'imgFiltrateSubject'", ImageView.class);
    target.imgFiltrateType = Utils.findRequiredViewAsType(source, R.id.imgFiltrateType, "field 'imgFiltrateType'", ImageView.class);
    target.imgFiltrateStatus = Utils.findRequiredViewAsType(source, R.id.imgFiltrateStatus, "field 'imgFiltrateStatus'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerView.class);
    target.onlyOneBannerSDV = Utils.findRequiredViewAsType(source, R.id.sdv_onlyone_banner, "field 'onlyOneBannerSDV'", SimpleDraweeView.class);
    target.clBanner = Utils.findRequiredViewAsType(source, R.id.cl_banner, "field 'clBanner'", ConstraintLayout.class);
    target.llTodayLesson = Utils.findRequiredViewAsType(source, R.id.llTodayLesson, "field 'llTodayLesson'", LinearLayout.class);
    target.tvTodayCourse = Utils.findRequiredViewAsType(source, R.id.tvTodayCourse, "field 'tvTodayCourse'", TextView.class);
    target.rel_content = Utils.findRequiredViewAsType(source, R.id.rel_content, "field 'rel_content'", RelativeLayout.class);
    target.tv_live_time = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tv_live_time'", TextView.class);
    target.llLiveStatus = Utils.findRequiredViewAsType(source, R.id.llLiveStatus, "field 'llLiveStatus'", LinearLayout.class);
    target.iv_float_live = Utils.findRequiredViewAsType(source, R.id.iv_float_live, "field 'iv_float_live'", ImageView.class);
    target.tv_live_status = Utils.findRequiredViewAsType(source, R.id.tv_live_status, "field 'tv_live_status'", TextView.class);
    target.lx_title = Utils.findRequiredViewAsType(source, R.id.lx_title, "field 'lx_title'", LorrorexTitle.class);
    target.teacherView = Utils.findRequiredViewAsType(source, R.id.teacherView, "field 'teacherView'", NewCommonTeacherView.class);
    target.tvStudyCenter = Utils.findRequiredViewAsType(source, R.id.tv_study_center, "field 'tvStudyCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgLeftBack, "field 'imgLeftBack' and method 'onClick'");
    target.imgLeftBack = Utils.castView(view, R.id.imgLeftBack, "field 'imgLeftBack'", ImageView.class);
    viewImgLeftBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the views are bound for clicks only. The fragment gets no field for them, so
    // viewCloseLastLesson and the three that follow are their only references.
    view = Utils.findRequiredView(source, R.id.close_last_lesson_view, "method 'onClick'");
    viewCloseLastLesson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_layout, "method 'onClick'");
    viewHistoryLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.study_calendar, "method 'onClick'");
    viewStudyCalendar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.study_task, "method 'onClick'");
    viewStudyTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyCenterFragment target = this.target;
    // A second unbind() call fails here. target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before any other cleanup. If a later step throws, the binder still counts
    // as unbound.
    this.target = null;

    target.headLayout = null;
    target.mToolbar = null;
    target.collapsingToolbarLayout = null;
    target.studyViewPagerLl = null;
    target.appBarLayout = null;
    target.refreshLayout = null;
    target.mLastLessonLayout = null;
    target.mLessonTitle = null;
    target.mLessonProgress = null;
    target.tvVip = null;
    target.tvCache = null;
    target.reportRedRoundTip = null;
    target.myClassContainer = null;
    target.llFiltrateSubject = null;
    target.llFiltrateType = null;
    target.llFiltrateStatus = null;
    target.tvFiltrateSubject = null;
    target.tvFiltrateType = null;
    target.tvFiltrateStatus = null;
    target.imgFiltrateSubject = null;
    target.imgFiltrateType = null;
    target.imgFiltrateStatus = null;
    target.banner = null;
    target.onlyOneBannerSDV = null;
    target.clBanner = null;
    target.llTodayLesson = null;
    target.tvTodayCourse = null;
    target.rel_content = null;
    target.tv_live_time = null;
    target.llLiveStatus = null;
    target.iv_float_live = null;
    target.tv_live_status = null;
    target.lx_title = null;
    target.teacherView = null;
    target.tvStudyCenter = null;
    target.imgLeftBack = null;

    // Every listener is detached and its view reference dropped. The fragment method can then no
    // longer be reached through these views after unbinding.
    viewLastLessonLayout.setOnClickListener(null);
    viewLastLessonLayout = null;
    viewTvVip.setOnClickListener(null);
    viewTvVip = null;
    viewTvCache.setOnClickListener(null);
    viewTvCache = null;
    viewLlFiltrateSubject.setOnClickListener(null);
    viewLlFiltrateSubject = null;
    viewLlFiltrateType.setOnClickListener(null);
    viewLlFiltrateType = null;
    viewLlFiltrateStatus.setOnClickListener(null);
    viewLlFiltrateStatus = null;
    viewImgLeftBack.setOnClickListener(null);
    viewImgLeftBack = null;
    viewCloseLastLesson.setOnClickListener(null);
    viewCloseLastLesson = null;
    viewHistoryLayout.setOnClickListener(null);
    viewHistoryLayout = null;
    viewStudyCalendar.setOnClickListener(null);
    viewStudyCalendar = null;
    viewStudyTask.setOnClickListener(null);
    viewStudyTask = null;
  }
}

/*
 * Connects the views of the new study center layout to fields of a NewStudyCenterFragment and
 * routes clicks on three text views to its onClick method. The constructor looks up every view in
 * the given source view and assigns it to the fragment, failing at once if a required view is
 * missing or of the wrong type. The three clickable views are also kept in this binder's own
 * fields, so that unbind, which may run only once, can clear every fragment field and still reach
 * those views to detach their listeners.
 */
package com.lorrorex.courser.main.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CustomProgressBar;
import com.lorrorex.courser.common.view.tab.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * @ClassName: NewStudyCenterFragment_ViewBinding
 * @Description: 新学习中心 -- 布局 ButterKnife 注入框架
 */
public class NewStudyCenterFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is non-null from construction until unbind, which uses null here
   * to detect a second call.
   */
  private NewStudyCenterFragment target;

  /**
   * The login text view, kept so unbind can remove its listener after the fragment's own loginTV
   * field has been nulled.
   */
  private View loginClickView;
  /**
   * Same role as loginClickView, for the header data text view.
   */
  private View headerDataClickView;
  /**
   * Same role as loginClickView, for the header video text view.
   */
  private View headerVideoClickView;

  /**
   * Must run on the main thread because it touches views; source is the root view that every id
   * below is searched under.
   */
  @UiThread
  public NewStudyCenterFragment_ViewBinding(final NewStudyCenterFragment target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call finds the view by id and casts it; if the view is absent or
    // of another type it throws, and the quoted text names the field in that error message.
    target.calendarViewPager = Utils.findRequiredViewAsType(source, R.id.calendarViewPager, "field 'calendarViewPager'",
            ViewPager.class);
    target.myTopBg = Utils.findRequiredViewAsType(source, R.id.myTopBg, "field 'myTopBg'", SimpleDraweeView.class);
    target.infoNameTV = Utils.findRequiredViewAsType(source, R.id.info_nameTV, "field 'infoNameTV'", TextView.class);
    target.infoCurrentLevelTV = Utils.findRequiredViewAsType(source, R.id.info_currentLevelTV, "field 'infoCurrentLevelTV'",
            TextView.class);
    target.infoTargetLevel = Utils.findRequiredViewAsType(source, R.id.info_targetLevel, "field 'infoTargetLevel'",
            TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.progressBarIcon = Utils.findRequiredViewAsType(source, R.id.progressBarIcon, "field 'progressBarIcon'",
            CustomProgressBar.class);
    target.progressBarCurrentLevel = Utils.findRequiredViewAsType(source, R.id.progressBar_currentLevel, "field 'progressBarCurrentLevel'",
            TextView.class);
    target.progressBarTargetLevel = Utils.findRequiredViewAsType(source, R.id.progressBar_targetLevel, "field 'progressBarTargetLevel'",
            TextView.class);
    target.infoHeadImage = Utils.findRequiredViewAsType(source, R.id.info_headImage, "field 'infoHeadImage'",
            SimpleDraweeView.class);
    target.infoDecorateImage = Utils.findRequiredViewAsType(source, R.id.info_decorateImage, "field 'infoDecorateImage'",
            SimpleDraweeView.class);
    target.countLessonTV = Utils.findRequiredViewAsType(source, R.id.countLessonTV, "field 'countLessonTV'", TextView.class);
    target.countLessonMoreTV = Utils.findRequiredViewAsType(source, R.id.countLessonMoreTV, "field 'countLessonMoreTV'",
            TextView.class);
    target.countLL = Utils.findRequiredViewAsType(source, R.id.countLL, "field 'countLL'", LinearLayout.class);
    target.countTimeTV = Utils.findRequiredViewAsType(source, R.id.countTimeTV, "field 'countTimeTV'", TextView.class);
    target.countTimeMoreTV = Utils.findRequiredViewAsType(source, R.id.countTimeMoreTV, "field 'countTimeMoreTV'",
            TextView.class);
    target.timeLL = Utils.findRequiredViewAsType(source, R.id.timeLL, "field 'timeLL'", LinearLayout.class);
    target.percentTV = Utils.findRequiredViewAsType(source, R.id.percentTV, "field 'percentTV'", TextView.class);
    target.percentTVIcon = Utils.findRequiredViewAsType(source, R.id.percentTVIcon, "field 'percentTVIcon'", TextView.class);
    target.percentLL = Utils.findRequiredViewAsType(source, R.id.percentLL, "field 'percentLL'", LinearLayout.class);
    target.studyLL = Utils.findRequiredViewAsType(source, R.id.studyLL, "field 'studyLL'", LinearLayout.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", FrameLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbarTitleLL = Utils.findRequiredViewAsType(source, R.id.toolbarTitleLL, "field 'toolbarTitleLL'",
            LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'",
            CollapsingToolbarLayout.class);
    // This field is bound from an id whose name differs from the field name; the layout must
    // contain that id.
    target.mTabPageIndicator = Utils.findRequiredViewAsType(source, R.id.a_user_login_rl_tab_indicator, "field 'mTabPageIndicator'",
            CommonTabLayout.class);
    target.studyViewPagerLl = Utils.findRequiredViewAsType(source, R.id.study_viewPager_ll, "field 'studyViewPagerLl'",
            LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'",
            SmartRefreshLayout.class);
    target.loginView = Utils.findRequiredViewAsType(source, R.id.login_view, "field 'loginView'", FrameLayout.class);
    // Views that also get a click listener are found and cast in two steps, so the uncast View can
    // be kept for the listener; the message names both the field and the onClick method that
    // depend on it.
    View view = Utils.findRequiredView(source, R.id.loginTV, "field 'loginTV' and method 'onClick'");
    target.loginTV = Utils.castView(view, R.id.loginTV, "field 'loginTV'", TextView.class);
    // Saved for unbind, which needs this view after target.loginTV has been cleared.
    loginClickView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one, so a fast double tap leads to a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three listeners call the same onClick and pass the clicked view, so the fragment's
        // handler receives which view was tapped.
        target.onClick(clicked);
      }
    });
    target.unLoginView = Utils.findRequiredViewAsType(source, R.id.un_login_view, "field 'unLoginView'", LinearLayout.class);
    // Same find, cast, save and listen sequence as for loginTV.
    View view1 = Utils.findRequiredView(source, R.id.header_data_text_view, "field 'headerDataTextView' and method 'onClick'");
    target.headerDataTextView = Utils.castView(view1, R.id.header_data_text_view, "field 'headerDataTextView'", TextView.class);
    headerDataClickView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    View view2 = Utils.findRequiredView(source, R.id.header_video_text_view, "field 'headerVideoTextView' and method 'onClick'");
    target.headerVideoTextView = Utils.castView(view2, R.id.header_video_text_view, "field 'headerVideoTextView'", TextView.class);
    headerVideoClickView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Releases the bindings; a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before this.target is cleared, so the fields below can still be nulled
    // through it.
    NewStudyCenterFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so the check above catches any later call.
    this.target = null;

    // Nulling every bound field drops the fragment's references to the old view tree, so the
    // fragment no longer keeps those views alive.
    target.calendarViewPager = null;
    target.myTopBg = null;
    target.infoNameTV = null;
    target.infoCurrentLevelTV = null;
    target.infoTargetLevel = null;
    target.progressBar = null;
    target.progressBarIcon = null;
    target.progressBarCurrentLevel = null;
    target.progressBarTargetLevel = null;
    target.infoHeadImage = null;
    target.infoDecorateImage = null;
    target.countLessonTV = null;
    target.countLessonMoreTV = null;
    target.countLL = null;
    target.countTimeTV = null;
    target.countTimeMoreTV = null;
    target.timeLL = null;
    target.percentTV = null;
    target.percentTVIcon = null;
    target.percentLL = null;
    target.studyLL = null;
    target.headLayout = null;
    target.toolbarTitle = null;
    target.toolbarTitleLL = null;
    target.mToolbar = null;
    target.collapsingToolbarLayout = null;
    target.mTabPageIndicator = null;
    target.studyViewPagerLl = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.refreshLayout = null;
    target.loginView = null;
    target.loginTV = null;
    target.unLoginView = null;
    target.headerDataTextView = null;
    target.headerVideoTextView = null;

    // Each listener is an anonymous class that captures the fragment, so removing it cuts the link
    // from the view back to the fragment; the saved views are used because the fragment fields are
    // already null.
    loginClickView.setOnClickListener(null);
    loginClickView = null;
    headerDataClickView.setOnClickListener(null);
    headerDataClickView = null;
    headerVideoClickView.setOnClickListener(null);
    headerVideoClickView = null;
  }
}

/*
 * Drives the study-center screen: a collapsing header with the signed-in user's avatar, level,
 * star progress and study totals, a weekly calendar pager, and three course-list pages under a tab
 * bar, all inside a pull-to-refresh layout. onCreateView binds the views, creates a
 * StudyCenterPresenter, builds the tabs and skin, then asks the presenter for study info and
 * calendar data. Results come back through showStudyInfo, showCalendar and showLoginState, and
 * failures through showMessage. The Session's user decides which header is visible and whether any
 * data is requested. EventBus events for login, logout, finished playback and profile edits re-run
 * the same refresh paths, and onResume and unhiding also offer a popup that clears downloaded
 * files.
 */
package com.lorrorex.courser.main.view;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.StudyCenterCalendarListBean;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.courser.bean.studycenter.StudyCenterCourseListBean;
import com.lorrorex.courser.bean.studycenter.StudyInfo;
import com.lorrorex.courser.common.base.BaseFragment;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.FilePathManager;
import com.lorrorex.courser.common.util.FileUtil;
import com.lorrorex.courser.common.util.OkDownloadManager;
import com.lorrorex.courser.common.util.SDCardUtils;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.common.util.ViewUtility;
import com.lorrorex.courser.common.view.custom.CustomProgressBar;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.common.view.tab.tablayout.CommonTabLayout;
import com.lorrorex.courser.common.view.tab.tablayout.listener.TabEntity;
import com.lorrorex.courser.common.view.tab.tablayout.listener.OnTabSelectListener;
import com.lorrorex.courser.common.view.tab.tablayout.listener.SimpleTabEntity;
import com.lorrorex.courser.database.greendao.bean.Audio;
import com.lorrorex.courser.database.greendao.bean.PDF;
import com.lorrorex.courser.database.greendao.bean.Skin;
import com.lorrorex.courser.database.greendao.bean.SkinEnum;
import com.lorrorex.courser.database.greendao.bean.Video;
import com.lorrorex.courser.database.greendao.operatingtable.DaoUtil;
import com.lorrorex.courser.eventbus.my.UpdateUserInfoEvent;
import com.lorrorex.courser.eventbus.player.PlayFinishEvent;
import com.lorrorex.courser.eventbus.user.LoginSuccessEvent;
import com.lorrorex.courser.eventbus.user.LogoutEvent;
import com.lorrorex.courser.contract4.StudyCenterContract;
import com.lorrorex.courser.main.adapter.WeekCalendarPagerAdapter;
import com.lorrorex.courser.presenter2.StudyCenterPresenter;
import com.lorrorex.courser.main.widget.WeekCalendarViewPage;
import com.lorrorex.courser.product.widget.headerview.HeaderViewPagerFragment;
import com.lorrorex.courser.productdetail.adapter.ProductDetailPagerAdapter;
import com.lorrorex.courser.analytics.StatisticsHelper;
import com.lorrorex.courser.studycenter.view.StudyCenterCourseListFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the presenter's view; the presenter is built in onCreateView with this fragment passed
 * in and calls back into the show methods below.
 */
public class NewStudyCenterFragment extends BaseFragment
        implements StudyCenterContract.StudyCenterView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.login_view)
    FrameLayout loginView;

    @BindView(R.id.info_headImage)
    SimpleDraweeView infoHeadImage;

    @BindView(R.id.info_decorateImage)
    SimpleDraweeView infoDecorateImage;

    @BindView(R.id.info_nameTV)
    TextView infoNameTV;

    @BindView(R.id.info_currentLevelTV)
    TextView infoCurrentLevelTV;

    @BindView(R.id.info_targetLevel)
    TextView infoTargetLevel;

    @BindView(R.id.progressBar_currentLevel)
    TextView progressBarCurrentLevel;

    @BindView(R.id.progressBar_targetLevel)
    TextView progressBarTargetLevel;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.progressBarIcon)
    CustomProgressBar progressBarIcon;

    @BindView(R.id.countTimeTV)
    TextView countTimeTV;

    @BindView(R.id.countLessonTV)
    TextView countLessonTV;

    @BindView(R.id.countTimeMoreTV)
    TextView countTimeMoreTV;

    @BindView(R.id.countLessonMoreTV)
    TextView countLessonMoreTV;

    @BindView(R.id.percentTV)
    TextView percentTV;

    @BindView(R.id.countLL)
    LinearLayout countLL;

    @BindView(R.id.timeLL)
    LinearLayout timeLL;

    @BindView(R.id.studyLL)
    LinearLayout studyLL;

    @BindView(R.id.percentLL)
    LinearLayout percentLL;

    @BindView(R.id.percentTVIcon)
    TextView percentTVIcon;

    @BindView(R.id.a_user_login_rl_tab_indicator)
    CommonTabLayout mTabPageIndicator;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.calendarViewPager)
    ViewPager calendarViewPager;


    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;

    @BindView(R.id.toolbarTitleLL)
    LinearLayout toolbarTitleLL;


    @BindView(R.id.header_data_text_view)
    TextView headerDataTextView;

    @BindView(R.id.header_video_text_view)
    TextView headerVideoTextView;

    @BindView(R.id.head_layout)
    FrameLayout headLayout;

    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;

    /**
     * The three list pages are created in initTabsAndPages. Besides the pager, this fragment calls
     * them directly to refresh their data and to tell them when the app bar is fully expanded.
     */
    private StudyCenterCourseListFragment unfinishedFragment;

    private StudyCenterCourseListFragment finishedFragment;

    private StudyCenterCourseListFragment allCoursesFragment;

    private ProductDetailPagerAdapter pagerAdapter;

    /**
     * tabEntries, tabTitles and contentFragments are filled in the same order, so index i is the
     * same page in all three lists and in the tab bar.
     */
    private ArrayList<TabEntity> tabEntries = new ArrayList<TabEntity>();
    private List<String> tabTitles = new ArrayList<String>();
    private List<HeaderViewPagerFragment> contentFragments = new ArrayList<HeaderViewPagerFragment>();

    /**
     * Built lazily by showClearCachePromote and set back to null by its close button and in
     * onDestroyView, so the next call builds a fresh popup.
     */
    private PopupWindow clearCachePopup;

    /**
     * Shown by the login-success handler; dismissed either by the next showStudyInfo (through
     * loginJustHappened) or by showMessage on failure.
     */
    private Dialog loadingDialog;

    /**
     * Set only by the login-success handler and cleared by the next showStudyInfo, which then
     * expands the app bar and closes the loading dialog.
     */
    private boolean loginJustHappened = false;

    private StudyCenterContract.StudyCenterPresenter presenter;
    private final static int INITIAL_PAGE_INDEX = 1;

    private View rootView;
    private View promoteView;
    Unbinder binding;
    /**
     * Maps a calendar pager position to its week page; created in initCalendarPager, handed to
     * each WeekCalendarPagerAdapter, read in onPageSelected, and cleared in onDestroyView.
     */
    private HashMap<Integer, WeekCalendarViewPage> calendarPages;
    private StudyCenterCalendarListBean.RpbdBean.DailyLiveListBean dailyLiveBean;
    private UserInfoDetail userInfo;
    /**
     * Written only by the calendar pager's onPageSelected.
     */
    private int currentCalendarPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here and in onCreateView pairs with the unregister calls in onDestroyView
        // and onDestroy. The event handlers below touch bound views.
        EventBus.getDefault().register(this);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_new_study_center, null);
        // Binding must come before initViews and initTabsAndPages because both use the bound
        // fields; onDestroyView undoes it.
        binding = ButterKnife.bind(this, rootView);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The presenter has to exist before refreshUserStudyData, which calls it at the end of
        // this method.
        presenter = new StudyCenterPresenter(this);
        initViews(rootView);
        initTabsAndPages();
        loadSkinBackground();
        refreshUserStudyData();
        return rootView;
    }

    /**
     * Offers to clear downloaded media, for logged-in users only. Runs on every onResume and each
     * time the fragment is unhidden, so the popup can come back as long as downloads remain.
     */
    private void showClearCachePromote() {
        UserInfoDetail userInfo = Session.initInstance().getUserInfo();
        if (userInfo != null && userInfo.getLoginState()) {
            List<Video> list = DaoUtil.getDbVideoInstance().queryAllVideoModel();
            List<PDF> listPDF = DaoUtil.getDbPDFInstance().queryAllPDFModel();
            String path = FilePathManager.getDownloadPath(true, 1);
            File file = new File(path);
            String audiopath = FilePathManager.getDownloadPath(true, 3);
            File audiofile = new File(audiopath);
            String pdfpath = FilePathManager.getDownloadPath(true, 4);
            File pdffile = new File(pdfpath);
            // Any one of these is enough: a stored video or PDF record, or any of the three
            // download directories on disk.
            if (list.size() > 0 || listPDF.size() > 0 || file.exists() || audiofile.exists() || pdffile.exists()) {
                promoteView = View.inflate(getActivity(), R.layout.view_clear_cache_promote, null);
                TextView textView = (TextView) promoteView.findViewById(R.id.close);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Deleting records, download tasks and folders happens off the UI thread;
                        // the popup is closed at once without waiting for it to finish.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                DaoUtil.getDbVideoInstance().delAllVideoModel(Video.class);
                                OkDownloadManager.getInstance().removeTargetTypeTask(path);
                                DaoUtil.getDbPDFInstance().delAllPDFModel(PDF.class);
                                OkDownloadManager.getInstance().removeTargetTypeTask(pdfpath);
                                DaoUtil.getDbAudioInstance().delAllAudioModel(Audio.class);
                                OkDownloadManager.getInstance().removeTargetTypeTask(audiopath);
                                //音频也要删
                                try {
                                    FileUtil.deleteFolderFile(SDCardUtils.getFirstExtraPath() + "/courser/.video/", true);
                                    FileUtil.deleteFolderFile(SDCardUtils.getFirstExtraPath() + "/courser/.pdf/", true);
                                    FileUtil.deleteFolderFile(SDCardUtils.getFirstExtraPath() + "/courser/.sound/", true);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                                .start();
                        clearCachePopup.dismiss();
                        clearCachePopup = null;
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                // Only a missing popup is built here. Focusable is passed as true and outside
                // touches are enabled.
                if (clearCachePopup == null) {
                    clearCachePopup = new PopupWindow(promoteView,
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                    clearCachePopup.setBackgroundDrawable(new ColorDrawable(0xb3000000));
                    clearCachePopup.setBackgroundDrawable(new BitmapDrawable());
                    clearCachePopup.setOutsideTouchable(true);
                }
                // Centred over the whole fragment view; with MATCH_PARENT size it covers the
                // screen.
                clearCachePopup.showAtLocation(rootView, Gravity.CENTER, 0, 0);
            }

        }

    }

    /**
     * Requests both header data and calendar data, but only for a logged-in user. Results arrive
     * in showStudyInfo and showCalendar. When logged out it does nothing, so callers with a
     * spinner running must stop it themselves.
     */
    private void refreshUserStudyData() {
        UserInfoDetail userInfo = Session.initInstance().getUserInfo();
        if (userInfo != null && userInfo.getLoginState()) {
            presenter.loadStudyInfo();

            presenter.loadCalendar();
        }
    }

    private void initTabsAndPages() {
        // The order of the adds below sets the page order: all courses at index 0, unfinished at
        // 1, finished at 2.
        allCoursesFragment = StudyCenterCourseListFragment.newInstance(StudyCenterCourseListBean.CourseType.all);
        unfinishedFragment = StudyCenterCourseListFragment.newInstance(StudyCenterCourseListBean.CourseType.unFinish);
        finishedFragment = StudyCenterCourseListFragment.newInstance(StudyCenterCourseListBean.CourseType.finish);
        contentFragments.add(allCoursesFragment);
        tabTitles.add("全部");
        contentFragments.add(unfinishedFragment);
        tabTitles.add("未完成");
        contentFragments.add(finishedFragment);
        tabTitles.add("已完成");

        // The child fragment manager makes the three list pages owned by this fragment.
        pagerAdapter = new ProductDetailPagerAdapter(getChildFragmentManager());
        pagerAdapter.setTitleList(tabTitles);
        pagerAdapter.setContentList(contentFragments);


        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        refreshLayout.setEnableOverScrollDrag(true);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A logged-in refresh ends when showStudyInfo or showMessage calls finishRefresh;
                // for a guest nothing is requested, so the spinner is stopped here.
                if (Session.initInstance().getUserInfo() != null && Session.initInstance().getUserInfo().getLoginState()){
                    refreshUserStudyData();
                }else {
                    refreshLayout.finishRefresh();
                }
                // The course lists are reloaded whatever the login state, and the pager goes back
                // to the first tab.
                refreshCourseLists();

                if (viewPager != null) {
                    viewPager.setCurrentItem(0);
                }

            }
        });

        viewPager.setAdapter(pagerAdapter);
        // With three pages the limit is 3, so all pages stay alive and keep their state when
        // switching tabs.
        viewPager.setOffscreenPageLimit(contentFragments.size());


        // Each tab entry takes the title at the same index; the two zero arguments are passed
        // through to SimpleTabEntity.
        for (int i = 0; i < tabTitles.size(); i++) {
            tabEntries.add(new SimpleTabEntity(tabTitles.get(i), 0, 0));
        }

        mTabPageIndicator.setTabData(tabEntries);


        // Tab taps move the pager, and onPageSelected below moves the tab, keeping the two in step
        // in both directions.
        mTabPageIndicator.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


        DeviceUtils.dip2px(getHostContext(), 78);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener(){

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // A vertical offset of 0 means the app bar is fully expanded; every list page is
                // told, whichever one is visible.
                if (verticalOffset == 0) {
                    allCoursesFragment.onAppBarExpanded();
                    finishedFragment.onAppBarExpanded();
                    unfinishedFragment.onAppBarExpanded();
                }
            }
        });


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabPageIndicator.setCurrentTab(position);
                switch (position) {

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Starts on the first page with the tab indicator matching it.
        viewPager.setCurrentItem(0);
        mTabPageIndicator.setCurrentTab(0);
    }

    /**
     * Shows the logged-in or guest header and caches the session user in the userInfo field.
     */
    private void initViews(View rootView) {
        updateLoginViews();
        userInfo = Session.initInstance().getUserInfo();
        if (userInfo != null) {
            if (userInfo.getLoginState()) {
                loginView.setVisibility(View.VISIBLE);
                unLoginView.setVisibility(View.GONE);
            } else {
                unLoginView.setVisibility(View.VISIBLE);
                loginView.setVisibility(View.GONE);
            }
        } else {
            unLoginView.setVisibility(View.VISIBLE);
            loginView.setVisibility(View.GONE);
        }
    }

    @BindView(R.id.un_login_view)
    LinearLayout unLoginView;
    @BindView(R.id.loginTV)
    TextView loginTV;
    @BindView(R.id.myTopBg)
    SimpleDraweeView myTopBg;
    @BindView(R.id.study_viewPager_ll)
    LinearLayout studyViewPagerLl;

    /**
     * 加载皮肤背景
     */
    private void loadSkinBackground() {
        // Reads the skin stored for the top background slot.
        Skin skin = DaoUtil.getDbSkinInstance().queryModel(SkinEnum.MY_TOP_BG.getIndex());
        // With no stored skin the source is empty and the mine_bg placeholder stays in place.
        String backgroundSrc = skin != null ? skin.getNormal() : "";
        image.loader.core.ImageLoader.with(getContext()).load(backgroundSrc).placeholder(R.drawable.mine_bg, true).scaleType(1).into(myTopBg);
    }

    /**
     * Handles the two header shortcuts and the login prompt. A guest tapping any of them goes to
     * the login screen. A logged-in tap on loginTV matches no case and does nothing. The click is
     * reported to the analytics helper either way.
     */
    @OnClick({R.id.header_data_text_view, R.id.loginTV, R.id.header_video_text_view})
    @SensorsDataInstrumented
    public void onClick(View v) {
        UserInfoDetail userInfo = Session.initInstance().getUserInfo();
        if (userInfo != null && userInfo.getLoginState()) {
            switch (v.getId()) {
                case R.id.header_video_text_view:
                    ViewUtility.skipToCacheCourseActivity(getActivity());
                    StatisticsHelper.trackEvent("storage_video");
                    break;
                case R.id.header_data_text_view:
                    ViewUtility.skipToCacheCourseNotesActivity(getActivity());
                    StatisticsHelper.trackEvent("storage_data");
                    break;
            }
        } else {
            ViewUtility.skipToUserLoginActivity(getActivity());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Exactly one of the two headers is visible: the logged-in header only when the user exists
     * and its login state is true, otherwise the guest header.
     */
    private void updateLoginViews() {
        UserInfoDetail userInfo = Session.initInstance().getUserInfo();

        if (userInfo != null) {
            if (userInfo.getLoginState()) {
                loginView.setVisibility(View.VISIBLE);
                unLoginView.setVisibility(View.GONE);
            } else {
                unLoginView.setVisibility(View.VISIBLE);
                loginView.setVisibility(View.GONE);
            }
        } else {
            unLoginView.setVisibility(View.VISIBLE);
            loginView.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the header from the presenter's data and finishes the pull-to-refresh. The isAdded
     * checks guard calls that need resources or a host context; the null checks cover views
     * cleared by unbinding.
     */
    @Override
    public void showStudyInfo(StudyInfo.StudyInfoData studyInfoData) {

        String himg = studyInfoData.getHimg();
        String drtul = studyInfoData.getDrtul(); //头像挂件
        String bcms = studyInfoData.getBcms(); //开课百分比

        int lct = studyInfoData.getLct();  //听课节数
        long wtsd = studyInfoData.getWtsd();   //学习时长
        String nick = studyInfoData.getNick();
        int ucsn = studyInfoData.getUcsn();  //当前星级
        int unsn = studyInfoData.getUnsn();  //星级
        if (isAdded() && infoHeadImage != null) {
            image.loader.core.ImageLoader.with(getHostContext())
                    .placeholder(R.drawable.my_nonet_portrait, true)
                    .border(2, getResources().getColor(R.color.cl_f8f8f8))
                    .error(R.drawable.my_nonet_portrait)
                    .placeholder(R.drawable.my_nonet_portrait)
                    .load(himg)
                    .circleCrop(getResources().getColor(R.color.transparent))
                    .into(infoHeadImage);
        }
        if (isAdded() && infoDecorateImage != null) {
            image.loader.core.ImageLoader.with(getHostContext()).scaleType(6).load(drtul)
                    .into(infoDecorateImage);
        }
        if (infoNameTV != null) {
            // An empty nick falls back to a fixed default name.
            infoNameTV.setText(TextUtils.isEmpty(nick) ? "小明" : nick);
        }
        if (progressBarCurrentLevel != null) {
            progressBarCurrentLevel.setText(ucsn + "");
        }
        if (progressBarTargetLevel != null) {
            progressBarTargetLevel.setText(unsn + "");
        }


        if (progressBar != null) {
            // Both bars use unsn as the maximum and ucsn as progress; for example ucsn 3 and unsn
            // 5 fill three fifths.
            progressBar.setMax(unsn);
            progressBar.setProgress(ucsn);
        }

        if (progressBarIcon != null) {
            if (isAdded()) {
                progressBarIcon.setProgressBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.learning_star_icon));
            }
            progressBarIcon.setMax(unsn);
            progressBarIcon.setProgress(ucsn);
            progressBarIcon.postInvalidate();
        }


        // Lesson counts are capped at 9999 and the more-marker is shown; for example 12000
        // displays as 9999 with the marker visible.
        if (lct > 9999) {
            if (countLessonMoreTV != null) {
                countLessonMoreTV.setVisibility(View.VISIBLE);
            }
            lct = 9999;
        } else {
            if (countLessonMoreTV != null) {
                countLessonMoreTV.setVisibility(View.GONE);
            }
        }
        if (countLessonTV != null) {
            countLessonTV.setText(String.valueOf(lct));
        }

        // wtsd is shown divided by 60 and capped at 99999. For example 6000060 gives 100001, so it
        // is replaced by 5999940, which displays as 99999 with the marker; 3600 displays as 60.
        if ((wtsd / 60) > 99999) {
            if (countTimeMoreTV != null) {
                countTimeMoreTV.setVisibility(View.VISIBLE);
            }
            wtsd = 99999 * 60;
        } else {
            if (countTimeMoreTV != null) {
                countTimeMoreTV.setVisibility(View.GONE);
            }
        }

        if (countTimeTV != null) {
            countTimeTV.setText(String.valueOf(wtsd / 60));
        }

        if (percentTV != null) {
            // An empty bcms value displays as 0.
            percentTV.setText(TextUtils.isEmpty(bcms) ? "0" : bcms);
        }

        if (percentTVIcon != null) {
            percentTVIcon.setVisibility(View.VISIBLE);
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }

        // After a login, the app bar behavior's offset is forced back to 0 so the header shows
        // fully expanded.
        if (loginJustHappened) {
            loginJustHappened = false;
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
            CoordinatorLayout.Behavior behavior = lp.getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();

                if (topAndBottomOffset != 0) {
                    appBarLayoutBehavior.setTopAndBottomOffset(0);//设置偏移量为0，关键在这里
                }
            }
            // The loading dialog from the login handler is closed 10 ms later on this thread's
            // looper rather than at once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            }, 10);

        }
    }


    /**
     * Sets the current-level line and shows the target-level line only when isTarget is true. An
     * empty level name leaves empty brackets; for example level 3 with no name shows Lv.3().
     */
    @Override
    public void showLoginState(boolean isTarget, int currentLevel, String currentLevelName, int starLevel, String starLevelText) {
        String currentLevelNameOK = "";
        if (StringUtils.isEmpty(currentLevelName)) {
            currentLevelNameOK = "";
        } else {
            currentLevelNameOK = currentLevelName;
        }
        infoCurrentLevelTV.setText("Lv." + currentLevel + "(" + currentLevelNameOK + ")");

        if (isTarget) {
            infoTargetLevel.setVisibility(View.VISIBLE);
            String starLevelTextOK = "";
            if (StringUtils.isEmpty(starLevelText)) {
                starLevelTextOK = "";
            } else {
                starLevelTextOK = starLevelText;
            }

            infoTargetLevel.setText("Lv." + starLevel + "(" + starLevelTextOK + ")");
        } else {
            infoTargetLevel.setVisibility(View.GONE);
        }


    }

    /**
     * Runs on every onResume but builds the map and adds the page listener only once per view;
     * onDestroyView nulls the map so the next view gets its own.
     */
    private void initCalendarPager() {
        if (calendarPages != null) {
            return;
        }
        calendarPages = new HashMap<>();

        calendarViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {
                // Remembers the position, then asks the week page at that position, if the map
                // holds one, to select itself and redraw.
                currentCalendarPosition = position;
                WeekCalendarViewPage weekCalendarViewPage = calendarPages.get(position);
                if (weekCalendarViewPage != null) {
                    weekCalendarViewPage.selectPage(position);
                    weekCalendarViewPage.refreshView();
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Shows the error as a centred toast, or a default network message when it is empty, then ends
     * any running refresh, closes the login loading dialog and switches to the error view.
     */
    @Override
    public void showMessage(String errorMessage) {
        if (StringUtils.isEmpty(errorMessage)) {
            ToastManager.getInstance().showToastCenter(getActivity(), "网络不给力", ToastManager.TOAST_TYPE.ERROR);
        } else {
            ToastManager.getInstance().showToastCenter(getActivity(), errorMessage, ToastManager.TOAST_TYPE.ERROR);
        }

        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        showErrorView(BaseErrorView.ErrorState.Error);
    }

    @Override
    public void showEmpty() {
    }

    /**
     * Asks each list page that exists to reload its data.
     */
    private void refreshCourseLists() {
        if (finishedFragment != null) {
            finishedFragment.refreshData();
        }
        if (allCoursesFragment != null) {
            allCoursesFragment.refreshData();
        }
        if (unfinishedFragment != null) {
            unfinishedFragment.refreshData();
        }
    }

    /**
     * After login: show the logged-in header, reload lists and header data, go to the first tab,
     * and show a loading dialog. The flag set here makes the next showStudyInfo close that dialog
     * and expand the app bar.
     */
    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
        if (event == null) {
            return;
        }
        updateLoginViews();

        refreshCourseLists();
        /**
         * 刷新学习中心头部数据
         */
        refreshUserStudyData();

        if (viewPager != null) {
            viewPager.setCurrentItem(0);
        }
        loginJustHappened = true;

        loadingDialog = CustomDialogs.showLoadingDialog(getContext(), "", false, true);
    }


    /**
     * After logout the guest header is shown and the lists are reloaded; no header data is
     * requested, since refreshUserStudyData would do nothing for a guest.
     */
    @Subscribe
    public void onEvent(LogoutEvent event) {
        if (event == null) {
            return;
        }

        updateLoginViews();

        refreshCourseLists();
        if (viewPager != null) {
            viewPager.setCurrentItem(0);
        }

    }

    /**
     * After playback ends, the header figures and all three lists are reloaded so progress counts
     * stay current; the selected tab is kept.
     */
    @Subscribe
    public void onEvent(PlayFinishEvent event) {
        if (event == null) {
            return;
        }
        updateLoginViews();
        refreshUserStudyData();
        /**
         * 刷新课程列表
         */
        refreshCourseLists();


    }

    /**
     * Updates only the name and avatar from the session user; the avatar is loaded only when himg
     * is non-null.
     */
    @Subscribe
    public void onEvent(UpdateUserInfoEvent event) {
        if (event == null) {
            return;
        }
        UserInfoDetail userInfo = Session.initInstance().getUserInfo();
        infoNameTV.setText(userInfo.nick);
        if (userInfo.himg != null) {
            image.loader.core.ImageLoader.with(getActivity())
                    .load(userInfo.himg)
                    .placeholder(R.drawable.my_nonet_portrait, true)
                    .border(2, getResources().getColor(R.color.cl_f8f8f8))
                    .error(R.drawable.my_nonet_portrait)
                    .placeholder(R.drawable.my_nonet_portrait)
                    .circleCrop(getResources().getColor(R.color.transparent))
                    .into(infoHeadImage);
        }
    }


    /**
     * When shown again, header data is requested whenever a session user exists, without the
     * login-state check used in onResume, and the clear-cache popup is offered.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            UserInfoDetail userInfo = Session.initInstance().getUserInfo();
            if (userInfo != null) {
                presenter.loadStudyInfo();

            }
            showClearCachePromote();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        UserInfoDetail userInfo = Session.initInstance().getUserInfo();

        // Header data is reloaded on each resume for a logged-in user; the calendar is not
        // reloaded here.
        if (userInfo != null && userInfo.getLoginState()) {
            presenter.loadStudyInfo();
        }

        // The calendar page map and its listener are set up once per view.
        initCalendarPager();
        showClearCachePromote();
    }

    @Override
    public void showCalendar(StudyCenterCalendarListBean.RpbdBean dailyLiveBean) {
        // one page per week, the last page may be partial
        int size = (int) Math.ceil(dailyLiveBean.getDailyLiveList().size() / 7.0);
        // For example 15 daily entries give ceil(15 / 7.0) = 3 pages. The adapter gets the map
        // from initCalendarPager, so the pager listener can find week pages by position.
        WeekCalendarPagerAdapter pagerAdapter = new WeekCalendarPagerAdapter(dailyLiveBean.getDailyLiveList(), calendarPages, size);
        if (calendarViewPager != null) {
            calendarViewPager.setAdapter(pagerAdapter);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroy() {

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Closes the popup if it is showing and drops it. Clearing calendarPages lets
     * initCalendarPager run again for the next view. Unbinding nulls the bound views, which is why
     * the callbacks above check them for null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (clearCachePopup != null && clearCachePopup.isShowing()) {
            clearCachePopup.dismiss();
        }
        clearCachePopup = null;
        calendarPages = null;
        binding.unbind();
        EventBus.getDefault().unregister(this);
    }
}

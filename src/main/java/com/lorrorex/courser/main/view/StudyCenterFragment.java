/*
 * Runs a study-center screen: a collapsing header with an ad banner, today's live lesson card, a
 * short-lived last-lesson layer and three filter tabs, above a child fragment that lists goods for
 * the current filter values. Presenters created in onCreateView call back into the show methods
 * here. EventBus events for login, logout, payment, playback and filter changes trigger reloads
 * through initData, requestStudyInfo, requestLearnData and refreshFilterList. These paths share
 * the three filter strings, the last lesson, the app bar offset and the pending scroll reset.
 * Views must be bound and presenters created before setupListeners and the first requests in
 * onViewCreated, and onDestroyView unbinds the views and detaches the presenters.
 */
package com.lorrorex.courser.main.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import image.banner.loader.BannerImageLoader;
import image.loader.core.ImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorrorex.base.callback3.BooleanCallback;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.event.LogoutEvent;
import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.FilePathManager;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.base.util.ViewUtils;
import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.main.CheckShowExperience;
import com.lorrorex.courser.bean.main.StudyCenterCalendarListBean;
import com.lorrorex.courser.bean.player.AuthUserData;
import com.lorrorex.courser.bean.player.TapedVideoAuth;
import com.lorrorex.courser.bean.studycenter.GoodsFilterFactorBean;
import com.lorrorex.courser.bean.studycenter.LastLearningResultBean;
import com.lorrorex.courser.bean.studycenter.StudyInfo;
import com.lorrorex.courser.bean.studycenter.StydyCenterNewInfo;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.util.FileUtils;
import com.lorrorex.courser.common.util.OfflineCacheManager;
import com.lorrorex.courser.common.util.SchemeRouter;
import com.lorrorex.courser.common.util.StorageUtil;
import com.lorrorex.courser.common.view.custom.BannerView;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.common.view.goodslist.NewCommonTeacherView;
import com.lorrorex.courser.database.greendao.bean.Audio;
import com.lorrorex.courser.database.greendao.bean.PDF;
import com.lorrorex.courser.database.greendao.bean.Skin;
import com.lorrorex.courser.database.greendao.bean.SkinEnum;
import com.lorrorex.courser.database.greendao.bean.Video;
import com.lorrorex.courser.database.greendao.operatingtable.DaoUtil;
import com.lorrorex.courser.eventbus.my.UpdateUserInfoEvent;
import com.lorrorex.courser.eventbus.pay.OnPaySuccessEvent;
import com.lorrorex.courser.eventbus.player.PlayFinishEvent;
import com.lorrorex.courser.eventbus.studycenter.CancelFilterEvent;
import com.lorrorex.courser.eventbus.studycenter.ClassRemindClickEvent;
import com.lorrorex.courser.eventbus.studycenter.CourseHeaderChangeEvent;
import com.lorrorex.courser.eventbus.studycenter.OpenFilterViewEvent;
import com.lorrorex.courser.eventbus.studycenter.PlaybackListFinishEvent;
import com.lorrorex.courser.eventbus.studycenter.RefreshClassRemindEvent;
import com.lorrorex.courser.eventbus.studycenter.RefreshFilterViewEvent;
import com.lorrorex.courser.eventbus.studycenter.RefreshVIPButtonEvent;
import com.lorrorex.courser.eventbus.studycenter.SendDataFilterViewEvent;
import com.lorrorex.courser.eventbus.studycenter.ShowVIPFragmentEvent;
import com.lorrorex.courser.eventbus.user.LoginSuccessEvent;
import com.lorrorex.courser.eventbus.user.RegisterSuccessEvent;
import com.lorrorex.courser.eventbus.user.RegisterSuccessForceEvent;
import com.lorrorex.courser.contract6.TemplateContract;
import com.lorrorex.courser.exchange.presenter.WeChatSubscribePresenterImpl;
import com.lorrorex.courser.contract4.StudyCenterContract;
import com.lorrorex.courser.presenter2.StudyCenterPresenter;
import com.lorrorex.courser.main.widget.OnDateChangeListener;
import com.lorrorex.courser.main.widget.OnPageChangeListener;
import com.lorrorex.courser.main.widget.WeekCalendarController;
import com.lorrorex.courser.contract9.PlayerAuthContract;
import com.lorrorex.courser.campus.presenter.PlayAuthPresenter;
import com.lorrorex.courser.contract2.StudyRemindContract;
import com.lorrorex.courser.studycenter.presenter.WechatRemindPresenter;
import com.lorrorex.courser.session.SessionState;
import com.lorrorex.courser.studycenter.bean.TapedVideoParam;
import com.lorrorex.courser.studycenter.view.StudyCenterGoodsFilterListFragmnet;
import com.lorrorex.courser.studycenter.widget.StudyCenterClassRemindDialog;
import com.lorrorex.courser.studycenter.widget.filter.model.FilterOption;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for the study-center, remind, player-auth and pay-finish contracts, so its show
 * methods are presenter callbacks. It also serves as a WeekCalendarController that reports the app
 * bar offset, and as a BooleanCallback that receives the visibility flag.
 */
public class StudyCenterFragment extends BaseFragment implements StudyCenterContract.StudyCenterView, WeekCalendarController, BooleanCallback, StudyRemindContract.StudyRemindView, PlayerAuthContract.PlayerAuthView, TemplateContract.PayFinishView {

    /**
     * Child list fragment that shows goods under the three filter values. It is set in
     * setupListeners and reloaded by refreshFilterList, which skips it until it has been added.
     */
    private StudyCenterGoodsFilterListFragmnet  goodsFilterFragment;
    private View                                rootView;
    private Unbinder                            unbinder;

    @BindView(R.id.appBarLayout)
    AppBarLayout        appBarLayout;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout      collapsingToolbarLayout;
    @BindView(R.id.lx_title)
    LorrorexTitle                   lx_title;
    @BindView(R.id.rel_content)
    RelativeLayout               rel_content;
    @BindView(R.id.teacherView)
    NewCommonTeacherView teacherView;
    @BindView(R.id.study_viewPager_ll)
    LinearLayout                 studyViewPagerLl;
    @BindView(R.id.report_red_round_tip)
    ImageView                   reportRedRoundTip;

    /**
     * Popup built lazily by showCachePromote and reset to null once its close button has run, so
     * the next call builds a new one.
     */
    private PopupWindow                                  cachePopup;
    /**
     * Listener given by setOnDateChangeListener; it receives the absolute app bar offset on every
     * offset change, with 0 as its first argument.
     */
    private OnDateChangeListener                         offsetListener;
    private StudyRemindContract.StudyRemindPresenter     remindPresenter;

    /**
     * Raw vertical offset from the last AppBarLayout callback: 0 when the bar is fully expanded
     * and negative as it collapses; getCurrentPosition returns its absolute value.
     */
    private int                                          appBarOffset;

    @BindView(R.id.cl_banner)
    ConstraintLayout         clBanner;
    @BindView(R.id.banner)
    BannerView               banner;
    @BindView(R.id.sdv_onlyone_banner)
    SimpleDraweeView         onlyOneBannerSDV;
    @BindView(R.id.head_layout)
    FrameLayout              headLayout;
    @BindView(R.id.my_class_container)
    FrameLayout              myClassContainer;
    /**
     * Progress dialog opened after a playback token request from the last-lesson layer and
     * cancelled in showPlayAuth.
     */
    private Dialog                                       loadingDialog;
    @BindView(R.id.llTodayLesson)
    LinearLayout             llTodayLesson;
    @BindView(R.id.last_lesson_layout)
    LinearLayout             mLastLessonLayout;
    @BindView(R.id.lesson_title)
    TextView                 mLessonTitle;
    @BindView(R.id.lesson_progress)
    TextView                 mLessonProgress;
    @BindView(R.id.toolbar)
    Toolbar                  mToolbar;

    @BindView(R.id.tv_study_center)
    TextView                 tvStudyCenter;
    @BindView(R.id.tvVip)
    TextView                 tvVip;
    @BindView(R.id.tvCache)
    TextView                 tvCache;

    @BindView(R.id.tvTodayCourse)
    TextView                 tvTodayCourse;

    @BindView(R.id.imgFiltrateStatus)
    ImageView                imgFiltrateStatus;
    @BindView(R.id.llFiltrateStatus)
    LinearLayout             llFiltrateStatus;
    @BindView(R.id.imgFiltrateType)
    ImageView                imgFiltrateType;
    @BindView(R.id.llFiltrateType)
    LinearLayout             llFiltrateType;
    @BindView(R.id.imgFiltrateSubject)
    ImageView                imgFiltrateSubject;
    @BindView(R.id.llFiltrateSubject)
    LinearLayout             llFiltrateSubject;

    @BindView(R.id.tvFiltrateStatus)
    TextView                 tvFiltrateStatus;
    @BindView(R.id.tvFiltrateType)
    TextView                 tvFiltrateType;
    @BindView(R.id.tvFiltrateSubject)
    TextView                 tvFiltrateSubject;

    @BindView(R.id.imgLeftBack)
    ImageView                imgLeftBack;
    @BindView(R.id.tv_live_time)
    TextView                 tv_live_time;
    @BindView(R.id.tv_live_status)
    TextView                 tv_live_status;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout       refreshLayout;
    @BindView(R.id.llLiveStatus)
    LinearLayout             llLiveStatus;
    @BindView(R.id.iv_float_live)
    ImageView                iv_float_live;

    private StudyCenterContract.StudyCenterPresenter     studyPresenter;
    private PlayerAuthContract.PlaybackTokenContract     playbackTokenPresenter;
    /**
     * Last lesson delivered to showLastLearning. Its ids feed the token request and the player
     * parameters built in showPlayAuth, so both depend on it being set first.
     */
    private LastLearningResultBean.LastLearningResult    lastLearningResult;
    /**
     * Presenter whose onSendClick is called from the class-remind dialog's button; it is destroyed
     * in onDestroyView.
     */
    private TemplateContract.Presenter filterPresenter;

    //是否有新的回放
    private boolean    hasNewPlayBack;
    //是否有新的学习报告
    private boolean    hasNewStudyReport;
    private View       cacheView;
    /**
     * Listener given by setOnPageChangeListener; initViews calls it with page 0 only if it was set
     * before the view is created.
     */
    private OnPageChangeListener filterListener;
    /**
     * Last successful filter factor data, kept after being forwarded to the filter panel.
     */
    private GoodsFilterFactorBean filterFactor;
    /**
     * Set by reloadAfterLogin and cleared by the next showStudyInfo, which expands the app bar
     * once the study info arrives.
     */
    private boolean pendingScrollReset = false;


    /**
     * Created on first need and then reused; its listeners are attached only at creation.
     */
    private StudyCenterClassRemindDialog classRemindDialog;

    /**
     * The presenter's loading signal is used to end any pull-to-refresh animation; no separate
     * loader is shown.
     */
    @Override
    public void showLoading() {
        finishRefresh();
    }

    /**
     * Skips the request while the presenter is null, which it is before onCreateView; the result
     * arrives in showStudyInfo.
     */
    private void requestStudyInfo() {
        if (studyPresenter != null) {
            studyPresenter.loadStudyInfo();
        }
    }

    @Override
    public void showEmpty() {

    }

    /**
     * Both values are appended to an empty string so they go out as JSON strings: id 12 becomes
     * "12" and a null title becomes "null". A JSONException only prints its trace, and the event
     * is still logged with whatever fields were put.
     */
    private void reportBannerClick(int bannerId, String bannerName) {
        JSONObject json = new JSONObject();
        try {
            json.put("banner_id", bannerId + "");
            json.put("banner_name", bannerName + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatLogger.logJson("studyPageBanner_click", json);
    }

    /**
     * Adds nickname and grade only when a user is logged in and user info exists; otherwise the
     * event is logged with an empty JSON object.
     */
    private void reportEvent(String event) {
        JSONObject json = new JSONObject();
        try {
            if (Session.initInstance().isLogin() && Session.initInstance().getUserInfo() != null) {
                json.put("user_nickname", Session.initInstance().getUserInfo().nick);
                json.put("user_grade", Session.initInstance().getUserInfo().grad + "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatLogger.logJson(event, json);
    }

    /**
     * Runs from onCreateView after the views are bound and the presenters exist, because the
     * refresh listener calls into both. Load-more is turned off, so the layout is used only for
     * pull-to-refresh.
     */
    private void setupListeners() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setOnRefreshListener(
            new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
                @Override
                public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout layout) {
                    // Without user info initData would return anyway, so the indicator is stopped
                    // here directly. With user info it is stopped later by a presenter callback
                    // such as showLoading or showStudyInfo. The three requests below run in either
                    // case.
                    if (Session.initInstance().getUserInfo() != null) {
                        initData();
                    } else {
                        refreshLayout.finishRefresh();
                    }
                    requestStudyInfo();
                    requestLearnData();
                    refreshFilterList();
                }
            });

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Offset 0 means the app bar is fully expanded, so the child list is scrolled back
                // to its top to keep the header and the list in step.
                if (verticalOffset == 0) {
                    goodsFilterFragment.scrollToTop();
                }

                if (offsetListener != null) {
                    // Example: a bar collapsed by 180 px reports -180, and the listener receives
                    // 180.
                    offsetListener.onDateChanged(0, Math.abs(verticalOffset));
                }

                appBarOffset = verticalOffset;
            }
        });
        // The list fragment is reused from the child fragment manager when it already exists.
        // Otherwise it is created with the current filter values, which are "all" at first.
        goodsFilterFragment = (StudyCenterGoodsFilterListFragmnet) getChildFragmentManager().findFragmentById(R.id.my_class_container);
        if (goodsFilterFragment == null) {
            goodsFilterFragment = StudyCenterGoodsFilterListFragmnet.newInstance(classifyType, lessonType, subjectType);
        }
        if (!goodsFilterFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().add(R.id.my_class_container, goodsFilterFragment).commit();
        }

    }

    /**
     * Each call reloads the QR code with the presenter's current remind title, but shows the
     * dialog and logs the popover event only when it is not already showing. Called from
     * maybeShowClassRemind after the daily check, and directly from ClassRemindClickEvent without
     * that check.
     */
    private void showClassRemindDialog() {
        if (getContext() == null) {
            return;
        }
        if (classRemindDialog == null) {
            classRemindDialog = new StudyCenterClassRemindDialog(getContext());
            classRemindDialog.setOnRemindClickListener(new StudyCenterClassRemindDialog.OnRemindClickListener() {
                @Override
                public void onClick() {
                    filterPresenter.onSendClick();
                    reportEvent("WechatService_popover_FocusOnClick");
                }
            });

            // This listener fires on every dismissal, including those made by showRemindSwitch and
            // onResume, so the close event is logged for those too.
            classRemindDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    reportEvent("WechatService_popover_CloseClick");
                }
            });
        }

        classRemindDialog.loadQrCode(remindPresenter.getRemindTitle());
        if (!classRemindDialog.isShowing()) {
            classRemindDialog.show();
            reportEvent("WechatService_popover");
        }
    }

    private void refreshTopBackground() {
        Skin skin = DaoUtil.getDbSkinInstance().queryModel(SkinEnum.MY_TOP_BG.getIndex());
        if (skin != null) {
            skin.getNormal();
        }
    }

    /**
     * Last value given to onResult; maybeShowClassRemind shows the remind dialog only while it is
     * true.
     */
    private boolean isFragmentVisible;

    /**
     * Receives the visibility flag through BooleanCallback. On becoming visible with a non-empty
     * remind title already loaded, it retries the remind dialog, which still goes through the
     * once-per-day check.
     */
    @Override
    public void onResult(boolean isVisible) {
        isFragmentVisible = isVisible;
        if (isVisible && getContext() != null && remindPresenter != null && !TextUtils.isEmpty(remindPresenter.getRemindTitle())) {
            maybeShowClassRemind(remindPresenter.getRemindTitle());
        }
    }


    /**
     * Example: after an offset callback of -240 this returns 240; before any callback it returns
     * 0.
     */
    @Override
    public int getCurrentPosition() {
        return Math.abs(appBarOffset);
    }

    /**
     * Public entry for a full presenter refresh. It also runs on pull-to-refresh, after login, on
     * view creation and when the playback list closes.
     */
    public void requestLearnData() {
        if (studyPresenter != null) {
            studyPresenter.refreshAll();
        }
    }

    /**
     * Moves the app bar by writing dy directly as the behavior's top-and-bottom offset, so a
     * negative dy collapses it. Nothing happens when the bar's layout params carry no
     * AppBarLayout.Behavior.
     */
    @Override
    public void scrollTo(int topToolbarHeight, int dy) {
        if (appBarLayout != null && appBarLayout.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset(dy);
            }
        }
    }

    /**
     * Broadcasts the remind state so other views can update their switch; when the remind is off,
     * an open remind dialog is closed as well.
     */
    @Override
    public void showRemindSwitch(boolean hasRemind) {
        EventBus.getDefault().post(RefreshClassRemindEvent.build("classRemind", hasRemind));
        if (!hasRemind) {
            if (classRemindDialog != null && classRemindDialog.isShowing()) {
                classRemindDialog.dismiss();
            }
        }
    }

    /**悬浮框*/
    @Override
    public void showLastLearning(LastLearningResultBean.LastLearningResult lastLearningResult) {
        // While the layer is already visible, a new result is dropped entirely: it neither
        // replaces lastLearningResult nor restarts the five-second timer.
        if(mLastLessonLayout.getVisibility() == View.VISIBLE){
            return;
        }
        // Stored before the null check, so a null result clears the lesson that later clicks and
        // showPlayAuth read.
        this.lastLearningResult = lastLearningResult;
        if (lastLearningResult != null) {
            mLastLessonLayout.setVisibility(View.VISIBLE);
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("lesson_id", this.lastLearningResult.getLessonId());
                jsonObject.put("lesson_name", this.lastLearningResult.getLessonName());
                jsonObject.put("lesson_teacher", this.lastLearningResult.getCourseTeacherName());
                jsonObject.put("lesson_type", this.lastLearningResult.getLessonType());
                jsonObject.put("lesson_subject", this.lastLearningResult.getSubjectNames());
                StatLogger.logJson("RecentLearn_FloatingLayer_shown", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mLessonTitle.setText(lastLearningResult.getLessonName());
            mLessonProgress.setText(lastLearningResult.getWatchProgress());
            // The layer hides itself 5000 ms after being shown. The null check is needed because
            // ButterKnife clears bound fields on unbind, which can happen before the delay ends.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                if (mLastLessonLayout != null) {
                    mLastLessonLayout.setVisibility(View.GONE);
                }
                }
            }, 5000);
        } else {
            mLastLessonLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Every listed view first checks login. With no user info or a logged-out state, the login
     * screen opens and the click's own action does not run.
     */
    @OnClick({R.id.study_calendar, R.id.study_task,  R.id.tvVip, R.id.tvCache,  R.id.imgLeftBack, R.id.history_layout,  R.id.llFiltrateStatus, R.id.llFiltrateSubject, R.id.llFiltrateType, R.id.last_lesson_layout, R.id.close_last_lesson_view})
    public void onClick(View view) {
        UserInfoDetail userInfoDetail = Session.initInstance().getUserInfo();
        if (userInfoDetail == null || !userInfoDetail.getLoginState()) {//去登录
            ActivityNavigator.openLogin(getActivity());
        } else {
            switch (view.getId()) {
                case R.id.close_last_lesson_view:
                    mLastLessonLayout.setVisibility(View.GONE);
                    break;
                // Opening the last lesson is a two-step flow: the token request is sent and a
                // progress dialog shown here, then showPlayAuth closes the dialog and either opens
                // the player or shows the denial message.
                case R.id.last_lesson_layout:
                    if (lastLearningResult != null) {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("lesson_id", lastLearningResult.getLessonId());
                            jsonObject.put("lesson_name", lastLearningResult.getLessonName());
                            jsonObject.put("lesson_teacher", lastLearningResult.getCourseTeacherName());
                            jsonObject.put("lesson_type", lastLearningResult.getLessonType());
                            jsonObject.put("lesson_subject", lastLearningResult.getSubjectNames());
                            StatLogger.logJson("BuyComplete_AddQQGroup_ClickBtn", jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        playbackTokenPresenter.requestPlaybackToken(lastLearningResult.getGoodsId(), lastLearningResult.getLessonId() + "", "1",
                            lastLearningResult.getLessonName());
                        loadingDialog = CustomDialogs.showProgressDialog(getHostActivity(), "", false, true);
                    }
                    break;
                case R.id.imgLeftBack:
                    getHostActivity().finish();
                    break;
                case R.id.tvCache:
                    ActivityNavigator.openCacheCourse(getActivity());
                    StatLogger.logInfo("storage_video");
                    break;
                case R.id.tvVip:
                    EventBus.getDefault().post(ShowVIPFragmentEvent.build());
                    break;
                case R.id.study_task:
                    // The new-playback flag from showNewInfo is passed along to the playback list.
                    ActivityNavigator.openPlayBackList(getHostActivity(), hasNewPlayBack);
                    break;
                case R.id.study_calendar:

                    ActivityNavigator.openLiveCalendar(getHostActivity());
                    break;
                case R.id.history_layout:
                    ActivityNavigator.openStudyHistory(getContext());
                    break;
                // Each filter tab marks only itself selected and asks the filter panel to open
                // with the current three values; the last argument differs per tab: 1 here, 2 for
                // subject and 0 for type.
                case R.id.llFiltrateStatus:
                    llFiltrateSubject.setSelected(false);
                    llFiltrateType.setSelected(false);
                    llFiltrateStatus.setSelected(true);

                    EventBus.getDefault().post(
                        OpenFilterViewEvent.build(StudyCenterFragment.class.getSimpleName(), classifyType, lessonType, subjectType, 1));
                    StatLogger.logInfo("screening_click");
                    break;
                case R.id.llFiltrateSubject:
                    llFiltrateSubject.setSelected(true);
                    llFiltrateType.setSelected(false);
                    llFiltrateStatus.setSelected(false);

                    EventBus.getDefault().post(
                        OpenFilterViewEvent.build(StudyCenterFragment.class.getSimpleName(), classifyType, lessonType, subjectType, 2));
                    StatLogger.logInfo("screening_click");
                    break;
                case R.id.llFiltrateType:
                    llFiltrateSubject.setSelected(false);
                    llFiltrateType.setSelected(true);
                    llFiltrateStatus.setSelected(false);

                    EventBus.getDefault().post(
                        OpenFilterViewEvent.build(StudyCenterFragment.class.getSimpleName(), classifyType, lessonType, subjectType, 0));
                    StatLogger.logInfo("screening_click");
                    break;
            }
        }
    }

    /**
     * Only stops the refresh indicator and, when a login reload asked for it, resets the app bar
     * to fully expanded; the study info itself is not read here.
     */
    @Override
    public void showStudyInfo(StudyInfo.StudyInfoData studyInfo) {
        finishRefresh();

        if (pendingScrollReset) {
            CoordinatorLayout.Behavior behavior =
                ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
                // Offset 0 is the expanded position, matching the 0 offset seen in the offset
                // listener.
                if (topAndBottomOffset != 0) {
                    appBarLayoutBehavior.setTopAndBottomOffset(0);
                }
            }
            pendingScrollReset = false;
        }
    }

    /**
     * A null or empty list hides the whole banner container. One ad is drawn as a single static
     * image, while two or more go into the auto-playing carousel; both views share the same
     * computed height.
     */
    @Override
    public void showAds(final List<com.lorrorex.courser.bean.main.AdBean> ads) {
        if (ads != null && ads.size() > 0) {
            clBanner.setVisibility(View.VISIBLE);

            // The usable width is the display width minus a margin dimension.
            int width = (int) (DeviceUtils.getDisplayWidth(getActivity()) - AppRes.getDimension(R.dimen.x60));
            ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
            // The banner keeps a fixed width-to-height ratio of 6.272. Example: a usable width of
            // 1020 px gives 1020 / 6.272 = 162.6, cast to 162 px.
            int height = (int) ((width) / 6.272);
            layoutParams.height = height;
            onlyOneBannerSDV.getLayoutParams().height = height;
            if (ads.size() == 1) {
                onlyOneBannerSDV.setVisibility(View.VISIBLE);
                // When switching from a carousel to one ad, the carousel's images are cleared and
                // it is hidden, but only if it is currently playing.
                if (banner.isPlaying()) {
                    banner.setImages(null);
                    banner.setVisibility(View.GONE);
                }

                ImageLoader.with(getActivity())
                    .load(ads.get(0).getPicUri())
                    .placeholder(R.drawable.bg_post_image, false)
                    .error(R.drawable.bg_post_image)
                    .failure(R.drawable.bg_post_image)
                    .roundCorner(8, AppRes.getColor(R.color.white))
                    .into(onlyOneBannerSDV);

                // The listener reads the first ad again on click and skips a null entry.
                onlyOneBannerSDV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        com.lorrorex.courser.bean.main.AdBean adBean = ads.get(0);
                        if (adBean != null) {
                            reportBannerClick(adBean.getId(), adBean.getTitle());
                            SchemeRouter.openScheme(getActivity(), adBean.getFuri());
                        }
                    }
                });

            } else {
                // The single-image view is hidden before the carousel is filled. Once start and
                // startAutoPlay run, the carousel pages every 3000 ms and keeps up to five pages
                // off screen.
                onlyOneBannerSDV.setVisibility(View.GONE);
                banner.setVisibility(View.VISIBLE);

                // Ads whose picture URI is empty are left out of the carousel's image list. The
                // click handler indexes the list of shown ads by position.
                List<String> imageUrls = new ArrayList<>();
                final List<com.lorrorex.courser.bean.main.AdBean> shownAds = new ArrayList<>();
                for (com.lorrorex.courser.bean.main.AdBean adBean : ads) {
                    if (!TextUtils.isEmpty(adBean.getPicUri())) {
                        imageUrls.add(adBean.getPicUri());
                        shownAds.add(adBean);
                    }
                }

                banner.setBannerStyle(1);
                banner.setLoader(new BannerImageLoader());
                //调用 设置 图片加载器后
                banner.setImages(imageUrls);
                banner.setBannerAnimation(Transformer.Default);
                banner.setViewPagerIsScroll(true);
                banner.setDelayTime(3000);
                banner.setOffscreenPageLimit(5);
                banner.setIndicatorGravity(7);
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Example: for ads A, B and C where B has an empty picture URI, the images
                        // are [A, C], so a click on position 1 opens C, not B.
                        com.lorrorex.courser.bean.main.AdBean adBean = shownAds.get(position);
                        if (adBean != null) {
                            reportBannerClick(adBean.getId(), adBean.getTitle());
                            SchemeRouter.openScheme(getActivity(), adBean.getFuri());
                        }
                    }
                });
                banner.start();
                banner.startAutoPlay();
            }

        } else {
            clBanner.setVisibility(View.GONE);
        }
    }

    /**
     * An empty message is replaced by a fixed network error text. Any call also stops the refresh
     * indicator and switches the base fragment to its error state.
     */
    @Override
    public void showMessage(String msg) {
        if (StringUtils.isEmpty(msg)) {
            ToastManager.getInstance().showToastCenter("网络不给力", ToastManager.TOAST_TYPE.ERROR);
        } else {
            ToastManager.getInstance().showToastCenter(msg, ToastManager.TOAST_TYPE.ERROR);
        }
        if(refreshLayout!=null) {
            refreshLayout.finishRefresh();
        }
        showErrorType(BaseErrorView.ErrorState.Error);
    }

    /**
     * Only the playback flag drives the red dot. A successful response without data keeps both
     * earlier flags, while a failed or null response clears them.
     */
    @Override
    public void showNewInfo(StydyCenterNewInfo info) {
        if (info != null && info.isSucceed()) {
            if (info.getData() != null) {
                hasNewPlayBack = info.getData().isNewPlayBack();
                hasNewStudyReport = info.getData().isNewStudyReport();
            }
            if (hasNewPlayBack) {
                ViewUtils.visibleView(reportRedRoundTip);
            } else {
                ViewUtils.goneView(reportRedRoundTip);
            }
        } else {
            hasNewPlayBack = false;
            hasNewStudyReport = false;
            ViewUtils.goneView(reportRedRoundTip);
        }
    }

    /**
     * Only a successful result is stored and broadcast to the filter panel, tagged with this
     * class's simple name; the refresh indicator stops either way.
     */
    @Override
    public void showGoodsFilter(GoodsFilterFactorBean goodsFilterFactorBean) {
        if (goodsFilterFactorBean.isSucceed() == true) {
            this.filterFactor = goodsFilterFactorBean;
            EventBus.getDefault()
                .post(SendDataFilterViewEvent.build(StudyCenterFragment.class.getSimpleName(), filterFactor));
        }
        finishRefresh();
    }

    /**
     * The title text is not used; this callback only hides the today-lesson card.
     */
    @Override
    public void showTitle(String ignored) {
        llTodayLesson.setVisibility(View.GONE);
    }

    /**
     * Closes the progress dialog opened by the last-lesson click first. A denied result shows its
     * message and stops. A passed one builds the player parameters from the auth data plus the ids
     * kept in lastLearningResult, then opens the recorded-video screen.
     */
    @Override
    public void showPlayAuth(final AuthUserData watchMark, String videoId, String format, String label) {
        loadingDialog.cancel();
        if (watchMark != null) {
            TapedVideoAuth authData = watchMark.rpbd;
            if (authData != null) {
                if (!authData.pass) {
                    ToastManager.getInstance().showToastCenter(watchMark.rpbd.msg, ToastManager.TOAST_TYPE.ERROR);
                    return;
                }
                TapedVideoParam videoParam =
                    new TapedVideoParam.Builder().setAuthData(watchMark.rpbd).setProductId(lastLearningResult.getGoodsId())
                        .setClassId(lastLearningResult.getClassId()).setLessonId(lastLearningResult.getLessonId())
                        .setTitle(lastLearningResult.getLessonName()).setLiveMode(watchMark.rpbd.liveMode)
                        .setRsturd(watchMark.rpbd.resourceSid).setSubjectId(lastLearningResult.getSubjectId())
                        .setLiveVideoReplaced(lastLearningResult.isLiveVideoReplaced()).build();
                ActivityNavigator.openNewRecorded(getHostActivity(), videoParam);
                return;
            }
        }
        // Reached when the auth wrapper or its data is null; a fixed toast is shown.
        ToastManager.getInstance().showToastCenter("\u9274\u6743\u5931\u8d25");
    }

    /**
     * The presenter delivers the remind title here; whether the dialog shows still depends on
     * maybeShowClassRemind's checks.
     */
    @Override
    public void showRemindText(@Nonnull String title) {
        maybeShowClassRemind(title);
    }

    /**
     * Shows the dialog at most once per calendar day per user. It needs a context, a fragment that
     * is not hidden and is flagged visible, a non-empty title and a logged-in session.
     */
    private void maybeShowClassRemind(String title) {
        if (getContext() == null) {
            return;
        }
        if (isHidden()) {
            return;
        }
        if (!TextUtils.isEmpty(title) && isFragmentVisible && Session.initInstance().isLogin()) {
            //每天24点清除提醒记录
            String uid = null;
            if (Session.initInstance().isLogin() && Session.initInstance().getUserInfo() != null) {
                uid = Session.initInstance().getUserInfo().leid;
            }
            // The key is scoped per user id, so users on the same device do not share the daily
            // limit; when the id is empty, one shared key is used.
            String key = TextUtils.isEmpty(uid) ?
                "study_center_show_class_remind_time" :
                "study_center_show_class_remind_time_" + uid;
            Long lastShowRemindTime = (Long) SharedPrefsUtil.getDefault(getContext(), key, 0L);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            // HOUR_OF_DAY 24 rolls the lenient Calendar over to 00:00 of the next day. Example: at
            // 15:30 the value is the coming midnight and it is stored, so a later check the same
            // day finds lastShowRemindTime equal, not less, and skips. After midnight the target
            // moves a day ahead and the dialog can show again.
            calendar.set(Calendar.HOUR_OF_DAY, 24);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            long todayTime = calendar.getTimeInMillis();
            if (lastShowRemindTime == 0 || lastShowRemindTime < todayTime) {
                showClassRemindDialog();
                // The stored value is the end-of-day boundary, not the time of showing.
                SharedPrefsUtil.putDefault(getContext(), key, todayTime);
            }
        }
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    @Override
    public void setOnDateChangeListener(OnDateChangeListener listener) {
        this.offsetListener = listener;
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        filterListener = listener;
    }

    /**每日直播*/
    @Override
    public void showCalendar(final StudyCenterCalendarListBean.RpbdBean resultBean) {
        if (resultBean != null && (resultBean.getDailyLiveList()).size() > 0) {
            llTodayLesson.setVisibility(View.VISIBLE);

            String time = DateTimeUtils
                .getCurrentTimeStrHourMinute((resultBean.getDailyLiveList()).get(0).liveStartTime);
            tv_live_time.setText(time);

            if (getActivity() != null) {
                Glide.with(getActivity()).load(R.drawable.mainfragment_live_entrance).into(iv_float_live);
            }

            tv_live_status.setVisibility(View.GONE);
            // Status 2 gets the living background and the other text colour. 0, 1 and every other
            // value share the normal background and grey text. Every case hides the floating live
            // image and sets the same status text.
            switch ((resultBean.getDailyLiveList()).get(0).liveStatus) {
                case 0:
                    llLiveStatus.setBackgroundResource(R.drawable.bg_8_live_status_nomal);
                    iv_float_live.setVisibility(View.GONE);
                    tv_live_status.setTextColor(getActivity().getResources().getColor(R.color.cl_888888));
                    tv_live_status.setText(AppRes.getString(R.string.course_live_go_to_class));
                    break;
                case 1:
                    llLiveStatus.setBackgroundResource(R.drawable.bg_8_live_status_nomal);
                    iv_float_live.setVisibility(View.GONE);
                    tv_live_status.setTextColor(getActivity().getResources().getColor(R.color.cl_888888));
                    tv_live_status.setText(AppRes.getString(R.string.course_live_go_to_class));
                    break;
                case 2:
                    llLiveStatus.setBackgroundResource(R.drawable.bg_8_live_status_living);
                    iv_float_live.setVisibility(View.GONE);
                    tv_live_status.setTextColor(getActivity().getResources().getColor(R.color.cl_fff52016));
                    tv_live_status.setText(AppRes.getString(R.string.course_live_go_to_class));
                    break;
                default:
                    llLiveStatus.setBackgroundResource(R.drawable.bg_8_live_status_nomal);
                    iv_float_live.setVisibility(View.GONE);
                    tv_live_status.setTextColor(getActivity().getResources().getColor(R.color.cl_888888));
                    tv_live_status.setText(AppRes.getString(R.string.course_live_go_to_class));
                    break;
            }
            lx_title.setTitle((resultBean.getDailyLiveList()).get(0).subjectsName, (resultBean.getDailyLiveList()).get(0).lessonName);

            List<String> teacherIconList = new ArrayList<>();
            List<String> teacherNameList = new ArrayList<>();

            // The icon and name lists are filled together, so index i in both refers to the same
            // teacher; a null teacher list leaves both empty.
            if((resultBean.getDailyLiveList()).get(0).teacherBases != null){
                for(StudyCenterCalendarListBean.TeacherBases teacherBases : (resultBean.getDailyLiveList()).get(0).teacherBases){
                    teacherIconList.add(teacherBases.tion);
                    teacherNameList.add(teacherBases.tnme);
                }
            }

            teacherView.setMultiTeacherNameAndPic(teacherIconList, teacherNameList);

            // The click reads the first entry from the captured bean, so it opens the lesson that
            // was shown when this listener was set.
            rel_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.openCourseSingleDetail(getActivity(), (resultBean.getDailyLiveList()).get(0).goodsId, (resultBean.getDailyLiveList()).get(0).lessonId, (resultBean.getDailyLiveList()).get(0).classId);
                }
            });
        } else {
            llTodayLesson.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoginState(boolean isLogin, int vipSubscruptionStatus, String vipSubscruptionName,
                               int taskExecutedStatus, String taskExecutedName) {

    }

    /**
     * Registers for bus events before any view exists, so events are received from here until
     * onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without a parent and then bound; every bound field is usable only after bind
        // returns.
        rootView = inflater.inflate(R.layout.fragment_study_center, null);
        unbinder = ButterKnife.bind(this, rootView);
        // onDestroyView unregisters, so when the view is created again, for example on return from
        // the back stack, it registers again here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Presenters are created each time the view is created and detached in onDestroyView;
        // initViews, setupListeners and onViewCreated all run after this point and need them to
        // exist.
        studyPresenter = new StudyCenterPresenter(this);
        remindPresenter = new WechatRemindPresenter(this);
        playbackTokenPresenter = new PlayAuthPresenter(this);
        filterPresenter = new WeChatSubscribePresenterImpl(this);

        initViews(rootView);
        setupListeners();
        return rootView;
    }

    /**
     * Loads the bold font from assets on each view creation and applies it to the two headings,
     * then reports page 0 to the page listener and clears all filter tab selections.
     */
    private void initViews(View rootView) {
        Typeface fontFace = Typeface.createFromAsset(getContext().getAssets(), "Roboto_Bold.ttf");
        tvStudyCenter.setTypeface(fontFace);
        tvTodayCourse.setTypeface(fontFace);

        if (filterListener != null) {
            filterListener.onPageChanged(0);
        }
        llFiltrateStatus.setSelected(false);
        llFiltrateType.setSelected(false);
        llFiltrateSubject.setSelected(false);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Unbinding nulls the view fields, which is why delayed code and callbacks check views for
     * null. The presenters are detached so late results stop reaching this view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);

        studyPresenter.detach();
        remindPresenter.detach();
        filterPresenter.onDestroy();
    }

    @Subscribe
    public void onEvent(UpdateUserInfoEvent updateUserInfoEvent) {
        if (updateUserInfoEvent == null) {
            return;
        }

    }

    /**
     * Login, registration and forced-registration events all end in reloadAfterLogin.
     */
    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
        if (event == null) {
            return;
        }

        reloadAfterLogin();
    }

    @Subscribe
    public void onEvent(RegisterSuccessEvent event) {
        if (event == null) {
            return;
        }

        reloadAfterLogin();
    }

    /**
     * The event carries a View visibility constant, which is applied as given.
     */
    @Subscribe
    public void onEvent(RefreshVIPButtonEvent event) {
        if (event == null) {
            return;
        }
        if (tvVip != null) {
            tvVip.setVisibility(event.visible);
        }
    }

    @Subscribe
    public void onEvent(RegisterSuccessForceEvent event) {
        if (event == null) {
            return;
        }

        reloadAfterLogin();
    }

    /**
     * When the event's state is true, the presenter reloads the last lesson, and its result comes
     * back through showLastLearning.
     */
    @Subscribe
    public void onEvent(CourseHeaderChangeEvent event) {
        if (event == null) {
            return;
        }

        if (event.isEventState()) {
                studyPresenter.loadLastLearning();
        }
    }

    /**
     * Opens the remind dialog directly, skipping the once-a-day check in maybeShowClassRemind.
     */
    @Subscribe
    public void onEvent(ClassRemindClickEvent event) {
        if (event == null) {
            return;
        }

        showClassRemindDialog();
    }

    @Subscribe
    public void onEvent(PlaybackListFinishEvent event) {
        if (event == null) {
            return;
        }

        requestLearnData();
    }

    /**
     * Resets all three filter values to "all", restores the default tab labels and reloads the
     * list with them.
     */
    @Subscribe
    public void onEvent(LogoutEvent event) {
        if (event == null) {
            return;
        }

        classifyType = "all";
        lessonType = "all";
        subjectType = "all";
        tvFiltrateType.setText("类型");
        tvFiltrateStatus.setText("状态");
        tvFiltrateSubject.setText("科目");
        llFiltrateSubject.setSelected(false);
        refreshFilterList();
    }

    /**
     * After playback ends, both the goods and the filtered list are reloaded.
     */
    @Subscribe
    public void onEvent(PlayFinishEvent event) {
        if (event == null) {
            return;
        }

        initData();
        refreshFilterList();
    }

    /**
     * Only the tab highlights are cleared; the filter values stay as they were.
     */
    @Subscribe
    public void onEvent(CancelFilterEvent event) {
        if (event == null) {
            return;
        }

        llFiltrateSubject.setSelected(false);
        llFiltrateType.setSelected(false);
        llFiltrateStatus.setSelected(false);
    }

    /**
     * Field initializers run before onCreate, so these "all" defaults are already in place when
     * setupListeners creates the list fragment, even though the fields are declared down here.
     */
    private String                       classifyType   = "all";
    private String                       lessonType     = "all";
    private String                       subjectType    = "all";

    /**
     * Applies options chosen in the filter panel. Each option's summary decides which value it
     * sets. Its name becomes the value sent to the list and its code becomes the tab label, except
     * that the name "all" restores the default label.
     */
    @Subscribe
    public void onEvent(RefreshFilterViewEvent event) {
        if (event == null) {
            return;
        }

        llFiltrateSubject.setSelected(false);
        llFiltrateType.setSelected(false);
        llFiltrateStatus.setSelected(false);

        List<FilterOption> optionList = event.getSelectOptionDao();
        event.isHasFiltered();

        // Example: an option with summary "goodsSubject" and name "all" sets subjectType to "all"
        // and the default subject label. One with summary "goodsLessonType" and another name sets
        // lessonType to that name and shows its code on the type tab. Options with other summaries
        // are ignored.
        for (FilterOption filterOption : optionList) {
            if ("goodsLessonType".equals(filterOption.getSummary())) {
                lessonType = filterOption.getName();
                if (filterOption.getName().equals("all")) {
                    tvFiltrateType.setText("类型");
                } else {
                    tvFiltrateType.setText(filterOption.getCode());
                }
            }
            if ("goodsClassifyType".equals(filterOption.getSummary())) {
                classifyType = filterOption.getName();
                if (filterOption.getName().equals("all")) {
                    tvFiltrateStatus.setText("状态");
                } else {
                    tvFiltrateStatus.setText(filterOption.getCode());
                }
            }
            if ("goodsSubject".equals(filterOption.getSummary())) {
                subjectType = filterOption.getName();
                if (filterOption.getName().equals("all")) {
                    tvFiltrateSubject.setText("科目");
                } else {
                    tvFiltrateSubject.setText(filterOption.getCode());
                }
            }
        }

        refreshFilterList();
    }

    /**
     * A completed payment is followed by a list reload with the current filters.
     */
    @Subscribe
    public void onEvent(OnPaySuccessEvent event) {
        if (event == null) {
            return;
        }

        refreshFilterList();
    }

    /**
     * Does nothing until the child fragment is added; otherwise it sends the current three filter
     * values.
     */
    private void refreshFilterList() {
        if (goodsFilterFragment != null && goodsFilterFragment.isAdded()) {
            goodsFilterFragment.loadData(classifyType, lessonType, subjectType);
        }
    }

    /**
     * Reloads the list, goods, study info and learning data for the new session, then flags the
     * app bar reset that the next showStudyInfo performs.
     */
    private void reloadAfterLogin() {
        refreshFilterList();
        initData();
        requestStudyInfo();
        requestLearnData();
        pendingScrollReset = true;
    }

    /**
     * When the fragment is shown again, the remind dialog is retried if a title is already loaded,
     * still subject to the once-per-day check.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && !TextUtils.isEmpty(remindPresenter.getRemindTitle())) {
            maybeShowClassRemind(remindPresenter.getRemindTitle());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Reloads goods and the VIP button on each resume and closes an open remind dialog, which also
     * triggers that dialog's close logging.
     */
    @Override
    public void onResume() {
        super.onResume();
        maybeShowCachePromotePopup();
        initData();
        if (classRemindDialog != null && classRemindDialog.isShowing()) {
            classRemindDialog.dismiss();
        }
    }

    private void maybeShowCachePromotePopup() {
    }

    /**
     * Returns unless a user is logged in and there is some cached video or PDF record, or one of
     * the three download folders exists. The popup fills the screen and is centred on the root
     * view.
     */
    private void showCachePromote() {
        UserInfoDetail userInfoDetail = Session.initInstance().getUserInfo();
        if (userInfoDetail == null || !userInfoDetail.getLoginState()) {
            return;
        }
        List<Video> videos = DaoUtil.getDbVideoInstance().queryAllVideoModel();
        List<PDF> pdfs = DaoUtil.getDbPDFInstance().queryAllPDFModel();
        final String videoPath = FilePathManager.getDownloadPath(true, 1);
        File videoFilePath = new File(videoPath);
        final String audioPath = FilePathManager.getDownloadPath(true, 3);
        File audioFilePath = new File(audioPath);
        final String pdfPath = FilePathManager.getDownloadPath(true, 4);
        File pdfFilePath = new File(pdfPath);
        if (!(videos.size() > 0 || pdfs.size() > 0 || videoFilePath.exists() || audioFilePath.exists()
            || pdfFilePath.exists())) {
            return;
        }
        cacheView = View.inflate(getActivity(), R.layout.view_clear_cache_promote, null);
        TextView close = (TextView) cacheView.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion runs on a new thread, keeping the database and file work off the main
                // thread. For each of video, PDF and audio, the records are removed and the folder
                // is marked; then the three storage directories are deleted, and an IOException is
                // only printed.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        DaoUtil.getDbVideoInstance().delAllVideoModel(Video.class);
                        OfflineCacheManager.getInstance().markFolderRead(videoPath);
                        DaoUtil.getDbPDFInstance().delAllPDFModel(PDF.class);
                        OfflineCacheManager.getInstance().markFolderRead(pdfPath);
                        DaoUtil.getDbAudioInstance().delAllAudioModel(Audio.class);
                        OfflineCacheManager.getInstance().markFolderRead(audioPath);
                        try {
                            FileUtils.deleteDirectory(StorageUtil.getExternalStoragePath() + "/courser/.video/", true);
                            FileUtils.deleteDirectory(StorageUtil.getExternalStoragePath() + "/courser/.pdf/", true);
                            FileUtils.deleteDirectory(StorageUtil.getExternalStoragePath() + "/courser/.sound/", true);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();

                // Clearing the field lets the next call build a fresh popup.
                cachePopup.dismiss();
                cachePopup = null;
            }
        });
        if (cachePopup == null) {
            cachePopup = new PopupWindow(cacheView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
            cachePopup.setBackgroundDrawable(new ColorDrawable(0xb3000000));
            cachePopup.setBackgroundDrawable(new BitmapDrawable());
            cachePopup.setOutsideTouchable(true);
        }
        cachePopup.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    /**
     * The null check covers callbacks that arrive after onDestroyView has cleared the bound views.
     */
    private void finishRefresh() {
        if (refreshLayout != null) {
                refreshLayout.finishRefresh();
        }
    }

    /**
     * The first loads run here, after onCreateView has created the presenters.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requestStudyInfo();
        requestLearnData();
    }

    /**
     * Returns silently with no user info, no presenter, or a logged-out user. Otherwise it loads
     * goods and shows the VIP button only when the experience switch is "on" and its URL is
     * non-empty; every other case hides the button.
     */
    private void initData() {
        UserInfoDetail userInfoDetail = Session.initInstance().getUserInfo();
        if (userInfoDetail == null) {
            return;
        }
        if (studyPresenter == null) {
            return;
        }
        if (!userInfoDetail.getLoginState()) {
            return;
        }
        studyPresenter.loadGoods();

        CheckShowExperience showExperience = SessionState.getInstance().getShowExperience();
        if (showExperience != null && ("on".equals(showExperience.getLearningCenterSwitch())) && !TextUtils.isEmpty(showExperience.getLearningCenterUrl())) {
            tvVip.setVisibility(View.VISIBLE);
        }else {
            tvVip.setVisibility(View.GONE);
        }
    }

    @Override
    public void showToast(String message, ToastManager.TOAST_TYPE toastType) {
        ToastManager.getInstance().showToastCenter(message, toastType);
    }
}

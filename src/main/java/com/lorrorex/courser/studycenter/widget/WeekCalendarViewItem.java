/*
 * Shows one day's live lessons in a pull-to-refresh list, with an error, empty or loading view
 * laid over it, and turns list taps into course navigation or a download flow. Loading is
 * delegated: pull-to-refresh, error retry and requestRefresh all call the RefreshListener with
 * viewIndex, and the owner answers through setLisData. A download tap stores selectedCourse and
 * posts a RequestPermissionEvent. The matching PermissionGrantedEvent leads to startDownload,
 * whose token request is answered in showPlayAuth and, when it passes, handed to playPresenter.
 * selectedCourse is the state these later callbacks share, so they rely on a tap having set it
 * first.
 */
package com.lorrorex.courser.studycenter.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.error.DefaultErrorView;
import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.base.util.ClickUtils;
import com.lorrorex.base.util.GsonUtil;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.player.AuthUserData;
import com.lorrorex.courser.bean.product.GoodsType;
import com.lorrorex.courser.bean.studycenter.LiveTimeCourseBean;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.eventbus.studycenter.PermissionGrantedEvent;
import com.lorrorex.courser.eventbus.studycenter.RequestPermissionEvent;
import com.lorrorex.courser.contract2.VideoActionContract;
import com.lorrorex.courser.studycenter.presenter.OfflineCachePresenter;
import com.lorrorex.courser.contract9.PlayerAuthContract;
import com.lorrorex.courser.campus.presenter.PlayAuthPresenter;
import com.lorrorex.courser.studycenter.adapter.LiveTimeTableAdapter;
import com.lorrorex.courser.studycenter.view.LiveTimetableActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Implements both presenter view contracts, and initPresenters passes this widget to each
 * presenter as its view.
 */
public class WeekCalendarViewItem extends RelativeLayout implements PlayerAuthContract.PlayerAuthView, VideoActionContract.VideoActionView {

    /**
     * Stays true until setLisData installs a non-empty list, and requestRefresh sets it back. The
     * enclosing WeekCalendarViewPage reads it when a day is selected to decide whether that day
     * still needs loading.
     */
    public boolean dataPending = true;


    private SmartRefreshLayout refreshLayout;

    private RecyclerView recyclerView;
    private LiveTimeTableAdapter adapter;

    protected BaseErrorView errorView;

    protected BaseErrorView.ErrorState errorType;

    /**
     * Issues the playback-token request in startDownload; showPlayAuth is the PlayerAuthView
     * callback that handles the answer.
     */
    private PlayAuthPresenter downloadPresenter;
    /**
     * Receives the video URL and the selected course's fields in startVideoPlayback, once
     * authorization has passed.
     */
    private OfflineCachePresenter playPresenter;
    /**
     * Progress dialog shown while the token request is pending; showPlayAuth dismisses it, and the
     * Wi-Fi path also dismisses it before showing a new one.
     */
    private Dialog loadingDialog;

    private Context context;
    private Dialog pendingDialog;


    private String userId;
    /**
     * Course from the latest download or lesson tap; startDownload, startVideoPlayback and
     * onDataChanged read it later.
     */
    private LiveTimeCourseBean selectedCourse;
    private String queryDate;
    private RefreshListener refreshListener;

    /**
     * Position of this day within its week page. It is sent with every refresh request and is
     * matched, together with pagePosition, against permission events.
     */
    private int viewIndex;

    /**
     * Outer page index; only the first constructor sets it, so the other constructors leave it 0.
     */
    private int pagePosition;

    /**
     * context must be stored before initViews, which inflates with it, and the views are built
     * before the presenters.
     */
    public WeekCalendarViewItem(Context context, int viewIndex,int pagePosition) {
        super(context);
        this.context = context;
        this.viewIndex = viewIndex;
        this.pagePosition = pagePosition;

        initViews();
        initPresenters();
    }

    public WeekCalendarViewItem(Context context, AttributeSet attrs, int viewIndex) {
        super(context, attrs);
        this.context = context;
        this.viewIndex = viewIndex;
        initViews();
        initPresenters();
    }

    public WeekCalendarViewItem(Context context, AttributeSet attrs, int defStyleAttr, int viewIndex) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.viewIndex = viewIndex;

        initViews();
        initPresenters();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public WeekCalendarViewItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int viewIndex) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        this.viewIndex = viewIndex;

        initViews();
        initPresenters();
    }


    private void initPresenters() {
        downloadPresenter = new PlayAuthPresenter(this);

        playPresenter = new OfflineCachePresenter(this);
    }

    private void initViews() {
        // Inflated without a parent and then attached with addView below, so the layout root's own
        // layout parameters are not applied.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_weekcalendar_item, null);


        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        refreshLayout.setEnableLoadMore(false);

        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {

                // A pull only starts loading once setOnRefreshDate has supplied the listener.
                if (refreshListener != null) {
                    refreshListener.onRefresh(viewIndex);
                }
            }
        });

        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new LiveTimeTableAdapter(context);


        recyclerView.setAdapter(adapter);

        adapter.setOnLiveActionListener(new LiveTimeTableAdapter.OnLiveActionListener() {
            @Override
            public void onDownloadData(View view, LiveTimeCourseBean bean) {
                // Repeated taps on the same view id are filtered out before navigating.
                if (ClickUtils.preventRepeatedClick(view.getId())) {
                    openCourseDetail(bean);
                }
            }

            @Override
            public void onDownloadVideo(View view, LiveTimeCourseBean bean) {
                // selectedCourse must be set before reporting, because reportDownloadClick reads
                // it. The permission request goes out over EventBus tagged with pagePosition and
                // viewIndex, so only this item acts on the granted event.
                if (ClickUtils.preventRepeatedClick(view.getId())) {
                    selectedCourse = bean;
                    reportDownloadClick();
                    RequestPermissionEvent requestPermissionEvent = RequestPermissionEvent.build(pagePosition,viewIndex);
                    EventBus.getDefault().post(requestPermissionEvent);
                }
            }

            @Override
            public void onLessonClick(View view, LiveTimeCourseBean lsonBean) {
                JSONObject jsonObject = new JSONObject();
                String pageName = "";
                // The click event is logged only when the host is LiveTimetableActivity; any other
                // host leaves pageName empty and skips logging, but navigation still happens.
                if (getContext() instanceof LiveTimetableActivity) {
                    pageName = "直播课表";
                }
                if (!TextUtils.isEmpty(pageName)) {
                    try {
                        jsonObject.put("page_name", pageName);
                        jsonObject.put("product_id", "" + lsonBean.prid);
                        jsonObject.put("product_name", lsonBean.prnme);
                        StatLogger.logJson("my_course_click", jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                openCourseFromList(view, lsonBean);
            }

        });

        RelativeLayout errorLayout = (RelativeLayout) rootView.findViewById(R.id.errorView);
        addView(rootView);
        // errorLayout is a RelativeLayout, so the ViewGroup overload runs and adds a full-size
        // error view with the top margin. This call must come before the loading state and the
        // retry listener below, because it is what creates errorView.
        setupErrorView(errorLayout);
        // Starts in the loading state until setLisData supplies data or an error.
        setupErrorView(BaseErrorView.ErrorState.Loading);

        errorView.setErrorListener(new BaseErrorView.ErrorRetryListener() {
            @Override
            public void onRetry() {
                // Retry uses the same refresh path as pull-to-refresh.
                if (refreshListener != null) {
                    refreshListener.onRefresh(viewIndex);
                }
            }
        });
 
    }

     

     

    /**
     * Builds the download analytics event from selectedCourse. course_type is "7" when trid is
     * positive and "6" otherwise, so trid 12 gives "7" and trid 0 gives "6". Android's
     * JSONObject.put with a null value removes the key, so the four null fields are absent from
     * the event. The event is logged even if building it throws part way.
     */
    private void reportDownloadClick() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page_name", "直播课表");
            jsonObject.put("course_id", String.valueOf(selectedCourse.csid));
            jsonObject.put("course_name", selectedCourse.cstt);
            jsonObject.put("course_grade", null);
            jsonObject.put("course_subject", null);
            jsonObject.put("teacher_id", null);
            jsonObject.put("teacher_name", null);
            jsonObject.put("course_type", String.valueOf(selectedCourse.trid > 0 ? 7 : 6));
            jsonObject.put("product_id", String.valueOf(selectedCourse.prid));
            jsonObject.put("product_name", selectedCourse.prnme);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatLogger.logJson("download_click", jsonObject);
    }

    /**
     * Connectivity is checked first. On Wi-Fi, any open progress dialog is replaced and the token
     * is requested at once. Off Wi-Fi, the request goes out only when the stored wifi_switch flag
     * is true and the user presses the right button of the confirmation dialog; otherwise an error
     * toast is shown. Both request paths pass "2" as the ninth argument, the same literal
     * showPlayAuth compares resourceId with.
     */
    private void startDownload() {
        if (!NetworkUtils.isConnected(context)) {
            ToastManager.getInstance().showToastCenter(R.string.no_internet_available,
                    ToastManager.TOAST_TYPE.ERROR);
        } else {
            if (NetworkUtils.isWifiConnected(context)) {
                dismissLoadingDialog();
                loadingDialog = CustomDialogs.showProgressDialog(context, "正在提交...", false, true);
                downloadPresenter.requestPlaybackTokenLegacy(String.valueOf(selectedCourse.csid),
                        IjkMediaPlayer.getNativeDid(context.getFilesDir().getPath()),
                        selectedCourse.rsturd, 1, null, 1, selectedCourse.prid, selectedCourse.trid, "2", selectedCourse.cstt);
            } else {
                if ((boolean) SharedPrefsUtil.getDefault(context, "wifi_switch", false)) {
                    CustomDialogs.showTitleDialog(context, "",
                            context.getString(R.string.course_main_dialog_download_non_wifi_title),
                            context.getString(R.string.course_main_dialog_non_wifi_left),
                            context.getString(R.string.course_main_dialog_download_non_wifi_right),
                            new CustomDialog.CustomDialogClickListener() {
                                @Override
                                public void onCustomDialogClick(CustomDialog.DialogButton button) {
                                    if (button == CustomDialog.DialogButton.RIGHT) {
                                        loadingDialog = CustomDialogs.showProgressDialog(context, "正在提交...", false, true);
                                        downloadPresenter.requestPlaybackTokenLegacy(String.valueOf(selectedCourse.csid),
                                                IjkMediaPlayer.getNativeDid(context.getFilesDir().getPath()),
                                                selectedCourse.rsturd, 1, null, 1, selectedCourse.prid, selectedCourse.trid, "2", selectedCourse.cstt);
                                    }
                                }
                            });
                } else {
                    ToastManager.getInstance().showToastCenter(R.string.can_not_download_non_wifi,
                            ToastManager.TOAST_TYPE.ERROR);
                }
            }
        }
    }


    /**
     * An offline tap only shows a toast. Otherwise the course is recorded as selectedCourse and
     * its single-course detail is opened by prid, csid and trid.
     */
    private void openCourseFromList(View view, LiveTimeCourseBean bean) {
        LiveTimeCourseBean course = bean;
        if (!NetworkUtils.isConnected(context)) {
            ToastManager.getInstance().showToastCenter(R.string.no_internet_available,
                    ToastManager.TOAST_TYPE.ERROR);
        } else {
            if (ClickUtils.preventRepeatedClick(view.getId())) {
                selectedCourse = bean;
                ActivityNavigator.openCourseSingleDetail(
                        getContext(), course.prid, course.csid, course.trid);
            }
        }
    }


    /**
     * rpbd.rpbd must be non-null, which showPlayAuth checks before calling. The selectedCourse
     * fields are passed along with the whole authorization object serialized to JSON.
     */
    private void startVideoPlayback(AuthUserData rpbd) {
        String videoUrl = rpbd.rpbd.getVideoUrl();

        playPresenter.playVideo(context, videoUrl, selectedCourse.prid, selectedCourse.prnme, selectedCourse.goodsType, selectedCourse.trid,
                selectedCourse.className, selectedCourse.csid, selectedCourse.cstt, selectedCourse.rid, selectedCourse.rsturd,
                selectedCourse.tstcut, selectedCourse.pens, GsonUtil.GsonString(rpbd));

    }

    @Override
    public void showPlayAuth(AuthUserData rpbd, String userId, String resourceId, String courseName) {
        dismissLoadingDialog();
        if (rpbd != null && rpbd.rpbd != null) {
            if (rpbd.rpbd.pass) {
                if (resourceId.equals("2")) {
                    startVideoPlayback(rpbd);
                }
            } else {
                ToastManager.getInstance().showToastCenter(getErrorMessageOrDefault(rpbd.rpbd.msg));
            }
        } else {
            ToastManager.getInstance().showToastCenter(getErrorMessageOrDefault(rpbd == null ? "" : rpbd.msg));
        }
    }



    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private String getErrorMessageOrDefault(String msg) {
        return TextUtils.isEmpty(msg) ? "休息一下，请稍后再试 ^_^！" : msg;
    }


    /**
     * Logged-in users go to the course's browse-data screen; anyone else is sent to login.
     */
    private void openCourseDetail(LiveTimeCourseBean bean) {
        UserInfoDetail userInfoDetail = Session.initInstance().getUserInfo();
        if (userInfoDetail != null && userInfoDetail.getLoginState()) {
            ActivityNavigator.openBrowseData(context, bean.prid, bean.prnme, bean.goodsType,
                    bean.trid, bean.className, bean.csid, bean.cstt);
        } else {
            ActivityNavigator.openLogin(context);
        }
    }


    /**
     * Marks the item as pending again, so the page refreshes it on reselection until data arrives.
     * Does nothing while no listener is set.
     */
    public void requestRefresh() {
        if (refreshListener != null) {
            dataPending = true;
            refreshListener.onRefresh(viewIndex);
        }
    }

    /**
     * The item is subscribed only while attached, so a PermissionGrantedEvent posted while it is
     * detached is not received.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe
    public void onEvent(PermissionGrantedEvent event) {
        if(event.getPagePosition() == pagePosition && event.getViewIndex() == viewIndex){
            UserInfoDetail userInfoDetail = Session.initInstance().getUserInfo();
            if (userInfoDetail != null && userInfoDetail.getLoginState()) {
                userId = userInfoDetail.leid;
                startDownload();
            } else {
                ActivityNavigator.openLogin(context);
            }
        }

    }

    @Override
    public void onDataChanged() {
        if (TextUtils.equals(selectedCourse.goodsType, GoodsType.LESSON.value())) {
            ActivityNavigator.openCacheCourse(context);
        } else {
            ActivityNavigator.openSingleCourse(context, selectedCourse.prid, selectedCourse.prnme);
        }

    }

    /**
     * finishRefresh runs first so the pull spinner stops on every outcome. Offline, the network
     * error is shown and the method returns before queryDate is stored. Null or empty data shows a
     * no-data state chosen by listType: 0 shows two texts, 1 and 2 show one text with 0 for the
     * second, and any other value keeps the current state, so listType 3 with an empty list still
     * shows loading. Non-empty data hides the error view, replaces the adapter contents and clears
     * dataPending.
     */
    public void setLisData(List<LiveTimeCourseBean> data, int listType, String date) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        if (!NetworkUtils.isConnected(context)) {
            setupErrorView(BaseErrorView.ErrorState.NetworkNotAvailable);
            return;
        }
        queryDate = date;
        if (adapter == null || data == null || data.size() <= 0) {
            switch (listType) {
                case 0:
                    setupErrorView(BaseErrorView.ErrorState.NoData, R.string.study_live_nodate_text_tip1,
                            R.string.study_live_nodate_textpart_tip);
                    break;
                case 2:
                case 1:
                    setupErrorView(BaseErrorView.ErrorState.NoData, R.string.study_live_nodate_text_tip2, 0);
                    break;
            }
        } else {
            hideErrorView();
            if(adapter!=null){
                adapter.clear();
                dataPending =false;
                adapter.setTimeCourses(data);
            }
        }
    }

    public interface RefreshListener {
        void onRefresh(int viewIndex);
    }

    /**
     * Setting the listener requests this item's first load immediately.
     */
    public void setOnRefreshDate(RefreshListener listener) {
        this.refreshListener = listener;
        requestRefresh();
    }

    public void hideErrorView() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * Changes only the error view's layout, and does nothing before the view is created.
     */
    public void setupErrorView(@NonNull ViewGroup.LayoutParams params) {
        if (errorView != null) {
            errorView.setLayoutParams(params);
        }
    }

    /**
     * 子类复写这个方法可自定义错误视图
     */
    protected void createErrorView(@NonNull Context context) {
        // 默认错误视图
        errorView = new DefaultErrorView(context);
    }

    /**
     * With null params, the error view is attached only when rootView is a RelativeLayout, filling
     * it below the top margin from getErrorViewTopMargin; for any other container it is created
     * but not attached.
     */
    protected void addErrorView(@NonNull ViewGroup rootView, @Nullable ViewGroup.LayoutParams params) {
        // 创建错误状态视图
        createErrorView(rootView.getContext());

        if (params == null) {
            if (rootView instanceof RelativeLayout) {
                RelativeLayout.LayoutParams layoutParams =
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.MATCH_PARENT);
                layoutParams.topMargin = getErrorViewTopMargin();
                rootView.addView(errorView, layoutParams);
            }
        } else {
            rootView.addView(errorView, params);
        }
    }

    public void setupErrorView(@NonNull ViewGroup rootView) {
        addErrorView(rootView, null);
    }

    /**
     * Records the state and shows it; does nothing before addErrorView has created the view.
     */
    public void setupErrorView(BaseErrorView.ErrorState errorState) {
        if (errorView != null) {
            errorType = errorState;
            errorView.setVisibility(View.VISIBLE);
            errorView.setErrorType(errorType);
        }
    }

    /**
     * Sets the two text resources, then shows the state as the single-argument overload does.
     * Requires the error view to exist already, as it does after initViews.
     */
    public void setupErrorView(BaseErrorView.ErrorState errorState,int emptyDataResId,int emptyPartDataResId) {
        errorView.setEmptyDataResId(emptyDataResId);
        errorView.setEmptyPartDataResId(emptyPartDataResId);
        if (errorView != null) {
            errorType = errorState;
            errorView.setVisibility(View.VISIBLE);
            errorView.setErrorType(errorType);
        }
    }

    /**
     * 获取错误视图顶部距离
     */
    protected int getErrorViewTopMargin() {
        return getResources().getDimensionPixelSize(R.dimen.x0);
    }

}

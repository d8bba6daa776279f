/*
 * Shows a month calendar whose days with lessons get a marker, with a pull-to-refresh list of the
 * live lessons for one chosen day beneath it. onCreateView builds the views, sets the calendar
 * range, registers for login and logout events and asks the presenter for the visible month. The
 * presenter answers through showDates (days to mark), showLiveLessons (one day's lessons) or
 * showMessage and showCourses (failures). onErrorRetry is the one request entry point: reloadFlag
 * 1 asks for the month again, 0 asks for the lessons of selectedDate. firstLoad and selectedDate
 * decide which day is requested once the month data arrives.
 */
package com.lorrorex.courser.studycenter.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.error.DefaultErrorView;
import com.lorrorex.base.event.LogoutEvent;
import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.studycenter.CalendarBean;
import com.lorrorex.courser.bean.studycenter.LiveLessonBean;
import com.lorrorex.courser.bean.studycenter.StudentCourseTableDateResult;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.contract2.StudentCourseTableContract;
import com.lorrorex.courser.studycenter.presenter.CourseTablePresenter;
import com.lorrorex.courser.eventbus.user.LoginSuccessEvent;
import com.lorrorex.courser.eventbus.user.RegisterSuccessEvent;
import com.lorrorex.courser.eventbus.user.RegisterSuccessForceEvent;
import com.lorrorex.courser.studycenter.adapter.LiveScheduleAdapter;
import com.lorrorex.courser.studycenter.widget.calendar.CalendarScheme;
import com.lorrorex.courser.studycenter.widget.calendar.CalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LiveCalendarFragment extends BaseFragment
        implements View.OnClickListener, CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener,
        CalendarView.OnMonthChangeListener, CalendarView.OnWeekChangeListener,
        StudentCourseTableContract.StudentCourseTableView {

    private CommonHeadBar headBar;
    private TextView monthText;
    private ImageView leftButton;
    private ImageView rightButton;
    private CalendarView calendarView;
    private LiveScheduleAdapter adapter;
    private RecyclerView dateRecyclerView;
    private SmartRefreshLayout refreshLayout;

    /**
     * Created in initErrorView and laid over the lesson list to show the loading, empty and
     * failure states.
     */
    protected BaseErrorView errorView;
    protected BaseErrorView.ErrorState currentErrorType;

    /**
     * Created after initView, because loadMonthData and onErrorRetry do nothing while it is null.
     */
    private CourseTablePresenter presenter;
    /**
     * Formatted as yyyy-MM-dd in initView and compared as a string with each classDate from the
     * server, so a match needs the same text exactly.
     */
    String todayDate;
    /**
     * The month page currently requested, with a 1-based month taken from getCurMonth or
     * onYearMonthChanged and passed to changeWeek.
     */
    private int year, month;
    private Calendar minCalendar, maxCalendar;
    /**
     * Passed to showPreviousMonth and showNextMonth as the month the arrow buttons move from.
     */
    private int selectedMonth; // 选中的月份
    /**
     * 刷新标志 0 请求选中日期的课程
     * 1 接口请求失败或登录状态变化,重新请求本月的数据
     */
    private int reloadFlag;

    /**
     * Rebuilt by showDates from the server's day strings and emptied on logout; updateSchemeDates
     * turns it into calendar markers.
     */
    List<CalendarBean> calendarBeans = new ArrayList<>();
    /**
     * Empty until a day is chosen; while it is non-empty, onErrorRetry with reloadFlag 0 asks for
     * that day's lessons.
     */
    private String selectedDate = "";
    /**
     * 首次进入页面需要判断当天是否有课表,
     * 如果当天有课表就加载当前日的数据
     * 如果当天没有课表,就显示无数据提示
     */
    private boolean firstLoad = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params from the XML are not applied
        // here.
        View view = inflater.inflate(R.layout.fragment_live_calendar, null);
        initView(view);
        // Needs calendarView, which initView has just assigned.
        initCalendarRange();
        // The guard prevents registering twice if the view is created again during the fragment's
        // life; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        presenter = new CourseTablePresenter(this);
        // Read after showToday has scrolled the calendar, so the first month request is for the
        // current month.
        year = calendarView.getCurYear();
        month = calendarView.getCurMonth();
        loadMonthData();
        return view;
    }


    /**
     * The scheme string carries the full classDate, so a tap on a marked day can get back the
     * exact date string the server uses.
     */
    private CalendarScheme createScheme(int y, int m, int d, int backgroundColor, String scheme) {
        CalendarScheme calendarScheme = new CalendarScheme();
        calendarScheme.setYear(y);
        calendarScheme.setMonth(m);
        calendarScheme.setDay(d);
        calendarScheme.setSchemeColor(backgroundColor);
        calendarScheme.setScheme(scheme);
        return calendarScheme;
    }

    /**
     * 配置日历范围：可选最大时间、最小时间
     */
    private void initCalendarRange() {
        // Moving 9999 months each way, about 833 years, makes the range practically unlimited. The
        // bounds run from day 1 of the earliest month to the last day of the latest month, and 1
        // is added because Calendar.MONTH counts from 0.
        minCalendar = java.util.Calendar.getInstance();
        minCalendar.setTime(new Date());
        minCalendar.add(Calendar.MONTH, -9999);

        maxCalendar = java.util.Calendar.getInstance();
        maxCalendar.setTime(new Date());
        maxCalendar.add(Calendar.MONTH, 9999);
        //这里设置可选区间
        calendarView.setRange(minCalendar.get(Calendar.YEAR),
                minCalendar.get(Calendar.MONTH) + 1,
                1,
                maxCalendar.get(Calendar.YEAR),
                maxCalendar.get(Calendar.MONTH) + 1,
                maxCalendar.getActualMaximum(Calendar.DATE)
        );

    }

    /**
     * 绘制提示原点背景色
     */
    private void updateSchemeDates() {
        // Each classDate is split on "-" and parsed as year, month and day; fewer than three parts
        // or a non-numeric part throws and stops the marking.
        Map<String, CalendarScheme> scheme = new HashMap<>();

        if (calendarBeans != null && calendarBeans.size() > 0) {
            for (int i = 0; i < calendarBeans.size(); i++) {
                // Only on the first load, today becomes the selected day if the server lists it,
                // so today's lessons open on entry.
                if (firstLoad && calendarBeans.get(i).classDate.equals(todayDate)) {
                    selectedDate = calendarBeans.get(i).classDate;
                }
                String[] dates = calendarBeans.get(i).classDate.split("-");
                scheme.put(createScheme(Integer.parseInt(dates[0]), Integer.parseInt(dates[1]),
                        Integer.parseInt(dates[2]), 0xFF40DB25, calendarBeans.get(i).classDate).toString(),
                        createScheme(Integer.parseInt(dates[0]), Integer.parseInt(dates[1]),
                                Integer.parseInt(dates[2]), 0xFF40DB25, calendarBeans.get(i).classDate));
            }
        }
        calendarView.setSchemeDate(scheme);
        // On the first load, lessons are requested only when today had lessons; otherwise the
        // empty-state tip shows. firstLoad is then cleared so later month loads do not select
        // today again.
        if (firstLoad) {
            //首次获取课程的数据
            if (!TextUtils.isEmpty(selectedDate)) {
                onErrorRetry();
            } else {
                showLoading();
            }
            firstLoad = false;
        }

    }


    private void initView(View view) {
        headBar = (CommonHeadBar) view.findViewById(R.id.common_head_bar);
        headBar.getRightTextView().setTextColor(AppRes.getColor(R.color.cl_131313));
        headBar.getRightTextView().setOnClickListener(this);
        headBar.setLeftButtonType(0);
        // Uses the device's default locale and time zone for today's string.
        SimpleDateFormat simpleFormatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        String dateString = simpleFormatter.format(date);
        todayDate = dateString;
        monthText = (TextView) view.findViewById(R.id.tvMonth);
        leftButton = (ImageView) view.findViewById(R.id.img_left_btn);
        rightButton = (ImageView) view.findViewById(R.id.img_right_btn);
        calendarView = (CalendarView) view.findViewById(R.id.calendarView);
        dateRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerViewDate);

        //错误提示
        RelativeLayout errorParentView = (RelativeLayout) view.findViewById(R.id.errorView);
        // The error view is attached to the RelativeLayout container and stays in the Loading
        // state until the first response.
        attachErrorView(errorParentView);
        showErrorType(BaseErrorView.ErrorState.Loading);
        // Retry shows loading and then reloads either the month or the day, depending on
        // reloadFlag.
        errorView.setErrorListener(new BaseErrorView.ErrorRetryListener() {
            @Override
            public void onRetry() {
                showErrorType(BaseErrorView.ErrorState.Loading);
                onErrorRetry();
            }
        });
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        //课程表的刷新
        refreshLayout = view.findViewById(R.id.refreshLayout);
        // Only pull-down refresh is used; each response path calls finishRefresh to end the
        // spinner.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onErrorRetry();
            }
        });
        //初始化显示日期
        showToday();
        selectedMonth = calendarView.getCurMonth();
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnYearChangeListener(this);
        calendarView.setOnMonthChangeListener(this);
        calendarView.setOnWeekChangeListener(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        dateRecyclerView.setLayoutManager(mLayoutManager);
        adapter = new LiveScheduleAdapter(getActivity());
        dateRecyclerView.setAdapter(adapter);
    }

    @Override
    public void hideLoading() {
        // Clearing the flag first makes the onErrorRetry calls below ask for day lessons rather
        // than the month.
        reloadFlag = 0;

        if (!firstLoad) {
            //刷新重新请求选中日期的课表
            if (!TextUtils.isEmpty(selectedDate)) {
                onErrorRetry();
            } else {
                //没有选中日期时显示无数据提示
                showLoading();
            }
        } else {
            // If this runs while firstLoad is still true, today is selected whether or not it has
            // lessons.
            selectedDate = todayDate;
            onErrorRetry();
            firstLoad = false;
        }
    }

    @Override
    protected void initErrorView(Context context) {
        errorView = new DefaultErrorView(context);

    }

    @Override
    public void setErrorLayoutParams(ViewGroup.LayoutParams params) {
        if (errorView != null) {
            errorView.setLayoutParams(params);
        }
    }

    /**
     * 请求课程出错或者无数据时，复用课表初始化的显示
     */
    @Override
    public void showLoading() {
        // Reused as the empty-data display: NoData state with the timetable-empty text and image.
        showErrorTypeWithResources(BaseErrorView.ErrorState.NoData, R.string.study_live_nodate_text_tip1,
                R.drawable.icon_timetable_empty);
    }

    @Override
    public void showMessage(String message) {
        // Marks a failure, so the next retry, refresh or event reloads the month before any day.
        reloadFlag = 1;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        TextUtils.isEmpty(message);
        // Logged-in users see the request-failed text, and others see a login prompt in the NoData
        // state.
        if (Session.initInstance().isLogin()) {
            showErrorTypeWithResources(BaseErrorView.ErrorState.NetworkNotAvailable, R.string.request_fail_info, 0);
        } else {
            showErrorTypeWithResources(BaseErrorView.ErrorState.NoData, R.string.request_fail_login_info, 0);
        }
    }

    /**
     * 重置ErrorView容器的top位置
     */
    @Override
    protected int getErrorViewTopMargin() {
        return getResources().getDimensionPixelSize(R.dimen.x0);
    }

    @Override
    public void onYearMonthChanged(int year, int month) {
        // Uses the month of the calendar's current selection, not the month parameter, as the
        // arrow buttons' reference.
        selectedMonth = calendarView.getSelectedCalendar().getMonth();
        this.year = year;
        this.month = month;
        loadMonthData();
        monthText.setText(year + "年" + month + "月");
    }

    /**
     * 请求月度课程表数据
     */
    private void loadMonthData() {
        if (presenter != null) {
            // changeWeek is called with the month's year and month; its reply arrives in
            // showDates.
            presenter.changeWeek(year, month);
        }
    }

    @Override
    public void showCourses(String message) {
        // Shows the same failure display as showMessage but leaves reloadFlag as it was, so a
        // retry repeats the day request.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        if (Session.initInstance().isLogin()) {
            showErrorTypeWithResources(BaseErrorView.ErrorState.NetworkNotAvailable, R.string.request_fail_info, 0);
        } else {
            showErrorTypeWithResources(BaseErrorView.ErrorState.NoData, R.string.request_fail_login_info, 0);
        }
    }

    @Override
    public void showLiveLessons(List<LiveLessonBean> beans, String date) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        if (adapter != null) {
            // New lessons replace the list, and scrolling to position 0 shows the first one.
            adapter.setLessons(beans);
            dateRecyclerView.smoothScrollToPosition(0);
        }
        hideErrorView();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_left_btn:
                if (calendarView != null) {
                    // The calendar moves one month from selectedMonth; onYearMonthChanged then
                    // loads that month.
                    calendarView.showPreviousMonth(selectedMonth);
                }
                break;
            case R.id.img_right_btn:
                if (calendarView != null) {
                    calendarView.showNextMonth(selectedMonth);
                }
                break;
            // The head bar's right text scrolls the calendar back to today.
            case R.id.headbar_right_text://返回今天
                showToday();
                break;
        }
    }

    @Override
    public void onYearChange(int year) {
    }

    @Override
    public void onCalendarOutOfRange(CalendarScheme calendar) {
    }

    @Override
    public void showDates(List<StudentCourseTableDateResult.StudentCourseTableDateBean> dateBeans) {
        // The old markers are discarded, so the calendar shows only the days from this reply.
        calendarBeans.clear();
        for (int i = 0; i < dateBeans.size(); i++) {
            CalendarBean bean = new CalendarBean();
            bean.classDate = dateBeans.get(i).dayStr;
            calendarBeans.add(bean);
        }
        updateSchemeDates();
        // After a failure or login change, the month has now reloaded, so the flag is cleared and
        // the selected day's lessons are fetched again.
        if (reloadFlag == 1) {
            reloadFlag = 0;
            if (!firstLoad) {
                //刷新重新请求选中日期的课表
                if (!TextUtils.isEmpty(selectedDate)) {
                    onErrorRetry();
                } else {
                    //没有选中日期时显示无数据提示
                    showLoading();
                }
            }
        }

    }

    @Override
    public void onCalendarSelected(CalendarScheme calendar, boolean isClick) {
        // Runs for every selection, tapped or not, keeping the title and the arrow-button
        // reference month in step.
        selectedMonth = calendar.getMonth();
        monthText.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
        if (isClick) {
            // A marked day carries the server's date string. The day is requested only when it
            // differs from the current selection, so tapping the selected marked day again sends
            // nothing.
            if (calendar != null && !TextUtils.isEmpty(calendar.getScheme())) {
                if (!TextUtils.isEmpty(selectedDate)) {
                    if (!selectedDate.equals(calendar.getScheme())) {
                        selectedDate = calendar.getScheme();
                        onErrorRetry();
                        showErrorType(BaseErrorView.ErrorState.Loading);
                    }
                } else {
                    selectedDate = calendar.getScheme();
                    onErrorRetry();
                    showErrorType(BaseErrorView.ErrorState.Loading);
                }
            } else {
                // An unmarked day gets a date built from plain numbers with no zero padding,
                // unlike todayDate. The request is skipped while reloadFlag is 1, since
                // onErrorRetry would reload the month instead.
                selectedDate = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
                if (reloadFlag != 1) {
                    onErrorRetry();
                    showErrorType(BaseErrorView.ErrorState.Loading);
                }
            }
        }
    }

    @Override
    protected void onErrorRetry() {
        super.onErrorRetry();
        if (presenter != null) {
            // The month request uses year and month, and the day request uses selectedDate, which
            // may be empty if no day was chosen.
            if (reloadFlag == 1) {
                presenter.changeWeek(year, month);
            } else {
                presenter.loadCourses(selectedDate);
            }

        }
    }

    private void showToday() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // scrollToCalendar takes a 1-based month, so 1 is added to Calendar.MONTH.
        calendarView.scrollToCalendar(cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH) + 1,
                cal.get(Calendar.DATE));
        monthText.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月");

    }

    @Override
    public void attachErrorView(ViewGroup viewGroup) {
        attachErrorViewWithParams(viewGroup, null);
    }

    @Override
    protected void attachErrorViewWithParams(ViewGroup viewGroup, ViewGroup.LayoutParams viewGroupParams) {
        // The view must be created before it is added, because errorView is the instance placed in
        // the parent.
        initErrorView(viewGroup.getContext());
        if (viewGroupParams == null) {
            // With no params given, the error view is added only to a RelativeLayout parent,
            // filling it below the top margin.
            if (viewGroup instanceof RelativeLayout) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.topMargin = getErrorViewTopMargin();
                viewGroup.addView(errorView, layoutParams);
            }
        } else {
            viewGroup.addView(errorView, viewGroupParams);
        }
    }

    @Override
    public void showErrorType(BaseErrorView.ErrorState errorType) {
        // The state is recorded in currentErrorType and the view is made visible before the type
        // is applied.
        if (errorView != null) {
            this.currentErrorType = errorType;
            errorView.setVisibility(View.VISIBLE);
            errorView.setErrorType(currentErrorType);
        }

    }

    /**
     * 显示指定的错误表现和资源信息
     */
    @Override
    public void showErrorTypeWithResources(BaseErrorView.ErrorState errorType, int resId, int imageResId) {
        // The resource setters run before the null check, so errorView must already be attached by
        // initView.
        errorView.setEmptyDataResId(resId);
        errorView.setEmptyDataImageResId(imageResId);
        if (errorView != null) {
            this.currentErrorType = errorType;
            errorView.setVisibility(View.VISIBLE);
            errorView.setErrorType(currentErrorType);
        }
    }

    @Override
    public void hideErrorView() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the presenter before unregistering from EventBus means no late reply or event
        // reaches a dead fragment.
        if (presenter != null) {
            presenter.detach();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 注册成功
     */
    @Subscribe
    public void onEvent(RegisterSuccessEvent event) {
        // After registration, the flag makes onErrorRetry reload the month; showDates then
        // restores the selected day.
        if (event != null) {
            reloadFlag = 1;
            //刷新当前的日历
            onErrorRetry();
        }
    }

    /**
     * 注册成功
     */
    @Subscribe
    public void onEvent(RegisterSuccessForceEvent event) {
        // Handled the same way as the plain registration event, with a month reload first.
        if (event != null) {
            reloadFlag = 1;
            //刷新当前的日历
            onErrorRetry();
        }
    }
    /**
     * 登录成功
     */
    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
        if (event != null) {
            // A login reloads the month so the markers and lessons match the new user.
            reloadFlag = 1;
            //刷新当前的日历
            onErrorRetry();
        }
    }

    /**
     * 退出登陆
     */
    @Subscribe
    public void onEvent(LogoutEvent event) {
        if (event != null) {
            // After logout the markers are emptied at once and a login prompt replaces the list.
            // Because the flag is 1, the next refresh or retry requests the month first.
            reloadFlag = 1;
            //刷新之后显示未登录请登录
            calendarBeans.clear();
            updateSchemeDates();
            showErrorTypeWithResources(BaseErrorView.ErrorState.NoData, R.string.request_fail_login_info, 0);
        }
    }

    @Override
    public void onSchemeDatesLoaded(List<CalendarScheme> calendars) {

    }

}

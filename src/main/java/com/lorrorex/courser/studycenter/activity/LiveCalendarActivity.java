/*
 * Shows a month calendar of live lessons and, below it, the lessons of one chosen day. A presenter
 * fills the calendar in two stages: changeWeek fetches the days that have lessons for
 * curYear/curMonth and returns through showDates, which marks them on the calendar; loadCourses
 * fetches the lessons of selectedDate and returns through showLiveLessons. Taps, month paging,
 * pull-to-refresh and the error view's retry all lead to onRefreshData, which picks the stage from
 * reloadPending. firstLoad makes the first result select today, and one error view overlays the
 * list for the loading, empty and network states.
 */
package com.lorrorex.courser.studycenter.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.error.DefaultErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.studycenter.CalendarBean;
import com.lorrorex.courser.bean.studycenter.LiveLessonBean;
import com.lorrorex.courser.bean.studycenter.StudentCourseTableDateResult;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.contract2.StudentCourseTableContract;
import com.lorrorex.courser.studycenter.adapter.LiveScheduleAdapter;
import com.lorrorex.courser.studycenter.presenter.CourseTablePresenter;
import com.lorrorex.courser.studycenter.widget.calendar.CalendarScheme;
import com.lorrorex.courser.studycenter.widget.calendar.CalendarView;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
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

public class LiveCalendarActivity extends BaseActivity implements View.OnClickListener, CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener,
        CalendarView.OnMonthChangeListener, CalendarView.OnWeekChangeListener, StudentCourseTableContract.StudentCourseTableView {

    /**
     * Despite its name, this shows the empty-day state with the no-lessons text and image. Callers
     * use it when there is no selected date to load.
     */
    @Override
    public void showLoading() {
        setupErrorView(BaseErrorView.ErrorState.NoData,
                R.string.study_live_nodate_text_tip1,
                R.drawable.icon_timetable_empty);
    }

    /**
     * Clears the pending reload, then loads lessons for the selected date or shows the empty
     * state. On the first call it selects today instead and clears firstLoad, so later calls no
     * longer jump back to today.
     */
    @Override
    public void hideLoading() {
        reloadPending = 0;
        if (!firstLoad) {
            if (!TextUtils.isEmpty(selectedDate)) {
                onRefreshData();
            } else {
                showLoading();
            }
        }else {
            selectedDate = todayDate;
            onRefreshData();
            firstLoad = false;
        }
    }

    /**
     * Marks the month's dates as needing a reload, so the next onRefreshData (from retry or pull)
     * calls changeWeek rather than loadCourses. It also stops the refresh spinner, toasts a
     * non-empty message and shows the network error.
     */
    @Override
    public void showMessage(String message) {
        reloadPending = 1;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        if (!TextUtils.isEmpty(message)) {
            showToast(message, ToastManager.TOAST_TYPE.ERROR);
        }
        setupErrorView(BaseErrorView.ErrorState.NetworkNotAvailable);
    }

    private Calendar startCalendar;
    private Calendar endCalendar;
    private int selectedMonth;
    private TextView monthText;
    private CalendarView calendarView;
    private ImageView leftButton;
    private ImageView rightButton;
    private CommonHeadBar headBar;
    private int curYear;
    private int curMonth;
    private RecyclerView dateRecyclerView;
    private LiveScheduleAdapter adapter;
    List<CalendarBean> calendarBeans = new ArrayList<>();
    private CourseTablePresenter presenter;
    // 1 while the month's course dates still have to be reloaded after a failure
    private int reloadPending;
    private SmartRefreshLayout refreshLayout;
    protected BaseErrorView errorView;
    protected BaseErrorView.ErrorState errorType;
    private String selectedDate = "";
    private boolean firstLoad = true;

    /**
     * The header text follows every selection, but lessons are fetched only on a user click. A day
     * without a scheme gets a date built from year, month and day with no zero padding (month 3,
     * day 5 gives ...-3-5), and it is not loaded while a month reload is pending. A marked day
     * uses its scheme string, which holds the dayStr from showDates, and is refetched only when it
     * differs from selectedDate.
     */
    @Override
    public void onCalendarSelected(CalendarScheme scheme, boolean isClick) {
        selectedMonth = scheme.getMonth();
        monthText.setText(scheme.getYear() + "年" + scheme.getMonth() + "月");
        if (isClick) {
            if (scheme == null || TextUtils.isEmpty(scheme.getScheme())) {
                selectedDate = scheme.getYear() + "-" + scheme.getMonth() + "-" + scheme.getDay();
                if (reloadPending != 1) {
                    onRefreshData();
                    setupErrorView(BaseErrorView.ErrorState.Loading);
                }
            } else {
                if (!TextUtils.isEmpty(selectedDate)) {
                    if (!selectedDate.equals(scheme.getScheme())) {
                        selectedDate = scheme.getScheme();
                        onRefreshData();
                        setupErrorView(BaseErrorView.ErrorState.Loading);
                    }
                } else {
                    selectedDate = scheme.getScheme();
                    onRefreshData();
                    setupErrorView(BaseErrorView.ErrorState.Loading);
                }
            }
        }
    }

    @Override
    public void onSchemeDatesLoaded(List<CalendarScheme> schemes) {

    }

    @Override
    public void onCalendarOutOfRange(CalendarScheme calendar) {

    }

    /**
     * The scheme text carries the full date string, so a click on a marked day can use it directly
     * as selectedDate.
     */
    private CalendarScheme createScheme(int year, int month, int day, int color, String dateStr) {
        CalendarScheme scheme = new CalendarScheme();
        scheme.setYear(year);
        scheme.setMonth(month);
        scheme.setDay(day);
        scheme.setSchemeColor(color);
        scheme.setScheme(dateStr);
        return scheme;
    }

    /**
     * Sets the selectable range to 9999 months on either side of the current month, from day 1 of
     * the first month to the last day of the final month. Calendar.MONTH is zero-based, hence the
     * +1 passed to the view.
     */
    private void initCalendarRange() {
        startCalendar = Calendar.getInstance();
        startCalendar.setTime(new Date());
        startCalendar.add(Calendar.MONTH, -9999);
        endCalendar = Calendar.getInstance();
        endCalendar.setTime(new Date());
        endCalendar.add(Calendar.MONTH, 9999);
        calendarView.setRange(startCalendar.get(Calendar.YEAR),
                startCalendar.get(Calendar.MONTH) + 1, 1,
                endCalendar.get(Calendar.YEAR),
                endCalendar.get(Calendar.MONTH) + 1, endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }


    /**
     * Rebuilds the marked days from the presenter result, keeping only each day string. If a
     * failure had left reloadPending at 1, this successful reload clears it and then loads lessons
     * for selectedDate, or shows the empty state when none is set.
     */
    @Override
    public void showDates(List<StudentCourseTableDateResult.StudentCourseTableDateBean> beans) {
        calendarBeans.clear();
        for (int i = 0; i < beans.size(); i++) {
            CalendarBean calendarBean = new CalendarBean();
            calendarBean.classDate = beans.get(i).dayStr;
            calendarBeans.add(calendarBean);
        }
        applySchemes();
        if (reloadPending == 1) {
            reloadPending = 0;
            if (!firstLoad) {
                if (!TextUtils.isEmpty(selectedDate)) {
                    onRefreshData();
                } else {
                    showLoading();
                }
            }
        }
    }
    /**
     * Today as yyyy-MM-dd, set in initView. applySchemes compares day strings against it, so they
     * must use the same format to match today.
     */
    String todayDate;

    /**
     * Each day string is split on '-' into year, month and day and turned into a mark with a fixed
     * colour. Marks are keyed by the scheme's toString, so duplicate days collapse into one entry.
     * On the first load, today becomes selectedDate only if it appears in the list; then its
     * lessons load or the empty state shows, and firstLoad is cleared. A day string without three
     * numeric parts makes the index or parseInt throw.
     */
    private void applySchemes() {
        Map<String, CalendarScheme> schemeMap = new HashMap<>();
        if (calendarBeans != null && calendarBeans.size() > 0) {
            for (int i = 0; i < calendarBeans.size(); i++) {
                if (firstLoad && calendarBeans.get(i).classDate.equals(todayDate)) {
                    selectedDate = calendarBeans.get(i).classDate;
                }
                String[] time = calendarBeans.get(i).classDate.split("-");
                schemeMap.put(createScheme(Integer.parseInt(time[0]),
                        Integer.parseInt(time[1]),
                        Integer.parseInt(time[2]),
                        0xFF40DB25, calendarBeans.get(i).classDate).toString(), createScheme(Integer.parseInt(time[0]),
                        Integer.parseInt(time[1]),
                        Integer.parseInt(time[2]),
                        0xFF40DB25, calendarBeans.get(i).classDate));
            }
        }
        calendarView.setSchemeDate(schemeMap);
        if (firstLoad) {
            if (!TextUtils.isEmpty(selectedDate)) {
                onRefreshData();
            } else {
                showLoading();
            }
            firstLoad = false;
        }
    }

    /**
     * Handles a failed lesson load like showMessage but leaves reloadPending alone, so a retry
     * refetches only the lessons.
     */
    @Override
    public void showCourses(String message) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        if (!TextUtils.isEmpty(message)) {
            showToast(message, ToastManager.TOAST_TYPE.ERROR);
        }
        setupErrorView(BaseErrorView.ErrorState.NetworkNotAvailable);
    }

    /**
     * Runs when the calendar pages to another month. It stores the month as curYear/curMonth,
     * fetches that month's marked days and updates the header. selectedDate is kept, so the list
     * still shows the earlier day until another day is clicked.
     */
    @Override
    public void onYearMonthChanged(int year, int month) {
        selectedMonth = calendarView.getSelectedCalendar().getMonth();
        curYear = year;
        curMonth = month;
        loadMonthData();
        monthText.setText(year + "年" + month + "月");
    }

    private void loadMonthData() {
        if (presenter != null) {
            presenter.changeWeek(curYear, curMonth);
        }
    }

    /**
     * todayDate must be set here before any presenter result arrives, because applySchemes
     * compares against it. The error view is attached into the errorView container and starts in
     * the loading state; its retry and pull-to-refresh both go through onRefreshData. resetToToday
     * runs before the calendar listeners are registered, so the initial scroll sends no callbacks
     * to this activity.
     */
    private void initView() {
        headBar = findViewById(R.id.common_head_bar);
        headBar.getRightTextView().setTextColor(AppRes.getColor(R.color.cl_131313));
        headBar.getRightTextView().setOnClickListener(this);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        todayDate = simpleDateFormat.format(new Date());
        monthText = findViewById(R.id.tvMonth);
        leftButton = findViewById(R.id.img_left_btn);
        rightButton = findViewById(R.id.img_right_btn);
        calendarView = findViewById(R.id.calendarView);
        dateRecyclerView = findViewById(R.id.recyclerViewDate);
        setupErrorView((RelativeLayout) findViewById(R.id.errorView));
        setupErrorView(BaseErrorView.ErrorState.Loading);
        errorView.setErrorListener(new BaseErrorView.ErrorRetryListener() {
            @Override
            public void onRetry() {
                setupErrorView(BaseErrorView.ErrorState.Loading);
                onRefreshData();
            }
        });
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onRefreshData();
            }
        });
        resetToToday();
        selectedMonth = calendarView.getCurMonth();
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnYearChangeListener(this);
        calendarView.setOnMonthChangeListener(this);
        calendarView.setOnWeekChangeListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        dateRecyclerView.setLayoutManager(layoutManager);
        adapter = new LiveScheduleAdapter(this);
        dateRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onYearChange(int week) {

    }

    /**
     * Scrolls the calendar to today, shifting the zero-based month by one, then refreshes the
     * header from the view's current year and month.
     */
    private void resetToToday() {
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTime(new Date());
        calendarView.scrollToCalendar(mCalendar.get(Calendar.YEAR),
                mCalendar.get(Calendar.MONTH) + 1, mCalendar.get(Calendar.DAY_OF_MONTH));
        monthText.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月");
    }

    /**
     * Replaces the list with the day's lessons, scrolls it to the top and hides any overlay. The
     * date argument is not used.
     */
    @Override
    public void showLiveLessons(List<LiveLessonBean> lessons, String date) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        if (adapter != null) {
            adapter.setLessons(lessons);
            dateRecyclerView.smoothScrollToPosition(0);
        }
        hideErrorView();
    }

    protected void createErrorView(Context context) {
        errorView = new DefaultErrorView(context);
    }

    protected int getErrorViewTopMargin() {
        return getResources().getDimensionPixelSize(R.dimen.x0);
    }

    public void setErrorLayoutParams(ViewGroup.LayoutParams layoutParams) {
        if (this.errorView != null) {
            this.errorView.setLayoutParams(layoutParams);
        }
    }

    /**
     * With no layout params, the view is added only when the container is a RelativeLayout, where
     * it fills the container below a top margin taken from the x0 dimension. For any other
     * container errorView is created but not added. Params that are passed in are used as they
     * are.
     */
    protected void attachErrorView(ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams) {
        createErrorView(viewGroup.getContext());
        if (layoutParams == null) {
            if (viewGroup instanceof RelativeLayout) {
                ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                ((RelativeLayout.LayoutParams) params).topMargin = getErrorViewTopMargin();
                viewGroup.addView(this.errorView, params);
            }
            return;
        }
        viewGroup.addView(this.errorView, layoutParams);
    }

    @Override
    public void hideErrorView() {
        if (this.errorView != null) {
            this.errorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setupErrorView(ViewGroup viewGroup) {
        attachErrorView(viewGroup, null);
    }

    @Override
    public void setupErrorView(BaseErrorView.ErrorState errorState) {
        if (this.errorView != null) {
            this.errorType = errorState;
            this.errorView.setVisibility(View.VISIBLE);
            errorView.setErrorType(errorType);
        }
    }

    @Override
    public void setupErrorView(BaseErrorView.ErrorState errorState, int msg, int imageRes) {
        // Sets the empty-state text and image before switching state, so a later NoData display
        // reuses them.
        errorView.setEmptyDataResId(msg);
        errorView.setEmptyDataImageResId(imageRes);
        if (errorView != null) {
            this.errorType = errorState;
            errorView.setVisibility(View.VISIBLE);
            errorView.setErrorType(errorType);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headbar_right_text:
                resetToToday();
                break;
            case R.id.img_left_btn:
                if (calendarView != null) {
                    calendarView.showPreviousMonth(selectedMonth);
                }
                break;
            case R.id.img_right_btn:
                if (calendarView != null) {
                    calendarView.showNextMonth(selectedMonth);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_calendar);
        initView();
        initCalendarRange();
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);
        presenter = new CourseTablePresenter(this);
        curYear = calendarView.getCurYear();
        curMonth = calendarView.getCurMonth();
        loadMonthData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        if (presenter != null) {
            if (reloadPending == 1) {
                presenter.changeWeek(curYear, curMonth);
            } else {
                presenter.loadCourses(selectedDate);
            }
        }
    }
}

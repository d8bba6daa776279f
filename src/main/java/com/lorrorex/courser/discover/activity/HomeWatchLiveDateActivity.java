/*
 * Shows a live-class timetable as weeks of day tabs and loads each day's live list.
 * LivePresenter's requestSchedule answers through showSchedule, which splits the schedule into
 * weekly HCWeekCalendarViewPage pages in the outer ViewPager. The shared daySelectListener records
 * the chosen day, calls enterLiveRoom for days whose lsdtus is 1, and sets the head bar to that
 * day's year and month. enterLiveRoom results come back in showWatchLiveTime, which routes them to
 * the week page at currentPage. Failures and an empty schedule switch the error view to the Error
 * or NoData state.
 */
package com.lorrorex.courser.discover.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.discover.HomeWatchLiveTimeCourse;
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.bean.studycenter.LiveSchedule;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.discover.wiget.HCWeekCalendarViewPage;
import com.lorrorex.courser.discover.wiget.WeekCalendarAdapter;
import com.lorrorex.courser.live.contract.LiveContract;
import com.lorrorex.courser.live.presenter.LivePresenter;

import java.util.HashMap;
import java.util.List;

public class HomeWatchLiveDateActivity extends BaseActivity implements LiveContract.LiveRoomView {
    private LivePresenter presenter;
    private ViewPager viewPager;
    private CommonHeadBar headBar;
    /**
     * Maps outer page index to week page. The same map is handed to WeekCalendarAdapter and is
     * read in onPageSelected and showWatchLiveTime.
     */
    private HashMap<Integer, HCWeekCalendarViewPage> pages;
    /**
     * Outer page currently shown. It stays 0 until a page change, which matches the first page;
     * title updates are applied only when a callback's page equals it.
     */
    private int currentPosition;
    /**
     * Last day reported by daySelectListener. Its day index and page index are kept in the next
     * two fields so that onResume can replay the selection.
     */
    private LiveSchedule.Rpbd selectedSchedule;
    private int selectedIndex;
    private int selectedPageIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_livetimetable);
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On return to this screen the last selection is replayed. A day with lsdtus 1 has its
        // live list requested again, and the title is restored if the selected week is still the
        // one shown.
        if (selectedSchedule != null) {
            if (selectedSchedule.lsdtus == 1) {
                presenter.enterLiveRoom(selectedSchedule.lscid, selectedIndex, selectedSchedule.lsdtus, selectedSchedule.blul, selectedPageIndex);
            }
            if (currentPosition == selectedPageIndex) {
                headBar.setTitle(DateTimeUtils.getTimeStrYM(selectedSchedule.lsdte));
            }
        }
    }

    private void initData() {
        // The presenter must exist before loadData runs, because loadData skips the request while
        // the presenter is null.
        presenter = new LivePresenter(this);
        loadData();
    }

    private void initView() {
        headBar = findViewById(R.id.productDetailHeadbar);
        headBar.setLeftButtonType(1);
        headBar.setOnHeadBarClickListener(new CommonHeadBar.OnHeadBarClickListener() {
            @Override
            public void onHeadBarClick(CommonHeadBar.HeadBarButton headBarButton) {
                if (headBarButton == CommonHeadBar.HeadBarButton.Back) {
                    finish();
                }
            }
        });
        viewPager = findViewById(R.id.viewPager);
        pages = new HashMap<>();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // The result is used without a null check, so the week page for every reachable
                // position must already be in pages.
                HCWeekCalendarViewPage selectedPage = pages.get(position);
                // updateSelection lets the page drop its tab highlight if it is not the shown
                // week. setDefClick then picks the default day in the newly shown week.
                selectedPage.updateSelection(position);
                selectedPage.setDefClick();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        setupErrorView((RelativeLayout) findViewById(R.id.errorView));
        // The view shows Loading until showSchedule hides it, or until showError or
        // showEmptySchedule replaces it.
        setupErrorView(BaseErrorView.ErrorState.Loading);
    }

    public void loadData() {
        if (presenter != null) {
            presenter.requestSchedule();
        }
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        loadData();
    }

    @Override
    public void showSchedule(LiveSchedule liveSchedule) {
        hideErrorView();
        // There are seven days per week page, rounded up. For example, 10 entries give 10 / 7.0 =
        // 1.43, so 2 pages, and the last page holds 3 days.
        int pageNum = (int) Math.ceil((liveSchedule.rpbd.size() / 7.0));
        WeekCalendarAdapter adapter = new WeekCalendarAdapter(liveSchedule.rpbd, pages, pageNum, daySelectListener);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void showWatchLiveTime(HomeWatchLiveTimeCourse info, String from, int curDateIndex, int historyLiveListSize, String pre, int currentPage) {
        // This stays null when the response has no items, which makes the day item show its
        // empty-state message.
        List<GoodsInformation> goodsInformations = null;
        if (info != null && info.rpbd != null && info.rpbd.size() > 0) {
            goodsInformations = info.rpbd;
        }
        // curDateIndex picks the day item inside the page. historyLiveListSize becomes that item's
        // empty-message selector, and pre is stored as its date string.
        pages.get(currentPage).setLisData(goodsInformations, curDateIndex, historyLiveListSize, pre);
    }

    @Override
    public void showError(String error) {
        // The toast is skipped for a null or empty message, but the Error state is shown either
        // way.
        if (!TextUtils.isEmpty(error)) {
            showToast(error, ToastManager.TOAST_TYPE.ERROR);
        }
        setupErrorView(BaseErrorView.ErrorState.Error);
    }

    @Override
    public void showEmptySchedule() {
        setupErrorView(BaseErrorView.ErrorState.NoData);
    }

    /**
     * One listener is shared by all week pages. onDaySelected comes from an item refresh (creation
     * of today's item, pull, retry or reselection) and may start a request. onDayChanged comes
     * from tab or swipe changes and only records the day and the title.
     */
    private HCWeekCalendarViewPage.DaySelectListener daySelectListener = new HCWeekCalendarViewPage.DaySelectListener() {
        @Override
        public void onDaySelected(LiveSchedule.Rpbd scheduleDay, int position, int currentPage) {
            if (presenter != null && scheduleDay != null) {
                selectedSchedule = scheduleDay;
                selectedIndex = position;
                selectedPageIndex = currentPage;
                // Only days with lsdtus 1 are fetched. The other days already had their empty
                // message set when their item was created.
                if (scheduleDay.lsdtus == 1) {
                    presenter.enterLiveRoom(scheduleDay.lscid, position, scheduleDay.lsdtus, scheduleDay.blul, currentPage);
                }
                // Callbacks also arrive from week pages that are not shown, so the title follows
                // only the visible week.
                if (currentPosition == currentPage) {
                    headBar.setTitle(DateTimeUtils.getTimeStrYM(scheduleDay.lsdte));
                }
            }
        }

        @Override
        public void onDayChanged(LiveSchedule.Rpbd scheduleDay, int position, int currentPage) {
            if (presenter != null && scheduleDay != null) {
                selectedSchedule = scheduleDay;
                selectedIndex = position;
                selectedPageIndex = currentPage;
                if (currentPosition == currentPage) {
                    headBar.setTitle(DateTimeUtils.getTimeStrYM(scheduleDay.lsdte));
                }
            }
        }
    };
}

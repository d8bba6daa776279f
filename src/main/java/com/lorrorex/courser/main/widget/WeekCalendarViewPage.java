/*
 * Builds one week. setData makes a tab title for each day, gives the day pager an adapter over
 * those days, and links pager and tabs so a swipe moves the tab and a tab tap moves the pager. Day
 * selections reach OnDaySelectListener together with this week's pagePosition, both from swipes
 * and from selectPage, which takes the outer pager's new position. The items map is shared with
 * the adapter and cleared on each setData. The listener must be set before setData, because
 * setData hands it to the adapter, while notifyDaySelected reads the field each time.
 */
package com.lorrorex.courser.main.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.StudyCenterCalendarListBean;
import com.lorrorex.courser.common.view.tab.tablayout.CommonTabLayout;
import com.lorrorex.courser.common.view.tab.tablayout.listener.OnTabSelectListener;
import com.lorrorex.courser.common.view.tab.tablayout.listener.SimpleTabEntity;
import com.lorrorex.courser.common.view.tab.tablayout.listener.TabEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * One week of the study-center calendar: a tab per day (its day of the month, "今" for today) over
 * a pager of WeekCalendarViewItem pages. pagePosition is the week's place in the outer pager.
 */
public class WeekCalendarViewPage extends LinearLayout {

    /** A day page was tapped. */
    public interface OnItemClickListener {
        void onItemClick(StudyCenterCalendarListBean.RpbdBean.DailyLiveListBean day, int position);
    }

    /** A day of the week was selected. */
    public interface OnDaySelectListener {
        void onDaySelected(StudyCenterCalendarListBean.RpbdBean.DailyLiveListBean day, int dayIndex, int pagePosition);
    }

    private final int pagePosition;
    private final ViewPager viewPager;
    private final CommonTabLayout tabLayout;
    /**
     * Handed to the adapter in setData; refreshView walks its values.
     */
    private final HashMap<Integer, WeekCalendarViewItem> items = new HashMap<>();
    private List<StudyCenterCalendarListBean.RpbdBean.DailyLiveListBean> days;
    private OnDaySelectListener daySelectListener;
    /** Index of today in this week, or -1. */
    private int todayIndex = -1;

    public WeekCalendarViewPage(Context context, int pagePosition) {
        super(context);
        this.pagePosition = pagePosition;
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_weekcalendar_page, this, true);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.a_user_login_rl_tab_indicator);
    }

    public void setOnDaySelectListener(OnDaySelectListener listener) {
        this.daySelectListener = listener;
    }

    /** The days of this week, in order. */
    public void setData(List<StudyCenterCalendarListBean.RpbdBean.DailyLiveListBean> days) {
        this.days = days;
        items.clear();
        // Reset with the map, so a week without today falls back to the first day.
        todayIndex = -1;
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<TabEntity> tabs = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < days.size(); i++) {
            StudyCenterCalendarListBean.RpbdBean.DailyLiveListBean day = days.get(i);
            String title;
            // Today gets "今" and its index is remembered. Every other day shows its day of the
            // month in the device's time zone; for example, a date on the 14th gives "14".
            if (day.isToday) {
                todayIndex = i;
                title = "今";
            } else {
                calendar.setTimeInMillis(day.scheduleDate);
                title = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
            }
            titles.add(title);
            tabs.add(new SimpleTabEntity(title, 0, 0));
        }
        // With no today in the list, the adapter's start index is 0, the first day.
        viewPager.setAdapter(new WeekCalendarPagerAdapter(getContext(), items, titles, daySelectListener, days,
                pagePosition, Math.max(todayIndex, 0)));
        // A limit as large as the week keeps every built day page alive instead of destroying it
        // when it leaves the screen.
        viewPager.setOffscreenPageLimit(titles.size());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the tab in step with swipes and reports the newly shown day.
                tabLayout.setCurrentTab(position);
                notifyDaySelected(position);
            }
        });
        tabLayout.setTabData(tabs);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap only moves the pager; the page-change callback then updates the tab
                // and reports the day.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * The outer pager moved to position: when that is this week, today (or the first day) is
     * selected.
     */
    public void selectPage(int position) {
        // Calls for other weeks, and calls before any data or with an empty week, are ignored.
        if (position != pagePosition || days == null || days.isEmpty()) {
            return;
        }
        int day = Math.max(todayIndex, 0);
        // Moves without animation. The tab and the listener are also updated directly, so the day
        // is reported even when the pager already shows it and fires no page change.
        viewPager.setCurrentItem(day, false);
        tabLayout.setCurrentTab(day);
        notifyDaySelected(day);
    }

    /** Shows every built day page again. */
    public void refreshView() {
        for (WeekCalendarViewItem item : items.values()) {
            item.refresh();
        }
    }

    private void notifyDaySelected(int dayIndex) {
        // Guards against a listener that is not yet set, missing data, and an index past the end
        // of the list.
        if (daySelectListener != null && days != null && dayIndex < days.size()) {
            daySelectListener.onDaySelected(days.get(dayIndex), dayIndex, pagePosition);
        }
    }
}

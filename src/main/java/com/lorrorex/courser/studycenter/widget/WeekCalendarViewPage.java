/*
 * Lays out one week page: a tab strip with one tab per dated schedule day, and an inner
 * MyViewPager holding one WeekCalendarViewItem per day, built by WeekCalendarItemAdapter with the
 * shared pageItems map. setData stores the days and runs buildTabs, which filters and titles them,
 * keeps tabs and pager in step, and selects today or the first day, reporting the choice to
 * DateSelectListener. setOnItemClick should come before setData, because the listener reaches the
 * adapter and the first selection only at build time. Two static fields carry the last inner-pager
 * move into setDefClick. Course lists arrive later through setLisData and go to the matching day
 * item.
 */
package com.lorrorex.courser.studycenter.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.ViewPager;

import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.studycenter.LiveSchedule;
import com.lorrorex.courser.bean.studycenter.LiveTimeCourseBean;
import com.lorrorex.courser.common.view.tab.tablayout.CommonTabLayout;
import com.lorrorex.courser.common.view.tab.tablayout.listener.OnTabSelectListener;
import com.lorrorex.courser.common.view.tab.tablayout.listener.SimpleTabEntity;
import com.lorrorex.courser.common.view.tab.tablayout.listener.TabEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class WeekCalendarViewPage extends RelativeLayout {

    private View rootView;
    private MyViewPager viewPager;
    private CommonTabLayout tabLayout;
    private Context context;

    private List<LiveSchedule.Rpbd> schedules;
    /**
     * Day items keyed by pager position; handed to the adapter and read in onPageSelected and
     * setLisData.
     */
    private HashMap<Integer, WeekCalendarViewItem> pageItems;
    private WeekCalendarViewItem selectedItemView;

    /**
     * Outer page currently on display, set by setCurrentPage; tab backgrounds show only when it
     * equals pagePosition.
     */
    private int currentPage;
    private DateSelectListener dateListener;
    private WeekCalendarItemAdapter pagerAdapter;
    /**
     * Index, in the filtered list, of the day flagged tndte, or -1 when no day is.
     */
    private int todayIndex = -1;
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Position of this week in the outer pager, compared with currentPage and movedPosition.
     */
    private int pagePosition;

    public WeekCalendarViewPage(Context context, int currentPage) {
        super(context);
        this.context = context;
        this.pagePosition = currentPage;

        initViews();
    }

    public WeekCalendarViewPage(Context context, AttributeSet attrs, int currentPage) {
        super(context, attrs);
        this.context = context;
        this.pagePosition = currentPage;

        initViews();
    }

    public WeekCalendarViewPage(Context context, AttributeSet attrs, int defStyleAttr, int currentPage) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.pagePosition = currentPage;

        initViews();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public WeekCalendarViewPage(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int currentPage) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        this.pagePosition = currentPage;
        initViews();
    }

    private void initViews() {
        rootView = LayoutInflater.from(context).inflate(R.layout.view_weekcalendar_page, null);
        viewPager = rootView.findViewById(R.id.viewPager);
        addView(rootView);
    }

    /**
     * Entries whose lsdte is not positive get no tab. Only the entries with a tab are kept in
     * schedules, so tab positions line up with its indexes.
     */
    private void buildTabs() {

        if (schedules != null && schedules.size() > 0) {
            List<LiveSchedule.Rpbd> datedDays = new ArrayList<>();
            for (int i = 0; i < schedules.size(); i++) {
                if (schedules.get(i).lsdte > 0) {
                    datedDays.add(schedules.get(i));
                    if (schedules.get(i).tndte) {
                        // This is the index in the filtered list, not the input: for inputs [lsdte
                        // 0, day A, day B flagged tndte], B gets index 1.
                        todayIndex = datedDays.size() - 1;
                        tabTitles.add("今");
                    } else {
                        Calendar calendar = Calendar.getInstance();
                        try {
                            // lsdte is read as epoch milliseconds, and the title is its day of
                            // month in the default time zone, so a timestamp on the 7th gives "7".
                            calendar.setTime(new Date(schedules.get(i).lsdte));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

                        tabTitles.add("" + dayOfMonth);
                    }

                }
            }

            // If no day was dated, schedules keeps the unfiltered list while no tabs are created.
            if (!datedDays.isEmpty()) {
                schedules = datedDays;
            }
            pageItems = new HashMap<>();
            pagerAdapter = new WeekCalendarItemAdapter(context, pageItems, tabTitles, dateListener, schedules,pagePosition,todayIndex);
            viewPager.setPagePosition(pagePosition);
            // Each move reported by the pager goes into the static fields that setDefClick reads
            // later.
            viewPager.setMove(new MyViewPager.OnPageMoveListener() {
                @Override
                public void onMove(boolean isMove, int position) {
                    movedForward = isMove;
                    movedPosition = position;

                }
            });

            viewPager.setAdapter(pagerAdapter);
            // Keeping as many offscreen pages as there are tabs retains every day's item once it
            // has been created.
            viewPager.setOffscreenPageLimit(tabTitles.size());

            tabLayout = rootView.findViewById(R.id.a_user_login_rl_tab_indicator);

            tabLayout.setLiveTT(true);
            tabLayout.setOnTabViewUpdate(new CommonTabLayout.OnTabViewUpdateListener() {
                @Override
                public void onTabViewUpdate(View tabView, int selectedTabPosition, boolean isSelected, int tabPosition) {

                    ImageView makerView = tabView.findViewById(R.id.maker);
                    TextView titleView = tabView.findViewById(R.id.tv_tab_title);
                    View selectedBg = tabView.findViewById(R.id.selected_background);

                    LiveSchedule.Rpbd scheduleDay = schedules.get(tabPosition);
                    if (scheduleDay == null) {
                        return;
                    }

                    makerView.setVisibility(View.GONE);
                    // Status 0 and status 2 grey the title. Status 1 darkens it and shows the
                    // marker, enabled only on today. Any other value keeps the previous color.
                    // Today's color then overrides all of these.
                    switch (scheduleDay.lsdtus) {
                        case 0:
                            titleView.setTextColor(getResources().getColor(R.color.cl_888888));
                            break;
                        case 1:
                            titleView.setTextColor(getResources().getColor(R.color.cl_131313));
                            if (scheduleDay.tndte) {
                                makerView.setEnabled(true);
                            } else {
                                makerView.setEnabled(false);
                            }
                            makerView.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            titleView.setTextColor(getResources().getColor(R.color.cl_888888));
                            break;
                        default:
                            break;
                    }

                    if (scheduleDay.tndte) {
                        titleView.setTextColor(getResources().getColor(R.color.cl_f6444b));
                    }

                    // The background shows only while this week is the outer page on display, so
                    // the selected tab of a neighbouring week stays plain.
                    if (isSelected && currentPage == pagePosition) {
                        selectedBg.setVisibility(VISIBLE);
                    } else {
                        selectedBg.setVisibility(GONE);
                    }
                }
            });


            ArrayList<TabEntity> tabEntities = new ArrayList<>();
            for (int i = 0; i < tabTitles.size(); i++) {
                tabEntities.add(new SimpleTabEntity(tabTitles.get(i), 0, 0));
            }
            tabLayout.setTabData(tabEntities);

            tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabReselect(int position) {

                }

                @Override
                public void onTabSelect(int position) {
                    StatLogger.logInfo("LiveSchedule_Date");
                    viewPager.setCurrentItem(position);

                }
            });

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps the tab in step with swipes, reloads the day if it still has no data,
                    // then reports the day to the listener.
                    tabLayout.setCurrentTab(position);
                    if (pageItems != null) {
                        if (pageItems.get(position) != null && pageItems.get(position).dataPending) {
                            pageItems.get(position).requestRefresh();
                        }
                    }
                    if (dateListener != null && schedules != null) {
                        dateListener.onDateSelected(schedules.get(position), position,pagePosition);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // Opens on today when the week contains it and on the first tab otherwise; both paths
            // report the chosen day.
            if (todayIndex >= 0) {
                setDefTodayClick();

            } else {
                viewPager.setCurrentItem(0);
                tabLayout.setCurrentTab(0);
                if (dateListener != null && schedules != null) {
                    dateListener.onDateSelected(schedules.get(0), 0,pagePosition);
                }
            }
        }

    }

    /**
     * Static, so every page instance shares them: they hold the last move reported by any
     * MyViewPager, and setDefClick consumes and resets them.
     */
    private static boolean movedForward;
    private static int movedPosition;

    /**
     * Forces the selected background on one tab without changing the tab layout's selection; does
     * nothing before buildTabs has found the tab layout.
     */
    public void showTabBackground(int position) {
        if (tabLayout != null) {
            LinearLayout  tabstrip = tabLayout.getLinearLayout();
            View tabView =tabstrip.getChildAt(position);
            View selectedBackground = tabView.findViewById(R.id.selected_background);
            selectedBackground.setVisibility(VISIBLE);
        }
    }

    /**
     * 当页面由左往滑动，右边的的页面就不应该显示选中状态
     */
    public void setCurrentPage(int currentPagePosition) {
        this.currentPage = currentPagePosition;
        if (currentPagePosition != pagePosition) {
            if (tabLayout != null) {
                LinearLayout  tabLayout2 = tabLayout.getLinearLayout();
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    View tabView =tabLayout2.getChildAt(i);
                    View selectedBackground = tabView.findViewById(R.id.selected_background);
                    selectedBackground.setVisibility(GONE);
                }
            }

        }
    }

    /**
     * 向右滑动
     * 1。 下页面默认选中第一个
     * 当前页面选中最后一个
     * 2。 向左滑动
     * 下个页面选中第一个
     * 上页面选中最后一个
     */
    public void setDefClick() {
        // Runs only when a listener and data are present, and only then resets the shared move
        // fields. For the page at pagePosition 2, with movedForward true and movedPosition 3, the
        // last tab is chosen; with movedPosition 1, or with movedForward false, the first tab is
        // chosen.
        if (viewPager != null && dateListener != null && schedules != null) {
            if (!movedForward) {
                viewPager.setCurrentItem(0);
                showTabBackground(0);
                dateListener.onDateSelected(schedules.get(0), 0,pagePosition);
            } else {
                if (movedPosition > pagePosition) {
                    int index = tabTitles.size() - 1;
                    viewPager.setCurrentItem(index);
                    showTabBackground(index);
                    dateListener.onDateSelected(schedules.get(index), index,pagePosition);
                } else {
                    viewPager.setCurrentItem(0);
                    showTabBackground(0);
                    dateListener.onDateSelected(schedules.get(0), 0,pagePosition);
                }
            }
            movedForward = false;
            movedPosition = 0;
        }
    }

    /**
     * Replaces the days and rebuilds the tabs, the adapter and the listeners.
     */
    public void setData(List<LiveSchedule.Rpbd> schedules) {
        this.schedules = schedules;
        buildTabs();
    }

    /**
     * Assumes buildTabs found a today entry, so that todayIndex is not -1.
     */
    public void setDefTodayClick() {
        viewPager.setCurrentItem(todayIndex);
        tabLayout.setCurrentTab(todayIndex);
        if (dateListener != null && schedules != null) {
            dateListener.onDateSelected(schedules.get(todayIndex), todayIndex,pagePosition);
        }

    }

    /**
     * Routes a day's courses to the item at currentItem; ignored until buildTabs has created
     * pageItems.
     */
    public void setLisData(List<LiveTimeCourseBean> liveTimeCourseBeans, int currentItem, int listType, String queryDate) {
        if (pageItems == null) {
            return;
        }

        pageItems.get(currentItem).setLisData(liveTimeCourseBeans, listType, queryDate);
    }

    public void setOnItemClick(DateSelectListener dateListener) {
        this.dateListener = dateListener;
    }

    /**
     * Both methods receive the day, its tab index and this week's pagePosition; only
     * onDateSelected is called in this class.
     */
    public interface DateSelectListener {
        void onDateSelected(LiveSchedule.Rpbd scheduleDay, int tabPositon, int pagePosition);

        void onDateClicked(LiveSchedule.Rpbd scheduleDay, int tabPositon, int pagePosition);
    }
}

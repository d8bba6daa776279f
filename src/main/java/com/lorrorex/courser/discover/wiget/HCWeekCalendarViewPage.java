/*
 * Shows one week of the timetable as a tab strip of day labels over a MyViewPager of
 * HCWeekCalendarViewItem day lists. setData stores the days, and bindData builds the labels, the
 * WeekCalendarPagerAdapter, the tab styling and the listeners that keep tabs and pager in step.
 * Tab and swipe changes report onDayChanged to the DaySelectListener, while day items that refresh
 * report onDaySelected through the adapter. setOnItemClick must be called before setData, because
 * the adapter copies the listener when bindData builds it.
 */
package com.lorrorex.courser.discover.wiget;

import android.content.Context;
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
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.bean.studycenter.LiveSchedule;
import com.lorrorex.courser.common.view.tab.tablayout.CommonTabLayout;
import com.lorrorex.courser.common.view.tab.tablayout.listener.OnTabSelectListener;
import com.lorrorex.courser.common.view.tab.tablayout.listener.SimpleTabEntity;
import com.lorrorex.courser.common.view.tab.tablayout.listener.TabEntity;
import com.lorrorex.courser.studycenter.widget.MyViewPager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class HCWeekCalendarViewPage extends RelativeLayout {

    private Context context;
    private List<LiveSchedule.Rpbd> schedules;
    private MyViewPager pager;
    private View rootView;
    private CommonTabLayout tabLayout;
    private WeekCalendarPagerAdapter adapter;
    /**
     * Maps day index to day item. WeekCalendarPagerAdapter fills and reuses this map; this class
     * reads it for refreshes and results.
     */
    private HashMap<Integer, HCWeekCalendarViewItem> items = new HashMap<>();
    /**
     * Index of the entry flagged tndte among labelled days. It is -1 when no entry is flagged,
     * which makes bindData select the first day instead.
     */
    private int todayIndex = -1;
    /**
     * One label per labelled day. Its size is both the tab count and the adapter's page count.
     */
    private List<String> dayLabels = new ArrayList<>();
    private DaySelectListener listener;
    /**
     * Index of this week within the outer pager. It is sent with every listener call.
     */
    private int pageIndex;
    public interface DaySelectListener {
        void onDaySelected(LiveSchedule.Rpbd scheduleDay, int position, int pageIndex);
        void onDayChanged(LiveSchedule.Rpbd scheduleDay, int position, int pageIndex);
    }

    public HCWeekCalendarViewPage(Context context, int page) {
        super(context);
        this.context = context;
        this.pageIndex = page;
        initView();
    }

    public HCWeekCalendarViewPage(Context context, AttributeSet attrs, int page) {
        super(context, attrs);
        this.context = context;
        this.pageIndex = page;
        initView();
    }

    public HCWeekCalendarViewPage(Context context, AttributeSet attrs, int defStyle, int page) {
        super(context, attrs, defStyle);
        this.context = context;
        this.pageIndex = page;
        initView();
    }

    @RequiresApi(api = 21)
    public HCWeekCalendarViewPage(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int page) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        this.pageIndex = page;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        rootView = inflater.inflate(R.layout.view_weekcalendar_page, null);
        pager = rootView.findViewById(R.id.viewPager);
        addView(rootView);
    }

    private void bindData() {
        // A null or empty list leaves the page with no adapter and no tabs.
        if (schedules != null && schedules.size() > 0) {
            List<LiveSchedule.Rpbd> labelledDays = new ArrayList<>();
            for (int i = 0; i < schedules.size(); i++) {
                LiveSchedule.Rpbd scheduleDay = schedules.get(i);
                // Entries with lsdte of zero or less get no label. Labelled entries are kept in
                // labelledDays so that schedules indexes match dayLabels, tabs and pages.
                if (scheduleDay.lsdte > 0) {
                    labelledDays.add(scheduleDay);
                    if (schedules.get(i).tndte) {
                        // The index is counted among labelled days only, so an unlabelled entry
                        // before today does not shift it. For example, with lsdte values [0, a,
                        // today], todayIndex is 1.
                        todayIndex = labelledDays.size() - 1;
                        dayLabels.add("今");
                    } else {
                        String dayLabel = "";
                        Calendar cal = Calendar.getInstance();
                        try {
                            // lsdte is taken as epoch milliseconds, and the label is the local day
                            // of the month. A day that falls on the 5th is labelled "5".
                            cal.setTime(new Date(schedules.get(i).lsdte));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        int date = cal.get(Calendar.DAY_OF_MONTH);
                        dayLabel = "" + date;
                        dayLabels.add(dayLabel);
                    }
                }
            }
            // If no entry had a label, the original list stays while dayLabels is empty, so the
            // adapter shows no pages.
            if (!labelledDays.isEmpty()) {
                schedules = labelledDays;
            }
            adapter = new WeekCalendarPagerAdapter(context, items, dayLabels, listener, schedules, pageIndex, todayIndex);
            // onMove writes the static move fields, which are shared by every week page and read
            // by setDefClick when the outer pager switches weeks.
            pager.setPagePosition(pageIndex);
            pager.setMove(new MyViewPager.OnPageMoveListener() {
                @Override
                public void onMove(boolean isMove, int pagePosition) {
                    isUserMove = isMove;
                    movePosition = pagePosition;
                }
            });
            pager.setAdapter(adapter);
            // The offscreen limit covers every day, so each day item is created and kept attached.
            // That lets today's item refresh as soon as the adapter is set.
            pager.setOffscreenPageLimit(dayLabels.size());
            tabLayout = rootView.findViewById(R.id.a_user_login_rl_tab_indicator);
            tabLayout.setLiveTT(true);
            tabLayout.setOnTabViewUpdate(new CommonTabLayout.OnTabViewUpdateListener() {
                @Override
                public void onTabViewUpdate(View tabView, final int position, boolean isSelected, int tabPosition) {
                    ImageView maker = tabView.findViewById(R.id.maker);
                    TextView title = tabView.findViewById(R.id.tv_tab_title);
                    View selectedBackground = tabView.findViewById(R.id.selected_background);
                    LiveSchedule.Rpbd day = schedules.get(tabPosition);
                    //***************************maker
                    if (day == null) {
                        return;
                    }
                    maker.setVisibility(GONE);
                    switch (day.lsdtus) {
                        case 0:
                            title.setTextColor(getResources().getColor(R.color.cl_888888));
                            break;
                        case 1:
                            title.setTextColor(getResources().getColor(R.color.cl_131313));
                            if (day.tndte) {
                                maker.setEnabled(true);
                            } else {
                                maker.setEnabled(false);
                            }
                            maker.setVisibility(VISIBLE);
                            break;
                        case 2:
                            title.setTextColor(getResources().getColor(R.color.cl_888888));
                            break;
                    }
                    //***************************title
                    if (day.tndte) {
                        title.setTextColor(getResources().getColor(R.color.cl_f6444b));
                    }
                    // The highlight shows only when this week is the one named by currentPosition,
                    // so a selected tab on a week not shown stays plain.
                    if (!isSelected) {
                        selectedBackground.setVisibility(GONE);
                    } else {
                        if (currentPosition == pageIndex) {
                            selectedBackground.setVisibility(VISIBLE);
                        } else {
                            selectedBackground.setVisibility(GONE);
                        }
                    }
                }
            });
            ArrayList<TabEntity> tabEntities = new ArrayList<>();
            for (int i = 0; i < dayLabels.size(); i++) {
                tabEntities.add(new SimpleTabEntity(dayLabels.get(i), 0, 0));
            }
            tabLayout.setTabData(tabEntities);
            tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // Moving the pager triggers the pager listener below, which sets the tab again
                    // and reports the day.
                    pager.setCurrentItem(position);
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    tabLayout.setCurrentTab(position);
                    // Selecting a day whose item has not yet shown data triggers a reload, which
                    // reaches the listener as onDaySelected.
                    if (items != null && items.get(position) != null && items.get(position).needRefresh) {
                        items.get(position).refresh();
                    }
                    if (listener != null && schedules != null) {
                        listener.onDayChanged(schedules.get(position), position, pageIndex);
                    }
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // The initial selection is today if this week contains it, otherwise the first day.
            // Both paths report onDayChanged.
            if (todayIndex >= 0) {
                setDefTodayClick();
            } else {
                pager.setCurrentItem(0);
                tabLayout.setCurrentTab(0);
                if (listener != null && schedules != null) {
                    listener.onDayChanged(schedules.get(0), 0, pageIndex);
                }
            }
        }
    }

    /**
     * Shows the highlight on one tab without clearing the others. A tab view must exist at that
     * position.
     */
    public void showSelectedBackground(int position) {
        if (tabLayout != null) {
            LinearLayout parent = tabLayout.getLinearLayout();
            View layoutTab = parent.getChildAt(position);
            View background = layoutTab.findViewById(R.id.selected_background);
            background.setVisibility(VISIBLE);
        }
    }

    /**
     * This field is static, so every week page shares it: it holds the position from the last
     * onMove of any inner pager.
     */
    private static int movePosition;
    public static boolean isUserMove = false;
    /**
     * Outer page last passed to updateSelection. It starts at 0.
     */
    private int currentPosition;

    /**
     * Records the outer page now shown. If it is a different week, the highlight is cleared from
     * all of this page's tabs.
     */
    public void updateSelection(int currentPage) {
        this.currentPosition = currentPage;
        if (currentPage == pageIndex) {
            return;
        }
        if (tabLayout != null) {
            LinearLayout parent = tabLayout.getLinearLayout();
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                View child = parent.getChildAt(i);
                View selectedBackground = child.findViewById(R.id.selected_background);
                selectedBackground.setVisibility(GONE);
            }
        }
    }

    public void setData(List<LiveSchedule.Rpbd> scheduleDays) {
        schedules = scheduleDays;
        bindData();
    }

    /**
     * Picks the day to show when this week becomes the outer page. Without a user move it is day
     * 0; after a move, the last day is picked if movePosition is past this page, otherwise day 0.
     */
    public void setDefClick() {
        if (pager != null && listener != null && schedules != null) {
            if (!isUserMove) {
                pager.setCurrentItem(0);
                showSelectedBackground(0);
                listener.onDayChanged(schedules.get(0), 0, pageIndex);
            } else {
                // For example, with pageIndex 1, movePosition 2 and seven labels, day 6 is
                // selected. With movePosition 0 or 1, day 0 is selected.
                if (movePosition > pageIndex) {
                    int num = dayLabels.size() -1 ;
                    pager.setCurrentItem(num);
                    showSelectedBackground(num);
                    listener.onDayChanged(schedules.get(num), num, pageIndex);
                } else {
                    pager.setCurrentItem(0);
                    showSelectedBackground(0);
                    listener.onDayChanged(schedules.get(0), 0, pageIndex);
                }
            }
            // The shared move fields are reset so that a later week switch without a user move
            // goes to day 0.
            isUserMove  = false;
            movePosition = 0;
        }
    }


    /**
     * Valid only when todayIndex is at least 0; bindData calls it only in that case.
     */
    public void setDefTodayClick() {
        pager.setCurrentItem(todayIndex);
        tabLayout.setCurrentTab(todayIndex);
        if (listener != null && schedules != null) {
            listener.onDayChanged(schedules.get(todayIndex), todayIndex, pageIndex);
        }
    }

    /**
     * date picks the day item, listSize is passed on as its empty-message selector, and type
     * becomes its date string. The item for date must already be in items.
     */
    public void setLisData(List<GoodsInformation> goodsInformations, int date, int listSize, String type) {
        if (items != null) {
            items.get(date).setLisData(goodsInformations, listSize, type);
        }
    }

    public void setOnItemClick(DaySelectListener listener) {
        this.listener = listener;
    }
}

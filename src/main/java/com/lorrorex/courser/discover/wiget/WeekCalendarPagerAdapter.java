/*
 * Supplies the day items of one week page to its ViewPager, one for each day label. Items are kept
 * in the map shared with HCWeekCalendarViewPage and reused when a position is instantiated again,
 * so destroyItem only detaches the view. Each new item's refresh is routed to
 * DaySelectListener.onDaySelected with its schedule entry and the week's pageIndex.
 */
package com.lorrorex.courser.discover.wiget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.lorrorex.courser.bean.studycenter.LiveSchedule;

import java.util.HashMap;
import java.util.List;

public class WeekCalendarPagerAdapter extends PagerAdapter {
    private Context context;
    private List<LiveSchedule.Rpbd> schedules;
    private List<String> dayLabels;
    private HCWeekCalendarViewPage.DaySelectListener listener;
    private HashMap<Integer, HCWeekCalendarViewItem> items;
    private int pageIndex;
    private int todayIndex;

    public WeekCalendarPagerAdapter(Context context, HashMap<Integer, HCWeekCalendarViewItem> items, List<String> dayLabels, HCWeekCalendarViewPage.DaySelectListener listener, List<LiveSchedule.Rpbd> schedules, int pageIndex, int todayIndex) {
        super();
        this.context = context;
        this.items = items;
        this.dayLabels = dayLabels;
        this.listener = listener;
        this.schedules = schedules;
        this.pageIndex = pageIndex;
        this.todayIndex = todayIndex;
    }

    @Override
    public int getCount() {
        return dayLabels.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        HCWeekCalendarViewItem item = null;
        // A cached item is attached again as it is, without resending its data or repeating its
        // first refresh.
        if (items.get(position) != null) {
            item = items.get(position);
        } else {
            item = new HCWeekCalendarViewItem(container.getContext(), position);
            item.setOnRefreshDate(new HCWeekCalendarViewItem.OnRefreshListener() {
                @Override
                public void onRefresh(int position) {
                    if (listener != null&&schedules!=null) {
                        listener.onDaySelected(schedules.get(position), position, pageIndex);
                    }
                }
            });
            // Today's item refreshes as soon as it is created, which starts its request without
            // waiting for the day to be selected.
            if (todayIndex == position) {
                item.refresh();
            }
            // Days with an lsdtus other than 1 are never fetched, so they show their empty message
            // at once. lsdtus chooses the message (0 or 2), and blul is stored as the item's date.
            if (schedules != null && schedules.get(position).lsdtus != 1) {
                item.setLisData(null, schedules.get(position).lsdtus, schedules.get(position).blul);
            }
            // The item is cached by position so that later instantiation and setLisData calls find
            // it.
            items.put(position, item);
        }
        container.addView(item);
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

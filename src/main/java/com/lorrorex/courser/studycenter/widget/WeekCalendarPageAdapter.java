/*
 * Splits the schedule list into weeks of seven and shows each week as a WeekCalendarViewPage in a
 * ViewPager. Each page is built once and cached in a caller-owned map keyed by position, and every
 * page shares one date-select listener. The page count is supplied by the caller, not derived from
 * the list.
 */
package com.lorrorex.courser.studycenter.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.lorrorex.courser.bean.studycenter.LiveSchedule;

import java.util.HashMap;
import java.util.List;

public class WeekCalendarPageAdapter extends PagerAdapter {

    private List<LiveSchedule.Rpbd> schedules;
    private HashMap<Integer, WeekCalendarViewPage> pages;
    private int count;
    private WeekCalendarViewPage.DateSelectListener listener;

    public WeekCalendarPageAdapter(List<LiveSchedule.Rpbd> schedules, HashMap<Integer, WeekCalendarViewPage> pages, int count
            , WeekCalendarViewPage.DateSelectListener listener) {
        this.schedules = schedules;
        this.pages = pages;
        this.count = count;
        this.listener = listener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the cached page for the position, not the passed object; the page stays in the
        // map for reuse.
        container.removeView(pages.get(position));
    }

    @Override
    public int getCount() {
        // The count must not exceed the weeks the list covers, or subList gets a start beyond its
        // size; for example, 20 entries allow pages 0 to 2.
        return count;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        WeekCalendarViewPage page;
        if (pages.get(position) != null) {
            page = pages.get(position);
        } else {
            page = new WeekCalendarViewPage(container.getContext(), position);
            page.setOnItemClick(listener);
            // Page n gets entries 7n to 7n+6, e.g. page 2 covers 14 to 20; the last page takes
            // what is left of a partial week.
            page.setData(schedules.subList(position * 7, Math.min((position + 1) * 7, schedules.size())));
            pages.put(position, page);
        }
        container.addView(page);
        return page;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

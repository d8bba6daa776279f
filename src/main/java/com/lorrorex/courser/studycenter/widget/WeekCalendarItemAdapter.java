/*
 * Supplies one WeekCalendarViewItem per date to a ViewPager, building each item once and keeping
 * it in a caller-owned map keyed by position, so later calls re-add the same view. A new item
 * forwards its refresh callback to the date-select listener with the schedule at that position and
 * the mode. It is refreshed at creation only when it is the initial page, and it gets extra data
 * from its schedule status.
 */
package com.lorrorex.courser.studycenter.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.lorrorex.courser.bean.studycenter.LiveSchedule;

import java.util.HashMap;
import java.util.List;

public class WeekCalendarItemAdapter extends PagerAdapter {
    /**
     * Shared with the caller; destroyItem only detaches views, so entries stay here for reuse.
     */
    private HashMap<Integer, WeekCalendarViewItem> items;
    private List<String> dates;
    private WeekCalendarViewPage.DateSelectListener listener;
    private List<LiveSchedule.Rpbd> schedules;
    private int mode, initialPosition;
    private Context context;

    /**
     * @param items            cached item views by position
     * @param dates            one entry per page
     * @param listener         date click callback
     * @param schedules        schedule data by position
     * @param mode             passed to each item and to the callback
     * @param initPageposition position whose item is refreshed on creation
     */
    public WeekCalendarItemAdapter(Context context, HashMap<Integer, WeekCalendarViewItem> items, List<String> dates, WeekCalendarViewPage.DateSelectListener listener
            , List<LiveSchedule.Rpbd> schedules, int mode, int initPageposition) {
        this.context = context;
        this.items = items;
        this.dates = dates;
        this.listener = listener;
        this.schedules = schedules;
        this.mode = mode;
        this.initialPosition = initPageposition;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The page count comes from dates; when schedules is non-null it needs an entry for every
        // page, because instantiateItem reads schedules.get(position) without a bounds check.
        return dates.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        WeekCalendarViewItem item;
        if (items.get(position) != null) {
            item = items.get(position);
        } else {
            item = new WeekCalendarViewItem(container.getContext(), position, mode);
            item.setOnRefreshDate(new WeekCalendarViewItem.RefreshListener() {
                @Override
                public void onRefresh(int pos) {
                    // A callback for a position with no schedule is dropped instead of failing.
                    if (listener != null && schedules != null && schedules.size() > pos) {
                        listener.onDateClicked(schedules.get(pos), pos, mode);
                    }
                }
            });
            if (initialPosition == position) {
                item.requestRefresh();
            }

            if (schedules != null) {
                // Items whose lsdtus is not 1 get setLisData with null plus that status and the
                // blul value.
                if (schedules.get(position).lsdtus != 1) {
                    item.setLisData(null, schedules.get(position).lsdtus, schedules.get(position).blul);
                }
            }
            items.put(position, item);
        }
        // A cached item is attached again here after destroyItem removed it from the container.
        container.addView(item);
        return item;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key.
        return view == object;
    }
}

/*
 * Supplies the pages of a ViewPager where each position is one date string from weekDate, shown as
 * a WeekCalendarViewItem. Created views are stored in the caller's shared pageview map by position
 * and reused on later instantiation. New views get a refresh listener that passes the matching
 * LiveSchedule.Rpbd entry, the day position and this adapter's pagePosition to the
 * DateSelectListener.
 */
package com.lorrorex.courser.studycenter.widget;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.lorrorex.courser.bean.studycenter.LiveSchedule;

import java.util.HashMap;
import java.util.List;

/**
 * 类描述:日期ViewPager适配器
 */

public class MyPagerAdapter extends PagerAdapter {
    private List<String> weekDate;
    private HashMap<Integer, WeekCalendarViewItem> pageview;
    private Context context;
    private WeekCalendarViewPage.DateSelectListener onItemClick;
    private List<LiveSchedule.Rpbd> rpbdList;
    private int pagePosition;
    /**
     * The day position that asks for a refresh as soon as its view is first created.
     */
    private int todayIndex;

    public MyPagerAdapter(Context context, HashMap<Integer, WeekCalendarViewItem> pageview, List<String> weekDate,
                          WeekCalendarViewPage.DateSelectListener onItemClick, List<LiveSchedule.Rpbd> rpbdList,
                          int pagePosition, int todayIndex) {
        this.context = context;
        this.pageview = pageview;
        this.weekDate = weekDate;
        this.onItemClick = onItemClick;
        this.rpbdList = rpbdList;
        this.pagePosition = pagePosition;//第几页
        this.todayIndex = todayIndex;//今天的位置
    }

    @Override
    public int getCount() {
        return weekDate.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * The view is only detached from the container, and its entry stays in pageview for later
     * reuse.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        WeekCalendarViewItem itemView = null;
        // A cached view is re-added as is, so the listener and data setup below run once per
        // position.
        if (pageview.get(position) != null) {
            itemView = pageview.get(position);
        } else {
            itemView = new WeekCalendarViewItem(container.getContext(), position, pagePosition);
            itemView.setOnRefreshDate(new WeekCalendarViewItem.RefreshListener() {
                @Override
                public void onRefresh(int position) {
                    // The size check keeps a click on a day with no schedule entry, such as
                    // position 5 with three entries, from being forwarded.
                    if (onItemClick != null && rpbdList != null && rpbdList.size() > position) {
                        onItemClick.onDateClicked(rpbdList.get(position), position, pagePosition);
                    }
                }
            });
            if (todayIndex == position) {
                itemView.requestRefresh();
            }
            // When rpbdList is non-null, it needs an entry for every position up to getCount.
            // Entries whose lsdtus is not 1 get their status and blul pushed to the view with null
            // list data.
            if (rpbdList != null && rpbdList.get(position).lsdtus != 1) {
                itemView.setLisData(null, rpbdList.get(position).lsdtus, rpbdList.get(position).blul);
            }
            pageview.put(position, itemView);
        }
        container.addView(itemView);
        return itemView;
    }
}

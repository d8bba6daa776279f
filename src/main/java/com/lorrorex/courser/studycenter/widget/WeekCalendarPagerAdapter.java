/*
 * Drives the outer pager of a week calendar, where each page is a WeekCalendarViewPage showing
 * seven consecutive schedule entries. Pages are cached in the caller's pageview map by position,
 * so each week's view is built and given data once. The shared DateSelectListener is handed to
 * every new page.
 */
package com.lorrorex.courser.studycenter.widget;

import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.lorrorex.courser.bean.studycenter.LiveSchedule;

import java.util.HashMap;
import java.util.List;

/**
 * descrition：周view适配器
 */

public class WeekCalendarPagerAdapter extends PagerAdapter {
    private List<LiveSchedule.Rpbd> scheduleList; //课表数据
    private WeekCalendarViewPage.DateSelectListener onItemClick;//item点击事件
    private HashMap<Integer, WeekCalendarViewPage> pageview;//存储每周信息的view
    //页数
    private int pageSize;

    public WeekCalendarPagerAdapter(List<LiveSchedule.Rpbd> scheduleList, HashMap<Integer, WeekCalendarViewPage> pageview,
                                    int pageSize, WeekCalendarViewPage.DateSelectListener onItemClick) {
        this.scheduleList = scheduleList;
        this.pageview = pageview;
        this.pageSize = pageSize;
        this.onItemClick = onItemClick;
    }

    @Override
    public int getCount() {
        return pageSize;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * The view is looked up in pageview by position rather than taken from object, and it stays
     * cached after removal.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pageview.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        WeekCalendarViewPage itemView = null;
        // Reusing the cached page skips setData, so later changes to scheduleList do not reach
        // weeks that were already built.
        if (pageview.get(position) != null) {
            itemView = pageview.get(position);
        } else {
            //创建新的view
            itemView = new WeekCalendarViewPage(container.getContext(), position);
            itemView.setOnItemClick(onItemClick);
            //每页显示一周的数据
            itemView.setData(scheduleList.subList(position * 7, (position + 1) * 7));
            //使用完，直接放入Map
            pageview.put(position, itemView);
        }
        container.addView(itemView);
        return itemView;
    }
}

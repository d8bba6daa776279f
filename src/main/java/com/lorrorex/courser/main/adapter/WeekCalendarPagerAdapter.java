/*
 * Pages a study calendar one week at a time, each page showing seven consecutive daily entries.
 * Pages are cached in the weekPages map supplied by the caller and shared with it. A cached page
 * is attached again as it is, and only missing pages are built from the list.
 */
package com.lorrorex.courser.main.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.lorrorex.courser.bean.main.StudyCenterCalendarListBean;
import com.lorrorex.courser.main.widget.WeekCalendarViewPage;

import java.util.HashMap;
import java.util.List;

public class WeekCalendarPagerAdapter extends PagerAdapter {

    /**
     * 上课计划列表数据
     */
    private List<StudyCenterCalendarListBean.RpbdBean.DailyLiveListBean> dailyLiveList;

    /**
     * 分页数量
     */
    private int pageCount;

    /**
     * 上课计划 ViewPage
     */
    private HashMap<Integer, WeekCalendarViewPage> weekPages;

    public WeekCalendarPagerAdapter(List<StudyCenterCalendarListBean.RpbdBean.DailyLiveListBean> dailyLiveList, HashMap<Integer, WeekCalendarViewPage> weekPages, int pageCount) {
        this.dailyLiveList = dailyLiveList;
        this.weekPages = weekPages;
        this.pageCount = pageCount;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page is only detached from the container and stays in weekPages, so the same
        // instance comes back for that position.
        container.removeView(weekPages.get(position));
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (weekPages != null) {
            WeekCalendarViewPage item;
            if (weekPages.get(position) != null)
                item = weekPages.get(position);
            else {
                item = new WeekCalendarViewPage(container.getContext(), position);
                // 每页展示 7 天
                item.setData(dailyLiveList.subList(position * 7, (position + 1) * 7));
                weekPages.put(position, item);
            }
            container.addView(item);
            return item;
        }
        // With no page map, no page is created or added.
        return null;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so equality is enough.
        return view.equals(object);
    }
}

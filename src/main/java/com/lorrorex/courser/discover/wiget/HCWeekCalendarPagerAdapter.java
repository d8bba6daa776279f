/*
 * Pages week views: each position gets an HCWeekCalendarViewPage holding seven consecutive rpbd
 * entries. Each page is created once and cached in the caller-supplied map. Day selection on any
 * page goes to the one shared DaySelectListener.
 */
package com.lorrorex.courser.discover.wiget;

import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.lorrorex.courser.bean.studycenter.LiveSchedule;

import java.util.HashMap;
import java.util.List;

//  适配器
public class HCWeekCalendarPagerAdapter extends PagerAdapter {

    private HashMap<Integer, HCWeekCalendarViewPage> pageview;
    private List<LiveSchedule.Rpbd> rpbd;
    /**
     * The page count is fixed at construction and is not derived from the size of rpbd.
     */
    private int pageSize;
    private HCWeekCalendarViewPage.DaySelectListener onItemClick;

    public HCWeekCalendarPagerAdapter(List<LiveSchedule.Rpbd> rpbd, HashMap<Integer, HCWeekCalendarViewPage> pageview, int pageSize, HCWeekCalendarViewPage.DaySelectListener onItemClick) {
        this.rpbd = rpbd;
        this.pageview = pageview;
        this.pageSize = pageSize;
        this.onItemClick = onItemClick;
    }

    @Override
    public int getCount() {
        return pageSize;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }



    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the cached view for this position instead of the passed object; the map keeps
        // the view, so instantiateItem can re-add it.
        container.removeView(pageview.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        HCWeekCalendarViewPage view;
        if (pageview.get(position) != null) {
            view = pageview.get(position);
        } else {
            view = new HCWeekCalendarViewPage(container.getContext(),position);
            view.setOnItemClick(onItemClick);
            // 每页显示一周（7天）的数据
            view.setData(rpbd.subList(position*7,(position + 1) * 7));
            pageview.put(position, view);
        }

        container.addView(view);
        return view;
    }

}

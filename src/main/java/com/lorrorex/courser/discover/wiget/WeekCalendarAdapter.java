package com.lorrorex.courser.discover.wiget;

import android.view.View;
import android.view.ViewGroup;

import com.lorrorex.courser.bean.studycenter.LiveSchedule;

import java.util.HashMap;
import java.util.List;

/**
 * Pager that shows one week per page: page N takes schedule entries N*7 up to N*7+6 (fewer on the last page).
 */
public class WeekCalendarAdapter extends androidx.viewpager.widget.PagerAdapter {
    private List<LiveSchedule.Rpbd> schedules;
    private HashMap<Integer, HCWeekCalendarViewPage> pages;
    private int count;
    private HCWeekCalendarViewPage.DaySelectListener itemClickListener;

    public WeekCalendarAdapter(List<LiveSchedule.Rpbd> schedules
            , HashMap<Integer, HCWeekCalendarViewPage> pages, int count
            , HCWeekCalendarViewPage.DaySelectListener itemClickListener ) {
        this.schedules = schedules;
        this.pages = pages;
        this.count = count;
        this.itemClickListener = itemClickListener;
    }

        /**
         * 删除切换左右滑动的页面
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view. The page stays in the map, so instantiateItem reuses it
            // later.
            container.removeView(pages.get(position));
        }
        @Override
        public int getCount() {
            return count;
        }
        /**
         * 初始化指定位置的界面
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            HCWeekCalendarViewPage view ;
            // Cached pages are reused as they are, so setData runs once per position and later
            // schedule changes do not reach a cached page.
            if(pages.get(position) != null){
                view = pages.get(position);
            }else{
                view = new HCWeekCalendarViewPage(container.getContext(),position); // 保存起来每一个页面的view
                view.setOnItemClick(itemClickListener);
                // Page 2 takes indices 14..20; the last page takes what is left of a partial week.
                view.setData(schedules.subList(position*7,Math.min((position + 1)*7, schedules.size())));
                pages.put(position, view);
            }
            container.addView(view);
            return view;
        }

        /**
         * 判断view是否由指定的page页面创建而来
         * return true 表示由该page页面创建
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

}

/*
 * Pages one HCWeekCalendarViewItem per entry of weekDate. Each view is built once and kept in the
 * caller-supplied map, keyed by position. A view's refresh callback sends three things to the
 * DaySelectListener: the matching rpbdList entry, its position and this adapter's pagePosition.
 * destroyItem removes a view from the container but leaves it in the map, so instantiateItem later
 * re-adds the same instance.
 */
package com.lorrorex.courser.discover.wiget;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.lorrorex.courser.bean.studycenter.LiveSchedule;

import java.util.HashMap;
import java.util.List;

//  学霸计划 侧滑的布局
public class HCMyPagerAdapter extends PagerAdapter {

    private HashMap<Integer, HCWeekCalendarViewItem> pageview;
    private Context context;
    private List<String> weekDate;
    private int todayIndex;
    private HCWeekCalendarViewPage.DaySelectListener onItemClick;
    /**
     * When not null, rpbdList is read by view position, so it must hold at least as many entries
     * as weekDate.
     */
    private List<LiveSchedule.Rpbd> rpbdList;
    //缓存页面下标
    private int pagePosition;

    public HCMyPagerAdapter(Context context, HashMap<Integer, HCWeekCalendarViewItem> pageview, List<String> weekDate, HCWeekCalendarViewPage.DaySelectListener onItemClick, List<LiveSchedule.Rpbd> rpbd, int pagePosition, int todayIndex) {
        this.context = context;
        this.pageview = pageview;
        this.weekDate = weekDate;
        this.onItemClick = onItemClick;
        rpbdList = rpbd;
        this.pagePosition = pagePosition;
        this.todayIndex = todayIndex;
    }

    @Override
    public int getCount() {
        return weekDate.size();
    }

    //页面之间是否相等
    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        HCWeekCalendarViewItem view;
        //  取缓存
        if (pageview.get(position) != null) {
            view = pageview.get(position);
        } else {
            view = new HCWeekCalendarViewItem(container.getContext(), position);
            //  添加监听事件
            view.setOnRefreshDate(new HCWeekCalendarViewItem.OnRefreshListener() {
                @Override
                public void onRefresh(int position) {
                    if (onItemClick != null && rpbdList != null) {
                        onItemClick.onDaySelected(rpbdList.get(position), position, pagePosition);
                    }
                }
            });
            //判断今天日期下标
            if (todayIndex == position){
                // Example: with todayIndex 3, only the view at position 3 is refreshed, and only
                // when it is created.
                view.refresh();
            }
            //判断是否需要转换颜色
            if (rpbdList!=null && rpbdList.get(position).lsdtus != 1){
                // Only entries whose lsdtus is not 1 get setLisData; an entry with lsdtus 1 keeps
                // the view's default look.
                view.setLisData(null,rpbdList.get(position).lsdtus, rpbdList.get(position).blul);
            }
            pageview.put(position, view);
        }

        container.addView(view);

        return view;
    }
}

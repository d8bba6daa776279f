/*
 * Supplies ViewPager pages, one per title, where each page is a WeekCalendarViewItem built from
 * the daily-live entry at the same index. Pages are kept in a map that the caller passes in, keyed
 * by position. When a page scrolls out of range it is removed from the container, and when it
 * comes back the same view is reused instead of rebuilt.
 */
package com.lorrorex.courser.main.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.lorrorex.courser.bean.main.StudyCenterCalendarListBean;

import java.util.HashMap;
import java.util.List;

public class WeekCalendarPagerAdapter extends PagerAdapter {

	private Context context;

	private List<String> titles;
	private WeekCalendarViewPage.OnDaySelectListener weekListener;
	private List<StudyCenterCalendarListBean.RpbdBean.DailyLiveListBean> dailyLives;
	/**
	 * The caller owns this map and nothing here removes entries, so each position's view is built
	 * at most once per map.
	 */
	private HashMap<Integer , WeekCalendarViewItem> cachedItems;
	private int weekOffset;
	private int initialPosition;

	public WeekCalendarPagerAdapter(Context context, HashMap<Integer , WeekCalendarViewItem> cachedItems,List<String> titles, WeekCalendarViewPage.OnDaySelectListener listener, List<StudyCenterCalendarListBean.RpbdBean.DailyLiveListBean> dailyLives,int weekOffset,int initialPosition) {
		this.context = context;
		this.cachedItems = cachedItems;
		this.titles = titles;
		this.weekListener = listener;
		this.dailyLives = dailyLives;
		this.weekOffset = weekOffset;
		this.initialPosition = initialPosition;

	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Only detaches the view; the cached instance stays in cachedItems for the next
		// instantiateItem at this position.
		container.removeView((View) object);

	}

	@Override
	public int getCount() {
		// The count comes from titles, so dailyLives needs an entry for every index below this
		// count.
		return titles.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		WeekCalendarViewItem weekCalendarViewItem;
		// A cached view is re-added to the container as is; dailyLives and weekOffset are read
		// only when the view is first built.
		if(null != cachedItems.get(position)){
			weekCalendarViewItem = cachedItems.get(position);
		}else {
			weekCalendarViewItem = new WeekCalendarViewItem(dailyLives.get(position), container.getContext(), position,weekOffset);
			cachedItems.put(position,weekCalendarViewItem);
		}

		container.addView(weekCalendarViewItem);
		return weekCalendarViewItem;

	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}

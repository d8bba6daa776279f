/*
 * Supplies ViewPager pages, one for each entry in weekDate, each page being a WeekCalendarViewItem
 * built from the matching entry of rpbdList. Pages are cached by position in a map supplied by the
 * caller, so a page removed by destroyItem is added again from the cache instead of being rebuilt.
 */
package com.lorrorex.courser.main.widget;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.lorrorex.courser.bean.main.StudyCenterCalendarListBean;

import java.util.HashMap;
import java.util.List;

public class MyPagerAdapter extends PagerAdapter {
  private Context context;
  /**
   * Page cache keyed by position; it is shared with the caller that passed it in and is never
   * emptied here.
   */
  private HashMap<Integer, WeekCalendarViewItem> pageview;
  private List<String> weekDate;
  private WeekCalendarViewPage.OnItemClickListener onItemClick;
  private List<StudyCenterCalendarListBean.RpbdBean.DailyLiveListBean> rpbdList;
  private int pagePosition;
  private int todayIndex;

  public MyPagerAdapter(Context context, HashMap<Integer, WeekCalendarViewItem> pageview,
                        List<String> weekDate, WeekCalendarViewPage.OnItemClickListener onItemClick,
                        List<StudyCenterCalendarListBean.RpbdBean.DailyLiveListBean> rpbdList,int pagePosition,int todayIndex) {
    this.context = context;
    this.pageview = pageview;
    this.weekDate = weekDate;
    this.onItemClick = onItemClick;
    this.rpbdList = rpbdList;
    this.pagePosition = pagePosition;
    this.todayIndex = todayIndex;
  }

  @Override
  public int getCount() {
    // The page count comes from weekDate while page contents come from rpbdList, so rpbdList needs
    // at least as many entries as weekDate.
    return weekDate.size();
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // Only detaches the view; it stays in pageview for reuse.
    container.removeView((View) object);
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    WeekCalendarViewItem view;
    // Example: page 2 is built once, detached when swiped away, and on return pageview.get(2)
    // gives back the same item, which is added again.
    if (pageview.get(position) != null) {
      view = pageview.get(position);
    } else {
      // pagePosition is the same for every page of this adapter, while position identifies the
      // page.
      view = new WeekCalendarViewItem(rpbdList.get(position), container.getContext(),position,pagePosition);
      pageview.put(position, view);
    }
    container.addView(view);
    return view;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // instantiateItem returns the view itself as the page object, so an identity comparison is
    // enough.
    return view == object;
  }
}

package com.lorrorex.courser.studycenter.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager of the month pages in the calendar layout (cv_layout_calendar_view). CalendarView draws
 * its month grid itself, so this pager only takes its place in that layout.
 */
public class MonthViewPager extends ViewPager {

    public MonthViewPager(Context context) {
        super(context);
    }

    public MonthViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

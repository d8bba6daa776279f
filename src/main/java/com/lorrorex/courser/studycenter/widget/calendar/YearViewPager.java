package com.lorrorex.courser.studycenter.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager of the year pages in the calendar layout (cv_layout_calendar_view). CalendarView draws
 * its month grid itself, so this pager only takes its place in that layout.
 */
public class YearViewPager extends ViewPager {

    public YearViewPager(Context context) {
        super(context);
    }

    public YearViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

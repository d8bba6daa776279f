/*
 * Declares setters for date and page callbacks, a current-position getter, and scrolling to a
 * position plus a pixel offset.
 */
package com.lorrorex.courser.main.widget;

public interface WeekCalendarController {
	void setOnDateChangeListener(OnDateChangeListener listener);

	void setOnPageChangeListener(OnPageChangeListener listener);

	int getCurrentPosition();

	void scrollTo(int position, int positionOffsetPixels);
}

package com.lorrorex.courser.studycenter.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Month calendar of the timetable. It draws one month as a grid (Sunday first) with a row of
 * weekday names, marks the days found in the scheme map with a dot in their colour, and
 * highlights today and the selected day. Tapping a day selects it; the previous/next calls and
 * scrollToCalendar page between months inside the range given to setRange. Months are 1-based.
 */
public class CalendarView extends View {

    /** Day selection. */
    public interface OnCalendarSelectListener {
        /** A day outside the range set with setRange was tapped. */
        void onCalendarOutOfRange(CalendarScheme calendar);

        /**
         * A day was selected: by a tap (isClick true) or because the shown month changed
         * (isClick false).
         */
        void onCalendarSelected(CalendarScheme calendar, boolean isClick);
    }

    /** The shown year changed. */
    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    /** The shown month changed. */
    public interface OnMonthChangeListener {
        void onYearMonthChanged(int year, int month);
    }

    /** The days on screen changed; they are passed in display order. */
    public interface OnWeekChangeListener {
        void onSchemeDatesLoaded(List<CalendarScheme> calendars);
    }

    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int ROWS = 6;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private GestureDetector gestureDetector;

    private int showYear;
    private int showMonth;
    private final CalendarScheme today = new CalendarScheme();
    private CalendarScheme selected;
    private int minKey = 0;
    private int maxKey = Integer.MAX_VALUE;
    private Map<String, CalendarScheme> schemes = new HashMap<>();
    private final List<CalendarScheme> shownDays = new ArrayList<>();

    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearListener;
    private OnMonthChangeListener monthListener;
    private OnWeekChangeListener weekListener;

    private float weekBarHeight;
    private float rowHeight;

    public CalendarView(Context context) {
        super(context);
        init();
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        weekBarHeight = dp(32);
        rowHeight = dp(44);
        textPaint.setTextAlign(Paint.Align.CENTER);
        Calendar now = Calendar.getInstance();
        today.setYear(now.get(Calendar.YEAR));
        today.setMonth(now.get(Calendar.MONTH) + 1);
        today.setDay(now.get(Calendar.DAY_OF_MONTH));
        showYear = today.getYear();
        showMonth = today.getMonth();
        selected = copyOf(today);
        buildShownDays();
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }
        });
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Year of today. */
    public int getCurYear() {
        return today.getYear();
    }

    /** Month of today (1-12). */
    public int getCurMonth() {
        return today.getMonth();
    }

    /** The selected day, carrying its mark when it has one. */
    public CalendarScheme getSelectedCalendar() {
        return withScheme(selected);
    }

    /** Days outside [min, max] can't be selected or paged to. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minKey = key(minYear, minMonth, minDay);
        maxKey = key(maxYear, maxMonth, maxDay);
    }

    /**
     * Replaces the marked days. The map is keyed by CalendarScheme.toString() (yyyyMMdd); an
     * empty map clears all marks.
     */
    public void setSchemeDate(Map<String, CalendarScheme> schemeDates) {
        schemes = schemeDates == null ? new HashMap<String, CalendarScheme>() : schemeDates;
        invalidate();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        this.yearListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        this.weekListener = listener;
    }

    /** Pages to the month before month (1-12) of the shown year. */
    public void showPreviousMonth(int month) {
        int y = showYear;
        int m = month - 1;
        if (m < 1) {
            m = 12;
            y--;
        }
        showMonth(y, m, 1);
    }

    /** Pages to the month after month (1-12) of the shown year. */
    public void showNextMonth(int month) {
        int y = showYear;
        int m = month + 1;
        if (m > 12) {
            m = 1;
            y++;
        }
        showMonth(y, m, 1);
    }

    /** Shows the month of the given day and selects that day. */
    public void scrollToCalendar(int year, int month, int day) {
        showMonth(year, month, day);
    }

    /**
     * Shows year/month with day selected (today instead when the month is today's and day is the
     * first). Listeners hear the selection and, when the page changed, the new month.
     */
    private void showMonth(int year, int month, int day) {
        if (key(year, month, daysInMonth(year, month)) < minKey || key(year, month, 1) > maxKey) {
            return;
        }
        boolean monthChanged = year != showYear || month != showMonth;
        boolean yearChanged = year != showYear;
        showYear = year;
        showMonth = month;
        int d = Math.min(Math.max(day, 1), daysInMonth(year, month));
        if (day == 1 && year == today.getYear() && month == today.getMonth()) {
            d = today.getDay();
        }
        selected = new CalendarScheme();
        selected.setYear(year);
        selected.setMonth(month);
        selected.setDay(d);
        buildShownDays();
        invalidate();
        if (selectListener != null) {
            selectListener.onCalendarSelected(getSelectedCalendar(), false);
        }
        if (monthChanged) {
            if (yearChanged && yearListener != null) {
                yearListener.onYearChange(year);
            }
            if (monthListener != null) {
                monthListener.onYearMonthChanged(year, month);
            }
            if (weekListener != null) {
                weekListener.onSchemeDatesLoaded(new ArrayList<>(shownDays));
            }
        }
    }

    private void buildShownDays() {
        shownDays.clear();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(showYear, showMonth - 1, 1);
        int offset = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        c.add(Calendar.DAY_OF_MONTH, -offset);
        for (int i = 0; i < ROWS * 7; i++) {
            CalendarScheme day = new CalendarScheme();
            day.setYear(c.get(Calendar.YEAR));
            day.setMonth(c.get(Calendar.MONTH) + 1);
            day.setDay(c.get(Calendar.DAY_OF_MONTH));
            shownDays.add(day);
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    private void onTap(float x, float y) {
        if (y < weekBarHeight || getWidth() == 0) {
            return;
        }
        int col = (int) (x / (getWidth() / 7f));
        int row = (int) ((y - weekBarHeight) / rowHeight);
        if (col < 0 || col > 6 || row < 0 || row >= ROWS) {
            return;
        }
        CalendarScheme day = withScheme(shownDays.get(row * 7 + col));
        int k = key(day.getYear(), day.getMonth(), day.getDay());
        if (k < minKey || k > maxKey) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(day);
            }
            return;
        }
        if (day.getMonth() != showMonth || day.getYear() != showYear) {
            // A day of the neighbouring month pages there and selects it.
            showMonth(day.getYear(), day.getMonth(), day.getDay());
            return;
        }
        selected = copyOf(day);
        invalidate();
        if (selectListener != null) {
            selectListener.onCalendarSelected(day, true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = (int) (weekBarHeight + rowHeight * ROWS);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / 7f;
        textPaint.setTextSize(dp(13));
        textPaint.setColor(Color.parseColor("#999999"));
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK_NAMES[i], cellWidth * i + cellWidth / 2,
                    weekBarHeight / 2 - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
        textPaint.setTextSize(dp(15));
        float radius = Math.min(cellWidth, rowHeight) / 2 - dp(4);
        for (int i = 0; i < shownDays.size(); i++) {
            CalendarScheme day = shownDays.get(i);
            float cx = cellWidth * (i % 7) + cellWidth / 2;
            float cy = weekBarHeight + rowHeight * (i / 7) + rowHeight / 2;
            boolean inMonth = day.getMonth() == showMonth && day.getYear() == showYear;
            boolean isSelected = day.isSameDay(selected);
            if (isSelected) {
                fillPaint.setColor(Color.parseColor("#0082FE"));
                canvas.drawCircle(cx, cy, radius, fillPaint);
            }
            int color;
            if (isSelected) {
                color = Color.WHITE;
            } else if (!inMonth) {
                color = Color.parseColor("#CCCCCC");
            } else if (day.isSameDay(today)) {
                color = Color.parseColor("#0082FE");
            } else {
                color = Color.parseColor("#131313");
            }
            textPaint.setColor(color);
            String text = String.valueOf(day.getDay());
            canvas.drawText(text, cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
            CalendarScheme mark = schemes.get(day.toString());
            if (mark != null && inMonth) {
                fillPaint.setColor(isSelected ? Color.WHITE : mark.getSchemeColor());
                canvas.drawCircle(cx, cy + radius - dp(5), dp(2.5f), fillPaint);
            }
        }
    }

    /** The day with the mark of the scheme map, if it has one. */
    private CalendarScheme withScheme(CalendarScheme day) {
        CalendarScheme mark = schemes.get(day.toString());
        CalendarScheme out = copyOf(day);
        if (mark != null) {
            out.setScheme(mark.getScheme());
            out.setSchemeColor(mark.getSchemeColor());
        }
        return out;
    }

    private static CalendarScheme copyOf(CalendarScheme day) {
        CalendarScheme out = new CalendarScheme();
        out.setYear(day.getYear());
        out.setMonth(day.getMonth());
        out.setDay(day.getDay());
        out.setScheme(day.getScheme());
        out.setSchemeColor(day.getSchemeColor());
        return out;
    }

    private static int key(int year, int month, int day) {
        return (year * 100 + month) * 100 + day;
    }

    private static int daysInMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}

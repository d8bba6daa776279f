/*
 * Picks a year, month and day using three vertical wheels inflated from a layout. Years run from
 * 1900 up to five years before the current year, and months run from 1 to 12. The day list is
 * rebuilt from the selected year and month whenever the year or month wheel changes. The OK and
 * Cancel buttons report the action to the DataWheelListener, then hide the view and dismiss the
 * parent dialog. Callers read the choice back through getDate or getYear/getMonth/getDay, and can
 * preset it with setDateFromTimestamp.
 */
package com.lorrorex.courser.my.view.userinfo;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.my.adapter.AbstractWheelAdapter;
import com.lorrorex.courser.my.view.feedback.AbstractWheel;
import com.lorrorex.courser.my.view.feedback.WheelChangeListener;
import com.lorrorex.courser.my.view.feedback.WheelVerticalView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @Description: 年月日选择滚轮
 */
public class CustomDataTimerWheelView extends RelativeLayout {
    /**
     * 起始年份
     */
    private static final int MIN_YEAR = 1900;

    private static final int MONTHS_PER_YEAR = 12;

    /**
     * Wheels are bound once in initView from the inflated layout; every other method assumes they
     * are non-null.
     */
    protected WheelVerticalView yearWheel, monthWheel, dayWheel;
    /**
     * Labels carry a unit suffix ("年", "月", "日"), so getYear must strip it before parsing; wheel
     * positions are indexes into these lists.
     */
    private List<String> yearList, monthList, dayList;
    private int currentYear;
    private DataWheelListener wheelListener;
    private Dialog parentDialog;
    /**
     * Hold the most recent adapters built by the set*StringListAdapter methods; each call replaces
     * them.
     */
    private DataWheelAdapter monthAdapter, dayAdapter;

    public CustomDataTimerWheelView(Context context) {
        super(context);
        initView(context);
    }

    public CustomDataTimerWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomDataTimerWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Shared by the year and month wheels. A year change first moves the month to index 0
     * (January). Either change then rebuilds the days for the now-selected month and moves the day
     * to index 0. Example: year 2000 with month 2 gives 29 entries, "1日" to "29日".
     */
    private WheelChangeListener wheelChangeListener = new WheelChangeListener() {
        @Override
        public void onWheelChanged(AbstractWheel wheel, int oldValue, int newValue) {
            // Only the year wheel carries this id, so a month change leaves the month where the
            // user put it.
            if (wheel.getId() == R.id.customer_wheel) {
                monthWheel.setCurrentItem(0);
            }
            dayList = new ArrayList<String>();
            int dayCount = getDaysInMonth(getYear(), getMonth());
            for (int i = 0; i < dayCount; i++) {
                dayList.add((i + 1) + "日");
            }
            setDayStringListAdapter(dayList, 0);
        }
    };

    private OnClickListener cancelClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (wheelListener != null) {
                wheelListener.onWheelAction(CustomDataTimerWheelView.this, CustomeWheelView.WheelAction.Cancel);
            }
            hide();
        }
    };

    private OnClickListener okClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (wheelListener != null) {
                wheelListener.onWheelAction(CustomDataTimerWheelView.this, CustomeWheelView.WheelAction.Ok);
            }
            hide();
        }
    };

    /**
     * Inflation must come before the findViewById calls, and the wheels must be bound before
     * initWheelData fills them.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_custome_data_timer_wheel_view, this);
        findViewById(R.id.customer_wheel_ok_tv).setOnClickListener(okClickListener);
        findViewById(R.id.customer_wheel_cancel_tv).setOnClickListener(cancelClickListener);
        yearWheel = (WheelVerticalView) findViewById(R.id.customer_wheel);
        monthWheel = (WheelVerticalView) findViewById(R.id.customer_wheel_month);
        dayWheel = (WheelVerticalView) findViewById(R.id.customer_wheel_day);
        initWheelData();
    }

    private void initWheelData() {
        // The year range is computed once at construction, so a view kept across a new year keeps
        // its old range. Example: in 2024 the list is "1900年" to "2019年", 120 entries.
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // 年 - 从起始年份到五年前
        yearList = new ArrayList<String>();
        for (int i = MIN_YEAR; i <= currentYear - 5; i++) {
            yearList.add(i + "年");
        }
        // 月 - 默认是12个月
        monthList = new ArrayList<String>();
        for (int i = 0; i < MONTHS_PER_YEAR; i++) {
            monthList.add((i + 1) + "月");
        }
        // 日
        dayList = new ArrayList<String>();
        // The initial selection is the first year and January, so the first day list has 31
        // entries.
        int dayCount = getDaysInMonth(MIN_YEAR, 1);
        for (int i = 0; i < dayCount; i++) {
            dayList.add((i + 1) + "日");
        }

        yearWheel.setViewAdapter(new DataWheelAdapter(getContext(), yearList));
        yearWheel.setCurrentItem(0);
        setMonthStringListAdapter(monthList, 0);
        setDayStringListAdapter(dayList, 0);
        // Listeners are added only after the initial adapters and positions are set, so the setup
        // calls do not go through wheelChangeListener.
        yearWheel.addChangingListener(wheelChangeListener);
        monthWheel.addChangingListener(wheelChangeListener);
    }

    /**
     * 根据年 月 获取对应的月份 天数
     */
    private int getDaysInMonth(int year, int month) {
        // Takes a 1-based month. Any value outside 1..12 gives 0 days, which leaves the day wheel
        // empty.
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            case 2:
                return (isLeapYear(year)) ? 29 : 28;
            default:
                return 0;
        }
    }

    private boolean isLeapYear(int year) {
        // && binds tighter than ||, so this reads "divisible by 400, or divisible by 4 but not by
        // 100". Example: 1900 is not a leap year (February has 28 days), while 2000 is.
        return (year % 400 == 0) || (year % 4 == 0) && (year % 100 != 0);
    }

    public void hide() {
        setVisibility(View.GONE);
        if (parentDialog != null && parentDialog.isShowing()) {
            parentDialog.dismiss();
        }
    }

    /**
     * Returns seconds, not milliseconds. Calendar months are 0-based, hence the -1. cal.set leaves
     * the time of day taken from the current moment, so two calls on the same selected date can
     * return different values.
     */
    public long getDate() {
        Calendar cal = Calendar.getInstance();
        cal.set(getYear(), getMonth() - 1, getDay());
        return cal.getTimeInMillis() / 1000;
    }

    public int getDay() {
        return dayWheel.getCurrentItem() + 1;
    }

    public int getMonth() {
        return monthWheel.getCurrentItem() + 1;
    }

    /**
     * Zero-based month index, one less than getMonth.
     */
    public int getSecondCurrentItem() {
        return monthWheel.getCurrentItem();
    }

    public int getYear() {
        // Example: wheel index 0 gives "1900年", which parses to 1900.
        return Integer.parseInt(yearList.get(yearWheel.getCurrentItem()).replaceAll("年", ""));
    }

    /**
     * A timestamp of 0 leaves the wheels unchanged, and so does a year outside yearList (for
     * example the current year). Month from Calendar is already 0-based and matches the wheel
     * index. The day index is day-of-month minus 1. Year is set before month and month before day,
     * so any reset from wheelChangeListener hits only wheels that are set afterwards.
     */
    public void setDateFromTimestamp(long timestamp) {
        if (timestamp == 0) {
            return;
        }
        Date date = DateTimeUtils.timestampToDate(timestamp);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String year = String.valueOf(calendar.get(Calendar.YEAR));
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH) - 1;

        if (!(yearList.contains(year + "年"))) {
            return;
        }
        int yearCurIndex = yearList.indexOf(year + "年");

        yearWheel.setCurrentItem(yearCurIndex);
        monthWheel.setCurrentItem(month);
        dayWheel.setCurrentItem(day);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void setDayStringListAdapter(List<String> unitList) {
        setDayStringListAdapter(unitList, 0);
    }

    public void setMonthStringListAdapter(List<String> unitList) {
        setMonthStringListAdapter(unitList, 0);
    }

    public void setMonthViewAdapter(AbstractWheelAdapter adapter) {
        monthWheel.setViewAdapter(adapter);
        monthWheel.setCurrentItem(0);
    }

    public void setParentDialog(Dialog parentDialog) {
        this.parentDialog = parentDialog;
    }

    public void setWheelListener(DataWheelListener wheel) {
        this.wheelListener = wheel;
    }

    /**
     * A fresh adapter is built from the list each time; defItem is a zero-based index into
     * unitList.
     */
    public void setDayStringListAdapter(List<String> unitList, int defItem) {
        dayAdapter = new DataWheelAdapter(getContext(), unitList);
        dayWheel.setViewAdapter(dayAdapter);
        dayWheel.setCurrentItem(defItem);
    }

    public void setMonthStringListAdapter(List<String> unitList, int defItem) {
        monthAdapter = new DataWheelAdapter(getContext(), unitList);
        monthWheel.setViewAdapter(monthAdapter);
        monthWheel.setCurrentItem(defItem);
    }


    /**
     * Shows one string per row in the view_wheel_adapter_holo layout, using the wheel_name text
     * view.
     */
    protected class DataWheelAdapter extends AbstractWheelAdapter {

        private List<String> items;

        protected DataWheelAdapter(Context context, List<String> items) {
            super(context, R.layout.view_wheel_adapter_holo, 0);
            setItemTextResource(R.id.wheel_name);
            this.items = items;
        }

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            return super.getItem(index, convertView, parent);
        }

        @Override
        public int getItemsCount() {
            // A null list counts as zero rows instead of failing.
            return items == null ? 0 : items.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return items.get(index);
        }

        /**
         * 实时更新item
         */
        public void updateItems(List<String> items) {
            // Swaps the backing list and tells the wheel to redraw with the new contents.
            this.items = items;
            notifyDataChangedEvent();
        }
    }

    /**
     * Receives Ok or Cancel, reusing CustomeWheelView.WheelAction, before the view hides itself.
     */
    public interface DataWheelListener {
        public void onWheelAction(CustomDataTimerWheelView wheel, CustomeWheelView.WheelAction action);
    }


}
